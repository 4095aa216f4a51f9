/*
 * Adds nothing to H5BrowserActivity; all behaviour comes from that parent.
 */
package com.valdelor.module_base.shell;

import com.valdelor.module_base.web.H5BrowserActivity;

public class ShellH5BrowserA extends H5BrowserActivity {
}

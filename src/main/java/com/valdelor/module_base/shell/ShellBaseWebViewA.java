/*
 * Adds nothing to WebViewActivity; all behaviour comes from that parent.
 */
package com.valdelor.module_base.shell;

import com.valdelor.module_base.web.WebViewActivity;

public class ShellBaseWebViewA extends WebViewActivity {
}

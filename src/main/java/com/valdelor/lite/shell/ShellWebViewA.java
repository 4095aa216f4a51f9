/*
 * Declares an empty subclass of WebViewActivity that inherits all its behavior.
 */
package com.valdelor.lite.shell;

import com.valdelor.module_base.web.WebViewActivity;

public class ShellWebViewA extends WebViewActivity {

}

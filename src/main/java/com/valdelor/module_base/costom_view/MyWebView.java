/*
 * A WebView whose constructors pass their context through wrapContext. Below Android 6.0 the
 * WebView is built on a context made from a fresh default Configuration.
 */
package com.valdelor.module_base.costom_view;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Build;
import android.util.AttributeSet;
import android.webkit.WebView;

public class MyWebView extends WebView {
    public MyWebView(Context context) {
        super(wrapContext(context));
    }

    public MyWebView(Context context, AttributeSet attrs) {
        super(wrapContext(context), attrs);
    }

    public MyWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(wrapContext(context), attrs, defStyleAttr);
    }

    /**
     * Android 6.0 以下使用新的 Configuration 创建 Context
     */
    public static Context wrapContext(Context context) {
        // From API 23 (M) upward the caller's context is used unchanged.
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.M ? context.createConfigurationContext(new Configuration()) : context;
    }
}

package com.tencent.smtt.sdk;

import android.content.Context;

/**
 * Stand-in for Tencent X5 / TBS's WebView (the X5 browser core is native and downloaded at run
 * time): the platform WebView does the work.
 */
public class WebView extends android.webkit.WebView {
    /**
     * Here the class is itself a platform WebView, whereas the X5 SDK's WebView is a FrameLayout
     * that wraps a system or X5 view.
     */
    public WebView(Context context) {
        super(context);
    }
}

/*
 * Builds a WebViewHelper around an X5 WebView plus its progress bar, title view and activity;
 * every behaviour comes from WebViewHelper.
 */
package com.valdelor.module_base.web;

import android.app.Activity;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.tencent.smtt.sdk.WebView;

/**
 * X5 内核的 WebView 的驱动；X5 的 WebView 与系统 WebView 同一套接口，做法相同
 */
public class x5WebViewHelper extends WebViewHelper {

    public x5WebViewHelper(WebView webView, ProgressBar progressBar, TextView titleView, Activity activity) {
        super(webView, progressBar, titleView, activity);
    }
}

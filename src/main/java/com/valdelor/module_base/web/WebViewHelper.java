/*
 * Drives a given WebView, with an optional progress bar and title view, through the
 * WebViewController calls. Call initClient before loading: until then JavaScript and DOM storage
 * are off and no callbacks reach the listener, bar or title. The host activity must pass its
 * onActivityResult to this helper so that a picked file reaches the page, and call release when
 * done.
 */
package com.valdelor.module_base.web;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.TextView;

import app.net.WebViewController;

/**
 * 系统 WebView 的驱动：进度条、标题、加载出错与加载完成的回调、网页选择文件
 */
public class WebViewHelper implements WebViewController {

    public interface PageListener {
        void onLoadError(WebView view, int errorCode, String description, String failingUrl);

        void onPageFinished();
    }

    /**
     * Request code for the file picker. onActivityResult ignores every other code, so the host's
     * own requests must not use this value.
     */
    private static final int REQUEST_FILE_CHOOSER = 0x1001;

    private final WebView webView;
    private final ProgressBar progressBar;
    private final TextView titleView;
    private final Activity activity;
    /**
     * The listener may be set before or after initClient; the clients read it when each callback
     * fires and skip it while it is null.
     */
    private PageListener listener;
    private ValueCallback<Uri[]> fileCallback;

    public WebViewHelper(WebView webView, ProgressBar progressBar, TextView titleView, Activity activity) {
        this.webView = webView;
        this.progressBar = progressBar;
        this.titleView = titleView;
        this.activity = activity;
    }

    @Override
    public void setListener(PageListener listener) {
        this.listener = listener;
    }

    @Override
    public void initClient(Activity activity) {
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                if (listener != null) listener.onPageFinished();
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                // Only failures of the page itself are reported; a failed image or script inside
                // the page does not call onLoadError.
                if (listener != null && request.isForMainFrame()) {
                    listener.onLoadError(view, error.getErrorCode(), String.valueOf(error.getDescription()), request.getUrl().toString());
                }
            }
        });
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                if (progressBar != null) {
                    progressBar.setProgress(newProgress);
                    progressBar.setVisibility(newProgress < 100 ? View.VISIBLE : View.GONE);
                }
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                if (titleView != null) titleView.setText(title);
            }

            @Override
            public boolean onShowFileChooser(WebView view, ValueCallback<Uri[]> callback, FileChooserParams params) {
                // Returning true tells the WebView the picker is handled here, so the stored
                // callback must then get exactly one value, which onActivityResult delivers. The
                // picker starts from the constructor's activity, whose results must come back
                // through this helper.
                fileCallback = callback;
                activity.startActivityForResult(params.createIntent(), REQUEST_FILE_CHOOSER);
                return true;
            }
        });
    }

    @Override
    public void loadUrl(String url) {
        webView.loadUrl(url);
    }

    @Override
    public void loadData(String data, String mimeType, String encoding) {
        webView.loadData(data, mimeType, encoding);
    }

    @Override
    public String getUrl() {
        String url = webView.getUrl();
        // Before any page has loaded this returns an empty string rather than null.
        return url == null ? "" : url;
    }

    @Override
    public boolean canGoBack() {
        return webView.canGoBack();
    }

    @Override
    public void goBack() {
        webView.goBack();
    }

    @Override
    public void refresh() {
        webView.reload();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == REQUEST_FILE_CHOOSER && fileCallback != null) {
            // parseResult returns the picked URIs, or null when the pick was cancelled, which
            // tells the page no file was chosen. Clearing fileCallback makes a late second result
            // do nothing.
            fileCallback.onReceiveValue(WebChromeClient.FileChooserParams.parseResult(resultCode, data));
            fileCallback = null;
        }
    }

    @Override
    public void release() {
        // The view is detached from its parent before destroy; the helper's WebView cannot be used
        // after this call.
        if (webView.getParent() instanceof ViewGroup) {
            ((ViewGroup) webView.getParent()).removeView(webView);
        }
        webView.destroy();
    }
}

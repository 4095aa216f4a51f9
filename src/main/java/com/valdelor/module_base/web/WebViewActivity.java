/*
 * Shows a single page in a WebView it creates itself. initViews builds the view, wires the
 * progress and title callbacks and loads the intent's content. initListeners hooks the back arrow
 * to back, which walks the page history before closing the activity.
 */
package com.valdelor.module_base.web;

import android.text.TextUtils;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.valdelor.module_base.R;
import com.valdelor.module_base.base_view.BaseActivity;
import com.valdelor.module_base.databinding.ActivityWebViewBinding;
import com.valdelor.module_base.presenter.WebViewPresenter;

/**
 * A plain web page: extra "type" 1 (the default) loads the URL in "content", any other type shows
 * "content" as HTML. The title bar shows the page title.
 */
public class WebViewActivity extends BaseActivity<WebViewPresenter, ActivityWebViewBinding> {
    public static final int TYPE_URL = 0x1;
    private WebView webView;

    @NonNull
    @Override
    public WebViewPresenter createPresenter() {
        return new WebViewPresenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_web_view;
    }

    @Override
    public boolean hasActionBar() {
        return false;
    }

    @Override
    public void initViews() {
        setViewHeight(binding.rl);
        webView = new WebView(this);
        binding.flWebView.addView(webView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        // A WebViewClient keeps link clicks inside this WebView instead of handing them to another
        // app.
        webView.setWebViewClient(new WebViewClient());
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                binding.progressBar.setProgress(newProgress);
                // The bar shows while loading and hides at 100, so at 40 it is visible and at 100
                // it is gone.
                binding.progressBar.setVisibility(newProgress < 100 ? View.VISIBLE : View.GONE);
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                binding.tvCenterTitle.setText(title);
            }
        });
        String content = getIntent().getStringExtra("content");
        // A missing type falls back to TYPE_URL, so an intent with only content is treated as a
        // URL. An empty or missing URL loads nothing and leaves a blank page.
        if (getIntent().getIntExtra("type", TYPE_URL) == TYPE_URL) {
            if (!TextUtils.isEmpty(content)) {
                webView.loadUrl(content);
            }
        } else {
            webView.loadData(content, "text/html", "UTF-8");
        }
    }

    @Override
    public void initListeners() {
        binding.ivLeftBack.setOnClickListener(v -> back());
    }

    @Override
    public void back() {
        // webView is null until initViews runs, so back before then just finishes. After that,
        // each press steps one page back, and the activity closes only when there is no history
        // left.
        if (webView != null && webView.canGoBack()) {
            webView.goBack();
        } else {
            finish();
        }
    }
}

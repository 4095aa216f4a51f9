/*
 * Shows an in-app H5 page in either the Tencent X5 WebView (when X5Checker reports it available)
 * or a MyWebView, behind a shared WebViewController so later code works the same with both
 * engines. initViews reads "type" and "content" from the launching Intent and loads content as a
 * URL or as an HTML string. The content string is also the key for FloatWindowManager: it is added
 * as a tag on load and removed in release, and it is matched against the saved float's url to
 * shrink, expand, close or toggle this page's floating window. The more-menu dialog routes copy,
 * open-in-browser, float and refresh actions back through the controller and the float manager.
 */
package com.valdelor.module_base.web;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.valdelor.module_base.R;
import com.valdelor.module_base.app.BaseApplication;
import com.valdelor.module_base.base_view.BaseActivity;
import com.valdelor.module_base.costom_view.MyWebView;
import com.valdelor.module_base.databinding.ActivityH5BrowserBinding;
import com.valdelor.module_base.presenter.H5BrowserPresenter;

import java.util.List;

import com.blankj.utilcode.util.ActivityUtils;
import app.net.BackClickListener3;
import app.net.BrowserView;
import app.net.ClipboardUtils;
import app.net.FloatWindowManager;
import app.net.MoreMenuDialog;
import app.net.PermissionResultListener;
import app.net.PermissionUtils2;
import app.net.StringResourceEncryptor;
import app.net.ToastUtils;
import app.net.WebViewController;
import app.net.X5Checker;

public class H5BrowserActivity extends BaseActivity<H5BrowserPresenter, ActivityH5BrowserBinding> implements BrowserView {

    /**
     * Returns the value read from the "content" extra in initViews, which is a URL or raw HTML
     * depending on type; it is null before initViews runs or when the extra is absent.
     */
    public String getContent() {
        return content;
    }

    /**
     * initViews uses TYPE_URL when the "type" extra is missing, and sends any type other than
     * TYPE_URL down the loadData path as HTML.
     */
    public static final int TYPE_URL = 0x1;
    public static final int TYPE_CONTENT = 0x2;

    /**
     * The argument is ignored; at the first history entry nothing happens, so the page stays put.
     */
    public void goBackIfPossible(Object obj) {
        if (webViewController.canGoBack()) {
            webViewController.goBack();
        }
    }

    /**
     * Assigned only in initViews; onBackPressed, onActivityResult and release call it directly, so
     * they rely on initViews having run first.
     */
    public WebViewController webViewController;
    private int type;
    private String content;

    // ========== Binding / Presenter 创建 ==========
    @NonNull
    @Override
    public H5BrowserPresenter createPresenter() {
        return new H5BrowserPresenter();
    }

    @Override
    public void initListeners() {
        bindClick(binding.ivLeftBack, new BackClickListener3(this));
        bindClick(binding.ivMore, obj -> showMoreMenuAction(obj));
        bindClick(binding.ivClose, obj -> closeFloatingWindow(obj));
    }

    @Override
    public void initViews() {
        setViewHeight(binding.flActionBar);

        //1.当前url是否要加载腾讯x5
        Intent intent = getIntent();

        // The engine is chosen once per Activity; both branches fill the same container and hand
        // the progress bar to the helper, so all code below talks only to webViewController.
        if (X5Checker.isX5Available()) {
            com.tencent.smtt.sdk.WebView webView = new com.tencent.smtt.sdk.WebView(this);
            // 为WebView添加布局
            webView.setLayoutParams(new android.view.ViewGroup.LayoutParams(android.view.ViewGroup.LayoutParams.MATCH_PARENT, android.view.ViewGroup.LayoutParams.MATCH_PARENT));
            binding.flWebView.addView(webView);
            webViewController = new x5WebViewHelper(webView, binding.progressBar,null, this);
        } else {
            android.webkit.WebView webView = new MyWebView(this);
            // 为WebView添加布局
            webView.setLayoutParams(new android.view.ViewGroup.LayoutParams(android.view.ViewGroup.LayoutParams.MATCH_PARENT, android.view.ViewGroup.LayoutParams.MATCH_PARENT));
            binding.flWebView.addView(webView);
            webViewController = new WebViewHelper(webView, binding.progressBar,null,  this);
        }
        // The listener and client are installed before any loadUrl or loadData call below, so
        // callbacks from the first page reach them.
        webViewController.setListener(new WebViewHelper.PageListener() {
            // On a load error the page is replaced with the bundled error page, loaded through the
            // same controller.
            @Override
            public void onLoadError(android.webkit.WebView view, int errorCode, String description, String failingUrl) {
                //加载错误页面
                webViewController.loadUrl("file:////android_asset/indexLoadError.html");
            }

            @Override
            public void onPageFinished() {
                // After each finished page the back arrow follows the history: it is hidden on the
                // first page and shown once the user has navigated deeper.
                if (binding.ivLeftBack != null) {
                    if (webViewController.canGoBack()) {
                        binding.ivLeftBack.setVisibility(View.VISIBLE);
                    } else {
                        binding.ivLeftBack.setVisibility(View.GONE);
                    }
                }
            }
        });
        webViewController.initClient(this);

        // 加载页面
        if (intent != null) {
            // The "type" extra defaults to TYPE_URL when absent.
            type = intent.getIntExtra("type", TYPE_URL);
            content = intent.getStringExtra("content");
            if (!TextUtils.isEmpty(content)) {
                // Only non-empty content is registered as a tag; release removes the same string.
                FloatWindowManager.addTag(content);
            }
        }
        if (type == TYPE_URL) {
            webViewController.loadUrl(content);
        } else {
            webViewController.loadData(content, "text/html", "UTF-8");
        }
    }

    /* ================= 回调 ================= */

    @Override
    public void onActivityResult(@Nullable int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every activity result is also passed to the controller after the base class has handled
        // it.
        webViewController.onActivityResult(requestCode, resultCode, data);
    }


    @Override
    public void onBackPressed() {
        // History is walked first; at the first page the task goes to the background instead of
        // finishing, so the Activity and its loaded page survive.
        if (webViewController.canGoBack()) {
            webViewController.goBack();
        } else {
            moveTaskToBack(true); // true 表示 Activity 不销毁

        }
    }

    @Override
    public void onNewIntent(Intent intent) {
        // The new Intent's extras are not read, so the page loaded in initViews stays as it is.
        super.onNewIntent(intent);

    }


    @Override
    public void onPause() {
        super.onPause();
        FloatWindowManager.FloatWindowInfo windowInfo = FloatWindowManager.getFloatInfo();
        // A saved float counts as this page's own only when its url equals content; that float is
        // shrunk while this page is paused and expanded again in onResume.
        if (windowInfo != null && windowInfo.url.equals(content)) {
            FloatWindowManager.shrink();
        }
        //悬浮窗和激活的activity若是同一个activity的握手，则隐藏悬浮窗口
    }

    @Override
    public void onResume() {
        super.onResume();
        FloatWindowManager.FloatWindowInfo windowInfo = FloatWindowManager.getFloatInfo();
        if (windowInfo != null && windowInfo.url.equals(content)) {
            FloatWindowManager.expand();
        }
    }

    /* ================= 更多菜单 ================= */

    private void showMoreMenuAction(Object obj) {
        showMoreMenu();
    }

    private void showMoreMenu() {
        // 1. 当前是否有悬浮窗口
        FloatWindowManager.FloatWindowInfo windowInfo = FloatWindowManager.getFloatInfo();
        // Tells the dialog whether this page currently owns the float, using the same
        // url-equals-content test as onPause.
        boolean isFloating = windowInfo != null && windowInfo.url.equals(content);

        MoreMenuDialog dialog = new MoreMenuDialog(H5BrowserActivity.this, isFloating);

        dialog.setListener(new MoreMenuDialog.MoreMenuListener() {
            // Copy and open both return early when there is no controller or its current URL is
            // empty.
            @Override
            public void onCopyLink() {
                // 复制链接
                if (webViewController == null || webViewController.getUrl().length() == 0) return;
                String url = webViewController.getUrl();
                ClipboardUtils.copyToClipboard(H5BrowserActivity.this, url);
            }

            @Override
            public void onOpenInBrowser() {
                if (webViewController == null || webViewController.getUrl().length() == 0) return;
                String url = webViewController.getUrl();
                // 系统浏览器打开
                Intent intent = new Intent();
                // ACTION_VIEW with the parsed URL lets whichever app handles that address open it.
                intent.setAction("android.intent.action.VIEW");
                intent.setData(Uri.parse(url));
                startActivity(intent);
            }

            // Without overlay permission, the request is started and the method returns, and
            // applyFloatingWindow runs later from the callback only if permission is granted. With
            // permission, the change is applied at once.
            @Override
            public void onFloatWindowChanged(boolean enable) {
                // 判断浮窗权限
                if (!PermissionUtils2.hasOverlayPermission(H5BrowserActivity.this)) {
                    // 请求权限
                    PermissionUtils2.requestOverlayPermission(H5BrowserActivity.this, new PermissionResultListener() {
                        @Override
                        public void onResult(boolean granted) {
                            if (granted) {
                                applyFloatingWindow(enable);
                            } else {
                                ToastUtils.showToast(StringResourceEncryptor.getString(BaseApplication.getInstance(), R.string.please_open_the_floating_window_permissions));
                            }
                        }
                    });
                    // This toast is shown as soon as the request is issued, before any result
                    // arrives.
                    ToastUtils.showToast(StringResourceEncryptor.getString(BaseApplication.getInstance(), R.string.please_open_the_floating_window_permissions));
                    return;
                }

                applyFloatingWindow(enable);
            }

            @Override
            public void onRefresh() {
                if (webViewController != null) {
                    webViewController.refresh();
                }
            }
        });

        dialog.show();
    }

    /**
     * Closing finishes the Activity, which differs from the back key, where the task is only moved
     * to the background.
     */
    private void closeFloatingWindow(Object obj) {
        FloatWindowManager.FloatWindowInfo windowInfo = FloatWindowManager.getFloatInfo();
        boolean isFloating = windowInfo != null && windowInfo.url.equals(content);
        // When this page is floating, its saved window is cleared and the float dismissed before
        // finish(), so no float outlives the closed page.
        if (isFloating) {
            FloatWindowManager.clearFloatInfo(content);
            FloatWindowManager.hideFloat();
        }
        finish();
    }

    /**
     * Passing true clears this page's saved float and hides it. Passing false saves a float for
     * content and shows it.
     */
    private void applyFloatingWindow(boolean enable) {
        if (enable) {
            FloatWindowManager.clearFloatInfo(content);
            FloatWindowManager.hideFloat();
        } else {
            FloatWindowManager.FloatWindowInfo floatWindowInfo = FloatWindowManager.saveFloatInfo(content);
            boolean isExists = false;
            // showFloat is called once for each running instance of the configured main Activity
            // class; only when none is found is the float attached to this Activity.
            List<Activity> activities = ActivityUtils.getActivityList();
            for (Activity activity : activities) {
                //存在配置好的mainActivity，如果没有找到相同的mainActivity，则挂载到当前activity
                if (activity.getClass().equals(BaseApplication.getInstance().getMainActivityClass())) {
                    isExists = true;
                    FloatWindowManager.showFloat((BaseActivity) activity, floatWindowInfo);
                }
            }
            if (!isExists) {
                FloatWindowManager.showFloat(this, floatWindowInfo);
            }
            // Floating the page keeps this Activity alive in the background instead of finishing
            // it, so the attached window can bring the same page back.
            moveTaskToBack(true);
        }
    }


    /* ================= 生命周期 ================= */

    @Override
    public int getLayoutId() {
        return R.layout.activity_h5_browser;
    }

    @Override
    public void release() {
        // The base release runs first, then the tag added in initViews is removed with the same
        // content key, and the controller frees its WebView.
        super.release();
        FloatWindowManager.removeTag(content);
        webViewController.release();
    }


}

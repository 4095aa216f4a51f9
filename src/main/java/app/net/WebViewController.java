/*
 * Callers set a page listener and the Activity, load a URL or inline data, go back, refresh,
 * forward activity results and release it, without knowing which engine is behind it.
 */
package app.net;

import android.app.Activity;
import android.content.Intent;

import com.valdelor.module_base.web.WebViewHelper;

/**
 * 驱动内置浏览器的网页视图（X5 或系统 WebView），页面只通过它加载、后退和刷新
 */
public interface WebViewController {

    void setListener(WebViewHelper.PageListener listener);

    void initClient(Activity activity);

    void loadUrl(String url);

    void loadData(String data, String mimeType, String encoding);

    String getUrl();

    boolean canGoBack();

    void goBack();

    void refresh();

    void onActivityResult(int requestCode, int resultCode, Intent data);

    void release();
}

/*
 * Callbacks of the main screen's presenter: the tab icon size it reads, the server web tab or the
 * default tab in its place, and the result of the login-binding check.
 */
package app.net;

import com.valdelor.module_base.model.bean.WebPageInfoWithImageDrawable;

/**
 * The main screen as its presenter sees it: the server's web tab and the result of the bind check.
 */
public interface MainView extends BaseView {

    /** Size in pixels of a tab icon. */
    int getIconSize();

    void showWebPage(WebPageInfoWithImageDrawable webPage);

    void showDefaultWebPage();

    /** needLogin: the account still lacks a binding the login config asks for. */
    void onLoginCheckResult(boolean needLogin);
}

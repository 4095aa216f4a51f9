/*
 * What the tab's presenter reads and calls on the tab: the icon size it builds the page's icon to,
 * and then the page info, the finished page, or a verification error with its type.
 */
package app.net;

import com.valdelor.module_base.model.bean.WebPageInfoBean;
import com.valdelor.module_base.model.bean.WebPageInfoWithImageDrawable;

/**
 * The main bar's password tab as its presenter sees it: a password opens the web page it stands
 * for, which then becomes the tab.
 */
public interface PwdWebPageView extends BaseView {

    /** Size in pixels of a tab icon. */
    int getIconSize();

    void showWebPageInfo(WebPageInfoBean webPageInfo);

    void showPage(WebPageInfoWithImageDrawable webPage);

    /** type: PwdWebPagePresenter.ERROR_PASSWORD or ERROR_REQUEST. */
    void showVerifyError(String message, int type);
}

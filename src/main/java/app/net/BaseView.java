/*
 * The common calls every MVP screen implements, so that presenters can show, update and hide a
 * loading dialog, report a failed load, and release resources when the screen goes away.
 */
package app.net;

/**
 * Root view of the MVP screens: the loading dialog every screen shows while a presenter waits,
 * and release when the screen goes away.
 */
public interface BaseView {

    void showLoading(String str);

    void showLoadingNotCancelable(String str);

    void hideLoading();

    void updateLoadingMessage(String message);

    void setLoadingMessage(String message);

    void showLoadingWithMessage(String message, int type);

    void onLoadFailed();

    void release();
}

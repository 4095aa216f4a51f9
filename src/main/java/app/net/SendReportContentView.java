/*
 * Only one call goes back to the screen: a toast from a string resource.
 */
package app.net;

/**
 * The report form (reason, text, screenshots).
 */
public interface SendReportContentView extends BaseView {

    void showToast(int resId);
}

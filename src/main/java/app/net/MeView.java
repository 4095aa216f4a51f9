/*
 * Callbacks MePresenter makes: open the wallet, the permission result, the background image, a
 * saved file's path and errors.
 */
package app.net;

/**
 * View of the Me tab (MeFragment), driven by MePresenter.
 */
public interface MeView extends BaseView {

    void openWallet(boolean isSetPayVisible);

    void onPermissionResult(boolean granted);

    void showBackground(String fileName);

    void onSaveSuccess(String filePath);

    void onError(String errorMessage, Throwable error);
}

/*
 * Asks the server whether a user name exists and, on success, tells the view to start the next
 * step. Failures are shown as toasts, and loading is hidden on every outcome.
 */
package com.example.login.presenter;

import com.example.login.R;
import com.valdelor.module_base.app.BaseApplication;
import com.valdelor.module_base.base_presenter.BasePresenter;
import com.valdelor.module_base.net_utils.BaseNetCallback;
import com.valdelor.module_base.net_utils.NewBaseData;

import app.net.ApiClient;
import app.net.StringResourceEncryptor;
import app.net.ToastUtils;
import app.net.VerifyUserNameView;

public class VerifyUserNamePresenter extends BasePresenter<VerifyUserNameView> {
    @Override
    public void init() {
    }

    public void checkUsername(String userName) {
        view.showLoading("");
        addDisposable(ApiClient.getInstance().checkUserExists(userName)
                .subscribeWith(new BaseNetCallback<String>() {

                    @Override
                    public void onError(int code, String msg) {
                        // This override does not call super, so the base handling is replaced.
                        // Code 40007 shows a fixed message saying the name has no secret security
                        // bound; any other code shows the server's msg as is. The throwable path
                        // below still uses the base handling.
                        if (code == 40007) {
                            ToastUtils.showToast(StringResourceEncryptor.getString(BaseApplication.getInstance(), R.string.username_is_not_bound_to_secret_security));
                        } else {
                            ToastUtils.showToast(msg);
                        }
                        view.hideLoading();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        view.hideLoading();
                    }

                    @Override
                    public void onSuccess(NewBaseData<String> t) {
                        view.hideLoading();
                        view.start();
                    }
                }));
    }
}

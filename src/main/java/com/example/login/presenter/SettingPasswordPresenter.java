/*
 * Drives a set-password screen. It enables the next button only when both password fields have
 * text, and it submits the new password in one of two ways: with a phone verification code, or
 * with a user UID plus a list of encrypted answers. Both submissions show loading first and hide
 * it on either error path or on success. On success they show a toast, open ShellLoginA and close
 * every other activity.
 */
package com.example.login.presenter;

import android.text.TextUtils;

import com.example.login.R;
import com.example.login.shell.ShellLoginA;
import com.valdelor.module_base.app.BaseApplication;
import com.valdelor.module_base.base_presenter.BasePresenter;
import com.valdelor.module_base.model.bean.database_table.EncryptedBean;
import com.valdelor.module_base.net_utils.BaseNetCallback;
import com.valdelor.module_base.net_utils.NewBaseData;

import java.util.List;

import com.blankj.utilcode.util.ActivityUtils;
import app.net.ApiClient;
import app.net.SettingPasswordView;
import app.net.StringResourceEncryptor;
import app.net.ToastUtils;

public class SettingPasswordPresenter extends BasePresenter<SettingPasswordView> {

    @Override
    public void init() {

    }

    /**
     * TextUtils.isEmpty treats null and "" alike, so ("abc", null) disables the button. The two
     * passwords are never compared with each other here.
     */
    public void checkNextEnabled(String password, String confirmPassword) {
        if (!TextUtils.isEmpty(password) && !TextUtils.isEmpty(confirmPassword)) {
            view.setNextEnabled(true);
        } else {
            view.setNextEnabled(false);
        }
    }

    /**
     * The API call takes phone before code, which is the reverse of this method's parameters.
     * Callers must pass areaCode, code, phone, password in the order declared here.
     */
    public void resetPassword(String areaCode, String code, String phone, String password) {
        view.showLoading("");
        addDisposable(ApiClient.getInstance().submitPhoneCodePassword(areaCode, phone, code, password).subscribeWith(new BaseNetCallback<String>() {

            @Override
            public void onError(int code, String msg) {
                // Calling super first keeps the base callback's error handling; hiding the loading
                // afterwards makes sure the spinner is gone after a failure.
                super.onError(code, msg);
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
                ToastUtils.showToast(StringResourceEncryptor.getString(BaseApplication.getInstance(), R.string.operation_is_successful));
                // ShellLoginA is started before the others are finished, so it ends up as the only
                // activity and Back cannot return to the password flow.
                ActivityUtils.startActivity(ShellLoginA.class);
        ActivityUtils.finishOtherActivities(ShellLoginA.class);
            }
        }));
    }

    /**
     * Sends newPw with the encrypted-key list for userUid. Success and error handling then match
     * resetPassword.
     */
    public void setPassword(String userUid, String newPw, List<EncryptedBean> userEncryptKeyList) {
        view.showLoading("");
        addDisposable(ApiClient.getInstance()
                .submitAnswers(userUid, newPw, userEncryptKeyList)
                .subscribeWith(new BaseNetCallback<String>() {

                    @Override
                    public void onError(int code, String msg) {
                        super.onError(code, msg);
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
                        ToastUtils.showToast(StringResourceEncryptor.getString(BaseApplication.getInstance(), R.string.operation_is_successful));
                        ActivityUtils.startActivity(ShellLoginA.class);
        ActivityUtils.finishOtherActivities(ShellLoginA.class);
                    }
                }));
    }
}

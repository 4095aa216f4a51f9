/*
 * Validates the three password fields, then sends the encrypted old and new passwords with the
 * user's uid to the changePassword endpoint, reporting the new password to the view on success.
 * submitPasswordChange is the entry point: it calls validateInput and goes on to updatePwd only if
 * that returns true. updatePassword builds a second request for the updatePassword endpoint, using
 * different parameter names.
 */
package com.valdelor.lite.presenter;

import android.text.TextUtils;
import android.util.ArrayMap;

import com.valdelor.lite.R;
import com.valdelor.lite.app.LiteApplication;
import com.valdelor.module_base.base_presenter.BasePresenter;
import com.valdelor.module_base.net_utils.BaseNetCallback;
import com.valdelor.module_base.net_utils.NewBaseData;

import java.util.HashMap;

import org.json.JSONObject;

import app.net.UpdatePwdView;
import app.net.StringResourceEncryptor;
import app.net.ToastUtils;
import app.net.ApiClient;
import app.net.PasswordEncryptor;

public class UpdatePwdPresenter extends BasePresenter<UpdatePwdView>{
    @Override
    public void onDestroy() {

    }

    /**
     * Checks the fields in the order old, new, confirm; the first one that is null or "" shows its
     * toast and returns false. At most one toast therefore appears per call.
     */
    public boolean validateInput(String oldPass, String newPass, String confirmPass) {
        if (TextUtils.isEmpty(oldPass)) {
            ToastUtils.showToast(StringResourceEncryptor.getString(LiteApplication.getInstance().getBaseContext(), R.string.please_enter_the_old_password));
            return false;
        }
        if (TextUtils.isEmpty(newPass)) {
            ToastUtils.showToast(StringResourceEncryptor.getString(LiteApplication.getInstance().getBaseContext(), R.string.please_enter_a_new_password));
            return false;
        }
        if (TextUtils.isEmpty(confirmPass)) {
            ToastUtils.showToast(StringResourceEncryptor.getString(LiteApplication.getInstance().getBaseContext(), R.string.please_enter_new_password_again));
            return false;
        }
        return true;
    }

    /**
     * Nothing is sent when validation fails; the toast from validateInput is the only feedback.
     */
    public void submitPasswordChange(String oldPass, String newPass, String confirmPass) {
        if (validateInput( oldPass, newPass, confirmPass)) {
            updatePwd(oldPass, newPass);
        }
    }
    private void updatePwd(String oldPass, String newPass) {
        view.showLoading(null);

        // This endpoint takes the keys oldPw, newPw and userUID. Both passwords go through
        // PasswordEncryptor.encrypt before sending.
        ArrayMap params = new ArrayMap<>();
        params.put("oldPw", PasswordEncryptor.encrypt(oldPass));
        params.put("newPw", PasswordEncryptor.encrypt(newPass));
        params.put("userUID", LiteApplication.getInstance().getUserInfoBean().getUser_uid());

        // Both onError overloads, by code and by Throwable, call the base handling and hide the
        // loading indicator, so it is cleared on either kind of failure.
        addDisposable(ApiClient.getInstance().changePassword(params).subscribeWith(new BaseNetCallback<String>() {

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
            public void onSuccess(NewBaseData<String> response) {
                view.hideLoading();
                view.onPasswordUpdated(newPass);
            }
        }));
    }

    /**
     * Uses userUid, oldPassword and password as keys with the same encryption, and on success
     * reports newPass to the view as updatePwd does. Only the code-based onError is overridden
     * here.
     */
    private void updatePassword(String oldPass, String newPass) {
        view.showLoading(null);

        HashMap<String, Object> params = new HashMap<>();
        params.put("userUid", LiteApplication.getInstance().getUserInfoBean().getUser_uid());
        params.put("oldPassword", PasswordEncryptor.encrypt(oldPass));
        params.put("password", PasswordEncryptor.encrypt(newPass));

        addDisposable(ApiClient.getInstance().updatePassword(params).subscribeWith(new BaseNetCallback<JSONObject>() {

            @Override
            public void onError(int code, String msg) {
                super.onError(code, msg);
                view.hideLoading();
            }

            @Override
            public void onSuccess(NewBaseData<JSONObject> response) {
                view.hideLoading();
                view.onPasswordUpdated(newPass);
            }
        }));
    }

}

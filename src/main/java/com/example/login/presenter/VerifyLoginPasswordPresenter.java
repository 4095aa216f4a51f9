/*
 * Checks the signed-in user's login password with the server. The typed password is encrypted
 * locally before it is sent, and on success the view receives the encrypted value, not the typed
 * one.
 */
package com.example.login.presenter;

import android.content.Context;
import android.util.ArrayMap;

import com.valdelor.module_base.app.BaseApplication;
import com.valdelor.module_base.base_presenter.BasePresenter;
import com.valdelor.module_base.net_utils.BaseNetCallback;
import com.valdelor.module_base.net_utils.NewBaseData;

import app.net.ApiClient;
import app.net.PasswordEncryptor;
import app.net.VerifyLoginView;

public class VerifyLoginPasswordPresenter extends BasePresenter<VerifyLoginView> {

    @Override
    public void init() {

    }

    public void verifyPassword(Context context, String loginPwd) {
        String md5LoginPwd = PasswordEncryptor.encrypt(loginPwd);
        view.showLoading("");
        ArrayMap<String, Object> map = new ArrayMap<>();
        map.put("userUID", BaseApplication.getInstance().getUserInfoBean().getUser_uid());
        // The same encrypted string is sent as "userPw" and passed to onPasswordVerified, so the
        // view can reuse it without encrypting again.
        map.put("userPw", md5LoginPwd);
        addDisposable(ApiClient.getInstance().verifyPassword(map).subscribeWith(new BaseNetCallback<String>() {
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
                view.onPasswordVerified(md5LoginPwd);
            }
        }));
    }
}

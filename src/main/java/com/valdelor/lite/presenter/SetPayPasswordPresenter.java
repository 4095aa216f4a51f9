/*
 * Sends the new pay password to the server in one request. The type says which check came before.
 * On success it tells the view, and on failure it only hides loading.
 */
package com.valdelor.lite.presenter;

import com.valdelor.lite.app.LiteApplication;
import com.valdelor.module_base.base_presenter.BasePresenter;
import com.valdelor.module_base.net_utils.BaseNetCallback;
import com.valdelor.module_base.net_utils.NewBaseData;

import java.util.HashMap;

import app.net.ApiClient;
import app.net.PasswordEncryptor;
import app.net.SetPayPasswordView;

/**
 * Sets the pay password: type 0 the first time, 1 after the login password was checked (its
 * encrypted form comes along), 2 after an SMS code (the code comes along).
 */
public class SetPayPasswordPresenter extends BasePresenter<SetPayPasswordView> {

    public void submitPayPassword(int type, String payPassword, String loginPassword, String smsCode) {
        view.showLoading(null);
        HashMap<String, Object> map = new HashMap<>();
        map.put("userUID", LiteApplication.getInstance().getUserInfoBean().getUser_uid());
        // Only the pay password is encrypted here, and the login password goes as passed in.
        map.put("payPassword", PasswordEncryptor.encrypt(payPassword));
        map.put("type", type);
        // A null login password or SMS code becomes an empty string, so every request carries all
        // five keys.
        map.put("userPw", loginPassword == null ? "" : loginPassword);
        map.put("smsCode", smsCode == null ? "" : smsCode);
        addDisposable(ApiClient.getInstance().setPayPassword(map).subscribeWith(new BaseNetCallback<Object>() {
            @Override
            public void onSuccess(NewBaseData<Object> data) {
                view.hideLoading();
                view.onPayPasswordSet();
            }

            @Override
            public void onError(int code, String message) {
                // The base handler runs first, then the view only hides loading and gets no
                // success call.
                super.onError(code, message);
                view.hideLoading();
            }
        }));
    }
}

/*
 * Enables the reset button while the new password is 6 to 16 characters long, and sends the reset
 * request with the area code, phone, encrypted password and SMS code. On success it calls
 * view.start() and then opens the card login screen. Errors get only the base callback's handling,
 * with no change to the view here.
 */
package com.valdelor.lite.presenter;

import android.app.Activity;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import com.valdelor.lite.R;
import com.valdelor.lite.shell.ShellCardLoginA;
import com.valdelor.module_base.base_presenter.BasePresenter;
import com.valdelor.module_base.net_utils.BaseNetCallback;
import com.valdelor.module_base.net_utils.NewBaseData;

import java.util.HashMap;

import org.json.JSONObject;

import com.blankj.utilcode.util.ActivityUtils;
import app.net.ApiClient;
import app.net.PasswordEncryptor;
import app.net.ResetPasswordView;
import app.net.StringResourceEncryptor;
import app.net.StringUtils3;
import app.net.ToastUtils;

public class ResetPasswordPresenter extends BasePresenter<ResetPasswordView> {

    public TextWatcher passwordWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Both bounds are inclusive: 6 and 16 characters enable submit, while 5 or 17 disable
            // it; an empty field is handled first.
            if (TextUtils.isEmpty(s)) {
                view.setSubmitEnabled(false);
            } else if (s.length() >= 6 && s.length() <= 16) {
                view.setSubmitEnabled(true);
            } else {
                view.setSubmitEnabled(false);
            }
        }

        @Override
        public void afterTextChanged(Editable s) {}
    };

    @Override
    public void init() {}

    public void resetPassword(String phoneCode, String password, String phone, String code, Activity activity) {
        // An empty password stops here with a toast from a string resource, and no request is
        // sent.
        if (TextUtils.isEmpty(password)) {
            ToastUtils.showToast(StringResourceEncryptor.getString(activity, R.string.Please_enter_your_phone_number));
            return;
        }
        // mapOf builds the map from key and value pairs; only the PasswordEncryptor output is
        // added, never the typed text.
        HashMap<String, Object> params = StringUtils3.mapOf("areaCode", phoneCode, "mobile", phone);
        params.put("password", PasswordEncryptor.encrypt(password));
        params.put("smsCode", code);

        addDisposable(ApiClient.getInstance().resetPassword(params).subscribeWith(new BaseNetCallback<JSONObject>() {
            @Override
            public void onSuccess(NewBaseData<JSONObject> result) {
                // The view is notified before the login screen is started.
                view.start();
                ActivityUtils.startActivity(ShellCardLoginA.class);
            }

            @Override
            public void onError(int code, String msg) {
                super.onError(code, msg);
            }
        }));
    }
}

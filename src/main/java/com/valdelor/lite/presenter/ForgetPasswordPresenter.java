/*
 * Backs the phone check in password recovery: the text watcher enables the next button only while
 * the input is non-empty, and confirmPhone compares the typed number with the bound phone.
 */
package com.valdelor.lite.presenter;

import android.app.Activity;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import com.valdelor.lite.R;
import com.valdelor.module_base.base_presenter.BasePresenter;

import app.net.ForgetPasswordView;
import app.net.StringResourceEncryptor;
import app.net.ToastUtils;

public class ForgetPasswordPresenter extends BasePresenter<ForgetPasswordView> {
    /** 用户绑定的手机号 */
    public String phone;

    /**
     * Must be called before confirmPhone, which calls equals on this field and throws if it is
     * still null.
     */
    public void setPhone(String phone) {
        this.phone = phone;
    }

    @Override
    public void onDestroy() {

    }

    /** 输入框文本变化监听 */
    public TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            if (TextUtils.isEmpty(s)) {
                view.setNextEnabled(false);
            } else {
                view.setNextEnabled(true);
            }
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };

    /** 验证输入的手机号是否匹配 */
    public void confirmPhone(String inputPhone, Activity activity) {
        // Exact string match, so extra spaces or a country prefix in the input fail and show the
        // wrong-number toast.
        if (phone.equals(inputPhone)) {
            view.onPhoneVerified(inputPhone);
        } else {
            ToastUtils.showToast(StringResourceEncryptor.getString(activity, R.string.Wrong_phone_number));
        }
    }
}

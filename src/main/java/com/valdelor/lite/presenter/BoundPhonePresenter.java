/*
 * Handles binding a phone number: phoneWatcher keeps the submit button enabled only while the
 * field has text, submitPhone checks the number again and calls bindPhone, and a successful
 * response hands the area code and number back to the view.
 */
package com.valdelor.lite.presenter;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import com.valdelor.lite.R;
import com.valdelor.module_base.base_presenter.BasePresenter;
import com.valdelor.module_base.model.bean.database_table.UserInfoBean;
import com.valdelor.module_base.net_utils.BaseNetCallback;
import com.valdelor.module_base.net_utils.NewBaseData;

import java.util.HashMap;

import app.net.BoundPhoneView;
import app.net.StringResourceEncryptor;
import app.net.ToastUtils;
import app.net.ApiClient;
import app.net.StringUtils3;

public class BoundPhonePresenter extends BasePresenter<BoundPhoneView> {
    @Override
    public void init() {

    }

    public TextWatcher phoneWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // TextUtils.isEmpty treats both null and a zero-length sequence as empty, so clearing
            // the field disables submit.
            if (TextUtils.isEmpty(s)) {
                view.setSubmitEnabled(false);
            } else {
                view.setSubmitEnabled(true);
            }
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };


    /**
     * 提交手机号
     */
    public void submitPhone(final Context context, final String areaCode, String phoneStr, UserInfoBean userInfoBean) {
        // Checked here as well as in the watcher, since submitPhone can be called without the
        // watcher having run; an empty number only shows a toast and sends nothing.
        if (TextUtils.isEmpty(phoneStr)) {
            ToastUtils.showToast(StringResourceEncryptor.getString(context, R.string.Please_enter_your_phone_number));
            return;
        } else {
            bindPhone(areaCode, phoneStr);
        }
    }

    private void bindPhone(final String areaCode, final String phoneNumber) {
        // The params carry only the number and area code; phoneStr is sent as given, without
        // trimming.
        HashMap<String, String> params = StringUtils3.mapOf("phoneNumber", phoneNumber, "areaCode", areaCode);
        addDisposable(ApiClient.getInstance().bindPhone(params)
                .subscribeWith(new BaseNetCallback<String>(String.class) {
                    @Override
                    public void onSuccess(NewBaseData<String> data) {
                        // The captured arguments give the view exactly what was submitted; errors
                        // fall to the default handling of BaseNetCallback.
                        view.onPhoneBound(areaCode, phoneNumber);
                    }
                }));
    }
}

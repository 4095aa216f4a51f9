/*
 * Handles the phone steps: checking an SMS code, binding a phone number to the user, gating the
 * next button and requesting codes. verifyCode routes by type either to the set-password screen or
 * to another VerifyPhoneActivity step, then closes the current activity. bindPhone updates the
 * cached user info and closes the screen. sendCode picks the number sent with the code request
 * from type.
 */
package com.example.login.presenter;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.util.ArrayMap;

import com.example.login.R;
import com.example.login.custom_view.EditTextSendCodeBtn;
import com.example.login.shell.ShellLoginSettingPasswordA;
import com.example.login.view.VerifyPhoneActivity;
import com.valdelor.module_base.app.BaseApplication;
import com.valdelor.module_base.base_presenter.BasePresenter;
import com.valdelor.module_base.net_utils.BaseNetCallback;
import com.valdelor.module_base.net_utils.NewBaseData;

import app.net.ApiClient;
import io.reactivex.disposables.Disposable;
import app.net.StringResourceEncryptor;
import app.net.ToastUtils;
import app.net.VerifyCodeSender;
import app.net.VerifyPhoneView;

public class VerifyPhonePresenter extends BasePresenter<VerifyPhoneView> {

    public void verifyCode(int type, Activity activity, String areaCode, String phone, String code) {
        view.showLoading("");
        // The code is checked with "5", the same number sendCode uses for type 0.
        addDisposable(ApiClient.getInstance().postFormCode(phone, "5", areaCode, code)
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
                        // Type 0 opens ShellLoginSettingPasswordA with areaCode, code and phone,
                        // which are the three values resetPassword takes. Type 3 launches
                        // VerifyPhoneActivity with 4. Any other type opens nothing.
                        switch (type) {
                            case 0:
                                Intent intent = new Intent();
                                intent.setClass(activity, ShellLoginSettingPasswordA.class);
                                intent.putExtra("type", 0);
                                intent.putExtra("areaCode", areaCode);
                                intent.putExtra("code", code);
                                intent.putExtra("phone", phone);
                                intent.putExtra("isLogin", true);
                                view.openActivity(intent);
                                break;
                            case 3:
                                VerifyPhoneActivity.launch(activity, 4);
                                break;
                        }
                        // Because finish runs after the switch, the screen closes on every
                        // success, including types that have no case.
                        activity.finish();

                    }
                }));
    }

    @Override
    public void init() {

    }

    public void bindPhone(Activity activity, String areaCode, String phone, String code, int type) {
        view.showLoading("");
        ArrayMap map = new ArrayMap<>();
        map.put("userPhone", phone);
        map.put("areaCode", areaCode);
        map.put("code", code);
        // The request carries the phone, area code, code and the current user's UID.
        map.put("userUID", BaseApplication.getInstance().getUserInfoBean().getUser_uid());

        addDisposable((Disposable) ApiClient.getInstance().bindPhone(map)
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
                        BaseApplication.getInstance().getUserInfoBean().setUser_phone(phone);
                        BaseApplication.getInstance().getUserInfoBean().setArea_code(areaCode);
                        // The bind-phone flag is set only outside card login. The phone number and
                        // area code are written to the cached user info in both cases.
                        if (!BaseApplication.getInstance().isCardLogin()) {
                            BaseApplication.getInstance().getUserInfoBean().getBindInfoBean().setIsBindUserPhone(1);
                        }
                        // Type 1 gets the first-binding message; any other type gets the
                        // new-number message.
                        if (type == 1) {
                            ToastUtils.showToast(StringResourceEncryptor.getString(BaseApplication.getInstance(), R.string.mobile_phone_number_binding_successfully));
                        } else {
                            ToastUtils.showToast(StringResourceEncryptor.getString(BaseApplication.getInstance(), R.string.new_mobile_phone_number_binding_successfully));
                        }
                        activity.finish();

                    }
                }));
    }

    public void checkNextEnabled(String region, String mobilePhone) {
        // Same rule as the password check: a null or empty region or phone disables next.
        if (!TextUtils.isEmpty(region) && !TextUtils.isEmpty(mobilePhone)) {
            view.setNextEnabled(true);
        } else {
            view.setNextEnabled(false);
        }
    }

    /**
     * Type 0 requests with 5, matching verifyCode. Types 1 and 4 request with 3. Other types, such
     * as 3, send nothing. The presenter's composite disposable is passed along so the request is
     * added to it.
     */
    public void sendCode(String area_code, String userPhone, EditTextSendCodeBtn editTextSendCodeBtn, int type) {
        if (type == 0) {
            VerifyCodeSender.getInstance().sendVerifyCode(
                    view,
                    getCompositeDisposable(),
                    area_code,
                    userPhone,
                    5,
                    editTextSendCodeBtn
            );
        }
        if (type == 1 || type == 4) {
            VerifyCodeSender.getInstance().sendVerifyCode(
                    view,
                    getCompositeDisposable(),
                    area_code,
                    userPhone,
                    3,
                    editTextSendCodeBtn
            );
        }
    }
}

/*
 * Handles the password step of card login and a wallet lookup. login encrypts the typed password,
 * posts it with device details for the card's wallet address, caches the user uid with the
 * encrypted password, and hands off to LoginNavigator. queryWallet fetches the phone and area code
 * tied to a wallet address for display. passwordWatcher keeps submit enabled only while the input
 * length is in the accepted range, reaching the view through the static accessors.
 */
package com.valdelor.lite.presenter;

import android.app.Activity;
import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import com.valdelor.lite.R;
import com.valdelor.module_base.base_presenter.BasePresenter;
import com.valdelor.module_base.model.bean.CardInfo;
import com.valdelor.module_base.model.bean.ResultSingleBean;
import com.valdelor.module_base.model.bean.database_table.UserInfoBean;
import com.valdelor.module_base.net_utils.BaseNetCallback;
import com.valdelor.module_base.net_utils.NewBaseData;

import java.util.HashMap;

import app.net.LoginCache;
import app.net.BaseView;
import app.net.LoginPasswordView;
import app.net.DeviceUtils;
import app.net.DeviceInfo;
import app.net.StringResourceEncryptor;
import app.net.LoginNavigator;
import app.net.ApiClient;
import app.net.PasswordEncryptor;

public class LoginInputPasswordPresenter extends BasePresenter<LoginPasswordView> {
    private int counter = 0;

    @Override
    public void onDestroy() {

    }

    /**
     * The password is encrypted once, and that same encrypted value is both sent to the server and
     * cached on success, so the raw password is never stored by this method.
     */
    public void login(final CardInfo cardInfo, final String rawPass, Context context) {
        view.showLoading(StringResourceEncryptor.getString(context, R.string.loading));
        HashMap<String, Object> params = new HashMap<>();
        final String pass = PasswordEncryptor.encrypt(rawPass);
        params.put("walletAddress", cardInfo.getUserid());
        params.put("password", pass);
        params.put("deviceInfo", DeviceInfo.getDeviceInfo());
        params.put("device", "0");
        params.put("latitude", "");
        params.put("longitude", "");
        params.put("deviceID", DeviceUtils.getDeviceId(context));
        // The wallet address sent is the card's user id, so the account is chosen by the card
        // rather than by typed input.
        addDisposable(ApiClient.getInstance().loginByPassword(params).
                subscribeWith(new BaseNetCallback<UserInfoBean>(UserInfoBean.class) {
                    @Override
                    public void onSuccess(NewBaseData<UserInfoBean> userInfoBeanNewBaseData) {
                        // Only a response with user data saves credentials and navigates. A
                        // success without data does nothing further here.
                        if (userInfoBeanNewBaseData.getData() != null) {
                            LoginCache.getInstance().saveLoginInfo(userInfoBeanNewBaseData.getData().getUser_uid(), pass);
                            // Navigation receives the card's server, the view and the lifecycle
                            // provider, with the final flag fixed to false for this login path.
                            LoginNavigator.navigate(getLifecycleProvider(), userInfoBeanNewBaseData.getData(), cardInfo.getServer(), view, context, false);
                        }
                    }

                    @Override
                    public void onError(int code, String msg) {
                        super.onError(code, msg);
                        view.hideLoading();
                    }
                }));
    }

    /**
     * Loading is shown before the request and hidden on both success and error.
     */
    public void queryWallet(String walletAddress, Activity activity) {
        view.showLoading(StringResourceEncryptor.getString(activity, R.string.loading));
        HashMap<String, Object> params = new HashMap<>();
        params.put("walletAddress", walletAddress);
        addDisposable(ApiClient.getInstance().queryWalletInfo(params).subscribeWith(new BaseNetCallback<ResultSingleBean>() {
            @Override
            public void onSuccess(NewBaseData<ResultSingleBean> resultSingleBeanNewBaseData) {
                view.hideLoading();
                // Only phone and area code are filled in. The view receives a fresh bean rather
                // than a complete user record.
                UserInfoBean userInfoBean = new UserInfoBean();
                userInfoBean.setUser_phone(resultSingleBeanNewBaseData.getData().getMobile());
                userInfoBean.setArea_code(resultSingleBeanNewBaseData.getData().getAreaCode());
                view.showUserInfo(userInfoBean);
            }

            @Override
            public void onError(int code, String msg) {
                super.onError(code, msg);
                view.hideLoading();
                // Errors hide loading first, then let the view show its wallet-specific error
                // state.
                view.showWalletError();
            }
        }));
    }

    /**
     * These static accessors all return the presenter's single view field. The watcher picks a
     * differently named one per branch, but the object it reaches is the same.
     */
    public static BaseView viewForValidInput(LoginInputPasswordPresenter presenter) {
        return presenter.view;
    }

    public static BaseView viewForInvalidInput(LoginInputPasswordPresenter presenter) {
        return presenter.view;
    }

    public static BaseView viewForNavigation(LoginInputPasswordPresenter presenter) {
        return presenter.view;
    }

    public static BaseView viewForLoginError(LoginInputPasswordPresenter presenter) {
        return presenter.view;
    }

    public static BaseView viewForUserInfo(LoginInputPasswordPresenter presenter) {
        return presenter.view;
    }

    public static BaseView viewForWalletError(LoginInputPasswordPresenter presenter) {
        return presenter.view;
    }

    public static BaseView viewForWalletSuccess(LoginInputPasswordPresenter presenter) {
        return presenter.view;
    }

    public static BaseView viewForEmptyInput(LoginInputPasswordPresenter presenter) {
        return presenter.view;
    }

    public static BaseView viewForWalletFail(LoginInputPasswordPresenter presenter) {
        return presenter.view;
    }

    /**
     * Runs on every text change, so submit is toggled live as the password is typed.
     */
    public TextWatcher passwordWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Empty input and out-of-range input both disable submit. Lengths 6 to 16 inclusive
            // enable it, so 5 characters are rejected, 6 and 16 are accepted, and 17 is rejected.
            if (TextUtils.isEmpty(s)) {
                ((LoginPasswordView) viewForEmptyInput(LoginInputPasswordPresenter.this)).setSubmitEnabled(false);
            } else if (s.length() >= 6 && s.length() <= 16) {
                ((LoginPasswordView) viewForValidInput(LoginInputPasswordPresenter.this)).setSubmitEnabled(true);
            } else {
                ((LoginPasswordView) viewForInvalidInput(LoginInputPasswordPresenter.this)).setSubmitEnabled(false);
            }
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };
}

/*
 * Backs the set-password screen. The default textWatcher enables the confirm control only while
 * the typed text is 6 to 16 characters long. setPassword first fetches a wallet address for the
 * user's parent id, then stores that address and the encrypted password on userInfoBean and
 * notifies the view through onPasswordSet. setUserInfoBean must be called before setPassword,
 * because setPassword reads and writes that field directly.
 */
package com.valdelor.lite.presenter;

import android.app.Activity;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import com.valdelor.lite.R;
import com.valdelor.module_base.base_presenter.BasePresenter;
import com.valdelor.module_base.model.bean.ResultSingleBean;
import com.valdelor.module_base.model.bean.database_table.UserInfoBean;
import com.valdelor.module_base.net_utils.BaseNetCallback;
import com.valdelor.module_base.net_utils.NewBaseData;

import java.util.HashMap;

import app.net.StringResourceEncryptor;
import app.net.ToastUtils;
import app.net.ApiClient;
import app.net.PasswordEncryptor;
import app.net.SettingPasswordView;

public class SettingPasswordActivityPresenter extends BasePresenter<SettingPasswordView> {

    /**
     * Public, and replaceable through setTextWatcher; this default acts only in onTextChanged and
     * leaves the other two callbacks empty.
     */
    public TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            if (TextUtils.isEmpty(s)) {
                view.setConfirmEnabled(false);
            } else {
                // Both bounds are inclusive: 5 characters disables confirm, 6 and 16 enable it,
                // and 17 disables it again.
                if (s.length() < 6 || s.length() > 16) {
                    view.setConfirmEnabled(false);
                } else {
                    view.setConfirmEnabled(true);
                }
            }
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };
    /**
     * The user that setPassword reads the parent id from and then fills with a wallet address and
     * an encrypted password; here it changes only in memory.
     */
    public UserInfoBean userInfoBean;

    public void setTextWatcher(TextWatcher textWatcher) {
        this.textWatcher = textWatcher;
    }

    public void setUserInfoBean(UserInfoBean userInfoBean) {
        this.userInfoBean = userInfoBean;
    }

    @Override
    public void onDestroy() {

    }

    public TextWatcher getTextWatcher() {
        return textWatcher;
    }

    public UserInfoBean getUserInfoBean() {
        return userInfoBean;
    }

    public void setPassword(final String password, Activity ctx) {
        // A null or empty password sends no request and only shows the prompt toast in the else
        // branch.
        if (!TextUtils.isEmpty(password)) {
            view.showLoading("");
            HashMap<String, Object> walletAddddressMap = new HashMap<>();
            // The request key is parentWalletAddress, but its value is the user's parent id.
            walletAddddressMap.put("parentWalletAddress", userInfoBean.getParent_id());
            addDisposable(ApiClient.getInstance().getWalletAddress(walletAddddressMap)
                    .subscribeWith(
                            new BaseNetCallback<ResultSingleBean>(ResultSingleBean.class) {
                                @Override
                                public void onSuccess(NewBaseData<ResultSingleBean> result) {
                                    view.hideLoading();
                                    // Both fields are set only in onSuccess, wallet address first,
                                    // so a failed request leaves userInfoBean as it was.
                                    userInfoBean.setWallet_address(result.getData().getWalletAddress());
                                    userInfoBean.setUser_psw(PasswordEncryptor.encrypt(password));
                                    view.onPasswordSet();
                                }

                                // Each error overload hides the loading indicator after the base
                                // handling, so it closes whether the failure arrives as a code and
                                // message or as a throwable.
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
                            }
                    ));
        } else {
            ToastUtils.showToast(StringResourceEncryptor.getString(ctx, R.string.Please_enter_your_login_password));
        }
    }
}

/*
 * Asks for the password of an existing card account. initViews reads the "card" extra and has the
 * presenter look up the account by the card's user id. showUserInfo keeps the result, so the
 * forgotten-password link can start SMS verification to that account's phone. The presenter's
 * password watcher turns the login button on and off through setSubmitEnabled, and login hands the
 * card and the typed password back to the presenter.
 */
package com.valdelor.lite.view.login;

import androidx.annotation.NonNull;

import com.valdelor.lite.R;
import com.valdelor.lite.databinding.ActivityLogininputpasswordBinding;
import com.valdelor.lite.presenter.LoginInputPasswordPresenter;
import com.valdelor.module_base.base_view.BaseActivity;
import com.valdelor.module_base.model.bean.CardInfo;
import com.valdelor.module_base.model.bean.database_table.UserInfoBean;

import app.net.LoginPasswordView;
import app.net.LoginViewModel;

/**
 * Card login for an account that exists (card type 1): the password of the card's wallet
 * address; forgot it, reset it by SMS to the account's phone.
 */
public class CardLoginInputPwdActivity extends BaseActivity<LoginInputPasswordPresenter, ActivityLogininputpasswordBinding>
        implements LoginPasswordView, LoginViewModel {
    private CardInfo cardInfo;
    /**
     * Null until showUserInfo runs; until then showAgreement does nothing.
     */
    private UserInfoBean phoneOwner;

    @NonNull
    @Override
    public LoginInputPasswordPresenter createPresenter() {
        return new LoginInputPasswordPresenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_logininputpassword;
    }

    @Override
    public void initViews() {
        cardInfo = (CardInfo) getIntent().getSerializableExtra("card");
        binding.setViewModel(this);
        // Stays disabled until the password watcher reports a password that can be submitted.
        binding.btnLogin.setEnabled(false);
        binding.password.addTextChangedListener(presenter.passwordWatcher);
        presenter.queryWallet(cardInfo.getUserid(), this);
    }

    @Override
    public void showUserInfo(UserInfoBean userInfo) {
        phoneOwner = userInfo;
        binding.textView2.setText(userInfo.getUser_phone());
    }

    @Override
    public void showWalletError() {
        // If no account is found, the reset link is disabled, because there is no phone to send a
        // code to.
        binding.tvAgreement.setEnabled(false);
    }

    @Override
    public void setSubmitEnabled(boolean enabled) {
        binding.btnLogin.setEnabled(enabled);
    }

    @Override
    public void back() {
        finish();
    }

    @Override
    public void login() {
        presenter.login(cardInfo, binding.password.getText().toString(), this);
    }

    @Override
    public void showAgreement() {
        if (phoneOwner != null) {
            // Type 3 is the reset flow that leads on to ResetPwdActivity.
            VerificationCodeActivity.startVerificationCode(this, phoneOwner.getUser_phone(), phoneOwner.getArea_code(), 3);
        }
    }
}

/*
 * Sets a new password after the SMS code was checked. The area code, phone and code arrive as
 * intent extras from the verification step and go to the presenter together with the typed
 * password. The watcher turns submit on and off through setSubmitEnabled.
 */
package com.valdelor.lite.view.login;

import androidx.annotation.NonNull;

import com.valdelor.lite.R;
import com.valdelor.lite.databinding.ActivityResetPasswordsBinding;
import com.valdelor.lite.presenter.ResetPasswordPresenter;
import com.valdelor.module_base.base_view.BaseActivity;

import app.net.ResetPasswordView;

/**
 * A new login password for the card account, after the SMS code to its phone was checked
 * (VerificationCodeActivity type 3); then the card login starts again.
 */
public class ResetPwdActivity extends BaseActivity<ResetPasswordPresenter, ActivityResetPasswordsBinding>
        implements ResetPasswordView, app.net.ResetPasswordPresenter {

    @NonNull
    @Override
    public ResetPasswordPresenter createPresenter() {
        return new ResetPasswordPresenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_reset_passwords;
    }

    @Override
    public void initViews() {
        binding.setPresenter(this);
        // Disabled until the password watcher allows it.
        binding.submitButton.setEnabled(false);
        binding.password.addTextChangedListener(presenter.passwordWatcher);
    }

    @Override
    public void setSubmitEnabled(boolean enabled) {
        binding.submitButton.setEnabled(enabled);
    }

    @Override
    public void start() {
        // Named start, but it only finishes this screen.
        finish();
    }

    @Override
    public void submit() {
        // The extras are read at submit time; any extra that is absent reaches the presenter as
        // null.
        presenter.resetPassword(getIntent().getStringExtra("areaCode"), binding.password.getText().toString(),
                getIntent().getStringExtra("phone"), getIntent().getStringExtra("code"), this);
    }
}

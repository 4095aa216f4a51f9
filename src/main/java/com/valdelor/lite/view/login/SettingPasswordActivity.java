/*
 * Lets the user enter a login password and then passes the user record on to the information
 * screen. The record comes in as the "user" extra and is given to the presenter. It leaves as the
 * "user" extra of the ShellSetInformationA intent built in onPasswordSet. Password edits feed the
 * presenter's textWatcher, which enables or disables the confirm button through setConfirmEnabled.
 * Confirm hands the raw text, with this activity, to setPassword.
 */
package com.valdelor.lite.view.login;

import android.content.Intent;
import android.os.Bundle;
import android.text.method.DigitsKeyListener;
import android.text.method.LinkMovementMethod;

import androidx.annotation.NonNull;

import com.valdelor.lite.R;
import com.valdelor.lite.databinding.ActivitySettingpasswordBinding;
import com.valdelor.lite.presenter.SettingPasswordActivityPresenter;
import com.valdelor.lite.shell.ShellSetInformationA;
import com.valdelor.module_base.base_view.BaseActivity;
import com.valdelor.module_base.model.bean.database_table.UserInfoBean;

import app.net.PrivacyTextBuilder;
import app.net.PasswordPresenter;
import app.net.SettingPasswordView;

public class SettingPasswordActivity extends BaseActivity<SettingPasswordActivityPresenter, ActivitySettingpasswordBinding> implements SettingPasswordView, PasswordPresenter {

    private UserInfoBean userInfo;

    @NonNull
    @Override
    public SettingPasswordActivityPresenter createPresenter() {
        return new SettingPasswordActivityPresenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_settingpassword;
    }

    @Override
    public void initListeners() {
        binding.password.addTextChangedListener(presenter.textWatcher);
    }

    @Override
    public void setConfirmEnabled(boolean status) {
        binding.confirmButton.setEnabled(status);
    }

    @Override
    public void initViews() {
        binding.textView.setText(getFormattedString(R.string.Set_the_password));
        binding.password.setHint(getFormattedString(R.string.Enter_your_login_password));
        // Typed characters that do not appear in the resource string are rejected, so the allowed
        // password alphabet lives in that string.
        binding.password.setKeyListener(DigitsKeyListener.getInstance(getFormattedString(R.string.Password_input_type)));
        binding.confirmButton.setText(getFormattedString(R.string.determine));
        // The launch must carry an extras bundle with a "user" entry, or getExtras returns null.
        userInfo = (UserInfoBean) getIntent().getExtras().getSerializable("user");
        // Binding this activity lets the layout's confirm and back actions call into it.
        binding.setPresenter(this);
        presenter.setUserInfoBean(userInfo);
        // LinkMovementMethod is what makes link spans in the agreement text respond to taps.
        binding.agreementText.setMovementMethod(LinkMovementMethod.getInstance());
        binding.agreementText.setText(PrivacyTextBuilder.build(this, null, false));
    }

    @Override
    public void onPasswordSet() {
        Intent intent = new Intent(this, ShellSetInformationA.class);
        Bundle bundle = new Bundle();
        // The presenter's copy of the record is sent rather than the local field, so any changes
        // the presenter made to it travel along.
        bundle.putSerializable("user", presenter.getUserInfoBean());
        intent.putExtras(bundle);
        startActivity(intent);
    }


    @Override
    public void confirm() {
        // The password is passed untrimmed, and this activity serves as the callback the presenter
        // can invoke.
        presenter.setPassword(binding.password.getText().toString(), this);
    }


    @Override
    public void back() {
        finish();
    }
}

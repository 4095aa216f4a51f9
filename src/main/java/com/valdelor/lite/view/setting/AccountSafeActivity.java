package com.valdelor.lite.view.setting;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;

import com.example.login.shell.ShellLoginThreeBindA;
import com.example.login.view.EncryptedActivity;
import com.example.login.view.VerifyPhoneActivity;
import com.valdelor.lite.R;
import com.valdelor.lite.app.LiteApplication;
import com.valdelor.lite.databinding.ActivityAccountSafeBinding;
import com.valdelor.lite.presenter.AccountSafePresenter;
import com.valdelor.lite.shell.ShellSetPayPasswordA;
import com.valdelor.lite.shell.ShellUpdatePhoneA;
import com.valdelor.lite.shell.ShellUpdatePwdA;
import com.valdelor.lite.view.login.VerificationCodeActivity;
import com.valdelor.module_base.app.BaseApplication;
import com.valdelor.module_base.base_view.BaseActivity;
import com.valdelor.module_base.model.bean.BindInfoBean;

import app.net.AccountSafeClickListener;
import app.net.AccountSafeView;
import app.net.SpHelper;
import app.net.StringUtils3;

/**
 * Account and security screen. Which rows are shown comes from the presenter's feature config
 * through the AccountSafeView setters, while texts are refreshed from the cached user info on
 * every resume.
 */
public class AccountSafeActivity extends BaseActivity<AccountSafePresenter, ActivityAccountSafeBinding> implements AccountSafeView {

    /**
     * Set only by refreshPhoneText, so it reflects the phone as of the last resume; the phone and
     * pay-password click handlers branch on it.
     */
    private boolean phoneBound = false;

    @Override
    public int getLayoutId() {
        return R.layout.activity_account_safe;
    }

    @Override
    public void initViews() {
        binding.phoneLabel.setText(getFormattedString(R.string.phone_number));
        binding.phoneText.setText(getFormattedString(R.string.unbounded));
        binding.changePasswordLabel.setText(getFormattedString(R.string.change_password));
        binding.payPasswordLabel.setText(getFormattedString(R.string.set_pay_password));
        binding.thirdPartyLabel.setText(getFormattedString(R.string.third_party_account_binding));
        binding.securityQuestionLabel.setText(getFormattedString(R.string.secret_protection_question));
        binding.questionStatusText.setText(getFormattedString(R.string.did_not_fill_in));
        binding.loginCardLabel.setText(getFormattedString(R.string.generate_login_cards));
        binding.alarmCardLabel.setText(getFormattedString(R.string.alarm_card_create));
        // The config and bind-info loads may complete after onResume has already run, and the
        // visibility setters then overwrite the defaults set above.
        presenter.loadFeatureConfig(this);
        presenter.loadBindInfo();
        refreshPayPasswordText();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume so the phone row picks up a number bound or changed on a screen
        // opened from here.
        refreshPhoneText();
        presenter.refreshUserInfo();
        refreshPayPasswordText();
    }

    @Override
    public int getCenterTitleRes() {
        return R.string.account_and_security;
    }

    @Override
    public void initListeners() {
        bindClick(binding.changePasswordView, this::openChangePassword);
        bindClick(binding.phoneView, this::onPhoneClicked);
        bindClick(binding.securityQuestionView, this::openSecurityQuestion);
        bindClick(binding.thirdPartyView, this::openThirdPartyBinding);
        // This row routes through AccountSafeClickListener, which is given this activity;
        // onSettingsClicked must stay public for it.
        bindClick(binding.settingsView, new AccountSafeClickListener(this));
        bindClick(binding.payPasswordView, this::onPayPasswordClicked);
    }

    public void onSettingsClicked(Object ignoredView) {
        presenter.openSettings(AccountSafeActivity.this);
    }

    /**
     * An existing pay password (flag 1) is changed only after identity is checked: an SMS code
     * when a phone is bound, otherwise the login password. Without one, the set screen opens
     * directly.
     */
    private void onPayPasswordClicked(Object ignoredView) throws Exception {
        if (LiteApplication.getInstance().getUserInfoBean().getIsPayPassword() == 1) { // 有就跳修改密码
            // Uses the flag from the last resume; a phone bound since then counts only after this
            // screen resumes again.
            if(phoneBound) {
                // 已绑定手机 验证手机号
                VerificationCodeActivity.startVerificationCode(this,
                        LiteApplication.getInstance().getUserInfoBean().getUser_phone(),
                        LiteApplication.getInstance().getUserInfoBean().getArea_code(), 0x05);
            }else{
                VerifyLoginPasswordActivity.launchWithType(AccountSafeActivity.this, 0x01);
            }
        } else { // 没有跳设置支付密码
            startActivity(new Intent(AccountSafeActivity.this, ShellSetPayPasswordA.class));
        }
    }

    private void onPhoneClicked(Object ignoredView) throws Exception {
        // Records per user that this entry was opened; the key is "phoneInto" followed by the uid,
        // so user 42 writes "phoneInto42".
        SpHelper.getInstance().putBoolean(StringUtils3.newBuilder("phoneInto").append(LiteApplication.getInstance().getUserInfoBean().getUser_uid()).toString(), true);
        if (phoneBound) {
            Intent intent = new Intent(AccountSafeActivity.this, ShellUpdatePhoneA.class);
            intent.putExtra("phone", presenter.getPhone());
            startActivity(intent);
        } else {
            VerifyPhoneActivity.launch(AccountSafeActivity.this, 0x01);
        }
    }

    private void openChangePassword(Object ignoredView) throws Exception {
        startActivity(new Intent(AccountSafeActivity.this, ShellUpdatePwdA.class));
    }

    private void openSecurityQuestion(Object ignoredView) throws Exception {
        // Same per-user marker pattern as the phone entry, keyed "encryptedInto" plus the uid.
        SpHelper.getInstance().putBoolean(StringUtils3.newBuilder("encryptedInto").append(LiteApplication.getInstance().getUserInfoBean().getUser_uid()).toString(), true);
        // Once a question is bound, the login password must be verified before it can be viewed or
        // changed.
        if (LiteApplication.getInstance().getUserInfoBean().getBindInfoBean().getIsBindQuestion()) {
            VerifyLoginPasswordActivity.launch(this);
        } else {
            EncryptedActivity.launch(this, 0, false, "");
        }
    }

    private void openThirdPartyBinding(Object ignoredView) throws Exception {
        // Per-user marker keyed "threeInto" plus the uid.
        SpHelper.getInstance().putBoolean(StringUtils3.newBuilder("threeInto").append(LiteApplication.getInstance().getUserInfoBean().getUser_uid()).toString(), true);
        startActivity(new Intent(AccountSafeActivity.this, ShellLoginThreeBindA.class));
    }

    private void refreshPhoneText() {
        String phone = presenter.getPhone();
        // An empty or null phone both count as unbound.
        if (TextUtils.isEmpty(phone)) {
            binding.phoneText.setText(getFormattedString(R.string.unbound_phone_number));
            phoneBound = false;
        } else {
            binding.phoneText.setText(phone);
            phoneBound = true;
        }
    }

    @Override
    @NonNull
    public AccountSafePresenter createPresenter() {
        return new AccountSafePresenter();
    }

    /**
     * Only moves the label from set to change. Nothing here switches it back, since a pay password
     * is not expected to disappear while the screen is open.
     */
    private void refreshPayPasswordText() {
        if(LiteApplication.getInstance().getUserInfoBean().getIsPayPassword() == 1) {
            if (binding != null && binding.payPasswordLabel != null) {
                binding.payPasswordLabel.setText(getFormattedString(R.string.change_the_payment_password));
            }
        }
    }

    @Override
    public void setPhoneVisible(boolean loginViaSmsCode) {
        if (loginViaSmsCode) {
            binding.phoneView.setVisibility(View.VISIBLE);
            binding.phoneGroup.setVisibility(View.VISIBLE);
        } else {
            binding.phoneView.setVisibility(View.GONE);
            binding.phoneGroup.setVisibility(View.GONE);
        }
        if (loginViaSmsCode && TextUtils.isEmpty(presenter.getPhone())) {
        }
    }

    @Override
    public void setThirdPartyVisible(boolean loginViaQr) {
        if (loginViaQr) {
            binding.thirdPartyView.setVisibility(View.VISIBLE);
            binding.thirdPartyGroup.setVisibility(View.VISIBLE);
        } else {
            binding.thirdPartyView.setVisibility(View.GONE);
            binding.thirdPartyGroup.setVisibility(View.GONE);
        }
    }

    @Override
    public void setPhoneStatusVisible(boolean loginViaAlarmCard) {
        if (loginViaAlarmCard) {
            binding.phoneStatusView.setVisibility(View.VISIBLE);
        } else {
            binding.phoneStatusView.setVisibility(View.GONE);
        }
    }

    @Override
    public void setAlarmCardVisible(boolean loginViaAlarmCard) {
        if (loginViaAlarmCard) {
            binding.alarmCardView.setVisibility(View.VISIBLE);
        } else {
            binding.alarmCardView.setVisibility(View.GONE);
        }
    }

    /**
     * 实现'密保问题'功能
     */
    @Override
    public void setQuestionStatusVisible(boolean loginViaAlarmCard) {
        if (loginViaAlarmCard) {
            binding.questionStatusGroup.setVisibility(View.VISIBLE);
        } else {
            binding.questionStatusGroup.setVisibility(View.GONE);
        }
        BindInfoBean cardInfo = BaseApplication.getInstance().getUserInfoBean().getBindInfoBean();
        if (cardInfo != null && cardInfo.getIsBindQuestion()) {
            binding.questionStatusText.setText(getFormattedString(R.string.did_fill_in));
        }

    }

    @Override
    public void setSecurityQuestionVisible(boolean loginViaAlarmCard) {
        if (loginViaAlarmCard) {
            binding.securityQuestionView.setVisibility(View.VISIBLE);
            binding.securityGroup.setVisibility(View.VISIBLE);
        } else {
            binding.securityQuestionView.setVisibility(View.GONE);
            binding.securityGroup.setVisibility(View.GONE);
        }
    }


}

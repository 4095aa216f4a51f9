/*
 * Builds the account-and-security settings screen. initViews fills the row labels with their
 * default texts, then hands the presenter this activity to check login options and load bind info.
 * The AccountSafeView methods below show or hide rows, dividers and red-dot indicators from the
 * boolean flags they receive. Each onResume re-reads the masked phone into phoneBound and
 * refreshes bind info and the pay-password label, so changes made on pushed screens appear on
 * return. The phone, security-question and third-party clicks store a per-user boolean in SpHelper
 * before they navigate.
 */
package com.valdelor.lite.view.setting;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;

import com.example.login.shell.ShellLoginThreeBindA;
import com.example.login.view.EncryptedActivity;
import com.example.login.view.VerifyPhoneActivity;
import com.valdelor.lite.R;
import com.valdelor.lite.view.login.VerificationCodeActivity;
import com.valdelor.lite.app.LiteApplication;
import com.valdelor.lite.databinding.ActivityAccountSafeBinding;
import com.valdelor.lite.presenter.AccountSafePresenter;
import com.valdelor.lite.shell.ShellSetPayPasswordA;
import com.valdelor.lite.shell.ShellUpdatePhoneA;
import com.valdelor.lite.shell.ShellUpdatePwdA;
import com.valdelor.module_base.app.BaseApplication;
import com.valdelor.module_base.base_view.BaseActivity;
import com.valdelor.module_base.model.bean.BindInfoBean;

import app.net.AccountSafeClickListener;
import app.net.AccountSafeView;
import app.net.SpHelper;
import app.net.StringUtils3;

public class AccountSafeActivity extends BaseActivity<AccountSafePresenter, ActivityAccountSafeBinding> implements AccountSafeView {

    /**
     * Written only by refreshPhoneText, as true when presenter.maskedPhone() is non-empty. The
     * phone and pay-password click handlers read it to choose their route.
     */
    private boolean phoneBound = false;

    @Override
    public int getLayoutId() {
        return R.layout.activity_account_safe;
    }

    @Override
    public void initViews() {
        // These are only defaults: refreshPhoneText later replaces phoneText,
        // refreshPayPasswordText may replace payPasswordText, and setQuestionStatusVisible may
        // replace statueText.
        binding.phoneHintText.setText(getFormattedString(R.string.phone_number));
        binding.phoneText.setText(getFormattedString(R.string.unbounded));
        binding.updatePwText.setText(getFormattedString(R.string.change_password));
        binding.payPasswordText.setText(getFormattedString(R.string.set_pay_password));
        binding.threeText.setText(getFormattedString(R.string.third_party_account_binding));
        binding.encryptedText.setText(getFormattedString(R.string.secret_protection_question));
        binding.statueText.setText(getFormattedString(R.string.did_not_fill_in));
        binding.cardText.setText(getFormattedString(R.string.generate_login_cards));
        binding.alarmCardCreateText.setText(getFormattedString(R.string.alarm_card_create));
        presenter.checkLoginOptions(this);
        presenter.loadBindInfo();
        // This changes the label only when a pay password already exists. Otherwise the
        // set_pay_password text from above stays.
        refreshPayPasswordText();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs before the pay-password handler can read phoneBound, so a phone bound on another
        // screen takes effect on return.
        refreshPhoneText();
        presenter.refreshBindInfo();
        refreshPayPasswordText();
    }

    @Override
    public int getCenterTitleRes() {
        return R.string.account_and_security;
    }

    @Override
    public void initListeners() {
        bindClick(binding.llUpdatePwd, this::openChangePassword);
        bindClick(binding.llBindPhone, this::onPhoneClicked);
        bindClick(binding.llEncrypted, this::openSecurityQuestion);
        bindClick(binding.llThree, this::openThirdPartyBinding);
        // The card row uses a listener object given this activity, not a method reference like the
        // other rows.
        bindClick(binding.llCard, new AccountSafeClickListener(this));
        bindClick(binding.llPayPassword, this::onPayPasswordClicked);
    }

    /**
     * Public, unlike the other click handlers, so code outside this class can reach it. It asks
     * the presenter to show the QR code for this activity.
     */
    public void onSettingsClicked(Object ignoredView) {
        presenter.showQrCode(AccountSafeActivity.this);
    }

    /**
     * Routes by two checks. If a pay password exists and a phone is bound, it starts SMS
     * verification with the stored phone and area code and mode 0x05. If a pay password exists and
     * no phone is bound, it starts login-password verification with type 0x01. If none exists yet,
     * it opens the set-pay-password screen directly.
     */
    private void onPayPasswordClicked(Object ignoredView) throws Exception {
        if (LiteApplication.getInstance().getUserInfoBean().getIsPayPassword() == 1) { // 有就跳修改密码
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
        // The flag key is the prefix plus the user uid, for example uid 1001 gives
        // "phoneInto1001". It is written as true before either branch runs.
        SpHelper.getInstance().putBoolean(StringUtils3.newBuilder("phoneInto").append(LiteApplication.getInstance().getUserInfoBean().getUser_uid()).toString(), true);
        if (phoneBound) {
            Intent intent = new Intent(AccountSafeActivity.this, ShellUpdatePhoneA.class);
            // Sends the masked phone, not the raw number, as the "phone" extra.
            intent.putExtra("phone", presenter.maskedPhone());
            startActivity(intent);
        } else {
            VerifyPhoneActivity.launch(AccountSafeActivity.this, 0x01);
        }
    }

    private void openChangePassword(Object ignoredView) throws Exception {
        startActivity(new Intent(AccountSafeActivity.this, ShellUpdatePwdA.class));
    }

    private void openSecurityQuestion(Object ignoredView) throws Exception {
        SpHelper.getInstance().putBoolean(StringUtils3.newBuilder("encryptedInto").append(LiteApplication.getInstance().getUserInfoBean().getUser_uid()).toString(), true);
        // If a question is already bound, the login password is verified first. Otherwise the
        // question setup screen opens with arguments 0, false and an empty string.
        if (LiteApplication.getInstance().getUserInfoBean().getBindInfoBean().getIsBindQuestion()) {
            VerifyLoginPasswordActivity.launch(this);
        } else {
            EncryptedActivity.launch(this, 0, false, "");
        }
    }

    private void openThirdPartyBinding(Object ignoredView) throws Exception {
        SpHelper.getInstance().putBoolean(StringUtils3.newBuilder("threeInto").append(LiteApplication.getInstance().getUserInfoBean().getUser_uid()).toString(), true);
        startActivity(new Intent(AccountSafeActivity.this, ShellLoginThreeBindA.class));
    }

    private void refreshPhoneText() {
        String phone = presenter.maskedPhone();
        // A null or empty masked phone counts as unbound.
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

    private void refreshPayPasswordText() {
        if(LiteApplication.getInstance().getUserInfoBean().getIsPayPassword() == 1) {
            // The binding and its view are checked for null before use, since onResume also calls
            // this method.
            if (binding != null && binding.payPasswordText != null) {
                binding.payPasswordText.setText(getFormattedString(R.string.change_the_payment_password));
            }
        }
    }

    /**
     * Hides the phone row and its divider view together, so no stray divider stays when SMS login
     * is off.
     */
    @Override
    public void setPhoneVisible(boolean loginViaSmsCode) {
        if (loginViaSmsCode) {
            binding.llBindPhone.setVisibility(View.VISIBLE);
            binding.phoneView.setVisibility(View.VISIBLE);
        } else {
            binding.llBindPhone.setVisibility(View.GONE);
            binding.phoneView.setVisibility(View.GONE);
        }
        if (loginViaSmsCode && TextUtils.isEmpty(presenter.maskedPhone())) {
        }
    }

    @Override
    public void setThirdPartyVisible(boolean loginViaQr) {
        if (loginViaQr) {
            binding.llThree.setVisibility(View.VISIBLE);
            binding.llThreeView.setVisibility(View.VISIBLE);
        } else {
            binding.llThree.setVisibility(View.GONE);
            binding.llThreeView.setVisibility(View.GONE);
        }
    }

    @Override
    public void setPhoneStatusVisible(boolean loginViaAlarmCard) {
        if (loginViaAlarmCard) {
            binding.phoneRound.setVisibility(View.VISIBLE);
        } else {
            binding.phoneRound.setVisibility(View.GONE);
        }
    }

    @Override
    public void setAlarmCardVisible(boolean loginViaAlarmCard) {
        if (loginViaAlarmCard) {
            binding.alarmCardCreateText.setVisibility(View.VISIBLE);
        } else {
            binding.alarmCardCreateText.setVisibility(View.GONE);
        }
    }

    /**
     * 实现'密保问题'功能
     */
    @Override
    public void setQuestionStatusVisible(boolean loginViaAlarmCard) {
        if (loginViaAlarmCard) {
            binding.encryptedRound.setVisibility(View.VISIBLE);
        } else {
            binding.encryptedRound.setVisibility(View.GONE);
        }
        // Reads bind info through BaseApplication, not LiteApplication, and checks it for null.
        // The label only changes to did_fill_in here. A null bind info or an unbound question
        // leaves the current text.
        BindInfoBean cardInfo = BaseApplication.getInstance().getUserInfoBean().getBindInfoBean();
        if (cardInfo != null && cardInfo.getIsBindQuestion()) {
            binding.statueText.setText(getFormattedString(R.string.did_fill_in));
        }

    }

    @Override
    public void setPhoneBound(boolean bound) {
        binding.phoneRound.setVisibility(bound ? View.GONE : View.VISIBLE);
    }

    @Override
    public void setQqBound(boolean bound) {
        // The dot is visible when QQ is unbound. setWxBound can only hide it afterwards. For QQ
        // false then WX true the dot ends GONE, but in the reverse order it would end VISIBLE.
        binding.threeRound.setVisibility(bound ? View.GONE : View.VISIBLE);
    }

    /** After setQqBound: either account bound hides the dot. */
    @Override
    public void setWxBound(boolean bound) {
        if (bound) {
            binding.threeRound.setVisibility(View.GONE);
        }
    }

    @Override
    public void setSecurityQuestionVisible(boolean loginViaAlarmCard) {
        // Shows or hides the security-question row and its divider together.
        if (loginViaAlarmCard) {
            binding.llEncrypted.setVisibility(View.VISIBLE);
            binding.llEncryptedView.setVisibility(View.VISIBLE);
        } else {
            binding.llEncrypted.setVisibility(View.GONE);
            binding.llEncryptedView.setVisibility(View.GONE);
        }
    }


}

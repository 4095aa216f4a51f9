package com.example.login.view;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.Gravity;
import android.view.View;
import android.view.ViewStub;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.blankj.utilcode.util.LogUtils;
import com.example.login.R;
import com.example.login.custom_view.EditTextSendCodeBtn;
import com.example.login.custom_view.EditTextShowAndHideBtn;
import com.example.login.custom_view.EditTextWithClearAndCodeBtn;
import com.example.login.databinding.ActivityRegisterBinding;
import com.example.login.presenter.RegisterPresenter;
import com.example.login.shell.ShellLoginEncryptedA;
import com.example.login.shell.ShellLoginRegisterA;
import com.example.login.shell.ShellLoginSetInformationA;
import com.valdelor.module_base.base_view.BaseActivity;

import app.net.LoginCache;
import app.net.RegisterView;
import app.net.ToastUtils;
import app.net.OauthHelper;
import app.net.PrivacyTextBuilder;

/**
 * 注册页面
 */
public class RegisterActivity extends BaseActivity<RegisterPresenter, ActivityRegisterBinding> implements RegisterView {
    private String parentId;
    private String teamId;
    private boolean userMode;
    private String countryCode = "86";
    private String countryCodeLabel = "🇨🇳 +86";
    private boolean isAgreementChecked = false;
    public RadioButton userRadio;
    public RadioButton phoneRadio;
    public int loginType;

    @Override
    public void initListeners() {
        binding.phoneInput.setCodeResultListener((code, label) -> {
            countryCode = code;
            countryCodeLabel = label;
        });
        binding.phoneInput.setInputChangeListener(new EditTextWithClearAndCodeBtn.InputChangeListener() {
            @Override
            public void onTextChanged(String newText) {
                updateContinueButton();
            }

            @Override
            public void onInputStateChanged(boolean hasInput) {
                // In user mode the send-code field is hidden, so typing in the phone field must
                // not enable or disable sending a code.
                if (hasInput) {
                    if (userMode) {
                        return;
                    }
                    binding.sendCodeInput.setPhoneForSend(binding.phoneInput.getText());
                } else {
                    if (userMode) {
                        return;
                    }
                    binding.sendCodeInput.setSendEnable(false);
                }

            }
        });
        // 添加密码输入框的监听器
        binding.passwordInput.setInputChangeListener(new EditTextShowAndHideBtn.PasswordListener() {
            @Override
            public void onInputChanged(boolean hasInput) {
                updateContinueButton();
            }
        });

        binding.confirmPasswordInput.setInputChangeListener(new EditTextShowAndHideBtn.PasswordListener() {
            @Override
            public void onInputChanged(boolean hasInput) {
                updateContinueButton();
            }
        });

        binding.sendCodeInput.setInputChangeListener(new EditTextSendCodeBtn.SendCodeListener() {
            @Override
            public void onSendClick() {
                // The presenter is only asked to send a code for a non-empty phone number that
                // passes the field's own check, and it gets the country code chosen most recently.
                if (TextUtils.isEmpty(binding.phoneInput.getText())) {
                    ToastUtils.showToast(getFormattedString(R.string.error_phone_empty));
                    return;
                }
                if (!binding.phoneInput.isValid()) {
                    return;
                }
                presenter.sendCode(binding.phoneInput.getText(),countryCode,binding.sendCodeInput);
            }

            @Override
            public void onInputStateChanged(boolean hasInput) {
                updateContinueButton();
            }
        });
        bindClick(binding.switchButton, o -> finish());
        bindClick(binding.backView, o -> finish());
        bindClick(binding.continueButton, this::onRegisterClick);
        bindClick(binding.backView, o -> finish());
    }

    /**
     * 更新继续按钮状态
     */
    public void updateContinueButton() {
        String phone = binding.phoneInput.getText();
        String password = binding.passwordInput.getPassword();
        String configPass = binding.confirmPasswordInput.getPassword();
        String code = binding.sendCodeInput.getCode();
        if (userMode) {
            if (TextUtils.isEmpty(phone) || TextUtils.isEmpty(password) || TextUtils.isEmpty(configPass)) {
                binding.continueButton.setEnabled(false);
            } else {
                binding.continueButton.setEnabled(true);
            }
        } else {
            if (TextUtils.isEmpty(phone) || TextUtils.isEmpty(password) || TextUtils.isEmpty(code)) {
                binding.continueButton.setEnabled(false);
            } else {
                binding.continueButton.setEnabled(true);
            }
        }

    }


    @Override
    public void initViews() {
        setViewHeight(binding.backView);
        // The extras are read before presenter.setType, because the presenter is given the type
        // and the user mode from them. With no extras, type is 0 and phone mode is used.
        parentId = getIntent().getStringExtra("parentID");
        teamId = getIntent().getStringExtra("teamID");
        userMode = getIntent().getBooleanExtra("isUser", false);
        loginType = getIntent().getIntExtra("type", 0);
        presenter.setType(loginType, userMode);
        binding.agreementText.setMovementMethod(LinkMovementMethod.getInstance());
        binding.agreementText.setText(PrivacyTextBuilder.build(this, null, false));
        binding.continueButton.setText(getFormattedString(R.string.register));
        binding.switchButton.setText(getFormattedString(R.string.login_account));
        OauthHelper.getInstance().register(this);
        // Types 1 and 2 show the "perfect the account" title instead of the back view and hide the
        // switch-to-login button. The continue button then reads "next" instead of "register".
        if (loginType == 1 || loginType == 2) {
            inflatePerfectTitle();
            binding.switchButton.setVisibility(View.GONE);
            binding.continueButton.setText(getFormattedString(R.string.next));
        }

        binding.inviteInput.setupInput();

    }

    /**
     * Runs in a fixed order: phone, password, then (user mode only) confirm field and equality,
     * and the invite code is checked last. So a bad field stops the flow before anything is
     * written to LoginCache.
     */
    private void onRegisterClick(Object o) throws Exception {
        if (!binding.phoneInput.isValid()) {
            return;
        }

        if (!binding.passwordInput.isValid()) {
            return;
        }

        if (userMode && !binding.confirmPasswordInput.isValid()) {
            return;
        }

        // A mismatch clears both password fields, so the user must type both again.
        if (userMode && !binding.passwordInput.getPassword().equals(binding.confirmPasswordInput.getPassword())) {
            //两次密码不一致
            binding.passwordInput.clearText();
            binding.confirmPasswordInput.clearText();
            ToastUtils.showToast(getFormattedString(R.string.register_password_error));
            return;
        }

        //设置缓存
        if (userMode) {
            LoginCache.getInstance().setUserMode(userMode);
            LoginCache.getInstance().setUsername(binding.phoneInput.getText());
        } else {
            LoginCache.getInstance().setUserMode(userMode);
            LoginCache.getInstance().setCountryCodeLabel(countryCodeLabel);
            LoginCache.getInstance().setCountryCode(countryCode);
            LoginCache.getInstance().setAccount(binding.phoneInput.getText());
        }
        // An invite code is required. With it empty nothing is sent and only a toast is shown, but
        // the cache writes above have already happened.
        if (!TextUtils.isEmpty(binding.inviteInput.getText())) {
            //缓存并提交注册
            LoginCache.getInstance().setAccount(binding.inviteInput.getText());
            parentId = binding.inviteInput.getText();
            presenter.register(binding.phoneInput.getText(),
                    binding.passwordInput.getPassword(),
                    countryCode,
                    binding.sendCodeInput.getCode(),
                    userMode,
                    parentId,
                    teamId
            );

        } else {
            ToastUtils.showToast("请输入邀请码");
        }
    }

    @Override
    public void onActivityResult(@androidx.annotation.Nullable int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        binding.phoneInput.handleActivityResult(requestCode, resultCode, data);
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_register;
    }

    @NonNull
    @Override
    public RegisterPresenter createPresenter() {
        return new RegisterPresenter();
    }

    /**
     * The intent targets ShellLoginRegisterA, not this class. The extra keys must match the ones
     * read in initViews.
     */
    public static void startRegisterFlow(Context context, boolean isUser,
                                         String parentID,
                                         String teamID,
                                         int type) {
        LogUtils.d("threeOauth :  onSuccess1");
        Intent intent = new Intent(context, ShellLoginRegisterA.class);
        intent.putExtra("isUser", isUser);
        intent.putExtra("parentID", parentID);
        intent.putExtra("teamID", teamID);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    @Override
    public void setUserMode(boolean userMode) {
        if (userMode) {
            this.userMode = true;
            binding.codeRow.setVisibility(View.GONE);
            binding.sendCodeInput.setVisibility(View.GONE);
            binding.phoneInput.setLoginState(false);
            binding.phoneInput.showUserMode();
            binding.confirmPasswordInput.setHint(getFormattedString(R.string.register_sure_passswore));
            binding.confirmPasswordInput.setVisibility(View.VISIBLE);
            binding.confirmRow.setVisibility(View.VISIBLE);
            binding.confirmPasswordInput.reset();
            binding.passwordInput.reset();
            if (null != phoneRadio && null != userRadio) {
                userRadio.setChecked(true);
            }
        } else {
            this.userMode = false;
            binding.sendCodeInput.setVisibility(View.VISIBLE);
            binding.codeRow.setVisibility(View.VISIBLE);
            binding.phoneInput.showPhoneMode();
            binding.confirmPasswordInput.setVisibility(View.GONE);
            binding.confirmRow.setVisibility(View.GONE);
            binding.confirmPasswordInput.reset();
            binding.passwordInput.reset();
            if (null != phoneRadio && null != userRadio) {
                phoneRadio.setChecked(true);
            }
        }
    }

    @Override
    public void openNextPage() {
        if (!userMode) {
            Intent loginIntent = new Intent(this, ShellLoginSetInformationA.class);
            loginIntent.putExtra("isUser", userMode);
            startActivity(loginIntent);
        } else {
            Intent userLoginIntent = new Intent(this, ShellLoginEncryptedA.class);
            userLoginIntent.putExtra("isUser", userMode);
            userLoginIntent.putExtra("type", 3);
            userLoginIntent.putExtra("isLogin", true);
            startActivity(userLoginIntent);
        }
    }

    @Override
    public void startCountdown(long time) {
        binding.sendCodeInput.startCountdown(time);
    }

    @Override
    public void inflateLogo() {
        // A ViewStub can be inflated only once, and after that findViewById no longer finds it.
        // The null checks make a second call do nothing.
        ViewStub stub = findViewById(R.id.logo);
        if (stub != null) stub.inflate();
    }

    @Override
    public void inflateSingleTitle(boolean judge) {
        ViewStub stub = findViewById(R.id.login_single);
        if (stub != null) {
            stub.inflate();
            TextView tv = findViewById(R.id.title);
            tv.setText(getFormattedString(R.string.sign_up_for_an_account));
            tv.setGravity(Gravity.CENTER);
        }
    }

    @Override
    public void release() {
        super.release();
        binding.sendCodeInput.onRelease();
        OauthHelper.getInstance().unregister();
    }

    @Override
    public void inflatePerfectTitle() {
        binding.backView.setVisibility(View.GONE);
        ViewStub stub = findViewById(R.id.three_register_title);
        if (stub != null) {
            stub.inflate();
            TextView tv = findViewById(R.id.main_title);
            tv.setText(getFormattedString(R.string.perfect_the_account));
            LinearLayout backView = findViewById(R.id.back);
            backView.setOnClickListener(v -> finish());
        }
    }

    @Override
    public void inflateUserPhoneStub() {
        ViewStub stub = findViewById(R.id.login_phone_user);
        if (stub != null) {
            stub.inflate();
            userRadio = findViewById(R.id.Login_user);
            phoneRadio = findViewById(R.id.login_phone);
            userRadio.setText(getFormattedString(R.string.register_user));
            phoneRadio.setText(getFormattedString(R.string.register_phone));
            // Each radio reacts only when it switches the mode, so tapping the one already
            // selected does not reset the password fields.
            userRadio.setOnClickListener(v -> {
                if (userMode) return;
                setUserMode(true);
            });
            phoneRadio.setOnClickListener(v -> {
                if (!userMode) return;
                setUserMode(false);
            });
            // Brings the newly inflated radios and the fields in line with the current mode.
            setUserMode(userMode);
        }
    }
}

/*
 * Drives the sign-up screen in two modes: username sign-up with a password and its confirmation,
 * and phone sign-up with a password and an SMS code. Launch extras set the mode, the invite and
 * team ids and the screen type. The overridden RegisterView methods inflate the title stubs,
 * switch modes, start the code countdown and open the next screen. Every input listener funnels
 * into updateContinueButton, which enables register only when the fields the current mode needs
 * are non-empty. The register click checks the fields, writes the account to LoginCache and passes
 * everything to the presenter.
 */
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
import app.net.EventHelper;
import app.net.PrivacyTextBuilder;

/**
 * 注册页面
 */
public class RegisterActivity extends BaseActivity<RegisterPresenter, ActivityRegisterBinding> implements RegisterView {
    /**
     * Invite code; the launch extra is replaced by the typed code just before submit, and submit
     * only happens when that code is non-empty, so only a typed value is sent.
     */
    private String parentId;
    private String teamId;
    /**
     * True for username sign-up, false for phone sign-up; set in initViews and setUserMode, and
     * read by the listeners and the register click to decide which fields count.
     */
    private boolean userMode;
    /**
     * Dial code and its display label start as a matched pair and are only replaced together by
     * the country picker callback, then cached on phone registration.
     */
    private String countryCode = "86";
    private String countryCodeLabel = "🇨🇳 +86";
    private boolean isAgreementChecked = false;
    /**
     * Null until inflateUserPhoneStub inflates the mode switch; setUserMode checks both before
     * touching them.
     */
    public RadioButton userRadio;
    public RadioButton phoneRadio;
    /**
     * Launch type, 0 when the extra is absent; 1 or 2 switches to the account-completion title and
     * turns the register button into a next step.
     */
    public int loginType;

    @Override
    public void initListeners() {
        binding.registeredUser.setCodeResultListener((code, label) -> {
            countryCode = code;
            countryCodeLabel = label;
        });
        binding.registeredUser.setInputChangeListener(new EditTextWithClearAndCodeBtn.InputChangeListener() {
            @Override
            public void onInputChanged(String newText) {
                updateContinueButton();
            }

            @Override
            public void onValidChanged(boolean hasInput) {
                // In user mode there is no SMS row, so the send button is left alone; in phone
                // mode it follows the typed number, and cleared input disables it.
                if (hasInput) {
                    if (userMode) {
                        return;
                    }
                    binding.sendll.updateSendState(binding.registeredUser.getText());
                } else {
                    if (userMode) {
                        return;
                    }
                    binding.sendll.setSendEnable(false);
                }

            }
        });
        // 添加密码输入框的监听器
        binding.password.setInputChangeListener(new EditTextShowAndHideBtn.PasswordListener() {
            @Override
            public void onEmptyChanged(boolean hasInput) {
                updateContinueButton();
            }
        });

        binding.password2.setInputChangeListener(new EditTextShowAndHideBtn.PasswordListener() {
            @Override
            public void onEmptyChanged(boolean hasInput) {
                updateContinueButton();
            }
        });

        binding.sendll.setInputChangeListener(new EditTextSendCodeBtn.SendCodeListener() {
            @Override
            public void onSendClick() {
                // An empty number gets its own toast before checkInput looks at the format; only a
                // number passing both reaches the presenter, together with the send view and the
                // current dial code.
                if (TextUtils.isEmpty(binding.registeredUser.getText())) {
                    ToastUtils.showToast(getFormattedString(R.string.error_phone_empty));
                    return;
                }
                if (!binding.registeredUser.checkInput()) {
                    return;
                }
                presenter.sendSmsCode(countryCode, binding.registeredUser.getText(), binding.sendll);
            }

            @Override
            public void onCodeEmpty(boolean hasInput) {
                updateContinueButton();
            }
        });
        bindClick(binding.login, o -> finish());
        bindClick(binding.mainBack, o -> finish());
        bindClick(binding.register, this::onRegisterClick);
        bindClick(binding.mainBack, o -> finish());
    }

    /**
     * 更新继续按钮状态
     */
    public void updateContinueButton() {
        // Phone mode needs number, password and SMS code; user mode swaps the code for the confirm
        // password. Example: in user mode, a name and password with an empty confirmation leave
        // register disabled, while in phone mode the same inputs still need a code.
        String phone = binding.registeredUser.getText();
        String password = binding.password.getPassword();
        String configPass = binding.password2.getPassword();
        String code = binding.sendll.getCode();
        if (userMode) {
            if (TextUtils.isEmpty(phone) || TextUtils.isEmpty(password) || TextUtils.isEmpty(configPass)) {
                binding.register.setEnabled(false);
            } else {
                binding.register.setEnabled(true);
            }
        } else {
            if (TextUtils.isEmpty(phone) || TextUtils.isEmpty(password) || TextUtils.isEmpty(code)) {
                binding.register.setEnabled(false);
            } else {
                binding.register.setEnabled(true);
            }
        }

    }


    @Override
    public void initViews() {
        setViewHeight(binding.mainBack);
        // Extras are read before presenter.initView so the type and mode it receives match the
        // intent; a missing isUser means phone mode.
        parentId = getIntent().getStringExtra("parentID");
        teamId = getIntent().getStringExtra("teamID");
        userMode = getIntent().getBooleanExtra("isUser", false);
        loginType = getIntent().getIntExtra("type", 0);
        presenter.initView(loginType, userMode);
        binding.agreementTitle.setMovementMethod(LinkMovementMethod.getInstance());
        binding.agreementTitle.setText(PrivacyTextBuilder.build(this, null, false));
        binding.register.setText(getFormattedString(R.string.register));
        binding.login.setText(getFormattedString(R.string.login_account));
        // Registered here and unregistered in release.
        EventHelper.getInstance().register(this);
        // Types 1 and 2 show the completion title, hide the go-to-login link and relabel the
        // button as next.
        if (loginType == 1 || loginType == 2) {
            inflatePerfectTitle();
            binding.login.setVisibility(View.GONE);
            binding.register.setText(getFormattedString(R.string.next));
        }

        // The invite code field is shown whatever the mode, since registration is refused without
        // it.
        binding.parentId.showCodeInput();

    }

    /**
     * Checks stop at the first failure: name or number, then password, then in user mode the
     * confirmation and the match between the two.
     */
    private void onRegisterClick(Object o) throws Exception {
        if (!binding.registeredUser.checkInput()) {
            return;
        }

        if (!binding.password.checkPassword()) {
            return;
        }

        if (userMode && !binding.password2.checkPassword()) {
            return;
        }

        // On a mismatch both fields are wiped so the pair is typed again.
        if (userMode && !binding.password.getPassword().equals(binding.password2.getPassword())) {
            //两次密码不一致
            binding.password.clearPassword();
            binding.password2.clearPassword();
            ToastUtils.showToast(getFormattedString(R.string.register_password_error));
            return;
        }

        //设置缓存
        if (userMode) {
            LoginCache.getInstance().saveUserLoginMode(userMode);
            LoginCache.getInstance().saveUserName(binding.registeredUser.getText());
        } else {
            LoginCache.getInstance().saveUserLoginMode(userMode);
            LoginCache.getInstance().saveCountryCodeText(countryCodeLabel);
            LoginCache.getInstance().savePhoneCode(countryCode);
            LoginCache.getInstance().savePhoneAccount(binding.registeredUser.getText());
        }
        // LoginCache is already written at this point, so a refusal for an empty invite code still
        // leaves the typed account cached.
        if (!TextUtils.isEmpty(binding.parentId.getText())) {
            //提交注册
            parentId = binding.parentId.getText();
            // The SMS code is passed in user mode too, where its row is hidden; the team id comes
            // only from the launch intent.
            presenter.submitRegister(binding.registeredUser.getText(),
                    binding.password.getPassword(),
                    countryCode,
                    binding.sendll.getCode(),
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
        binding.registeredUser.onActivityResult(requestCode, resultCode, data);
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

    public static void startRegisterFlow(Context context, boolean isUser,
                                         String parentID,
                                         String teamID,
                                         int type) {
        LogUtils.d("threeOauth :  onSuccess1");
        // Extra keys match those read in initViews; the target is the shell registration activity.
        Intent intent = new Intent(context, ShellLoginRegisterA.class);
        intent.putExtra("isUser", isUser);
        intent.putExtra("parentID", parentID);
        intent.putExtra("teamID", teamID);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    @Override
    public void setUserMode(boolean userMode) {
        // Each switch clears both passwords so values typed for one mode never carry into the
        // other; the radios are synced only once both exist.
        if (userMode) {
            this.userMode = true;
            binding.sendllView.setVisibility(View.GONE);
            binding.sendll.setVisibility(View.GONE);
            binding.registeredUser.setLoginState(false);
            binding.registeredUser.showUserInput();
            binding.password2.setHint(getFormattedString(R.string.register_sure_passswore));
            binding.password2.setVisibility(View.VISIBLE);
            binding.password2View.setVisibility(View.VISIBLE);
            binding.password2.clearPassword();
            binding.password.clearPassword();
            if (null != phoneRadio && null != userRadio) {
                userRadio.setChecked(true);
            }
        } else {
            this.userMode = false;
            binding.sendll.setVisibility(View.VISIBLE);
            binding.sendllView.setVisibility(View.VISIBLE);
            binding.registeredUser.showPhoneInput();
            binding.password2.setVisibility(View.GONE);
            binding.password2View.setVisibility(View.GONE);
            binding.password2.clearPassword();
            binding.password.clearPassword();
            if (null != phoneRadio && null != userRadio) {
                phoneRadio.setChecked(true);
            }
        }
    }

    @Override
    public void goNext() {
        // Phone sign-up continues to profile setup; username sign-up goes to the encrypted screen
        // with type 3 and isLogin set.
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
        binding.sendll.startTimer(time);
    }

    @Override
    public void inflateLogo() {
        // The null check skips a stub that is not found, such as one already inflated and replaced
        // by its layout.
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
        // Stops the SMS countdown and undoes the event registration made in initViews.
        binding.sendll.cancelTimer();
        EventHelper.getInstance().unregister();
    }

    @Override
    public void inflatePerfectTitle() {
        // The back arrow is hidden because the inflated row brings its own back control, which
        // finishes the activity.
        binding.mainBack.setVisibility(View.GONE);
        ViewStub stub = findViewById(R.id.three_register_title);
        if (stub != null) {
            stub.inflate();
            // the row stands in main_back's place, so below the status bar as main_back does
            setViewHeight(findViewById(R.id.encrypted_title));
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
            // Clicking the mode that is already active returns early, so the passwords are not
            // cleared.
            userRadio.setOnClickListener(v -> {
                if (userMode) return;
                setUserMode(true);
            });
            phoneRadio.setOnClickListener(v -> {
                if (!userMode) return;
                setUserMode(false);
            });
            // Applies the launch mode to the freshly inflated radios and fields.
            setUserMode(userMode);
        }
    }
}

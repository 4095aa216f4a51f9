/*
 * Runs the login screen, where the user types an account (a username or a phone number with a
 * country dial code) and a password, and the request is handed to LoginPresenter. The fields
 * userLoginMode, phoneCode and countryCodeText are shared by the mode switch, the country picker
 * callback and the click handlers, and they decide what is sent and what is stored in LoginCache.
 * initViews restores cached values before the presenter sets up login types and config. It
 * registers with EventBus, and release unregisters it. Third-party login goes through
 * AccountManager: QQ returns through a callback, and access tokens arrive through threeResult.
 */
package com.example.login.view;

import android.content.Intent;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.blankj.utilcode.util.LogUtils;
import com.example.login.R;
import com.example.login.bean.EventThreeLoginBus;
import com.example.login.custom_view.EditTextShowAndHideBtn;
import com.example.login.custom_view.EditTextWithClearAndCodeBtn;
import com.example.login.databinding.ActivityLoginUserBinding;
import com.example.login.presenter.LoginPresenter;
import com.example.login.shell.ShellLoginVerifyUserNameA;
import com.valdelor.module_base.base_view.BaseActivity;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.net.AccountManager;
import app.net.LoginCache;
import org.greenrobot.eventbus.EventBus;
import app.net.LoginView;

public class LoginActivity extends BaseActivity<LoginPresenter, ActivityLoginUserBinding> implements LoginView {

    /**
     * True means username login and false means phone login. This flag decides which values
     * onLoginClick caches and which screen onForgetPasswordClick opens.
     */
    private boolean userLoginMode = false;
    /**
     * Default dial code, replaced by restoreLoginCache, by the country picker callback, or by the
     * cached code in setUserLoginMode.
     */
    private String phoneCode = "86";
    private String countryCodeText = "🇨🇳 +86";

    /**
     * Replaces the defaults only when both the label and the dial code are cached, so a
     * half-filled cache never pairs one with the other's default.
     */
    private void restoreLoginCache() {
        String countryCodeTextCache = LoginCache.getInstance().getCountryCodeText();
        String phoneCodeCache = LoginCache.getInstance().getPhoneCode();
        if (!TextUtils.isEmpty(countryCodeTextCache) && !TextUtils.isEmpty(phoneCodeCache)) {
            phoneCode = phoneCodeCache;
            countryCodeText = countryCodeTextCache;
        }
    }

    private void onRegisterClick(Object v) throws Exception {
        // Calls updateCardInfo before the register flow starts, then passes the current mode and
        // the presenter's user and team ids.
        presenter.updateCardInfo(true, LoginActivity.this);
        RegisterActivity.startRegisterFlow(LoginActivity.this, userLoginMode

                , presenter.getUserId(),
                presenter.getTeamId(), 0);
    }

    private void onLoginClick(Object v) throws Exception {
        // Saves the account identifiers before the request is sent, so they are cached whatever
        // the login result is. The password is never written to the cache.
        if (userLoginMode) {
            LoginCache.getInstance().saveUserLoginMode(userLoginMode);
            LoginCache.getInstance().saveUserName(binding.inputUser.getText());
        } else {
            LoginCache.getInstance().saveUserLoginMode(userLoginMode);
            // Phone mode also stores the label and the dial code, which restoreLoginCache reads
            // back on the next launch.
            LoginCache.getInstance().saveCountryCodeText(countryCodeText);
            LoginCache.getInstance().savePhoneCode(phoneCode);
            LoginCache.getInstance().savePhoneAccount(binding.inputUser.getText());
        }

        // phoneCode is passed in both modes, even though username mode does not use the picker.
        presenter.login(LoginActivity.this, binding.inputUser.getText(), binding.password.getPassword(), phoneCode, userLoginMode);
    }

    private void onForgetPasswordClick(Object v) throws Exception {
        // Username mode opens the username verification screen, and phone mode opens
        // VerifyPhoneActivity with 0.
        if (userLoginMode) {

            startActivity(new Intent(LoginActivity.this, ShellLoginVerifyUserNameA.class));
        } else {
            VerifyPhoneActivity.launch(LoginActivity.this, 0);
        }
    }

    public void updateLoginButtonState() {
        String account = binding.inputUser.getText();
        String password = binding.password.getPassword();
        // The button is enabled only when both fields are non-empty. For example, account "abc"
        // with an empty password leaves it disabled.
        if (TextUtils.isEmpty(account) || TextUtils.isEmpty(password)) {
            binding.login.setEnabled(false);
        } else {
            binding.login.setEnabled(true);
        }
    }

    @Override
    public void initLoginTypeSwitch(boolean defIsUserLoginMode) {
        ViewStub vs = findViewById(com.example.login.R.id.login_phone_user);
        // Works only while the stub is still in the layout. Once inflated, the stub is replaced in
        // its parent, so later lookups are expected to skip this block.
        if (vs != null) {
            vs.inflate();
            final RadioButton rb_loginUserName = findViewById(com.example.login.R.id.Login_user);
            final RadioButton rb_loginPhone = findViewById(com.example.login.R.id.login_phone);
            rb_loginUserName.setText(getFormattedString(R.string.login_user));
            rb_loginPhone.setText(getFormattedString(R.string.login_phone));
            rb_loginUserName.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Clicking the mode that is already selected returns early, so it does not
                    // clear the password or refill the field.
                    if (userLoginMode) {
                        return;
                    }
                    setUserLoginMode(true);
                }
            });
            rb_loginPhone.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!userLoginMode) {
                        return;
                    }
                    setUserLoginMode(false);
                }
            });
            // setChecked only marks the button, while performClick runs the listener. On the first
            // call userLoginMode is false, so the username default switches the mode to true. With
            // the phone default, the phone listener returns early, so setUserLoginMode is not run
            // here.
            if (defIsUserLoginMode) {
                rb_loginUserName.setChecked(true);
                rb_loginUserName.performClick();
            } else {
                rb_loginPhone.setChecked(true);
                rb_loginPhone.performClick();
            }

        }
    }

    @Override
    public void setUserLoginMode(boolean isUserLoginMode) {
        userLoginMode = isUserLoginMode;
        if (isUserLoginMode) {
            binding.inputUser.showUserInput();
        } else {
            binding.inputUser.showPhoneInput();
        }
        // The password is cleared on every real mode change, so a password typed for one account
        // type is never sent with the other.
        binding.password.clearPassword();

        try {
            if (userLoginMode) {
                // Prefills the cached username only when the field is empty, so typed text is
                // never overwritten.
                if (TextUtils.isEmpty(binding.inputUser.getEdit().getText()) && !TextUtils.isEmpty(LoginCache.getInstance().getUserName())) {
                    binding.inputUser.getEdit().setText(LoginCache.getInstance().getUserName());
                }
            } else {
                // Phone prefill needs the number, the label and the dial code all cached.
                // countryCodeText is not changed here; it keeps the value from restoreLoginCache
                // or the picker.
                if (TextUtils.isEmpty(binding.inputUser.getEdit().getText()) && !TextUtils.isEmpty(LoginCache.getInstance().getPhoneAccount()) && !TextUtils.isEmpty(LoginCache.getInstance().getCountryCodeText()) && !TextUtils.isEmpty(LoginCache.getInstance().getPhoneCode())) {
                    binding.inputUser.getEdit().setText(LoginCache.getInstance().getPhoneAccount());
                    binding.inputUser.setPhoneCode(LoginCache.getInstance().getCountryCodeText());
                    phoneCode = LoginCache.getInstance().getPhoneCode();
                }
            }
        } catch (Exception e) {
           e.printStackTrace();
        }
    }

    @Override
    @NonNull
    public LoginPresenter createPresenter() {
        return new LoginPresenter();
    }

    @Override
    public void initSingleLoginView(boolean defIsUserLoginMode) {
        // Single-mode layout: the stub shows only a centred title chosen by mode, with no switch.
        ViewStub vs = findViewById(com.example.login.R.id.login_single);
        if (vs != null) {
            vs.inflate();
            TextView title = findViewById(com.example.login.R.id.title);
            if (defIsUserLoginMode) {
                title.setText(getFormattedString(R.string.login_account));
                title.setGravity(Gravity.CENTER);
            } else {
                title.setText(getFormattedString(R.string.login_phone));
                title.setGravity(Gravity.CENTER);
            }
        }
    }

    @Override
    public void initOtherLoginOptions(boolean phone, boolean email) {
        // The phone flag controls the QQ icon and the email flag controls the WeChat icon. These
        // returns skip inflation when every enabled option lacks its app. With both flags false,
        // none of them return, so the stub inflates and both icons are hidden.
        if (phone && !AccountManager.isQqInstalled(LoginActivity.this) && !email) {
            return;
        }
        if (email && !AccountManager.isWeChatInstalled(LoginActivity.this) && !phone) {
            return;
        }
        if (email && !AccountManager.isWeChatInstalled(LoginActivity.this) && phone && !AccountManager.isQqInstalled(LoginActivity.this)) {
            return;
        }
        // The data-binding proxy returns null once the stub has been inflated, so a repeat call
        // stops here.
        ViewStub viewStub = binding.bottomStub.getViewStub();
        if (viewStub == null) {
            return;
        }

        viewStub.inflate();
        TextView textView2 = findViewById(R.id.textView2);
        ImageView wx = findViewById(R.id.wx);
        ImageView qq = findViewById(R.id.qq);
        textView2.setText(getFormattedString(R.string.other_login));

        if (!email || !AccountManager.isWeChatInstalled(LoginActivity.this)) {
            wx.setVisibility(View.GONE);
        }

        if (!phone || !AccountManager.isQqInstalled(LoginActivity.this)) {
            qq.setVisibility(View.GONE);
        }

        wx.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // There is no callback here. An access token reaches this activity only through
                // threeResult.
                AccountManager.getInstance().wxLogin();
            }
        });

        qq.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AccountManager.getInstance().qqLogin(LoginActivity.this, new AccountManager.ThirdPartyLoginCallback() {
                    @Override
                    public void onSuccess(String token) {
                        // QQ login uses type 1 and puts the token in the last argument with an
                        // empty access token. onFail does nothing, so a failure leaves the screen
                        // unchanged.
                        presenter.threeOauthLogin(LoginActivity.this, 1, "", token);

                    }

                    @Override
                    public void onFail() {

                    }
                });

            }
        });
    }

    @Override
    public void initListeners() {
        // The lambdas may throw because the click handlers declare Exception.
        bindClick(binding.registered, v -> {
            onRegisterClick(v);
        });

        bindClick(binding.login, v -> {
            onLoginClick(v);
        });

        binding.inputUser.setCodeResultListener(new EditTextWithClearAndCodeBtn.CodeResultListener() {
            @Override
            public void onCodeSelected(String phone, String CountryCode) {
                // The picker's choice is used by the next login and cached by onLoginClick in
                // phone mode.
                phoneCode = phone;
                countryCodeText = CountryCode;
            }
        });

        binding.inputUser.setInputChangeListener(new EditTextWithClearAndCodeBtn.InputChangeListener() {
            @Override
            public void onInputChanged(String text) {
                // Both the account and password listeners call the same check, so a change in
                // either field updates the button.
                updateLoginButtonState();
            }

            @Override
            public void onValidChanged(boolean hasFocus) {
            }
        });

        binding.password.setInputChangeListener(new EditTextShowAndHideBtn.PasswordListener() {
            @Override
            public void onEmptyChanged(boolean isEmpty) {
                updateLoginButtonState();
            }
        });
        bindClick(binding.retrievePassword, v -> {
            onForgetPasswordClick(v);
        });
    }

    @Override
    public void initViews() {
        //上次用户登录恢复
        restoreLoginCache();

        // restoreLoginCache runs first so the dial code and label are already set when the
        // presenter builds the login types.
        presenter.initLoginTypes();
        setViewHeight(this.binding.top);

        // Registered before the config is loaded and unregistered in release, so threeResult is
        // active only between the two.
        EventBus.getDefault().register(this);
        presenter.loadLoginConfig(this);

        this.binding.login.setText(getFormattedString(R.string.login));
        this.binding.registered.setText(getFormattedString(R.string.login_register));
        this.binding.retrievePassword.setText(getFormattedString(R.string.retrieve_password));
    }

    @Override
    public void onActivityResult(@Nullable int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result goes to the account input, and only request code 11101 is also forwarded to
        // AccountManager.
        binding.inputUser.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 11101) {
            AccountManager.getInstance().onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_login_user;
    }

    @Override
    public void release() {
        super.release();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void threeResult(EventThreeLoginBus bus) {
        LogUtils.d("******threeResult***");

        if (!TextUtils.isEmpty(bus.getAccessToken())) {
            presenter.threeOauthLogin(LoginActivity.this, 0, bus.getAccessToken(), "");
        }
    }
}

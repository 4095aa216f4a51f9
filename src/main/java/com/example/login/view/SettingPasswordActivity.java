/*
 * Screen where the user types a new password twice and submits it through the presenter. initViews
 * reads the launch extras: type 0 brings an area code, code and phone, and any other type brings a
 * user name and a parcelable list. When isLogin is true, a header inflated from a ViewStub
 * replaces the standard title bar and nextDownButton replaces nextButton. Edits in either field
 * ask the presenter to re-check both fields, and the presenter answers through setNextEnabled.
 * Either button runs the same submitPassword checks before it calls setPassword or resetPassword.
 */
package com.example.login.view;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewStub;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.example.login.R;
import com.example.login.custom_view.EditTextShowAndHideBtn;
import com.example.login.databinding.ActivitySettingPasswordBinding;
import com.example.login.presenter.SettingPasswordPresenter;
import com.example.login.shell.ShellLoginSettingPasswordA;
import com.valdelor.module_base.base_view.BaseActivity;
import com.valdelor.module_base.model.bean.database_table.EncryptedBean;

import java.util.List;

import app.net.SettingPasswordView;
import app.net.ToastUtils;

public class SettingPasswordActivity extends BaseActivity<SettingPasswordPresenter, ActivitySettingPasswordBinding>
        implements SettingPasswordView {

    /**
     * Read from the "isLogin" extra in initViews. When true, initTopView swaps the title bar and
     * the visible submit button.
     */
    public boolean isLogin;

    /**
     * Launch mode from the "type" extra, default 0. It decides which extras initViews reads and
     * which presenter call submitPassword makes.
     */
    public int type;
    public String areaCode, phone, userName, code;
    public List<EncryptedBean> encryptedBeans;

    /**
     * Passes the same "type" and "isLogin" keys that initViews reads, and starts the shell screen
     * from the given context rather than from this activity.
     */
    public void startShellActivity(boolean isLogin, Context context, int type) {
        Intent intent = new Intent(context, ShellLoginSettingPasswordA.class);
        intent.putExtra("type", type);
        intent.putExtra("isLogin", isLogin);
        context.startActivity(intent);
    }

    public void onFinishClick(Object view) {
        finish();
    }


    @Override
    public void initListeners() {
        // 标题栏返回
        bindClick(binding.encryptedTitleSetting.backButton, this::onFinishEvent);
        bindClick(binding.encryptedTitleSetting.closeButton, this::onFinishClick);

        // 下一步/提交按钮
        bindClick(binding.nextButton, this::onNextClick);
        bindClick(binding.nextDownButton, this::onConfirmClick);

        // 监听新密码输入变化
        binding.newPassword.setInputChangeListener(
                new EditTextShowAndHideBtn.PasswordListener() {
                    @Override
                    public void onEmptyChanged(boolean containsValidPassword) {
                        // Both passwords are sent even though only one field changed, so the
                        // presenter judges the pair. The containsValidPassword flag is not used.
                        presenter.checkNextEnabled(
                                binding.newPassword.getPassword(),
                                binding.newPassword2.getPassword()
                        );
                    }
                }
        );

        // 监听确认密码输入变化
        binding.newPassword2.setInputChangeListener(
                new EditTextShowAndHideBtn.PasswordListener() {
                    @Override
                    public void onEmptyChanged(boolean containsValidPassword) {
                        presenter.checkNextEnabled(
                                binding.newPassword.getPassword(),
                                binding.newPassword2.getPassword()
                        );
                    }
                }
        );
    }

    private void onFinishEvent(Object o) throws Exception {
        finish();
    }

    private void onNextClick(Object o) throws Exception {
        submitPassword();
    }

    private void onConfirmClick(Object o) throws Exception {
        submitPassword();
    }

    @NonNull
    @Override
    public SettingPasswordPresenter createPresenter() {
        return new SettingPasswordPresenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_setting_password;
    }

    public void initTopView() {
        binding.encryptedTitleSetting.titleLayout.setVisibility(View.GONE);
        binding.nextButton.setVisibility(View.GONE);
        binding.nextDownButton.setVisibility(View.VISIBLE);

        // After inflation a ViewStub is replaced in the hierarchy, so this lookup returns null on
        // a later call and the stub is not inflated twice.
        ViewStub viewStub = findViewById(R.id.top2);
        if (viewStub != null) {
            viewStub.inflate();
            // These lookups run after inflate, so encrypted_title and its back and main_title
            // children come from the stub's layout.
            ConstraintLayout linearLayout = findViewById(R.id.encrypted_title);
            LinearLayout back = (linearLayout.findViewById(R.id.back));
            TextView title = (linearLayout.findViewById(R.id.main_title));
            back.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    finish();
                }
            });
            title.setText(getFormattedString(R.string.set_the_password));
        }
    }

    @Override
    public void initViews() {
        setViewHeight(binding.contentLayout);
        binding.encryptedTitleSetting.titleText.setText(getFormattedString(R.string.set_the_password));
        binding.nextButton.setText(getFormattedString(R.string.next));
        // The defaults are 0 and false when an extra is missing, so a plain launch keeps the
        // standard title bar and reads the phone extras.
        type = getIntent().getIntExtra("type", 0);
        isLogin = getIntent().getBooleanExtra("isLogin", false);

        // Runs after the standard title text is set and then hides that title bar, so that text is
        // only seen when isLogin is false.
        if (isLogin) {
            initTopView();
        }

        if (type == 0) {
            areaCode = getIntent().getStringExtra("areaCode");
            code = getIntent().getStringExtra("code");
            phone = getIntent().getStringExtra("phone");
        } else {
            userName = getIntent().getStringExtra("userName");
            encryptedBeans = getIntent().getParcelableArrayListExtra("encrypted");
        }
    }

    /**
     * Each field's own checkPassword runs first, and the method stops at the first failure. Two
     * valid but different passwords mark both fields with an error and show a toast. Matching
     * passwords are sent to the presenter.
     */
    private void submitPassword() {
        if (!binding.newPassword.checkPassword()) return;
        if (!binding.newPassword2.checkPassword()) return;

        if (!binding.newPassword2.getPassword().equals(
                binding.newPassword.getPassword())) {
            binding.newPassword.showError();
            binding.newPassword2.showError();
            ToastUtils.showToast(getFormattedString(R.string.register_password_error));
            return;
        }
        // Only type 1 calls setPassword. Every other type, including the default 0, calls
        // resetPassword.
        if (type == 1) {
            presenter.setPassword(
                    userName,
                    binding.newPassword.getPassword(),
                    encryptedBeans
            );
        } else {
            presenter.resetPassword(areaCode,
                    code,
                    phone,
                    binding.newPassword.getPassword());
        }
    }

    /**
     * Called by the presenter after checkNextEnabled. Only a visible button is changed, so the
     * hidden one keeps its current enabled state.
     */
    @Override
    public void setNextEnabled(boolean enabled) {
        if (binding.nextButton.getVisibility() == View.VISIBLE) {
            binding.nextButton.setEnabled(enabled);
        }
        if (binding.nextDownButton.getVisibility() == View.VISIBLE) {
            binding.nextDownButton.setEnabled(enabled);
        }
    }


}

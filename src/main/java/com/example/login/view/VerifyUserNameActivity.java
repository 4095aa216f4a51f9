/*
 * Asks for a user name and passes it to the presenter for checking. The next button is enabled
 * only while the field holds text. start, a view callback, opens ShellLoginEncryptedA with the
 * name, type 1 and isLogin true.
 */
package com.example.login.view;

import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;

import androidx.annotation.NonNull;

import com.example.login.R;
import com.example.login.databinding.ActivityVerifyUserNameBinding;
import com.example.login.presenter.VerifyUserNamePresenter;
import com.example.login.shell.ShellLoginEncryptedA;
import com.example.login.shell.ShellLoginVerifyUserNameA;
import com.valdelor.module_base.base_view.BaseActivity;

import app.net.BackClickListener;
import app.net.VerifyUserNameView;

/**
 * 输入用户名页面
 */
public class VerifyUserNameActivity extends BaseActivity<VerifyUserNamePresenter, ActivityVerifyUserNameBinding> implements VerifyUserNameView {

    @Override
    public int getLayoutId() {
        return R.layout.activity_verify_user_name;
    }

    @Override
    @NonNull
    public VerifyUserNamePresenter createPresenter() {
        return new VerifyUserNamePresenter();
    }

    private void onNextClicked(Object obj) throws Exception {
        // The raw field text is passed with no trimming, so a name made only of spaces still
        // enables the button and reaches checkUsername.
        presenter.checkUsername(binding.nameEdit.getText().toString());
    }

    /**
     * The field is read again at call time, so the name sent is whatever the field holds when
     * start runs.
     */
    @Override
    public void start() {
        Intent intent = new Intent(this, ShellLoginEncryptedA.class);
        intent.putExtra("userName", binding.nameEdit.getText().toString());
        intent.putExtra("type", 1);
        intent.putExtra("isLogin", true);
        startActivity(intent);
    }

    /**
     * 静态方法，用于启动输入用户名页面
     *
     * @param context 上下文
     */
    public static void launch(Context context) {
        // Opens the shell class ShellLoginVerifyUserNameA rather than this activity directly.
        Intent intent = new Intent(context, ShellLoginVerifyUserNameA.class);
        context.startActivity(intent);
    }

    private void onCloseClicked(Object obj) throws Exception {
        finish();
    }

    @Override
    public void initViews() {
        setViewHeight(binding.backButton);
        setViewHeight(binding.titleText);
        binding.titleText.setText(getFormattedString(R.string.fill_in_user_name));
        binding.nameEdit.setHint(getFormattedString(R.string.login_input_user));
        binding.nextButton.setText(getFormattedString(R.string.next));
    }

    public void onBackClicked(Object obj) {
        finish();
    }

    @Override
    public void initListeners() {
        // Back taps go through BackClickListener, which is given this activity.
        bindClick(binding.backButton, new BackClickListener(this));
        binding.nameEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The enabled state follows the text length after each edit: typing one character
                // enables the button, and clearing the field disables it again.
                if (s.length() > 0) {
                    binding.nextButton.setEnabled(true);
                } else {
                    binding.nextButton.setEnabled(false);
                }
            }
        });
        bindClick(binding.nextButton, this::onNextClicked);
    }
}

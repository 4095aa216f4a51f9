/*
 * Requests a verification code for a phone number and reacts once the entered code has been
 * verified. startVerificationCode launches ShellVerificationCodeA with phone, code and type
 * extras, and initViews reads them back. initListeners then immediately requests a code and
 * attaches the presenter's codeWatcher to the code input. The submit button acts as the resend
 * control, with its enabled state and text set by the presenter. On verification the presenter
 * calls start, which hides the keyboard and delegates to handleVerified, or onVerifySuccess, which
 * closes the phone-entry screens and this one.
 */
package com.valdelor.lite.view.login;

import android.content.Context;
import android.content.Intent;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.KeyboardUtils;
import com.valdelor.lite.R;
import com.valdelor.lite.databinding.ActivityVerificationCodeBinding;
import com.valdelor.lite.presenter.VerificationCodePresenter;
import com.valdelor.lite.shell.ShellBoundPhoneA;
import com.valdelor.lite.shell.ShellUpdatePhoneA;
import com.valdelor.lite.shell.ShellVerificationCodeA;
import com.valdelor.module_base.base_view.BaseActivity;
import com.valdelor.module_base.model.bean.database_table.UserInfoBean;

import com.blankj.utilcode.util.ActivityUtils;
import app.net.VerificationCodeView;

public class VerificationCodeActivity extends BaseActivity<VerificationCodePresenter, ActivityVerificationCodeBinding> implements VerificationCodeView {

    public String code;
    public String phone;
    public int type;
    private String name;
    /**
     * Filled only when type is 1; for any other type it stays null and start passes null to
     * handleVerified.
     */
    public UserInfoBean userInfo;

    @Override
    public void start() {
        KeyboardUtils.hideSoftInput(this);
        // The keyboard is hidden before handing off so it does not linger over the next screen.
        presenter.handleVerified(this, type, code, phone, userInfo);
    }

    @Override
    public void setResendEnabled(boolean status) {
        binding.submitButton.setEnabled(status);
    }

    @Override
    public void setResendText(String msg) {
        binding.submitButton.setText(msg);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_verification_code;
    }

    @NonNull
    @Override
    public VerificationCodePresenter createPresenter() {
        return new VerificationCodePresenter();
    }

    @Override
    public void initListeners() {

        // Depends on initViews having already set phone, code and type, since nothing else assigns
        // them. Types other than 3 and 4 pass through as text: type 2 sends "2".
        String tempType;
        // Type values are remapped (4 to "3", 3 to "5"). submit applies the same mapping, so a
        // resend for type 3 or 4 uses the same value as the first request.
        if (type == 4) {
            tempType = "3";
        } else if (type == 3) {
            tempType = "5";
        } else {
            tempType = type + "";
        }
        presenter.sendCode(phone, code, tempType);
        binding.codeEdit.setOnVerificationCodeChangedListener(presenter.codeWatcher);
    }

    @Override
    public void initViews() {
        phone = getIntent().getStringExtra("phone");
        code = getIntent().getStringExtra("code");
        // A missing "type" extra defaults to 0.
        type = getIntent().getIntExtra("type", 0);
        binding.titleText.setText(getFormattedString(R.string.Verification_code));
        binding.submitButton.setText(getFormattedString(R.string.resend));
        if (type == 1) {
            // startVerificationCode never adds "user", so any type-1 launch must supply that extra
            // itself or getExtras may return null.
            userInfo = (UserInfoBean) getIntent().getExtras().getSerializable("user");
        }
        binding.tipText.setText(getFormattedString(R.string.The_verification_code_has_been_sent_to) + ":" + phone);
        binding.setVerificationViewModel(this);
    }

    @Override
    public void back() {
        finish();
    }

    @Override
    public void submit() {
        // Uses the same mapping as initListeners, inline.
        presenter.sendCode(phone, code, type == 4 ? "3" : type == 3 ? "5" : type + "");
    }

    /**
     * Callers provide the type as an int. The screen maps types 3 and 4 to different request
     * values before sending.
     */
    public static void startVerificationCode(Context context, String phone, String code, int type) {
        Intent intent = new Intent(context, ShellVerificationCodeA.class);
        intent.putExtra("phone", phone);
        intent.putExtra("code", code);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    @Override
    public void onVerifySuccess(String phone, String code) {
        // finishActivity closes any open instances of the two phone screens. The exception is only
        // printed, so if an earlier call throws, finish is skipped and this screen stays open.
        try {
            ActivityUtils.finishActivity(ShellUpdatePhoneA.class);
            ActivityUtils.finishActivity(ShellBoundPhoneA.class);
            finish();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}

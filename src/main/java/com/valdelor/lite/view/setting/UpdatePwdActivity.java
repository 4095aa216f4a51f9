/*
 * Change-password form with the old password, a new password and its repeat. Submitting hides the
 * keyboard, runs the checks in order and then sends the trimmed values to the presenter.
 * onPasswordUpdated shows a fixed success toast and closes the screen.
 */
package com.valdelor.lite.view.setting;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.KeyboardUtils;
import com.valdelor.lite.R;
import com.valdelor.lite.databinding.ActivityUpdatePwdBinding;
import com.valdelor.lite.presenter.UpdatePwdPresenter;
import com.valdelor.module_base.base_view.BaseActivity;

import app.net.ToastUtils;
import app.net.UpdatePwdView;

public class UpdatePwdActivity extends BaseActivity<UpdatePwdPresenter, ActivityUpdatePwdBinding> implements UpdatePwdView {

    @NonNull
    @Override
    public UpdatePwdPresenter createPresenter() {
        return new UpdatePwdPresenter();
    }

    @Override
    public int getCenterTitleRes() {
        return R.string.change_password;
    }

    @Override
    public void initListeners() {
        // The submit button is the only action bound here.
        bindClick(binding.btnSubmit, this::submitPasswordChange);
    }

    @Override
    public void initViews() {
        binding.btnSubmit.setText(getFormattedString(R.string.sure));
        binding.etOldPwd.setHint(getFormattedString(R.string.please_enter_the_original_password));
        binding.etNewPwd.setHint(getFormattedString(R.string.enter_a_new_password));
        binding.etPwdAgain.setHint(getFormattedString(R.string.enter_the_new_password_again));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_update_pwd;
    }

    @Override
    public void onPasswordUpdated(String message) {
        // The message argument is not used; a fixed success string is shown instead.
        ToastUtils.showToast(getFormattedString(R.string.successfully_modified));
        finish();
    }

    private void submitPasswordChange(Object o) throws Exception {
        // The keyboard is hidden first so any toast from the checks below is not covered.
        KeyboardUtils.hideSoftInput(this);
        // The presenter's validateInput runs first on trimmed values. The field-level
        // checkPassword calls and the equality test only run once it passes.
        if (!presenter
                .validateInput(binding.etOldPwd.getPassword().trim(), binding.etNewPwd.getPassword().trim(),
                        binding.etPwdAgain.getPassword().trim())) {
            return;
        }
        if(!binding.etNewPwd.checkPassword()){
            return;
        }
        if(!binding.etPwdAgain.checkPassword()){
            return;
        }
        // Comparison is on trimmed text, so "abc123 " and "abc123" count as equal. On a mismatch
        // both new-password fields are cleared and the old password is kept.
        if(!binding.etNewPwd.getPassword().trim().equals(binding.etPwdAgain.getPassword().trim())){
            ToastUtils.showToast(getFormattedString(R.string.passwords_are_inconsistent_twice));
            binding.etNewPwd.clearPassword();
            binding.etPwdAgain.clearPassword();
            return;
        }

        // The confirmation value is passed too, even though it already equals the new password at
        // this point.
        presenter
                .submitPasswordChange(binding.etOldPwd.getPassword().trim(), binding.etNewPwd.getPassword().trim(),
                        binding.etPwdAgain.getPassword().trim());
    }
}

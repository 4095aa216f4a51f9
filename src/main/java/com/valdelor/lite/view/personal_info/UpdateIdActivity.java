/*
 * Lets the user change the account ID. The confirm button in the title bar hides the keyboard,
 * checks the input widget's own validation, and then passes the text to the presenter. When the
 * presenter reports success, the new ID is stored as the user name on the application's cached
 * user info. The activity then returns RESULT_OK with an "isUpdateInfo" flag so the caller can
 * refresh.
 */
package com.valdelor.lite.view.personal_info;

import android.content.Intent;
import android.view.View;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.KeyboardUtils;
import com.valdelor.lite.R;
import com.valdelor.lite.app.LiteApplication;
import com.valdelor.lite.databinding.ActivityUpdateIdBinding;
import com.valdelor.lite.presenter.UpdateIdPresenter;
import com.valdelor.module_base.base_view.BaseActivity;

import app.net.UpdateIdView;

public class UpdateIdActivity extends BaseActivity<UpdateIdPresenter, ActivityUpdateIdBinding>
        implements UpdateIdView {

    /**
     * Holds the "userId" extra; getStringExtra gives null when the extra is absent.
     */
    private String userId = "";

    private void onConfirmClick(Object o) throws Exception {
        // The keyboard is hidden even when validation then fails.
        KeyboardUtils.hideSoftInput(this);
        // An invalid entry stops here, so no request is made.
        if (!binding.idInput.isInputValid()) {
            return;
        }
        presenter.updateId(binding.idInput.getEdit().getText().toString());
    }

    private void setInputHint(String hint) {
        // getEdit may return null, in which case no hint is set.
        if (binding.idInput.getEdit() != null) {
            binding.idInput.getEdit().setHint(hint);
        }
    }

    @Override
    public int getCenterTitleRes() {
        return R.string.modify_id;
    }

    @Override
    public int getRightSubtitleRes() {
        return R.string.ok;
    }

    @Override
    public int getRightSubtitleVisibility() {
        return View.VISIBLE;
    }

    @Override
    public void initListeners() {
        bindClick(rightSubtitleView, this::onConfirmClick);
    }

    @Override
    public void initViews() {
        binding.uploadHintText.setText(getFormattedString(R.string.id_upload_hint));
        Intent intent = getIntent();
        if (intent != null) {
            userId = intent.getStringExtra("userId");
        }
        binding.idInput.setBackgroundResource(R.drawable.shape_f5f6f9_21);
        setInputHint(getFormattedString(R.string.login_input_user_account));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_update_id;
    }

    @Override
    public void onUpdateSuccess(String id) {
        LiteApplication.getInstance().getUserInfoBean().setUserName(id);
        // Writes the changed bean back through the setter instead of only mutating it.
        LiteApplication.getInstance().setUserInfoBean(LiteApplication.getInstance().getUserInfoBean());
        Intent intent = new Intent();
        // The caller reads this flag from the result to know the profile changed.
        intent.putExtra("isUpdateInfo", true);
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    @NonNull
    public UpdateIdPresenter createPresenter() {
        return new UpdateIdPresenter();
    }

}

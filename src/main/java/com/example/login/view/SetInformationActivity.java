/*
 * Collects nickname, gender and avatar for the new account before moving on. In initViews the
 * application's UserInfoBean goes to the presenter, and this activity becomes the layout binding's
 * UserInfoActions handler; the handler methods forward gender, next and submit actions to the
 * presenter. The setter methods let the presenter restyle the gender choices, show the avatar and
 * toggle the submit button. Submit writes the trimmed nickname into the presenter's user info
 * before the presenter submits.
 */
package com.example.login.view;

import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.example.login.R;
import com.example.login.databinding.ActivityRegitsterUserInformationBinding;
import com.example.login.presenter.SetInformationPresenter;
import com.valdelor.module_base.app.BaseApplication;
import com.valdelor.module_base.base_view.BaseActivity;
import com.valdelor.module_base.model.bean.database_table.UserInfoBean;

import app.net.UserInfoActions;
import app.net.ImageLoader;

/**
 * 设置用户信息页面
 */
public class SetInformationActivity extends BaseActivity<SetInformationPresenter, ActivityRegitsterUserInformationBinding> implements UserInfoActions {

    /**
     * Read from the launch intent, false when absent, and passed unchanged to the presenter on
     * submit.
     */
    private boolean isUser;
    public UserInfoBean userInfo;

    @Override
    public int getLayoutId() {
        return R.layout.activity_regitster_user_information;
    }

    @NonNull
    @Override
    public SetInformationPresenter createPresenter() {
        return new SetInformationPresenter();
    }

    @Override
    public void initViews() {
        isUser = getIntent().getBooleanExtra("isUser", false);
        // Given to the presenter before initListeners attaches the presenter's nickname watcher.
        userInfo = BaseApplication.getInstance().getUserInfoBean();
        presenter.setUserInfo(userInfo);
        binding.setUserInfoActions(this);
        binding.setLifecycleOwner(this);
        // Labels are set in code: titleText reads as male, genderText as secret and hintText as
        // female, matching the male, unknown and female color setters below.
        binding.birthdayText.setText(getFormattedString(R.string.Set_head));
        binding.nicknameInput.setHint(getFormattedString(R.string.Give_it_a_big_name));
        binding.titleText.setText(getFormattedString(R.string.man));
        binding.genderText.setText(getFormattedString(R.string.secrecy));
        binding.hintText.setText(getFormattedString(R.string.woman));
        binding.submitButton.setText(getFormattedString(R.string.next));
    }

    @Override
    public void initListeners() {
        binding.nicknameInput.addTextChangedListener(presenter.textWatcher);
    }

    @Override
    public void setHeadImage(String avatarUrl) {
        ImageLoader.loadImage(this, avatarUrl, binding.avatarImage);
    }

    @Override
    public void setSubmitEnabled(boolean enabled) {
        binding.submitButton.setEnabled(enabled);
    }

    @Override
    public void setMaleIcon(int bgRes) {
        // The male icon lives in arrowImage and the female icon in clearImage, so the setters
        // follow those view names, not the ones in their own names.
        binding.arrowImage.setImageResource(bgRes);
    }

    @Override
    public void setFemaleTextColor(int color) {
        binding.hintText.setTextColor(ContextCompat.getColor(this, color));
    }

    @Override
    public void setMaleTextColor(int color) {
        binding.titleText.setTextColor(ContextCompat.getColor(this, color));
    }

    @Override
    public void setUnknownGenderTextColor(int color) {
        binding.genderText.setTextColor(ContextCompat.getColor(this, color));
    }

    @Override
    public void setFemaleIcon(int bgRes) {
        binding.clearImage.setImageResource(bgRes);
    }

    @Override
    public void onActivityResult(@Nullable int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        presenter.handleActivityResult(this, requestCode, resultCode, data);
    }

    @Override
    public void onNext() {
        presenter.openNavigator(this);
    }

    @Override
    public void openNextPage() {}

    @Override
    public void back() {
        finish();
    }

    @Override
    public void onMan() {
        // Gender codes passed on: man 1, woman 0, secret 2.
        presenter.setGender(1);
    }

    @Override
    public void onWoman() {
        presenter.setGender(0);
    }

    @Override
    public void onSecret() {
        presenter.setGender(2);
    }

    @Override
    public void onSubmit() {
        // Loading is shown first; the nickname is trimmed and stored on the presenter's user info
        // so the submit sees the current text.
        showLoading(getFormattedString(R.string.loading));
        // 保存昵称
        presenter.getUserInfo().setNickname(binding.nicknameInput.getText().toString().trim());
        presenter.submit(this, isUser);
    }
}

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

    /**
     * isUser comes from the intent and has no other use here than being passed to the presenter
     * when info is submitted.
     */
    @Override
    public void initViews() {
        isUser = getIntent().getBooleanExtra("isUser", false);
        // The user info comes from the application singleton, and the presenter fills the view
        // from it. Later edits, such as the nickname in submitInfo, go through
        // presenter.getUserInfo().
        userInfo = BaseApplication.getInstance().getUserInfoBean();
        presenter.showUserInfo(userInfo);
        binding.setLifecycleOwner(this);
        binding.submitButton.setText(getFormattedString(R.string.Set_head));
        binding.nicknameInput.setHint(getFormattedString(R.string.Give_it_a_big_name));
        binding.manButton.setText(getFormattedString(R.string.man));
        binding.secrecyButton.setText(getFormattedString(R.string.secrecy));
        binding.womanButton.setText(getFormattedString(R.string.woman));
        binding.nextButton.setText(getFormattedString(R.string.next));
    }

    @Override
    public void initListeners() {
        // The presenter owns the nickname watcher, so whether the next button is enabled is
        // decided there and reported back through setNextEnabled.
        binding.nicknameInput.addTextChangedListener(presenter.nicknameWatcher);
    }

    @Override
    public void showAvatar(String avatarUrl) {
        ImageLoader.loadImage(this, avatarUrl, binding.avatarView);
    }

    @Override
    public void setNextEnabled(boolean enabled) {
        binding.nextButton.setEnabled(enabled);
    }

    @Override
    public void setBackground(int bgRes) {
        binding.avatarFrame.setBackgroundResource(bgRes);
    }

    @Override
    public void setWomanTextColor(int color) {
        binding.womanButton.setTextColor(ContextCompat.getColor(this, color));
    }

    @Override
    public void setManTextColor(int color) {
        binding.manButton.setTextColor(ContextCompat.getColor(this, color));
    }

    @Override
    public void setSecrecyTextColor(int color) {
        binding.secrecyButton.setTextColor(ContextCompat.getColor(this, color));
    }

    @Override
    public void setGenderBarBackground(int bgRes) {
        binding.genderBar.setBackgroundResource(bgRes);
    }

    @Override
    public void onActivityResult(@Nullable int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        presenter.onActivityResult(this, requestCode, resultCode, data);
    }

    @Override
    public void onAvatarClick() {
        presenter.chooseAvatar(this);
    }

    /**
     * Does nothing here.
     */
    @Override
    public void openNextPage() {}

    @Override
    public void back() {
        finish();
    }

    @Override
    public void onManClick() {
        presenter.selectGender(1);
    }

    @Override
    public void onWomanClick() {
        presenter.selectGender(2);
    }

    @Override
    public void onSecrecyClick() {
        presenter.selectGender(0);
    }

    @Override
    public void submitInfo() {
        showLoading(getFormattedString(R.string.loading));
        // 保存昵称
        presenter.getUserInfo().setNickname(binding.nicknameInput.getText().toString().trim());
        presenter.submit(this, isUser);
    }
}

/*
 * Collects a new user's nickname, username, sex and avatar, then passes the completed user record
 * on to the next screen. The record arrives as the serialized "user" extra and is handed to the
 * presenter. The layout binding calls back into this activity for clicks. The presenter drives the
 * display through the view callbacks: label colors, icon backgrounds, avatar URL and the submit
 * button's enabled state. After saving, it calls startSaveWay, which writes the trimmed field
 * texts into the presenter's record and launches ShellSaveWayA with it under the same "user" key.
 */
package com.valdelor.lite.view.login;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.example.login.custom_view.EditTextWithClearAndCodeBtn;
import com.valdelor.lite.R;
import com.valdelor.lite.databinding.ActivityUserInformationBinding;
import com.valdelor.lite.presenter.SetInformationPresenter;
import com.valdelor.lite.shell.ShellSaveWayA;
import com.valdelor.module_base.base_view.BaseActivity;
import com.valdelor.module_base.model.bean.database_table.UserInfoBean;

import app.net.ImageLoader;
import app.net.SetInformationView;
import app.net.ToastUtils;

public class SetInformationActivity extends BaseActivity<SetInformationPresenter, ActivityUserInformationBinding> implements SetInformationView {
    /**
     * Read from the launching intent in initViews and shared with the presenter, which holds the
     * same reference.
     */
    public UserInfoBean userInfo;

    @NonNull
    @Override
    public SetInformationPresenter createPresenter() {
        return new SetInformationPresenter();
    }

    @Override
    public void initListeners() {
        // Nickname edits go straight to the presenter's watcher, while username edits arrive
        // through the custom view's callback; its validity callback is left empty.
        binding.nameEdit.addTextChangedListener(presenter.nicknameWatcher);
        binding.usernameEdit.setInputChangeListener(new EditTextWithClearAndCodeBtn.InputChangeListener() {
            @Override
            public void onInputChanged(String value) {
                presenter.onUserNameChanged(value);
            }

            @Override
            public void onValidChanged(boolean anim) {
            }
        });

    }

    @Override
    public void initViews() {
        binding.titleText.setText(getFormattedString(R.string.Set_head));
        binding.nameEdit.setHint(getFormattedString(R.string.Give_it_a_big_name));
        binding.manLabel.setHint(getFormattedString(R.string.man));
        binding.secretText.setHint(getFormattedString(R.string.secret));
        binding.womanLabel.setHint(getFormattedString(R.string.woman));
        binding.submitButton.setText(getFormattedString(R.string.next));
        // The activity must be started with an extras bundle holding a "user" entry, since
        // getExtras returns null when there are none.
        userInfo = (UserInfoBean) getIntent().getExtras().getSerializable("user");
        presenter.setUserInfo(userInfo);
        // Registering this activity as the binding's model is what lets layout click handlers
        // reach onSubmitClick, onAvatarClick and the sex selectors.
        binding.setUserInfoViewModel(this);
        binding.usernameEdit.showUserInput();
    }

    @Override
    public void back() {
        finish();
    }

    @Override
    public void onSubmitClick() {
        // The username check runs first. The nickname must then be at least 2 characters long: "A"
        // is rejected with a toast and "Al" passes. The length is taken before trimming, so two
        // spaces also pass.
        if (!binding.usernameEdit.checkInput()) {
            return;
        }
        if (binding.nameEdit.getText().toString().length() < 2 ){
            ToastUtils.showToast(getFormattedString(R.string.nickname_limit));
            return;
        }
        // The loading indicator appears only once both checks pass, just before the save request
        // starts.
        showLoading(getFormattedString(R.string.loading));
        presenter.saveInformation(binding.usernameEdit.getText());
    }

    @Override
    public void setManTextColor(int color) {
        // The argument is a color resource ID resolved through ContextCompat, not a packed ARGB
        // value.
        binding.manLabel.setTextColor(ContextCompat.getColor(this, color));
    }

    @Override
    public void setWomanTextColor(int color) {
        binding.womanLabel.setTextColor(ContextCompat.getColor(this, color));
    }

    @Override
    public void setSecretTextColor(int color) {
        binding.secretText.setTextColor(ContextCompat.getColor(this, color));
    }

    @Override
    public void showAvatar(String url) {
        ImageLoader.loadImage(this, url, binding.avatarImage);
    }

    @Override
    public void onAvatarClick() {
        presenter.openAvatarPicker(this);
    }

    /**
     * Sex codes passed to the presenter: 1 for man, 0 for woman, 2 for secret.
     */
    @Override
    public void onWomanClick() {
        presenter.selectSex(0);
    }

    @Override
    public void onManClick() {
        presenter.selectSex(1);
    }

    @Override
    public void onNameClick() {
        presenter.selectSex(2);
    }

    @Override
    public void setSelectionBackground(int imageID) {
        // This setter targets the man icon, while setIndicatorBackground targets the woman icon.
        binding.manIcon.setBackgroundResource(imageID);
    }

    @Override
    public void setIndicatorBackground(int id) {
        binding.womanIcon.setBackgroundResource(id);
    }

    @Override
    public void setNextEnabled(boolean status) {
        binding.submitButton.setEnabled(status);
    }

    @Override
    public void startSaveWay() {
        Intent intent = new Intent(this, ShellSaveWayA.class);
        // Trimming happens only here, after the save, so the stored nickname can be shorter than
        // the untrimmed text that passed the length check.
        presenter.getUserInfo().setNickname(binding.nameEdit.getText().toString().trim());
        presenter.getUserInfo().setUserName(binding.usernameEdit.getText().toString().trim());
        Bundle bundle = new Bundle();
        bundle.putSerializable("user", presenter.getUserInfo());
        intent.putExtras(bundle);
        startActivity(intent);
    }

    @Override
    public void onActivityResult(@Nullable int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result is forwarded after the base handling, together with this activity, and the
        // presenter decides by requestCode what to act on.
        presenter.handleActivityResult(this, requestCode, resultCode, data);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_user_information;
    }
}

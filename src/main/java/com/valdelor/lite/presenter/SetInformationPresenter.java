/*
 * Tracks the profile form of a new card account. The nickname watcher and onUserNameChanged record
 * whether each name is filled, and selectSex records the sex and restyles the three choices. Each
 * change recomputes whether Next is enabled. The avatar path, and on save the sex and user name,
 * are written into the UserInfoBean given through setUserInfo. That call must come before an
 * avatar result arrives or saveInformation runs.
 */
package com.valdelor.lite.presenter;

import android.app.Activity;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import androidx.annotation.Nullable;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.valdelor.lite.R;
import com.valdelor.module_base.base_presenter.BasePresenter;
import com.valdelor.module_base.model.bean.database_table.UserInfoBean;

import java.util.List;

import app.net.EmojiNavigator;
import app.net.SetInformationView;

/**
 * Presenter for the profile step of a new card account: nickname, user name, sex (1 man, 0 woman,
 * 2 secret) and an optional avatar. Next is enabled once a sex is chosen and both names are filled.
 */
public class SetInformationPresenter extends BasePresenter<SetInformationView> {
    /** -1 means no sex chosen yet. */
    private int sex = -1;
    /**
     * Set on every change to whether the nickname field is non-empty.
     */
    private boolean hasNickname;
    private boolean hasUserName;
    private UserInfoBean userInfo;

    public TextWatcher nicknameWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Only emptiness is checked, so whitespace counts as filled.
            hasNickname = !TextUtils.isEmpty(s);
            updateNextState();
        }

        @Override
        public void afterTextChanged(Editable s) {
        }
    };

    public void onUserNameChanged(String value) {
        hasUserName = !TextUtils.isEmpty(value);
        updateNextState();
    }

    private void updateNextState() {
        // All three conditions must hold. For example, both names filled with sex still -1 keeps
        // Next disabled.
        view.setNextEnabled(sex != -1 && hasNickname && hasUserName);
    }

    /** Highlights the chosen sex and greys the others. */
    public void selectSex(int newSex) {
        // Any value is stored, but only 0, 1 and 2 get a highlight, and any other value leaves all
        // three choices grey.
        sex = newSex;
        view.setManTextColor(newSex == 1 ? R.color.color_3D89F0 : R.color.color_999999);
        view.setSelectionBackground(newSex == 1 ? R.drawable.blue_man : R.drawable.gray_man);
        view.setWomanTextColor(newSex == 0 ? R.color.color_FF5A58 : R.color.color_999999);
        view.setIndicatorBackground(newSex == 0 ? R.drawable.red_woman : R.drawable.gray_women);
        view.setSecretTextColor(newSex == 2 ? R.color.color_333333 : R.color.color_999999);
        updateNextState();
    }

    public void openAvatarPicker(Activity activity) {
        EmojiNavigator.navigate(activity);
    }

    public void handleActivityResult(@Nullable Activity activity, int requestCode, int resultCode, Intent data) {
        // Only a successful result from the picture chooser is handled, and any other result is
        // ignored.
        if (resultCode == Activity.RESULT_OK && requestCode == PictureConfig.CHOOSE_REQUEST) {
            List<LocalMedia> mediaList = PictureSelector.obtainMultipleResult(data);
            if (mediaList != null && !mediaList.isEmpty()) {
                // Only the first picked item becomes the avatar.
                String path = LocalMedia.getFilePath(mediaList.get(0));
                userInfo.setHeadPath(path);
                view.showAvatar(path);
            }
        }
    }

    /** Keeps the chosen sex and user name on the account, then goes on to keeping its credentials. */
    public void saveInformation(String userName) {
        // The sex is stored as its number in text, so secret is stored as "2".
        userInfo.setUser_sex(String.valueOf(sex));
        userInfo.setUserName(userName);
        // Nothing is sent to a server here; the view just moves on to saving.
        view.hideLoading();
        view.startSaveWay();
    }

    public void setUserInfo(UserInfoBean userInfo) {
        this.userInfo = userInfo;
    }

    public UserInfoBean getUserInfo() {
        return userInfo;
    }
}

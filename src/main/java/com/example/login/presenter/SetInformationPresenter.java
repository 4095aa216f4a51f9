/*
 * Holds the profile form state: the chosen gender, whether a name is typed and whether an avatar
 * was picked. The text watcher, setGender and handleActivityResult each update one of these and
 * then call updateSubmitState, which enables submit only when all three are set. setUserInfo must
 * run before an avatar result or submit, since both write into userInfo. submit then passes
 * userInfo to LoginNavigator.
 */
package com.example.login.presenter;

import android.app.Activity;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import androidx.annotation.Nullable;

import com.example.login.R;
import com.valdelor.module_base.app.BaseApplication;
import com.valdelor.module_base.base_presenter.BasePresenter;
import com.valdelor.module_base.model.bean.database_table.UserInfoBean;
import com.luck.picture.lib.entity.LocalMedia;

import java.net.URL;
import java.util.List;

import app.net.LoginNavigator;
import app.net.EmojiNavigator;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import app.net.UserInfoActions;

public class SetInformationPresenter extends BasePresenter<UserInfoActions> {
    /**
     * -1 means no choice yet, and it matches no case when setGender greys out the previous choice.
     */
    private int gender = -1;
    private String name;
    private UserInfoBean userInfo;

    private boolean hasName = false;
    private boolean hasAvator = false;

    /**
     * For example, gender 0 with a name but no avatar keeps submit disabled.
     */
    private void updateSubmitState() {
        if (gender != -1 && hasName && hasAvator) {
            view.setSubmitEnabled(true);
        } else {
            view.setSubmitEnabled(false);
        }
    }

    @Override
    public void init() {

    }

    /**
     * Attach this to the name field. It tracks only whether the field is empty, and the text
     * itself is not kept here.
     */
    public TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            if (TextUtils.isEmpty(s)) {
                hasName = false;
            } else {
                hasName = true;
            }

            updateSubmitState();
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };

    public void openNavigator(Activity activity) {
        EmojiNavigator.navigate(activity);
    }

    public UserInfoBean getUserInfo() {
        return userInfo;
    }

    /**
     * Gender is stored as text, for example 1 becomes "1", before the bean, view and lockedMessage
     * flag go to LoginNavigator.
     */
    public void submit(final Activity activity, final boolean lockedMessage) {
        view.showLoading("");

        String port = "";
        String host = "";
        try {
            URL url1 = new URL(BaseApplication.getInstance().getLoginCardHOst());
            host = url1.getHost();
            port = url1.getPort() != -1 ? url1.getPort()+"" : "";
        } catch (Exception e) {
            e.printStackTrace();
        }
        userInfo.setUser_sex(gender + "");
        LoginNavigator.submitInformation(getLifecycleProvider(), view, userInfo, activity, lockedMessage, null);
    }

    public void handleActivityResult(@Nullable Activity activity,int requestCode, int resultCode, Intent data) {
        // Result of the avatar picker
        if (resultCode == Activity.RESULT_OK && requestCode == PictureConfig.CHOOSE_REQUEST) {
            hasAvator = true;
            // Only the first picked item is used, and its compressed path feeds both the preview
            // and userInfo.
            List<LocalMedia> mediaList = PictureSelector.obtainMultipleResult(data);
            LocalMedia localMedia = mediaList.get(0);
            String path = localMedia.getCompressPath();
            view.setHeadImage(path);
            userInfo.setHeadPath(path);

            updateSubmitState();
        }
    }

    public void setUserInfo(UserInfoBean userInfoBean) {
        this.userInfo = userInfoBean;
    }

    // gender values: 1 = male, 0 = female, 2 = other
    public void setGender(int newGender) {
        // Picking the current gender again returns early, so nothing is redrawn and submit state
        // is unchanged.
        if (gender == newGender) {
            return;
        }

        // The new choice is highlighted first, then the previous one, still held in gender, is
        // greyed out. Values outside 0 to 2 match no case and change no colors.
        switch (newGender) {
            case 1:
                view.setMaleTextColor(R.color.color_3D89F0);
                view.setMaleIcon(R.drawable.blue_man);
                break;
            case 0:
                view.setFemaleTextColor(R.color.color_FF5A58);
                view.setFemaleIcon(R.drawable.red_woman);
                break;
            case 2:
                view.setUnknownGenderTextColor(R.color.color_333333);
                break;
        }

        switch (gender) {
            case 1:
                view.setMaleTextColor(R.color.color_999999);
                view.setMaleIcon(R.drawable.gray_man);
                break;
            case 0:
                view.setFemaleTextColor(R.color.color_999999);
                view.setFemaleIcon(R.drawable.gray_women);
                break;
            case 2:
                view.setUnknownGenderTextColor(R.color.color_999999);
                break;
        }

        // The assignment must come after both switches, or the old choice would never be greyed.
        gender = newGender;
        updateSubmitState();
    }
}

/*
 * Backs the personal-info edit screen: getters read straight from the application's current
 * UserInfoBean, and update methods send that user's profile to the server and write the change
 * back only after success. Nickname and sex edits both start from buildUserParams, overwrite one
 * key, and on success mutate the shared bean, pass it back through setUserInfoBean and notify the
 * view. Avatar uploads go through FileUploader and hand the returned result to the view, while
 * refreshUserInfo replaces the shared bean with the server's copy. Network work is registered with
 * addDisposable, so its lifetime follows BasePresenter.
 */
package com.valdelor.lite.presenter;

import android.content.Intent;
import android.text.TextUtils;

import com.valdelor.lite.R;
import com.valdelor.lite.app.LiteApplication;
import com.valdelor.module_base.base_presenter.BasePresenter;
import com.valdelor.module_base.net_utils.BaseNetCallback;
import com.valdelor.module_base.net_utils.NewBaseData;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.net.AvatarManager;
import app.net.EditPersonalInfoView;
import app.net.FileUploader;
import com.luck.picture.lib.PictureSelector;
import app.net.StringResourceEncryptor;
import app.net.UploadCallback;
import app.net.ApiClient;
import app.net.StringUtils3;
import app.net.ServerConfigManager;
import app.net.ServerUrl;
import com.valdelor.module_base.model.bean.database_table.UserInfoBean;

public class EditPersonalInfoPresenter extends BasePresenter<EditPersonalInfoView> {
    private boolean editing;
    private boolean avatarUploading;

    /** 构建用户信息请求参数 */
    private Map<String, Object> buildUserParams() {
        // Copies uid, nickname, sex and background file from the current bean so that a request
        // changing one field resends the others unchanged; callers then overwrite a single key,
        // e.g. updateNickname replaces nickname.
        HashMap<String, Object> params = new HashMap<>();
        params.put("userUid", LiteApplication.getInstance().getUserInfoBean().getUser_uid());
        params.put("nickname", LiteApplication.getInstance().getUserInfoBean().getNickname());
        params.put("sex", LiteApplication.getInstance().getUserInfoBean().getUser_sex());
        params.put("backgroundFile", LiteApplication.getInstance().getUserInfoBean().getUser_background_file());
        return params;
    }

    // 界面数据获取
    public String getNickname() {
        return LiteApplication.getInstance().getUserInfoBean().getNickname();
    }

    public String getDisplayName() {
        String userName = LiteApplication.getInstance().getUserInfoBean().getUserName();
        // An empty or null user name shows as "-" so the field is never blank.
        return TextUtils.isEmpty(userName) ? "-" : userName;
    }

    public String getSex() {
        return LiteApplication.getInstance().getUserInfoBean().getUser_sex();
    }

    public String getStatus() {
        return LiteApplication.getInstance().getUserInfoBean().getWhatsUp();
    }

    // 头像上传
    public void uploadAvatar(Intent data) {
        List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
        // Only the first picked item is uploaded; an empty selection returns without showing the
        // loading indicator.
        if (selectList.size() > 0) {
            view.showLoading("正在上传...");
            LocalMedia media = selectList.get(0);
            if (media != null) {
                String path = LocalMedia.getFilePath(media);
                File cacheFile = new File(path);
                // The result string goes to the view as-is, as the avatar on success and as the
                // failure message otherwise; loading is not hidden here, so that is left to the
                // view's callbacks.
                FileUploader.upload(getContext(), StringUtils3.getCurrentUserUid(), null, LiteApplication.getInstance().getUserInfoBean().getToken(), cacheFile, 1, new UploadCallback() {
                    @Override
                    public void onStart() {
                    }

                    @Override
                    public void onResult(boolean success, String result) {
                        if (success) {
                            view.onAvatarUpdated(result);
                        } else {
                            view.onAvatarUploadFailed(result);
                        }
                    }

                    @Override
                    public void onProgress(long value, long maxValue) {
                    }
                });
            }
        }
    }

    public void resetUploading() {
        avatarUploading = false;
    }

    @Override
    public void onDestroy() {

    }

    public void updateNickname(final String nickname) {
        view.showLoading(StringResourceEncryptor.getString(LiteApplication.getInstance(), R.string.please_wait));
        Map<String, Object> params = buildUserParams();
        // Overrides the copied nickname; the shared bean is untouched until the server accepts the
        // change, so a failed call leaves the old name in place.
        params.put("nickname", nickname);
        addDisposable(ApiClient.getInstance().updateUserInfo(params).subscribeWith(new BaseNetCallback<Void>() {
            @Override
            public void onError(int code, String errorMsg) {
                // super.onError runs the shared error handling before the loading indicator is
                // dismissed.
                super.onError(code, errorMsg);
                view.hideLoading();
            }

            @Override
            public void onSuccess(NewBaseData<Void> newBaseData) {
                view.hideLoading();
                LiteApplication.getInstance().getUserInfoBean().setNickname(nickname);
                // The mutated bean is passed back through setUserInfoBean rather than only changed
                // in place, the same way refreshUserInfo installs its new bean.
                LiteApplication.getInstance().setUserInfoBean(LiteApplication.getInstance().getUserInfoBean());
                view.onNicknameChanged(nickname);
            }
        }));
    }

    public void updateSex(final int sex) {
        view.showLoading(null);
        Map<String, Object> params = buildUserParams();
        // Sent as a string, e.g. 1 becomes "1"; on success the bean stores the same string while
        // the view receives the int.
        params.put("sex", sex + "");
        addDisposable(ApiClient.getInstance().updateUserInfo(params).subscribeWith(new BaseNetCallback<Void>() {
            @Override
            public void onError(int code, String errorMsg) {
                super.onError(code, errorMsg);
                view.hideLoading();
            }

            @Override
            public void onSuccess(NewBaseData<Void> newBaseData) {
                view.hideLoading();
                LiteApplication.getInstance().getUserInfoBean().setUser_sex(sex + "");
                LiteApplication.getInstance().setUserInfoBean(LiteApplication.getInstance().getUserInfoBean());
                view.onSexUpdated(sex);
            }
        }));
    }

    /** Reloads the logged-in user's profile from the server (e.g. after the ID changed). */
    public void refreshUserInfo() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("token", LiteApplication.getInstance().getUserInfoBean().getToken());
        // Only the token is sent, to ServerConfigManager's current base URL; with no onError
        // override, failures get only BaseNetCallback's default handling and the view is not told.
        addDisposable(ApiClient.getInstance().fetchUserInfo(map, new ServerUrl(ServerConfigManager.getInstance().getBaseUrl()))
                .subscribeWith(new BaseNetCallback<UserInfoBean>() {
                    @Override
                    public void onSuccess(NewBaseData<UserInfoBean> data) {
                        // The server copy replaces the whole bean, so the local token, car host
                        // and bind info are copied onto it first and take the place of whatever
                        // the response holds.
                        UserInfoBean user = data.getData();
                        user.setToken(LiteApplication.getInstance().getUserInfoBean().getToken());
                        user.setCarHost(LiteApplication.getInstance().getUserInfoBean().getCarHost());
                        user.setBindInfoBean(LiteApplication.getInstance().getUserInfoBean().getBindInfoBean());
                        LiteApplication.getInstance().setUserInfoBean(user);
                    }
                }));
    }

    public String resolveAvatarUrl(String avatarPath) {
        return AvatarManager.getInstance().getAvatarUrl(avatarPath);
    }
}

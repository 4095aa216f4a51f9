/*
 * Lets the user view and edit avatar, nickname, ID, sex and signature, then tells the caller
 * whether anything changed. Nickname, sex and avatar edits go through the presenter. ID and
 * signature edits go through child activities started for a result. Each confirmed change sets
 * isInfoUpdated and redraws its row. While open, it also redraws rows on SynchronizationEvent from
 * the default EventBus, registering in initViews and unregistering in release. The back view and
 * the back key both leave through finishWithResult.
 */
package com.valdelor.lite.view.personal_info;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.luck.picture.lib.config.PictureConfig;
import com.valdelor.lite.R;
import com.valdelor.lite.app.LiteApplication;
import com.valdelor.lite.databinding.ActivityEditPersonalBinding;
import com.valdelor.lite.model.bus_event.SynchronizationEvent;
import com.valdelor.lite.presenter.EditPersonalInfoPresenter;
import com.valdelor.lite.shell.ShellUpdateIdA;
import com.valdelor.lite.shell.ShellUpdateSignatureA;
import com.valdelor.module_base.app.BaseApplication;
import com.valdelor.module_base.base_view.BaseActivity;

import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.net.AvatarDefaults;
import app.net.AvatarRowClickListener;
import app.net.EditPersonalInfoView;
import app.net.EmojiNavigator;
import org.greenrobot.eventbus.EventBus;
import app.net.IdRowClickListener;
import app.net.ImageLoader;
import app.net.InputDialog;
import app.net.NicknameRowClickListener;
import app.net.OptionsPopup;
import app.net.StringUtils2;
import app.net.ToastUtils;

public class EditPersonalInfoActivity extends BaseActivity<EditPersonalInfoPresenter, ActivityEditPersonalBinding> implements EditPersonalInfoView {
    /**
     * These request codes let onActivityResult tell the ID and signature editor results apart from
     * each other and from the image picker's CHOOSE_REQUEST.
     */
    private static final int REQUEST_ID = 1002;
    private static final int REQUEST_SIGN = 1003;
    /**
     * Set to true after a confirmed nickname, sex, avatar, ID or signature change, and never reset
     * to false. It is returned as the isUpdateInfo extra.
     */
    private boolean isInfoUpdated = false;

    private void onBackClicked(Object unit) throws Exception {
        finishWithResult();
    }

    private void onIdClicked(Object unit) throws Exception {
        clickId(this.binding.llUpdateId);
    }

    private void onNicknameClicked(Object unit) throws Exception {
        onNicknameUpdated(this.presenter.getNickname());
    }

    private void onSexClicked(Object unit) throws Exception {
        showSexDialog();
    }

    private void onSignClicked(Object unit) throws Exception {
        openSignEditor(this.binding.llSign);
    }

    private void onAvatarClicked(Object unit) throws Exception {
        EmojiNavigator.navigate(this);
    }

    private void validateNickname(String input) {
        // Checks run in order: blank input first, then length under two. For example, "A" (length
        // 1) shows nickname_limit, while "Al" reaches updateNickname.
        if (StringUtils2.isBlank(input)) {
            ToastUtils.showToast(getFormattedString(R.string.username_can_not_be_blank));
        } else if (input.length() < 2) {
            ToastUtils.showToast(getFormattedString(R.string.nickname_limit));
        } else {
            updateNickname(input);
        }
    }

    /**
     * Indexes follow the order of the list built in showSexDialog, so reordering that list changes
     * which code is sent. Any index outside 0..2 only dismisses the popup.
     */
    private void onSexSelected(OptionsPopup popup, OptionsPopup parent, View adapter, int index) {
        popup.dismiss();
        // options are secret, male, female; sex codes are 2, 1, 0
        if (index == 0) {
            this.presenter.updateSex(2);
        } else if (index == 1) {
            this.presenter.updateSex(1);
        } else if (index == 2) {
            this.presenter.updateSex(0);
        }
    }

    public void onIdRowClicked(Object obj) {
        clickId(this.binding.llUpdateId);
    }

    public void onNicknameRowClicked(Object obj) {
        onNicknameUpdated(this.presenter.getNickname());
    }

    public void onAvatarRowClicked(Object obj) {
        EmojiNavigator.navigate(this);
    }

    @Override
    @NonNull
    public EditPersonalInfoPresenter createPresenter() {
        return new EditPersonalInfoPresenter();
    }

    @Override
    public int getCenterTitleRes() {
        return R.string.edit_information;
    }

    public void clickId(View view) {
        // The ID can be changed only while the user bean's update count is 0. Any positive count
        // shows id_update_hint instead of opening the editor.
        if (LiteApplication.getInstance().getUserInfoBean().getUpdateNum() > 0) {
            ToastUtils.showToast(getFormattedString(R.string.id_update_hint));
        } else {
            openIdEditor();
        }
    }

    @Override
    public void onAvatarUploadFailed(String err) {
        hideLoading();
        setLoadingMessage(getFormattedString(R.string.failed_to_upload_avatar));
    }

    @Override
    public void openIdEditor() {
        Intent intent = new Intent(this, ShellUpdateIdA.class);
        intent.putExtra("userId", this.presenter.getDisplayName());
        startActivityForResult(intent, REQUEST_ID);
    }

    @Override
    public void onSexUpdated(int sex) {
        this.isInfoUpdated = true;
        // The int code becomes a string for showSex; for example, 2 becomes "2", which showSex
        // renders as secret.
        showSex(sex + "");
    }

    @Override
    public void initListeners() {
        bindClick(this.backView, o -> finishWithResult());
        bindClick(this.binding.llUpdateId, new IdRowClickListener(this));
        bindClick(this.binding.llClickNickname, new NicknameRowClickListener(this));
        bindClick(this.binding.llSex, o -> showSexDialog());
        bindClick(this.binding.llSign, o -> openSignEditor(this.binding.llSign));
        bindClick(this.binding.llUpdateAvatar, new AvatarRowClickListener(this));
    }

    @Override
    public void initViews() {
        // Registered here and unregistered in release, so synchronizationMyInfo receives events
        // only between those two calls.
        EventBus.getDefault().register(this);
        this.binding.textview7.setText(getFormattedString(R.string.head_portrait));
        this.binding.textview8.setText(getFormattedString(R.string.pet_name));
        this.binding.textview9.setText(getFormattedString(R.string.id));
        this.binding.textview10.setText(getFormattedString(R.string.sex));
        this.binding.textview11.setText(getFormattedString(R.string.sign_one_s_name));
        showAvatar(LiteApplication.getInstance().getUserInfoBean().getUserAvatarFileName());
        showNickname(this.presenter.getNickname());
        showId(this.presenter.getDisplayName());
        showSex(this.presenter.getSex());
        showSign(this.presenter.getStatus());
    }

    @Override
    public void onActivityResult(@Nullable int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The image-picker result goes straight to the presenter. Other codes are ignored.
        if (requestCode != PictureConfig.CHOOSE_REQUEST) {
            if (requestCode != REQUEST_ID) {
                // A signature result counts only when data is present and carries isUpdateSign
                // true. Cancelling, or a missing extra, changes nothing.
                if (requestCode == REQUEST_SIGN && data != null && data.getBooleanExtra("isUpdateSign", false)) {
                    this.isInfoUpdated = true;
                    showSign(this.presenter.getStatus());
                    return;
                }
                return;
            }
            // The ID editor reports success with isUpdateInfo. On success the row is redrawn from
            // the presenter and the presenter's refreshUserInfo is called.
            if (data != null && data.getBooleanExtra("isUpdateInfo", false)) {
                this.isInfoUpdated = true;
                showId(this.presenter.getDisplayName());
                this.presenter.refreshUserInfo();
                return;
            }
            return;
        }
        // Reached only for CHOOSE_REQUEST, and data goes to the presenter without a null check.
        this.presenter.uploadAvatar(data);
    }

    @Override
    public void onBackPressed() {
        // Routed through finishWithResult instead of the default back handling, so the update flag
        // reaches the caller.
        finishWithResult();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_edit_personal;
    }

    @Override
    public void release() {
        super.release();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Runs on the main thread because every branch touches views. Type 0 redraws the nickname, 1
     * the avatar, 2 the ID, 3 sex and 4 the signature; other types are ignored. These redraws do
     * not set isInfoUpdated.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void synchronizationMyInfo(SynchronizationEvent event) {
        int type = event.getType();
        if (type != 0) {
            if (type != 1) {
                if (type != 2) {
                    if (type != 3) {
                        if (type == 4) {
                            showSign(this.presenter.getStatus());
                            return;
                        }
                        return;
                    }
                    showSex(this.presenter.getSex());
                    return;
                }
                showId(this.presenter.getDisplayName());
                return;
            }
            showAvatar(LiteApplication.getInstance().getUserInfoBean().getUserAvatarFileName());
            return;
        }
        showNickname(this.presenter.getNickname());
    }

    @Override
    public void onNicknameChanged(String nickname) {
        this.isInfoUpdated = true;
        showNickname(nickname);
    }

    public void onNicknameUpdated(String nickname) {
        showNicknameDialog(nickname);
    }

    @Override
    public void onAvatarUpdated(String avatarFile) {
        hideLoading();
        this.isInfoUpdated = true;
        // Writes the new file name into the shared user bean, then passes that same bean back to
        // setUserInfoBean, so the setter sees the new name before the row reloads.
        LiteApplication.getInstance().getUserInfoBean().setUserAvatarFileName(avatarFile);
        LiteApplication.getInstance().setUserInfoBean(LiteApplication.getInstance().getUserInfoBean());
        showAvatar(avatarFile);
    }

    private void showAvatar(String avatarFileName) {
        // Stores the file name per user uid in AvatarDefaults on every display, including the
        // first one from initViews. It then loads the URL the presenter builds from that name into
        // rivImage.
        AvatarDefaults.getInstance().saveAvatarFileName(BaseApplication.getInstance().getUserInfoBean().getUser_uid(), avatarFileName);
        ImageLoader.loadImage(this, this.presenter.resolveAvatarUrl(avatarFileName), this.binding.rivImage);
    }

    private void showId(String userId) {
        this.binding.tvId.setText(userId);
    }

    private void showNickname(String nickname) {
        this.binding.tvNickName.setText(nickname);
    }

    private void showSex(String sex) {
        char c;
        // Switches on the string's hash code, where 48 and 49 are the hash codes of "0" and "1";
        // equals guards against other strings sharing a hash. c ends as 0 for "1", 1 for "0" and
        // 65535 otherwise.
        switch (sex.hashCode()) {
            case 48:
                if (sex.equals("0")) {
                    c = 1;
                    break;
                }
                c = 65535;
                break;
            case 49:
                if (sex.equals("1")) {
                    c = 0;
                    break;
                }
                c = 65535;
                break;
            default:
                c = 65535;
                break;
        }
        // So "1" shows male, "0" shows female, and anything else, such as "2" from the secret
        // option, shows secret.
        if (c == 0) {
            this.binding.tvSex.setText(getFormattedString(R.string.male));
        } else if (c != 1) {
            this.binding.tvSex.setText(getFormattedString(R.string.secret));
        } else {
            this.binding.tvSex.setText(getFormattedString(R.string.female));
        }
    }

    private void showSign(String sign) {
        this.binding.tvSign.setText(sign);
    }

    private void showNicknameDialog(final String nickname) {
        // Opens with the current nickname filled in. Confirmed text goes to validateNickname, not
        // straight to the presenter.
        InputDialog input = new InputDialog(this, getFormattedString(R.string.change_username), nickname, 16);
        input.setOnConfirmListener(this:: validateNickname);
        input.show();
    }

    private void showSexDialog() {
        ArrayList<String> options = new ArrayList<>();
        // onSexSelected's index-to-code mapping assumes this order: secret, male, female.
        options.add(getFormattedString(R.string.secret));
        options.add(getFormattedString(R.string.male));
        options.add(getFormattedString(R.string.female));
        final OptionsPopup popup = new OptionsPopup(this, options, true, new OptionsPopup.ItemBinder() {
            @Override
            public void bindItem(TextView tvItem, int position) {
                // The male and female rows get their own text colors; the secret row keeps
                // whatever color the popup gives it.
                if (position == 1) {
                    tvItem.setTextColor(EditPersonalInfoActivity.this.getResources().getColor(R.color.colorPrimary));
                } else if (position == 2) {
                    tvItem.setTextColor(EditPersonalInfoActivity.this.getResources().getColor(R.color.color_FF5A50));
                }
            }
        });
        popup.setOnOptionClickListener((selected, view, position) -> onSexSelected(popup, selected, view, position));
        popup.show();
    }

    private void updateNickname(String nickName) {
        this.presenter.updateNickname(nickName);
    }

    private void openSignEditor(View view) {
        Intent intent = new Intent(this, ShellUpdateSignatureA.class);
        // Passes the current signature under the "sign" key; the editor's result returns under
        // REQUEST_SIGN.
        intent.putExtra("sign", this.presenter.getStatus());
        startActivityForResult(intent, REQUEST_SIGN);
    }

    private void finishWithResult() {
        Intent data = new Intent();
        // Uses the same isUpdateInfo key that onActivityResult reads from the ID editor's result.
        data.putExtra("isUpdateInfo", this.isInfoUpdated);
        // The result is OK even when nothing changed, so callers must check the flag.
        setResult(RESULT_OK, data);
        finish();
    }
}

/*
 * Builds the signed-in user's profile screen and routes its taps to other screens. initData fills
 * the labels, draws avatar, gender, account, nickname and signature through refreshUserInfo, and
 * registers for SynchronizationEvent; release undoes the registration. The avatar and edit-info
 * screens start with REQUEST_AVATAR and the signature editor with REQUEST_SIGNATURE, and
 * onActivityResult redraws the matching fields when they return. Each SynchronizationEvent type
 * code redraws a single field. The scan button checks a camera permission first, and
 * onPermissionResult either opens the scanner or offers a dialog leading to app settings.
 */
package com.valdelor.lite.view.personal_info;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.valdelor.lite.R;
import com.valdelor.lite.app.LiteApplication;
import com.valdelor.lite.databinding.FragmentMeBinding;
import com.valdelor.lite.model.bus_event.SynchronizationEvent;
import com.valdelor.lite.presenter.MePresenter;
import com.valdelor.lite.shell.ShellAccountSafeA;
import com.valdelor.lite.shell.ShellEditPersonalInfoA;
import com.valdelor.lite.shell.ShellImageBrowseA;
import com.valdelor.lite.shell.ShellMyWalletA;
import com.valdelor.lite.shell.ShellSetPayPasswordA;
import com.valdelor.lite.shell.ShellSettingA;
import com.valdelor.lite.shell.ShellUpdateSignatureA;
import com.valdelor.module_base.base_view.BaseFragment;
import com.gyf.immersionbar.ImmersionBar;

import java.io.File;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.net.AppConfig;
import app.net.AvatarManager;
import app.net.ConfirmDialog;
import app.net.DialogFactory;
import org.greenrobot.eventbus.EventBus;
import app.net.EmojiNavigator;
import app.net.FileShareHelper;
import app.net.ImageLoader;
import app.net.ActionSheetDialog;
import app.net.MeView;
import app.net.RouterInitializer;
import app.net.ThemeUtils;
import app.net.ToastUtils;
import app.net.WalletCardClickListener;
import app.net.WalletClickListener;
import app.net.QrCodeClickListener;

/**
 * 个人信息
 */
public class MeFragment extends BaseFragment<MePresenter, FragmentMeBinding> implements MeView {

    /**
     * Shared by the edit-info screen and the avatar browser. Both results are handled alike,
     * refreshing all user fields when isUpdateInfo is true.
     */
    private static final int REQUEST_AVATAR = 1001;
    private static final int REQUEST_SIGNATURE = 1003;

    public void setLoadingVisible(boolean visible) {
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_me;
    }

    @Override
    public void initData() {
        binding.settingText.setText(getFormattedString(R.string.set_up));
        binding.mySignText.setText(getFormattedString(R.string.signature));
        binding.walletText.setText(getFormattedString(R.string.my_wallet));
        binding.setUpText.setText(getFormattedString(R.string.micro_wallet));
        binding.accountAndSecurityText.setText(getFormattedString(R.string.account_and_security));
        binding.editInfoText.setText(getFormattedString(R.string.modify_information));
        binding.clickErCodeText.setText(getFormattedString(R.string.my_qr_code));
        refreshUserInfo();

        // Paired with the unregister in release. greenrobot EventBus throws if the same subscriber
        // registers twice, so initData must not run again without release in between.
        EventBus.getDefault().register(this);
        setLoadingVisible(presenter.shouldShowBind());
        // The dot follows presenter.shouldShowBind, evaluated once here, so a later change needs
        // another showRedDot call.
        showRedDot(presenter.shouldShowBind());
    }

    @Override
    public void initView() {

        setDebouncedClickListener(binding.walletLayout, new WalletClickListener(this));
        setDebouncedClickListener(binding.weiPayLayout, new WalletCardClickListener(this));
        setDebouncedClickListener(binding.settingLayout, $ -> openSettings());
        setDebouncedClickListener(binding.avatarImage, $ -> openAvatarBrowser());
        setDebouncedClickListener(binding.signLayout, $ -> openSignatureEditor($));
        setDebouncedClickListener(binding.accountAndSecurityLayout, $ -> openAccountSafety($));
        setDebouncedClickListener(binding.editInfoLayout, this::onEditInfoClick);
        binding.clickErCodeLayout.setOnClickListener(new QrCodeClickListener(this));
        binding.cdImage.setOnClickListener(this::onCameraPermissionClick);
    }

    @Override
    public @NonNull MePresenter createPresenter() {
        return new MePresenter();
    }

    /**
     * Redraws every profile field from presenter data. It runs on first load and whenever a
     * REQUEST_AVATAR screen returns with isUpdateInfo.
     */
    private void refreshUserInfo() {
        loadAvatar();
        showGender(MePresenter.getUserSex());
        showAccountNumber(presenter.getDisplayName());
        showNickname(presenter.getNickname());


        showSignature(MePresenter.getWhatsUp());

    }

    public void showRedDot(boolean show) {
        // The global flag overrides show. The binding check lets callers use this method before
        // the view exists or after it is torn down.
        if (AppConfig.redDotHidden) return;
        if (binding != null && binding.redAccountIcon != null) {
            if (show) {
                binding.redAccountIcon.setVisibility(View.VISIBLE);
            } else {
                binding.redAccountIcon.setVisibility(View.GONE);
            }
        }
    }

    private void onEditInfoClick(Object arg) throws Exception {
        openEditInfo();
    }

    private void onSettingsClick(Object arg) throws Exception {
        openSettings();
    }

    private void onAvatarClick(Object arg) throws Exception {
        openAvatarBrowser();
    }

    private void onQrCodeClick(Object arg) throws Exception {
        openQrCode();
    }

    public void onEditInfoEvent(Object event) {
        openEditInfo();
    }

    public void openEditInfo() {
        Intent intent = new Intent(getActivity(), ShellEditPersonalInfoA.class);
        startActivityForResult(intent, REQUEST_AVATAR);
    }

    // ==================== 事件监听方法 ====================

    public void onQrCodeEvent(Object event) {
        openQrCode();
    }

    public void openQrCode() {
        presenter.shareQrCode(getActivity());
    }

    private void onWalletCardClick(View view) {
        openWallet(false);
    }

    @Override
    public void openWallet(boolean isSetPayVisible) {
        // Any isPayPassword value other than 1, such as 0, sends the user to set a pay password
        // first; only 1 opens the wallet.
        if (LiteApplication.getInstance().getUserInfoBean().getIsPayPassword() != 1) {
            Intent intent = new Intent(getContext(), ShellSetPayPasswordA.class);
            startActivity(intent);
        } else {
            Intent intent = new Intent(getActivity(), ShellMyWalletA.class);
            startActivity(intent);
        }

    }

    public void onWalletClick(View view) {
        openWallet(false);
    }

    // ==================== 相机权限处理 ====================

    private void onCameraPermissionClick(View view) {
        // The same permission code 4 is used for the check and for the request. When the
        // permission is missing, this click only makes the request and does not open the scanner.
        if (RouterInitializer.hasPermission(4)) {
            // 已有权限，直接打开扫码
            RouterInitializer.openScanner(getContext());
        } else {
            // 没有权限，请求权限
            RouterInitializer.requestPermission(4, getContext());
        }
    }

    @Override
    public void onPermissionResult(boolean granted) {
        // On grant, the flag is recorded through setCameraPermissionGranted before the scanner
        // opens. On denial, no new request is made and the dialog offers the app settings instead.
        if (granted) {
            // 权限获取成功，标记并打开扫码
            RouterInitializer.setCameraPermissionGranted(true);
            RouterInitializer.openScanner(getContext());
        } else {
            // 权限被拒绝，弹出确认框引导去设置
            showPermissionDeniedDialog();
        }
    }

    /**
     * 显示权限被拒绝的确认弹窗
     */
    private void showPermissionDeniedDialog() {
        ConfirmDialog.ConfirmDialogBuilder builder = DialogFactory.createConfirmDialogBuilder(getContext());
        ActionSheetDialog dialog = new ActionSheetDialog(getContext(), builder);
        // Both buttons dismiss the dialog, and only confirm goes on to the system app settings.
        dialog.setOnDialogListener(new ConfirmDialog.ConfirmDialogListener() {
            @Override
            public void onConfirm() {
                dialog.dismiss();
                RouterInitializer.openAppSettings(getContext());
            }

            @Override
            public void onCancel() {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    private void openAvatarBrowser() {
        Intent intent = new Intent(getActivity(), ShellImageBrowseA.class);
        // Type 1 makes ImageBrowseActivity show the own avatar with the change button. In that
        // mode it reloads from MePresenter.getAvatarPath itself and does not read the "image"
        // extra.
        intent.putExtra("type", 1);
        intent.putExtra("image", MePresenter.getAvatarPath());
        startActivityForResult(intent, REQUEST_AVATAR);
    }

    public void launchPhotoPicker() {
        EmojiNavigator.openPhotoPickerForFragment(this);
    }

    @Override
    public void showBackground(String avatarUrl) {
        // default_bg serves as both the placeholder and the error image, and the URL is first
        // passed through AvatarManager.getAvatarUrl.
        ImageLoader.loadImage(getContext(), AvatarManager.getInstance().getAvatarUrl(avatarUrl), R.drawable.default_bg, R.drawable.default_bg, binding.personalBgIcon);
    }

    /**
     * 打开设置页面
     */
    private void openSettings() {
        startActivity(new Intent(getActivity(), ShellSettingA.class));
    }

    private void openAccountSafety(Object event) throws Exception {
        startActivity(new Intent(getActivity(), ShellAccountSafeA.class));
    }

    private void openSignatureEditor(Object event) throws Exception {
        Intent intent = new Intent(getActivity(), ShellUpdateSignatureA.class);
        // The current signature is passed in as "sign". On return, onActivityResult redraws the
        // signature from MePresenter whatever the result code.
        intent.putExtra("sign", MePresenter.getWhatsUp());
        startActivityForResult(intent, REQUEST_SIGNATURE);
    }

    @Override
    public void release() {
        super.release();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onSaveSuccess(String filePath) {
        ToastUtils.showToast(getFormattedString(R.string.saved_successfully));
        // With a null callback, the file is handed to the media scanner without waiting for the
        // scan to finish.
        FileShareHelper.scanFile(getContext(), new File(filePath), null);
    }

    @Override
    public void onError(String errorMessage, Throwable error) {
        ToastUtils.showToast(getFormattedString(R.string.save_failed));
    }

    @Override
    public void onActivityResult(@Nullable int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // The literal code 1000 goes to presenter.handlePictureResult. For REQUEST_AVATAR, null
        // data skips the refresh, as when a screen closes without setting a result.
        // ImageBrowseActivity always sets isUpdateInfo true, so returning from it always
        // refreshes. REQUEST_SIGNATURE redraws regardless of resultCode.
        switch (requestCode) {
            case 1000:
                presenter.handlePictureResult(data);
                break;
            case REQUEST_AVATAR:
                if ( data != null) {
                    if (data.getBooleanExtra("isUpdateInfo", false))
                        refreshUserInfo();
                }
                break;
            case REQUEST_SIGNATURE:
                // 刷新签名显示
                showSignature(MePresenter.getWhatsUp());
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onLoadFailed() {
        super.onLoadFailed();
        // Reapplies the immersive status bar after a failed load, with dark status-bar text in
        // light mode and light text in dark mode.
        ImmersionBar.with(this)
                .statusBarDarkFont(!ThemeUtils.isDarkMode(getActivity()))
                .init();
    }

    /**
     * Delivered on the main thread, so views can be set directly. Type codes are 0 for account, 1
     * for avatar, 2 for nickname, 3 for gender and 4 for signature; any other type is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void synchronizationMyInfo(SynchronizationEvent event) {
        switch (event.getType()) {
            case 1:
                loadAvatar();
                break;
            case 2:
                showNickname(presenter.getNickname());
                break;
            case 0:
                showAccountNumber(presenter.getDisplayName());
                break;
            case 3:
                showGender(MePresenter.getUserSex());
                break;
            case 4:
                showSignature(MePresenter.getWhatsUp());
                break;
        }
    }

    /**
     * Used both by the full refresh and by type 1 sync events, reading the path fresh from
     * MePresenter each time.
     */
    private void loadAvatar() {
        ImageLoader.loadImage(getContext(), MePresenter.getAvatarPath(), binding.avatarImage);

    }

    private void showAccountNumber(String accountNumber) {
        binding.idText.setText(accountNumber);
    }

    private void showNickname(String nickname) {
        binding.nickNameText.setText(nickname);
    }

    /**
     * Gender code "1" shows the male icon and "0" the female icon, while "2" or an empty value
     * hides it. Any other value leaves the icon as it was.
     */
    private void showGender(String gender) {
        if (TextUtils.isEmpty(gender)) {
            binding.sexIcon.setVisibility(View.GONE);
        } else {
            if (gender.equals("1")) {
                binding.sexIcon.setVisibility(View.VISIBLE);
                binding.sexIcon.setImageResource(R.drawable.male_ico_new);
            } else if (gender.equals("0")) {
                binding.sexIcon.setVisibility(View.VISIBLE);
                binding.sexIcon.setImageResource(R.drawable.female_icon_new);
            } else if(gender.equals("2")){
                binding.sexIcon.setVisibility(View.GONE);
            }
        }
    }

    private void showSignature(String signature) {
        // An empty or null signature shows the prompt to set one, so the row is never blank.
        if (TextUtils.isEmpty(signature)) {
            binding.signatureText.setText(getFormattedString(R.string.come_and_set_a_personalized_signature));
        } else {
            binding.signatureText.setText(signature);
        }
    }

}

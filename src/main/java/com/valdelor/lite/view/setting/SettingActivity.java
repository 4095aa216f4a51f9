/*
 * Runs the settings screen. It wires the notification switches, the browser-kernel switch, cache
 * clearing, update checks, sign-out and navigation rows to the presenter and to helper handlers.
 * initViews fills the labels, asks the presenter for the cache size, restores the switch states
 * and sets the alert badge, while initListeners binds the rows and switches. Each notification
 * switch writes its value into the cached user info and into the "setting" preference store, under
 * a key made of a fixed prefix plus the user uid. loadSwitchStates reads those same keys back,
 * with true as the default.
 */
package com.valdelor.lite.view.setting;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;

import com.valdelor.lite.R;
import com.valdelor.lite.app.LiteApplication;
import com.valdelor.lite.custom_view.SwitchButton;
import com.valdelor.lite.databinding.ActivitySettingBinding;
import com.valdelor.lite.presenter.SettingPresenter;
import com.valdelor.lite.shell.ShellAboutUsA;
import com.valdelor.lite.shell.ShellAccountSafeA;
import com.valdelor.lite.shell.ShellGuideA;
import com.valdelor.lite.shell.ShellMainA;
import com.example.login.shell.ShellLoginA;
import com.valdelor.module_base.app.BaseApplication;
import com.valdelor.module_base.base_view.BaseActivity;
import com.valdelor.module_base.model.bean.database_table.UserInfoBean;
import com.tencent.smtt.sdk.QbSdk;

import com.blankj.utilcode.util.ActivityUtils;
import app.net.AppConfig;
import app.net.ConfirmDialog4;
import app.net.DialogFactory;
import app.net.FrontEndLogClickHandler;
import app.net.LoginCache;
import app.net.AppLogger2;
import app.net.SettingView;
import app.net.SignOutClickHandler;
import app.net.SpHelper;
import app.net.StringResourceEncryptor;
import app.net.StringUtils3;
import app.net.ToastUtils;
import app.net.ViewClickHandler;
import app.net.X5Checker;

/**
 * The binding and presenter fields used throughout come from BaseActivity. The presenter is the
 * one built by createPresenter.
 */
public class SettingActivity extends BaseActivity<SettingPresenter, ActivitySettingBinding> implements SettingView {

    /**
     * Records the choice through X5Checker before anything else, so the flag is set however the
     * dialog is answered. Enabling loads the kernel and shows a loading indicator first. Both
     * branches end in the same warning dialog that cannot be cancelled.
     */
    private void onX5KernelToggled(SwitchButton button, boolean isChecked) {
        X5Checker.setEnabled(isChecked);
        if (isChecked) {
            showLoading("需要较长时间...");
            // The switch callback returns at once. The dialog only appears from
            // onViewInitFinished, once the SDK reports its load result.
            QbSdk.initX5Environment(this,new QbSdk.PreInitCallback() {
                @Override
                public void onCoreInitFinished() {
                }

                @Override
                public void onViewInitFinished(boolean b) {
                    // hideLoading runs before the finishing check, so the indicator is cleared in
                    // every case. The result flag b is only logged, and the toast and dialog below
                    // follow for either value.
                    hideLoading();
                    AppLogger2.logInfo( "初始化x5内核结果：" + b);
                    ToastUtils.showToast(getFormattedString(R.string.initialization_x_5_kernel_completed));
                    // The dialog is built inside the callback from SettingActivity.this, so it is
                    // shown only while the activity is still alive when the kernel load finishes.
                    if (isFinishing() || isDestroyed()) {
                        return;
                    }
                    ConfirmDialog4.DialogParams dialogParams = DialogFactory.createParams(SettingActivity.this, "警告", "切换浏览器内核需重新启动应用，点击确定后，请手动重启应用！");
                    ConfirmDialog4 dialog = new ConfirmDialog4(SettingActivity.this, dialogParams);
                    // Both cancel paths are turned off, so the dialog can only be left through its
                    // buttons.
                    dialog.setCancelable(false);
                    dialog.setCanceledOnTouchOutside(false);
                    dialog.setOnButtonClickListener(new ConfirmDialog4.DialogButtonListener() {
                        @Override
                        public void onCancel(View view) {
                            // 点击取消仍然关闭
                            ActivityUtils.finishAllActivities();
                            // Finishing every activity and then calling System.exit ends the
                            // process, so the app has to be started again, as the dialog text
                            // asks.
                            System.exit(0);
                        }

                        @Override
                        public void onConfirm(View view) {

                        }
                    });
                    dialog.show();
                }
            });
        } else {
            // Disabling needs no kernel load, so the same restart warning is shown right away.
            ConfirmDialog4.DialogParams dialogParams = DialogFactory.createParams(SettingActivity.this, "警告", "切换浏览器内核需重新启动应用，点击确定后，请手动重启应用！");
            ConfirmDialog4 dialog = new ConfirmDialog4(SettingActivity.this, dialogParams);
            dialog.setCancelable(false);
            dialog.setCanceledOnTouchOutside(false);
            dialog.setOnButtonClickListener(new ConfirmDialog4.DialogButtonListener() {
                @Override
                public void onCancel(View view) {
                    // 点击取消仍然关闭
                    ActivityUtils.finishAllActivities();
                    System.exit(0);
                }

                @Override
                public void onConfirm(View view) {

                }
            });
            dialog.show();
        }
    }

    /**
     * 清除缓存成功后刷新界面
     */
    @Override
    public void onCacheCleared() {
        ToastUtils.showToast(StringResourceEncryptor.getString(BaseApplication.getInstance(), R.string.cleared_successfully));
        // The label is set to a fixed zero string instead of being measured again through
        // refreshCacheSize.
        binding.cacheSizeText.setText("0.0B");
    }

    /**
     * Open account security page
     *
     * @param v param v
     */
    private void openAccountSafe(Object v) throws Exception {
        // Bound to safeLayout in initListeners.
        startActivity(new Intent(this, ShellAccountSafeA.class));
    }

    /**
     * Click to check for updated data
     * @param view  view
     */
    public void checkForUpdateClick(Object view) {
        presenter.checkVersion(this);
    }

    /**
     * click to return to home
     * @param view view
     */
    public void goToMainClick(Object view) {
        SettingPresenter.openPage(this, ShellMainA.class);
    }

    /**
     * Exit the current account
     * @param view view
     */
    public void signOutClick(Object view) {
        // Shows a loading indicator with empty text, then passes the login screen class to the
        // presenter's static logout.
        showLoading("");
        SettingPresenter.logout(this, ShellLoginA.class);
    }

    @NonNull
    @Override
    public SettingPresenter createPresenter() {
        return new SettingPresenter();
    }

    public void setAlertVisible(boolean visible) {
        // AppConfig.hideTip takes priority over the argument: when it is set, the badge is left as
        // the layout defines it. The null checks let this run before the binding exists.
        if (AppConfig.hideTip) {
            return;
        }
        if (binding != null && binding.redIcon != null) {
            if (visible) {
                binding.redIcon.setVisibility(View.VISIBLE);
            } else {
                binding.redIcon.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public int getCenterTitleRes() {
        return R.string.set_up;
    }

    @Override
    public void showCacheSize(String sizeNum) {
        // Shows the presenter's string exactly as given, with no formatting here.
        binding.cacheSizeText.setText(sizeNum);
    }

    @Override
    public void initListeners() {
        bindClick(binding.safeLayout, this::openAccountSafe);

        binding.msgNotificationSwitch.setOnCheckedChangeListener(new SwitchButton.SwitchCheckedListener() {
            @Override
            public void onCheckedChanged(SwitchButton switchButton, boolean isCheck) {
                // Loads the user record from LoginCache by the application user's uid and sets one
                // flag as "1" or "0". It then makes that record the application's current user and
                // stores the boolean under the prefix plus uid. For example, uid 42 gives the key
                // "isNotification42", which loadSwitchStates reads.
                UserInfoBean userInfoBean = LoginCache.getInstance().getUserInfo(BaseApplication.getInstance().getUserInfoBean().getUser_uid());
                userInfoBean.setIs_new_message_notice(isCheck ? "1" : "0");
                LiteApplication.getInstance().setUserInfoBean(userInfoBean);
                SpHelper.getInstance("setting").putBoolean(StringUtils3.newBuilder("isNotification").append(userInfoBean.getUser_uid()).toString(), isCheck);
            }
        });
        binding.soundSwitch.setOnCheckedChangeListener(new SwitchButton.SwitchCheckedListener() {
            @Override
            public void onCheckedChanged(SwitchButton switchButton, boolean isCheck) {
                // Same steps as the notification switch, using the voice flag and the
                // "isVoiceNotice" prefix.
                UserInfoBean userInfoBean = LoginCache.getInstance().getUserInfo(BaseApplication.getInstance().getUserInfoBean().getUser_uid());
                userInfoBean.setIs_voice_notice(isCheck ? "1" : "0");
                LiteApplication.getInstance().setUserInfoBean(userInfoBean);
                SpHelper.getInstance("setting").putBoolean(StringUtils3.newBuilder("isVoiceNotice").append(userInfoBean.getUser_uid()).toString(), isCheck);
            }
        });
        binding.shockSwitch.setOnCheckedChangeListener(new SwitchButton.SwitchCheckedListener() {
            @Override
            public void onCheckedChanged(SwitchButton switchButton, boolean isCheck) {
                // Same steps again, using the shake flag and the "isShockNotice" prefix.
                UserInfoBean userInfoBean = LoginCache.getInstance().getUserInfo(BaseApplication.getInstance().getUserInfoBean().getUser_uid());
                userInfoBean.setIs_shake_notice(isCheck ? "1" : "0");
                LiteApplication.getInstance().setUserInfoBean(userInfoBean);
                SpHelper.getInstance("setting").putBoolean(StringUtils3.newBuilder("isShockNotice").append(userInfoBean.getUser_uid()).toString(), isCheck);
            }
        });
        bindClick(binding.aboutLayout, this::openAboutUs);
        // The experience row and the top divider stay hidden in both branches. Only the update row
        // and the bottom divider depend on hideUpdateItems.
        if (AppConfig.hideUpdateItems) {
            binding.ultimateExperienceLayout.setVisibility(View.GONE);
            binding.dividerTop.setVisibility(View.GONE);
            binding.updateLayout.setVisibility(View.GONE);
            binding.dividerBottom.setVisibility(View.GONE);
        } else {
            binding.dividerTop.setVisibility(View.GONE);
            binding.ultimateExperienceLayout.setVisibility(View.GONE);
            binding.updateLayout.setVisibility(View.VISIBLE);
            binding.dividerBottom.setVisibility(View.VISIBLE);
        }
        bindClick(binding.ultimateExperienceLayout, this::openGuide);
        bindClick(binding.updateLayout, new ViewClickHandler(this));
        // The lambda adapts the no-argument showClearCacheDialog to the click handler's parameter.
        bindClick(binding.clearCacheLayout, v -> showClearCacheDialog());
        bindClick(binding.signOutButton, new SignOutClickHandler(this));
        bindClick(binding.bugLayout, new FrontEndLogClickHandler(this));
        binding.x5Switch.setOnCheckedChangeListener((buttonView, isChecked) -> {
            onX5KernelToggled(buttonView, isChecked);
        });
    }

    @Override
    public void initViews() {
        // Every label is set from string resources at runtime rather than from the layout.
        binding.label2.setText(getFormattedString(R.string.account_and_security));
        binding.label3.setText(getFormattedString(R.string.new_message_notification));
        binding.label4.setText(getFormattedString(R.string.sound));
        binding.label5.setText(getFormattedString(R.string.shake));
        binding.label6.setText(getFormattedString(R.string.about_us));
        binding.label7.setText(getFormattedString(R.string.ultimate_experience));
        binding.label8.setText(getFormattedString(R.string.check_for_updates));
        binding.label9.setText(getFormattedString(R.string.clear_cache));
        binding.label10.setText(getFormattedString(R.string.error_log));
        binding.signOutButton.setText(getFormattedString(R.string.sign_out));
        // The version code from LiteApplication fills the placeholder in the current-version
        // string.
        binding.versionText.setText(getFormattedString(R.string.current_version_v, LiteApplication.getInstance().getAppVersionCode()));
        binding.openX5Text.setText(getFormattedString(R.string.whether_to_open_x_5_to_browse_the_web));
        presenter.refreshCacheSize(this);

        // Restores the three notification switches and the kernel switch before the badge and
        // log-row checks.
        loadSwitchStates();

        // Control message tip visible
        setAlertVisible(presenter.checkBindInfo());
        // 前端日志地址为空，隐藏前端日志
        if (TextUtils.isEmpty(LiteApplication.getInstance().getConfig().getFrondEndLogUrl())) {
            // The log row and its divider are hidden together so no stray divider is left.
            binding.bugLayout.setVisibility(View.GONE);
            binding.bugView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The badge is checked again on each return to the foreground, so a change made on another
        // screen shows up here.
        setAlertVisible(presenter.checkBindInfo());
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_setting;
    }

    private void loadSwitchStates() {
        // Default true means a user with no stored key sees all three switches on. The key here
        // uses the application user's uid directly, while the listeners take it from the
        // LoginCache record.
        UserInfoBean userInfoBean = BaseApplication.getInstance().getUserInfoBean();
        binding.msgNotificationSwitch.setChecked(SpHelper.getInstance("setting").getBoolean(StringUtils3.newBuilder("isNotification").append(userInfoBean.getUser_uid()).toString(), true));
        binding.shockSwitch.setChecked(SpHelper.getInstance("setting").getBoolean(StringUtils3.newBuilder("isShockNotice").append(userInfoBean.getUser_uid()).toString(), true));
        binding.soundSwitch.setChecked(SpHelper.getInstance("setting").getBoolean(StringUtils3.newBuilder("isVoiceNotice").append(userInfoBean.getUser_uid()).toString(), true));
        // X5Checker.isEnabled takes no user id, unlike the three keys above.
        boolean x5KernelEnabled = X5Checker.isEnabled();
        binding.x5Switch.setChecked(x5KernelEnabled);
    }

    private void openGuide(Object view) throws Exception {
        startActivity(new Intent(this, ShellGuideA.class));
    }

    private void openAboutUs(Object view) throws Exception {
        startActivity(new Intent(this, ShellAboutUsA.class));

    }

    private void checkForUpdate(Object view) throws Exception {
        presenter.checkVersion(this);
    }

    private void onClearCacheClick(Object view) throws Exception {
        showClearCacheDialog();
    }

    private void goToMain(Object view) throws Exception {
        SettingPresenter.openPage(this, ShellMainA.class);
    }

    private void signOut(Object view) throws Exception {
        showLoading("");
        SettingPresenter.logout(this, ShellLoginA.class);
    }

    /**
     * The listener captures the dialog so each button can dismiss it. Cancel only dismisses.
     */
    private void showClearCacheDialog() {
        final ConfirmDialog4.DialogParams dialogParams = DialogFactory.createClearCacheParams(this);
        ConfirmDialog4 dialog = new ConfirmDialog4(this, dialogParams);
        dialog.setOnButtonClickListener(new ConfirmDialog4.DialogButtonListener() {
            @Override
            public void onCancel(View view) {
                dialog.dismiss();
            }

            @Override
            public void onConfirm(View view) {
                // Data is cleared through the presenter before the dialog is dismissed.
                presenter.clearAppData(SettingActivity.this);
                dialog.dismiss();
            }
        });
        dialog.show();
    }

}

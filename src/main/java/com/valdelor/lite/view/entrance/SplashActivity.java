/*
 * Runs the launch screen. onCreate first routes the incoming intent: a launcher start or a "start"
 * deep link continues, and anything else finishes at once with a toast. initViews then shows the
 * splash image and runs a permission check chosen by Android version. Once permissions are in
 * place, loadConfiguration stores the device id and asks the presenter to check login. Two seconds
 * later a posted runnable reads the presenter's config and user flags and opens the main screen,
 * the card login screen or the regular login screen; splashShown records that this check has run
 * and is reported through isReadyToNavigate.
 */
package com.valdelor.lite.view.entrance;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkRequest;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.ActivityUtils;

import com.example.login.shell.ShellLoginA;
import com.valdelor.lite.R;
import com.valdelor.lite.databinding.ActivitySplashBinding;
import com.valdelor.lite.presenter.SplashPresenter;
import com.valdelor.lite.shell.ShellCardLoginA;
import com.valdelor.lite.shell.ShellMainA;
import com.valdelor.module_base.app.BaseApplication;
import com.valdelor.module_base.base_view.BaseActivity;

import java.util.List;

import app.net.AppConfig;
import app.net.DeviceUtils;
import com.bumptech.glide.Glide;
import app.net.NetworkStatusHelper;
import app.net.PermissionRequester;
import app.net.PermissionUtils;
import app.net.SplashView;
import app.net.SpHelper;
import app.net.ToastUtils;

public class SplashActivity extends BaseActivity<SplashPresenter, ActivitySplashBinding> implements SplashView {
    /**
     * Request code handed to PermissionRequester; onRequestPermissionsResult handles only results
     * that carry this value.
     */
    private static final int REQ_CODE_PERMS = 1;

    /**
     * Stays false until the delayed runnable in checkLoginAndNavigate has run at least once.
     */
    private boolean splashShown = false;

    @NonNull
    @Override
    public SplashPresenter createPresenter() {
        return new SplashPresenter();
    }

    @Override
    public void initView() {
        // Starts a login check straight away with the current device id; loadConfiguration later
        // calls checkLogin again after saving the id.
        String deviceId = DeviceUtils.getDeviceId(this);
        presenter.checkLogin(this, deviceId);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_splash;
    }

    @Override
    public void initListeners() {

    }

    @Override
    public void initViews() {
        Glide.with(this)
                .load(R.drawable.ic_splash)
                .into(binding.logo);
        // Loads the same drawable again, but only when the splash is enabled, after stretching the
        // image to fill the screen.
        loadSplashImage();

        // Every branch below, including both isAgree cases, calls requestPermissions, so neither
        // the login mode nor the saved agreement flag changes what happens here.
        if (AppConfig.isCardLogin) {
            requestPermissions();
        } else {
            if (SpHelper.getInstance().getBoolean("isAgree",false)){
                requestPermissions();
            }else {
                requestPermissions();
            }

        }
    }

    private void requestPermissions() {
        // There are three version bands. Up to API 23, phone state and storage are required and
        // the network is checked as well. API 24 to 28 requires the same three permissions but
        // goes straight to loadConfiguration. API 29 and later asks only for storage through the
        // system request, whose answer arrives in onRequestPermissionsResult.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.M) {
            // Android 6.0：权限校验（READ_PHONE_STATE、STORAGE）
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED &&
                    ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED &&
                    ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                // 权限已授予，继续网络检查
                checkNetworkAndLoad();
            } else {
                // 权限未授予，弹出权限请求
                PermissionUtils.requestPermissions(this, new PermissionUtils.PermissionCallback() {
                    @Override
                    public void onGranted(List<String> grantedPermissions) {
                        checkNetworkAndLoad();
                    }

                    @Override
                    public void onDenied(List<String> deniedPermissions) {
                        ToastUtils.showToast(getFormattedString(R.string.please_turn_on_phone_status_permissions));
                        // On denial in this band, the app settings screen and a permission dialog
                        // are both opened, and the flow stops there until the user acts.
                        PermissionUtils.openAppSettings(SplashActivity.this);
                        PermissionUtils.showPermissionDialog(SplashActivity.this);
                    }
                });
            }
        } else if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.P) {
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED &&
                    ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED &&
                    ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                loadConfiguration();
            } else {
                PermissionUtils.requestPermissions(this, new PermissionUtils.PermissionCallback() {
                    @Override
                    public void onGranted(List<String> grantedPermissions) {
                        loadConfiguration();
                    }

                    @Override
                    public void onDenied(List<String> deniedPermissions) {
                        ToastUtils.showToast(getFormattedString(R.string.please_turn_on_phone_status_permissions));
                        // 引导用户到设置中开启权限
                        PermissionUtils.showPermissionDialog(SplashActivity.this);
                        // 不强制跳转设置，等待用户返回处理
                    }
                });
            }
        }else {
            if (ContextCompat.checkSelfPermission(this,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED &&
                    ContextCompat.checkSelfPermission(this,
                            Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                loadConfiguration();
            } else  {
                String[] permission = {
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE
                };
                // No callback here: the outcome comes back through onRequestPermissionsResult with
                // REQ_CODE_PERMS.
                PermissionRequester.request(this, permission,REQ_CODE_PERMS);
            }
        }
    }

    /**
     * Reached only from the API 23 and below path.
     */
    private void checkNetworkAndLoad() {
        if (isNetworkAvailable()) {
            loadConfiguration();
        } else {
            ToastUtils.showToast(getFormattedString(R.string.please_open_permisson));
            // 引导用户到系统设置手动开启网络权限
            PermissionUtils.openAppSettings(SplashActivity.this);
        }
    }
    /**
     * With the splash enabled, the video container is hidden, and the logo container and the image
     * are set to match parent with center crop so the picture fills the screen. Otherwise the
     * inflated layout is left as it is.
     */
    private void loadSplashImage() {
        if (AppConfig.splashEnabled) {
            if (binding.flVideoView != null) {
                binding.flVideoView.setVisibility(View.GONE);
            }
            ViewGroup.LayoutParams layoutParams = binding.llLogo.getLayoutParams();
            layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
            binding.llLogo.setLayoutParams(layoutParams);

            // 设置图片居中裁剪显示
            binding.logo.setScaleType(ImageView.ScaleType.CENTER_CROP);
            ViewGroup.LayoutParams imageParams = binding.logo.getLayoutParams();
            imageParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
            imageParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
            binding.logo.setLayoutParams(imageParams);

            // 使用ic_splash资源加载图片
            Glide.with(this)
                    .load(R.drawable.ic_splash)
                    .into(binding.logo);
        }
    }

    /**
     * Registers and at once unregisters a request for any network. The result shows only whether
     * these calls threw SecurityException, not whether a network is connected.
     */
    private Boolean isNetworkAvailable() {
        try {
            ConnectivityManager manager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
            ConnectivityManager.NetworkCallback callback = new ConnectivityManager.NetworkCallback();
            NetworkRequest request = new NetworkRequest.Builder().build();
            manager.requestNetwork(request, callback); // 注册网络回调
            manager.unregisterNetworkCallback(callback); // 立即注销回调
            return Boolean.TRUE;
        } catch (SecurityException e) {
            e.printStackTrace();
            return Boolean.FALSE;
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Routing must be decided before super.onCreate. Paths that finish early call it too.
        Intent intentScheme = getIntent();
        String action = intentScheme.getAction();
        Uri data = intentScheme.getData();
        // An intent without an action (a push notification's click) is not the launcher's: it
        // goes on to the deep-link checks below.
        if (Intent.ACTION_MAIN.equals(action)) {
            // A launcher start continues into the normal splash flow without further checks.
            super.onCreate(savedInstanceState);
        } else if (null != data) {
            // Only a query value of "start", as in a link ending in ?type=start, is accepted; an
            // empty or any other type ends the activity with a toast.
            String type = data.getQueryParameter("type");
            if (TextUtils.isEmpty(type)) {
                super.onCreate(savedInstanceState);
                ToastUtils.showToast(getFormattedString(R.string.missing_required_parameters));
                finish();
            } else {
                switch (type) {
                    case "start":
                        // If the main screen is already in the back stack, the link hands over to
                        // it with comeInType 3, the same extra navigateToMain sends, and closes
                        // the splash. Otherwise the splash runs its full flow.
                        if (ActivityUtils.isActivityExistsInStack(ShellMainA.class)) {
                            super.onCreate(savedInstanceState);
                            Intent intent = new Intent(this, ShellMainA.class);
                            intent.putExtra("comeInType", 3);
                            startActivity(intent);
                            finish();
                        } else {
                            super.onCreate(savedInstanceState);
                        }
                        break;
                    default:
                        super.onCreate(savedInstanceState);
                        ToastUtils.showToast(getFormattedString(R.string.missing_required_parameters));
                        finish();
                        break;
                }
            }
        } else {
            super.onCreate(savedInstanceState);
            ToastUtils.showToast(getFormattedString(R.string.missing_required_parameters));
            finish();
        }
        // Runs on every path, including those that have already called finish().
        NetworkStatusHelper.register(getBaseContext());
    }

    @Override
    public void onRequestPermissionsResult(@NonNull int requestCode, @NonNull final String[] permissions, final int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == REQ_CODE_PERMS) { // 存储权限请求
            boolean anyGranted = false;
            // One granted entry is enough. For example, read granted and write denied still loads
            // the configuration once, after which the loop stops. An empty array, as from a
            // cancelled request, counts as nothing granted.
            for (int i = 0; i < grantResults.length; i++) {
                if (grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                    anyGranted = true;
                    loadConfiguration();
                    break;
                }
            }
            if (!anyGranted) {
                ToastUtils.showToast(getFormattedString(R.string.please_turn_on_phone_status_permissions));
                PermissionUtils.showPermissionDialog(SplashActivity.this);
            }
        }
    }

    /**
     * Common end point of every permission path. The device id is saved before the login check
     * starts.
     */
    public void loadConfiguration() {
        final String deviceId = DeviceUtils.getDeviceId(this);
        DeviceUtils.saveDeviceId(this, deviceId);
        checkLoginAndNavigate(deviceId);
    }

    @Override
    public void release() {
        if (presenter != null) {
            presenter.detachView();
        }
        super.release();
    }
    public void checkLoginAndNavigate(String deviceId) {
        presenter.checkLogin(this, deviceId);
        // Waits 2000 ms after the login check starts so the presenter's flags can be set; the
        // decision reads them only once.
        binding.getRoot().postDelayed(new Runnable() {
            @Override
            public void run() {
                // This is set before the early return, so isReadyToNavigate reports true even when the
                // splash stays on screen with no navigation.
                splashShown = true;
                // In non-card mode, missing config leaves the splash on screen with no navigation.
                // Card mode carries on, so card login with missing config reaches
                // navigateToLogin(true).
                if (!presenter.isConfigReady() && !AppConfig.isCardLogin) {
                    return;
                }
                // The main screen opens only when both the user and the config are loaded; every
                // other case goes to the login screen that matches AppConfig.isCardLogin.
                if (presenter.isUserLoaded() && presenter.isConfigReady()) {
                    navigateToMain();
                } else {
                    // Toasts appear only when the presenter does not already report that login is
                    // needed. An unloaded user is reported ahead of missing config.
                    if (!presenter.isNeedsLogin()) {
                        if(!presenter.isUserLoaded()){
                            ToastUtils.showToast(getFormattedString(R.string.login_has_expired));
                        }else if(!presenter.isConfigReady()) {
                            ToastUtils.showToast(getFormattedString(R.string.failed_to_get_configuration_information));
                        }
                    }
                    // 根据登录模式跳转到对应的登录页
                    navigateToLogin(AppConfig.isCardLogin);
                }
            }
        }, 2000);
        // Set synchronously right after scheduling, before the delayed check runs.
        BaseApplication.appHearthCheckFlag = 1;
    }

    @Override
    public void navigateToMain() {
        Intent intent = new Intent(this, ShellMainA.class);
        intent.putExtra("comeInType", 3);
        startActivity(intent);
        finish();
    }

    @Override
    public void navigateToLogin(boolean isCardLogin) {
        if (isCardLogin) {
            startActivity(new Intent(this, ShellCardLoginA.class));
        } else {
            startActivity(new Intent(this, ShellLoginA.class));
        }
        // Finishing removes the splash, so going back from the login screen does not return to it.
        finish();
    }

    @Override
    public boolean isReadyToNavigate() {
        // True once the delayed check has run, whether or not it navigated.
        return splashShown;
    }

    @Override
    public boolean hasActionBar() {
        return false;
    }
    @Override public int getRightIconVisibility() { return View.GONE; }
    /**
     * 0 is the value of View.VISIBLE, unlike the GONE returned for the icon.
     */
    @Override public int getRightSubtitleVisibility() { return 0; }
}

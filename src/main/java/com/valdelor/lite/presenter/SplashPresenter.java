/*
 * Decides at launch whether the user goes to login or to the main screen. checkLogin reads the
 * cached user: with none it flags needsLogin and, outside the test environment, requests config;
 * otherwise it refetches user info from a host picked by the IP-switch setting, then requests
 * config. requestConfig applies the config to login options, the account manager, server hosts and
 * the IM server, sets configReady, records the IP-switch state and navigates if the view is ready.
 * Failures go through showError, whose single dialog reruns checkLogin on confirm. userLoaded,
 * configReady and needsLogin are exposed through getters.
 */
package com.valdelor.lite.presenter;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.RequiresApi;

import com.example.login.bean.LoginConfig;
import com.valdelor.lite.R;
import com.valdelor.lite.app.LiteApplication;
import com.valdelor.module_base.base_presenter.BasePresenter;
import com.valdelor.module_base.model.bean.Config;
import com.valdelor.module_base.model.bean.HttpServerConfigEntity;
import com.valdelor.module_base.model.bean.ThreeLoginItem;
import com.valdelor.module_base.model.bean.database_table.UserInfoBean;
import com.valdelor.module_base.net_utils.BaseNetCallback;
import com.valdelor.module_base.net_utils.NewBaseData;

import java.net.MalformedURLException;
import java.net.URI;
import java.net.URL;
import java.util.HashMap;
import java.util.List;

import app.net.AccountManager;
import app.net.ApiClient;
import app.net.AppConfig;
import app.net.ConfigManager;
import app.net.ConfigStore;
import app.net.DeviceInfo;
import app.net.IpSwitchHelper;
import app.net.LoginCache;
import app.net.MessageDialog;
import app.net.OsServiceHelper;
import app.net.ServerUrl;
import app.net.SplashView;
import app.net.StringResourceEncryptor;
import app.net.ToastUtils;
import app.net.UrlSelector;

public class SplashPresenter extends BasePresenter<SplashView> {

    /**
     * Set true only when the user info request succeeds.
     */
    private boolean userLoaded = false;
    /**
     * Set true only after requestConfig has applied every part of the config.
     */
    private boolean configReady = false;
    private boolean needsLogin = false;
    /**
     * Created once by showError and reused for every later error.
     */
    private MessageDialog errorDialog;
    private boolean errorShowing = false;

    @Override
    public void onCreate() {

    }

    /**
     * messageOne is sent as the device ID and carried into every retry and error dialog.
     */
    public void checkLogin(Context context, String messageOne) {
        UserInfoBean userInfoBean = LoginCache.getInstance().getUserInfo();
        if (null == userInfoBean) {
            if (!AppConfig.isTestEnv) {
                needsLogin = true;
                // UrlSelector.choose picks the host between these two candidates.
                String url = UrlSelector.choose("https://bucket.example/config", "https://203.0.113.10:14854");
                ServerUrl httpHostUrl = UrlSelector.select(url);
                // isShowProgress true makes a successful config lead to the login screen;
                // isCheckIp true skips the host rewrite in convertDomainToIp.
                requestConfig(context, true, httpHostUrl, messageOne, true);
            } else {
                // In the test environment nothing is requested; only the flags are reset.
                needsLogin = true;
                userLoaded = false;
                configReady = false;
            }
            return;
        } else if (userInfoBean.getToken() == null || userInfoBean.getUser_uid() == null) {
            return;
        }

        Config config = ConfigStore.getInstance().getConfig();

        HttpServerConfigEntity entity = new HttpServerConfigEntity();

        // Read from the value requestConfig stored after its last success; when on, the host name
        // is set to an empty string instead of a chosen candidate.
        boolean ipSwitch = IpSwitchHelper.isEnabled();
        entity.hostName = ipSwitch
                ? ""
                : UrlSelector.choose("https://bucket.example/config", "https://203.0.113.10:14854");

        // Outside the test environment the card server gets the chosen candidate; in the test
        // environment the cached config's apiPath replaces the host as well.
        if (null != config) {
            needsLogin = false;
            if (!AppConfig.isTestEnv) {
                LiteApplication.getInstance().initCardServerConfig(new HttpServerConfigEntity(
                        UrlSelector.choose("https://bucket.example/config", "https://203.0.113.10:14854")));
            } else {
                entity.hostName = config.getApiPath();
                LiteApplication.getInstance().initCardServerConfig(new HttpServerConfigEntity(config.getApiPath()));
            }
        }
        ServerUrl serverUrl = UrlSelector.select(entity.hostName);
        HashMap<String, Object> map = new HashMap<>();
        // Latitude and longitude are sent as empty strings.
        map.put("userUID", userInfoBean.getUser_uid());
        map.put("latitude", "");
        map.put("longitude", "");
        map.put("deviceInfo", DeviceInfo.getDeviceInfo());
        map.put("deviceID", messageOne);
        map.put("token", userInfoBean.getToken());

        addDisposable(ApiClient.getInstance().fetchUserInfo(map, serverUrl)
                .subscribeWith(new BaseNetCallback<UserInfoBean>() {
                    @Override
                    public void onSuccess(NewBaseData<UserInfoBean> data) {
                        UserInfoBean userInfoBean1 = data.getData();
                        // The fetched bean replaces the cached one, so the car host is copied over
                        // from the cached user.
                        userInfoBean1.setCarHost(userInfoBean.getCarHost());
                        userLoaded = true;
                        LiteApplication.getInstance().setUserInfoBean(userInfoBean1);
                        // isShowProgress false sends the user to the main screen once config
                        // succeeds.
                        requestConfig(context, false, serverUrl, messageOne, !ipSwitch);
                    }

                    @Override
                    public void onError(int code, String msg) {
                        // Outside the test environment config is still requested, with
                        // isShowProgress true, so success leads to the login screen.
                        super.onError(code, msg);
                        userLoaded = false;
                        if (!TextUtils.isEmpty(msg)) {
                            ToastUtils.showToast(msg);
                        }
                        if (!AppConfig.isTestEnv) {
                            requestConfig(context, true, serverUrl, messageOne, !ipSwitch);
                        }
                    }
                }));
    }

    public boolean isConfigReady() {
        return configReady;
    }

    public boolean isUserLoaded() {
        return userLoaded;
    }

    public boolean isNeedsLogin() {
        return needsLogin;
    }

    /**
     * isCheckIp false makes the response's hosts be rewritten by convertDomainToIp before use.
     */
    private void requestConfig(Context context, Boolean isShowProgress,
                               ServerUrl httpHostUrl, String messageOne, boolean isCheckIp) {

        addDisposable(ApiClient.getConfig(httpHostUrl, false)
                .subscribeWith(new BaseNetCallback<Config>() {
                    @RequiresApi(api = 26)
                    @Override
                    public void onSuccess(NewBaseData<Config> data) {
                        // A successful response closes an error dialog that is still visible.
                        if (errorDialog != null && errorShowing) {
                            errorDialog.dismiss();
                            errorShowing = false;
                        }
                        Config config = data.getData();
                        if (config == null) {
                            // configReady is left as it was; the dialog offers a retry through
                            // checkLogin.
                            showError(context, messageOne, "config 返回信息为空");
                            return;
                        }
                        // Only reached when isCheckIp is false; a failed rewrite stops with an
                        // error.
                        if (!isCheckIp && !convertDomainToIp(config)) {
                            showError(context, messageOne, "config 域名转IP异常");
                            return;
                        }

                        config.setLoginMethod(data.getData().getLoginMethod());
                        List<ThreeLoginItem> threeLoginItems = data.getData().getThirdParty();
                        if (threeLoginItems != null) {
                            // Source 0 sets the WX fields and source 1 the QQ fields; other
                            // sources are ignored.
                            for (ThreeLoginItem threeLoginItem : threeLoginItems) {
                                if (threeLoginItem.getSource() == 0) {
                                    config.setOpenWX(threeLoginItem.getStatus() != 0);
                                    // An empty app ID keeps the stored WX app ID, while the secret
                                    // is copied as given.
                                    if (!TextUtils.isEmpty(threeLoginItem.getAppId())) {
                                        config.setWxAppid(threeLoginItem.getAppId());
                                    }
                                    config.setWxSecret(threeLoginItem.getSecret());
                                }
                                if (threeLoginItem.getSource() == 1) {
                                    config.setOpenQQ(threeLoginItem.getStatus() != 0);
                                    // The QQ app ID is taken only when QQ login is enabled.
                                    if (config.isOpenQQ()) {
                                        config.setQqAppid(threeLoginItem.getAppId());
                                    }

                                }
                            }
                        }

                        LoginConfig loginConfig = new LoginConfig();
                        // Method 0 enables user login, 1 phone login, 2 all; any other value
                        // enables none of these three.
                        switch (config.getLoginMethod()) {
                            case 0:
                                loginConfig.setOpenUser(true);
                                break;
                            case 1:
                                loginConfig.setOpenPhone(true);
                                break;
                            case 2:
                                loginConfig.setOpeAllLogin(true);
                                break;
                            default:
                                break;
                        }
                        loginConfig.setOpenWX(config.isOpenWX());
                        loginConfig.setOpenQQ(config.isOpenQQ());
                        loginConfig.setOpenGee(config.isGeetest());

                        ConfigManager.getInstance().saveLoginConfig(loginConfig);

                        LiteApplication.getInstance().setConfig(config);

                        // Cleared first, then set up again with the new config's QQ app ID.
                        AccountManager.getInstance().clearAccount();
                        AccountManager.getInstance().init(config.getQqAppid(), "com.yecskn.dose.mdmz.mokxg.fileprovider");

                        // Full URLs are built from the config by the login presenter's helpers.
                        String host = LoginActivityPresenter.buildBaseUrl(config);
                        String imgHostUrl = LoginActivityPresenter.toFullUrl(config, config.getUploadURL());
                        String imgDownUrl = LoginActivityPresenter.toFullUrl(config, config.getDownloadURL());
                        String searchUrl = LoginActivityPresenter.toFullUrl(config, config.getSearchHost());

                        // Runs before the host check, so the service starts even if the config is
                        // then rejected.
                        if (config.isOsOpen()) {
                            OsServiceHelper.start();
                        }

                        // The download URL is not checked; any of the other three being empty
                        // rejects the config.
                        if (TextUtils.isEmpty(host) || TextUtils.isEmpty(imgHostUrl) || TextUtils.isEmpty(searchUrl)) {
                            configReady = false;
                            showError(context, messageOne, "host 参数为空");
                            ToastUtils.showToast(StringResourceEncryptor.getString(LiteApplication.getInstance(), R.string.failed_to_get_configuration_information));
                            return;
                        }

                        LoginActivityPresenter.initServerConfig(host, imgHostUrl, imgDownUrl, searchUrl, config.getLostHostUrl());
                        try {
                            // On failure only a toast is shown, no error dialog, and configReady
                            // is not set.
                            URI uri = new URI(config.getChatHostUrl());
                            LoginActivityPresenter.initImServer(uri.getHost(), uri.getPort());
                        } catch (Exception e) {
                            e.printStackTrace();
                            ToastUtils.showToast(StringResourceEncryptor.getString(LiteApplication.getInstance().getBaseContext(), R.string.error_initializing_im_server_connection));
                            return;
                        }
                        configReady = true;

                        // Stores whether hosts were rewritten, so the next checkLogin picks its
                        // host and isCheckIp from it.
                        if (!isCheckIp) {
                            IpSwitchHelper.setEnabled(true);
                        } else {
                            IpSwitchHelper.setEnabled(false);
                        }

                        // With the view not ready nothing navigates; the view can still read
                        // isConfigReady.
                        if (view.isReadyToNavigate()) {
                            if (isShowProgress) {
                                // Taken when there was no cached user or the user info request
                                // failed.
                                view.navigateToLogin(AppConfig.isTestEnv);
                            } else {
                                view.navigateToMain();
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // Any failure turns the IP switch off and marks config as not ready.
                        IpSwitchHelper.setEnabled(false);
                        configReady = false;
                        // While the error dialog is already showing, only the toast below appears.
                        if (!errorShowing) {
                            if (isCheckIp && !TextUtils.isEmpty("")) {
                                ToastUtils.showToast("正在切换IP登录...");
                                ServerUrl switchedConfig = UrlSelector.select("");
                                requestConfig(context, isShowProgress, switchedConfig, messageOne, false);
                                return;
                            } else {
                                showError(context, messageOne, e.getMessage());
                            }
                        }
                        // With a fresh dialog the same message also shows as a toast.
                        if (!TextUtils.isEmpty(e.getMessage())) {
                            ToastUtils.showToast(e.getMessage());
                        }
                    }
                }));
    }

    /**
     * The dialog and its listeners are built only once, so they keep the context and messageOne of
     * the first call; later calls change only the message.
     */
    public void showError(Context context, String messageOne, String message) {
        if (errorDialog == null) {
            errorDialog = new MessageDialog(context, message);
            // Confirming restarts the whole flow from checkLogin.
            errorDialog.setOnConfirmListener(v -> {
                checkLogin(context, messageOne);
            });
            errorDialog.setOnDismissListener(dialog -> {
                errorShowing = false;
                // The context must be an Activity here, since it is cast and finished when closing
                // isn't allowed.
                if (!errorDialog.allowClose) {
                    ((Activity) context).finish();
                }
            });
        }
        errorDialog.setMessage(message);
        errorDialog.show();
        errorShowing = true;
    }

    public void dismissErrorDialog() {
        if (errorDialog != null) {
            errorDialog.dismiss();
        }
    }

    /**
     * Rewrites the config's hosts: project host as host and port, the API, search and SMS hosts
     * cleared, the chat URL replaced, and upload and download cleared only when the OS option is
     * off. It returns true after rewriting and false when the URL cannot be parsed.
     */
    private boolean convertDomainToIp(Config config) {
        try {
            URL urlHttp = new URL("");
            // A URL without an explicit port reports -1, which becomes 80.
            int httpPort = urlHttp.getPort() == -1 ? 80 : urlHttp.getPort();
            config.setProjectHosts(urlHttp.getHost() + ":" + httpPort);
            config.setApiPath("");
            if (!config.isOsOpen()) {
                config.setDownloadURL("");
                config.setUploadURL("");
            }
            config.setSearchHost("");
            config.setChatHostUrl("tcp://null:5280");
            config.setSmsHostUrl("");
            return true;
        } catch (MalformedURLException e) {
            e.printStackTrace();
        }
        return false;
    }

}

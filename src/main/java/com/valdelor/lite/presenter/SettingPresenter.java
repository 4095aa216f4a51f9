/*
 * Drives the settings screen: clearing and measuring caches, uploading logs, deciding whether to
 * show a bind tip, checking the version and logging out. The cache work runs inside
 * Observable.create on Schedulers.io, delivers results on the main thread and is registered
 * through addDisposable. logout and navigateToLogin are static, so callers without a presenter
 * instance can use them. logout tears down the session on an io thread and ends in navigateToLogin
 * whether that teardown completes or fails. navigateToLogin clears stored login state, releases
 * the servers and replaces the activity stack with a login screen.
 */
package com.valdelor.lite.presenter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.example.login.bean.LoginConfig;
import com.example.login.shell.ShellLoginA;
import com.valdelor.lite.R;
import com.valdelor.lite.shell.ShellCardLoginA;
import com.valdelor.lite.app.LiteApplication;
import com.valdelor.module_base.app.BaseApplication;
import com.valdelor.module_base.base_presenter.BasePresenter;
import com.valdelor.module_base.model.bean.BindInfoBean;
import com.valdelor.module_base.net_utils.BaseNetCallback;
import com.valdelor.module_base.net_utils.NewBaseData;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.HashMap;

import app.net.LoginCache;
import app.net.BadgeStore;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import app.net.AppLogger;
import app.net.SettingView;
import app.net.FloatWindowManager;
import app.net.StringResourceEncryptor;
import app.net.AppConfig;
import app.net.AppForegroundHelper;
import app.net.FileSizeHelper;
import app.net.AppLogger2;
import app.net.ConfigStore;
import com.blankj.utilcode.util.ActivityUtils;
import app.net.ToastUtils;
import app.net.PushTokenReporter;
import app.net.ApiClient;
import app.net.ConfigManager;
import app.net.CacheManager;
import app.net.SpareLineManager;

public class SettingPresenter extends BasePresenter<SettingView> {

    public void clearAppData(Context context) {
        addDisposable(Observable.create(new ObservableOnSubscribe<String>() {
                    @Override
                    public void subscribe(ObservableEmitter<String> emitter) throws Exception {
                        // The badge count is set to 0 before the badge store is cleared, and then
                        // both cache managers clear. No item is ever emitted, so the view hears of
                        // the result only through onComplete.
                        BadgeStore.getInstance().setBadgeCount(context, 0);
                        BadgeStore.getInstance().clear(context);
                        CacheManager.getInstance().clearCache();
                        FileSizeHelper.getInstance().clearCache(context);
                        emitter.onComplete();
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribeWith(new DisposableObserver<String>() {
                    @Override
                    public void onNext(String s) {

                    }

                    // An exception from any clearing step ends the stream here, so onCacheCleared
                    // is not called in that case.
                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {
                        view.onCacheCleared();
                    }
                }));

    }

    /**
     * 刷新缓存大小
     */
    public void refreshCacheSize(Context context) {
        addDisposable(Observable.create(new ObservableOnSubscribe<String>() {
                    @Override
                    public void subscribe(ObservableEmitter<String> emitter) throws Exception {
                        // Four sizes are added and formatted once: CacheManager's cache, the image
                        // cache, the internal cache dir and the external cache dir. The three Long
                        // values are unboxed in the sum, so a null from any of them throws and the
                        // stream goes to onError.
                        long glideCache = CacheManager.getInstance().getCacheSize();
                        Long imgCacheSize = FileSizeHelper.getInstance().getImageCacheSize(context);
                        Long cacheSize = FileSizeHelper.getInstance().getDirSize(context, LiteApplication.getInstance().getCacheDir());
                        Long externalCacheSize = FileSizeHelper.getInstance().getDirSize(context, LiteApplication.getInstance().getExternalCacheDir());
                        emitter.onNext(FileSizeHelper.formatSize(glideCache + imgCacheSize + cacheSize + externalCacheSize));
                        emitter.onComplete();
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribeWith(new DisposableObserver<String>() {
                    @Override
                    public void onNext(String s) {
                        view.showCacheSize(s);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Any failure while measuring shows "0.0K" instead of leaving the previous
                        // size on screen.
                        view.showCacheSize("0.0K");
                    }

                    @Override
                    public void onComplete() {

                    }
                }));
    }

    @Override
    public void onDestroy() {
    }

    /**
     * Starts the given page with a plain explicit intent that carries no extras and no flags.
     */
    public static void openPage(Activity activity, Class<?> page) {
        activity.startActivity(new Intent(activity, page));
    }

    public void uploadLog(Context context) {
        view.showLoading("");
        // The boolean passed to onResult picks the toast: true shows log_upload_success and false
        // shows log_upload_error. The loading indicator is hidden first in both cases.
        AppLogger.uploadLog(getContext(), new AppLogger.UploadCallback() {
            @Override
            public void onResult(boolean b) {
                view.hideLoading();
                if (b) {
                    ToastUtils.showToast(StringResourceEncryptor.getString(context, R.string.log_upload_success));
                } else {
                    ToastUtils.showToast(StringResourceEncryptor.getString(context, R.string.log_upload_error));
                }
            }
        });
    }

    /**
     * True when a login method the login config allows still needs binding (the tip shows); no
     * bind info at all shows no tip.
     */
    public boolean checkBindInfo() {
        BindInfoBean bindInfoBean = LiteApplication.getInstance().getUserInfoBean().getBindInfoBean();
        LoginConfig loginConfig = ConfigManager.getInstance().getLoginConfig();
        // This null check runs before any MainPresenter call, so the three checks below always
        // receive a non-null bindInfoBean.
        if (bindInfoBean == null) {
            return false;
        }
        // A single true check is enough to show the tip, and evaluation stops at the first one
        // that returns true.
        return MainPresenter.needBindPhone(loginConfig, bindInfoBean) || MainPresenter.needBindAll(loginConfig, bindInfoBean) || MainPresenter.needBindThree(loginConfig, bindInfoBean);
    }

    public void checkVersion(Activity activity) {
        view.showLoading("");
        // The version check is sent with an empty parameter map.
        HashMap<String, Object> map = new HashMap<>();
        addDisposable(ApiClient.getInstance().checkVersion(map)
                .subscribeWith(
                        new BaseNetCallback<String>() {
                            @Override
                            public void onSuccess(NewBaseData<String> result) {
                                view.hideLoading();
                            }

                            // In this method only the error path shows the already-latest-version
                            // toast; success just hides the loading indicator.
                            @Override
                            public void onError(int code, String msg) {
                                view.hideLoading();
                                ToastUtils.showToast("已是最新版本");
                            }
                        }
                ));
    }

    public static void logout(Context context, Class LoginActivity) {
        // The float window is hidden on the caller's thread before the teardown starts. The
        // teardown itself runs on Schedulers.io through subscribeOn, whatever position subscribeOn
        // has in the chain, and its callbacks come back on the main thread.
        FloatWindowManager.hideFloat();
        Observable.create(new ObservableOnSubscribe<String>() {
                    @Override
                    public void subscribe(ObservableEmitter<String> emitter) throws Exception {
                        try {
                            HashMap<String, Object> map = new HashMap<>();
                            map.put("userUid", BaseApplication.getInstance().getUserInfoBean().getUser_uid());
                            map.put("deviceInfo", PushTokenReporter.getInstance().getDeviceInfo());
                            map.put("tokenLogin", BaseApplication.getInstance().getUserInfoBean().getToken());
                            // The logout request is subscribed to but not waited for, so the local
                            // teardown below continues at once and the request's outcome is only
                            // logged.
                            ApiClient.getInstance().logout(map)
                                    .subscribeWith(
                                            new BaseNetCallback<String>(String.class) {
                                                @Override
                                                public void onSuccess(NewBaseData<String> result) {
                                                    AppLogger2.logInfo("退出登录成功");
                                                }

                                                @Override
                                                public void onError(int code, String msg) {
                                                    super.onError(code, msg);
                                                    AppLogger2.logError("退出登录error");
                                                }
                                            }
                                    );
                            // Teardown order: mark the user offline, release the foreground
                            // helper, unregister push, stop the spare line only when
                            // AppConfig.spareLineEnabled is set, then clear badges.
                            LiteApplication.getInstance().setOnLine(false);
                            AppForegroundHelper.getInstance().release(LiteApplication.getInstance());
                            PushTokenReporter.getInstance().unregister(context);
                            if (AppConfig.spareLineEnabled) {
                                SpareLineManager.getInstance().stop();
                            }
                            BadgeStore.getInstance().clear(context);
                            emitter.onComplete();
                        } catch (Exception e) {
                            // A failing step skips the remaining teardown, but onError below still
                            // calls navigateToLogin, so the user reaches a login screen either
                            // way.
                            emitter.onError(e);
                        }
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribeWith(new DisposableObserver<String>() {
                    @Override
                    public void onNext(String s) {
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        navigateToLogin(context, LoginActivity);
                    }

                    @Override
                    public void onComplete() {
                        navigateToLogin(context, LoginActivity);
                    }
                });
    }

    public static void navigateToLogin(Context context, Class LoginActivity) {
        // Clears cached login data, releases the HTTP and message servers, sets the current uid's
        // offline time to 0 and resets the config store, all before the login screen starts. The
        // offline-time call reads the user bean, so this must run before that bean is dropped.
        LoginCache.getInstance().clear();
        LiteApplication.getInstance().releaseHttpServer();
        LiteApplication.getInstance().releaseMsgServer();
        LiteApplication.getInstance().saveOffLineTime(LiteApplication.getInstance().getUserInfoBean().getUser_uid(), 0L);
        ConfigStore.getInstance().reset();
        // AppConfig.isCardLogin picks the login screen to open.
        Intent loginIntent = AppConfig.isCardLogin ? new Intent(context, ShellCardLoginA.class) : new Intent(context, ShellLoginA.class);
        context.startActivity(loginIntent);
        // Every activity is finished after the login start has been requested, so the back stack
        // no longer holds pages from the signed-out session.
        ActivityUtils.finishAllActivities();
    }
}

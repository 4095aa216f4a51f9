/*
 * Backs the security-and-privacy screen. It picks which login-binding rows to show from the login
 * configuration and fills their bound state from the BindInfoBean cached on the user. It also
 * saves a QR-code image for the user's wallet address. loadBindInfo fetches bind info only when
 * none is cached, stores it on the user held by LiteApplication, and then calls refreshBindInfo,
 * which checkLoginOptions also calls after setting visibility. In local mode
 * (AppConfig.isLocalMode) the configuration check and the fetch are both skipped, and the QR
 * address comes from the user's car host.
 */
package com.valdelor.lite.presenter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;

import com.example.login.bean.LoginConfig;
import com.valdelor.lite.R;
import com.valdelor.lite.app.LiteApplication;
import com.valdelor.module_base.base_presenter.BasePresenter;
import com.valdelor.module_base.model.bean.BindInfoBean;
import com.valdelor.module_base.model.bean.database_table.UserInfoBean;
import com.valdelor.module_base.net_utils.BaseNetCallback;
import com.valdelor.module_base.net_utils.NewBaseData;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.io.File;
import java.net.URL;

import app.net.AccountSafeView;
import app.net.ApiClient;
import app.net.AppConfig;
import app.net.FileShareHelper;
import app.net.UrlSelector;
import app.net.ConfigManager;
import app.net.QrCodeHelper;
import app.net.StringResourceEncryptor;
import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.ObservableEmitter;
import io.reactivex.Observer;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.schedulers.Schedulers;
import app.net.StrUtil;
import app.net.AccountManager;
import app.net.ToastUtils;

/**
 * 安全与隐私
 */
public class AccountSafePresenter extends BasePresenter<AccountSafeView> {

    //检查登录方式
    public void checkLoginOptions(Context context) {
        // Local mode returns before any visibility change and before refreshBindInfo, so the view
        // keeps its initial state.
        if (AppConfig.isLocalMode) {
            return;
        }
        //qq与微信总开关
        boolean thirdLogin = false;

        //qq与微信
        boolean qqLogin = (ConfigManager.getInstance().getLoginConfig().isOpenQQ() && AccountManager.isQqInstalled(context));
        // A third-party option counts only when it is enabled in the login configuration and its
        // app is installed. For example, QQ enabled but not installed gives qqLogin false.
        boolean wxLogin = (ConfigManager.getInstance().getLoginConfig().isOpenWX() && AccountManager.isWeChatInstalled(context));
        //用户名,手机
        boolean accountLogin = ConfigManager.getInstance().getLoginConfig().isOpenUser();
        boolean phoneLogin = ConfigManager.getInstance().getLoginConfig().isOpenPhone();
        //全部登录
        boolean allLogin = ConfigManager.getInstance().getLoginConfig().isOpeAllLogin();

        // One qualifying option is enough to show the third-party row; with neither, the row is
        // hidden.
        if (qqLogin || wxLogin) {
            thirdLogin = true;
        }

        //qq,微信总开关
        if (!thirdLogin) {
            view.setThirdPartyVisible(false);
        } else {
            view.setThirdPartyVisible(true);
        }

        //手机号
        if (!phoneLogin && !allLogin) {
            // allLogin overrides the single switch: with phone login off but all-login on, the
            // phone row is still shown. It is hidden only when both are off.
            view.setPhoneVisible(false);
        } else {
            view.setPhoneVisible(true);
        }
        //用户账号
        if (!accountLogin && !allLogin) {
            // The security-question row follows the username-login switch and is likewise forced
            // visible by all-login.
            view.setSecurityQuestionVisible(false);
        } else {
            view.setSecurityQuestionVisible(true);
        }

        // Bound states are set last, from whatever bind info is cached. If none is cached yet,
        // loadBindInfo's success path refreshes them later.
        refreshBindInfo();
    }

    //刷新绑定信息
    public void refreshBindInfo() {
        BindInfoBean bindInfoBean = LiteApplication.getInstance().getUserInfoBean().getBindInfoBean();
        LoginConfig loginConfig = ConfigManager.getInstance().getLoginConfig();

        // With no cached bind info nothing is set. loginConfig is fetched before this check but is
        // not used afterwards.
        if (bindInfoBean == null) {
            return;
        }
        view.setQqBound(bindInfoBean.getIsBindQq());
        view.setWxBound(bindInfoBean.getIsBindWeChat());
        view.setPhoneBound(bindInfoBean.getIsBindUserPhone());
    }


    @Override
    public void onDestroy() {

    }

    //显示二维码
    public void showQrCode(final Activity activity) {
        // The indicator stays up across the asynchronous QR work. The helper's onError, or the
        // save chain's onNext or onError, hides it.
        view.showLoading("");


        final UserInfoBean mUserInfoBean = LiteApplication.getInstance().getUserInfoBean();
        String qrUrl;
        // The QR address is "host:port". In local mode it is the user's car host. Otherwise it is
        // built from the address returned by UrlSelector.choose.
        if (AppConfig.isLocalMode) {
            qrUrl = mUserInfoBean.getCarHost();
        } else {
            try {
                URL url = new URL(UrlSelector.choose("https://config-storage.example/config",
                        "https://203.0.113.10:14854"));
                // URL.getPort() returns -1 when no port is written, so 80 is used instead. For
                // example, host h with port 8443 gives "h:8443", and host h without a port gives
                // "h:80".
                qrUrl = url.getHost() + ":" + (url.getPort() == -1 ? 80 : url.getPort());
            } catch (Exception e) {
                e.printStackTrace();
                // A malformed address falls back to the car host instead of aborting the QR step.
                qrUrl = mUserInfoBean.getCarHost();
            }
        }
        // An empty result from either branch also falls back to the car host; TextUtils.isEmpty
        // treats null and "" alike.
        if (TextUtils.isEmpty(qrUrl)) {
            qrUrl = mUserInfoBean.getCarHost();
        }

        // The helper comes from getInstance(activity) on each use. It is initialised with the
        // wallet address and the QR address, then given the callback that receives its results.
        QrCodeHelper.getInstance(activity).init(activity, mUserInfoBean.getWallet_address(), qrUrl);
        QrCodeHelper.getInstance(activity).setCallback(new QrCodeHelper.QrCallback() {
            // The QR text is ignored; only the bitmap callback leads to saving.
            @Override
            public void onContent(String qrText) {
            }

            @Override
            public void onBitmap(final Bitmap bitmap) {
                // decodeQr, which takes the bitmap and the wallet address and returns a file path,
                // runs on an io thread. Results are observed on the main thread because they touch
                // the view and show a toast.
                Observable.create(new ObservableOnSubscribe<String>() {
                    @Override
                    public void subscribe(ObservableEmitter<String> e) throws Exception {
                        String path = QrCodeHelper.getInstance(activity).decodeQr(bitmap, LiteApplication.getInstance().getUserInfoBean().getWallet_address());
                        // Only one value is emitted and the emitter never calls onComplete, so
                        // loading is hidden in onNext. If decodeQr throws, RxJava routes the
                        // exception to onError instead.
                        e.onNext(path);
                    }
                })
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Observer<String>() {
                            @Override
                            public void onSubscribe(Disposable d) {

                            }

                            @Override
                            public void onNext(String s) {
                                // An empty path skips the media scan, but the success toast is
                                // still shown.
                                if (!TextUtils.isEmpty(s)) {
                                    FileShareHelper.scanFile(activity, new File(s), null);
                                }
                                ToastUtils.showToast(StringResourceEncryptor.getString(activity, R.string.save_success));
                                view.hideLoading();
                            }

                            @Override
                            public void onError(Throwable e) {
                                view.hideLoading();
                            }

                            @Override
                            public void onComplete() {
                                view.hideLoading();
                            }
                        });
            }

            @Override
            public void onError() {
                view.hideLoading();
            }
        });
    }

    //加载绑定信息
    public void loadBindInfo() {
        // Bind info is requested at most once per cached user: local mode and an already cached
        // BindInfoBean both return before the request.
        if (AppConfig.isLocalMode) {
            return;
        }
        //有缓存信息就不读取了
        if (LiteApplication.getInstance().getUserInfoBean().getBindInfoBean() != null) {
            return;
        }

        view.showLoading("");
        addDisposable(ApiClient.getInstance()
                .getBindInfo()
                .subscribeWith(new BaseNetCallback<BindInfoBean>() {
                    // Both onError overloads hide the loading indicator: this one for coded server
                    // errors, the next one for the Throwable path.
                    @Override
                    public void onError(int code, String msg) {
                        super.onError(code, msg);
                        view.hideLoading();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        view.hideLoading();
                    }


                    @Override
                    public void onSuccess(NewBaseData<BindInfoBean> data) {
                        view.hideLoading();
                        // A null payload leaves the cache empty, so the next loadBindInfo call
                        // requests again.
                        if (data.getData() != null) {
                            LiteApplication.getInstance().getUserInfoBean().setBindInfoBean(data.getData());
                            refreshBindInfo();
                        }
                    }
                }));
    }

    /**
     * Returns null when no phone is stored. For longer numbers, the first three characters and
     * "****" go to StrUtil.concatMask and the last four are appended, so an 11-digit number keeps
     * characters 1–3 and 8–11. Three or fewer characters go to StrUtil.mask instead.
     */
    public String maskedPhone() {
        String phone = LiteApplication.getInstance().getUserInfoBean().getUser_phone();
        if (TextUtils.isEmpty(phone)) {
            return null;
        }
        return phone.length() > 3
                ? StrUtil.concatMask(phone.substring(0, 3), "****").append(phone.substring(phone.length() - 4)).toString()
                : StrUtil.mask(phone, "*********");
    }
}

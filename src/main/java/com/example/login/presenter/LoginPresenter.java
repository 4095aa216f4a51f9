/*
 * Drives the login screen by choosing which login modes the view shows from the shared login
 * config. It sends account, phone or third-party logins to the API client, and on success stores
 * the returned user in the application and passes it to LoginNavigator. loadCardInfo reads a card
 * from the clipboard into userId, teamId and cardInfo. Those IDs go to the registration flow, and
 * updateCardInfo later saves the card again or clears it, depending on how the login turned out.
 * Every request is registered through addDisposable, and each error callback hides the loading
 * indicator.
 */
package com.example.login.presenter;

import android.app.Activity;
import android.content.Context;
import android.util.ArrayMap;

import com.blankj.utilcode.util.LogUtils;
import com.example.login.bean.LoginConfig;
import com.example.login.bean.ThreeLoginBean;
import com.example.login.view.RegisterActivity;
import com.valdelor.module_base.app.BaseApplication;
import com.valdelor.module_base.base_presenter.BasePresenter;
import com.valdelor.module_base.model.bean.CardInfo;
import com.valdelor.module_base.model.bean.database_table.UserInfoBean;
import com.valdelor.module_base.net_utils.BaseNetCallback;
import com.valdelor.module_base.net_utils.NewBaseData;

import app.net.ApiClient;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.disposables.Disposable;
import app.net.ClipboardUtils;
import app.net.ConfigManager;
import app.net.DeviceInfo;
import app.net.DeviceUtils;
import app.net.LoginCache;
import app.net.LoginNavigator;
import app.net.LoginView;
import app.net.PasswordEncryptor;

public class LoginPresenter extends BasePresenter<LoginView> {

    /**
     * Empty until loadCardInfo receives a card. The value is passed to RegisterActivity when a
     * third-party login has to register first.
     */
    public String userId = "";
    public String teamId = "";
    /**
     * Stays null until a card arrives, and while it is null updateCardInfo does nothing.
     */
    public CardInfo cardInfo;

    /**
     * When all modes are open, the view gets a switch and starts in the mode the cache remembers.
     * Otherwise only one mode is shown, chosen by isOpenUser, and the mode flag follows the same
     * value.
     */
    public void initLoginTypes() {
        LoginConfig config = ConfigManager.getInstance().getLoginConfig();

        if (config.isOpeAllLogin()) {
            boolean autoLogin = LoginCache.getInstance().isAutoLogin();
            view.initLoginTypeSwitch(autoLogin);
            view.setUserLoginMode(autoLogin);
        } else {
            view.initSingleLoginView(config.isOpenUser());
            view.setUserLoginMode(config.isOpenUser());
        }
    }

    /**
     * Shows the WeChat/QQ options the config opens and reads a card from the clipboard.
     */
    public void loadLoginConfig(Activity activity) {
        LoginConfig config = ConfigManager.getInstance().getLoginConfig();
        view.initOtherLoginOptions(config.isOpenQQ(), config.isOpenWX());
        loadCardInfo(activity);
    }

    @Override
    public void init() {

    }

    /**
     * userNamePattern picks both the request fields (userName, or userPhone plus areaCode) and the
     * endpoint. Loading is shown here but hidden only on error, because on success the navigator
     * takes over the flow.
     */
    public void login(final Activity activity, String name, final String password, String areaCode, boolean userNamePattern) {
        view.showLoading("");
        // A plain login clears any held clipboard card before the request, so the card is not
        // carried into a later registration.
        updateCardInfo(false, activity);
        ArrayMap map = new ArrayMap();
        if (userNamePattern) {
            map.put("userName", name);
        } else {
            map.put("userPhone", name);
            map.put("areaCode", areaCode);
        }
        // Only the encrypted password goes into the request.
        map.put("userPw", PasswordEncryptor.encrypt(password));
        // Location is sent as empty strings.
        map.put("latitude", "");
        map.put("longitude", "");
        map.put("deviceID", DeviceUtils.getDeviceId(activity));
        map.put("deviceInfo", DeviceInfo.getDeviceInfo());

        if (userNamePattern) {
            addDisposable((Disposable) ApiClient.getInstance().loginByUserName(map).subscribeWith(new BaseNetCallback<UserInfoBean>() {
                @Override
                public void onSuccess(NewBaseData<UserInfoBean> listBaseData) {
                    UserInfoBean userInfoBean = listBaseData.getData();

                    BaseApplication.getInstance().setUserInfoBean(userInfoBean);

                    // Only the user-name path caches the uid and encrypted password in LoginCache;
                    // the phone path below skips this step.
                    LoginCache.getInstance().saveLoginInfo(userInfoBean.getUser_uid(), PasswordEncryptor.encrypt(password));

                    LoginNavigator.navigate(getLifecycleProvider(), userInfoBean, "", view, activity, false);
                }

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
            }));

        } else {

            addDisposable((Disposable) ApiClient.getInstance().loginByPhone(map).subscribeWith(new BaseNetCallback<UserInfoBean>() {
                @Override
                public void onSuccess(NewBaseData<UserInfoBean> listBaseData) {
                    UserInfoBean userInfoBean = listBaseData.getData();

                    BaseApplication.getInstance().setUserInfoBean(userInfoBean);

                    LoginNavigator.navigate(getLifecycleProvider(), userInfoBean, "", view, activity, false);

                }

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
            }));
        }

    }

    /**
     * Reached from threeOauthLogin when the server reports code 40023. It shows no loading of its
     * own because that call already did, and both error callbacks hide it.
     */
    public void loginByOpenId(Activity loginActivity, String openId) {
        ArrayMap<String, Object> map = new ArrayMap<>();
        map.put("openId", openId);
        map.put("latitude", "");
        map.put("longitude", "");
        map.put("deviceID", DeviceUtils.getDeviceId(loginActivity));
        map.put("deviceInfo", DeviceInfo.getDeviceInfo());
        map.put("device", "0");

        addDisposable(ApiClient.getInstance().loginByOpenId(map).subscribeWith(new BaseNetCallback<UserInfoBean>() {
            @Override
            public void onSuccess(NewBaseData<UserInfoBean> listBaseData) {
                UserInfoBean userInfoBean = listBaseData.getData();

                BaseApplication.getInstance().setUserInfoBean(userInfoBean);

                LoginNavigator.navigate(getLifecycleProvider(), userInfoBean, "", view, loginActivity, false);
            }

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
        }));
    }


    /**
     * Posts the type and both IDs, with openId placed before openId1. It then branches on the
     * response code: 40022 starts registration, 40023 logs in by open ID, and any other code or
     * null data just ends loading. Loading stays visible on the 40023 path until loginByOpenId
     * finishes.
     */
    public void threeOauthLogin(final Activity loginActivity, final int type, String openId1, String openId) {
        view.showLoading("");
        LogUtils.d("threeOauth");
        addDisposable(ApiClient.getInstance().postLoginInfo(type, openId, openId1).subscribeWith(new BaseNetCallback<ThreeLoginBean>() {
            @Override
            public void onSuccess(NewBaseData<ThreeLoginBean> loginBean) {
                if (loginBean.getData() != null && "40022".equals(loginBean.getData().getCode())) {
                    view.hideLoading();
                    // Only this branch saves the card again, so the invite user and team stay
                    // available to registration; the two other branches clear it.
                    updateCardInfo(true, loginActivity);
                    UserInfoBean bean = new UserInfoBean();
                    bean.setOpenId(loginBean.getData().getOpenId());
                    bean.setThreetype("" + type);
                    LoginConfig config = ConfigManager.getInstance().getLoginConfig();
                    // Maps the login type to a registration type: 1 becomes 2, 0 becomes 1, and
                    // anything else becomes 0. For example, type 1 opens registration with regType
                    // 2.
                    int regType = type;
                    if (type == 1) {
                        regType = 2;
                    } else if (type == 0) {
                        regType = 1;
                    } else {
                        regType = 0;
                    }
                    // True only when neither all modes nor phone login is open. For example,
                    // isOpeAllLogin false and isOpenPhone false gives true.
                    boolean isPhone = !config.isOpeAllLogin() && !config.isOpenPhone() ? true : false;
                    // The partly filled bean becomes the app's current user, and
                    // RegisterPresenter.initView picks it up from there.
                    BaseApplication.getInstance().setUserInfoBean(bean);
                    RegisterActivity.startRegisterFlow(loginActivity, isPhone, userId, teamId, regType);
                } else if (loginBean.getData() != null && "40023".equals(loginBean.getData().getCode())) {
                    updateCardInfo(false, loginActivity);
                    loginByOpenId(loginActivity, loginBean.getData().getOpenId());

                } else {
                    updateCardInfo(false, loginActivity);
                    view.hideLoading();
                }

            }

            @Override
            public void onError(int code, String msg) {
                super.onError(code, msg);
                view.hideLoading();
                LogUtils.d("threeOauth :  onError  ");
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                view.hideLoading();
                LogUtils.d("threeOauth :  onError  " + e.getMessage());
            }
        }));
    }

    /**
     * The fetch is tied to this presenter's lifecycle. All three callbacks hide loading, and only
     * onNext copies the IDs and keeps the card for updateCardInfo.
     */
    public void loadCardInfo(Context context) {
        view.showLoading("");
        ClipboardUtils.fetchCardInfo(getLifecycleProvider(), context, new DisposableObserver<CardInfo>() {
            @Override
            public void onNext(CardInfo cardInfo) {
                view.hideLoading();
                userId = cardInfo.getUserid();
                teamId = cardInfo.getTeamID();
                LoginPresenter.this.cardInfo = cardInfo;
            }

            @Override
            public void onError(Throwable t) {
                view.hideLoading();
            }

            @Override
            public void onComplete() {
                view.hideLoading();
            }
        });
    }

    /**
     * These getters return an empty string instead of null, since a card may carry null IDs.
     */
    public String getUserId() {
        return userId == null ? "" : userId;
    }

    public String getTeamId() {
        return teamId == null ? "" : teamId;
    }

    /**
     * With refresh true the held card is written back through ClipboardUtils; with false it is
     * cleared. If no card was loaded, neither happens.
     */
    public void updateCardInfo(boolean refresh, Context context) {
        if (cardInfo == null) {
            return;
        }
        if (refresh) {
            ClipboardUtils.saveCardInfo(cardInfo);
        } else {
            ClipboardUtils.clearCardInfo(context);
        }
    }

}

/*
 * Links and unlinks QQ and WeChat for the signed-in user, keeping the view's bound state and the
 * cached BindInfoBean in step. bindQq and bindWeChat act as toggles: if the cached flag says the
 * account is bound they unbind it, otherwise they show a confirmation dialog and start the
 * third-party login. The QQ login callback then calls bindThirdParty, while the WeChat path only
 * calls wxLogin. In both success handlers, source "0" means WeChat and any other value means QQ.
 * init copies the saved flags to the view, and checkLoginConfig hides options that are switched
 * off or whose app is missing.
 */
package com.example.login.presenter;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.ArrayMap;

import com.blankj.utilcode.util.LogUtils;
import com.example.login.R;
import com.example.login.bean.LoginConfig;
import com.valdelor.module_base.app.BaseApplication;
import com.valdelor.module_base.base_presenter.BasePresenter;
import com.valdelor.module_base.model.bean.BindInfoBean;
import com.valdelor.module_base.net_utils.BaseNetCallback;
import com.valdelor.module_base.net_utils.NewBaseData;

import app.net.AccountManager;
import app.net.ApiClient;
import app.net.ConfigManager;
import io.reactivex.disposables.Disposable;
import app.net.StringResourceEncryptor;
import app.net.ThirdPartyBindDialog;
import app.net.ThreeBindView;
import app.net.ToastUtils;

public class ThreeBindPresenter extends BasePresenter<ThreeBindView> {

    public void bindThirdParty(String source, String access_token, String openId) {
        view.showLoading("");

        // The request carries the current user's UID and the source. openId and access_token are
        // added only when they are non-empty, and the token is sent under the key "code". QQ
        // binding passes an empty token, so its request carries only openId.
        ArrayMap bindMap = new ArrayMap<>();
        bindMap.put("userUID", BaseApplication.getInstance().getUserInfoBean().getUser_uid());
        bindMap.put("source", source);
        if (!TextUtils.isEmpty(openId))
            bindMap.put("openId", openId);
        if (!TextUtils.isEmpty(access_token))
            bindMap.put("code", access_token);
        addDisposable((Disposable) ApiClient.getInstance().bindAccount(bindMap).subscribeWith(new BaseNetCallback<String>() {
            @Override
            public void onError(int code, String msg) {
                super.onError(code, msg);
                view.hideLoading();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                LogUtils.d(e);
                view.hideLoading();
            }

            @Override
            public void onSuccess(NewBaseData<String> bindInfoBeanBaseData) {
                view.hideLoading();
                ToastUtils.showToast(StringResourceEncryptor.getString(BaseApplication.getInstance(), R.string.authorization_succeeded));
                // For example, source "1" from bindQq takes the else branch and sets isBindQq to
                // 1. When no BindInfoBean is cached, the bean update is skipped but the view still
                // switches to bound.
                if (source.equals("0")) {
                    if (BaseApplication.getInstance().getUserInfoBean().getBindInfoBean() != null)
                        BaseApplication.getInstance().getUserInfoBean().getBindInfoBean().setIsBindWeChat(1);
                    view.setWeChatBound(true);
                } else {
                    if (BaseApplication.getInstance().getUserInfoBean().getBindInfoBean() != null)
                        BaseApplication.getInstance().getUserInfoBean().getBindInfoBean().setIsBindQq(1);
                    view.setQqBound(true);
                }
            }
        }));

    }

    /**
     * Loading starts only after the user confirms the dialog. It is hidden by onFail, or by
     * bindThirdParty's callbacks after a successful login. The dialog's second argument is false
     * here and true in bindWeChat.
     */
    public void bindQq(Activity activity) {
        if (BaseApplication.getInstance().getUserInfoBean().getBindInfoBean() != null
                && BaseApplication.getInstance().getUserInfoBean().getBindInfoBean().getIsBindQq()) {
            view.showLoading("");
            unbindThirdParty("1");
        } else {
            ThirdPartyBindDialog tpbd = new ThirdPartyBindDialog(activity, false);
            tpbd.setOnConfirmListener(new ThirdPartyBindDialog.OnConfirmListener() {
                @Override
                public void onConfirm() {
                    view.showLoading("");
                    AccountManager.getInstance().qqLogin(activity, new AccountManager.ThirdPartyLoginCallback() {
                        @Override
                        public void onSuccess(String openId) {
                            bindThirdParty("1", "", openId);
                        }

                        @Override
                        public void onFail() {
                            view.hideLoading();
                        }
                    });
                }
            });
            tpbd.show();
        }
    }

    /**
     * No loading is shown here and no bind request is made. This method only starts wxLogin and
     * never calls bindThirdParty itself.
     */
    public void bindWeChat(Context context) {
        if (BaseApplication.getInstance().getUserInfoBean().getBindInfoBean() != null
                && BaseApplication.getInstance().getUserInfoBean().getBindInfoBean().getIsBindWeChat()) {
            unbindThirdParty("0");
        } else {
            ThirdPartyBindDialog tpbd = new ThirdPartyBindDialog(context, true);
            tpbd.setOnConfirmListener(new ThirdPartyBindDialog.OnConfirmListener() {
                @Override
                public void onConfirm() {
                    AccountManager.getInstance().wxLogin();
                }
            });
            tpbd.show();
        }
    }

    /**
     * Sends the UID and source. On success it writes 0 into the matching cached flag and turns the
     * view's bound state off.
     */
    public void unbindThirdParty(String source) {
        view.showLoading("");

        ArrayMap unbindMap = new ArrayMap<>();
        unbindMap.put("userUID", BaseApplication.getInstance().getUserInfoBean().getUser_uid());
        unbindMap.put("source", source);

        addDisposable((Disposable) ApiClient.getInstance().unbindAccount(unbindMap).subscribeWith(new BaseNetCallback<String>() {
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
            public void onSuccess(NewBaseData<String> stringBaseData) {
                view.hideLoading();

                if (source.equals("0")) {
                    BaseApplication.getInstance().getUserInfoBean().getBindInfoBean().setIsBindWeChat(0);
                    view.setWeChatBound(false);
                } else {
                    BaseApplication.getInstance().getUserInfoBean().getBindInfoBean().setIsBindQq(0);
                    view.setQqBound(false);
                }
            }
        }));

    }

    @Override
    public void init() {
        // 初始化更新三方绑定状态
        BindInfoBean bindInfoBean = BaseApplication.getInstance().getUserInfoBean().getBindInfoBean();
        // If no bind info is cached, the method returns without touching the view's initial state.
        if (bindInfoBean == null) return;
        view.setQqBound(bindInfoBean.getIsBindQq());
        view.setWeChatBound(bindInfoBean.getIsBindWeChat());
    }

    /**
     * A null config leaves both options visible. Each option is hidden when it is turned off in
     * config or when its app is not installed, so QQ enabled but not installed is still hidden.
     */
    public void checkLoginConfig(Context context) {
        LoginConfig config = ConfigManager.getInstance().getLoginConfig();
        if (config == null) return;
        // 隐藏关闭的登录方式
        if (!config.isOpenQQ() || !AccountManager.isQqInstalled(context)) {
            view.hideQqLogin();
        }
        if (!config.isOpenWX() || !AccountManager.isWeChatInstalled(context)) {
            view.hideWeChatLogin();
        }
    }
}

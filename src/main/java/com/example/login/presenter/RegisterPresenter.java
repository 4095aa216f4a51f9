/*
 * Backs the registration screen: initView takes the application's current user bean, or a new one,
 * blanks its uid and inflates the views the login config asks for. submitRegister then follows
 * either a user-name existence check or a phone code check. When that check passes, the path fills
 * the shared userInfo with the entered details and the invite id and team, stores it back in the
 * application and calls goNext. initView must run first, because both paths write into userInfo.
 */
package com.example.login.presenter;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

import com.example.login.bean.LoginConfig;
import com.example.login.custom_view.EditTextSendCodeBtn;
import com.valdelor.module_base.app.BaseApplication;
import com.valdelor.module_base.base_presenter.BasePresenter;
import com.valdelor.module_base.model.bean.database_table.UserInfoBean;
import com.valdelor.module_base.net_utils.BaseNetCallback;
import com.valdelor.module_base.net_utils.NewBaseData;

import app.net.ApiClient;
import app.net.ConfigManager;
import app.net.PasswordEncryptor;
import app.net.RegisterView;
import app.net.VerifyCodeSender;
import app.net.ToastUtils;

public class RegisterPresenter extends BasePresenter<RegisterView> {
    /**
     * Set in initView, filled by register or checkUserName, and read by getUserInfo.
     */
    private UserInfoBean userInfo;

    public void initView(int registerType, boolean userNamePattern) {
        userInfo = BaseApplication.getInstance().getUserInfoBean();

        if (userInfo == null) {
            userInfo = new UserInfoBean();
        }
        // Whatever bean the application held starts registration with an empty uid.
        userInfo.setUser_uid("");
        LoginConfig config = ConfigManager.getInstance().getLoginConfig();

        if (config.isShowLogo()) {
            view.inflateLogo();
        }

        // Type 0 inflates either the user/phone stub or a single title, depending on whether all
        // modes are open. Other types only set the input mode.
        if (registerType == 0) {
            if (config.isOpeAllLogin()) {
                view.inflateUserPhoneStub();
            } else {
                view.inflateSingleTitle(config.isOpenUser());
            }
            view.setUserMode(userNamePattern);
        } else {
            view.setUserMode(userNamePattern);
        }
    }

    @Override
    public void init() {

    }

    /**
     * areaCode and code are used only on the phone path; the user-name path ignores them.
     */
    public void submitRegister(String userNameOrPhone, String psw, String areaCode, String code, boolean userNamePattern, String id, String teamId) {
        if (userNamePattern) {
            checkUserName(userNameOrPhone, psw, id, teamId);
        } else {
            register(areaCode, userNameOrPhone, psw, code, id, teamId);
        }
    }


    public void readClipboard(Context context) {
        try {
            ClipboardManager cmb = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
            ClipData cd = cmb.getPrimaryClip();
            ClipData.Item item = cd.getItemAt(0);
            String tv = item.getText().toString().trim();
        } catch (Exception e) {

        }
    }

    /**
     * Passes this presenter's view and composite disposable to VerifyCodeSender, along with the
     * fixed 1 and the button.
     */
    public void sendSmsCode(String area, String phone, EditTextSendCodeBtn codeBtn) {
        VerifyCodeSender.getInstance().sendVerifyCode(view, getCompositeDisposable(), area, phone, 1, codeBtn);
    }

    /**
     * The server checks the code first. Only after it succeeds are the phone, area, code,
     * encrypted password and invite data written into userInfo.
     */
    public void register(final String area, final String phone, final String psw, final String code, final String id, final String teamId) {
        view.showLoading("");
        addDisposable(ApiClient.getInstance().postFormCode(phone, "1", area, code).subscribeWith(new BaseNetCallback<String>() {
            @Override
            public void onSuccess(NewBaseData<String> listBaseData) {
                view.hideLoading();
                userInfo.setUser_phone(phone);
                userInfo.setArea_code(area);
                userInfo.setCode(code);
                userInfo.setUser_psw(PasswordEncryptor.encrypt(psw));
                userInfo.setParent_id(id);
                userInfo.setTeam_id(teamId);
                BaseApplication.getInstance().setUserInfoBean(userInfo);
                view.goNext();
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
     * Here a successful check moves nothing forward: the flow advances only in onError with code
     * 40018.
     */
    public void checkUserName(final String userName, final String psw, final String id, final String teamId) {
        view.showLoading("");
        addDisposable(ApiClient.getInstance().checkUserExists(userName).subscribeWith(new BaseNetCallback<String>() {
            @Override
            public void onSuccess(NewBaseData<String> listBaseData) {
                view.hideLoading();
            }

            // This override does not call super.onError, so the base callback's own handling does
            // not run. Any code other than 40018 shows the server message as a toast.
            @Override
            public void onError(int code, String msg) {
                view.hideLoading();
                if (code == 40018) {
                    // Stores the name, encrypted password and invite data, then hands the bean
                    // back to the application before moving on.
                    userInfo.setUserName(userName);
                    userInfo.setUser_psw(PasswordEncryptor.encrypt(psw));
                    userInfo.setParent_id(id);
                    userInfo.setTeam_id(teamId);
                    BaseApplication.getInstance().setUserInfoBean(userInfo);
                    view.goNext();
                } else {
                    ToastUtils.showToast(msg);
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                view.hideLoading();
            }
        }));
    }

    public UserInfoBean getUserInfo() {
        return userInfo;
    }
}

/*
 * Drives the screen where a user types an SMS code and then acts on it. The text listener keeps
 * the latest code in a field, and handleVerified reads it to pick a follow-up by fromType: a QR
 * dialog, the login-password reset screen, a server check before the pay-password reset, or
 * rebinding the phone. sendCodeIfExpired and startCountdown share a per-phone timestamp in
 * SpHelper and one CountDownTimer, which limit resends to one per 60 seconds; onDestroy cancels
 * that timer.
 */
package com.valdelor.lite.presenter;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.CountDownTimer;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;

import com.valdelor.lite.app.LiteApplication;
import com.valdelor.lite.shell.ShellResetPwdA;
import com.valdelor.lite.view.setting.SetPayPasswordActivity;
import com.valdelor.module_base.base_presenter.BasePresenter;
import com.valdelor.module_base.model.bean.HttpServerConfigEntity;
import com.valdelor.module_base.model.bean.database_table.UserInfoBean;
import com.valdelor.module_base.net_utils.BaseNetCallback;
import com.valdelor.module_base.net_utils.NewBaseData;

import java.util.HashMap;

import org.json.JSONObject;

import app.net.ApiClient;
import app.net.DateFormatUtils;
import app.net.QrCodeHelper;
import app.net.QrShareHelper;
import app.net.SpHelper;
import app.net.SpKeys;
import app.net.TextChangeHelper;
import app.net.ApiServiceProvider;
import app.net.ServerUrl;
import app.net.UrlSelector;
import app.net.VerificationCodeView;

public class VerificationCodePresenter extends BasePresenter<VerificationCodeView> {
    /**
     * Latest timer from startCountdown, held so onDestroy can cancel it.
     */
    private CountDownTimer timer;
    /**
     * Last text seen by codeWatcher; handleVerified, verifyPhone and the QR callback all read it,
     * so it is null until the user types.
     */
    private String verificationCode;
    private String secret;

    @Override
    public void init() {

    }

    /**
     * Each text change replaces the stored code with the field's whole current text, then calls
     * view.start().
     */
    public TextChangeHelper.OnTextChangeListener codeWatcher = new TextChangeHelper.OnTextChangeListener() {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s) {
            verificationCode = s.toString();
            view.start();
        }
    };

    /**
     * Switches on fromType; values other than 1, 3, 4 and 5 do nothing. Every branch uses the
     * stored code, not a parameter, so this needs the user to have typed first.
     */
    public void handleVerified(final Activity activity,int fromType,final String areaCode, final String phone, final UserInfoBean userInfoBean) {
        switch (fromType){

            case 1: // show the QR code
                view.showLoading("");
                // Case 1 keeps loading shown until the helper's onComplete fires; the QR is built
                // from the bean's wallet address and login card.
                QrCodeHelper.getInstance(activity).init(activity,userInfoBean.getWallet_address(),
                        userInfoBean.getLogin_card());
                QrCodeHelper.getInstance(activity).setCallback(new QrCodeHelper.QrCallback() {
                    @Override
                    public void onBitmap(Bitmap bitmap) {
                        // The code and secret are read when the QR is ready, so a secret delivered
                        // through onContent before this point is passed to the dialog.
                        userInfoBean.setVerificationCode(verificationCode);
                        QrShareHelper.showQrDialog(getContext(),view, phone, areaCode,
                                userInfoBean, bitmap,activity,secret);
                    }

                    @Override
                    public void onContent(String dialogPwd) {
                        secret = dialogPwd;
                    }

                    @Override
                    public void onComplete() {
                        view.hideLoading();
                    }
                });
                break;
            case 3: // reset the login password
                // Case 3 makes no server call; the code, phone and area code travel as extras for
                // the reset screen.
                Intent intent = new Intent(activity, ShellResetPwdA.class);
                intent.putExtra("code", verificationCode);
                intent.putExtra("phone", phone);
                intent.putExtra("areaCode", areaCode);
                activity.startActivity(intent);
                break;
            case 5: // reset the pay password
                verifyForSetPayPassword(activity,areaCode, phone, verificationCode);
                break;

            case 4: // rebind the phone number
                verifyPhone(areaCode,phone);
                break;

        }

    }

    //重新绑定手机号
    private void verifyPhone(final String areaCode,final String phone) {
                
        view.showLoading(null);

        HashMap<String, Object> params = new HashMap<>();
        params.put("mobile", phone);
        params.put("smsCode", verificationCode);
        params.put("areaCode", areaCode);
        params.put("userUid", LiteApplication.getInstance().getUserInfoBean().getUser_uid());
        addDisposable(
                ApiClient.getInstance().bindPhone(params)
                        .subscribeWith(new BaseNetCallback<JSONObject>() {
                            @Override
                            public void onError(int code, String msg) {
                                super.onError(code, msg);
                                view.hideLoading();
                            }

                            @Override
                            public void onSuccess(NewBaseData<JSONObject> result) {
                                view.hideLoading();
                                // On success the app-wide user bean takes the new area code and
                                // phone, and the same bean is passed back to setUserInfoBean
                                // before the view is told.
                                LiteApplication.getInstance().getUserInfoBean().setArea_code(areaCode);
                                LiteApplication.getInstance().getUserInfoBean().setUser_phone(phone);
                                LiteApplication.getInstance().setUserInfoBean(LiteApplication.getInstance().getUserInfoBean());
                                view.onVerifySuccess(areaCode, phone);
                            }
                        }));

    }


    /**
     * Checks the code with the server as type "5"; only on success does it open the pay-password
     * reset screen with the code and finish this activity. Both error callbacks hide loading too.
     */
    public void verifyForSetPayPassword(final Activity activity,String areaCode, String phone, String code) {
        view.showLoading("");
        addDisposable(
                ApiClient.getInstance()
                        .postFormCode(phone,"5",areaCode,code)
                        .subscribeWith(new BaseNetCallback<String>() {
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
                            public void onSuccess(NewBaseData<String> result) {
                                view.hideLoading();
                                SetPayPasswordActivity.startResetPassword(activity,code);
                                activity.finish();
                            }
                        }));

    }

    public void sendCodeIfExpired(String phone, String areaCode, String type) {
        // The stored send time defaults to 0, so the first call for a phone sees a huge elapsed
        // value and sends at once.
        long time = SpHelper.getInstance().getLong(SpKeys.PREFIX_COUNTDOWN + phone, 0);
        long elapsed = DateFormatUtils.now() - time;
        // Example: a code sent 20 s ago gives elapsed 20000, so no request goes out and the
        // countdown resumes at 40000 ms; after 60 s a new send and a full 60 s countdown start.
        if (elapsed > 60 * 1000) {
            // The time is saved before the request, so the 60 s window starts whatever the
            // request's outcome.
            SpHelper.getInstance().putLong(SpKeys.PREFIX_COUNTDOWN + phone, DateFormatUtils.now());
            startCountdown(60 * 1000);
            sendCode(phone, areaCode, type);
        } else {
            startCountdown(60 * 1000 - elapsed);
        }
    }

    private void startCountdown(long time) {
        // Ticks every second; the text shows whole seconds left by integer division, e.g. 39500 ms
        // shows 39s, and the button stays disabled until onFinish enables it again.
        timer = new CountDownTimer(time, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                view.setResendEnabled(false);
                view.setResendText(millisUntilFinished / 1000 + "s");
            }

            @Override
            public void onFinish() {
                view.setResendEnabled(true);
                view.setResendText("重发");
            }
        }.start();
    }

    public void sendCode(String phone, String areaCode, String type) {
        // The configured API path is wrapped as a host name so UrlSelector can choose the server
        // URL the send request goes to.
        HttpServerConfigEntity serverConfig = new HttpServerConfigEntity();
        serverConfig.hostName = LiteApplication.getInstance().getConfig().getApiPath();
        ServerUrl currentConfig = UrlSelector.select(serverConfig);
        addDisposable(
                ApiClient.getInstance()
                        .postPhoneSend(phone, areaCode, type, ApiServiceProvider.getApiService(currentConfig.getUrl()))
                        .subscribeWith(new BaseNetCallback<String>(String.class) {
                            @Override
                            public void onSuccess(NewBaseData<String> result) {

                            }
                        }));
    }

    @Override
    public void onDestroy(@NonNull LifecycleOwner owner) {
        super.onDestroy(owner);
        // Stops further onTick/onFinish calls reaching a view being destroyed; timer is null if no
        // countdown ever started.
        if (timer != null) {
            timer.cancel();
        }
    }
}

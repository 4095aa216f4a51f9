/*
 * Requests an SMS verification code through ApiClient and drives the send button from the result.
 * Each request is added to the caller's CompositeDisposable, so disposing that container also
 * drops the pending response.
 */
package app.net;

import com.example.login.custom_view.EditTextSendCodeBtn;
import com.valdelor.module_base.net_utils.BaseNetCallback;
import com.valdelor.module_base.net_utils.NewBaseData;

import io.reactivex.disposables.CompositeDisposable;

/**
 * Sends an SMS code and starts the send button's 60 s countdown; the send time is kept per phone
 * so that the button (updateSendState) resumes the countdown on another screen.
 */
public class VerifyCodeSender {
    /**
     * A lazily created process-wide instance, guarded by the synchronized getInstance.
     */
    private static VerifyCodeSender instance;

    public static synchronized VerifyCodeSender getInstance() {
        if (instance == null) {
            instance = new VerifyCodeSender();
        }
        return instance;
    }

    /**
     * Shows the loading indicator before the request is made, and both callbacks hide it again, so
     * every outcome clears it. The fourth argument to ApiClient.sendVerifyCode is always passed as
     * null.
     */
    public void sendVerifyCode(BaseView view, CompositeDisposable disposables, String areaCode, String phone, int type, EditTextSendCodeBtn sendButton) {
        view.showLoading("");
        disposables.add(ApiClient.getInstance().sendVerifyCode(areaCode, phone, type, null)
                .subscribeWith(new BaseNetCallback<String>(String.class) {
                    @Override
                    public void onSuccess(NewBaseData<String> data) {
                        view.hideLoading();
                        // The key is SEND_CODE_PREFIX followed by the phone number, so each number
                        // keeps its own last send time.
                        SpHelper.getInstance().putLong(ConfigManager.SEND_CODE_PREFIX + phone, DateFormatUtils.now());
                        // Cancelling first means a countdown that is still running is replaced
                        // instead of overlapping the new 60 000 ms one.
                        sendButton.cancelTimer();
                        sendButton.startTimer(60 * 1000);
                    }

                    @Override
                    public void onError(int code, String message) {
                        // On a failure no time is stored and no countdown is started. The button
                        // is only re-enabled so the user can try again.
                        super.onError(code, message);
                        view.hideLoading();
                        sendButton.setSendEnable(true);
                    }
                }));
    }
}

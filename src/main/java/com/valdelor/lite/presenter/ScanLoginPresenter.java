/*
 * Confirms or declines a QR code web login by sending the session id and status, then closes the
 * activity whether the call succeeds or fails. Only a successful call with status "1" posts a
 * WebLoginEvent, marked as logged in and carrying the device type, to EventBus.
 */
package com.valdelor.lite.presenter;

import android.app.Activity;

import com.valdelor.lite.model.bus_event.WebLoginEvent;
import com.valdelor.module_base.base_presenter.BasePresenter;
import com.valdelor.module_base.net_utils.BaseNetCallback;
import com.valdelor.module_base.net_utils.NewBaseData;

import org.json.JSONObject;

import app.net.ApiClient;
import org.greenrobot.eventbus.EventBus;
import app.net.ScanLoginView;

public class ScanLoginPresenter extends BasePresenter<ScanLoginView> {

    @Override
    public void init() {}

    public void confirmLogin(String sessionId, String status, Activity activity, String deviceType) {
        view.showLoading("");

        addDisposable(ApiClient.getInstance().confirmQrCode(sessionId, status).subscribeWith(new BaseNetCallback<JSONObject>() {

            @Override
            public void onSuccess(NewBaseData<JSONObject> result) {
                view.hideLoading();
                // Any other status closes the screen without posting an event.
                if (status.equals("1")) {
                    WebLoginEvent event = new WebLoginEvent();
                    event.setDeviceType(deviceType);
                    event.setLogin(true);
                    EventBus.getDefault().post(event);
                }
                activity.finish();
            }

            @Override
            public void onError(int code, String msg) {
                // On failure no event is posted; loading is hidden and the screen is still closed.
                super.onError(code, msg);
                view.hideLoading();
                activity.finish();
            }
        }));
    }
}

package com.welmebex.service.sdk.instance;

import android.app.Activity;

import com.welmebex.service.sdk.interfaces.ValueAddServiceCallBack;

/**
 * Stand-in for the value-added services SDK (a third party's service pages, not rebuilt). Evoking a
 * service with a token reports SUCCESS for that business at once; without a token it reports FAIL.
 */
public class ValueAddedServices {
    private static final ValueAddedServices INSTANCE = new ValueAddedServices();
    private ValueAddServiceCallBack callBack;
    private Activity activity;

    public static ValueAddedServices getInstance() {
        return INSTANCE;
    }

    public void setServicePayCallback(ValueAddServiceCallBack callBack) {
        this.callBack = callBack;
    }

    public void evoke(String merchantId, String walletId, String token, String authType, Activity activity) {
        this.activity = activity;
        if (callBack != null) {
            boolean ok = token != null && token.length() > 0;
            callBack.callback(authType, ok ? "SUCCESS" : "FAIL", ok ? "" : "token为空");
        }
    }

    public void releaseActivity() {
        activity = null;
    }
}

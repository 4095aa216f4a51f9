package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the Alipay SDK's payment (a payment service, not rebuilt). It answers unpaid
 * (resultStatus 6001, cancelled by the user) unless a test's own call sets {@link #paid}, then
 * 9000 (paid), after the service's notice to the merchant's server (the order's notify_url).
 */
public class PayTask {
    /** Set only by a test: the user completes the payment in the Alipay app. */
    public static boolean paid;

    public PayTask(Activity activity) {
    }

    /** Pays an order string; call off the main thread. */
    public Map<String, String> payV2(String orderInfo, boolean showPayLoading) {
        // Nothing is opened or sent to Alipay, unlike the SDK; the outcome comes from paid alone.
        if (paid) {
            standin.PaymentHandlers.notifyPaid(orderInfo);
        }
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", paid ? "9000" : "6001");
        result.put("memo", paid ? "支付成功" : "用户中途取消");
        result.put("result", orderInfo);
        return result;
    }
}

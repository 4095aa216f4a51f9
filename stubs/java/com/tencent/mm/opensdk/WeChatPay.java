package com.tencent.mm.opensdk;

/**
 * Stand-in for WeChat Pay through the WeChat open SDK and the WeChat app (a payment service, not
 * rebuilt). A payment asked for answers unpaid (errCode -2, cancelled by the user) unless a test's
 * own call sets {@link #paid}, then 0 (paid), as the SDK's answer to the app's pay-result screen
 * would, after the service's notice to the merchant's server (the order's notify_url).
 */
public class WeChatPay {
    /** Set only by a test: the user completes the payment in the WeChat app. */
    public static boolean paid;

    /** Pays an order; the SDK's errCode of the answer. */
    public static int pay(String orderInfo) {
        if (paid) {
            standin.PaymentHandlers.notifyPaid(orderInfo);
        }
        return paid ? 0 : -2;
    }
}

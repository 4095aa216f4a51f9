package com.alipay.sdk.app;

import android.app.Activity;
import android.net.Uri;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the Alipay SDK's payment (a payment service, not rebuilt). It answers unpaid
 * (resultStatus 6001, cancelled by the user) unless a test's own call sets {@link #paid}; a paid
 * order is reported to the order's notify_url, as the payment service tells the merchant's
 * server, and answers 9000.
 */
public class PayTask {
    /** Set only by a test: the user completes the payment in the Alipay app. */
    public static boolean paid;

    public PayTask(Activity activity) {
    }

    /** Pays an order string (key=value pairs joined by &amp;); call off the main thread. */
    public Map<String, String> payV2(String orderInfo, boolean showPayLoading) {
        Map<String, String> result = new HashMap<>();
        if (!paid) {
            result.put("resultStatus", "6001");
            result.put("memo", "用户中途取消");
            return result;
        }
        Uri order = Uri.parse("?" + orderInfo);
        try {
            HttpURLConnection notify = (HttpURLConnection) new URL(order.getQueryParameter("notify_url")
                    + "?out_trade_no=" + Uri.encode(order.getQueryParameter("out_trade_no")) + "&trade_status=TRADE_SUCCESS").openConnection();
            notify.getResponseCode();
            notify.disconnect();
        } catch (IOException e) {
            result.put("resultStatus", "6002");
            result.put("memo", "网络连接出错");
            return result;
        }
        result.put("resultStatus", "9000");
        result.put("memo", "支付成功");
        result.put("result", orderInfo);
        return result;
    }
}

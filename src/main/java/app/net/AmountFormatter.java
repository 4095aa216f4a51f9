/*
 * Converts between the server's cent values and yuan text using BigDecimal, so binary rounding
 * never affects displayed or sent amounts. It also holds the wallet's network helpers that need
 * those conversions: loading the balance and the pay config, and submitting a top-up.
 * Balance-record types map to names by index in BIZ_TYPES and to direction through EXPENSES. Every
 * request starts from the signed-in user's userUid. submitRecharge chains a server order, a
 * payment SDK call off the main thread, and a result delivered back on the UI thread.
 */
package app.net;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.ArrayMap;
import android.widget.TextView;

import com.alipay.sdk.app.PayTask;
import com.example.login.bean.EventWXPayBus;
import com.tencent.mm.opensdk.WeChatPay;
import com.valdelor.lite.app.LiteApplication;
import com.valdelor.module_base.model.bean.ResultSingleBean;
import com.valdelor.module_base.model.bean.database_table.PayConfig;
import com.valdelor.module_base.net_utils.BaseNetCallback;
import com.valdelor.module_base.net_utils.NewBaseData;

import org.greenrobot.eventbus.EventBus;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.Map;
import com.valdelor.lite.shell.ShellSetPayPasswordA;

/**
 * Money amounts: the server counts in cents (fen), the screens show and take yuan with two
 * decimals.
 */
public class AmountFormatter {

    /** Cents as yuan text with two decimals: 12345 gives "123.45". */
    public static String formatAmount(long cents) {
        // Whole cents shifted two places always have exactly two decimals, so RoundingMode.DOWN
        // never cuts anything here. For example, -5 gives "-0.05".
        return BigDecimal.valueOf(cents).movePointLeft(2).setScale(2, RoundingMode.DOWN).toPlainString();
    }

    /** Cents sent as text, as formatAmount shows them; no text counts as 0. */
    public static String formatAmount(String cents) {
        // An empty string gives "0.00". Null throws NullPointerException, and text that is not a
        // number throws NumberFormatException.
        return formatAmount(cents.isEmpty() ? 0 : Long.parseLong(cents));
    }

    /** Yuan text as typed (e.g. "1.5") as the cents text a request sends ("150"); extra decimals are cut. */
    public static String toCents(String yuan) {
        // Example: " 1.239 " trims to 1.239, shifts to 123.9, and DOWN cuts it to "123". DOWN
        // rounds toward zero, so "-1.239" gives "-123". Empty text throws NumberFormatException.
        return new BigDecimal(yuan.trim()).movePointRight(2).setScale(0, RoundingMode.DOWN).toPlainString();
    }

    /** Yuan text as typed, in cents for comparing with a balance; text that is no amount counts as 0. */
    public static double parseAmount(String yuan) {
        try {
            // The result is in cents as a double: "12.5" gives 1250.0. Null throws
            // NullPointerException, which the catch does not cover.
            return new BigDecimal(yuan.trim()).movePointRight(2).doubleValue();
        } catch (NumberFormatException e) {
            // Text that is not an amount, such as "abc", counts as 0 here instead of failing.
            return 0;
        }
    }

    public static long add(long cents, long moreCents) {
        // Plain long addition, so a sum past Long.MAX_VALUE wraps around as Java long arithmetic
        // does.
        return cents + moreCents;
    }

    /** Shows cents in view as yuan; nothing to show when either is missing. */
    public static void format(Context context, TextView view, String cents) {
        // context is not read. A null view or amount is skipped silently, and empty text shows
        // "0.00".
        if (view != null && cents != null) {
            view.setText(formatAmount(cents));
        }
    }

    /** A value loaded from the server (the balance as yuan text). */
    public interface ResultCallback {
        void onResult(Object result);
    }

    public interface PayConfigCallback {
        void onPayConfigLoaded(PayConfig payConfig);
    }

    /** Loads the signed-in user's balance and hands it on as yuan text ("12.34"). */
    public static void loadBalance(Context context, BaseView view, ResultCallback callback) {
        ArrayMap<String, Object> params = new ArrayMap<>();
        params.put("userUid", LiteApplication.getInstance().getUserInfoBean().getUser_uid());
        // Only onSuccess is overridden, so on failure BaseNetCallback's own onError runs and
        // callback is never called.
        ApiClient.getInstance().getBalance(params).subscribe(new BaseNetCallback<ResultSingleBean>() {
            @Override
            public void onSuccess(NewBaseData<ResultSingleBean> data) {
                // A missing data object or missing balance shows as "0.00" instead of failing;
                // 1234 cents shows as "12.34".
                Long balance = data.getData() == null ? null : data.getData().getBalance();
                callback.onResult(formatAmount(balance == null ? 0 : balance));
            }
        });
    }

    /** Loads the payment limits and channels, keeps them in the application and hands them on. */
    public static void loadPayConfig(Context context, BaseView view, PayConfigCallback callback) {
        ArrayMap<String, Object> params = new ArrayMap<>();
        params.put("userUid", LiteApplication.getInstance().getUserInfoBean().getUser_uid());
        ApiClient.getInstance().getPayConfig(params).subscribe(new BaseNetCallback<PayConfig>() {
            @Override
            public void onSuccess(NewBaseData<PayConfig> data) {
                // The config is stored before the callback runs, so code reacting to the callback
                // already finds it in LiteApplication. A null config is stored and passed on as
                // well.
                LiteApplication.getInstance().setPayConfig(data.getData());
                callback.onPayConfigLoaded(data.getData());
            }
        });
    }

    /** The logo of a payout channel, by its name or type: WeChat, Alipay, else a bank card. */
    public static int getChannelIconId(String channel) {
        // Lower-casing first lets "WeChat" and "WX" match the same keys; Chinese names are
        // unaffected. The WeChat keys are tested before the Alipay ones.
        String name = channel == null ? "" : channel.toLowerCase();
        if (name.contains("微信") || name.contains("wx") || name.contains("wechat")) {
            return com.valdelor.lite.R.drawable.wx_pay_logo;
        }
        // "Alipay" becomes "alipay" and contains "ali". Any name with none of these keys, null
        // included, gets the bank-card logo.
        return name.contains("支付宝") || name.contains("ali") ? com.valdelor.lite.R.drawable.ali_pay : com.valdelor.lite.R.drawable.no_bank_card;
    }

    /** The pay password as it is sent: its MD5 digest, as all passwords (PasswordEncryptor). */
    public static String encryptPassword(String password) {
        return PasswordEncryptor.encrypt(password);
    }

    /** Names the digest encryptPassword applies, sent beside the password. */
    public static String getEncryptKey() {
        return "MD5";
    }

    /**
     * The index is the bizType sent by the server, so the order must follow the server's
     * numbering. Entry 0 is empty and is never returned, because formatBizType accepts only 1 to
     * 24.
     */
    private static final String[] BIZ_TYPES = {"", "充值", "提现", "转账", "转账退回", "发红包", "领取红包", "红包退回", "收到转账",
            "系统赠送", "签到红包", "发群红包", "领取群红包", "发专属红包", "群红包退回", "收款", "付款", "后台充值", "消费",
            "发拼手气红包", "提现退回", "手续费", "推广奖励", "后台扣款", "其他收入"};
    /**
     * bizType values that take money out of the balance. Each is an index into BIZ_TYPES: for
     * example, 2 and 3 are the withdrawal and transfer entries.
     */
    private static final int[] EXPENSES = {2, 3, 5, 11, 13, 16, 18, 19, 21, 23};

    /** The name of a balance record's business type; the title form is the same name. */
    public static String formatBizType(int bizType, boolean title) {
        // title is not read. Zero, negative values and anything 25 or above all fall back to "其他".
        return bizType > 0 && bizType < BIZ_TYPES.length ? BIZ_TYPES[bizType] : "其他";
    }

    /** A record's name in the list, with the other party's nickname when there is one. */
    public static String getTypeName(int bizType, String nickname) {
        // Example: type 3 with nickname "Bob" gives "转账-Bob". A null or empty nickname leaves just
        // the type name.
        return formatBizType(bizType, false) + (nickname == null || nickname.isEmpty() ? "" : "-" + nickname);
    }

    /** Whether the business type takes money out of the balance. */
    public static boolean isExpense(int bizType) {
        // Linear scan of ten entries; any type not listed, including unknown ones, counts as
        // income.
        for (int type : EXPENSES) {
            if (type == bizType) {
                return true;
            }
        }
        return false;
    }

    /** The wallet needs a pay password: without one the user is sent to set it and false comes back. */
    public static boolean checkWalletAccess(Activity activity) {
        // Any flag other than 1 counts as having no pay password.
        if (LiteApplication.getInstance().getUserInfoBean().getIsPayPassword() != 1) {
            // The caller is not finished, so the user comes back to it after setting the password.
            activity.startActivity(new Intent(activity, ShellSetPayPasswordA.class));
            return false;
        }
        return true;
    }

    /**
     * A top-up through a payment app: the server makes the order (the order string the payment
     * app takes), Alipay (channel "1") pays it, and a paid order reaches the callback; a payment
     * left unpaid shows Alipay's answer. WeChat Pay (channel "2") fails: its SDK is not here.
     */
    public static void submitRecharge(Activity activity, Context context, BaseView view, String amount, String channel, ResultCallback callback) {
        // The loading view is shown before the request. Each path below hides it: both branches of
        // onSuccess, and onError after the base handling.
        view.showLoading("");
        ArrayMap<String, Object> params = new ArrayMap<>();
        params.put("userUid", LiteApplication.getInstance().getUserInfoBean().getUser_uid());
        // amount must be numeric text. Otherwise toCents throws here, after showLoading has
        // already run and before any request is sent.
        params.put("money", toCents(amount));
        params.put("payType", channel);
        ApiClient.getInstance().requestRecharge(params).subscribe(new BaseNetCallback<ResultSingleBean>() {
            @Override
            public void onSuccess(NewBaseData<ResultSingleBean> data) {
                // On success getData() must be non-null, or reading the order number throws.
                String orderInfo = data.getData().getOrderNo();
                // Any channel other than "1" takes this branch, not only "2".
                if (!"1".equals(channel)) {
                    // WeChat Pay answers in the app's pay-result screen: paid reaches the top-up screens as EventWXPayBus
                    view.hideLoading();
                    // A return of 0 is treated as paid and broadcast at once. Any other value
                    // shows the wx_error string, and callback is not called on this branch.
                    if (WeChatPay.pay(orderInfo) == 0) {
                        EventBus.getDefault().post(new EventWXPayBus());
                    } else {
                        ToastUtils.showToast(StringResourceEncryptor.getString(activity, com.valdelor.lite.R.string.wx_error));
                    }
                    return;
                }
                // payV2 blocks until the Alipay flow ends, so it runs on a new thread. The true
                // argument asks the SDK to show its own loading UI.
                new Thread(() -> {
                    Map<String, String> result = new PayTask(activity).payV2(orderInfo, true);
                    // The loading view and the callback are touched only on the UI thread.
                    activity.runOnUiThread(() -> {
                        view.hideLoading();
                        // "9000" is Alipay's success status. The callback receives the whole
                        // result map, not yuan text.
                        if ("9000".equals(result.get("resultStatus"))) {
                            callback.onResult(result);
                        } else {
                            // Any other status, such as a cancelled payment, shows the memo text
                            // from the result map.
                            ToastUtils.showToast(result.get("memo"));
                        }
                    });
                }).start();
            }

            @Override
            public void onError(int code, String message) {
                // The base error handling runs before the loading view is removed.
                super.onError(code, message);
                view.hideLoading();
            }
        });
    }
}

/*
 * Builds the wallet's display strings for accounts and drives a two-step card top-up through
 * ApiClient. Every request map starts from params(), which carries the signed-in user's userUid.
 * createOrder adds the amount in cents and the card agreement number. The SMS code later goes with
 * the returned trade id to verifyPayment. createTrade and confirmPayment only forward to those
 * two, so the amount and card given to confirmPayment are never sent again.
 */
package app.net;

import android.content.Context;

import com.valdelor.lite.R;
import com.valdelor.lite.app.LiteApplication;
import com.valdelor.lite.model.ChannelBean;
import com.valdelor.lite.model.bean.AccountBean;
import com.valdelor.module_base.model.bean.ResultSingleBean;
import com.valdelor.module_base.net_utils.BaseNetCallback;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The payment gateway's accounts as the wallet shows them (a bank's logo, an account's title, a
 * masked phone), and a top-up from a bound bank card: the trade sends an SMS code to the card's
 * phone, the code confirms it.
 */
public class AccountApi {

    /** The logo of a bank by its code: one bank-card placeholder for all banks. */
    public static int getBankLogo(String bankCode) {
        return R.drawable.no_bank_card;
    }

    /** The background of a bound card's row by its bank's code: one card colour for all banks. */
    public static int getBankBackground(String bankCode) {
        return R.drawable.bank_card_background;
    }

    /** "招商银行(1234)": the channel or bank name with the account number's last four digits. */
    public static String getAccountTitle(String channelName, String accountNo) {
        // A null account number counts as empty, so the title becomes just the name followed by
        // "()".
        String no = accountNo == null ? "" : accountNo;
        // Math.max keeps substring in range for numbers shorter than four digits: "12" gives
        // "(12)", and "6222001234" gives "(1234)". A null channel name leaves only the bracketed
        // digits.
        return (channelName == null ? "" : channelName) + "(" + no.substring(Math.max(0, no.length() - 4)) + ")";
    }

    /** "138****0000": the phone with its middle digits hidden. */
    public static String maskMobile(String mobile) {
        // Text under seven characters has no middle to hide, so it yields an empty string. At
        // seven characters exactly, the first three and last four cover everything: "1234567"
        // gives "123****4567".
        return mobile == null || mobile.length() < 7 ? "" : mobile.substring(0, 3) + "****" + mobile.substring(mobile.length() - 4);
    }

    /**
     * A fresh map is made per request, so keys added by one call never reach another. A user must
     * be signed in, since getUser_uid is called on the stored user info.
     */
    private static Map<String, Object> params() {
        Map<String, Object> params = new HashMap<>();
        params.put("userUid", LiteApplication.getInstance().getUserInfoBean().getUser_uid());
        return params;
    }

    /** The user's accounts of the channel. */
    public static void getAccounts(Context context, ChannelBean channelBean, BaseNetCallback<List<AccountBean>> callback) {
        // context is not passed on, and the first argument handed to PayAccountHelper is always
        // null.
        PayAccountHelper.queryAccounts(null, channelBean, callback);
    }

    /** A top-up of amount (yuan) from the card of the agreement: its order number comes back, the SMS code goes to the card's phone. */
    public static void createOrder(Context context, String amount, String bindCardAgrNo, BaseNetCallback<ResultSingleBean> callback) {
        Map<String, Object> params = params();
        // The server counts in cents, so "100.5" goes out as "10050". Text that is not a number
        // makes toCents throw NumberFormatException before any request is made.
        params.put("money", AmountFormatter.toCents(amount));
        params.put("bindCardAgrNo", bindCardAgrNo);
        // The order number reaches the callback inside its ResultSingleBean. Each call subscribes
        // anew, so calling twice creates two trades.
        ApiClient.getInstance().createRechargeTrade(params).subscribe(callback);
    }

    /** As createOrder; the trade id comes back. */
    public static void createTrade(Context context, String amount, String bindCardAgrNo, BaseNetCallback<ResultSingleBean> callback) {
        createOrder(context, amount, bindCardAgrNo, callback);
    }

    /** Confirms the trade of a card top-up with the SMS code (amount and card as the trade was made). */
    public static void confirmPayment(Context context, String amount, String bindCardAgrNo, String verifyCode, String tradeId,
                                      BaseNetCallback<Boolean> callback) {
        // Only tradeId and verifyCode reach the server; amount and bindCardAgrNo are dropped here.
        verifyPayment(context, tradeId, verifyCode, callback);
    }

    /** Confirms a trade with the SMS code sent for it. */
    public static void verifyPayment(Context context, String tradeId, String verifyCode, BaseNetCallback<Boolean> callback) {
        Map<String, Object> params = params();
        // tradeId must be the one returned for the trade whose SMS code the user received.
        params.put("tradeId", tradeId);
        params.put("verifyCode", verifyCode);
        ApiClient.getInstance().confirmRechargeTrade(params).subscribe(callback);
    }
}

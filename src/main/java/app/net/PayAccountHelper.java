/*
 * Static helpers that call the payment endpoints of ApiClient. Each call starts from a parameter
 * map carrying the signed-in user's uid and delivers the reply to the BaseNetCallback it
 * subscribes. Binding a card runs in order: sendVerifyCode returns an order number, then
 * bindBankCard or addAccount sends it back with the SMS code. The chosen top-up account is kept in
 * a static field.
 */
package app.net;

import androidx.lifecycle.LifecycleOwner;

import com.valdelor.lite.app.LiteApplication;
import com.valdelor.lite.model.ChannelBean;
import com.valdelor.lite.model.bean.AccountBean;
import com.valdelor.lite.model.bean.BankCardBean;
import com.valdelor.module_base.model.bean.ResultSingleBean;
import com.valdelor.module_base.net_utils.BaseNetCallback;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The user's bound payout accounts and bank cards on the app server: the pay-password check before
 * binding, a card's SMS code and binding (an order number ties the two), listing a channel's
 * accounts, unbinding with the pay password, and the account a top-up uses (kept while the app runs).
 */
public class PayAccountHelper {
    /**
     * Static, so it is shared by every screen and lost when the process ends.
     */
    private static AccountBean currentAccount;

    /**
     * A new map on every call, so the extra parameters of one request never carry over into
     * another.
     */
    private static Map<String, Object> params() {
        Map<String, Object> params = new HashMap<>();
        params.put("userUid", LiteApplication.getInstance().getUserInfoBean().getUser_uid());
        return params;
    }

    /** Checks the pay password before a card is bound. */
    public static void checkPayPassword(String password, LifecycleOwner owner, BaseNetCallback<String> callback) {
        Map<String, Object> params = params();
        // The pay password is sent only in the form AmountFormatter.encryptPassword returns.
        params.put("paymentPassword", AmountFormatter.encryptPassword(password));
        // subscribe starts the request; the callback receives the parsed result or the error.
        ApiClient.getInstance().checkPayPassword(params).subscribe(callback);
    }

    /** Sends the SMS code for binding the card to the phone; the order number comes back (ResultSingleBean.orderNo). */
    public static void sendVerifyCode(String merOrderId, String bankCardNo, String mobile, String bankCardCode, LifecycleOwner owner,
                                      BaseNetCallback<ResultSingleBean> callback) {
        Map<String, Object> params = params();
        params.put("merOrderId", merOrderId);
        params.put("bankCardNo", bankCardNo);
        params.put("mobile", mobile);
        params.put("bankCardCode", bankCardCode);
        // The order number in the reply has to be passed on to bindBankCard or addAccount.
        ApiClient.getInstance().sendBankCardCode(params).subscribe(callback);
    }

    /** Binds the card of an order with the SMS code; the order's ids come back. */
    public static void bindBankCard(String bankCardNo, String orderNo, String verifyCode, LifecycleOwner owner, BaseNetCallback<BankCardBean> callback) {
        // Sends empty strings for the phone, name and ID number; only the card, order and code are
        // filled.
        addAccount(bankCardNo, orderNo, "", "", verifyCode, "", owner, callback);
    }

    /**
     * Binds a bank card as a payout account: the order number of its SMS code, the code, and the
     * holder's phone, name and (when asked for) ID number; the new account comes back.
     */
    public static void addAccount(String bankCardNo, String orderNo, String mobile, String ownerName, String verifyCode, String idNumber,
                                  LifecycleOwner owner, BaseNetCallback<?> callback) {
        Map<String, Object> params = params();
        params.put("bankCardNo", bankCardNo);
        params.put("orderNo", orderNo);
        params.put("mobile", mobile);
        params.put("accountName", ownerName);
        params.put("verifyCode", verifyCode);
        params.put("idNumber", idNumber);
        // All six fields are always sent; unused ones go as empty strings.
        ApiClient.getInstance().addBankCard(params).subscribe(callback);
    }

    /**
     * The same request as addAccount, with the callback typed to receive an AccountBean.
     */
    public static void addBankAccount(String bankCardNo, String orderNo, String mobile, String ownerName, String verifyCode, String idNumber,
                                      LifecycleOwner owner, BaseNetCallback<AccountBean> callback) {
        addAccount(bankCardNo, orderNo, mobile, ownerName, verifyCode, idNumber, owner, callback);
    }

    /** Confirms the binding of an order whose code was already given. */
    public static void submitBankCardInfo(LifecycleOwner owner, String orderNo, BaseNetCallback<String> callback) {
        // Sends the order number alone; all other fields are empty.
        addAccount("", orderNo, "", "", "", "", owner, callback);
    }

    /** Unbinds a card account (its number and agreement) after the pay password. */
    public static void unbindCard(String accountNo, String bindCardAgrNo, String password, LifecycleOwner owner, BaseNetCallback<String> callback) {
        Map<String, Object> params = params();
        params.put("accountNo", accountNo);
        params.put("bindCardAgrNo", bindCardAgrNo);
        params.put("paymentPassword", AmountFormatter.encryptPassword(password));
        ApiClient.getInstance().unbindBankCard(params).subscribe(callback);
    }

    /** Unbinds a bank card by its agreement number after the pay password. */
    public static void unbindBankCard(String bindCardAgrNo, String password, LifecycleOwner owner, BaseNetCallback<String> callback) {
        // Sends an empty account number, so only the agreement number identifies the card.
        unbindCard("", bindCardAgrNo, password, owner, callback);
    }

    /** The user's accounts of one channel. */
    public static void queryAccounts(LifecycleOwner owner, ChannelBean channelBean, BaseNetCallback<List<AccountBean>> callback) {
        Map<String, Object> params = params();
        // The channel's id and type pick which accounts are listed.
        params.put("channelId", channelBean.getId());
        params.put("channelType", channelBean.getChannelType());
        ApiClient.getInstance().getAccountsByChannel(params).subscribe(callback);
    }

    public static AccountBean getCurrentAccount() {
        return currentAccount;
    }

    /** Keeps the account a top-up uses next (null: none); bank says whether it is a bank card. */
    public static void setCurrentAccount(AccountBean account, boolean bank) {
        // Overwrites any earlier choice; null clears it.
        currentAccount = account;
    }
}

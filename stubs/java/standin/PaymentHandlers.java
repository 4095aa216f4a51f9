package standin;

import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The app server's pay-code routes: a user's receive-money code (the app id followed by a pay
 * token), what a scanned code names, and paying its owner from the balance (PayHandlers' balances
 * and pay passwords). Also the withdrawal channels and the payout accounts bound to each (kept in
 * PayHandlers' accounts): listing, adding through the channel's form, deleting.
 */
public class PaymentHandlers {
    /** The app id the config hands out: a scanned text that starts with it is a pay code. */
    public static final String APP_ID = "valdelorpay:";
    /** pay tokens by token, each naming its owner's uid */
    public final Map<String, String> payTokens = new ConcurrentHashMap<>();
    /** bank-card bindings waiting for their SMS code, by order number: uid, bankCardNo, mobile, code (the code the phone got) */
    public final Map<String, Map<String, Object>> cardOrders = new ConcurrentHashMap<>();
    /** The banks a card can be bound with. */
    static final List<Map<String, Object>> BANKS = Arrays.asList(PayHandlers.json("bankCode", "ICBC", "bankName", "工商银行"),
            PayHandlers.json("bankCode", "CMB", "bankName", "招商银行"), PayHandlers.json("bankCode", "CCB", "bankName", "建设银行"));
    /** The withdrawal channels of the pay config: Alipay (its form asks for account and name) and bank cards. */
    static final List<Map<String, Object>> WITHDRAW_CHANNELS = Arrays.asList(
            PayHandlers.json("id", "1", "name", "支付宝", "channelType", 1, "bizType", 2, "status", 1, "feeRate", PayHandlers.WITHDRAW_FEE_RATE,
                    "minMoney", PayHandlers.WITHDRAW_MIN, "maxMoney", PayHandlers.WITHDRAW_MAX, "fieldExt",
                    "[{\"labelName\":\"accountNo\",\"labelValue\":\"支付宝账号\",\"required\":true},"
                            + "{\"labelName\":\"accountName\",\"labelValue\":\"真实姓名\",\"required\":true},"
                            + "{\"labelName\":\"remark\",\"labelValue\":\"备注\",\"required\":false}]"),
            PayHandlers.json("id", "2", "name", "银行卡", "channelType", 4, "bizType", 2, "status", 1, "feeRate", PayHandlers.WITHDRAW_FEE_RATE,
                    "minMoney", PayHandlers.WITHDRAW_MIN, "maxMoney", PayHandlers.WITHDRAW_MAX, "fieldExt", ""));
    /** top-ups waiting for the payment app or a card's SMS code, by order number: uid, money (cents), code */
    public final Map<String, Map<String, Object>> rechargeOrders = new ConcurrentHashMap<>();
    private final Store store;
    private final PayHandlers pay;
    /** where the payment service tells this server that an order is paid */
    private String notifyUrl;

    PaymentHandlers(Store store, PayHandlers pay) {
        this.store = store;
        this.pay = pay;
    }

    static PaymentHandlers register(StandInServer server) {
        PaymentHandlers p = new PaymentHandlers(server.store, server.pay);
        p.notifyUrl = server.baseUrl() + "pay/notify";
        // the payment service's notice that a top-up order is paid: its money reaches the balance
        server.route("pay/notify", r -> {
            Map<String, Object> order = p.rechargeOrders.get(r.string("out_trade_no"));
            if (order != null && "TRADE_SUCCESS".equals(r.string("trade_status")) && p.rechargeOrders.remove(r.string("out_trade_no"), order)) {
                p.pay.recharge((String) order.get("uid"), (Long) order.get("money"));
            }
            return "success";
        });
        // api/requestRecharge is also the wallet module's (WalletHandlers): a body with a walletId goes there
        WalletHandlers w = server.wallet;
        server.route("api/requestRecharge", r -> r.body.containsKey("walletId")
                ? w.token(w.wallet(r.string("walletId")), "RECHARGE", w.money(r.string("money")), null) : p.requestRecharge(r));
        server.route("api/createRechargeTrade", p::createCardTrade);
        server.route("api/confirmRechargeTrade", r -> {
            Map<String, Object> trade = p.rechargeOrders.get(r.string("tradeId"));
            if (trade == null || !trade.get("uid").equals(p.pay.uid(r))) {
                throw new StandInServer.ApiException(40037, "交易不存在");
            }
            if (!r.string("verifyCode").equals(trade.get("code"))) {
                throw new StandInServer.ApiException(40035, "验证码错误");
            }
            p.rechargeOrders.remove(r.string("tradeId"));
            p.pay.recharge((String) trade.get("uid"), (Long) trade.get("money"));
            return true;
        });
       server.route("api/postEwmToken", p::payToken);
        server.route("api/getPayInfo", r -> PayHandlers.json("ewmData", p.payInfo(p.owner(r.string("payToken")))));
        // api/transfer is also the chat transfer (PayHandlers): a body with a pay token goes here
        server.route("api/transfer", r -> r.body.containsKey("ewmToken") ? p.payByCode(r) : server.pay.transfer(r));
        server.route("api/getAccountsByChannel", p::accountsOf);
        server.route("api/addAccount", p::addAccount);
        server.route("api/getSupportBanks", r -> BANKS);
        server.route("api/openWallet", p::openWallet);
        server.route("api/checkPayPassword", r -> {
            p.checkPassword(p.pay.uid(r), r.string("paymentPassword"));
            return "";
        });
        server.route("api/sendBankCardCode", p::sendCardCode);
        server.route("api/addBankCard", p::addBankCard);
        server.route("api/unbindBankCard", r -> {
            String uid = p.pay.uid(r);
            p.checkPassword(uid, r.string("paymentPassword"));
            p.pay.accounts.getOrDefault(uid, new ArrayList<>()).removeIf(a -> a.get("bindCardAgrNo") != null && a.get("bindCardAgrNo").equals(r.string("bindCardAgrNo")));
            return "";
        });
        server.route("api/deleteWithdraw", r -> {
            p.pay.accounts.getOrDefault(p.pay.uid(r), new ArrayList<>()).removeIf(a -> a.get("id").equals(r.string("withdrawId")));
            return "";
        });
        return p;
    }

    /** The user's identity for the payment provider, by uid: realName, idCardNumber, phone. */
    public final Map<String, Map<String, Object>> identities = new ConcurrentHashMap<>();

    /** Opens the user's wallet once their real name, 18-character ID number and 11-digit phone are given. */
    Object openWallet(StandInServer.Request r) throws StandInServer.ApiException {
        String uid = pay.uid(r);
        if (r.string("realName").isEmpty() || r.string("idCardNumber").length() != 18 || r.string("phone").length() != 11) {
            throw new StandInServer.ApiException(40036, "实名信息不正确");
        }
        identities.put(uid, PayHandlers.json("realName", r.string("realName"), "idCardNumber", r.string("idCardNumber"), "phone", r.string("phone")));
        return pay.walletInfo(uid);
    }

    /** A top-up order for a payment app: the order string it pays. */
    Object requestRecharge(StandInServer.Request r) throws StandInServer.ApiException {
        long cents = (long) Double.parseDouble(r.string("money").isEmpty() ? "0" : r.string("money"));
        if (cents < 1 || cents > 500000) {
            throw new StandInServer.ApiException(40021, "金额不正确");
        }
        String orderNo = "R" + store.nextId();
        rechargeOrders.put(orderNo, PayHandlers.json("uid", pay.uid(r), "money", cents));
        return PayHandlers.json("orderNo", "out_trade_no=" + orderNo + "&total_amount=" + cents / 100.0 + "&pay_type=" + r.string("payType")
                + "&notify_url=" + URLEncoder.encode(notifyUrl, StandardCharsets.UTF_8));
    }

    /**
     * What the payment service does once the user paid an order (the payment apps' stand-ins call
     * it): it tells the order's notify_url that the order is paid.
     */
    public static void notifyPaid(String orderInfo) {
        Map<String, String> fields = new HashMap<>();
        for (String pair : orderInfo.split("&")) {
            String[] kv = pair.split("=", 2);
            fields.put(kv[0], kv.length > 1 ? URLDecoder.decode(kv[1], StandardCharsets.UTF_8) : "");
        }
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(fields.get("notify_url")).openConnection();
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            try (OutputStream out = connection.getOutputStream()) {
                out.write(("out_trade_no=" + URLEncoder.encode(fields.get("out_trade_no"), StandardCharsets.UTF_8)
                        + "&trade_status=TRADE_SUCCESS").getBytes(StandardCharsets.UTF_8));
            }
            connection.getInputStream().close();
        } catch (IOException e) {
            // the service tries again later; here the order stays unpaid
        }
    }

    /** A top-up from one of the user's bound cards: the trade waits for the SMS code sent to the card's phone. */
    Object createCardTrade(StandInServer.Request r) throws StandInServer.ApiException {
        String uid = pay.uid(r);
        long cents = (long) Double.parseDouble(r.string("money").isEmpty() ? "0" : r.string("money"));
        for (Map<String, Object> account : pay.accounts.getOrDefault(uid, new ArrayList<>())) {
            if (r.string("bindCardAgrNo").equals(account.get("bindCardAgrNo"))) {
                String tradeId = "T" + store.nextId();
                rechargeOrders.put(tradeId, PayHandlers.json("uid", uid, "money", cents, "mobile", account.get("mobileNo"),
                        "code", String.format("%06d", new java.util.Random().nextInt(1000000))));
                return PayHandlers.json("orderNo", tradeId, "tradeId", tradeId);
            }
        }
        throw new StandInServer.ApiException(40038, "请选择银行卡");
    }

    void checkPassword(String uid, String password) throws StandInServer.ApiException {
        String stored = pay.payPasswords.get(uid);
        if (stored == null) {
            throw new StandInServer.ApiException(40022, "请先设置支付密码");
        }
        if (!stored.equals(password)) {
            throw new StandInServer.ApiException(60019, "支付密码错误");
        }
    }

    /** Sends a binding's SMS code to the card's phone (kept in cardOrders); the order number comes back. */
    Object sendCardCode(StandInServer.Request r) throws StandInServer.ApiException {
        if (r.string("bankCardNo").length() < 12 || r.string("mobile").isEmpty()) {
            throw new StandInServer.ApiException(40033, "银行卡号或手机号不正确");
        }
        String orderNo = "B" + store.nextId();
        cardOrders.put(orderNo, PayHandlers.json("uid", pay.uid(r), "bankCardNo", r.string("bankCardNo"), "mobile", r.string("mobile"),
                "code", String.format("%06d", new java.util.Random().nextInt(1000000))));
        return PayHandlers.json("orderNo", orderNo);
    }

    /** Binds the card of an order once its SMS code is given: a payout account of the bank-card channel. */
    Object addBankCard(StandInServer.Request r) throws StandInServer.ApiException {
        Map<String, Object> order = cardOrders.get(r.string("orderNo"));
        if (order == null || !order.get("uid").equals(pay.uid(r))) {
            throw new StandInServer.ApiException(40034, "请先获取验证码");
        }
        if (!order.get("code").equals(r.string("verifyCode"))) {
            throw new StandInServer.ApiException(40035, "验证码错误");
        }
        cardOrders.remove(r.string("orderNo"));
        String uid = (String) order.get("uid");
        String cardNo = (String) order.get("bankCardNo");
        String id = pay.addAccount(uid, "银行卡", cardNo, r.string("accountName"));
        for (Map<String, Object> account : pay.accounts.get(uid)) {
            if (account.get("id").equals(id)) {
                account.put("channelId", "2");
                account.put("channelType", "4");
                account.put("mobileNo", order.get("mobile"));
                account.put("backCode", BANKS.get(0).get("bankCode"));
                account.put("bindCardAgrNo", "A" + id);
                account.put("shortCardNo", cardNo.substring(cardNo.length() - 4));
                return account;
            }
        }
        return null;
    }

    static Map<String, Object> channel(String id) throws StandInServer.ApiException {
        for (Map<String, Object> channel : WITHDRAW_CHANNELS) {
            if (channel.get("id").equals(id)) {
                return channel;
            }
        }
        throw new StandInServer.ApiException(40031, "渠道不存在");
    }

    /** The user's accounts of one channel (accounts bound without a channel id count by the channel's name). */
    Object accountsOf(StandInServer.Request r) throws StandInServer.ApiException {
        Map<String, Object> channel = channel(r.string("channelId"));
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> account : pay.accounts.getOrDefault(pay.uid(r), new ArrayList<>())) {
            if (channel.get("id").equals(account.get("channelId")) || channel.get("name").equals(account.get("channelName"))) {
                account.putIfAbsent("channelId", channel.get("id"));
                account.putIfAbsent("channelType", String.valueOf(channel.get("channelType")));
                list.add(account);
            }
        }
        return list;
    }

    /** Binds an account to a channel from the channel's form (the form's fields by their label names). */
    Object addAccount(StandInServer.Request r) throws StandInServer.ApiException {
        Map<String, Object> channel = channel(r.string("channelId"));
        String uid = pay.uid(r);
        if (r.string("accountNo").isEmpty()) {
            throw new StandInServer.ApiException(40032, "请输入账号");
        }
        String id = pay.addAccount(uid, (String) channel.get("name"), r.string("accountNo"), r.string("accountName"));
        for (Map<String, Object> account : pay.accounts.get(uid)) {
            if (account.get("id").equals(id)) {
                account.put("channelId", channel.get("id"));
                account.put("channelType", String.valueOf(channel.get("channelType")));
                account.put("remark", r.string("remark"));
                return account;
            }
        }
        return null;
    }

    /** Gives the user of the login token sent as ewmToken a pay token for their receive-money code. */
    Object payToken(StandInServer.Request r) throws StandInServer.ApiException {
        String uid = store.uidOf(r.string("ewmToken").isEmpty() ? r.token : r.string("ewmToken"));
        if (uid == null) {
            throw new StandInServer.ApiException(CoreHandlers.CODE_TOKEN_INVALID, "请重新登录");
        }
        String token = "P" + store.nextId();
        payTokens.put(token, uid);
        return token;
    }

    String owner(String payToken) throws StandInServer.ApiException {
        String uid = payTokens.get(payToken);
        if (uid == null) {
            throw new StandInServer.ApiException(40030, "收款码已失效");
        }
        return uid;
    }

    Map<String, Object> payInfo(String uid) {
        Map<String, Object> user = store.users.get(uid);
        return PayHandlers.json("userId", uid, "nickName", user.get("nickname"), "userAvatarFileName", user.getOrDefault("userAvatarFileName", ""));
    }

    /** Pays the owner of a scanned code: the amount (cents) leaves the payer's balance for the owner's. */
    synchronized Object payByCode(StandInServer.Request r) throws StandInServer.ApiException {
        String payer = pay.uid(r);
        String payee = owner(r.string("ewmToken"));
        long cents = (long) Double.parseDouble(r.string("operateMoney").isEmpty() ? "0" : r.string("operateMoney"));
        pay.charge(payer, r.string("paymentPassword"), cents);
        pay.move(payer, -cents, 16, payee, r.string("remark"));
        pay.move(payee, cents, 15, payer, r.string("remark"));
        return "";
    }
}

package standin;

import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Wallet routes: the app server's wallet calls (api/..., in the envelope) and the wallet API itself
 * (wepay/merchant/... for the merchant, wepay/sdk/... for the wallet SDK, plain JSON replies with
 * status fields). Wallets hold real balances in cents; a business (recharge, withdraw, transfer,
 * order, red packet, password check) is an order behind a token that the pay password confirms.
 * SMS codes are kept in smsCodes (nothing is sent); the holder's ID card is "read" from the wallet's
 * real-name data.
 */
public class WalletHandlers {
    public static final String MERCHANT_ID = "M0001";
    /** wallets by walletId: walletId, userUid, userRealName, idCardNo, mobile, balance (Long), payPassword, faceScanSwitch, ... */
    public final Map<String, Map<String, Object>> wallets = new ConcurrentHashMap<>();
    /** orders by token: walletId, business, amount (Long), targetWalletId, status, serialNumber, requestId, payAuthType (PASSWORD or FACE_SCAN), faceChecked */
    public final Map<String, Map<String, Object>> orders = new ConcurrentHashMap<>();
    /** trade records by walletId */
    public final Map<String, List<Map<String, Object>>> records = new ConcurrentHashMap<>();
    /** the last SMS code sent to each phone number */
    public final Map<String, String> smsCodes = new ConcurrentHashMap<>();
    private final Map<String, Map<String, Object>> pendingCards = new ConcurrentHashMap<>();
    private final Store store;
    private final Random random = new Random();

    WalletHandlers(Store store) {
        this.store = store;
    }

    static WalletHandlers register(StandInServer server) {
        WalletHandlers w = new WalletHandlers(server.store);
        // the app server
        server.route("api/request", w::open);
        server.route("api/queryOpenAccountInfo", r -> w.accountInfo(w.walletOfUser(r.string("userUid"))));
        server.route("api/requestToken", r -> w.token(w.wallet(r.string("walletId")), r.string("businessType"), 0, null));
        server.route("api/requestRecharge", r -> w.token(w.wallet(r.string("walletId")), "RECHARGE", w.money(r.string("money")), null));
        server.route("api/withdraw", r -> w.token(w.wallet(r.string("walletId")), "WITHHOLDING", w.money(r.string("money")), null));
        server.route("api/queryTradeRecords", w::tradeRecords);
        server.route("api/tradeStatis", w::tradeStatis);
        // the merchant
        w.wepay(server, "wepay/merchant/walletQuery", r -> {
            Map<String, Object> wallet = w.wallet(r.string("walletId"));
            return json("status", "SUCCESS", "walletId", wallet.get("walletId"), "nameDesc", mask((String) wallet.get("userRealName")),
                    "balance", String.valueOf(wallet.get("balance")));
        });
        w.wepay(server, "wepay/merchant/onlinePayOrder", r -> w.merchantOrder(r, "ONLINEPAY", r.string("walletId"), r.string("amount")));
        w.wepay(server, "wepay/merchant/appPayCreateOrder", r -> w.merchantOrder(r, "APP_PAY", r.string("openId"), r.string("orderAmount")));
        w.wepay(server, "wepay/merchant/payPasswordValidateCreate", r -> w.merchantOrder(r, "VALIDATE_PASSWORD", r.string("walletId"), "0"));
        w.wepay(server, "wepay/merchant/valueAddedCreate", r -> w.merchantOrder(r, "VALUE_ADDED", r.string("walletId"), "0"));
        w.wepay(server, "wepay/merchant/transferCreate", r -> {
            w.wallet(r.string("targetWalletId"));
            return w.merchantOrder(r, "TRANSFER", r.string("walletId"), r.string("amount"));
        });
        w.wepay(server, "wepay/merchant/onlinePayOrderQuery", r -> {
            Map<String, Object> order = w.orderByRequestId(r.string("requestId"));
            return json("orderStatus", order.get("status"), "amount", String.valueOf(order.get("amount")));
        });
        w.wepay(server, "wepay/merchant/onlinePayRefundOrder", w::refund);
        // the wallet SDK
        w.wepay(server, "wepay/sdk/pay", w::pay);
        w.wepay(server, "wepay/sdk/checkPassword", r -> {
            Map<String, Object> wallet = w.walletOfToken(r);
            return r.string("payPassWord").equals(wallet.get("payPassword")) ? ok() : fail("支付密码错误");
        });
        w.wepay(server, "wepay/sdk/password", w::password);
        w.wepay(server, "wepay/sdk/allCardList", r -> json("status", "SUCCESS", "cardList", w.walletOfToken(r).get("cards")));
        w.wepay(server, "wepay/sdk/bindCardSubmit", w::bindCardSubmit);
        w.wepay(server, "wepay/sdk/bindCardConfirm", w::bindCardConfirm);
        w.wepay(server, "wepay/sdk/sendBindCardPhoneSms", r -> {
            String kaptchaId = w.store.nextId();
            w.pendingCards.put(kaptchaId, json("phoneNumber", r.string("phoneNumber")));
            w.sendSms(r.string("phoneNumber"));
            return json("status", "SUCCESS", "kaptchaId", kaptchaId);
        });
        w.wepay(server, "wepay/sdk/authBindCardPhoneSms", w::authPhone);
        w.wepay(server, "wepay/sdk/realNameInfo", r -> {
            Map<String, Object> wallet = w.walletOfToken(r);
            boolean uploaded = wallet.get("idCardPeriod") != null;
            return json("status", "SUCCESS", "nameDesc", mask((String) wallet.get("userRealName")), "nationality", "中国", "idCardType", "身份证",
                    "idCardNoDesc", maskId((String) wallet.get("idCardNo")), "idCardPicStatus", uploaded ? "已上传" : "未上传",
                    "idCardValidity", uploaded ? wallet.get("idCardPeriod") : "");
        });
        w.wepay(server, "wepay/sdk/ocrIdentify", r -> {
            Map<String, Object> wallet = w.walletOfToken(r);
            // In this stub, any non-empty image counts as a readable ID card, and the reply is
            // built from the wallet's own ID number with a fixed address, nation, issuer and
            // validity period. An OCR service would read these fields from the picture itself.
            if (r.string("imageBase64").isEmpty()) {
                return json("orderStatus", "FAIL", "cause", "未识别到身份证");
            }
            String id = (String) wallet.get("idCardNo");
            return json("orderStatus", "SUCCESS", "idCardNumber", id, "address", "北京市", "nation", "汉",
                    "birthday", id.length() == 18 ? id.substring(6, 14) : "", "sex", id.length() == 18 && (id.charAt(16) - '0') % 2 == 1 ? "男" : "女",
                    "issue", "公安局", "period", "2020.01.01-2040.01.01");
        });
        w.wepay(server, "wepay/sdk/idCardPicSubmit", r -> {
            Map<String, Object> wallet = w.walletOfToken(r);
            if (!r.string("idCardNumber").equals(wallet.get("idCardNo"))) {
                return json("orderStatus", "FAIL", "tipsMessage", "身份证与实名信息不一致");
            }
            wallet.put("idCardPeriod", r.string("period"));
            return json("orderStatus", "SUCCESS");
        });
        w.wepay(server, "wepay/sdk/authPerson", r -> {
            Map<String, Object> order = w.order(r);
            w.wallet((String) order.get("walletId"));
            // In this stub, any non-empty photo passes the face check and marks the order as
            // face-checked. A face verification service would first match the photo against the
            // holder's face.
            if (r.string("photo").isEmpty()) {
                return json("status", "FAIL", "cause", "未检测到人脸");
            }
            order.put("faceChecked", true);
            return json("status", "SUCCESS", "authStatus", "SUCCESS");
        });
        // a token's business: how it is confirmed (the merchant's authType), and the wallet's face pay
        w.wepay(server, "wepay/sdk/validateToken", r -> {
            Map<String, Object> order = w.order(r);
            return json("status", "SUCCESS", "payAuthType", order.getOrDefault("payAuthType", "PASSWORD"), "hasFaceScan", "true",
                    "faceScanSwitch", w.wallet((String) order.get("walletId")).getOrDefault("faceScanSwitch", "CLOSE"));
        });
        w.wepay(server, "wepay/sdk/openFace", r -> {
            w.walletOfToken(r).put("faceScanSwitch", "OPEN");
            return ok();
        });
        w.wepay(server, "wepay/sdk/closeFace", r -> {
            w.walletOfToken(r).put("faceScanSwitch", "CLOSE");
            return ok();
        });
        w.wepay(server, "wepay/sdk/generateCert", r -> r.string("idCardNo").equals(w.walletOfToken(r).get("idCardNo")) ? ok() : fail("身份证号与实名信息不一致"));
        return w;
    }

    // ---- the app server ----

    /** The wallet block of the config: recharge and withdraw on, their limits in cents. */
    static Map<String, Object> weiboxConfig() {
        return json("status", 1, "rechargeStatus", 1, "rechargeMin", 100, "rechargeMax", 5000000,
                "withdrawStatus", 1, "withholdMin", 100, "withholdMax", 5000000, "redpacketMax", 20000);
    }

    Object open(StandInServer.Request r) throws StandInServer.ApiException {
        String uid = r.string("userUid");
        if (walletOfUser(uid) != null) {
            throw new StandInServer.ApiException(40010, "已开通钱包");
        }
        if (!r.string("idCardNo").matches("\\d{17}[0-9Xx]")) {
            throw new StandInServer.ApiException(40011, "身份证号格式不正确");
        }
        if (!r.string("mobile").matches("\\d{11}")) {
            throw new StandInServer.ApiException(40012, "手机号格式不正确");
        }
        Map<String, Object> wallet = new LinkedHashMap<>();
        wallet.put("walletId", "W" + store.nextId());
        wallet.put("userUid", uid);
        wallet.put("userRealName", r.string("userRealName"));
        wallet.put("idCardNo", r.string("idCardNo"));
        wallet.put("mobile", r.string("mobile"));
        wallet.put("balance", 0L);
        wallet.put("cards", new ArrayList<Map<String, Object>>());
        wallets.put((String) wallet.get("walletId"), wallet);
        return accountInfo(wallet);
    }

    public Map<String, Object> walletOfUser(String uid) {
        for (Map<String, Object> wallet : wallets.values()) {
            if (uid.equals(wallet.get("userUid"))) {
                return wallet;
            }
        }
        return null;
    }

    Map<String, Object> wallet(String walletId) throws StandInServer.ApiException {
        Map<String, Object> wallet = wallets.get(walletId);
        if (wallet == null) {
            throw new StandInServer.ApiException(40013, "钱包不存在");
        }
        return wallet;
    }

    Object accountInfo(Map<String, Object> wallet) throws StandInServer.ApiException {
        if (wallet == null) {
            throw new StandInServer.ApiException(40013, "未开通钱包");
        }
        return json("walletId", wallet.get("walletId"), "merchantId", MERCHANT_ID, "userUid", Long.parseLong((String) wallet.get("userUid")),
                "userRealName", wallet.get("userRealName"), "idCardNo", wallet.get("idCardNo"), "mobile", wallet.get("mobile"),
                "balance", String.valueOf(wallet.get("balance")), "idCardRzStatus", "SUCCESS", "idCardType", "ID_CARD", "walletStatus", "ACTIVATE",
                "setUpPassword", wallet.get("payPassword") != null);
    }

    long money(String cents) throws StandInServer.ApiException {
        try {
            long amount = Long.parseLong(cents);
            if (amount > 0) {
                return amount;
            }
        } catch (NumberFormatException ignored) {
        }
        throw new StandInServer.ApiException(40014, "金额不正确");
    }

    /** A business of the wallet behind a new token. */
    public Map<String, Object> token(Map<String, Object> wallet, String business, long amount, String targetWalletId) {
        String token = "T" + store.nextId();
        Map<String, Object> order = json("walletId", wallet.get("walletId"), "business", business, "amount", amount,
                "targetWalletId", targetWalletId, "status", "INIT", "serialNumber", "S" + store.nextId());
        orders.put(token, order);
        return json("status", "SUCCESS", "token", token, "walletId", wallet.get("walletId"), "merchantId", MERCHANT_ID, "amount", amount);
    }

    Object tradeRecords(StandInServer.Request r) throws StandInServer.ApiException {
        wallet(r.string("walletId"));
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> record : records.getOrDefault(r.string("walletId"), new ArrayList<>())) {
            if ((r.string("direction").isEmpty() || r.string("direction").equals(record.get("direction")))
                    && (r.string("tradeType").isEmpty() || r.string("tradeType").equals(record.get("tradeType")))) {
                list.add(0, record);
            }
        }
        int size = r.string("pageSize").isEmpty() ? 20 : Integer.parseInt(r.string("pageSize"));
        int from = Math.min(list.size(), Integer.parseInt(r.string("pageIndex").isEmpty() ? "0" : r.string("pageIndex")) * size);
        return json("records", list.subList(from, Math.min(list.size(), from + size)));
    }

    Object tradeStatis(StandInServer.Request r) throws StandInServer.ApiException {
        wallet(r.string("walletId"));
        long sum = 0;
        int count = 0;
        for (Map<String, Object> record : records.getOrDefault(r.string("walletId"), new ArrayList<>())) {
            if ("INCREASE".equals(record.get("direction")) && (r.string("tradeType").isEmpty() || r.string("tradeType").equals(record.get("tradeType")))) {
                sum += Long.parseLong((String) record.get("amount"));
                count++;
            }
        }
        return json("increaseTradeStatisVO", json("sumAmount", String.valueOf(sum), "count", String.valueOf(count)));
    }

    // ---- the merchant ----

    Object merchantOrder(StandInServer.Request r, String business, String walletId, String amount) throws StandInServer.ApiException {
        Map<String, Object> wallet = wallet(walletId);
        long cents = "0".equals(amount) ? 0 : money(amount);
        Map<String, Object> reply = token(wallet, business, cents, r.string("targetWalletId").isEmpty() ? null : r.string("targetWalletId"));
        Map<String, Object> order = orders.get((String) reply.get("token"));
        order.put("requestId", r.string("requestId"));
        order.put("productInfo", r.string("productInfo"));
        order.put("payAuthType", r.string("authType").isEmpty() ? "PASSWORD" : r.string("authType"));
        return raw(reply);
    }

    Map<String, Object> orderByRequestId(String requestId) throws StandInServer.ApiException {
        for (Map<String, Object> order : orders.values()) {
            if (requestId.equals(order.get("requestId"))) {
                return order;
            }
        }
        throw new StandInServer.ApiException(40015, "订单不存在");
    }

    Object refund(StandInServer.Request r) throws StandInServer.ApiException {
        for (Map<String, Object> order : orders.values()) {
            if (r.string("oriSerialNumber").equals(order.get("serialNumber")) && "SUCCESS".equals(order.get("status"))) {
                long amount = money(r.string("amount"));
                long refunded = (Long) order.getOrDefault("refunded", 0L);
                if (refunded + amount > (Long) order.get("amount")) {
                    throw new StandInServer.ApiException(400, "退款金额超过订单金额");
                }
                order.put("refunded", refunded + amount);
                Map<String, Object> wallet = wallet((String) order.get("walletId"));
                move(wallet, amount, "INCREASE", "WEBOX_ONLINEPAY_REFUND", "订单退款", r.string("requestId"));
                return ok();
            }
        }
        throw new StandInServer.ApiException(400, "原订单不存在");
    }

    // ---- the wallet SDK ----

    Map<String, Object> order(StandInServer.Request r) throws StandInServer.ApiException {
        Map<String, Object> order = orders.get(r.token);
        if (order == null) {
            throw new StandInServer.ApiException(40016, "token无效");
        }
        return order;
    }

    Map<String, Object> walletOfToken(StandInServer.Request r) throws StandInServer.ApiException {
        return wallet((String) order(r).get("walletId"));
    }

    synchronized Object pay(StandInServer.Request r) throws StandInServer.ApiException {
        Map<String, Object> order = order(r);
        Map<String, Object> wallet = wallet((String) order.get("walletId"));
        if (wallet.get("payPassword") == null) {
            return fail("请先设置支付密码");
        }
        if (!r.string("payPassWord").equals(wallet.get("payPassword"))) {
            return fail("支付密码错误");
        }
        if (!"INIT".equals(order.get("status"))) {
            return fail("订单已处理");
        }
        if ("FACE_SCAN".equals(order.get("payAuthType")) && order.get("faceChecked") == null) {
            return fail("请先完成刷脸验证");
        }
        long amount = (Long) order.get("amount");
        String serial = (String) order.get("serialNumber");
        switch ((String) order.get("business")) {
            case "RECHARGE":
                move(wallet, amount, "INCREASE", "WEBOX_RECHARGE", "余额充值", serial);
                break;
            case "WITHHOLDING":
            case "ONLINEPAY":
            case "APP_PAY":
            case "REDPACKET":
            case "TRANSFER":
                if ((Long) wallet.get("balance") < amount) {
                    return fail("余额不足");
                }
                String business = (String) order.get("business");
                String type = "WITHHOLDING".equals(business) ? "WEBOX_WITHHOLDING" : "TRANSFER".equals(business) ? "WEBOX_TRANSFER"
                        : "REDPACKET".equals(business) ? "WEBOX_REDPACKET" : "WEBOX_ONLINEPAY";
                String text = "WITHHOLDING".equals(business) ? "提现" : "TRANSFER".equals(business) ? "转账"
                        : "REDPACKET".equals(business) ? "发红包" : String.valueOf(order.getOrDefault("productInfo", "订单支付"));
                move(wallet, amount, "DECREASE", type, text, serial);
                if ("TRANSFER".equals(business)) {
                    move(wallet((String) order.get("targetWalletId")), amount, "INCREASE", type, "转账收入", serial);
                }
                break;
            default:
                break;
        }
        order.put("status", "SUCCESS");
        return ok();
    }

    public void move(Map<String, Object> wallet, long amount, String direction, String tradeType, String text, String serial) {
        wallet.put("balance", (Long) wallet.get("balance") + ("INCREASE".equals(direction) ? amount : -amount));
        records.computeIfAbsent((String) wallet.get("walletId"), k -> new ArrayList<>()).add(json("serialNumber", serial,
                "requestId", "R" + store.nextId(), "completeDateTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()),
                "amount", String.valueOf(amount), "direction", direction, "tradeType", tradeType, "paymentTypeText", text));
    }

    Object password(StandInServer.Request r) throws StandInServer.ApiException {
        String pwd = r.string("payPassWord");
        if (!pwd.matches("\\d{6}")) {
            return fail("支付密码为6位数字");
        }
        Map<String, Object> wallet;
        if (r.body.containsKey("originalPayPassWord")) {
            wallet = walletOfToken(r);
            if (!r.string("originalPayPassWord").equals(wallet.get("payPassword"))) {
                return fail("原支付密码错误");
            }
        } else if (r.body.containsKey("token") && !r.string("token").equals(r.token)) {
            Map<String, Object> reset = orders.get(r.string("token"));
            if (reset == null || !"FORGETPASSWORD".equals(reset.get("business"))) {
                return fail("验证已失效,请重新验证");
            }
            orders.remove(r.string("token"));
            wallet = wallet((String) reset.get("walletId"));
        } else {
            wallet = walletOfToken(r);
            if (wallet.get("payPassword") != null) {
                return fail("已设置支付密码");
            }
        }
        wallet.put("payPassword", pwd);
        return ok();
    }

    Object bindCardSubmit(StandInServer.Request r) throws StandInServer.ApiException {
        walletOfToken(r);
        if (!r.string("bankCardNumber").matches("\\d{12,19}")) {
            return json("status", "FAIL", "cause", "银行卡号不正确");
        }
        String bindCardId = "C" + store.nextId();
        // the card's issuer number tells its kind: Visa (4) and Mastercard (5) numbers are credit cards here
        String cardType = r.string("bankCardNumber").matches("[45].*") ? "CREDIT_CARD" : "DEBIT_CARD";
        pendingCards.put(bindCardId, json("phoneNumber", r.string("phoneNumber"), "bankCardNumber", r.string("bankCardNumber"), "token", r.token,
                "cardType", cardType));
        sendSms(r.string("phoneNumber"));
        return json("status", "SUCCESS", "bindStatus", "PROCESS", "bindCardId", bindCardId, "cardType", cardType);
    }

    Object bindCardConfirm(StandInServer.Request r) throws StandInServer.ApiException {
        Map<String, Object> pending = pendingCards.get(r.string("bindCardId"));
        if (pending == null) {
            return json("status", "FAIL", "cause", "绑卡信息不存在");
        }
        if (!r.string("kaptchaCode").equals(smsCodes.get((String) pending.get("phoneNumber")))) {
            return json("status", "FAIL", "cause", "验证码错误");
        }
        boolean credit = "CREDIT_CARD".equals(pending.get("cardType"));
        if (credit && !(r.string("bankCardExpireMonth").matches("0[1-9]|1[0-2]") && r.string("bankCardExpireYear").matches("\\d{2}")
                && r.string("bankCardCvv").matches("\\d{3}"))) {
            return json("status", "FAIL", "cause", "信用卡有效期或安全码不正确");
        }
        pendingCards.remove(r.string("bindCardId"));
        Map<String, Object> wallet = walletOfToken(r);
        String number = (String) pending.get("bankCardNumber");
        @SuppressWarnings("unchecked")
        List<Map<String, Object>> cards = (List<Map<String, Object>>) wallet.get("cards");
        // In this stub, every bound card gets the same bank name and an empty logo URL whatever
        // its number. A card service would name the bank that issued the card.
        cards.add(json("id", r.string("bindCardId"), "bankName", "测试银行", "bankCardNumberDesc", "**** **** " + number.substring(number.length() - 4),
                "bankCardType", pending.get("cardType"), "bankLogoUrl", "", "usable", true, "isSupportCredit", true));
        Map<String, Object> reply = json("status", "SUCCESS", "bindStatus", "SUCCESS", "bindCardId", r.string("bindCardId"), "bankName", "测试银行",
                "cardType", pending.get("cardType"));
        if ("FORGETPASSWORD".equals(r.string("businessType"))) {
            reply.put("token", token(wallet, "FORGETPASSWORD", 0, null).get("token"));
        }
        return reply;
    }

    Object authPhone(StandInServer.Request r) throws StandInServer.ApiException {
        Map<String, Object> wallet = walletOfToken(r);
        String phone = r.string("phoneNumber");
        if (!phone.equals(wallet.get("mobile"))) {
            return json("status", "FAIL", "cause", "手机号与钱包预留手机号不一致");
        }
        if (!r.string("captcha").equals(smsCodes.get(phone))) {
            return json("status", "FAIL", "cause", "验证码错误");
        }
        smsCodes.remove(phone);
        return json("status", "SUCCESS", "authStatus", "SUCCESS", "token", token(wallet, "FORGETPASSWORD", 0, null).get("token"));
    }

    void sendSms(String phone) {
        smsCodes.put(phone, String.format("%06d", random.nextInt(1000000)));
    }

    // ---- helpers ----

    static Map<String, Object> json(Object... keysAndValues) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            map.put((String) keysAndValues[i], keysAndValues[i + 1]);
        }
        return map;
    }

    /**
     * A route of the wallet API, which answers plain JSON rather than the app server's envelope; a
     * refused request is an HTTP 400 with the cause.
     */
    void wepay(StandInServer server, String path, StandInServer.Route route) {
        server.route(path, r -> {
            try {
                Object reply = route.handle(r);
                return reply instanceof StandInServer.Reply ? reply : raw(reply);
            } catch (StandInServer.ApiException e) {
                return new StandInServer.Reply(400, StandInServer.GSON.toJson(json("status", "FAIL", "cause", e.getMessage())).getBytes(StandardCharsets.UTF_8));
            }
        });
    }

    static StandInServer.Reply raw(Object reply) {
        return new StandInServer.Reply(200, StandInServer.GSON.toJson(reply).getBytes(StandardCharsets.UTF_8));
    }

    static StandInServer.Reply ok() {
        return raw(json("status", "SUCCESS", "safeStatus", "SUCCESS", "orderStatus", "SUCCESS"));
    }

    static StandInServer.Reply fail(String cause) {
        return raw(json("status", "FAIL", "cause", cause));
    }

    static String mask(String name) {
        return name == null || name.isEmpty() ? "" : name.charAt(0) + "*" + (name.length() > 2 ? name.substring(name.length() - 1) : "");
    }

    static String maskId(String id) {
        return id == null || id.length() < 8 ? "" : id.substring(0, 3) + "***********" + id.substring(id.length() - 4);
    }
}

package standin;

import com.google.protobuf.ByteString;
import com.protoc.message.Message;

import java.util.ArrayList;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The app server's own money routes (api/...): each user's balance in cents, the balance records
 * and the payment limits. A red packet or a transfer moves money between users' balances, guarded
 * by the pay password (kept as the app sends it, its MD5 digest). A transfer's chat message (a
 * TransferMessage) goes over IM to its receiver in the sender's name.
 */
public class PayHandlers {
    /** balances in cents by user uid */
    public final Map<String, Long> balances = new ConcurrentHashMap<>();
    /** pay passwords by user uid, as the app sends them */
    public final Map<String, String> payPasswords = new ConcurrentHashMap<>();
    /** chat transfers by order id: orderId, senderUid, receiverId, money (Long), remark, status (1 waiting, 2 taken, 3 returned), times */
    public final Map<String, Map<String, Object>> transfers = new ConcurrentHashMap<>();
    /** payout accounts by user uid (AccountBean's fields), for withdrawals */
    public final Map<String, List<Map<String, Object>>> accounts = new ConcurrentHashMap<>();
    /** balance records by user uid, oldest first */
    public final Map<String, List<Map<String, Object>>> records = new ConcurrentHashMap<>();
    /** the red packets (RedPacketHandlers) */
    public RedPacketHandlers redPackets;
    private final Store store;
    private StandInServer server;

    PayHandlers(Store store) {
        this.store = store;
    }

    static PayHandlers register(StandInServer server) {
        PayHandlers p = new PayHandlers(server.store);
        p.server = server;
        server.route("api/fetchByUserUid", r -> p.walletInfo(r.query.getOrDefault("param", "")));
        server.route("api/getBalance", r -> json("balance", p.balance(p.uid(r))));
        server.route("api/getPayConfig", r -> json("redPackMaxLimit", 20000, "redPackMaxLen", 100, "transferMaxLimit", 5000000,
                "withdrawMinLimit", WITHDRAW_MIN, "withdrawMaxLimit", WITHDRAW_MAX, "withdrawFeeRate", WITHDRAW_FEE_RATE, "withdrawCheck", 1, "rechargeChannel", 3, "withdrawChannelList", PaymentHandlers.WITHDRAW_CHANNELS,
                "withdrawFrequencyLimit", WITHDRAW_DAILY, "withdrawFrequencyExt", "{\"day\":" + p.withdrawalsToday(p.uid(r)) + ",\"freq\":" + WITHDRAW_DAILY + "}"));
        server.route("api/getBalanceList", p::balanceList);
        server.route("api/getBalanceDetail", r -> {
            for (Map<String, Object> record : p.records.getOrDefault(p.uid(r), new ArrayList<>())) {
                if (record.get("id").equals(r.string("detailId"))) {
                    return record;
                }
            }
            throw new StandInServer.ApiException(40020, "记录不存在");
        });
        server.route("api/transfer", p::transfer);
        server.route("api/getAccounts", r -> p.accounts.getOrDefault(p.uid(r), new ArrayList<>()));
        // api/withdraw is also the wallet module's (WalletHandlers): a body with a walletId goes there
        WalletHandlers w = server.wallet;
        server.route("api/withdraw", r -> r.body.containsKey("walletId")
                ? w.token(w.wallet(r.string("walletId")), "WITHHOLDING", w.money(r.string("money")), null) : p.withdraw(r));
        server.route("api/getTransferDetail", r -> p.transferDetail(p.transferOf(r)));
        server.route("api/acceptTransfer", r -> p.closeTransfer(r, true));
        server.route("api/rejectTransfer", r -> p.closeTransfer(r, false));
        p.redPackets = RedPacketHandlers.register(server, p);
        return p;
    }

    static final int WITHDRAW_MIN = 100, WITHDRAW_MAX = 5000000, WITHDRAW_FEE_RATE = 6, WITHDRAW_DAILY = 3;

    /** How many withdrawals the user made today. */
    int withdrawalsToday(String uid) {
        long midnight = java.time.LocalDate.now().atStartOfDay(java.time.ZoneId.systemDefault()).toInstant().toEpochMilli();
        return (int) records.getOrDefault(uid, new ArrayList<>()).stream()
                .filter(record -> Integer.valueOf(2).equals(record.get("bizType")) && Long.parseLong((String) record.get("createTime")) >= midnight).count();
    }

    /** Binds a payout account (its channel, number and holder) to a user; returns its id. */
    public String addAccount(String uid, String channelName, String accountNo, String accountName) {
        String id = store.nextId();
        accounts.computeIfAbsent(uid, k -> new ArrayList<>()).add(json("id", id, "userUid", uid, "channelName", channelName,
                "accountNo", accountNo, "accountName", accountName, "status", "0", "type", 0));
        return id;
    }

    /** A withdrawal to one of the user's accounts: the amount leaves the balance, the fee (per mille, at least a cent) is kept. */
    synchronized Object withdraw(StandInServer.Request r) throws StandInServer.ApiException {
        String uid = uid(r);
        Map<String, Object> account = null;
        for (Map<String, Object> a : accounts.getOrDefault(uid, new ArrayList<>())) {
            if (a.get("id").equals(r.string("withdrawId"))) {
                account = a;
            }
        }
        if (account == null) {
            throw new StandInServer.ApiException(40028, "请选择提现账户");
        }
        long cents = (long) Double.parseDouble(r.string("withdrawMoney").isEmpty() ? "0" : r.string("withdrawMoney"));
        if (cents < WITHDRAW_MIN || cents > WITHDRAW_MAX) {
            throw new StandInServer.ApiException(40021, "金额不正确");
        }
        if (withdrawalsToday(uid) >= WITHDRAW_DAILY) {
            throw new StandInServer.ApiException(40029, "今日提现次数已用完");
        }
        charge(uid, r.string("paymentPassword"), cents);
        long fee = Math.max(1, (cents * WITHDRAW_FEE_RATE + 999) / 1000);
        move(uid, -cents, 2, null, "提现");
        return json("money", cents, "realMoney", cents - fee, "fee", fee, "accountNo", account.get("accountNo"));
    }

    /** A transfer in a chat: the money leaves the sender now and waits for the receiver. */
    synchronized Object transfer(StandInServer.Request r) throws StandInServer.ApiException {
        String from = uid(r);
        String to = r.string("toUid");
        if (!store.users.containsKey(to)) {
            throw new StandInServer.ApiException(CoreHandlers.CODE_NO_USER, "用户不存在");
        }
        long cents = (long) Double.parseDouble(r.string("money").isEmpty() ? "0" : r.string("money"));
        charge(from, r.string("paymentPassword"), cents);
        String orderId = createTransfer(from, to, cents, r.string("remark"));
        return json("orderId", orderId, "sMsgId", transfers.get(orderId).get("sMsgId"), "msgId", r.string("msgId"));
    }

    /** Takes cents from the sender's balance into a transfer waiting for the receiver; returns its order id. */
    public synchronized String createTransfer(String from, String to, long cents, String remark) {
        String orderId = "T" + store.nextId();
        long now = System.currentTimeMillis();
        transfers.put(orderId, json("orderId", orderId, "senderUid", from, "receiverId", to, "money", cents, "remark", remark,
                "status", 1, "createTime", now, "updateTime", now));
        move(from, -cents, 3, to, "转账");
        transfers.get(orderId).put("sMsgId", push(from, to, false, Message.IMChatMessage.MessageType.TransferMessage, Message.TransferMessage.newBuilder()
                .setOrderId(orderId).setMoney(String.valueOf(cents)).setRemark(remark == null ? "" : remark).setExt("1").build().toByteArray()));
        return orderId;
    }

    /** The chat message of a red packet or transfer, sent by the server to its receiver (or group) in from's name; answers its server id. */
    String push(String from, String to, boolean group, Message.IMChatMessage.MessageType type, byte[] content) {
        try {
            return server.im().push(from, to, group, type, content);
        } catch (java.io.IOException e) {
            return null;
        }
    }

    Map<String, Object> transferOf(StandInServer.Request r) throws StandInServer.ApiException {
        Map<String, Object> transfer = transfers.get(r.string("orderId"));
        String uid = uid(r);
        if (transfer == null || !(uid.equals(transfer.get("senderUid")) || uid.equals(transfer.get("receiverId")))) {
            throw new StandInServer.ApiException(40025, "转账不存在");
        }
        return transfer;
    }

    Object transferDetail(Map<String, Object> transfer) {
        Map<String, Object> detail = new LinkedHashMap<>(transfer);
        Map<String, Object> sender = store.users.get(transfer.get("senderUid"));
        Map<String, Object> receiver = store.users.get(transfer.get("receiverId"));
        detail.put("nickName", sender.get("nickname"));
        detail.put("receiverName", receiver.get("nickname"));
        return detail;
    }

    /** The receiver takes the transfer (accept) or returns it to the sender; once only. */
    synchronized Object closeTransfer(StandInServer.Request r, boolean accept) throws StandInServer.ApiException {
        Map<String, Object> transfer = transferOf(r);
        String receiver = (String) transfer.get("receiverId");
        if (!uid(r).equals(receiver)) {
            throw new StandInServer.ApiException(40026, "只有收款人可以操作");
        }
        if ((Integer) transfer.get("status") != 1) {
            throw new StandInServer.ApiException(40027, "转账已处理");
        }
        long cents = (Long) transfer.get("money");
        String sender = (String) transfer.get("senderUid");
        if (accept) {
            move(receiver, cents, 8, sender, "收到转账");
        } else {
            move(sender, cents, 4, receiver, "转账退回");
        }
        transfer.put("status", accept ? 2 : 3);
        transfer.put("updateTime", System.currentTimeMillis());
        return json("updateTime", transfer.get("updateTime"), "status", transfer.get("status"));
    }

    /** The caller: the body's userUid (fromUid for a transfer), else the token's user. */
    String uid(StandInServer.Request r) throws StandInServer.ApiException {
        String uid = r.string("userUid").isEmpty() ? r.string("fromUid") : r.string("userUid");
        if (uid.isEmpty()) {
            uid = store.uidOf(r.token);
        }
        if (uid == null || !store.users.containsKey(uid)) {
            throw new StandInServer.ApiException(CoreHandlers.CODE_TOKEN_INVALID, "请重新登录");
        }
        return uid;
    }

    public long balance(String uid) {
        return balances.getOrDefault(uid, 0L);
    }

    Object walletInfo(String uid) {
        return json("walletId", "L" + uid, "userUid", uid, "balance", balance(uid));
    }

    /** Puts money into a user's balance from outside (a recharge); returns the new balance. */
    public long recharge(String uid, long cents) {
        return move(uid, cents, 1, null, "充值");
    }

    /**
     * Adds (or, negative, takes) cents to a user's balance and records it under the business type
     * (AmountFormatter's numbers); other is the uid of the other party, if any.
     */
    synchronized long move(String uid, long cents, int bizType, String other, String remark) {
        long balance = balance(uid) + cents;
        balances.put(uid, balance);
        Map<String, Object> otherUser = other == null ? null : store.users.get(other);
        String now = String.valueOf(System.currentTimeMillis());
        String id = store.nextId();
        records.computeIfAbsent(uid, k -> new ArrayList<>()).add(json("id", id, "bizType", bizType, "money", String.valueOf(Math.abs(cents)),
                "orderMoney", String.valueOf(Math.abs(cents)), "newBalance", String.valueOf(balance), "orderId", "O" + id, "remark", remark,
                "sendUserUid", other, "sendNickname", otherUser == null ? "" : otherUser.get("nickname"),
                "userNickname", otherUser == null ? "" : otherUser.get("nickname"), "payType", "余额", "tradeTime", now, "createTime", now, "userUid", uid));
        Message.PaymentAssistantMessage.PaymentType notice = NOTICES.get(bizType);
        if (notice != null) {
            sendNotice(uid, Message.PaymentAssistantMessage.newBuilder().setPaymentType(notice).setAmount(String.valueOf(Math.abs(cents)))
                    .setStartTime(now).setEndTime(now).setType(remark).setExt(remark)
                    .setRemarks(otherUser == null ? "" : String.valueOf(otherUser.get("nickname"))).build());
        }
        return balance;
    }

    /** The moves the payment assistant tells the user of: a top-up, a transfer taken or returned, a red packet returned. */
    static final Map<Integer, Message.PaymentAssistantMessage.PaymentType> NOTICES = Map.of(
            1, Message.PaymentAssistantMessage.PaymentType.RechargeAccountMessage,
            8, Message.PaymentAssistantMessage.PaymentType.TransferReceiveMessage,
            4, Message.PaymentAssistantMessage.PaymentType.TransferReturnAccountMessage,
            7, Message.PaymentAssistantMessage.PaymentType.RedPageRefundAccountMessage,
            14, Message.PaymentAssistantMessage.PaymentType.RedPageRefundAccountMessage);

    /**
     * A payment assistant notice to the user: pushed over IM as a server message, and kept with the
     * user's server messages (type 1, its body the notice in base64) for the assistant's page fetch.
     */
    void sendNotice(String uid, Message.PaymentAssistantMessage notice) {
        Message.IMServerMessage message = Message.IMServerMessage.newBuilder().setFrom("0").setNick("支付助手").setTo(uid)
                .setSendTime(System.currentTimeMillis()).setSMsgId(store.nextId())
                .setSMsgType(Message.IMServerMessage.ServerMsgType.PaymentAssistantMessage).setContent(ByteString.copyFrom(notice.toByteArray())).build();
        synchronized (server.find) {
            server.find.systemMessages.add(json("smsgId", message.getSMsgId(), "smsgType", 1, "fromUid", "0", "toUid", uid, "nick", message.getNick(),
                    "sendTime", message.getSendTime(), "messageBody", Base64.getEncoder().encodeToString(notice.toByteArray())));
        }
        server.sendServerMessage(message);
    }

    /** Takes cents from payer's balance after checking the pay password and the balance. */
    void charge(String payer, String password, long cents) throws StandInServer.ApiException {
        if (cents <= 0) {
            throw new StandInServer.ApiException(40021, "金额不正确");
        }
        String stored = payPasswords.get(payer);
        if (stored == null) {
            throw new StandInServer.ApiException(40022, "请先设置支付密码");
        }
        if (!stored.equals(password)) {
            throw new StandInServer.ApiException(60019, "支付密码错误");
        }
        if (balance(payer) < cents) {
            throw new StandInServer.ApiException(40024, "余额不足");
        }
    }

    Object balanceList(StandInServer.Request r) throws StandInServer.ApiException {
        List<Map<String, Object>> all = new ArrayList<>(records.getOrDefault(uid(r), new ArrayList<>()));
        java.util.Collections.reverse(all);
        int size = r.string("size").isEmpty() ? 20 : (int) Double.parseDouble(r.string("size"));
        int current = r.string("current").isEmpty() ? 1 : (int) Double.parseDouble(r.string("current"));
        int from = Math.min(all.size(), (current - 1) * size);
        return json("rows", all.subList(from, Math.min(all.size(), from + size)), "total", all.size());
    }

    static Map<String, Object> json(Object... keysAndValues) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            map.put((String) keysAndValues[i], keysAndValues[i + 1]);
        }
        return map;
    }
}

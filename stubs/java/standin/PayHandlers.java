package standin;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The app server's own money routes (api/...): each user's balance in cents, the balance records
 * and the payment limits. A red packet or a transfer moves money between users' balances, guarded
 * by the pay password (kept as the app sends it, its MD5 digest).
 */
public class PayHandlers {
    /** balances in cents by user uid */
    public final Map<String, Long> balances = new ConcurrentHashMap<>();
    /** pay passwords by user uid, as the app sends them */
    public final Map<String, String> payPasswords = new ConcurrentHashMap<>();
    /** balance records by user uid, oldest first */
    public final Map<String, List<Map<String, Object>>> records = new ConcurrentHashMap<>();
    private final Store store;

    PayHandlers(Store store) {
        this.store = store;
    }

    static PayHandlers register(StandInServer server) {
        PayHandlers p = new PayHandlers(server.store);
        server.route("api/fetchByUserUid", r -> p.walletInfo(r.query.getOrDefault("param", "")));
        server.route("api/getBalance", r -> json("balance", p.balance(p.uid(r))));
        server.route("api/getPayConfig", r -> json("redPackMaxLimit", 20000, "redPackMaxLen", 100, "transferMaxLimit", 5000000,
                "withdrawMinLimit", 100, "withdrawMaxLimit", 5000000, "withdrawFeeRate", 0, "withdrawCheck", 1, "withdrawChannelList", new ArrayList<>()));
        server.route("api/getBalanceList", p::balanceList);
        server.route("api/getBalanceDetail", r -> {
            for (Map<String, Object> record : p.records.getOrDefault(p.uid(r), new ArrayList<>())) {
                if (record.get("id").equals(r.string("detailId"))) {
                    return record;
                }
            }
            throw new StandInServer.ApiException(40020, "记录不存在");
        });
        return p;
    }

    /** The caller: the body's userUid, else the token's user. */
    String uid(StandInServer.Request r) throws StandInServer.ApiException {
        String uid = r.string("userUid");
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
        return balance;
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
            throw new StandInServer.ApiException(40023, "支付密码错误");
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

package standin;

import com.protoc.message.Message;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The app server's red packets (api/...): a packet takes its money from the sender's balance at
 * once (PayHandlers.charge/move), split into its count of shares that add up to the amount (a
 * lucky packet at random, at least a cent each; otherwise evenly); each receiver takes one share
 * once, into their balance. A one-to-one packet is for its receiver only, an exclusive group
 * packet for its chosen members only. All detail routes answer one shape, read as the packet
 * (OrdinaryDetailsBean) or as the group detail (GroupRedDetailBean: imRedPack, redPackReceives...).
 * The packet's chat message (a RedPageMessage) goes over IM to its receiver or group in the sender's name.
 */
public class RedPacketHandlers {
    /** packets by order id: orderId, userUid (sender), receiverId, groupId, money (Long cents), count, redPackType, remark, status (1 open, 2 all taken, 3 expired), createTime, shares (List of Long), receives, exclusive (List of uids) */
    public final Map<String, Map<String, Object>> packets = new ConcurrentHashMap<>();
    /** unpaid packet orders by token */
    public final Map<String, Map<String, Object>> orders = new ConcurrentHashMap<>();
    /** daily sign-in by user uid: lastSignDay (yyyyMMdd as a Long), continuityDay, signTotalDay, signTotalMoney (cents) */
    public final Map<String, Map<String, Object>> signs = new ConcurrentHashMap<>();
    /** a sign-in run of these days earns its bonus (cents) */
    static final List<String> SIGN_REWARD_DAYS = List.of("3", "7");
    static final long SIGN_BONUS = 100;
    private final Store store;
    private final PayHandlers pay;
    private final Random random = new Random();

    RedPacketHandlers(Store store, PayHandlers pay) {
        this.store = store;
        this.pay = pay;
    }

    static RedPacketHandlers register(StandInServer server, PayHandlers pay) {
        RedPacketHandlers h = new RedPacketHandlers(server.store, pay);
        server.route("api/sendRedPacket", r -> h.send(r, 1, r.string("toUid"), null, null));
        server.route("api/createGroupRedPacket", h::sendToGroup);
        server.route("api/sendGroupRedPacket", h::sendToGroup);
        server.route("api/createRedPacketOrder", h::order);
        server.route("api/payRedPacketOrder", h::payOrder);
        server.route("api/receiveRedPacket", r -> h.receive(h.packet(r), pay.uid(r)));
        for (String detail : new String[]{"api/getRedPacketDetail", "api/getGroupRedPacketDetail", "api/getRedPacketReceive",
                "api/getRedPacketOpen", "api/getOrdinaryRedPackDetail", "api/getGroupRedPackDetail", "api/getRedPackDetail", "api/getRedPackReceiveList"}) {
            server.route(detail, r -> h.detail(h.packet(r), pay.uid(r)));
        }
        server.route("api/getSendStatistics", r -> h.statistics(r, true));
        server.route("api/getReceiveStatistics", r -> h.statistics(r, false));
        // before a group packet: is the whole group muted (isGroupChat 1), or the sender (isGroupForbid 1)?
        for (String forbid : new String[]{"api/getGroupForbidStatus", "api/checkGroupForbid"}) {
            server.route(forbid, r -> PayHandlers.json("isGroupChat", server.groups.group(r.string("groupId")).get("isGroupChat"),
                    "isGroupForbid", server.groups.forbidExpire(server.groups.member(r.string("groupId"), pay.uid(r))) != 0 ? 1 : 0));
        }
        server.route("api/getSignRedDetail", r -> h.signDetail(pay.uid(r)));
        server.route("api/signIn", r -> h.signIn(pay.uid(r)));
        server.route("api/updateSignInTips", r -> {
            h.signs.computeIfAbsent(pay.uid(r), k -> new ConcurrentHashMap<>()).put("signInTips", r.string("signInTips"));
            return "";
        });
        return h;
    }

    /**
     * A group packet: with chosen members (userUids) an exclusive one, else a lucky one; the new
     * screen's forms say lucky (isNeedInGroup true) or fixed amount each (false: 7, or 9 to chosen members).
     */
    Object sendToGroup(StandInServer.Request r) throws StandInServer.ApiException {
        boolean lucky = Boolean.TRUE.equals(r.body.get("isNeedInGroup"));
        Object chosen = r.body.get("userUids");
        if (chosen instanceof List && !((List<?>) chosen).isEmpty()) {
            List<String> uids = new ArrayList<>();
            for (Object uid : (List<?>) chosen) {
                uids.add(String.valueOf(uid));
            }
            return send(r, lucky ? 8 : 9, null, r.string("groupId"), uids);
        }
        return send(r, Boolean.FALSE.equals(r.body.get("isNeedInGroup")) ? 7 : 2, null, r.string("groupId"), null);
    }

    /** Charges the sender (pay password, balance) and makes the packet; answers its order id. */
    synchronized Object send(StandInServer.Request r, int type, String receiverId, String groupId, List<String> exclusive) throws StandInServer.ApiException {
        String from = pay.uid(r);
        if (receiverId != null && !store.users.containsKey(receiverId)) {
            throw new StandInServer.ApiException(CoreHandlers.CODE_NO_USER, "用户不存在");
        }
        long cents = (long) Double.parseDouble(r.string("money").isEmpty() ? "0" : r.string("money"));
        int count = receiverId != null ? 1 : (int) Double.parseDouble(r.string("count").isEmpty() ? "1" : r.string("count"));
        if (Boolean.FALSE.equals(r.body.get("isNeedInGroup"))) {
            cents *= count; // the fixed-amount form sends each share's amount
        }
        if (count < 1 || cents < count) {
            throw new StandInServer.ApiException(40021, "金额不正确");
        }
        pay.charge(from, r.string("paymentPassword"), cents);
        String orderId = createPacket(from, receiverId, groupId, exclusive, cents, count, type, r.string("remark"));
        return PayHandlers.json("orderId", orderId, "sMsgId", packets.get(orderId).get("sMsgId"), "msgId", r.string("msgId"));
    }

    /** Takes cents from the sender's balance into a packet of count shares (for receiverId, or the group's members or its chosen ones); returns its order id. */
    public synchronized String createPacket(String from, String receiverId, String groupId, List<String> exclusive, long cents, int count, int type, String remark) {
        return createPacket("R" + store.nextId(), from, receiverId, groupId, exclusive, cents, count, type, remark);
    }

    synchronized String createPacket(String orderId, String from, String receiverId, String groupId, List<String> exclusive, long cents, int count, int type, String remark) {
        packets.put(orderId, PayHandlers.json("orderId", orderId, "userUid", from, "receiverId", receiverId, "groupId", groupId,
                "money", cents, "count", count, "redPackType", type, "remark", remark, "status", 1,
                "createTime", System.currentTimeMillis(), "shares", split(cents, count, type == 2 || type == 6 || type == 8), "receives", new ArrayList<Map<String, Object>>(),
                "exclusive", exclusive));
        pay.move(from, -cents, receiverId != null ? 5 : exclusive != null ? 13 : 19, receiverId, "发红包");
        packets.get(orderId).put("sMsgId", pay.push(from, receiverId != null ? receiverId : groupId, receiverId == null, Message.IMChatMessage.MessageType.RedPageMessage,
                Message.RedPageMessage.newBuilder().setOrderId(orderId).setRedPageType(type).setRemark(remark == null ? "" : remark).setFromUid(from).build().toByteArray()));
        return orderId;
    }

    /** An order for a packet paid later with its token (RouterInitializer.verifyPayToken): to a user, or to a group. */
    Object order(StandInServer.Request r) throws StandInServer.ApiException {
        String from = pay.uid(r);
        long cents = (long) Double.parseDouble(r.string("money").isEmpty() ? "0" : r.string("money"));
        int count = (int) Double.parseDouble(r.string("count").isEmpty() ? "1" : r.string("count"));
        if (count < 1 || cents < count) {
            throw new StandInServer.ApiException(40021, "金额不正确");
        }
        String token = "K" + store.nextId();
        String orderId = "R" + store.nextId();
        orders.put(token, PayHandlers.json("orderId", orderId, "userUid", from, "targetId", r.string("targetId"), "money", cents,
                "count", count, "redPackType", (int) Double.parseDouble(r.string("redPackType").isEmpty() ? "1" : r.string("redPackType")),
                "remark", r.string("remark")));
        return PayHandlers.json("token", token, "msgId", "S" + store.nextId(), "serialNumber", orderId, "amount", cents);
    }

    /** Pays an order once (pay password, balance): its packet is made under the order's id. */
    synchronized Object payOrder(StandInServer.Request r) throws StandInServer.ApiException {
        Map<String, Object> order = orders.remove(r.string("token"));
        if (order == null) {
            throw new StandInServer.ApiException(40033, "订单不存在");
        }
        String from = (String) order.get("userUid");
        long cents = (Long) order.get("money");
        try {
            pay.charge(from, r.string("paymentPassword"), cents);
        } catch (StandInServer.ApiException e) {
            orders.put(r.string("token"), order);
            throw e;
        }
        String target = (String) order.get("targetId");
        boolean user = store.users.containsKey(target);
        createPacket((String) order.get("orderId"), from, user ? target : null, user ? null : target, null, cents,
                user ? 1 : (Integer) order.get("count"), (Integer) order.get("redPackType"), (String) order.get("remark"));
        return "";
    }

    /** count shares adding up to cents: random (at least a cent each) or as even as cents allow. */
    List<Long> split(long cents, int count, boolean lucky) {
        List<Long> shares = new ArrayList<>();
        long left = cents;
        for (int i = count; i > 1; i--) {
            long share = lucky ? 1 + (long) (random.nextDouble() * (2 * (left / i) - 1)) : left / i;
            shares.add(share);
            left -= share;
        }
        shares.add(left);
        return shares;
    }

    Map<String, Object> packet(StandInServer.Request r) throws StandInServer.ApiException {
        Map<String, Object> packet = packets.get(r.string("orderId"));
        if (packet == null) {
            throw new StandInServer.ApiException(40030, "红包不存在");
        }
        return packet;
    }

    @SuppressWarnings("unchecked")
    static List<Map<String, Object>> receives(Map<String, Object> packet) {
        return (List<Map<String, Object>>) packet.get("receives");
    }

    static Map<String, Object> receiveOf(Map<String, Object> packet, String uid) {
        for (Map<String, Object> receive : receives(packet)) {
            if (uid.equals(receive.get("userUid"))) {
                return receive;
            }
        }
        return null;
    }

    /** uid takes the next share, once; a packet that is not theirs to take is refused. */
    @SuppressWarnings("unchecked")
    synchronized Object receive(Map<String, Object> packet, String uid) throws StandInServer.ApiException {
        List<String> exclusive = (List<String>) packet.get("exclusive");
        if (receiveOf(packet, uid) == null && (Integer) packet.get("status") == 1) {
            if (packet.get("receiverId") != null ? !uid.equals(packet.get("receiverId"))
                    : exclusive != null ? !exclusive.contains(uid) : !store.recipients((String) packet.get("groupId"), true).contains(uid)) {
                throw new StandInServer.ApiException(40031, "该红包不能由你领取");
            }
            List<Long> shares = (List<Long>) packet.get("shares");
            long share = shares.remove(0);
            Map<String, Object> user = store.users.get(uid);
            receives(packet).add(PayHandlers.json("userUid", uid, "nickName", user.get("nickname"), "headerFile", user.get("userAvatarFileName"),
                    "money", String.valueOf(share), "createTime", String.valueOf(System.currentTimeMillis()), "received", 1, "isBest", 0,
                    "orderId", packet.get("orderId"), "id", store.nextId()));
            pay.move(uid, share, packet.get("groupId") == null ? 6 : 12, (String) packet.get("userUid"), "领取红包");
            if (shares.isEmpty()) {
                packet.put("status", 2);
                packet.put("updateTime", String.valueOf(System.currentTimeMillis()));
                markBest(packet);
            }
        }
        return detail(packet, uid);
    }

    /** Once all shares are taken, the largest one is the best luck (of a group packet). */
    static void markBest(Map<String, Object> packet) {
        Map<String, Object> best = null;
        for (Map<String, Object> receive : receives(packet)) {
            if (best == null || Long.parseLong((String) receive.get("money")) > Long.parseLong((String) best.get("money"))) {
                best = receive;
            }
        }
        if (best != null && packet.get("groupId") != null && receives(packet).size() > 1) {
            best.put("isBest", 1);
        }
    }

    /** The packet as uid sees it: their own take in receiveMoney; the group view's fields beside it. */
    @SuppressWarnings("unchecked")
    Map<String, Object> detail(Map<String, Object> packet, String uid) {
        Map<String, Object> sender = store.users.get(packet.get("userUid"));
        Map<String, Object> mine = receiveOf(packet, uid);
        long taken = 0;
        for (Map<String, Object> receive : receives(packet)) {
            taken += Long.parseLong((String) receive.get("money"));
        }
        Map<String, Object> bean = PayHandlers.json("orderId", packet.get("orderId"), "id", packet.get("orderId"), "userUid", packet.get("userUid"),
                "nickName", sender.get("nickname"), "headerFile", sender.get("userAvatarFileName"), "money", String.valueOf(packet.get("money")),
                "count", packet.get("count"), "receiveCount", receives(packet).size(), "receiveAllMoney", String.valueOf(taken),
                "receiveMoney", mine == null ? "" : mine.get("money"), "receiverId", packet.get("receiverId"), "redPackType", packet.get("redPackType"),
                "remark", packet.get("remark"), "status", packet.get("status"), "createTime", packet.get("createTime"),
                "updateTime", packet.get("updateTime") == null ? String.valueOf(packet.get("createTime")) : packet.get("updateTime"));
        List<String> exclusive = (List<String>) packet.get("exclusive");
        List<Map<String, Object>> list = new ArrayList<>(receives(packet));
        StringBuilder names = new StringBuilder();
        if (exclusive != null) {
            for (String member : exclusive) {
                Map<String, Object> user = store.users.get(member);
                names.append(names.length() == 0 ? "" : "、").append(user == null ? member : user.get("nickname"));
                if (receiveOf(packet, member) == null && user != null) {
                    list.add(PayHandlers.json("userUid", member, "nickName", user.get("nickname"), "money", "0", "received", 0));
                }
            }
        }
        Map<String, Object> answer = new java.util.LinkedHashMap<>(bean);
        answer.put("imRedPack", bean);
        answer.put("redPackReceives", list);
        answer.put("receivedCount", String.valueOf(receives(packet).size()));
        answer.put("exclusiveName", names.toString());
        answer.put("exclusiveSize", exclusive == null ? 0 : exclusive.size());
        answer.put("errorCode", exclusive != null && !exclusive.contains(uid) ? 1 : 0);
        return answer;
    }

    /** A year's packets the user sent (or took), newest first, a page of them and the year's total. */
    Object statistics(StandInServer.Request r, boolean sent) throws StandInServer.ApiException {
        String uid = pay.uid(r);
        int year = (int) Double.parseDouble(r.string("year").isEmpty() ? "0" : r.string("year"));
        List<Map<String, Object>> records = new ArrayList<>();
        long sum = 0;
        Calendar calendar = Calendar.getInstance();
        for (Map<String, Object> packet : packets.values()) {
            Map<String, Object> mine = receiveOf(packet, uid);
            if (sent ? !uid.equals(packet.get("userUid")) : mine == null) {
                continue;
            }
            calendar.setTimeInMillis((Long) packet.get("createTime"));
            if (calendar.get(Calendar.YEAR) != year) {
                continue;
            }
            long money = sent ? (Long) packet.get("money") : Long.parseLong((String) mine.get("money"));
            sum += money;
            Map<String, Object> sender = store.users.get(packet.get("userUid"));
            records.add(PayHandlers.json("orderId", packet.get("orderId"), "createTime", packet.get("createTime"), "money", money,
                    "nickName", sender.get("nickname"), "userUid", packet.get("userUid"), "redPackType", packet.get("redPackType"),
                    "status", packet.get("status"), "receiveCount", receives(packet).size(), "sendCount", packet.get("count")));
        }
        records.sort((a, b) -> Long.compare((Long) b.get("createTime"), (Long) a.get("createTime")));
        int size = r.string("size").isEmpty() ? 20 : (int) Double.parseDouble(r.string("size"));
        int current = r.string("current").isEmpty() ? 1 : (int) Double.parseDouble(r.string("current"));
        int from = Math.min(records.size(), (current - 1) * size);
        List<Map<String, Object>> page = records.subList(from, Math.min(records.size(), from + size));
        Map<String, Object> list = PayHandlers.json("records", page, "size", page.size(), "current", current, "total", records.size(),
                "pages", (records.size() + size - 1) / size);
        Map<String, Object> total = PayHandlers.json("sumMoney", sum, "redPackCount", records.size());
        return sent ? PayHandlers.json("sendList", list, "sendtotal", total) : PayHandlers.json("receiveList", list, "receiveTotal", total);
    }

    static long day(long millis) {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(millis);
        return c.get(Calendar.YEAR) * 10000L + (c.get(Calendar.MONTH) + 1) * 100L + c.get(Calendar.DAY_OF_MONTH);
    }

    /** The user's sign-in run as of today: a run that missed yesterday counts 0. */
    Object signDetail(String uid) {
        Map<String, Object> sign = signs.computeIfAbsent(uid, k -> new ConcurrentHashMap<>());
        long today = day(System.currentTimeMillis()), yesterday = day(System.currentTimeMillis() - 86400000L);
        long last = (Long) sign.getOrDefault("lastSignDay", 0L);
        int continuity = last == today || last == yesterday ? (Integer) sign.getOrDefault("continuityDay", 0) : 0;
        return PayHandlers.json("continuityDay", continuity, "isSignInRecord", last == today ? 1 : 0, "lastSignDay", String.valueOf(last),
                "signContinueReward", SIGN_REWARD_DAYS, "signTotalDay", sign.getOrDefault("signTotalDay", 0),
                "signTotalMoney", sign.getOrDefault("signTotalMoney", 0L));
    }

    /** Signs today in once: a packet of 10 to 100 cents (and the bonus on a reward day) into the balance. */
    @SuppressWarnings("unchecked")
    synchronized Object signIn(String uid) throws StandInServer.ApiException {
        Map<String, Object> detail = PayHandlers.json();
        detail.putAll((Map<String, Object>) signDetail(uid));
        if ((Integer) detail.get("isSignInRecord") == 1) {
            throw new StandInServer.ApiException(40032, "今天已签到");
        }
        int continuity = (Integer) detail.get("continuityDay") + 1;
        long money = 10 + random.nextInt(91);
        long bonus = SIGN_REWARD_DAYS.contains(String.valueOf(continuity)) ? SIGN_BONUS : 0;
        Map<String, Object> sign = signs.get(uid);
        sign.put("lastSignDay", day(System.currentTimeMillis()));
        sign.put("continuityDay", continuity);
        sign.put("signTotalDay", (Integer) sign.getOrDefault("signTotalDay", 0) + 1);
        sign.put("signTotalMoney", (Long) sign.getOrDefault("signTotalMoney", 0L) + money + bonus);
        pay.move(uid, money + bonus, 10, null, "签到红包");
        return PayHandlers.json("money", money, "bonus", bonus, "isBonus", bonus > 0 ? 1 : 0, "continuityDay", continuity,
                "signTotalDay", sign.get("signTotalDay"), "signTotalMoney", sign.get("signTotalMoney"));
    }
}

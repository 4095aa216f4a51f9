package standin;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Contacts routes: finding a user, friend requests (kept for the user they go to until answered),
 * friendships with each side's remark and chat settings, the mute of a group member, reports.
 */
public class ContactHandlers {
    public static final int CODE_ALREADY_FRIENDS = 42001;
    public static final int CODE_SELF = 42002;
    public static final int CODE_NOT_FRIENDS = 42003;
    public static final int CODE_NO_EXPIRE_TIME = 41031;

    /** A user's friends: uid -> friend uid -> that side's settings (remarks, desc2, msg_top, ...). */
    public final Map<String, Map<String, Map<String, Object>>> friends = new ConcurrentHashMap<>();
    /** Requests received, newest first: uid -> request rows (AddFriendMessageBean's JSON: the sender's
     * profile, userUid the sender, beDesc the greeting, beStatus "0" waiting or "1" accepted, friendAddType). */
    public final Map<String, List<Map<String, Object>>> requests = new ConcurrentHashMap<>();
    /** Burn-after-reading times (seconds) of one-to-one chats, by chatKey. */
    public final Map<String, Long> expireTimes = new ConcurrentHashMap<>();
    /** Two-way deletions made (TwoWayDeleteBean's JSON). */
    public final List<Map<String, Object>> twoWayDeletes = Collections.synchronizedList(new ArrayList<>());
    /** The reports received, as sent. */
    public final List<Map<String, Object>> reports = Collections.synchronizedList(new ArrayList<>());
    private final Store store;

    private ContactHandlers(Store store) {
        this.store = store;
    }

    static ContactHandlers register(StandInServer server) {
        ContactHandlers h = new ContactHandlers(server.store);
        server.route("api/searchFriend", h::search);
        server.route("api/addFriend", h::addFriend);
        server.route("api/getFriendRequests", request -> {
            List<Map<String, Object>> all = h.requestsOf(request.string("userUid"));
            int size = Math.max(1, (int) Double.parseDouble(request.string("size")));
            int current = Math.max(1, (int) Double.parseDouble(request.string("current")));
            Map<String, Object> page = new LinkedHashMap<>();
            page.put("current", current);
            page.put("total", all.size());
            page.put("pages", (all.size() + size - 1) / size);
            page.put("rows", new ArrayList<>(all.subList(Math.min(all.size(), (current - 1) * size), Math.min(all.size(), current * size))));
            return page;
        });
        server.route("api/getFriendApplies", request -> h.requestsOf(request.string("user_uid")));
        server.route("api/agreeFriend", h::agree);
        server.route("api/deleteFriendRequest", request -> {
            List<?> uids = (List<?>) request.body.get("friendUidList");
            h.requestsOf(request.string("userUid")).removeIf(row -> uids != null && uids.contains(row.get("userUid")));
            return null;
        });
        server.route("api/deleteFriend", request -> {
            String uid = request.string("userUid"), friendUid = request.string("friendUserUid");
            h.friendsOf(uid).remove(friendUid);
            h.friendsOf(friendUid).remove(uid);
            return null;
        });
        server.route("api/getFriends", request -> {
            List<Map<String, Object>> records = new ArrayList<>();
            for (String friendUid : h.friendsOf(request.string("userUid")).keySet()) {
                records.add(h.friendBean(request.string("userUid"), friendUid));
            }
            Map<String, Object> page = new LinkedHashMap<>();
            page.put("current", 1);
            page.put("pages", 1);
            page.put("total", records.size());
            page.put("records", records);
            return page;
        });
        server.route("api/getFriendInfo", request -> h.friendsOf(request.string("userUid")).containsKey(request.string("friendUserUid"))
                ? h.friendBean(request.string("userUid"), request.string("friendUserUid")) : null);
        server.route("api/setFriendRemark", request -> {
            Map<String, Object> side = h.side(request.string("userUid"), request.string("friendUserUid"));
            side.put("remarks", request.string("remark"));
            side.put("desc2", request.string("descRemark"));
            return null;
        });
        server.route("api/searchUserByWallet", request -> {
            Map<String, Object> user = server.store.findUser("wallet_address", request.string("walletAddress"));
            if (user == null) {
                throw new StandInServer.ApiException(CoreHandlers.CODE_NO_USER, "用户不存在");
            }
            return profile(user);
        });
        server.route("api/reportContent", request -> {
            h.reports.add(new LinkedHashMap<>(request.body));
            return null;
        });
        server.route("api/updateMsgTop", request -> {
            h.side(request.string("userUid"), request.string("friendUserUid")).put("msg_top", request.string("status"));
            return null;
        });
        server.route("api/updateNoPrompt", request -> {
            if (request.body.containsKey("groupId")) {
                server.groups.member(request.string("groupId"), request.string("userUid")).put("msgNoPromt", request.string("status"));
                return null;
            }
            h.side(request.string("userUid"), request.string("friendUserUid")).put("msg_no_promt", request.string("status"));
            return null;
        });
        // the burn-after-reading time of a one-to-one chat, one for both sides; none is code 41031
        server.route("api/updateExpireTime", request -> {
            String chat = chatKey(request.string("userUID"), request.string("friendUserUID"));
            if ("1".equals(request.string("status"))) {
                h.expireTimes.put(chat, (long) Double.parseDouble(request.string("expireTime")));
            } else {
                h.expireTimes.remove(chat);
            }
            return null;
        });
        server.route("api/getExpireTime", request -> {
            Long time = h.expireTimes.get(chatKey(request.string("userUID"), request.string("friendUserUID")));
            if (time == null) {
                throw new StandInServer.ApiException(CODE_NO_EXPIRE_TIME, "未设置阅后即焚");
            }
            return Collections.singletonMap("expireTime", time);
        });
        // two-way deletion of a one-to-one chat: the messages up to now go on both sides
        server.route("api/twoWayDelete", request -> {
            Map<String, Object> deletion = new LinkedHashMap<>();
            deletion.put("delMsgTime", String.valueOf(System.currentTimeMillis()));
            deletion.put("delUserId", request.string("uid"));
            deletion.put("friendUserUID", request.string("receiveId"));
            h.twoWayDeletes.add(deletion);
            return deletion;
        });
        // a group member's mute, kept with the group's members
        server.route("api/setForbidStatus", server.groups::forbid);
        server.route("api/getForbidStatus", server.groups::muteInfo);
        return h;
    }

    private Object search(StandInServer.Request request) {
        String key = request.string("context");
        List<Map<String, Object>> found = new ArrayList<>();
        for (Map<String, Object> user : store.users.values()) {
            boolean byName = key.equals(user.get("userName"));
            if (byName || (!key.isEmpty() && key.equals(user.get("user_phone")))) {
                Map<String, Object> hit = new LinkedHashMap<>();
                hit.put("searchType", byName ? 1 : 2);
                hit.put("userUid", user.get("user_uid"));
                hit.put("nickname", user.get("nickname"));
                hit.put("userName", user.get("userName"));
                hit.put("userPhone", user.get("user_phone"));
                hit.put("avatar", user.get("userAvatarFileName"));
                found.add(hit);
            }
        }
        return found;
    }

    private Object addFriend(StandInServer.Request request) throws StandInServer.ApiException {
        String uid = request.string("userUid"), friendUid = request.string("friendUserUid");
        Map<String, Object> from = store.users.get(uid);
        if (from == null || !store.users.containsKey(friendUid)) {
            throw new StandInServer.ApiException(CoreHandlers.CODE_NO_USER, "用户不存在");
        }
        if (uid.equals(friendUid)) {
            throw new StandInServer.ApiException(CODE_SELF, "不能添加自己为好友");
        }
        if (friendsOf(uid).containsKey(friendUid)) {
            throw new StandInServer.ApiException(CODE_ALREADY_FRIENDS, "对方已是你的好友");
        }
        List<Map<String, Object>> received = requestsOf(friendUid);
        received.removeIf(row -> uid.equals(row.get("userUid")));
        Map<String, Object> row = profile(from);
        row.put("userUid", uid);
        row.put("beDesc", request.string("desc"));
        row.put("beStatus", "0");
        row.put("friendAddType", request.string("friendAddType"));
        row.put("beTimestamp", String.valueOf(System.currentTimeMillis()));
        received.add(0, row);
        Map<String, Object> result = new LinkedHashMap<>();
        result.put("beStatus", 0);
        return result;
    }

    /** The user who got the request accepts it: both become friends, the request shows as added. */
    private Object agree(StandInServer.Request request) throws StandInServer.ApiException {
        String uid = request.string("userUid"), friendUid = request.string("friendUserUid");
        Map<String, Object> row = null;
        for (Map<String, Object> r : requestsOf(uid)) {
            if (friendUid.equals(r.get("userUid"))) {
                row = r;
            }
        }
        if (row == null) {
            throw new StandInServer.ApiException(CODE_NOT_FRIENDS, "好友申请不存在");
        }
        row.put("beStatus", "1");
        side(uid, friendUid);
        side(friendUid, uid);
        return null;
    }

    /** One key for the chat of two users, whichever of them asks. */
    static String chatKey(String uid, String friendUid) {
        return uid.compareTo(friendUid) < 0 ? uid + "/" + friendUid : friendUid + "/" + uid;
    }

    List<Map<String, Object>> requestsOf(String uid) {
        return requests.computeIfAbsent(uid, k -> Collections.synchronizedList(new ArrayList<>()));
    }

    Map<String, Map<String, Object>> friendsOf(String uid) {
        return friends.computeIfAbsent(uid, k -> new ConcurrentHashMap<>());
    }

    /** uid's settings for friend friendUid (made when they become friends). */
    Map<String, Object> side(String uid, String friendUid) {
        return friendsOf(uid).computeIfAbsent(friendUid, k -> {
            Map<String, Object> side = new ConcurrentHashMap<>();
            side.put("remarks", "");
            side.put("desc2", "");
            side.put("msg_top", "0");
            side.put("msg_no_promt", "0");
            return side;
        });
    }

    /** The friend as uid's friend list shows it (FriendBean's fields). */
    Map<String, Object> friendBean(String uid, String friendUid) {
        Map<String, Object> bean = profile(store.users.get(friendUid));
        bean.putAll(side(uid, friendUid));
        bean.put("my_id", uid);
        // the app's FriendBean reads the friend's uid under this key
        bean.put("friendUserUID", friendUid);
        bean.put("isFriend", true);
        bean.put("isOnLine", store.online.contains(friendUid));
        return bean;
    }

    /** A user as others see them: without their token. */
    static Map<String, Object> profile(Map<String, Object> user) {
        Map<String, Object> profile = new LinkedHashMap<>(user);
        profile.remove("token");
        profile.putIfAbsent("user_sex", "2");
        return profile;
    }
}

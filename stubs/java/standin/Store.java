package standin;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

/**
 * The stand-in server's data, in memory: accounts and their tokens, files, group members (for
 * relaying group messages). Each part's handlers add what they keep.
 */
public class Store {
    /** Accounts by user uid; each is the user object the API returns (UserInfoBean's fields). */
    public final Map<String, Map<String, Object>> users = new ConcurrentHashMap<>();
    /** user uid by token */
    public final Map<String, String> tokens = new ConcurrentHashMap<>();
    /** stored passwords by user uid, as the app sends them */
    public final Map<String, String> passwords = new ConcurrentHashMap<>();
    /** uploaded files by name */
    public final Map<String, byte[]> files = new ConcurrentHashMap<>();
    /** uids logged in at the IM server */
    public final Set<String> online = ConcurrentHashMap.newKeySet();
    /** member uids by group id */
    public final Map<String, Set<String>> groupMembers = new ConcurrentHashMap<>();
    /** The relayed chat messages by conversation (see conversationKey), oldest first. */
    public final Map<String, List<com.protoc.message.Message.IMChatMessage>> history = new ConcurrentHashMap<>();
    private final AtomicLong ids = new AtomicLong(100000);

    /** A group's id, or the two uids of a single chat in order ("a|b"). */
    public static String conversationKey(String from, String to, boolean group) {
        return group ? to : from.compareTo(to) < 0 ? from + "|" + to : to + "|" + from;
    }

    public String nextId() {
        return String.valueOf(ids.incrementAndGet());
    }

    /**
     * A new account; returns its uid. The password is kept as given (the app sends it encrypted).
     */
    public synchronized String addAccount(String userName, String areaCode, String phone, String password) {
        String uid = nextId();
        Map<String, Object> user = new LinkedHashMap<>();
        user.put("user_uid", uid);
        user.put("userName", userName);
        user.put("nickname", userName);
        user.put("area_code", areaCode);
        user.put("user_phone", phone);
        user.put("user_sex", "2");
        user.put("bindInfoBean", new LinkedHashMap<String, Object>());
        users.put(uid, user);
        passwords.put(uid, password);
        return uid;
    }

    public Map<String, Object> findUser(String key, String value) {
        for (Map<String, Object> user : users.values()) {
            if (value != null && value.equals(user.get(key))) {
                return user;
            }
        }
        return null;
    }

    /**
     * Gives the user a new token (the old one stops working) and returns the user with it.
     */
    public synchronized Map<String, Object> issueToken(Map<String, Object> user) {
        Object old = user.get("token");
        if (old != null) {
            tokens.remove(old);
        }
        String token = UUID.randomUUID().toString().replace("-", "");
        user.put("token", token);
        tokens.put(token, (String) user.get("user_uid"));
        return user;
    }

    /** The uid a token belongs to, or null. */
    public String uidOf(String token) {
        return token == null ? null : tokens.get(token);
    }

    /** Who a message to this id goes to: a group's members, else the user. */
    public List<String> recipients(String to, boolean group) {
        List<String> list = new ArrayList<>();
        if (group) {
            Set<String> members = groupMembers.get(to);
            if (members != null) {
                list.addAll(members);
            }
        } else {
            list.add(to);
        }
        return list;
    }
}

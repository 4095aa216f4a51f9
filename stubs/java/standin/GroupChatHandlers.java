package standin;

import java.util.List;
import java.util.Map;

/**
 * The group chat screen's routes (api/...): the user's own mute in a group (its length and when it
 * was set, from the members kept by GroupHandlers), a group announcement marked read, a member's
 * answer to a group shake, and a message recalled by its sender (one-to-one or group): it leaves
 * the chat history.
 */
public class GroupChatHandlers {
    /** answers to shakes by group: "shakerUid>memberUid" -> "1" go to the group, "0" ignore */
    public final Map<String, Map<String, String>> shockAnswers = new java.util.concurrent.ConcurrentHashMap<>();

    static GroupChatHandlers register(StandInServer server) {
        GroupChatHandlers c = new GroupChatHandlers();
        GroupHandlers g = server.groups;
        server.route("api/forbidUser", r -> {
            Map<String, Object> member = g.member(r.string("groupId"), r.string("forbidUserUID"));
            long expire = g.forbidExpire(member);
            // The screen reads the data as a JSON text: the mute's length (-1 none) and when it was set.
            return StandInServer.GSON.toJson(GroupHandlers.json("expireTime", expire != 0 ? expire : -1,
                    "updateTime", member.getOrDefault("forbidUpdate", System.currentTimeMillis())));
        });
        server.route("api/updateNotice", r -> {
            for (List<Map<String, Object>> list : g.notices.values()) {
                for (Map<String, Object> notice : list) {
                    if (String.valueOf(notice.get("noticeId")).equals(r.string("noticeId"))) {
                        g.readers(notice).add(r.string("userUid"));
                    }
                }
            }
            return "";
        });
        server.route("api/setShockStatus", r -> {
            g.member(r.string("groupId"), r.string("userUid"));
            c.shockAnswers.computeIfAbsent(r.string("groupId"), k -> new java.util.concurrent.ConcurrentHashMap<>())
                    .put(r.string("shockUserId") + ">" + r.string("userUid"), r.string("status"));
            return "";
        });
        server.route("api/withdrawMsg", r -> {
            for (List<com.protoc.message.Message.IMChatMessage> history : server.store.history.values()) {
                synchronized (history) {
                    for (com.protoc.message.Message.IMChatMessage message : history) {
                        if (message.getSMsgId().equals(r.string("sMsgId"))) {
                            if (!message.getFrom().equals(r.string("uid"))) {
                                throw new StandInServer.ApiException(GroupHandlers.CODE_NOT_ALLOWED, "只能撤回自己的消息");
                            }
                            history.remove(message);
                            return true;
                        }
                    }
                }
            }
            throw new StandInServer.ApiException(GroupHandlers.CODE_NOT_ALLOWED, "消息不存在");
        });
        return c;
    }
}

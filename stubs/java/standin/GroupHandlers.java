package standin;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Group routes: groups and their members (roles 2 owner, 1 admin, 0 member), their settings,
 * invitations and join requests, mutes, and announcements. The members of each group are also kept
 * in Store.groupMembers, through which the IM server relays the group's messages.
 */
public class GroupHandlers {
    public static final int CODE_NO_GROUP = 41001;
    public static final int CODE_NOT_ALLOWED = 41002;

    /** groups by id: groupId, groupName, ownerUid, avatar, createTime, status ("0", "-1" dissolved), settings (type 1 private, 2 public) */
    public final Map<String, Map<String, Object>> groups = new ConcurrentHashMap<>();
    /** members by group id, by uid: role ("0", "1", "2"), nickName (in the group), forbidExpire (ms from forbidUpdate, -2 for good, 0 none), msgTop, msgNoPromt ("1" on) */
    public final Map<String, Map<String, Map<String, Object>>> members = new ConcurrentHashMap<>();
    /** announcements by group id, newest first */
    public final Map<String, List<Map<String, Object>>> notices = new ConcurrentHashMap<>();
    /** join requests and invitations waiting for the owner or an admin: batchId, groupId, inviteUserId, users, desc, type, status */
    public final List<Map<String, Object>> requests = new ArrayList<>();
    /** QR cards' data by token */
    public final Map<String, String> cards = new ConcurrentHashMap<>();
    private final Store store;

    GroupHandlers(Store store) {
        this.store = store;
    }

    static GroupHandlers register(StandInServer server) {
        GroupHandlers g = new GroupHandlers(server.store);
        server.route("api/postMembers", g::create);
        server.route("api/getGroups", r -> g.groupsOf(r.string("userUid")));
        server.route("api/getGroupDetail", r -> g.detail(g.group(r.string("groupId")), r.string("userUid")));
        server.route("api/postParams", g::postParams);
        server.route("api/getGroupInvitation", r -> g.invitation(r.string("groupId"), r.string("userUid"), r.string("inviteUserId")));
        // a group's QR card scanned: the same state of the scanning user
        server.route("api/getGroupInfo", r -> g.invitation(r.string("groupId"), r.string("userUid"), r.string("inviteUserId")));
        server.route("api/inviteIntoGroup", r -> {
            g.join(r.string("groupId"), r.string("inviteUserId"), r.string("userUid"), r.string("inviteDesc"), r.string("inviteType"));
            return null;
        });
        // the owner's and admins' changes to the members
        server.route("api/inviteMembers", r -> g.setRoles(r, "1"));
        server.route("api/updateGroupMemberStatus", r -> g.setRoles(r, "1".equals(r.string("status")) ? "1" : "0"));
        server.route("api/removeMembers", r -> {
            Map<String, Object> group = g.group(r.string("groupId"));
            for (String uid : g.uids(r.body.get("userIdList"))) {
                g.members.get(group.get("groupId")).remove(uid);
            }
            g.syncMembers((String) group.get("groupId"));
            return null;
        });
        server.route("api/transferOwner", r -> {
            Map<String, Object> group = g.group(r.string("groupId"));
            Map<String, Map<String, Object>> list = g.members.get(r.string("groupId"));
            Map<String, Object> owner = list.get(r.string("ownerUid"));
            if (owner == null) {
                throw new StandInServer.ApiException(CODE_NOT_ALLOWED, "该用户不在群内");
            }
            list.get(r.string("userUid")).put("role", "0");
            owner.put("role", "2");
            group.put("ownerUid", r.string("ownerUid"));
            return null;
        });
        // mutes: for expireTime ms, lifted without one
        server.route("api/getMuteInfo", g::muteInfo);
        server.route("api/updateForbidStatus", g::forbid);
        server.route("api/getForbidList", r -> {
            List<Map<String, Object>> list = new ArrayList<>();
            for (Map.Entry<String, Map<String, Object>> e : g.members.get(g.group(r.string("groupId")).get("groupId")).entrySet()) {
                long expire = g.forbidExpire(e.getValue());
                if (expire > 0) {
                    list.add(json("forbidUserUID", e.getKey(), "forbidUserNickName", e.getValue().get("nickName"),
                            "forbidUserIcon", "", "expireTime", expire, "updateTime", e.getValue().get("forbidUpdate")));
                }
            }
            return list;
        });
        // the owner's and admins' settings of the group, "1" on
        server.route("api/setGroupMute", r -> g.setting(r, "isGroupChat", r.string("status")));
        server.route("api/setGroupStatus", r -> g.setting(r, "isNeedVerify", r.string("status")));
        server.route("api/setModifyByNickname", r -> g.setting(r, "isPrivateChat", r.string("status")));
        server.route("api/setGroupUserStatus", r -> g.setting(r, "isMemberShow", r.string("status")));
        server.route("api/setAdminType", r -> g.setting(r, "type", r.string("type")));
        // join requests and invitations, answered by the owner or an admin: status "1" lets the users in
        server.route("api/getInviteNews", r -> {
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Map<String, Object> request : g.pendingRequests(r.string("groupId"))) {
                rows.add(json("groupId", request.get("groupId"), "inviteBatchId", request.get("batchId"),
                        "beInviteUserId", request.get("inviteUserId"), "beInviteNickname", g.nickname((String) request.get("inviteUserId")),
                        "beInviteType", request.get("type"), "num", String.valueOf(((List<?>) request.get("users")).size()),
                        "beInviteTime", new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm").format(new java.util.Date(Long.parseLong((String) request.get("time")))),
                        "beInviteHeader", ""));
            }
            return rows;
        });
        server.route("api/getInviteDetail", r -> {
            Map<String, Object> request = g.request(r.string("inviteBatchId"));
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Object uid : (List<?>) request.get("users")) {
                rows.add(json("groupId", request.get("groupId"), "userUid", uid, "userNickname", g.nickname((String) uid), "userHeader", "",
                        "beDesc", request.get("desc"), "beInviteUserId", request.get("inviteUserId"),
                        "beInviteNickname", g.nickname((String) request.get("inviteUserId")), "beInviteType", request.get("type")));
            }
            return rows;
        });
        server.route("api/handleInvite", g::handleInvite);
        // QR cards: a card's data is kept under a token (given back as a JSON text); the token gives the data back
        server.route("api/post", r -> {
            if (r.body.containsKey("cardData")) {
                String token = server.store.nextId();
                g.cards.put(token, r.string("cardData"));
                return "{\"token\":\"" + token + "\"}";
            }
            String data = g.cards.get(r.string("shareToken"));
            if (data == null) {
                throw new StandInServer.ApiException(CODE_NO_GROUP, "二维码已失效");
            }
            return json("cardData", data);
        });
        // a member's own settings of a group and leaving it; the owner's renaming and dissolving
        server.route("api/renameGroup", r -> {
            if ("0".equals(g.member(r.string("groupId"), r.string("userUid")).get("role"))) {
                throw new StandInServer.ApiException(CODE_NOT_ALLOWED, "只有群主和管理员可以修改群名称");
            }
            g.group(r.string("groupId")).put("groupName", r.string("groupName"));
            return null;
        });
        server.route("api/changeNickname", r -> {
            g.member(r.string("groupId"), r.string("userUid")).put("nickName", r.string("groupNickname"));
            return null;
        });
        server.route("api/updateTopChat", r -> {
            g.member(r.string("groupId"), r.string("userUid")).put("msgTop", r.string("status"));
            return null;
        });
        server.route("api/checkGroup", r -> {
            g.member(r.string("groupId"), r.string("userUid"));
            return "";
        });
        server.route("api/queryGroupMember", r -> {
            g.member(r.string("groupId"), r.string("userUid"));
            g.members.get(r.string("groupId")).remove(r.string("userUid"));
            g.syncMembers(r.string("groupId"));
            return null;
        });
        server.route("api/queryOwner", r -> {
            if (!"2".equals(g.member(r.string("groupId"), r.string("userUid")).get("role"))) {
                throw new StandInServer.ApiException(CODE_NOT_ALLOWED, "只有群主可以解散群聊");
            }
            g.group(r.string("groupId")).put("status", "-1");
            return null;
        });
        // two-way deletion of a group's chat: the messages up to now go for every member
        server.route("api/requestTwoWayDelete", r -> {
            g.member(r.string("receiveId"), r.string("uid"));
            return json("delMsgTime", String.valueOf(System.currentTimeMillis()), "delUserId", r.string("uid"), "groupId", r.string("receiveId"));
        });
        // announcements
        server.route("api/getNoticeList", r -> {
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Map<String, Object> notice : g.noticesOf(r.string("groupId"))) {
                rows.add(g.noticeFor(notice, r.string("userUid")));
            }
            rows.sort((a, b) -> Integer.compare((int) b.get("topStatus"), (int) a.get("topStatus")));
            return json("rows", rows, "current", "1", "pages", "1", "total", String.valueOf(rows.size()));
        });
        server.route("api/getNoticeDetail", r -> g.noticeFor(g.notice(r.string("groupId"), r.string("noticeId")), r.string("userUid")));
        server.route("api/setNoticeTop", r -> {
            g.notice(r.string("groupId"), r.string("noticeId")).put("topStatus", "1".equals(r.string("status")) ? 1 : 0);
            return "";
        });
        server.route("api/deleteNotice", r -> {
            g.noticesOf(r.string("groupId")).remove(g.notice(r.string("groupId"), r.string("noticeId")));
            return null;
        });
        server.route("api/markNoticeRead", r -> {
            g.readers(g.notice(r.string("groupId"), r.string("noticeId"))).add(r.string("userUid"));
            return "";
        });
        return g;
    }

    static Map<String, Object> json(Object... keysAndValues) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (int i = 0; i + 1 < keysAndValues.length; i += 2) {
            map.put((String) keysAndValues[i], keysAndValues[i + 1]);
        }
        return map;
    }

    Map<String, Object> group(String groupId) throws StandInServer.ApiException {
        Map<String, Object> group = groups.get(groupId);
        if (group == null) {
            throw new StandInServer.ApiException(CODE_NO_GROUP, "群组不存在");
        }
        return group;
    }

    Map<String, Object> member(String groupId, String uid) throws StandInServer.ApiException {
        Map<String, Object> member = members.get(group(groupId).get("groupId")).get(uid);
        if (member == null) {
            throw new StandInServer.ApiException(CODE_NOT_ALLOWED, "该用户不在群内");
        }
        return member;
    }

    String nickname(String uid) {
        Map<String, Object> user = store.users.get(uid);
        return user == null ? uid : String.valueOf(user.get("nickname"));
    }

    /** A new group of the listed users, the owner among them. */
    Object create(StandInServer.Request r) throws StandInServer.ApiException {
        List<String> uids = new ArrayList<>();
        for (Object item : (List<?>) r.body.get("groupMemberParams")) {
            uids.add(String.valueOf(((Map<?, ?>) item).get("userUid")));
        }
        return detail(groups.get(newGroup(r.string("ownerUid"), uids)), r.string("ownerUid"));
    }

    /** A new group of these members (the owner among them), named after them; its id. */
    public String newGroup(String owner, Collection<String> uids) {
        String id = store.nextId();
        Map<String, Map<String, Object>> list = new ConcurrentHashMap<>();
        StringBuilder name = new StringBuilder();
        for (String uid : uids) {
            list.put(uid, json("role", uid.equals(owner) ? "2" : "0", "nickName", nickname(uid), "forbidExpire", 0L));
            if (name.length() < 20) {
                name.append(name.length() == 0 ? "" : "、").append(nickname(uid));
            }
        }
        groups.put(id, json("groupId", id, "groupName", name.toString(), "ownerUid", owner, "avatar", "",
                "createTime", String.valueOf(System.currentTimeMillis()), "status", "1",
                "isGroupChat", 0, "isNeedVerify", 0, "isPrivateChat", 1, "type", 1, "isMemberShow", 1));
        members.put(id, list);
        syncMembers(id);
        return id;
    }

    /** The group as a member (or a visitor) sees it: GroupInfo's fields. */
    Map<String, Object> detail(Map<String, Object> group, String uid) {
        String id = (String) group.get("groupId");
        Map<String, Map<String, Object>> list = members.get(id);
        Map<String, Object> me = list.get(uid);
        List<Map<String, Object>> memberList = new ArrayList<>();
        for (Map.Entry<String, Map<String, Object>> e : list.entrySet()) {
            memberList.add(json("nickName", e.getValue().get("nickName"), "role", Integer.parseInt((String) e.getValue().get("role")),
                    "userId", Long.parseLong(e.getKey())));
        }
        Map<String, Object> info = json("groupId", id, "groupName", group.get("groupName"), "groupMemberCount", list.size(),
                "groupMemberList", memberList, "groupOwnerUserId", Long.parseLong((String) group.get("ownerUid")),
                "groupOwnerName", nickname((String) group.get("ownerUid")), "groupStatus", Integer.parseInt((String) group.get("status")),
                "isInGroup", me == null ? 0 : 1, "role", me == null ? "0" : me.get("role"),
                "nicknameIngroup", me == null ? "" : me.get("nickName"), "groupAvatarFileName", group.get("avatar"),
                "maxMemberCount", 500, "createTime", group.get("createTime"), "createUserName", nickname((String) group.get("ownerUid")),
                "joinGroupRequestNum", pendingCount(id), "forbidExpireTime", me == null ? "" : String.valueOf(forbidExpire(me)),
                "forbidUpdateTime", me == null ? "" : String.valueOf(me.getOrDefault("forbidUpdate", 0L)));
        for (String key : new String[]{"isGroupChat", "isNeedVerify", "isPrivateChat", "type", "isMemberShow"}) {
            info.put(key, group.get(key));
        }
        List<Map<String, Object>> list2 = notices.get(id);
        if (list2 != null && !list2.isEmpty()) {
            Map<String, Object> notice = list2.get(0);
            info.put("noticeId", notice.get("noticeId"));
            info.put("groupNotice", notice.get("content"));
            info.put("noticeReadStatus", readers(notice).contains(uid) ? 1 : 0);
        }
        return info;
    }

    /** The user's groups, in GroupBean's names. */
    List<Map<String, Object>> groupsOf(String uid) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> group : groups.values()) {
            Map<String, Object> me = members.get(group.get("groupId")).get(uid);
            if (me == null || "-1".equals(group.get("status"))) {
                continue;
            }
            list.add(json("groupId", group.get("groupId"), "groupName", group.get("groupName"),
                    "memberCount", String.valueOf(members.get(group.get("groupId")).size()), "ownerUserUid", group.get("ownerUid"),
                    "ownerNickname", nickname((String) group.get("ownerUid")), "groupStatus", group.get("status"), "isInGroup", "1",
                    "nicknameIngroup", me.get("nickName"), "role", me.get("role"), "avatarFileName", group.get("avatar"),
                    "isGroupChat", String.valueOf(group.get("isGroupChat")), "isNeedVerify", String.valueOf(group.get("isNeedVerify")),
                    "isPrivateChat", String.valueOf(group.get("isPrivateChat")), "isMemberShow", group.get("isMemberShow"),
                    "maxMemberCount", "500", "msgTop", me.getOrDefault("msgTop", "0"), "msgNoPromt", me.getOrDefault("msgNoPromt", "0")));
        }
        return list;
    }

    /**
     * One route for three calls, told apart by their fields: friends invited into a group
     * (groupMemberParams), an announcement posted or edited (noticeContent), else the state of the
     * user's invitation into a group.
     */
    Object postParams(StandInServer.Request r) throws StandInServer.ApiException {
        if (r.body.containsKey("groupMemberParams")) {
            List<String> uids = new ArrayList<>();
            for (Object item : (List<?>) r.body.get("groupMemberParams")) {
                uids.add(String.valueOf(((Map<?, ?>) item).get("userUid")));
            }
            invite(r.string("groupId"), r.string("userUid"), uids, r.string("inviteDesc"), "3");
            return null;
        }
        if (r.body.containsKey("noticeContent")) {
            return postNotice(r);
        }
        return invitation(r.string("groupId"), r.string("userUid"), r.string("inviteUserId"));
    }

    /** GroupInvitationBean: beStatus 4 in the group, 1 waiting for approval, 3 no longer valid, -1 not in it. */
    Map<String, Object> invitation(String groupId, String uid, String inviteUserId) {
        Map<String, Object> group = groups.get(groupId);
        String status;
        if (group == null || "-1".equals(group.get("status"))) {
            status = "3";
        } else if (members.get(groupId).containsKey(uid)) {
            status = "4";
        } else {
            status = pending(groupId, uid) ? "1" : "-1";
        }
        Map<String, Object> bean = json("groupId", groupId, "beStatus", status, "beInviteUserId", inviteUserId,
                "beInviteNickname", nickname(inviteUserId), "beInviteType", "4");
        if (group != null) {
            bean.put("groupName", group.get("groupName"));
            bean.put("groupMemberCount", String.valueOf(members.get(groupId).size()));
            bean.put("isNeedVerify", String.valueOf(group.get("isNeedVerify")));
            bean.put("groupHeader", group.get("avatar"));
        }
        return bean;
    }

    /** The user joins by an invitation (link, QR card); with verification on, an owner or admin approves first. */
    void join(String groupId, String uid, String inviteUserId, String desc, String type) throws StandInServer.ApiException {
        Map<String, Object> group = group(groupId);
        if (!members.get(groupId).containsKey(uid)) {
            List<String> uids = new ArrayList<>();
            uids.add(uid);
            if ("1".equals(String.valueOf(group.get("isNeedVerify")))) {
                addRequest(groupId, inviteUserId, uids, desc, type);
            } else {
                addMembers(groupId, uids);
            }
        }
    }

    /** A member invites friends; a plain member's invitation waits for approval when verification is on. */
    void invite(String groupId, String inviter, List<String> uids, String desc, String type) throws StandInServer.ApiException {
        Map<String, Object> group = group(groupId);
        Map<String, Object> me = member(groupId, inviter);
        if ("0".equals(me.get("role")) && "1".equals(String.valueOf(group.get("isNeedVerify")))) {
            addRequest(groupId, inviter, uids, desc, type);
        } else {
            addMembers(groupId, uids);
        }
    }

    void addMembers(String groupId, Collection<String> uids) {
        for (String uid : uids) {
            members.get(groupId).putIfAbsent(uid, json("role", "0", "nickName", nickname(uid), "forbidExpire", 0L));
        }
        syncMembers(groupId);
    }

    synchronized void addRequest(String groupId, String inviteUserId, List<String> uids, String desc, String type) {
        requests.add(json("batchId", store.nextId(), "groupId", groupId, "inviteUserId", inviteUserId, "users", new ArrayList<>(uids),
                "desc", desc, "type", type, "status", "0", "time", String.valueOf(System.currentTimeMillis())));
    }

    synchronized List<Map<String, Object>> pendingRequests(String groupId) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> request : requests) {
            if (groupId.equals(request.get("groupId")) && "0".equals(request.get("status"))) {
                list.add(request);
            }
        }
        return list;
    }

    synchronized Map<String, Object> request(String batchId) throws StandInServer.ApiException {
        for (Map<String, Object> request : requests) {
            if (request.get("batchId").equals(batchId)) {
                return request;
            }
        }
        throw new StandInServer.ApiException(CODE_NO_GROUP, "申请不存在");
    }

    /** The whole request answered, or one of its users (beInviteUserId); a request with no users left is done. */
    synchronized Object handleInvite(StandInServer.Request r) throws StandInServer.ApiException {
        Map<String, Object> request = request(r.string("inviteBatchId"));
        if ("0".equals(member((String) request.get("groupId"), r.string("userUid")).get("role"))) {
            throw new StandInServer.ApiException(CODE_NOT_ALLOWED, "只有群主和管理员可以审核");
        }
        boolean agree = "1".equals(r.string("status"));
        @SuppressWarnings("unchecked")
        List<String> users = (List<String>) request.get("users");
        List<String> answered = r.string("beInviteUserId").isEmpty() ? new ArrayList<>(users) : List.of(r.string("beInviteUserId"));
        if (agree) {
            addMembers((String) request.get("groupId"), answered);
        }
        users.removeAll(answered);
        if (users.isEmpty()) {
            request.put("status", agree ? "1" : "2");
        }
        return null;
    }

    synchronized boolean pending(String groupId, String uid) {
        for (Map<String, Object> request : requests) {
            if (groupId.equals(request.get("groupId")) && "0".equals(request.get("status")) && ((List<?>) request.get("users")).contains(uid)) {
                return true;
            }
        }
        return false;
    }

    synchronized int pendingCount(String groupId) {
        int count = 0;
        for (Map<String, Object> request : requests) {
            if (groupId.equals(request.get("groupId")) && "0".equals(request.get("status"))) {
                count++;
            }
        }
        return count;
    }

    Object setRoles(StandInServer.Request r, String role) throws StandInServer.ApiException {
        if (!"2".equals(member(r.string("groupId"), r.string("userUid")).get("role"))) {
            throw new StandInServer.ApiException(CODE_NOT_ALLOWED, "只有群主可以设置管理员");
        }
        for (String uid : uids(r.body.get("userIdList"))) {
            member(r.string("groupId"), uid).put("role", role);
        }
        return null;
    }

    /**
     * A group setting changed by the owner or an admin (the token's user when no userUid is sent).
     * The public/private switch (setAdminType) comes with groupId and type alone, from the owner's
     * screen: it names no one to check.
     */
    Object setting(StandInServer.Request r, String key, String value) throws StandInServer.ApiException {
        String uid = r.string("userUid").isEmpty() ? store.uidOf(r.token) : r.string("userUid");
        if (uid != null && "0".equals(member(r.string("groupId"), uid).get("role"))) {
            throw new StandInServer.ApiException(CODE_NOT_ALLOWED, "只有群主和管理员可以修改");
        }
        group(r.string("groupId")).put(key, Integer.parseInt(value));
        return null;
    }

    /** Mutes the listed members for expireTime ms (-2 for good) from now; no expireTime, or -1, lifts their mute. */
    Object forbid(StandInServer.Request r) throws StandInServer.ApiException {
        String time = r.string("expireTime");
        long expire = time.isEmpty() ? -1 : (long) Double.parseDouble(time);
        for (String uid : uids(r.body.get("forbidList"))) {
            Map<String, Object> member = member(r.string("groupId"), uid);
            member.put("forbidExpire", expire == -1 ? 0L : expire);
            member.put("forbidUpdate", System.currentTimeMillis());
        }
        return "";
    }

    /** The member's mute (ms from forbidUpdate, -2 for good) while it lasts, else 0. */
    Map<String, Object> muteInfo(StandInServer.Request r) throws StandInServer.ApiException {
        long expire = forbidExpire(member(r.string("groupId"), r.string("forbidUserUID")));
        return json("groupId", r.string("groupId"), "expireTime", expire != 0 ? expire : -1);
    }

    long forbidExpire(Map<String, Object> member) {
        long expire = ((Number) member.get("forbidExpire")).longValue();
        long since = System.currentTimeMillis() - ((Number) member.getOrDefault("forbidUpdate", 0L)).longValue();
        return expire == -2 || expire > since ? expire : 0;
    }

    List<String> uids(Object list) {
        List<String> uids = new ArrayList<>();
        if (list instanceof List) {
            for (Object item : (List<?>) list) {
                uids.add(String.valueOf(item));
            }
        }
        return uids;
    }

    /** The IM server relays a group's messages to the uids in Store.groupMembers. */
    void syncMembers(String groupId) {
        store.groupMembers.put(groupId, new HashSet<>(members.get(groupId).keySet()));
    }

    List<Map<String, Object>> noticesOf(String groupId) {
        return notices.computeIfAbsent(groupId, k -> new ArrayList<>());
    }

    /** The announcement noticeId of the group, or of any group when groupId is not given. */
    Map<String, Object> notice(String groupId, String noticeId) throws StandInServer.ApiException {
        for (List<Map<String, Object>> list : groupId.isEmpty() ? notices.values() : java.util.List.of(noticesOf(groupId))) {
            for (Map<String, Object> notice : list) {
                if (notice.get("noticeId").equals(noticeId)) {
                    return notice;
                }
            }
        }
        throw new StandInServer.ApiException(CODE_NO_GROUP, "公告不存在");
    }

    @SuppressWarnings("unchecked")
    java.util.Set<String> readers(Map<String, Object> notice) {
        return (java.util.Set<String>) notice.get("readers");
    }

    /** Announcement's fields, with this reader's read state. */
    Map<String, Object> noticeFor(Map<String, Object> notice, String uid) {
        Map<String, Object> copy = new LinkedHashMap<>(notice);
        copy.remove("readers");
        copy.put("readStatus", readers(notice).contains(uid) ? 1 : 0);
        return copy;
    }

    /** An owner or admin posts an announcement, or edits one (noticeId given); status "1" pins it. */
    Map<String, Object> postNotice(StandInServer.Request r) throws StandInServer.ApiException {
        String groupId = r.string("groupId");
        String uid = r.string("userUid");
        if ("0".equals(member(groupId, uid).get("role"))) {
            throw new StandInServer.ApiException(CODE_NOT_ALLOWED, "只有群主和管理员可以发布公告");
        }
        String now = new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm").format(new java.util.Date());
        Map<String, Object> notice;
        if (r.string("noticeId").isEmpty()) {
            String id = store.nextId();
            notice = json("noticeId", id, "noticeUuid", id, "groupId", groupId, "createTime", now,
                    "noticeCreateUid", uid, "noticeCreateNickname", nickname(uid), "status", 1,
                    "readers", new HashSet<String>(), "userHeader", "");
            noticesOf(groupId).add(0, notice);
        } else {
            notice = notice(groupId, r.string("noticeId"));
        }
        notice.put("content", r.string("noticeContent"));
        notice.put("topStatus", "1".equals(r.string("status")) ? 1 : 0);
        notice.put("modifyTime", now);
        notice.put("noticeUpdateUid", uid);
        notice.put("noticeUpdateName", nickname(uid));
        return noticeFor(notice, uid);
    }
}

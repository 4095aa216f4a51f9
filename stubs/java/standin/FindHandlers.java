package standin;

import com.protoc.message.Message;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Routes of the discover tab (the H5 apps the operator lists), the invitation teams (each user
 * sorts the users they invited, whose parent_id is theirs, into teams; the default team holds
 * everyone not sorted elsewhere and cannot be deleted), the push tokens of users' devices, and the
 * offline messages and chat history the app syncs, and the main bar's web tabs.
 */
public class FindHandlers {
    public static final int CODE_DEFAULT_TEAM = 40030;
    public static final int CODE_NO_TEAM = 40031;

    /** The discover tab's apps: favourites first, then the recommended ones under their label. */
    public final List<Map<String, Object>> apps = new ArrayList<>();
    public final List<Map<String, Object>> recommended = new ArrayList<>();
    public String recommendLabel = "";
    /** The system notices the operator sent, newest last: smsgId, toUid, sendTime, messageBody (JSON). */
    public final List<Map<String, Object>> systemMessages = new ArrayList<>();
    /** Teams by id: teamId, label, owner, isDefTeam ("1" for the default team), members (uids). */
    public final Map<String, Map<String, Object>> teams = new ConcurrentHashMap<>();
    /**
     * The main bar's web tabs the operator set: id, name, linkUrl, selectedImg, unselectedImg and
     * password ("" for the one every user gets).
     */
    public final List<Map<String, Object>> webTabs = new ArrayList<>();
    /** The offline messages of the HTTP sync by user uid (see offline). */
    private final Map<String, List<Map<String, Object>>> offlineMessages = new ConcurrentHashMap<>();

    private final Store store;

    private FindHandlers(Store store) {
        this.store = store;
    }

    static FindHandlers register(StandInServer server) {
        FindHandlers find = new FindHandlers(server.store);
        server.route("api/getFind", request -> find.discover());
        // the user's own data, with the id of their default team (my_team_id)
        server.route("api/fetchUserInfo", request -> {
            Map<String, Object> user = CoreHandlers.currentUser(server.store, request.string("token"));
            find.defaultTeam((String) user.get("user_uid"));
            return user;
        });
        server.route("api/getTeamIndex", request -> find.teamIndex(request.string("userUid")));
        server.route("api/getTeamDetail", request -> find.teamDetail(find.team(request.string("teamId"))));
        server.route("api/addTeam", request -> {
            find.newTeam(find.owner(request.string("userUid")), request.string("label"), "0");
            return null;
        });
        server.route("api/updateTeamLabel", request -> {
            find.team(request.string("teamId")).put("label", request.string("label"));
            return null;
        });
        // moves the listed members into the team
        server.route("api/removeTeamMembers", request -> {
            Map<String, Object> target = find.team(request.string("teamId"));
            for (Object uid : (List<?>) request.body.get("userUids")) {
                find.moveMember(target, String.valueOf(uid));
            }
            return null;
        });
        // deletes the teams; their members go back to the default team
        server.route("api/quitTeams", request -> {
            for (Object teamId : (List<?>) request.body.get("teamIds")) {
                Map<String, Object> team = find.team(String.valueOf(teamId));
                if ("1".equals(team.get("isDefTeam"))) {
                    throw new StandInServer.ApiException(CODE_DEFAULT_TEAM, "默认团队不能删除");
                }
                find.teams.remove(String.valueOf(teamId));
                find.members(find.defaultTeam((String) team.get("owner"))).addAll(find.members(team));
            }
            return null;
        });
        // a group chat of the team's owner and members
        server.route("api/createGroupChat", request -> {
            Map<String, Object> team = find.team(request.string("teamId"));
            Set<String> members = new LinkedHashSet<>();
            members.add((String) team.get("owner"));
            members.addAll(find.members(team));
            return server.groups.newGroup((String) team.get("owner"), members);
        });
        // the push channel (huawei, xiaomi, vivo, meizu, jpush) and token of the user's device
        server.route("api/pushJsonMap", request -> {
            Map<String, Object> user = find.owner(request.string("userUid"));
            user.put("pushToken", request.string("pushToken"));
            user.put("pushChannel", request.string("pushChannel"));
            return null;
        });
        // one page (current, from 1) of the user's server messages of the type asked (sMsgType: 0 notices, 1 payment notices), newest first
        server.route("api/getSystemMessages", request -> {
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Map<String, Object> message : find.systemMessages) {
                if (request.string("uid").equals(message.get("toUid"))
                        && (request.string("sMsgType").isEmpty() || request.string("sMsgType").equals(String.valueOf(message.get("smsgType"))))) {
                    rows.add(0, message);
                }
            }
            int size = Integer.parseInt(request.string("size"));
            int current = Integer.parseInt(request.string("current"));
            Map<String, Object> page = new LinkedHashMap<>();
            page.put("current", current);
            page.put("pages", (rows.size() + size - 1) / size);
            page.put("total", rows.size());
            page.put("rows", rows.subList(Math.min(rows.size(), (current - 1) * size), Math.min(rows.size(), current * size)));
            return page;
        });
        // one page (page_index from 1, page_size rows) of the user's offline messages kept for the
        // sync after login, in the BaseData envelope: success and returnValue (offlineTotal and
        // offlineContent as JSON text)
        server.route("api/getOffLineMsg", request -> {
            Map<?, ?> data = StandInServer.GSON.fromJson(request.string("newData"), Map.class);
            List<Map<String, Object>> rows = find.offline(String.valueOf(data.get("user_uid")));
            long size = Long.parseLong(String.valueOf(data.get("page_size")));
            long index = Long.parseLong(String.valueOf(data.get("page_index")));
            Map<String, Object> page = new LinkedHashMap<>();
            synchronized (rows) {
                page.put("offlineTotal", rows.size());
                page.put("offlineContent", new ArrayList<>(rows.subList((int) Math.min(rows.size(), (index - 1) * size),
                        (int) Math.min(rows.size(), index * size))));
            }
            return baseData(page);
        });
        server.route("api/clearOfflineMessages", request -> {
            find.offline(request.string("user_uid")).clear();
            return baseData(new LinkedHashMap<>());
        });
        // one page (page from 1, pageSize) of a chat's relayed messages, newest first, after
        // startMsgId and up to endMsgId ("" for no bound), each a base64 IMChatMessage
        server.route("api/getHistoryMsg", request -> {
            String chatId = request.string("chatId");
            boolean group = server.store.groupMembers.containsKey(chatId);
            List<Message.IMChatMessage> all = server.store.history.getOrDefault(
                    Store.conversationKey(request.string("userUid"), chatId, group), new ArrayList<>());
            String start = request.string("startMsgId");
            String end = request.string("endMsgId");
            List<String> rows = new ArrayList<>();
            synchronized (all) {
                for (int i = all.size() - 1; i >= 0; i--) {
                    long id = Long.parseLong(all.get(i).getSMsgId());
                    if ((start.isEmpty() || id > Long.parseLong(start)) && (end.isEmpty() || id <= Long.parseLong(end))) {
                        rows.add(Base64.getEncoder().encodeToString(all.get(i).toByteArray()));
                    }
                }
            }
            int size = (int) Double.parseDouble(request.string("pageSize"));
            int page = (int) Double.parseDouble(request.string("page"));
            return rows.subList(Math.min(rows.size(), (page - 1) * size), Math.min(rows.size(), page * size));
        });
        // the main bar's web tab: the one without a password (tabbarIsFirst "1"), else the one whose
        // password was typed; isExist "0" when there is none
        server.route("api/queryTabbar", request -> {
            boolean first = "1".equals(request.string("tabbarIsFirst"));
            String password = request.string("tabbarPassword");
            for (Map<String, Object> tab : find.webTabs) {
                if (first ? "".equals(tab.get("password")) : !password.isEmpty() && password.equals(tab.get("password"))) {
                    Map<String, Object> page = new LinkedHashMap<>(tab);
                    page.remove("password");
                    page.put("isExist", "1");
                    return page;
                }
            }
            return Collections.singletonMap("isExist", "0");
        });
        return find;
    }

    /** Adds a web tab to the main bar, opened by its password ("" for every user). */
    public void addWebTab(String name, String linkUrl, String password, String selectedImg, String unselectedImg) {
        Map<String, Object> tab = new LinkedHashMap<>();
        tab.put("id", store.nextId());
        tab.put("name", name);
        tab.put("linkUrl", linkUrl);
        tab.put("password", password);
        tab.put("selectedImg", selectedImg);
        tab.put("unselectedImg", unselectedImg);
        webTabs.add(tab);
    }

    /** The offline messages kept for a user's next sync (HistoryMsgBean rows), oldest first. */
    public List<Map<String, Object>> offline(String uid) {
        return offlineMessages.computeIfAbsent(uid, k -> Collections.synchronizedList(new ArrayList<>()));
    }

    /**
     * Keeps an offline text for a user: from a friend (chatType "0") or in a group (chatType "2",
     * groupId), as the IM server's type typeu.
     */
    public Map<String, Object> addOfflineMessage(String toUid, String fromUid, String chatType, String groupId, int typeu, String text) {
        Map<String, Object> row = new LinkedHashMap<>();
        row.put("msg_content2", store.nextId());
        row.put("typeu", typeu);
        row.put("chat_type", chatType);
        row.put("user_uid", fromUid);
        row.put("group_id", groupId);
        row.put("nickName", String.valueOf(store.users.get(fromUid).get("nickname")));
        row.put("msg_type", 0);
        row.put("msg_content", text);
        row.put("ext1", "");
        row.put("history_time2", String.valueOf(System.currentTimeMillis()));
        offline(toUid).add(row);
        return row;
    }

    private static StandInServer.Reply baseData(Object value) {
        Map<String, Object> envelope = new LinkedHashMap<>();
        envelope.put("success", true);
        envelope.put("returnValue", StandInServer.GSON.toJson(value));
        return new StandInServer.Reply(200, StandInServer.GSON.toJson(envelope).getBytes(StandardCharsets.UTF_8));
    }

    /** Sends the user a system notice: a title, its text and comma-separated image paths. */
    public synchronized Map<String, Object> addSystemMessage(String toUid, String title, String notice, String images) {
        Map<String, Object> body = new LinkedHashMap<>();
        body.put("title", title);
        body.put("notice", notice);
        body.put("images", images);
        Map<String, Object> message = new LinkedHashMap<>();
        message.put("smsgId", store.nextId());
        message.put("smsgType", 0);
        message.put("fromUid", "0");
        message.put("toUid", toUid);
        message.put("nick", "系统消息");
        message.put("sendTime", System.currentTimeMillis());
        message.put("messageBody", StandInServer.GSON.toJson(body));
        systemMessages.add(message);
        return message;
    }

    /** Adds an app to the discover tab's favourites, or to its recommendations. */
    public void addApp(String name, String url, boolean recommend) {
        Map<String, Object> app = new LinkedHashMap<>();
        app.put("id", store.nextId());
        app.put("name", name);
        app.put("url", url);
        app.put("icoImg", "");
        app.put("status", 1);
        (recommend ? recommended : apps).add(app);
    }

    Map<String, Object> discover() {
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("findDiscovery", apps);
        data.put("label", recommendLabel);
        data.put("recomm", recommended);
        return data;
    }

    Map<String, Object> owner(String uid) throws StandInServer.ApiException {
        Map<String, Object> user = store.users.get(uid);
        if (user == null) {
            throw new StandInServer.ApiException(CoreHandlers.CODE_NO_USER, "用户不存在");
        }
        return user;
    }

    Map<String, Object> team(String teamId) throws StandInServer.ApiException {
        Map<String, Object> team = teams.get(teamId);
        if (team == null) {
            throw new StandInServer.ApiException(CODE_NO_TEAM, "团队不存在");
        }
        return team;
    }

    @SuppressWarnings("unchecked")
    Set<String> members(Map<String, Object> team) {
        return (Set<String>) team.get("members");
    }

    public synchronized Map<String, Object> newTeam(Map<String, Object> owner, String label, String isDefault) {
        Map<String, Object> team = new LinkedHashMap<>();
        String teamId = store.nextId();
        team.put("teamId", teamId);
        team.put("label", label);
        team.put("owner", owner.get("user_uid"));
        team.put("isDefTeam", isDefault);
        team.put("members", new LinkedHashSet<String>());
        teams.put(teamId, team);
        return team;
    }

    /**
     * The owner's default team (made on first use and kept as the user's my_team_id), holding
     * every user they invited who sits in none of their teams.
     */
    synchronized Map<String, Object> defaultTeam(String ownerUid) {
        Map<String, Object> owner = store.users.get(ownerUid);
        Map<String, Object> team = teams.get(String.valueOf(owner.get("my_team_id")));
        if (team == null) {
            team = newTeam(owner, "默认团队", "1");
            owner.put("my_team_id", team.get("teamId"));
        }
        for (Map<String, Object> user : store.users.values()) {
            String uid = (String) user.get("user_uid");
            if (ownerUid.equals(user.get("parent_id")) && teamOf(ownerUid, uid) == null) {
                members(team).add(uid);
            }
        }
        return team;
    }

    private Map<String, Object> teamOf(String ownerUid, String uid) {
        for (Map<String, Object> team : teams.values()) {
            if (ownerUid.equals(team.get("owner")) && members(team).contains(uid)) {
                return team;
            }
        }
        return null;
    }

    synchronized void moveMember(Map<String, Object> target, String uid) {
        Map<String, Object> from = teamOf((String) target.get("owner"), uid);
        if (from != null) {
            members(from).remove(uid);
        }
        members(target).add(uid);
    }

    /** How many users uid invited. */
    private int invited(String uid) {
        int count = 0;
        for (Map<String, Object> user : store.users.values()) {
            if (uid.equals(user.get("parent_id"))) {
                count++;
            }
        }
        return count;
    }

    Map<String, Object> teamIndex(String uid) throws StandInServer.ApiException {
        owner(uid);
        defaultTeam(uid);
        List<Map<String, Object>> myTeams = new ArrayList<>();
        for (Map<String, Object> team : teams.values()) {
            if (uid.equals(team.get("owner"))) {
                Map<String, Object> row = new LinkedHashMap<>();
                row.put("teamId", team.get("teamId"));
                row.put("label", team.get("label"));
                row.put("count", String.valueOf(members(team).size()));
                row.put("isDefTeam", team.get("isDefTeam"));
                myTeams.add(row);
            }
        }
        myTeams.sort((a, b) -> Long.compare(Long.parseLong((String) a.get("teamId")), Long.parseLong((String) b.get("teamId"))));
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("total", String.valueOf(invited(uid)));
        long day = 24L * 3600 * 1000, today = System.currentTimeMillis() / day * day;
        data.put("todayCount", String.valueOf(invitedSince(uid, today, Long.MAX_VALUE)));
        data.put("yesterdayCount", String.valueOf(invitedSince(uid, today - day, today)));
        java.util.Calendar month = java.util.Calendar.getInstance();
        month.setTimeInMillis(today);
        month.set(java.util.Calendar.DAY_OF_MONTH, 1);
        long thisMonth = month.getTimeInMillis();
        month.add(java.util.Calendar.MONTH, -1);
        data.put("currentMonthCount", String.valueOf(invitedSince(uid, thisMonth, Long.MAX_VALUE)));
        data.put("lastMonthCount", String.valueOf(invitedSince(uid, month.getTimeInMillis(), thisMonth)));
        data.put("myTeams", myTeams);
        return data;
    }

    /** Users uid invited who registered in [from, to) (register_time in ms, when the account has one). */
    private int invitedSince(String uid, long from, long to) {
        int count = 0;
        for (Map<String, Object> user : store.users.values()) {
            Object time = user.get("register_time");
            if (uid.equals(user.get("parent_id")) && time != null) {
                long at = Long.parseLong(String.valueOf(time));
                if (at >= from && at < to) {
                    count++;
                }
            }
        }
        return count;
    }

    Map<String, Object> teamDetail(Map<String, Object> team) {
        Map<String, Object> info = new LinkedHashMap<>();
        info.put("teamId", team.get("teamId"));
        info.put("teamLabel", team.get("label"));
        info.put("createUserUid", team.get("owner"));
        List<Map<String, Object>> users = new ArrayList<>();
        for (String uid : members(team)) {
            Map<String, Object> user = store.users.get(uid);
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("userUid", uid);
            row.put("nickName", user.get("nickname"));
            row.put("memberCount", String.valueOf(invited(uid)));
            users.add(row);
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("team", info);
        data.put("members", users);
        return data;
    }
}

/*
 * Registers the Me-tab routes on the server and returns the instance, whose public maps hold the
 * pending web logins, the logged-in web sessions and the newest published version. Setting a pay
 * password is checked by its type and then written into PayHandlers' payPasswords, the map that
 * charge later reads. The version check parses both versionNumber and the app's version as long,
 * and answers CODE_LATEST_VERSION when nothing is published or the published number is equal or
 * lower. A web login code becomes pending with device "PC" in loginByQr, and confirmQrCode removes
 * it, so each code is answered once. Only step "1" stores a web session, which a logout without
 * userUid removes. searchGroup pages from 1: with current 2, size 10 and 25 rows, it answers rows
 * 10 to 19.
 */
package standin;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Routes of the Me tab, settings and account security: the pay password, changing the login
 * password, the bind state, the version check, logging out, and web pages logged in by the app
 * scanning their login code.
 */
public class MeHandlers {
    public static final int CODE_WRONG_PASSWORD = 40012;
    public static final int CODE_LATEST_VERSION = 40013;
    public static final int CODE_CODE_EXPIRED = 40014;

    /** Login codes scanned but not answered yet, with their device; logged-in web sessions by user. */
    public final Map<String, String> pendingWebLogins = new ConcurrentHashMap<>();
    public final Map<String, String> webSessions = new ConcurrentHashMap<>();
    /** The newest version (versionNumber, a version code; updateDescription, storeUrl), or null. */
    public volatile Map<String, Object> latestVersion;

    /** Publishes a newer version, which the version check then offers. */
    public void publishVersion(String versionNumber, String description, String storeUrl) {
        latestVersion = BaseHandlers.version(versionNumber, description, storeUrl);
    }

    static MeHandlers register(StandInServer server) {
        MeHandlers me = new MeHandlers();
        Map<String, String> pendingWebLogins = me.pendingWebLogins;
        Map<String, String> webSessions = me.webSessions;
        Store store = server.store;
        // type 0 the first pay password, 1 confirmed by the login password, 2 by an SMS code
        server.route("api/setPayPassword", request -> {
            Map<String, Object> user = user(store, request.string("userUID"));
            int type = ((Number) request.body.get("type")).intValue();
            if (type == 0 && Integer.valueOf(1).equals(user.get("isPayPassword"))) {
                throw new StandInServer.ApiException(CODE_WRONG_PASSWORD, "已设置支付密码");
            }
            if (type == 1 && !request.string("userPw").equals(store.passwords.get(request.string("userUID")))) {
                throw new StandInServer.ApiException(CODE_WRONG_PASSWORD, "登录密码错误");
            }
            if (type == 2 && request.string("smsCode").isEmpty()) {
                throw new StandInServer.ApiException(LoginHandlers.CODE_SMS_WRONG, "验证码错误");
            }
            // kept where the money routes check it (PayHandlers)
            server.pay.payPasswords.put(request.string("userUID"), request.string("payPassword"));
            user.put("isPayPassword", 1);
            return "";
        });
        server.route("api/changePassword", request -> {
            String uid = request.string("userUID");
            user(store, uid);
            if (!request.string("oldPw").equals(store.passwords.get(uid))) {
                throw new StandInServer.ApiException(CODE_WRONG_PASSWORD, "原密码错误");
            }
            store.passwords.put(uid, request.string("newPw"));
            return "";
        });
        server.route("api/getBindInfo", request -> LoginHandlers.bindInfo(CoreHandlers.currentUser(store, request.token)));
        // a newer version than the app's is offered as an update (code 47000, as BaseHandlers answers)
        server.route("api/checkVersion", request -> {
            Map<String, Object> latest = me.latestVersion;
            if (latest == null || Long.parseLong((String) latest.get("versionNumber")) <= Long.parseLong(request.string("version"))) {
                throw new StandInServer.ApiException(CODE_LATEST_VERSION, "已是最新版本");
            }
            Map<String, Object> envelope = new LinkedHashMap<>();
            envelope.put("code", BaseHandlers.CODE_UPDATE_REQUIRED);
            envelope.put("message", "发现新版本");
            envelope.put("data", latest);
            return new StandInServer.Reply(200, StandInServer.GSON.toJson(envelope).getBytes(StandardCharsets.UTF_8));
        });
        // the app's own logout names the user; without one it ends the user's web session
        server.route("api/logout", request -> {
            if (request.string("userUid").isEmpty()) {
                webSessions.remove(CoreHandlers.currentUser(store, request.token).get("user_uid"));
                return "";
            }
            Object token = user(store, request.string("userUid")).remove("token");
            if (token != null) {
                store.tokens.remove(token);
            }
            return "";
        });
        // a web page's login code, scanned by the app: the page waits for the app's answer
        server.route("api/loginByQr", request -> {
            pendingWebLogins.put(request.string("content"), "PC");
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("device", "PC");
            return data;
        });
        // step 1 logs the page in as the user, 2 refuses it
        server.route("api/confirmQrCode", request -> {
            String device = pendingWebLogins.remove(request.string("qrCode"));
            if (device == null) {
                throw new StandInServer.ApiException(CODE_CODE_EXPIRED, "二维码已失效");
            }
            if ("1".equals(request.string("step"))) {
                webSessions.put(request.string("userUid"), device);
            }
            return "";
        });
        // the user's groups with a member whose nickname holds the keyword ("context"); page "current" (from 1) of "size"
        server.route("api/searchGroup", request -> {
            List<Map<String, Object>> rows = new ArrayList<>();
            server.groups.members.forEach((groupId, members) -> {
                if (members.containsKey(request.string("userUid"))) {
                    members.values().stream().filter(m -> String.valueOf(m.get("nickName")).contains(request.string("context"))).findFirst()
                            .ifPresent(m -> rows.add(Map.of("groupId", groupId, "groupName", server.groups.groups.get(groupId).get("groupName"),
                                    "nickname", m.get("nickName"), "groupMemberCount", String.valueOf(members.size()))));
                }
            });
            int size = ((Number) request.body.get("size")).intValue();
            int from = Math.min(rows.size(), (((Number) request.body.get("current")).intValue() - 1) * size);
            return Map.of("total", String.valueOf(rows.size()), "rows", rows.subList(from, Math.min(rows.size(), from + size)));
        });
        return me;
    }

    static Map<String, Object> user(Store store, String uid) throws StandInServer.ApiException {
        Map<String, Object> user = store.users.get(uid);
        if (user == null) {
            throw new StandInServer.ApiException(CoreHandlers.CODE_NO_USER, "用户不存在");
        }
        return user;
    }
}

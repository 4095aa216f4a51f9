package standin;

import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Core routes: the server config, logging in (accounts and tokens), the user's own data, file
 * upload/download (object storage).
 */
public class CoreHandlers {
    /** Files are stored and served under this path: POST file/upload?name=..., GET file/<name>. */
    public static final String FILE_PREFIX = "file/";
    /** The API's codes for a failed login and an unknown or expired token. */
    public static final int CODE_LOGIN_FAILED = 40001;
    public static final int CODE_TOKEN_INVALID = 40002;
    public static final int CODE_NO_USER = 40003;
    public static final int CODE_NAME_TAKEN = 40004;

    static void register(StandInServer server) {
        Store store = server.store;
        server.route("config", request -> config(server));
        server.route("auth/login/userName", request ->
                login(store, store.findUser("userName", request.string("userName")), request.string("userPw")));
        server.route("auth/login/phone", request -> {
            Map<String, Object> user = store.findUser("user_phone", request.string("userPhone"));
            boolean sameArea = user != null && request.string("areaCode").equals(user.get("area_code"));
            return login(store, sameArea ? user : null, request.string("userPw"));
        });
        server.route("api/fetchUserInfo", request -> currentUser(store, request.string("token")));
        // the user's own profile: the request's field, and the user field it sets
        server.route("api/updateUserInfo", request -> updateUser(store, request, "nickname", "nickname", "sex", "user_sex", "backgroundFile", "user_background_file"));
        server.route("api/updateSignature", request -> updateUser(store, request, "whatsUp", "whatsUp"));
        server.route("api/updateUserName", request -> {
            Map<String, Object> other = store.findUser("userName", request.string("userName"));
            if (other != null && !other.get("user_uid").equals(request.string("userUid"))) {
                throw new StandInServer.ApiException(CODE_NAME_TAKEN, "该ID已被使用");
            }
            Object result = updateUser(store, request, "userName", "userName");
            // the ID can be changed once: the app reads how often it was
            store.users.get(request.string("userUid")).merge("updateNum", 1, (was, one) -> ((Number) was).intValue() + 1);
            return result;
        });
        // another user's profile, by uid or wallet address, without their token
        server.route("api/getUserInfo", request -> {
            Map<String, Object> user = store.users.get(request.string("userUid"));
            if (user == null) {
                user = store.findUser("wallet_address", request.string("userUid"));
            }
            if (user == null) {
                throw new StandInServer.ApiException(CODE_NO_USER, "用户不存在");
            }
            Map<String, Object> profile = new LinkedHashMap<>(user);
            profile.remove("token");
            return profile;
        });
        server.route(FILE_PREFIX, request -> {
            if (request.path.equals(FILE_PREFIX + "upload")) {
                String name = request.query.containsKey("name") ? request.query.get("name") : store.nextId();
                store.files.put(name, request.raw);
                // a user's own avatar (type 1) or background (type 2) becomes their profile's
                Map<String, Object> owner = store.users.get(String.valueOf(request.query.get("uid")));
                String field = "1".equals(request.query.get("type")) ? "userAvatarFileName" : "2".equals(request.query.get("type")) ? "user_background_file" : null;
                if (owner != null && field != null) {
                    owner.put(field, name);
                }
                // a group's avatar (type 3), named by the app after the group ("<groupId>_3_..."), becomes the group's
                Map<String, Object> group = server.groups.groups.get(name.split("_")[0]);
                if ("3".equals(request.query.get("type")) && group != null) {
                    group.put("avatar", name);
                }
                Map<String, Object> data = new LinkedHashMap<>();
                data.put("fileName", name);
                data.put("url", server.baseUrl() + FILE_PREFIX + name);
                return data;
            }
            byte[] bytes = store.files.get(request.path.substring(FILE_PREFIX.length()));
            if (bytes == null) {
                return new StandInServer.Reply(404, "文件不存在".getBytes(StandardCharsets.UTF_8)); // as a file store answers
            }
            return bytes;
        });
    }

    /**
     * The config the app reads at start: every host is this server.
     */
    static Map<String, Object> config(StandInServer server) {
        String host = "127.0.0.1:" + server.httpPort();
        Map<String, Object> config = new LinkedHashMap<>();
        config.put("projectHosts", host);
        config.put("openHttps", "false");
        config.put("apiPath", server.baseUrl());
        config.put("chatHostUrl", "tcp://127.0.0.1:" + server.imPort());
        config.put("uploadURL", host + "/" + FILE_PREFIX + "upload");
        config.put("downloadURL", host + "/" + FILE_PREFIX);
        config.put("searchHost", host);
        config.put("lostHostUrl", host);
        config.put("loginMethod", 2);
        config.put("allowAddFriends", "1");
        // the chat shows whether the friend is online (isOnLine: logged in at the IM server)
        config.put("showUserOnline", true);
        config.put("snapchat", true); // burn after reading offered in one-to-one chats
        config.put("isRedpageStatus", 1);
        // a group's owner makes it public or private (its type, api/setAdminType); a public one's QR card offers 更多
        config.put("groupTypePublic", true);
        // two-way deletion of a chat's messages (api/twoWayDelete, api/requestTwoWayDelete)
        config.put("messageBilateralDel", "true");
        // one's own one-to-one messages show when the friend read them (the IM relays read receipts)
        config.put("showUserRead", "true");
        // the pages a shared group or invitation QR code leads to
        config.put("groupGuideAddress", server.baseUrl() + "group");
        config.put("inviteGuideAddress", server.baseUrl() + "invite");
        config.put("weiboxConfig", WalletHandlers.weiboxConfig());
        config.put("appId", PaymentHandlers.APP_ID);
        return config;
    }

    /**
     * Sets the named fields of the user the request's userUid names: request key, user key, ...
     */
    static Object updateUser(Store store, StandInServer.Request request, String... keys) throws StandInServer.ApiException {
        Map<String, Object> user = store.users.get(request.string("userUid"));
        if (user == null) {
            throw new StandInServer.ApiException(CODE_NO_USER, "用户不存在");
        }
        for (int i = 0; i < keys.length; i += 2) {
            if (request.body.containsKey(keys[i])) {
                user.put(keys[i + 1], request.string(keys[i]));
            }
        }
        return null;
    }

    static Map<String, Object> login(Store store, Map<String, Object> user, String password) throws StandInServer.ApiException {
        if (user == null || !password.equals(store.passwords.get((String) user.get("user_uid")))) {
            throw new StandInServer.ApiException(CODE_LOGIN_FAILED, "账号或密码错误");
        }
        return store.issueToken(user);
    }

    /**
     * The user a token belongs to.
     */
    static Map<String, Object> currentUser(Store store, String token) throws StandInServer.ApiException {
        String uid = store.uidOf(token);
        if (uid == null) {
            throw new StandInServer.ApiException(CODE_TOKEN_INVALID, "Token is Expire");
        }
        return store.users.get(uid);
    }
}

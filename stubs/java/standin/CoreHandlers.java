package standin;

import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Core routes: the server config, logging in (accounts and tokens), the user's own data, file
 * upload/download (object storage) and the proxy node list.
 */
public class CoreHandlers {
    /** Files are stored and served under this path: POST file/upload?name=..., GET file/<name>. */
    public static final String FILE_PREFIX = "file/";
    /** The API's codes for a failed login and an unknown or expired token. */
    public static final int CODE_LOGIN_FAILED = 40001;
    public static final int CODE_TOKEN_INVALID = 40002;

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
        // the accelerator proxy nodes (JSON array of name, protocol, host, port, user, pass): none here
        server.route("fhim-Proxy.txt", request -> "[]".getBytes(StandardCharsets.UTF_8));
        server.route(FILE_PREFIX, request -> {
            if (request.path.equals(FILE_PREFIX + "upload")) {
                String name = request.query.containsKey("name") ? request.query.get("name") : store.nextId();
                store.files.put(name, request.raw);
                Map<String, Object> data = new LinkedHashMap<>();
                data.put("fileName", name);
                data.put("url", server.baseUrl() + FILE_PREFIX + name);
                return data;
            }
            byte[] bytes = store.files.get(request.path.substring(FILE_PREFIX.length()));
            if (bytes == null) {
                throw new StandInServer.ApiException(404, "文件不存在");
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
        return config;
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

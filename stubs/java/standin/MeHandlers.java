package standin;

import java.util.Map;

/**
 * Routes of the Me tab, settings and account security: the pay password, changing the login
 * password, the bind state, the version check and logging out.
 */
public class MeHandlers {
    public static final int CODE_WRONG_PASSWORD = 40012;
    public static final int CODE_LATEST_VERSION = 40013;

    static void register(StandInServer server) {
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
            user.put("payPassword", request.string("payPassword"));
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
        // no newer version than the app's is known here
        server.route("api/checkVersion", request -> {
            throw new StandInServer.ApiException(CODE_LATEST_VERSION, "已是最新版本");
        });
        server.route("api/logout", request -> {
            Object token = user(store, request.string("userUid")).remove("token");
            if (token != null) {
                store.tokens.remove(token);
            }
            return "";
        });
    }

    static Map<String, Object> user(Store store, String uid) throws StandInServer.ApiException {
        Map<String, Object> user = store.users.get(uid);
        if (user == null) {
            throw new StandInServer.ApiException(CoreHandlers.CODE_NO_USER, "用户不存在");
        }
        return user;
    }
}

package standin;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Routes of the login module: SMS codes, registering, forgotten passwords, security questions,
 * WeChat/QQ accounts and the login password check. The stand-in "sends" an SMS code by keeping
 * it: GET sms/inbox?phone=... answers with the last code sent to that phone, as the phone would
 * show it.
 */
public class LoginHandlers {
    public static final int CODE_SMS_WRONG = 40010;
    public static final int CODE_NOT_FOUND = 40011;
    public static final int CODE_NAME_FREE = 40018;
    public static final int CODE_NO_QUESTIONS = 40007;
    /** threeOauthLogin's answers: no account has this open id yet / one has. */
    public static final String OAUTH_UNREGISTERED = "40022";
    public static final String OAUTH_REGISTERED = "40023";
    static final String[] QUESTIONS = {"您母亲的名字是？", "您父亲的名字是？", "您就读的小学是？", "您的出生地是？", "您最喜欢的食物是？", "您第一个宠物的名字是？"};

    static void register(StandInServer server) {
        Store store = server.store;
        Map<String, String> sms = new ConcurrentHashMap<>();
        Map<String, String> openIds = new ConcurrentHashMap<>();
        Map<String, String> bound = new ConcurrentHashMap<>();
        Map<String, List<Map<String, Object>>> answers = new ConcurrentHashMap<>();
        Random random = new Random();

        server.route("api/sendVerifyCode", request -> {
            String code = String.format("%06d", random.nextInt(1000000));
            sms.put(request.string("userPhone"), code);
            return "";
        });
        // the SMS-code screen's send (form fields userPhone, areaCode, sendType)
        server.route("api/postPhoneSend", request -> {
            sms.put(request.string("userPhone"), String.format("%06d", random.nextInt(1000000)));
            return "";
        });
        server.route("sms/inbox", request -> sms.get(request.query.get("phone")));
        server.route("api/postFormCode", request -> {
            checkCode(sms, request);
            return "";
        });
        server.route("api/checkUserExists", request -> {
            Map<String, Object> user = store.findUser("userName", request.string("userName"));
            if (user == null) {
                throw new StandInServer.ApiException(CODE_NAME_FREE, "用户名可用");
            }
            if (!answers.containsKey((String) user.get("user_uid"))) {
                throw new StandInServer.ApiException(CODE_NO_QUESTIONS, "该用户名未设置密保问题");
            }
            return "用户名已存在";
        });
        server.route("auth/register", request -> {
            String userName = request.string("userName");
            String phone = request.string("userPhone");
            if (!userName.isEmpty() && store.findUser("userName", userName) != null
                    || !phone.isEmpty() && store.findUser("user_phone", phone) != null) {
                throw new StandInServer.ApiException(CODE_NOT_FOUND, "账号已注册");
            }
            String uid = store.addAccount(userName, request.string("areaCode"), phone, request.string("password"));
            Map<String, Object> user = store.users.get(uid);
            user.put("nickname", request.string("nickname"));
            user.put("user_sex", request.string("sex"));
            user.put("parent_id", request.string("parentId"));
            user.put("team_id", request.string("teamId"));
            user.put("wallet_address", request.string("walletAddress"));
            if (!request.string("userAvatarFileName").isEmpty()) {
                user.put("userAvatarFileName", request.string("userAvatarFileName"));
            }
            bindInfo(user).put("isBindUserPhone", phone.isEmpty() ? 0 : 1);
            if (request.body.get("answers") instanceof List) {
                answers.put(uid, questions((List<?>) request.body.get("answers"), true));
            }
            if (!request.string("openId").isEmpty()) {
                bind(user, openIds, bound, request.string("threeType"), request.string("openId"));
            }
            return store.issueToken(user);
        });
        server.route("api/submitPhoneCodePassword", request -> {
            checkCode(sms, request);
            Map<String, Object> user = user(store, "user_phone", request.string("userPhone"));
            store.passwords.put((String) user.get("user_uid"), request.string("userPw"));
            return "";
        });
        server.route("api/submitAnswers", request -> {
            Map<String, Object> user = user(store, "userName", request.string("userName"));
            checkAnswers(answers, (String) user.get("user_uid"), request.body.get("answers"));
            store.passwords.put((String) user.get("user_uid"), request.string("userPw"));
            return "";
        });
        server.route("api/resetPassword", request -> {
            String sent = sms.get(request.string("mobile"));
            if (sent == null || !sent.equals(request.string("smsCode"))) {
                throw new StandInServer.ApiException(CODE_SMS_WRONG, "验证码错误");
            }
            Map<String, Object> user = user(store, "user_phone", request.string("mobile"));
            store.passwords.put((String) user.get("user_uid"), request.string("password"));
            return "";
        });
        server.route("auth/user/login", request ->
                CoreHandlers.login(store, store.findUser("wallet_address", request.string("walletAddress")), request.string("password")));
        server.route("api/queryWalletInfo", request -> {
            Map<String, Object> user = user(store, "wallet_address", request.string("walletAddress"));
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("mobile", user.get("user_phone"));
            data.put("areaCode", user.get("area_code"));
            return data;
        });
        server.route("api/getWalletAddress", request -> {
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("walletAddress", "W" + store.nextId());
            return data;
        });
        server.route("api/getQuestionList", request -> {
            List<Map<String, Object>> list = new ArrayList<>();
            for (int i = 0; i < QUESTIONS.length; i++) {
                Map<String, Object> question = new LinkedHashMap<>();
                question.put("id", String.valueOf(i + 1));
                question.put("question", QUESTIONS[i]);
                list.add(question);
            }
            return list;
        });
        server.route("api/getDefaultQuestions", request ->
                questions(answers.get((String) user(store, "userName", request.string("userName")).get("user_uid")), false));
        server.route("api/getUserQuestions", request -> {
            Map<String, Object> user = store.users.get(request.string("userName"));
            return questions(answers.get((String) (user != null ? user : user(store, "userName", request.string("userName"))).get("user_uid")), true);
        });
        server.route("api/saveQuestionAnswers", request -> {
            answers.put(request.string("userUID"), questions((List<?>) request.body.get("answers"), true));
            return "";
        });
        server.route("api/verifyQuestionAnswers", request -> {
            checkAnswers(answers, (String) user(store, "userName", request.string("userName")).get("user_uid"), request.body.get("answers"));
            return "";
        });
        server.route("api/verifyPassword", request -> {
            if (!request.string("userPw").equals(store.passwords.get(request.string("userUID")))) {
                throw new StandInServer.ApiException(CoreHandlers.CODE_LOGIN_FAILED, "密码错误");
            }
            return "";
        });
        // VerifyPhonePresenter sends userPhone, code and userUID; VerificationCodePresenter mobile, smsCode and userUid
        server.route("api/bindPhone", request -> {
            String phone = request.string("userPhone").isEmpty() ? request.string("mobile") : request.string("userPhone");
            String sent = sms.get(phone);
            if (sent == null || !sent.equals(request.string("code").isEmpty() ? request.string("smsCode") : request.string("code"))) {
                throw new StandInServer.ApiException(CODE_SMS_WRONG, "验证码错误");
            }
            Map<String, Object> user = user(store, "user_uid", request.string("userUID").isEmpty() ? request.string("userUid") : request.string("userUID"));
            user.put("user_phone", phone);
            user.put("area_code", request.string("areaCode"));
            bindInfo(user).put("isBindUserPhone", 1);
            return "";
        });
        server.route("api/postLoginInfo", request -> {
            String openId = request.string("openId").isEmpty() ? request.string("code") : request.string("openId");
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("code", openIds.containsKey(openId) ? OAUTH_REGISTERED : OAUTH_UNREGISTERED);
            data.put("openId", openId);
            return data;
        });
        server.route("auth/oauth/login", request -> {
            String uid = openIds.get(request.string("openId"));
            if (uid == null) {
                throw new StandInServer.ApiException(CoreHandlers.CODE_LOGIN_FAILED, "账号未注册");
            }
            return store.issueToken(store.users.get(uid));
        });
        server.route("api/bindAccount", request -> {
            Map<String, Object> user = user(store, "user_uid", request.string("userUID"));
            String openId = request.string("openId").isEmpty() ? request.string("code") : request.string("openId");
            bind(user, openIds, bound, request.string("source"), openId);
            return "";
        });
        server.route("api/unbindAccount", request -> {
            Map<String, Object> user = user(store, "user_uid", request.string("userUID"));
            String source = request.string("source");
            String openId = bound.remove(user.get("user_uid") + ":" + source);
            if (openId != null) {
                openIds.remove(openId);
            }
            bindInfo(user).put("0".equals(source) ? "isBindWeChat" : "isBindQq", 0);
            return "";
        });
    }

    static Map<String, Object> user(Store store, String key, String value) throws StandInServer.ApiException {
        Map<String, Object> user = store.findUser(key, value);
        if (user == null) {
            throw new StandInServer.ApiException(CODE_NOT_FOUND, "用户不存在");
        }
        return user;
    }

    static void checkCode(Map<String, String> sms, StandInServer.Request request) throws StandInServer.ApiException {
        String sent = sms.get(request.string("userPhone"));
        if (sent == null || !sent.equals(request.string("code"))) {
            throw new StandInServer.ApiException(CODE_SMS_WRONG, "验证码错误");
        }
    }

    /** The questions (questionId, questionName), with their answers or without. */
    static List<Map<String, Object>> questions(List<?> given, boolean withAnswers) throws StandInServer.ApiException {
        if (given == null) {
            throw new StandInServer.ApiException(CODE_NOT_FOUND, "该用户名未设置密保问题");
        }
        List<Map<String, Object>> list = new ArrayList<>();
        for (Object item : given) {
            Map<?, ?> answer = (Map<?, ?>) item;
            String id = String.valueOf(answer.get("questionId"));
            Map<String, Object> question = new LinkedHashMap<>();
            question.put("questionId", id);
            question.put("questionName", QUESTIONS[Integer.parseInt(id) - 1]);
            if (withAnswers) {
                question.put("answer", answer.get("answer"));
            }
            list.add(question);
        }
        return list;
    }

    static void checkAnswers(Map<String, List<Map<String, Object>>> answers, String uid, Object given) throws StandInServer.ApiException {
        List<Map<String, Object>> kept = answers.get(uid);
        for (Object item : given instanceof List ? (List<?>) given : new ArrayList<>()) {
            Map<?, ?> answer = (Map<?, ?>) item;
            boolean right = false;
            for (Map<String, Object> question : kept == null ? new ArrayList<Map<String, Object>>() : kept) {
                right |= question.get("questionId").equals(String.valueOf(answer.get("questionId")))
                        && question.get("answer").equals(answer.get("answer"));
            }
            if (!right) {
                throw new StandInServer.ApiException(CODE_NOT_FOUND, "密保答案错误");
            }
        }
    }

    /** Source "0" is WeChat, any other QQ (as ThreeBindPresenter reads it). */
    static void bind(Map<String, Object> user, Map<String, String> openIds, Map<String, String> bound, String source, String openId) {
        openIds.put(openId, (String) user.get("user_uid"));
        bound.put(user.get("user_uid") + ":" + source, openId);
        bindInfo(user).put("0".equals(source) ? "isBindWeChat" : "isBindQq", 1);
    }

    @SuppressWarnings("unchecked")
    static Map<String, Object> bindInfo(Map<String, Object> user) {
        return (Map<String, Object>) user.computeIfAbsent("bindInfoBean", key -> new LinkedHashMap<String, Object>());
    }
}

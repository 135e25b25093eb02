// Stand-in for the app's backend server: users, SMS codes, login and profiles.
package backend;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Random;
import java.util.UUID;

/**
 * Keeps users in memory keyed by login string and registers the SMS-code, login and profile
 * routes. A mobile login must match and consume the code that send() stored. Any login string not
 * yet known creates a user through newUser, and each login stores a fresh token for that user in
 * b.tokens.
 */
class Users {
    /** Users by login string ("mobile@138...", "wx@unionid", "weibo@id"). */
    static final Map<String, Map<String, Object>> byLogin = new HashMap<>();
    static final Map<String, String> codes = new HashMap<>();
    private static final Random random = new Random();

    static void register(Backend b) {
        b.open.add("app/sms/login/code");
        b.open.add("app/user/login");
        b.routes.put("app/sms/login/code", call -> send(call, call.str("mobile"), codes));
        b.routes.put("app/user/login", call -> {
            String loginStr = call.str("loginStr");
            if (loginStr.startsWith("mobile@")) {
                String mobile = loginStr.substring(7);
                String code = codes.get(mobile);
                if (code == null || !code.equals(call.str("code"))) {
                    return Backend.fail(call, 1, "验证码错误");
                }
                codes.remove(mobile);
            }
            Map<String, Object> user = byLogin.get(loginStr);
            if (user == null) {
                user = newUser(b, call, loginStr);
            }
            String token = UUID.randomUUID().toString();
            b.tokens.put(token, user);
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("token", token);
            data.put("imToken", user.get("imToken"));
            return Backend.ok(call, "登录成功", data);
        });
        b.routes.put("app/user/details", call -> Backend.ok(call, call.user));
        b.routes.put("app/user/center/details", call -> {
            String userId = call.str("userId");
            Map<String, Object> user = userId.isEmpty() ? call.user : byId(userId);
            return user == null ? Backend.fail(call, 1, "用户不存在") : Backend.ok(call, user);
        });
    }

    /** Sends an SMS code to the mobile and keeps it in sent (it is printed to the console). */
    static Object send(Backend.Call call, String mobile, Map<String, String> sent) {
        if (!mobile.matches("1\\d{10}")) {
            return Backend.fail(call, 1, "手机号格式有误");
        }
        String code = String.format("%06d", random.nextInt(1000000));
        sent.put(mobile, code);
        System.out.println("[backend] 验证码 " + mobile + ": " + code);
        return Backend.ok(call, "验证码已发送", null);
    }

    static Map<String, Object> byId(String id) {
        for (Map<String, Object> user : byLogin.values()) {
            if (id.equals(user.get("userId"))) {
                return user;
            }
        }
        return null;
    }

    static Map<String, Object> newUser(Backend b, Backend.Call call, String loginStr) {
        Map<String, Object> user = new LinkedHashMap<>();
        String id = b.newId();
        String mobile = loginStr.startsWith("mobile@") ? loginStr.substring(7) : "";
        user.put("userId", id);
        user.put("id", id);
        user.put("cyrolioNo", "C" + id);
        user.put("mobile", mobile);
        String nickname = call.str("nickname");
        user.put("nickname", nickname.isEmpty() ? "用户" + id : nickname);
        user.put("avatar", call.str("avatar"));
        user.put("sex", call.num("sex", 0));
        user.put("introduction", "");
        user.put("imToken", id);
        byLogin.put(loginStr, user);
        return user;
    }
}

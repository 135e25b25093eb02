// Stand-in for the WeChat and Weibo sign-in HTTP APIs (api.weixin.qq.com sns/*, api.weibo.com 2/users/show.json): accounts, codes and tokens in memory, answers in those APIs' JSON form.
package backend;

import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.io.OutputStream;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import static backend.Works.of;

public class Sns {
    private static final Map<String, Map<String, Object>> wxUsers = new HashMap<>();
    /** Auth codes the WeChat app handed out (one use each) and access tokens, to the unionid. */
    private static final Map<String, String> wxCodes = new HashMap<>();
    private static final Map<String, String> wxTokens = new HashMap<>();
    private static final Map<String, Map<String, Object>> weiboUsers = new HashMap<>();
    private static final Map<String, String> weiboTokens = new HashMap<>();

    static void register(Backend b, String url) {
        b.server.createContext("/sns/", Sns::serve);
        b.server.createContext("/2/", Sns::serve);
        System.setProperty("cyrolio.wxUrl", url);
        System.setProperty("cyrolio.weiboUrl", url);
    }

    /** What the WeChat app does when its user allows the sign-in: the auth code it hands the app. */
    public static synchronized String wxCode(String unionid, String nickname) {
        wxUsers.computeIfAbsent(unionid, k -> of("openid", "o" + k, "unionid", k, "nickname", nickname, "sex", 1,
                "headimgurl", "", "province", "", "city", "", "country", "CN"));
        String code = UUID.randomUUID().toString().replace("-", "");
        wxCodes.put(code, unionid);
        return code;
    }

    /** What the Weibo app hands back after its user allowed the sign-in: an access token for uid. */
    public static synchronized String weiboToken(String uid, String name) {
        weiboUsers.computeIfAbsent(uid, k -> of("id", Long.parseLong(k), "idstr", k, "screen_name", name,
                "name", name, "gender", "m", "url", "", "avatar_hd", ""));
        String token = UUID.randomUUID().toString();
        weiboTokens.put(token, uid);
        return token;
    }

    /** The app's server trading an auth code for the WeChat unionid (null for a bad or used code). */
    static synchronized String wxUnionid(String code) {
        return wxCodes.remove(code);
    }

    private static void serve(HttpExchange exchange) throws IOException {
        Map<String, String> q = new HashMap<>();
        String query = exchange.getRequestURI().getRawQuery();
        for (String pair : query == null ? new String[0] : query.split("&")) {
            int i = pair.indexOf('=');
            if (i > 0) {
                q.put(pair.substring(0, i), URLDecoder.decode(pair.substring(i + 1), "UTF-8"));
            }
        }
        int status = 200;
        Object reply;
        synchronized (Sns.class) {
            switch (exchange.getRequestURI().getPath()) {
                case "/sns/oauth2/access_token": {
                    String unionid = wxCodes.remove(String.valueOf(q.get("code")));
                    if (unionid == null) {
                        reply = of("errcode", 40029, "errmsg", "invalid code");
                    } else {
                        String token = UUID.randomUUID().toString();
                        wxTokens.put(token, unionid);
                        reply = of("access_token", token, "expires_in", 7200, "refresh_token", UUID.randomUUID().toString(),
                                "openid", wxUsers.get(unionid).get("openid"), "scope", "snsapi_userinfo", "unionid", unionid);
                    }
                    break;
                }
                case "/sns/userinfo": {
                    Map<String, Object> user = wxUsers.get(wxTokens.get(String.valueOf(q.get("access_token"))));
                    reply = user != null && user.get("openid").equals(q.get("openid")) ? user
                            : of("errcode", 40001, "errmsg", "invalid credential");
                    break;
                }
                case "/2/users/show.json": {
                    String uid = weiboTokens.get(String.valueOf(q.get("access_token")));
                    if (uid != null && uid.equals(q.get("uid"))) {
                        reply = weiboUsers.get(uid);
                    } else {
                        status = 400;
                        reply = of("error", "invalid_access_token", "error_code", 21332, "request", "/2/users/show.json");
                    }
                    break;
                }
                default:
                    status = 404;
                    reply = of("errcode", 404, "errmsg", "not found");
            }
        }
        byte[] out = Backend.gson.toJson(reply).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, out.length);
        try (OutputStream os = exchange.getResponseBody()) {
            os.write(out);
        }
    }
}

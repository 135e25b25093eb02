// Stand-in for the app's backend server (not available here): a small HTTP server on 127.0.0.1
// that keeps users, codes and records in memory and answers the paths that ApiServer declares.
package backend;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

public class Backend {
    static final Gson gson = new Gson();
    private static Backend instance;

    final Map<String, Route> routes = new java.util.concurrent.ConcurrentHashMap<>();
    /** Paths that answer without a logged-in user. */
    final List<String> open = new ArrayList<>();
    final Map<String, Map<String, Object>> tokens = new HashMap<>();
    private final AtomicInteger ids = new AtomicInteger(1000);
    HttpServer server;

    public interface Route {
        Object handle(Call call);
    }

    /**
     * One request: its method, path, JSON body (with the query parameters) and the user its token
     * names (null without one); bytes is the body as sent, raw the same as text.
     */
    public static class Call {
        public String method;
        public String path;
        public String raw;
        public byte[] bytes;
        public Map<String, Object> body;
        public Map<String, Object> user;

        public String str(String key) {
            Object v = body.get(key);
            if (v instanceof Double && (Double) v == Math.rint((Double) v)) {
                return String.valueOf(((Double) v).longValue());
            }
            return v == null ? "" : String.valueOf(v);
        }

        public int num(String key, int def) {
            String v = str(key);
            return v.isEmpty() ? def : (int) Double.parseDouble(v);
        }
    }

    /**
     * Starts the server once per process on the port of the system property cyrolio.port (0: any
     * free port) and points the app at it through cyrolio.baseUrl.
     */
    public static synchronized Backend start() {
        if (instance == null) {
            try {
                instance = new Backend();
                instance.server = HttpServer.create(new InetSocketAddress("127.0.0.1",
                        Integer.getInteger("cyrolio.port", 0)), 0);
                instance.server.createContext("/", instance::serve);
                instance.server.start();
                Oss.start();
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
            System.setProperty("cyrolio.baseUrl", "http://127.0.0.1:" + instance.server.getAddress().getPort() + "/");
            Sns.register(instance, System.getProperty("cyrolio.baseUrl"));
            Users.register(instance);
            Works.register(instance);
            Mine.register(instance);
            Practice.register(instance);
            Clubs.register(instance);
            Teams.register(instance);
            Venues.register(instance);
            Chat.register(instance);
            Old.register(instance);
            OldShop.register(instance);
        }
        return instance;
    }

    public static Backend get() {
        return start();
    }

    /** The record of the user registered with a mobile (null before the first login). */
    public static Map<String, Object> user(String mobile) {
        synchronized (start()) {
            return Users.byLogin.get("mobile@" + mobile);
        }
    }

    /** The user that signs in with a WeChat or Weibo login string ("wx@unionid", "weibo@id"). */
    public static Map<String, Object> account(String loginStr) {
        synchronized (start()) {
            return Users.byLogin.get(loginStr);
        }
    }

    /** The work (post or video) with an id, null once deleted. */
    public static Map<String, Object> work(String id) {
        synchronized (start()) {
            return Works.find(Works.works, "id", id);
        }
    }

    /** The SMS code last sent to a mobile (login, or a new number), as the user would read it on the phone. */
    public static String codeSentTo(String mobile) {
        synchronized (start()) {
            return Mine.mobileCodes.containsKey(mobile) ? Mine.mobileCodes.get(mobile) : Users.codes.get(mobile);
        }
    }

    String newId() {
        return String.valueOf(ids.incrementAndGet());
    }

    private void serve(HttpExchange exchange) throws IOException {
        Call call = new Call();
        call.method = exchange.getRequestMethod();
        call.path = exchange.getRequestURI().getPath().substring(1);
        call.bytes = exchange.getRequestBody().readAllBytes();
        call.raw = new String(call.bytes, StandardCharsets.UTF_8);
        Map<String, Object> body = null;
        try {
            body = gson.fromJson(call.raw, new TypeToken<Map<String, Object>>() {}.getType());
        } catch (RuntimeException ignored) {
            // Not a JSON object: the call has no parameters.
        }
        call.body = body == null ? new HashMap<>() : body;
        String query = exchange.getRequestURI().getRawQuery();
        for (String pair : query == null ? new String[0] : query.split("&")) {
            String[] kv = pair.split("=", 2);
            call.body.put(URLDecoder.decode(kv[0], "UTF-8"), kv.length > 1 ? URLDecoder.decode(kv[1], "UTF-8") : "");
        }
        String auth = exchange.getRequestHeaders().getFirst("Authorization");
        if (auth != null && auth.startsWith("Bearer ")) {
            synchronized (this) {
                call.user = tokens.get(auth.substring(7));
            }
        }
        Object reply;
        Route route = route(call.path);
        if (route == null) {
            reply = fail(call, 404, "接口不存在");
        } else if (call.user == null && open.stream().noneMatch(p -> p.equals(call.path) || p.endsWith("/") && call.path.startsWith(p))) {
            reply = fail(call, 401, "请先登录");
        } else {
            synchronized (this) {
                reply = route.handle(call);
            }
        }
        byte[] out = gson.toJson(reply).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, out.length);
        try (OutputStream os = exchange.getResponseBody()) {
            os.write(out);
        }
    }

    /** The route of a path, or of the longest registered prefix ending in "/" (older paths carry ids). */
    private Route route(String path) {
        Route route = routes.get(path);
        for (int i = path.lastIndexOf('/'); route == null && i > 0; i = path.lastIndexOf('/', i - 1)) {
            route = routes.get(path.substring(0, i + 1));
        }
        return route;
    }

    /** Newer paths (app/...) answer code 0 on success, the older ones 200. */
    static Map<String, Object> ok(Call call, String msg, Object data) {
        Map<String, Object> reply = new LinkedHashMap<>();
        reply.put("code", call.path.startsWith("app/") ? 0 : 200);
        reply.put("msg", msg);
        reply.put("data", data);
        return reply;
    }

    static Map<String, Object> ok(Call call, Object data) {
        return ok(call, "操作成功", data);
    }

    static Map<String, Object> fail(Call call, int code, String msg) {
        Map<String, Object> reply = new LinkedHashMap<>();
        reply.put("code", code);
        reply.put("msg", msg);
        return reply;
    }

    /** A page of records in the form of Base: current and size come from the request. */
    static Map<String, Object> page(Call call, List<?> all) {
        int current = Math.max(call.num("current", call.num("page", 1)), 1);
        int size = call.num("size", 10);
        int from = Math.min((current - 1) * size, all.size());
        Map<String, Object> page = new LinkedHashMap<>();
        page.put("records", new ArrayList<>(all.subList(from, Math.min(from + size, all.size()))));
        page.put("total", all.size());
        page.put("size", size);
        page.put("current", current);
        return page;
    }
}

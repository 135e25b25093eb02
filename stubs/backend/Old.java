// Part of the backend stand-in: the older paths (no app/ prefix, code 200) on the same users, works, comments, follows and venues.
package backend;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import static backend.Works.find;
import static backend.Works.follows;
import static backend.Works.me;
import static backend.Works.num;
import static backend.Works.of;
import static backend.Works.works;

class Old {
    /** Mobiles whose SMS code was checked, until they log in or bind. */
    private static final Set<String> verified = new HashSet<>();
    /** Users who checked the code for changing their mobile. */
    private static final Set<String> changing = new HashSet<>();

    static void register(Backend b) {
        for (String path : new String[]{"sms/user/send/login/", "sms/user/verify/login/", "sms/user/send/bind/", "sms/user/verify/bind/"}) {
            b.open.add(path);
        }
        b.open.add("user/login");
        b.open.add("user/bind/mobile");
        b.open.add("user/video/home");
        b.open.add("user/venue/home");
        b.open.add("user/search");

        // Sign-in by SMS code: send, check, then log in with "mobile@..." (or bind a WeChat openid).
        b.routes.put("sms/user/send/", call -> {
            String[] p = call.path.split("/");
            String mobile = p[p.length - 1].matches("\\d") ? p[p.length - 2] : p[p.length - 1];
            return Users.send(call, mobile, Users.codes);
        });
        b.routes.put("sms/user/verify/", call -> {
            String[] p = call.path.split("/");
            String code = p[p.length - 1];
            if (call.path.startsWith("sms/user/verify/change/mobile/")) {
                String mobile = (String) call.user.get("mobile");
                if (!code.equals(Users.codes.get(mobile))) {
                    return Backend.fail(call, 1, "验证码错误");
                }
                Users.codes.remove(mobile);
                changing.add(me(call));
                return Backend.ok(call, "验证成功", null);
            }
            String mobile = p[p.length - 2];
            if (!code.equals(Users.codes.get(mobile))) {
                return Backend.fail(call, 1, "验证码错误");
            }
            Users.codes.remove(mobile);
            verified.add(mobile);
            return Backend.ok(call, "验证成功", null);
        });
        b.routes.put("user/login", call -> {
            String login = call.str("loginStr");
            if (!login.startsWith("mobile@") && !login.startsWith("wx@")) {
                return Backend.fail(call, 1, "登录方式有误");
            }
            Map<String, Object> user = Users.byLogin.get(login);
            if (login.startsWith("mobile@")) {
                if (!verified.remove(login.substring(7))) {
                    return Backend.fail(call, 1, "请先获取验证码");
                }
                if (user == null) {
                    user = Users.newUser(b, call, login);
                }
            } else if (user == null) {
                return Backend.fail(call, 1001, "请绑定手机号");
            }
            return token(b, call, user);
        });
        b.routes.put("user/bind/mobile", call -> {
            String mobile = call.str("mobile");
            if (!verified.remove(mobile)) {
                return Backend.fail(call, 1, "请先获取验证码");
            }
            Map<String, Object> user = Users.byLogin.get("mobile@" + mobile);
            if (user == null) {
                user = Users.newUser(b, call, "mobile@" + mobile);
            }
            if (!call.str("wxOpenid").isEmpty()) {
                Users.byLogin.put("wx@" + call.str("wxOpenid"), user);
                user.put("wechat", call.str("wxOpenid"));
            }
            return token(b, call, user);
        });
        b.routes.put("user/wx", call -> {
            Object openid = call.user.remove("wechat");
            if (openid == null || openid.toString().isEmpty()) {
                return Backend.fail(call, 1, "未绑定微信");
            }
            Users.byLogin.remove("wx@" + openid);
            return Backend.ok(call, "解绑成功", null);
        });

        // Profile: basic info and goal, edits, avatar, mobile.
        b.routes.put("user/init", call -> {
            if (!call.str("birthday").matches("\\d{4}-\\d{2}-\\d{2}")) {
                return Backend.fail(call, 1, "请填写生日");
            }
            String wrong = body(call.body);
            if (wrong != null) {
                return Backend.fail(call, 1, wrong);
            }
            call.user.put("sex", call.num("sex", 1));
            call.user.put("birthday", call.str("birthday"));
            for (String k : new String[]{"height", "weight", "target", "targetWeight", "behaviorParam"}) {
                call.user.put(k, Double.parseDouble(call.str(k)));
            }
            call.user.put("initWeight", call.user.get("weight"));
            call.user.put("init", true);
            return Backend.ok(call, "保存成功", null);
        });
        b.routes.put("user/target", call -> {
            String wrong = body(call.body);
            if (wrong != null) {
                return Backend.fail(call, 1, wrong);
            }
            for (String k : new String[]{"target", "targetWeight", "behaviorParam"}) {
                call.user.put(k, Double.parseDouble(call.str(k)));
            }
            return Backend.ok(call, "修改成功", null);
        });
        b.routes.put("user/info", call -> {
            if (call.method.equals("GET")) {
                return Backend.ok(call, profile(call.user));
            }
            if (call.body.containsKey("nickname")) {
                String name = call.str("nickname").trim();
                if (name.isEmpty() || name.length() > 20) {
                    return Backend.fail(call, 1, name.isEmpty() ? "请输入昵称" : "昵称长度不能超过20");
                }
                call.user.put("nickname", name);
            }
            if (call.body.containsKey("sex")) {
                call.user.put("sex", call.num("sex", 1));
            }
            if (call.body.containsKey("birthday")) {
                call.user.put("birthday", call.str("birthday"));
            }
            if (call.body.containsKey("height")) {
                call.user.put("height", Double.parseDouble(call.str("height")));
            }
            return Backend.ok(call, "修改成功", null);
        });
        b.routes.put("user/avatar", call -> {
            call.user.put("avatar", upload(call));
            return Backend.ok(call, "上传成功", null);
        });
        b.routes.put("upload/img", call -> Backend.ok(call, "上传成功", upload(call)));
        b.routes.put("upload/video", call -> Backend.ok(call, "上传成功", upload(call)));
        b.routes.put("sms/user/send/change/mobile", call -> Users.send(call, (String) call.user.get("mobile"), Users.codes));
        b.routes.put("user/mobile/", call -> {
            String mobile = call.path.substring("user/mobile/".length());
            if (!changing.contains(me(call))) {
                return Backend.fail(call, 1, "请先验证原手机号");
            }
            if (!mobile.matches("1\\d{10}")) {
                return Backend.fail(call, 1, "手机号格式有误");
            }
            if (Users.byLogin.containsKey("mobile@" + mobile)) {
                return Backend.fail(call, 1, "该手机号已被绑定");
            }
            changing.remove(me(call));
            Users.byLogin.remove("mobile@" + call.user.get("mobile"));
            Users.byLogin.put("mobile@" + mobile, call.user);
            call.user.put("mobile", mobile);
            return Backend.ok(call, "修改成功", null);
        });
        b.routes.put("user/feedback", call -> {
            if (call.str("opinion").trim().isEmpty()) {
                return Backend.fail(call, 1, "请填写信息");
            }
            Mine.feedbacks.add(of("id", b.newId(), "userId", me(call), "opinion", call.str("opinion"),
                    "urls", call.body.containsKey("url") ? List.of(call.str("url")) : List.of(), "createTime", Works.now()));
            return Backend.ok(call, "提交成功", null);
        });

        // Videos: the works with a video, their likes, views and comments.
        b.routes.put("user/video/home", call -> Backend.ok(call, Backend.page(call, videos()
                .filter(w -> !"1".equals(w.get("isPrivate"))).map(w -> video(w, me(call))).collect(Collectors.toList()))));
        b.routes.put("user/video/mine", call -> Backend.ok(call, Backend.page(call, videos()
                .filter(w -> me(call).equals(w.get("userId"))).map(w -> video(w, me(call))).collect(Collectors.toList()))));
        b.routes.put("user/video/other", call -> Backend.ok(call, Backend.page(call, videos()
                .filter(w -> call.str("userId").equals(w.get("userId")) && !"1".equals(w.get("isPrivate")))
                .map(w -> video(w, me(call))).collect(Collectors.toList()))));
        b.routes.put("user/video", call -> {
            if (call.str("title").trim().isEmpty()) {
                return Backend.fail(call, 1, "请输入内容");
            }
            if (call.str("url").isEmpty()) {
                return Backend.fail(call, 1, "请选择视频");
            }
            works.add(0, of("id", b.newId(), "userId", me(call), "type", 0, "mediaType", 0, "coverType", 0,
                    "video", call.str("url"), "images", new ArrayList<>(), "cover", call.str("cover"), "title", call.str("title"),
                    "content", call.str("title"), "isPrivate", call.str("isPrivate"), "province", call.str("province"),
                    "city", call.str("city"), "address", call.str("address"), "createTime", Works.now(),
                    "likeNum", 0, "commentNum", 0, "shareNum", 0, "viewNum", 0));
            return Backend.ok(call, "发布成功", null);
        });
        b.routes.put("user/video/", call -> {
            String id = call.path.substring("user/video/".length());
            Map<String, Object> w = find(works, "id", id);
            if (call.method.equals("GET")) {
                // A deleted video answers with no data.
                return Backend.ok(call, w == null ? null : video(w, me(call)));
            }
            if (w == null || !me(call).equals(w.get("userId"))) {
                return Backend.fail(call, 1, "只能删除自己的作品");
            }
            Works.delete(w);
            return Backend.ok(call, "删除成功", null);
        });
        for (String path : new String[]{"user/video/like/", "user/video/cancel/like/"}) {
            b.routes.put(path, call -> {
                Map<String, Object> w = find(works, "id", call.path.substring(path.length()));
                if (w == null) {
                    return Backend.fail(call, 1, "该视频已删除");
                }
                boolean like = path.equals("user/video/like/");
                if (like ? Works.likes.add(me(call) + ">" + w.get("id")) : Works.likes.remove(me(call) + ">" + w.get("id"))) {
                    w.put("likeNum", num(w, "likeNum") + (like ? 1 : -1));
                }
                return Backend.ok(call, like ? "点赞成功" : "已取消点赞", null);
            });
        }
        b.routes.put("user/video/view/", call -> {
            Map<String, Object> w = find(works, "id", call.path.substring("user/video/view/".length()));
            if (w == null) {
                return Backend.fail(call, 1, "该视频已删除");
            }
            w.put("viewNum", num(w, "viewNum") + 1);
            return Backend.ok(call, null);
        });
        b.routes.put("user/video/comment/list", call -> {
            List<Map<String, Object>> list = Works.comments.stream().filter(c -> call.str("id").equals(c.get("workId")))
                    .map(c -> comment(c)).collect(Collectors.toList());
            return Backend.ok(call, Backend.page(call, list));
        });
        b.routes.put("user/video/reply/list", call -> Backend.ok(call, Backend.page(call, Works.replies.stream()
                .filter(r -> call.str("id").equals(r.get("commentId"))).map(Old::reply).collect(Collectors.toList()))));
        b.routes.put("user/video/comment", call -> {
            Map<String, Object> w = find(works, "id", call.str("videoId"));
            if (w == null) {
                return Backend.fail(call, 1, "该视频已删除");
            }
            if (call.str("context").trim().isEmpty()) {
                return Backend.fail(call, 1, "请输入评论内容");
            }
            Map<String, Object> c = of("id", b.newId(), "workId", w.get("id"), "userId", me(call),
                    "content", call.str("context"), "createTime", Works.now());
            Works.comments.add(0, c);
            w.put("commentNum", num(w, "commentNum") + 1);
            return Backend.ok(call, "评论成功", comment(c));
        });
        b.routes.put("user/video/reply", call -> {
            int type = call.num("type", 0);
            Map<String, Object> to = find(type == 0 ? Works.comments : Works.replies, "id", call.str("replyId"));
            if (to == null) {
                return Backend.fail(call, 1, "评论不存在");
            }
            if (call.str("context").trim().isEmpty()) {
                return Backend.fail(call, 1, "请输入回复内容");
            }
            Map<String, Object> r = of("id", b.newId(), "commentId", type == 0 ? to.get("id") : to.get("commentId"),
                    "type", type, "userId", me(call), "replyUserId", to.get("userId"), "content", call.str("context"),
                    "createTime", Works.now());
            Works.replies.add(r);
            return Backend.ok(call, "回复成功", reply(r));
        });

        // People: pages, follows, fans, chat names.
        b.routes.put("user/other/info/", call -> {
            Map<String, Object> u = Users.byId(call.path.substring("user/other/info/".length()));
            return u == null ? Backend.fail(call, 1, "用户不存在") : Backend.ok(call, of("user", info(u),
                    "userSocial", social(u), "follow", follows.contains(me(call) + ">" + u.get("userId"))));
        });
        b.routes.put("user/follow/", call -> Works.follow(call, call.path.substring("user/follow/".length())));
        b.routes.put("user/fans/list", call -> Backend.ok(call, Backend.page(call, Works.users().stream()
                .filter(u -> follows.contains(u.get("userId") + ">" + Mine.owner(call)))
                .map(u -> of("fansUserId", u.get("userId"), "avatar", u.get("avatar"), "nickname", u.get("nickname"),
                        "followStatus", follows.contains(me(call) + ">" + u.get("userId")) ? 1 : 0))
                .collect(Collectors.toList()))));
        b.routes.put("user/follow/list", call -> Backend.ok(call, Backend.page(call, Works.users().stream()
                .filter(u -> follows.contains(Mine.owner(call) + ">" + u.get("userId")))
                .map(u -> of("followUserId", u.get("userId"), "avatar", u.get("avatar"), "nickname", u.get("nickname")))
                .collect(Collectors.toList()))));
        b.routes.put("user/chat/info/", call -> {
            Map<String, Object> u = Users.byId(call.path.substring("user/chat/info/".length()));
            return u == null ? Backend.fail(call, 1, "用户不存在")
                    : Backend.ok(call, of("userName", u.get("nickname"), "userPortrait", u.get("avatar")));
        });

        // Venues near the home page's place, grouped by district; search over venues, users and goods.
        b.routes.put("user/venue/home", call -> {
            Map<String, List<Map<String, Object>>> groups = new LinkedHashMap<>();
            Venues.venues.stream().filter(v -> String.valueOf(v.get("province")).contains(call.str("location"))
                    || String.valueOf(v.get("city")).contains(call.str("location")))
                    .forEach(v -> groups.computeIfAbsent(String.valueOf(v.get("area")), k -> new ArrayList<>()).add(of(
                            "venueId", v.get("id"), "venueName", v.get("name"), "venueAvatar", v.get("logo"),
                            "province", v.get("province"), "area", v.get("area"), "address", v.get("address"),
                            "distance", distance(call, v))));
            return Backend.ok(call, groups.isEmpty() ? null : groups);
        });
        b.routes.put("user/search", call -> {
            String keyword = call.str("keyword");
            Map<String, Object> groups = new LinkedHashMap<>();
            put(groups, "场馆", Venues.venues.stream().filter(v -> String.valueOf(v.get("name")).contains(keyword))
                    .map(v -> {
                        Map<String, Object> m = OldShop.venue(v);
                        m.put("distance", distance(call, v));
                        return m;
                    }));
            put(groups, "用户", Works.users().stream().filter(u -> String.valueOf(u.get("nickname")).contains(keyword))
                    .map(u -> of("userId", u.get("userId"), "avatar", u.get("avatar"), "nickname", u.get("nickname"))));
            put(groups, "商品", Works.seed.get("products").stream().filter(p -> String.valueOf(p.get("name")).contains(keyword))
                    .map(p -> of("id", p.get("id"), "productName", p.get("name"), "productImage", p.get("image"),
                            "productLowestPrice", String.valueOf(p.get("price")), "productCategory", p.get("category"))));
            return Backend.ok(call, groups);
        });
    }

    private static Object token(Backend b, Backend.Call call, Map<String, Object> user) {
        String token = UUID.randomUUID().toString();
        b.tokens.put(token, user);
        return Backend.ok(call, "登录成功", of("token", token, "init", Boolean.TRUE.equals(user.get("init"))));
    }

    /** The first body figure out of range, or null. */
    private static String body(Map<String, Object> body) {
        Object[][] ranges = {{"height", 80, 250, "身高"}, {"weight", 30, 250, "体重"}, {"targetWeight", 30, 250, "目标体重"}};
        for (Object[] r : ranges) {
            if (body.containsKey(r[0])) {
                double v = Double.parseDouble(String.valueOf(body.get(r[0])));
                if (v < (int) r[1] || v > (int) r[2]) {
                    return r[3] + "应在" + r[1] + "到" + r[2] + "之间";
                }
            }
        }
        return null;
    }

    /** The user in the shape of Model.user.User. */
    private static Map<String, Object> profile(Map<String, Object> u) {
        double height = u.get("height") == null ? 0 : num(u, "height");
        double weight = u.get("weight") == null ? 0 : Double.parseDouble(String.valueOf(u.get("weight")));
        double bmi = height == 0 ? 0 : Math.round(weight / Math.pow(height / 100, 2) * 10) / 10.0;
        return of("user", info(u),
                "userBasic", of("height", (int) height, "weight", weight, "latestWeight", weight, "bmi", bmi),
                "userTarget", of("target", u.get("target") == null ? 0 : num(u, "target"), "targetWeight", u.get("targetWeight"),
                        "behaviorParam", u.get("behaviorParam") == null ? 0 : num(u, "behaviorParam")),
                "userSocial", social(u));
    }

    private static Map<String, Object> info(Map<String, Object> u) {
        return of("userId", u.get("userId"), "cyrolioNo", u.get("cyrolioNo"), "nickname", u.get("nickname"),
                "avatar", u.get("avatar"), "mobile", u.get("mobile"), "imToken", u.get("imToken"), "sex", u.get("sex"),
                "birthday", u.get("birthday") == null ? "" : u.get("birthday"),
                "hasWx", u.get("wechat") != null && !u.get("wechat").toString().isEmpty());
    }

    private static Map<String, Object> social(Map<String, Object> u) {
        String id = (String) u.get("userId");
        return of("likeNum", works.stream().filter(w -> id.equals(w.get("userId"))).mapToInt(w -> num(w, "likeNum")).sum(),
                "fansNum", Works.fans(id), "followNum", follows.stream().filter(k -> k.startsWith(id + ">")).count());
    }

    private static Stream<Map<String, Object>> videos() {
        return works.stream().filter(w -> num(w, "mediaType") == 0);
    }

    /** A work in the shape of Model.Works. */
    private static Map<String, Object> video(Map<String, Object> w, String viewer) {
        Map<String, Object> v = Works.person(w);
        v.put("title", w.get("title") == null || w.get("title").toString().isEmpty() ? w.get("content") : w.get("title"));
        v.put("url", w.get("video"));
        v.put("like", Works.likes.contains(viewer + ">" + w.get("id")));
        v.put("viewNum", num(w, "viewNum"));
        return v;
    }

    /** A comment in the shape of Model.Video.commentList. */
    private static Map<String, Object> comment(Map<String, Object> c) {
        Map<String, Object> v = Works.person(c);
        Map<String, Object> w = find(works, "id", (String) c.get("workId"));
        v.put("commentId", c.get("id"));
        v.put("context", c.get("content"));
        v.put("replyNum", Works.replies.stream().filter(r -> c.get("id").equals(r.get("commentId"))).count());
        v.put("author", w != null && c.get("userId").equals(w.get("userId")));
        return v;
    }

    private static Map<String, Object> reply(Map<String, Object> r) {
        Map<String, Object> v = Works.person(r);
        Map<String, Object> to = Users.byId((String) r.get("replyUserId"));
        v.put("context", r.get("content"));
        v.put("replyId", r.get("commentId"));
        v.put("replyUserNickname", to == null ? "" : to.get("nickname"));
        return v;
    }

    /** Keeps the file of a multipart upload (one part) with the OSS stand-in and answers its address there. */
    private static String upload(Backend.Call call) {
        Matcher m = Pattern.compile("filename=\"([^\"]*)\"").matcher(call.raw);
        String name = m.find() ? m.group(1) : "file";
        String text = new String(call.bytes, StandardCharsets.ISO_8859_1);
        String key = "files/" + UUID.randomUUID() + "/" + name;
        // The part's content runs from the end of its headers to the closing boundary.
        Oss.objects.put(Oss.BUCKET + "/" + key,
                Arrays.copyOfRange(call.bytes, text.indexOf("\r\n\r\n") + 4, text.lastIndexOf("\r\n--")));
        return System.getProperty("cyrolio.ossUrl") + key;
    }

    private static void put(Map<String, Object> groups, String name, Stream<Map<String, Object>> items) {
        List<Map<String, Object>> list = items.collect(Collectors.toList());
        if (!list.isEmpty()) {
            groups.put(name, list);
        }
    }

    /** Kilometres from the caller's longitude/latitude, as text; none where the call sends no position. */
    static String distance(Backend.Call call, Map<String, Object> v) {
        if (!(v.get("lat") instanceof Number) || call.str("latitude").isEmpty()) {
            return "";
        }
        return String.format("%.1f", Mine.km(call.str("latitude"), call.str("longitude"), v.get("lat"), v.get("lon")));
    }
}

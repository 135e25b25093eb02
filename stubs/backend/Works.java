// Part of the backend stand-in: works (posts), comments, likes, collects, follows, search, banners, activities, goods and OSS tokens.
package backend;

import com.google.gson.reflect.TypeToken;

import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.stream.Collectors;

class Works {
    /** Records no job of the app creates, from backend/seed.json on the class path. */
    static final Map<String, List<Map<String, Object>>> seed = Backend.gson.fromJson(
            new InputStreamReader(Works.class.getResourceAsStream("seed.json"), StandardCharsets.UTF_8),
            new TypeToken<Map<String, List<Map<String, Object>>>>() {}.getType());
    static final List<Map<String, Object>> works = new ArrayList<>();
    /** Comments on works; replies carry commentId (the first-level comment they hang under). */
    static final List<Map<String, Object>> comments = new ArrayList<>();
    static final List<Map<String, Object>> replies = new ArrayList<>();
    /** Relations as "userId>targetId". */
    static final Set<String> likes = new HashSet<>();
    static final Set<String> collects = new HashSet<>();
    static final Set<String> commentLikes = new HashSet<>();
    static final Set<String> follows = new HashSet<>();
    static final Map<String, Map<String, Object>> ossTokens = new HashMap<>();

    static void register(Backend b) {
        for (Map<String, Object> u : seed.get("users")) {
            Users.byLogin.put("seed@" + u.get("userId"), u);
        }
        for (Map<String, Object> w : seed.get("works")) {
            for (String k : new String[]{"type", "mediaType", "coverType", "likeNum", "commentNum", "shareNum"}) {
                w.put(k, num(w, k));
            }
            works.add(w);
        }

        b.routes.put("app/user/works/publish", call -> {
            String content = call.str("content");
            if (content.trim().isEmpty()) {
                return Backend.fail(call, 1, "请输入内容");
            }
            int mediaType = call.num("mediaType", 1);
            List<?> images = call.body.get("images") instanceof List ? (List<?>) call.body.get("images") : new ArrayList<>();
            String video = call.str("video");
            Map<String, Object> w = of("id", b.newId(), "userId", me(call), "type", 0, "mediaType", mediaType,
                    "coverType", call.num("coverType", 0), "video", video, "images", images,
                    "cover", mediaType == 0 ? video + "?x-oss-process=video/snapshot,t_1,f_jpg" : images.isEmpty() ? "" : images.get(0),
                    "title", content, "content", content, "createTime", now(), "likeNum", 0, "commentNum", 0, "shareNum", 0);
            works.add(0, w);
            return Backend.ok(call, "发布成功", null);
        });
        b.routes.put("app/user/works/details", call -> {
            Map<String, Object> w = find(works, "id", call.str("id"));
            return w == null ? Backend.fail(call, 1, "作品不存在") : Backend.ok(call, view(w, me(call)));
        });
        b.routes.put("app/user/works/delete", call -> {
            Map<String, Object> w = find(works, "id", call.str("id"));
            if (w == null || !me(call).equals(w.get("userId"))) {
                return Backend.fail(call, 1, "只能删除自己的作品");
            }
            delete(w);
            return Backend.ok(call, "删除成功", null);
        });
        b.routes.put("app/user/worksRecommend/page", call -> {
            String type = call.str("type");
            List<Map<String, Object>> list = works.stream()
                    .filter(w -> type.isEmpty() || type.equals(String.valueOf(w.get("type"))))
                    .filter(w -> matches(w, call.str("keyword")))
                    .sorted(type.isEmpty() ? Comparator.comparing((Map<String, Object> w) -> -num(w, "likeNum")) : (x, y) -> 0)
                    .map(w -> view(w, me(call))).collect(Collectors.toList());
            return Backend.ok(call, Backend.page(call, list).get("records"));
        });
        b.routes.put("app/user/follow/worksList", call -> Backend.ok(call, Backend.page(call, works.stream()
                .filter(w -> follows.contains(me(call) + ">" + w.get("userId")) && matches(w, call.str("keyword")))
                .map(w -> view(w, me(call))).collect(Collectors.toList()))));
        b.routes.put("app/user/works/list", call -> Backend.ok(call, Backend.page(call, works.stream()
                .filter(w -> Mine.owner(call).equals(w.get("userId"))).map(w -> view(w, me(call))).collect(Collectors.toList()))));
        b.routes.put("app/user/works/detailRecommend", call -> Backend.ok(call, works.stream()
                .filter(w -> call.str("type").equals(String.valueOf(w.get("type"))))
                .sorted(Comparator.comparing((Map<String, Object> w) -> -num(w, "likeNum")))
                .limit(6).map(w -> view(w, me(call))).collect(Collectors.toList())));
        b.routes.put("app/user/like/works", call -> {
            Map<String, Object> w = find(works, "id", call.str("id"));
            if (w == null) {
                return Backend.fail(call, 1, "作品不存在");
            }
            boolean on = toggle(likes, me(call) + ">" + w.get("id"));
            w.put("likeNum", num(w, "likeNum") + (on ? 1 : -1));
            return Backend.ok(call, on ? "点赞成功" : "已取消点赞", null);
        });
        b.routes.put("app/user/collect/works", call -> {
            Map<String, Object> w = find(works, "id", call.str("id"));
            if (w == null) {
                return Backend.fail(call, 1, "作品不存在");
            }
            return Backend.ok(call, toggle(collects, me(call) + ">" + w.get("id")) ? "收藏成功" : "已取消收藏", null);
        });
        b.routes.put("app/user/collect/type", call -> Backend.ok(call, collected(me(call)).stream()
                .map(w -> String.valueOf(w.get("type"))).distinct().sorted().collect(Collectors.toList())));
        b.routes.put("app/user/collect/list", call -> Backend.ok(call, Backend.page(call, collected(me(call)).stream()
                .filter(w -> call.str("type").isEmpty() || call.str("type").equals(String.valueOf(w.get("type"))))
                .map(w -> view(w, me(call))).collect(Collectors.toList()))));

        b.routes.put("app/user/comment/works", call -> {
            Map<String, Object> w = find(works, "id", call.str("id"));
            if (w == null) {
                return Backend.fail(call, 1, "作品不存在");
            }
            if (call.str("content").trim().isEmpty()) {
                return Backend.fail(call, 1, "请输入评论内容");
            }
            Map<String, Object> c = of("id", b.newId(), "workId", w.get("id"), "userId", me(call),
                    "content", call.str("content"), "createTime", now());
            comments.add(0, c);
            w.put("commentNum", num(w, "commentNum") + 1);
            return Backend.ok(call, "评论成功", comment(c, me(call)));
        });
        b.routes.put("app/user/comment/works/list", call -> Backend.ok(call, Backend.page(call, comments.stream()
                .filter(c -> call.str("id").equals(c.get("workId")))
                .map(c -> comment(c, me(call))).collect(Collectors.toList()))));
        b.routes.put("app/user/reply/comment", call -> {
            int type = call.num("type", 0);
            Map<String, Object> to = find(type == 0 ? comments : replies, "id", call.str("id"));
            if (to == null) {
                return Backend.fail(call, 1, "评论不存在");
            }
            if (call.str("content").trim().isEmpty()) {
                return Backend.fail(call, 1, "请输入回复内容");
            }
            Map<String, Object> r = of("id", b.newId(), "commentId", type == 0 ? to.get("id") : to.get("commentId"),
                    "type", type, "userId", me(call), "replyUserId", to.get("userId"),
                    "content", call.str("content"), "createTime", now());
            replies.add(r);
            return Backend.ok(call, "回复成功", reply(r));
        });
        b.routes.put("app/user/reply/list", call -> Backend.ok(call, Backend.page(call, replies.stream()
                .filter(r -> call.str("id").equals(r.get("commentId"))).map(Works::reply).collect(Collectors.toList()))));
        b.routes.put("app/user/like/comment", call -> {
            if (find(comments, "id", call.str("id")) == null) {
                return Backend.fail(call, 1, "评论不存在");
            }
            return Backend.ok(call, toggle(commentLikes, me(call) + ">" + call.str("id")) ? "点赞成功" : "已取消点赞", null);
        });

        b.routes.put("app/user/follow/others", call -> follow(call, call.str("followUserId")));
        b.routes.put("app/user/follow/friendDiscovery", call -> Backend.ok(call, Backend.page(call, users().stream()
                .filter(u -> !me(call).equals(u.get("userId")) && person(u, call.str("keyword")))
                .map(u -> friend(u, me(call))).collect(Collectors.toList()))));
        b.routes.put("app/user/follow/userRecommend", call -> Backend.ok(call, Backend.page(call, users().stream()
                .filter(u -> !me(call).equals(u.get("userId")) && !follows.contains(me(call) + ">" + u.get("userId")))
                .map(u -> friend(u, me(call)))
                .sorted(Comparator.comparing((Map<String, Object> f) -> -(int) f.get("fansNum")))
                .collect(Collectors.toList()))));
        b.routes.put("app/search/listFromEs", call -> {
            String type = call.str("type");
            String keyword = call.str("keyword");
            List<Map<String, Object>> list = "4".equals(type)
                    ? users().stream().filter(u -> !me(call).equals(u.get("userId")) && person(u, keyword))
                    .map(u -> friend(u, me(call))).collect(Collectors.toList())
                    : works.stream().filter(w -> type.equals(String.valueOf(w.get("type"))) && matches(w, keyword))
                    .map(w -> view(w, me(call))).collect(Collectors.toList());
            return Backend.ok(call, Backend.page(call, list));
        });

        b.routes.put("app/banner/works", call -> Backend.ok(call, seeded("banners", "place", "works")));
        b.routes.put("app/banner/activity", call -> Backend.ok(call, seeded("banners", "place", "activity")));
        b.routes.put("app/activity/query", call -> {
            Map<String, Object> a = find(seed.get("activities"), "id", call.str("id"));
            return a == null ? Backend.fail(call, 1, "活动不存在") : Backend.ok(call, a);
        });
        b.routes.put("app/product/category", call -> Backend.ok(call, seed.get("products").stream()
                .map(p -> p.get("category")).distinct().collect(Collectors.toList())));
        b.routes.put("app/product/subCategory", call -> Backend.ok(call, seed.get("products").stream()
                .map(p -> p.get("subCategory")).distinct().collect(Collectors.toList())));
        b.routes.put("app/product/page", call -> Backend.ok(call, Backend.page(call, seed.get("products").stream()
                .filter(p -> call.str("category").isEmpty() || call.str("category").equals(p.get("category")))
                .filter(p -> call.str("subCategory").isEmpty() || call.str("subCategory").equals(p.get("subCategory")))
                .collect(Collectors.toList()))));
        b.routes.put("app/product/recommand", call -> Backend.ok(call, seeded("products", "recommend", true)));

        b.routes.put("app/oss/sts/token", call -> {
            // The key pair and security token are random UUID text, not credentials issued by the
            // STS service, so OSS would reject any request signed with them. Each call replaces
            // the caller's entry in ossTokens.
            Map<String, Object> t = of("accessKeyId", "STS." + UUID.randomUUID().toString().replace("-", ""),
                    "accessKeySecret", UUID.randomUUID().toString().replace("-", ""),
                    "securityToken", UUID.randomUUID().toString() + UUID.randomUUID().toString(),
                    "expiration", System.currentTimeMillis() + 3600_000L);
            ossTokens.put(me(call), t);
            return Backend.ok(call, t);
        });
    }

    /** Removes a work with its likes, collects, comments and their replies. */
    static void delete(Map<String, Object> w) {
        works.remove(w);
        String suffix = ">" + w.get("id");
        likes.removeIf(k -> k.endsWith(suffix));
        collects.removeIf(k -> k.endsWith(suffix));
        comments.removeIf(c -> {
            boolean gone = w.get("id").equals(c.get("workId"));
            if (gone) {
                replies.removeIf(r -> c.get("id").equals(r.get("commentId")));
            }
            return gone;
        });
    }

    /** Follows the target user, or stops following them. */
    static Object follow(Backend.Call call, String target) {
        if (Users.byId(target) == null) {
            return Backend.fail(call, 1, "用户不存在");
        }
        if (target.equals(me(call))) {
            return Backend.fail(call, 1, "不能关注自己");
        }
        return Backend.ok(call, toggle(follows, me(call) + ">" + target) ? "关注成功" : "已取消关注", null);
    }

    /** A work in the shape of FindModel, DynamicModel, DynamicInfo and WorksRecommend at once. */
    static Map<String, Object> view(Map<String, Object> w, String viewer) {
        Map<String, Object> v = new LinkedHashMap<>(w);
        Map<String, Object> u = Users.byId((String) w.get("userId"));
        boolean like = likes.contains(viewer + ">" + w.get("id"));
        int follow = follows.contains(viewer + ">" + w.get("userId")) ? 1 : 0;
        v.put("nickname", u == null ? "" : u.get("nickname"));
        v.put("avatar", u == null ? "" : u.get("avatar"));
        v.put("enterpriseCertificated", u != null && Boolean.TRUE.equals(u.get("certificated")));
        v.put("like", like);
        v.put("isLike", like);
        v.put("userIsLike", like ? 1 : 0);
        v.put("followStatus", follow);
        v.put("userIsFollowAuthor", follow);
        v.put("isMyself", viewer.equals(w.get("userId")));
        v.put("dynamicVideo", w.get("video"));
        v.put("dynamicImages", w.get("images"));
        v.put("image", w.get("cover"));
        return v;
    }

    static Map<String, Object> comment(Map<String, Object> c, String viewer) {
        Map<String, Object> v = person(c);
        Map<String, Object> w = find(works, "id", (String) c.get("workId"));
        List<Map<String, Object>> rs = replies.stream().filter(r -> c.get("id").equals(r.get("commentId")))
                .collect(Collectors.toList());
        v.put("isAuthor", w != null && c.get("userId").equals(w.get("userId")));
        v.put("like", commentLikes.contains(viewer + ">" + c.get("id")));
        v.put("replyNum", rs.size());
        v.put("worksReplies", rs.stream().limit(3).map(Works::reply).collect(Collectors.toList()));
        return v;
    }

    static Map<String, Object> reply(Map<String, Object> r) {
        Map<String, Object> v = person(r);
        Map<String, Object> c = find(comments, "id", (String) r.get("commentId"));
        Map<String, Object> w = c == null ? null : find(works, "id", (String) c.get("workId"));
        Map<String, Object> to = Users.byId((String) r.get("replyUserId"));
        v.put("replyUserNickname", to == null ? "" : to.get("nickname"));
        v.put("isAuthor", w != null && r.get("userId").equals(w.get("userId")));
        return v;
    }

    /** A copy of a record with the nickname and avatar of its userId. */
    static Map<String, Object> person(Map<String, Object> record) {
        Map<String, Object> v = new LinkedHashMap<>(record);
        Map<String, Object> u = Users.byId((String) record.get("userId"));
        v.put("nickname", u == null ? "" : u.get("nickname"));
        v.put("avatar", u == null ? "" : u.get("avatar"));
        return v;
    }

    /** A user in the shape of FindFriends. */
    static Map<String, Object> friend(Map<String, Object> u, String viewer) {
        String id = (String) u.get("userId");
        boolean follow = follows.contains(viewer + ">" + id);
        return of("id", id, "userId", id, "avatar", u.get("avatar"), "nickname", u.get("nickname"),
                "introduction", u.get("introduction"), "fansNum", fans(id), "yourFan", follows.contains(id + ">" + viewer),
                "follow", follow, "followStatus", follow ? 1 : 0);
    }

    static int fans(String id) {
        return (int) follows.stream().filter(k -> k.endsWith(">" + id)).count();
    }

    static List<Map<String, Object>> collected(String userId) {
        return works.stream().filter(w -> collects.contains(userId + ">" + w.get("id"))).collect(Collectors.toList());
    }

    static Collection<Map<String, Object>> users() {
        Map<Object, Map<String, Object>> all = new LinkedHashMap<>();
        for (Map<String, Object> u : Users.byLogin.values()) {
            all.put(u.get("userId"), u);
        }
        return all.values();
    }

    private static boolean matches(Map<String, Object> w, String keyword) {
        return keyword.isEmpty() || String.valueOf(w.get("content")).contains(keyword)
                || String.valueOf(w.get("title")).contains(keyword);
    }

    private static boolean person(Map<String, Object> u, String keyword) {
        return keyword.isEmpty() || String.valueOf(u.get("nickname")).contains(keyword) || keyword.equals(u.get("cyrolioNo"));
    }

    private static List<Map<String, Object>> seeded(String kind, String key, Object value) {
        return seed.get(kind).stream().filter(r -> value.equals(r.get(key))).collect(Collectors.toList());
    }

    static boolean toggle(Set<String> set, String key) {
        return set.remove(key) ? false : set.add(key);
    }

    static Map<String, Object> find(List<Map<String, Object>> list, String key, String value) {
        return list.stream().filter(r -> value.equals(String.valueOf(r.get(key)))).findFirst().orElse(null);
    }

    static String me(Backend.Call call) {
        return call.user == null ? "" : (String) call.user.get("userId");
    }

    static int num(Map<String, Object> m, String key) {
        Object v = m.get(key);
        return v instanceof Number ? ((Number) v).intValue() : v == null || v.toString().isEmpty() ? 0 : (int) Double.parseDouble(v.toString());
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    static Map<String, Object> of(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) {
            m.put((String) kv[i], kv[i + 1]);
        }
        return m;
    }
}

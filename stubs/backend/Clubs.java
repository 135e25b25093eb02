// Part of the backend stand-in: clubs, their members, join requests, notices, service packs, accounts, activities and photo albums.
package backend;

import com.google.gson.reflect.TypeToken;

import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BiFunction;
import java.util.function.Predicate;
import java.util.stream.Collectors;

import static backend.Works.find;
import static backend.Works.me;
import static backend.Works.num;
import static backend.Works.of;

class Clubs {
    /** Categories no job of the app creates, from backend/seed-clubs.json on the class path. */
    static final Map<String, List<Map<String, Object>>> seed = Backend.gson.fromJson(
            new InputStreamReader(Clubs.class.getResourceAsStream("seed-clubs.json"), StandardCharsets.UTF_8),
            new TypeToken<Map<String, List<Map<String, Object>>>>() {}.getType());
    static final List<Map<String, Object>> clubs = new ArrayList<>();
    /** clubId, userId, role (0 创建者, 1 管理员, 2 成员), createTime. */
    static final List<Map<String, Object>> members = new ArrayList<>();
    /** Join requests: clubId, userId, agreeStatus (0 pending, 1 agreed, 2 refused), createTime. */
    static final List<Map<String, Object>> requests = new ArrayList<>();
    /** Notices: clubId, type (ClubMsg.type), actorId, memberId, createTime. */
    static final List<Map<String, Object>> notices = new ArrayList<>();
    /** Club activities: clubId, publisherId, organizerId, cancelled and the ActivitiesBean fields as released. */
    static final List<Map<String, Object>> activities = new ArrayList<>();
    /** Photo albums of clubs and teams: owner ("club"/"team"), ownerId, name, description, cover, userId. */
    static final List<Map<String, Object>> albums = new ArrayList<>();
    /** Uploads to an album: albumId, userId, mediaType (0 video, 1 images), urls, description, uploadTime. */
    static final List<Map<String, Object>> uploads = new ArrayList<>();
    /** Service pack (增值服务礼包) orders: orderNo, clubId, userId, price, status ("0" unpaid, "1" paid). */
    static final List<Map<String, Object>> services = new ArrayList<>();
    private static final String[] ROLES = {"创建者", "管理员", "成员"};

    static void register(Backend b) {
        b.routes.put("app/club/category/list", call -> Backend.ok(call, seed.get("projects")));
        b.routes.put("app/club/apply", call -> {
            if (call.str("logo").isEmpty()) {
                return Backend.fail(call, 1, "请上传LOGO");
            }
            if (call.str("clubCategory").isEmpty()) {
                return Backend.fail(call, 1, "请选择类型");
            }
            if (call.str("fullName").trim().isEmpty() || call.str("abbreviation").trim().isEmpty()) {
                return Backend.fail(call, 1, "请输入俱乐部名称");
            }
            if (!call.str("mobile").matches("1\\d{10}")) {
                return Backend.fail(call, 1, "手机格式有误");
            }
            if (find(clubs, "fullName", call.str("fullName")) != null) {
                return Backend.fail(call, 1, "该俱乐部名称已被使用");
            }
            // The server reviews an application; here the review passes at once.
            Map<String, Object> c = of("id", b.newId(), "fullName", call.str("fullName"), "name", call.str("fullName"),
                    "abbreviation", call.str("abbreviation"), "clubCategory", call.str("clubCategory"), "city", call.str("city"),
                    "logo", call.str("logo"), "cover", "", "mobile", call.str("mobile"), "memberNum", call.str("memberNum"),
                    "profession", call.str("profession"), "realName", call.str("realName"), "wechat", call.str("wechat"),
                    "signature", "", "introduce", "", "isApprove", true, "hasGlobalService", "true".equals(call.str("hasGlobalService")),
                    "reviewStatus", "1", "creatorId", me(call), "createTime", Works.now());
            clubs.add(0, c);
            members.add(of("id", b.newId(), "clubId", c.get("id"), "userId", me(call), "role", 0, "createTime", Works.now()));
            return Backend.ok(call, "申请成功", null);
        });
        b.routes.put("app/club/my/list", call -> clubPage(call, c -> role(id(c), me(call)) >= 0));
        b.routes.put("app/club/admin/creator/list", call -> clubPage(call, c -> admin(id(c), me(call))));
        b.routes.put("app/club/unjoin/list", call -> clubPage(call, c -> role(id(c), me(call)) < 0
                && (call.str("city").isEmpty() || call.str("city").equals(c.get("city")))
                && (call.str("key").isEmpty() || String.valueOf(c.get("fullName")).contains(call.str("key"))
                || String.valueOf(c.get("abbreviation")).contains(call.str("key")))));
        b.routes.put("app/club/details", call -> {
            Map<String, Object> c = find(clubs, "id", call.str("id"));
            return c == null ? Backend.fail(call, 1, "俱乐部不存在") : Backend.ok(call, info(c, call));
        });
        b.routes.put("app/club/join", call -> {
            Map<String, Object> c = find(clubs, "id", call.str("id"));
            if (c == null) {
                return Backend.fail(call, 1, "俱乐部不存在");
            }
            if (role(id(c), me(call)) >= 0) {
                return Backend.fail(call, 1, "您已是俱乐部成员");
            }
            if (pending(id(c), me(call)) != null) {
                return Backend.fail(call, 1, "已提交申请，请等待审核");
            }
            if (Boolean.TRUE.equals(c.get("isApprove"))) {
                requests.add(0, of("id", b.newId(), "clubId", id(c), "userId", me(call), "agreeStatus", 0, "createTime", Works.now()));
                return Backend.ok(call, "申请已提交，请等待审核", null);
            }
            members.add(of("id", b.newId(), "clubId", id(c), "userId", me(call), "role", 2, "createTime", Works.now()));
            notice(id(c), 0, me(call), me(call));
            return Backend.ok(call, "加入成功", null);
        });
        b.routes.put("app/club/exit", call -> {
            Map<String, Object> m = member(call.str("id"), me(call));
            if (m == null) {
                return Backend.fail(call, 1, "您不是俱乐部成员");
            }
            if (num(m, "role") == 0) {
                return Backend.fail(call, 1, "创建者不能退出俱乐部");
            }
            members.remove(m);
            notice(call.str("id"), 6, me(call), me(call));
            return Backend.ok(call, "已退出俱乐部", null);
        });
        b.routes.put("app/club/update", call -> {
            Map<String, Object> c = find(clubs, "id", call.str("id"));
            if (c == null || !admin(id(c), me(call))) {
                return Backend.fail(call, 1, "无权修改该俱乐部");
            }
            if (call.str("fullName").trim().isEmpty()) {
                return Backend.fail(call, 1, "请输入名称");
            }
            for (String k : new String[]{"fullName", "introduce", "signature", "cover", "logo"}) {
                if (call.body.containsKey(k)) {
                    c.put(k, call.str(k));
                }
            }
            c.put("name", c.get("fullName"));
            c.put("isApprove", call.num("isApprove", 1) == 1);
            return Backend.ok(call, "修改成功", null);
        });
        b.routes.put("app/club/open/global/service", call -> {
            Map<String, Object> c = find(clubs, "id", call.str("id"));
            if (c == null || role(id(c), me(call)) != 0) {
                return Backend.fail(call, 1, "只有创建者可以开通");
            }
            if (Boolean.TRUE.equals(c.get("hasGlobalService"))) {
                return Backend.fail(call, 1, "已开通全局服务");
            }
            c.put("hasGlobalService", true);
            return Backend.ok(call, "开通成功", null);
        });
        b.routes.put("app/club/add/service/buy", call -> {
            Map<String, Object> c = find(clubs, "id", call.str("id"));
            if (c == null || !admin(id(c), me(call))) {
                return Backend.fail(call, 1, "无权购买");
            }
            if (serviced(id(c))) {
                return Backend.fail(call, 1, "已购买服务");
            }
            Map<String, Object> o = of("orderNo", "S" + b.newId(), "clubId", id(c), "userId", me(call), "price", "298.00",
                    "payType", call.str("payType"), "status", "0", "createTime", Works.now());
            services.add(0, o);
            return Backend.ok(call, "订单已创建，请支付", of("orderNo", o.get("orderNo"), "price", o.get("price")));
        });

        // Members, requests and notices
        b.routes.put("app/club/user/list", call -> Backend.ok(call, Backend.page(call, members.stream()
                .filter(m -> call.str("id").equals(m.get("clubId")) && call.num("agreeStatus", 1) == 1)
                .filter(m -> call.str("role").isEmpty() || call.num("role", 0) == num(m, "role"))
                .sorted(Comparator.comparing(m -> num(m, "role")))
                .map(m -> person(m, ROLES)).collect(Collectors.toList()))));
        b.routes.put("app/club/user/admin/creator/list", call -> Backend.ok(call, members.stream()
                .filter(m -> call.str("id").equals(m.get("clubId")) && num(m, "role") < 2)
                .sorted(Comparator.comparing(m -> num(m, "role")))
                .map(m -> person(m, ROLES)).collect(Collectors.toList())));
        b.routes.put("app/club/user/admin/add", call -> manage(call, 2, 1, 3, "设置成功"));
        b.routes.put("app/club/user/admin/delete", call -> manage(call, 1, 2, 4, "已取消管理员"));
        b.routes.put("app/club/user/delete", call -> manage(call, -1, -1, 5, "移除成功"));
        b.routes.put("app/club/user/join/record/list", call -> !admin(call.str("id"), me(call)) ? Backend.fail(call, 1, "无权查看")
                : Backend.ok(call, Backend.page(call, requests.stream().filter(r -> call.str("id").equals(r.get("clubId")))
                .map(r -> person(r, ROLES)).collect(Collectors.toList()))));
        b.routes.put("app/club/user/review", call -> {
            Map<String, Object> r = find(requests, "id", call.str("id"));
            if (r == null || !admin(String.valueOf(r.get("clubId")), me(call))) {
                return Backend.fail(call, 1, "申请不存在");
            }
            if (num(r, "agreeStatus") != 0) {
                return Backend.fail(call, 1, "该申请已处理");
            }
            int agree = call.num("agreeStatus", 0);
            if (agree != 1 && agree != 2) {
                return Backend.fail(call, 1, "审核状态有误");
            }
            r.put("agreeStatus", agree);
            String clubId = String.valueOf(r.get("clubId"));
            if (agree == 1 && role(clubId, String.valueOf(r.get("userId"))) < 0) {
                members.add(of("id", b.newId(), "clubId", clubId, "userId", r.get("userId"), "role", 2, "createTime", Works.now()));
            }
            notice(clubId, agree, me(call), String.valueOf(r.get("userId")));
            return Backend.ok(call, agree == 1 ? "已同意" : "已拒绝", null);
        });
        b.routes.put("app/club/message/list", call -> !admin(call.str("id"), me(call)) ? Backend.fail(call, 1, "无权查看")
                : Backend.ok(call, Backend.page(call, notices.stream().filter(n -> call.str("id").equals(n.get("clubId"))).map(n -> {
            Map<String, Object> actor = Users.byId(String.valueOf(n.get("actorId")));
            Map<String, Object> user = Users.byId(String.valueOf(n.get("memberId")));
            return of("type", n.get("type"), "nickname", actor == null ? "" : actor.get("nickname"),
                    "clubUserNickname", user == null ? "" : user.get("nickname"), "createTime", n.get("createTime"));
        }).collect(Collectors.toList()))));

        // Organisation accounts (accountType 1 club, 2 team)
        b.routes.put("app/organization/account/details", call -> !treasurer(call)
                ? Backend.fail(call, 1, "无权查看") : Backend.ok(call, Mine.account(call.str("organizationId"))));
        b.routes.put("app/organization/account/record/list", call -> !treasurer(call) ? Backend.fail(call, 1, "无权查看")
                : Mine.recordPage(call, call.str("organizationId")));
        b.routes.put("app/organization/withdraw/apply", call -> !treasurer(call) ? Backend.fail(call, 1, "无权提现")
                : Mine.withdraw(b, call, call.str("organizationId")));

        // Activities
        b.routes.put("app/userActivity/saveOrUpdate", call -> {
            Map<String, Object> a = call.str("id").isEmpty() ? null : find(activities, "id", call.str("id"));
            if (!call.str("id").isEmpty() && (a == null || !Practice.runs(a, me(call)))) {
                return Backend.fail(call, 1, "活动不存在");
            }
            if (a != null && !Practice.places(2, "activityId", a).isEmpty()) {
                return Backend.fail(call, 1, "已有人报名，不能修改");
            }
            String clubId = a == null ? call.str("clubId") : String.valueOf(a.get("clubId"));
            if (find(clubs, "id", clubId) == null || !admin(clubId, me(call))) {
                return Backend.fail(call, 1, "无权发布该俱乐部的活动");
            }
            String error = call.str("cover").isEmpty() ? "请上传封面" : call.str("title").trim().isEmpty() ? "请输入活动标题"
                    : call.str("organizerId").isEmpty() ? "请选择组织人" : Practice.check(call);
            if (error != null) {
                return Backend.fail(call, 1, error);
            }
            if (a == null) {
                a = of("id", b.newId(), "clubId", clubId, "publisherId", me(call), "createTime", Works.now());
                activities.add(0, a);
            }
            for (String k : new String[]{"title", "cover", "detail"}) {
                a.put(k, call.str(k));
            }
            Practice.fill(a, call);
            return Backend.ok(call, call.str("id").isEmpty() ? "发布成功" : "修改成功", null);
        });
        b.routes.put("app/userActivity/page", call -> Backend.ok(call, Backend.page(call, activities.stream()
                .filter(a -> call.str("clubId").isEmpty() || call.str("clubId").equals(a.get("clubId")))
                .filter(a -> call.str("status").isEmpty() || Practice.ended(a) == "1".equals(call.str("status")))
                .map(a -> activity(a, call)).collect(Collectors.toList()))));
        b.routes.put("app/userActivity/info", call -> {
            Map<String, Object> a = find(activities, "id", call.str("id"));
            return a == null ? Backend.fail(call, 1, "活动不存在") : Backend.ok(call, activity(a, call));
        });
        b.routes.put("app/userActivity/signupUsers", call -> {
            Map<String, Object> a = find(activities, "id", call.str("id"));
            return a == null ? Backend.fail(call, 1, "活动不存在")
                    : Backend.ok(call, Practice.signups(Practice.places(2, "activityId", a), me(call)));
        });
        b.routes.put("app/userActivity/delete", call -> {
            Map<String, Object> a = find(activities, "id", call.str("id"));
            if (a == null || !Practice.runs(a, me(call))) {
                return Backend.fail(call, 1, "活动不存在");
            }
            if (!Practice.places(2, "activityId", a).isEmpty()) {
                return Backend.fail(call, 1, "已有人报名，不能删除");
            }
            Practice.close(2, "activityId", a);
            activities.remove(a);
            return Backend.ok(call, "删除成功", null);
        });
        b.routes.put("app/userActivity/cancel", call -> Practice.cancel(call, find(activities, "id", call.str("id")), 2, "activityId"));
        b.routes.put("app/userActivityOrder/create", call -> {
            Map<String, Object> a = find(activities, "id", call.str("id"));
            return a == null ? Backend.fail(call, 1, "活动不存在")
                    : Practice.signUp(b, call, a, activity(a, call), 2, "activityId", String.valueOf(a.get("title")));
        });
        b.routes.put("app/userActivityOrder/signUpBarcode", call -> Practice.signCode(b, call, 2, "activityId", activities));

        albums(b, "app/club/photo/", "club", (clubId, userId) -> role(clubId, userId) >= 0, Clubs::admin);
    }

    /** The album routes under prefix, shared by clubs and teams. */
    static void albums(Backend b, String prefix, String owner, BiFunction<String, String, Boolean> member,
                       BiFunction<String, String, Boolean> admin) {
        b.routes.put(prefix + "save", call -> {
            if (!member.apply(call.str("id"), me(call))) {
                return Backend.fail(call, 1, "无权创建相册");
            }
            if (call.str("name").isEmpty()) {
                return Backend.fail(call, 1, "请输入相册名称");
            }
            albums.add(0, of("id", b.newId(), "owner", owner, "ownerId", call.str("id"), "name", call.str("name"),
                    "description", call.str("description"), "cover", call.str("cover"), "userId", me(call),
                    "createTime", Works.now()));
            return Backend.ok(call, "创建成功", null);
        });
        b.routes.put(prefix + "list", call -> Backend.ok(call, Backend.page(call, albums.stream()
                .filter(a -> owner.equals(a.get("owner")) && call.str("id").equals(a.get("ownerId")))
                .map(Clubs::album).collect(Collectors.toList()))));
        b.routes.put(prefix + "details", call -> {
            Map<String, Object> a = album(owner, call.str("id"));
            return a == null ? Backend.fail(call, 1, "相册不存在") : Backend.ok(call, album(a));
        });
        b.routes.put(prefix + "update", call -> {
            Map<String, Object> a = album(owner, call.str("id"));
            if (a == null || !me(call).equals(a.get("userId")) && !admin.apply(String.valueOf(a.get("ownerId")), me(call))) {
                return Backend.fail(call, 1, "相册不存在");
            }
            if (call.str("name").isEmpty()) {
                return Backend.fail(call, 1, "请输入相册名称");
            }
            for (String k : new String[]{"name", "description", "cover"}) {
                if (call.body.containsKey(k)) {
                    a.put(k, call.str(k));
                }
            }
            return Backend.ok(call, "修改成功", null);
        });
        b.routes.put(prefix + "delete", call -> {
            Map<String, Object> a = album(owner, call.str("id"));
            if (a == null || !me(call).equals(a.get("userId")) && !admin.apply(String.valueOf(a.get("ownerId")), me(call))) {
                return Backend.fail(call, 1, "相册不存在");
            }
            albums.remove(a);
            uploads.removeIf(u -> a.get("id").equals(u.get("albumId")));
            return Backend.ok(call, "删除成功", null);
        });
        b.routes.put(prefix + "upload", call -> {
            Map<String, Object> a = album(owner, call.str("id"));
            if (a == null || !member.apply(String.valueOf(a.get("ownerId")), me(call))) {
                return Backend.fail(call, 1, "相册不存在");
            }
            if (!(call.body.get("urls") instanceof List) || ((List<?>) call.body.get("urls")).isEmpty()) {
                return Backend.fail(call, 1, "请选择视频或图片!");
            }
            List<?> urls = (List<?>) call.body.get("urls");
            uploads.add(0, of("id", b.newId(), "albumId", a.get("id"), "userId", me(call), "mediaType", call.num("mediaType", 1),
                    "urls", urls, "description", call.str("description"), "uploadTime", Works.now()));
            if (String.valueOf(a.get("cover")).isEmpty() && call.num("mediaType", 1) == 1) {
                a.put("cover", urls.get(0));
            }
            return Backend.ok(call, "上传成功", null);
        });
        b.routes.put(prefix + "upload/list", call -> Backend.ok(call, Backend.page(call, uploads.stream()
                .filter(u -> call.str("id").equals(u.get("albumId"))).map(u -> {
                    Map<String, Object> who = Users.byId(String.valueOf(u.get("userId")));
                    return of("id", u.get("id"), "uploadTime", u.get("uploadTime"), "medias", Arrays.asList(of(
                            "nickname", who == null ? "" : who.get("nickname"), "avatar", who == null ? "" : who.get("avatar"),
                            "mediaType", u.get("mediaType"), "urls", u.get("urls"))));
                }).collect(Collectors.toList()))));
    }

    private static Map<String, Object> album(String owner, String id) {
        Map<String, Object> a = find(albums, "id", id);
        return a != null && owner.equals(a.get("owner")) ? a : null;
    }

    /** An album in the shape of ClubPhoto. */
    static Map<String, Object> album(Map<String, Object> a) {
        return of("id", a.get("id"), "name", a.get("name"), "cover", a.get("cover"), "description", a.get("description"),
                "mediaNum", uploads.stream().filter(u -> a.get("id").equals(u.get("albumId")))
                        .mapToInt(u -> ((List<?>) u.get("urls")).size()).sum());
    }

    private static Object clubPage(Backend.Call call, Predicate<Map<String, Object>> test) {
        return Backend.ok(call, Backend.page(call, clubs.stream().filter(test).map(c -> {
            Map<String, Object> v = of("id", c.get("id"), "fullName", c.get("fullName"), "name", c.get("name"),
                    "logo", c.get("logo"), "city", c.get("city"), "clubCategory", c.get("clubCategory"));
            v.put("platformMemberNum", count(id(c)));
            return v;
        }).collect(Collectors.toList())));
    }

    /** A club in the shape of ClubInfo as the caller sees it. */
    private static Map<String, Object> info(Map<String, Object> c, Backend.Call call) {
        Map<String, Object> v = new LinkedHashMap<>(c);
        String id = id(c);
        int role = role(id, me(call));
        boolean admin = role == 0 || role == 1;
        v.put("role", role);
        v.put("isAdminOrCreator", admin);
        v.put("memberNum", count(id));
        v.put("platformMemberNum", count(id));
        v.put("venueNum", Venues.venues.stream().filter(x -> id.equals(x.get("clubId"))).count());
        v.put("hasApply", role < 0 && pending(id, me(call)) == null);
        v.put("hasExitClub", role > 0);
        for (String k : new String[]{"hasNotice", "hasUserAdmittance", "hasUserAdmittanceRecord", "hasAccount", "hasSet",
                "hasActivity", "hasOpenAddService", "hasPhoto", "hasEntryVenue"}) {
            v.put(k, admin);
        }
        v.put("hasOpenGlobalService", role == 0);
        v.put("hasAddService", serviced(id));
        v.put("activities", activities.stream().filter(a -> id.equals(a.get("clubId")) && !Practice.ended(a))
                .limit(10).map(a -> activity(a, call)).collect(Collectors.toList()));
        v.put("users", members.stream().filter(m -> id.equals(m.get("clubId"))).sorted(Comparator.comparing(m -> num(m, "role")))
                .limit(10).map(m -> person(m, ROLES)).collect(Collectors.toList()));
        v.put("photos", albums.stream().filter(a -> "club".equals(a.get("owner")) && id.equals(a.get("ownerId")))
                .limit(6).map(Clubs::album).collect(Collectors.toList()));
        v.put("teamTrainings", trainings(1, id));
        v.remove("creatorId");
        return v;
    }

    /** A club's or team's group trainings that have not ended, in the shape of TeamTrainingsBean. */
    static List<Map<String, Object>> trainings(int type, String ownerId) {
        return Practice.groups.stream().filter(t -> num(t, "type") == type && ownerId.equals(t.get("ownerId")) && !Practice.ended(t))
                .limit(5).map(t -> of("id", t.get("id"), "startTime", t.get("startTime"), "venueName", t.get("venueName")))
                .collect(Collectors.toList());
    }

    /** An activity in the shape of ActivitiesBean as the caller sees it. */
    private static Map<String, Object> activity(Map<String, Object> a, Backend.Call call) {
        Map<String, Object> v = Practice.view(a, call, Practice.places(2, "activityId", a));
        Map<String, Object> c = find(clubs, "id", String.valueOf(a.get("clubId")));
        v.put("icon", c == null ? "" : c.get("logo"));
        v.put("fullName", c == null ? "" : c.get("fullName"));
        return v;
    }

    /**
     * A membership or join request in the shape of ClubMember. liveness counts the member's venue
     * entries at the club in the last 30 days; status is "0" up, "1" down or "2" level against the 30 before.
     */
    static Map<String, Object> person(Map<String, Object> m, String[] roles) {
        Map<String, Object> v = Works.person(m);
        long now = System.currentTimeMillis();
        long day = 24 * 3600_000L;
        int recent = 0;
        int before = 0;
        for (Map<String, Object> x : Mine.visits) {
            long at = Mine.millis(String.valueOf(x.get("time")));
            if (m.get("userId").equals(x.get("userId")) && String.valueOf(m.get("clubId")).equals(x.get("clubId"))) {
                recent += at > now - 30 * day ? 1 : 0;
                before += at <= now - 30 * day && at > now - 60 * day ? 1 : 0;
            }
        }
        int role = m.containsKey("role") ? num(m, "role") : 2;
        v.put("role", role);
        v.put("roleDesc", roles[role]);
        v.put("liveness", recent);
        v.put("status", recent > before ? "0" : recent < before ? "1" : "2");
        v.put("agreeStatus", m.containsKey("agreeStatus") ? num(m, "agreeStatus") : 1);
        return v;
    }

    /** Changes the role of the members named by ids (from role `from`, to role `to`; -1 to remove them). */
    private static Object manage(Backend.Call call, int from, int to, int type, String done) {
        String clubId = call.str("id");
        if (!admin(clubId, me(call))) {
            return Backend.fail(call, 1, "无权操作");
        }
        List<?> ids = call.body.get("ids") instanceof List ? (List<?>) call.body.get("ids") : new ArrayList<>();
        List<Map<String, Object>> chosen = members.stream().filter(m -> clubId.equals(m.get("clubId"))
                && ids.contains(m.get("id")) && (from < 0 ? num(m, "role") > role(clubId, me(call)) : num(m, "role") == from))
                .collect(Collectors.toList());
        if (chosen.isEmpty() || chosen.size() < ids.size()) {
            return Backend.fail(call, 1, "请选择成员");
        }
        for (Map<String, Object> m : chosen) {
            if (to < 0) {
                members.remove(m);
            } else {
                m.put("role", to);
            }
            notice(clubId, type, me(call), String.valueOf(m.get("userId")));
        }
        return Backend.ok(call, done, null);
    }

    private static void notice(String clubId, int type, String actorId, String memberId) {
        notices.add(0, of("clubId", clubId, "type", type, "actorId", actorId, "memberId", memberId, "createTime", Works.now()));
    }

    /** Whether the caller may see or move the money of the organisation in the request. */
    private static boolean treasurer(Backend.Call call) {
        String id = call.str("organizationId");
        return call.num("accountType", 1) == 2 ? Teams.role(id, me(call)) == 0 : admin(id, me(call));
    }

    private static Map<String, Object> member(String clubId, String userId) {
        return members.stream().filter(m -> clubId.equals(m.get("clubId")) && userId.equals(m.get("userId"))).findFirst().orElse(null);
    }

    private static Map<String, Object> pending(String clubId, String userId) {
        return requests.stream().filter(r -> clubId.equals(r.get("clubId")) && userId.equals(r.get("userId"))
                && num(r, "agreeStatus") == 0).findFirst().orElse(null);
    }

    /** The user's role in the club: 0 creator, 1 manager, 2 member, -1 none. */
    static int role(String clubId, String userId) {
        Map<String, Object> m = member(clubId, userId);
        return m == null ? -1 : num(m, "role");
    }

    static boolean admin(String clubId, String userId) {
        int role = role(clubId, userId);
        return role == 0 || role == 1;
    }

    private static boolean serviced(String clubId) {
        return services.stream().anyMatch(s -> clubId.equals(s.get("clubId")) && "1".equals(s.get("status")));
    }

    private static int count(String clubId) {
        return (int) members.stream().filter(m -> clubId.equals(m.get("clubId"))).count();
    }

    private static String id(Map<String, Object> c) {
        return String.valueOf(c.get("id"));
    }
}

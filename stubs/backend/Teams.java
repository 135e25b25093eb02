// Part of the backend stand-in: teams (团队), their members and photo albums.
package backend;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;
import java.util.stream.Collectors;

import static backend.Works.find;
import static backend.Works.me;
import static backend.Works.num;
import static backend.Works.of;

/**
 * Keeps teams and their membership records in in-memory lists and registers the team routes on the
 * backend's route table. Creating a team puts it at the front of the list and adds the creator as
 * a role-0 member, while joining adds a role-2 record. role() looks up a user's record to give
 * their role or -1, and that role gates update, dismiss, member removal and the album routes
 * handed to Clubs.albums. Dismissing cancels and closes the team's unended type-2 groups in
 * Practice, then drops the team, its member records and its albums. List routes page through
 * Backend.page, with teams where the caller's role is 0 sorted first.
 */
class Teams {
    static final List<Map<String, Object>> teams = new ArrayList<>();
    /** teamId, userId, role (0 队长, 2 队员), createTime. */
    static final List<Map<String, Object>> members = new ArrayList<>();
    private static final String[] ROLES = {"队长", "管理员", "队员"};

    static void register(Backend b) {
        b.routes.put("app/team/apply", call -> {
            if (call.str("teamCategory").isEmpty()) {
                return Backend.fail(call, 1, "请选择类型");
            }
            if (call.str("name").trim().isEmpty()) {
                return Backend.fail(call, 1, "请输入团队名称");
            }
            if (!call.str("mobile").matches("1\\d{10}")) {
                return Backend.fail(call, 1, "手机号格式有误");
            }
            if (find(teams, "name", call.str("name")) != null) {
                return Backend.fail(call, 1, "该团队名称已被使用");
            }
            Map<String, Object> creator = call.user;
            Map<String, Object> t = of("id", b.newId(), "name", call.str("name"), "fullName", call.str("name"),
                    "teamCategory", call.str("teamCategory"), "city", call.str("city"), "introduce", call.str("introduce"),
                    "logo", creator.get("avatar"), "mobile", call.str("mobile"), "realName", call.str("realName"),
                    "wechat", call.str("wechat"), "creatorId", me(call), "createTime", Works.now());
            teams.add(0, t);
            members.add(of("id", b.newId(), "teamId", t.get("id"), "userId", me(call), "role", 0, "createTime", Works.now()));
            return Backend.ok(call, "创建成功", null);
        });
        b.routes.put("app/team/update", call -> {
            Map<String, Object> t = find(teams, "id", call.str("id"));
            if (t == null || role(call.str("id"), me(call)) != 0) {
                return Backend.fail(call, 1, "无权修改该团队");
            }
            for (String k : new String[]{"city", "name", "introduce"}) {
                if (!call.str(k).isEmpty()) {
                    t.put(k, call.str(k));
                }
            }
            t.put("fullName", t.get("name"));
            return Backend.ok(call, "修改成功", null);
        });
        b.routes.put("app/team/my/list", call -> teamPage(call, t -> role(id(t), me(call)) >= 0));
        b.routes.put("app/team/unjoin/list", call -> teamPage(call, t -> role(id(t), me(call)) < 0
                && (call.str("city").isEmpty() || call.str("city").equals(t.get("city")))
                && (call.str("key").isEmpty() || String.valueOf(t.get("name")).contains(call.str("key")))));
        b.routes.put("app/team/details", call -> {
            Map<String, Object> t = find(teams, "id", call.str("id"));
            if (t == null) {
                return Backend.fail(call, 1, "团队不存在");
            }
            String id = id(t);
            Map<String, Object> v = new LinkedHashMap<>(t);
            v.put("role", role(id, me(call)));
            v.put("memberNum", count(id));
            v.put("platformMemberNum", count(id));
            v.put("users", members.stream().filter(m -> id.equals(m.get("teamId"))).limit(10)
                    .map(m -> Clubs.person(m, ROLES)).collect(Collectors.toList()));
            v.put("teamTrainings", Clubs.trainings(2, id));
            v.put("photos", Clubs.albums.stream().filter(a -> "team".equals(a.get("owner")) && id.equals(a.get("ownerId")))
                    .limit(6).map(Clubs::album).collect(Collectors.toList()));
            v.remove("creatorId");
            return Backend.ok(call, v);
        });
        b.routes.put("app/team/join", call -> {
            if (find(teams, "id", call.str("id")) == null) {
                return Backend.fail(call, 1, "团队不存在");
            }
            if (role(call.str("id"), me(call)) >= 0) {
                return Backend.fail(call, 1, "您已是团队成员");
            }
            members.add(of("id", b.newId(), "teamId", call.str("id"), "userId", me(call), "role", 2, "createTime", Works.now()));
            return Backend.ok(call, "加入成功", null);
        });
        b.routes.put("app/team/exit", call -> {
            Map<String, Object> m = member(call.str("id"), me(call));
            if (m == null) {
                return Backend.fail(call, 1, "您不是团队成员");
            }
            if (num(m, "role") == 0) {
                return Backend.fail(call, 1, "队长不能退出团队");
            }
            members.remove(m);
            return Backend.ok(call, "已退出团队", null);
        });
        b.routes.put("app/team/dismiss", call -> {
            Map<String, Object> t = find(teams, "id", call.str("id"));
            if (t == null || role(id(t), me(call)) != 0) {
                return Backend.fail(call, 1, "只有队长可以解散团队");
            }
            for (Map<String, Object> g : Practice.groups) {
                if (num(g, "type") == 2 && id(t).equals(g.get("ownerId")) && !Practice.ended(g)) {
                    g.put("cancelled", true);
                    Practice.close(1, "teamTrainingId", g);
                }
            }
            teams.remove(t);
            members.removeIf(m -> id(t).equals(m.get("teamId")));
            Clubs.albums.removeIf(a -> "team".equals(a.get("owner")) && id(t).equals(a.get("ownerId")));
            return Backend.ok(call, "团队已解散", null);
        });
        b.routes.put("app/team/user/list", call -> Backend.ok(call, Backend.page(call, members.stream()
                .filter(m -> call.str("id").equals(m.get("teamId")))
                .sorted(Comparator.comparing(m -> num(m, "role")))
                .map(m -> Clubs.person(m, ROLES)).collect(Collectors.toList()))));
        b.routes.put("app/team/user/delete", call -> {
            if (role(call.str("id"), me(call)) != 0) {
                return Backend.fail(call, 1, "无权操作");
            }
            List<?> ids = call.body.get("ids") instanceof List ? (List<?>) call.body.get("ids") : new ArrayList<>();
            if (ids.isEmpty() || !members.removeIf(m -> call.str("id").equals(m.get("teamId")) && ids.contains(m.get("id"))
                    && num(m, "role") != 0)) {
                return Backend.fail(call, 1, "请选择成员");
            }
            return Backend.ok(call, "移除成功", null);
        });
        Clubs.albums(b, "app/team/photo/", "team", (teamId, userId) -> role(teamId, userId) >= 0,
                (teamId, userId) -> role(teamId, userId) == 0);
    }

    private static Object teamPage(Backend.Call call, Predicate<Map<String, Object>> test) {
        return Backend.ok(call, Backend.page(call, teams.stream().filter(test)
                .sorted(Comparator.comparing(t -> role(id(t), me(call)) != 0))
                .map(t -> of("id", t.get("id"), "name", t.get("name"), "logo", t.get("logo"),
                        "platformMemberNum", count(id(t)), "mySelf", role(id(t), me(call)) == 0))
                .collect(Collectors.toList())));
    }

    private static Map<String, Object> member(String teamId, String userId) {
        return members.stream().filter(m -> teamId.equals(m.get("teamId")) && userId.equals(m.get("userId"))).findFirst().orElse(null);
    }

    /** The user's role in the team: 0 captain, 2 member, -1 none. */
    static int role(String teamId, String userId) {
        Map<String, Object> m = member(teamId, userId);
        return m == null ? -1 : num(m, "role");
    }

    private static int count(String teamId) {
        return (int) members.stream().filter(m -> teamId.equals(m.get("teamId"))).count();
    }

    private static String id(Map<String, Object> t) {
        return String.valueOf(t.get("id"));
    }
}

// Part of the backend stand-in: trainers near me (约练), booking quotes and group trainings (约团) with sign-ups and sign-in codes.
package backend;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.function.Function;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import static backend.Mine.millis;
import static backend.Works.find;
import static backend.Works.me;
import static backend.Works.num;
import static backend.Works.of;

class Practice {
    /**
     * Group trainings: publisherId, organizerId, type (1 club, 2 team) with ownerId ("" for a personal one),
     * cancelled, createTime and the TeamList fields as released.
     */
    static final List<Map<String, Object>> groups = new ArrayList<>();
    /** Order number to the path of its current sign-in code. */
    private static final Map<String, String> codes = new HashMap<>();

    static void register(Backend b) {
        // 约练
        b.routes.put("app/training/list", call -> {
            String column = call.str("orderColumn");
            Function<Map<String, Object>, Object> key = "price".equals(column) ? t -> dbl(t.get("price"))
                    : "service_num".equals(column) ? t -> dbl(t.get("serviceNum"))
                    : "distance".equals(column) ? t -> t.get("distance").toString().isEmpty() ? Double.MAX_VALUE : dbl(t.get("distance"))
                    : t -> String.valueOf(t.get("createTime"));
            @SuppressWarnings("unchecked")
            Comparator<Map<String, Object>> by = Comparator.comparing(t -> (Comparable<Object>) key.apply(t));
            return Backend.ok(call, Backend.page(call, trainers(call)
                    .filter(t -> call.str("city").isEmpty() || call.str("city").equals(t.get("city")))
                    .filter(t -> call.str("sex").isEmpty() || call.str("sex").equals(String.valueOf(sex(t))))
                    .sorted(column.isEmpty() || "desc".equals(call.str("orderType")) ? by.reversed() : by)
                    .collect(Collectors.toList())));
        });
        b.routes.put("app/training/recommend", call -> Backend.ok(call, Backend.page(call, trainers(call)
                .filter(t -> call.str("trainingCategory").equals(t.get("trainingCategory")))
                .sorted(Comparator.comparing((Map<String, Object> t) -> dbl(t.get("serviceNum"))).reversed())
                .collect(Collectors.toList()))));
        b.routes.put("app/user/training/list", call -> Backend.ok(call, Backend.page(call, trainers(call)
                .filter(t -> Mine.owner(call).equals(t.get("userId"))).collect(Collectors.toList()))));
        b.routes.put("app/training/details", call -> {
            Map<String, Object> t = find(Mine.trainings, "id", call.str("id"));
            return t == null ? Backend.fail(call, 1, "陪练不存在") : Backend.ok(call, Mine.training(t, me(call)));
        });
        b.routes.put("app/training/comment/list", call -> Backend.ok(call, Backend.page(call, Mine.orders.stream()
                .filter(o -> call.str("id").equals(o.get("trainingId")) && o.get("comment") != null)
                .map(o -> Works.person(cast(o.get("comment"))))
                .sorted(Comparator.comparing((Map<String, Object> c) -> String.valueOf(c.get("createTime"))).reversed())
                .collect(Collectors.toList()))));
        b.routes.put("app/user/training/advance/order", call -> {
            Map<String, Object> t = find(Mine.trainings, "id", call.str("trainingId"));
            if (t == null || !me(call).equals(t.get("userId"))) {
                return Backend.fail(call, 1, "陪练不存在");
            }
            int hours = call.num("number", 0);
            if (call.str("trainingDate").isEmpty()) {
                return Backend.fail(call, 1, "请选择时间");
            }
            if (hours <= 0) {
                return Backend.fail(call, 1, "开始时间不能大于结束时间");
            }
            if (!call.str("unitPrice").matches("\\d+(\\.\\d{1,2})?")) {
                return Backend.fail(call, 1, "请设置价格");
            }
            if (call.str("address").isEmpty()) {
                return Backend.fail(call, 1, "请选择地点");
            }
            Map<String, Object> o = of("orderNo", "P" + b.newId(), "userId", "", "trainerId", me(call), "type", 0,
                    "status", "0", "price", Mine.money(Double.parseDouble(call.str("unitPrice")) * hours),
                    "unitPrice", call.str("unitPrice"), "number", String.valueOf(hours), "trainingId", t.get("id"),
                    "trainingCategory", t.get("trainingCategory"), "trainingDate", call.str("trainingDate"),
                    "startTime", call.str("startTime"), "endTime", call.str("endTime"), "address", call.str("address"),
                    "province", call.str("province"), "city", call.str("city"), "area", call.str("area"),
                    "lat", dbl(call.body.get("lat")), "lon", dbl(call.body.get("lon")), "remark", call.str("remark"),
                    "payType", "0", "createTime", Works.now());
            Mine.orders.add(0, o);
            return Backend.ok(call, "报价已生成", Mine.order(o, me(call)));
        });
        // The booking quote's payment: the order gets its buyer, and the pay string goes to Alipay or WeChat.
        b.routes.put("app/user/training/order/pay", call -> {
            Map<String, Object> o = find(Mine.orders, "orderNo", call.str("orderNo").isEmpty() ? call.str("id") : call.str("orderNo"));
            if (o == null || num(o, "type") != 0 || !"".equals(o.get("userId")) && !me(call).equals(o.get("userId"))) {
                return Backend.fail(call, 1, "订单不存在");
            }
            Mine.settle(o);
            if (me(call).equals(o.get("trainerId"))) {
                return Backend.fail(call, 1, "不能预约自己的陪练");
            }
            if (!"0".equals(Mine.status(o))) {
                return Backend.fail(call, 1, "当前订单不能支付");
            }
            o.put("userId", me(call));
            o.put("payType", call.str("payType").isEmpty() ? "0" : call.str("payType"));
            return Mine.payInfo(call, o);
        });

        // 约团
        b.routes.put("app/teamTraining/saveOrUpdate", call -> {
            Map<String, Object> t = call.str("id").isEmpty() ? null : find(groups, "id", call.str("id"));
            if (!call.str("id").isEmpty() && (t == null || !runs(t, me(call)))) {
                return Backend.fail(call, 1, "约团不存在");
            }
            if (t != null && !places(1, "teamTrainingId", t).isEmpty()) {
                return Backend.fail(call, 1, "已有人报名，不能修改");
            }
            int type = call.num("type", 1);
            String ownerId = call.str("ownerId");
            if (!ownerId.isEmpty() && (type == 2 ? Teams.role(ownerId, me(call)) != 0 : !Clubs.admin(ownerId, me(call)))) {
                return Backend.fail(call, 1, "无权为该组织发布约团");
            }
            String error = check(call);
            if (call.str("trainingCategory").isEmpty()) {
                error = "请选择活动项目";
            }
            if (error != null) {
                return Backend.fail(call, 1, error);
            }
            if (t == null) {
                t = of("id", b.newId(), "publisherId", me(call), "createTime", Works.now());
                groups.add(0, t);
            }
            t.put("type", type);
            t.put("ownerId", ownerId);
            t.put("trainingCategory", call.str("trainingCategory"));
            t.put("title", call.str("trainingCategory") + "约团");
            for (String k : new String[]{"introduction", "explanation"}) {
                t.put(k, call.str(k));
            }
            t.put("isPrivate", call.num("isPrivate", 0));
            fill(t, call);
            return Backend.ok(call, call.str("id").isEmpty() ? "发布成功" : "修改成功", null);
        });
        b.routes.put("app/teamTraining/page", call -> groupPage(call, groups.stream()
                .filter(t -> call.str("ownerId").isEmpty() ? call.str("city").isEmpty() || call.str("city").equals(t.get("city"))
                        : call.str("ownerId").equals(t.get("ownerId")) && call.num("ownerType", 1) == num(t, "type"))
                .filter(t -> call.num("filter", 0) != 1 || runs(t, me(call)))
                .filter(t -> call.num("filter", 0) != 2 || mine(places(1, "teamTrainingId", t), me(call)) != null)
                .filter(t -> call.str("status").isEmpty() || ended(t) == "1".equals(call.str("status")))));
        b.routes.put("app/teamTraining/pageForOwnList", call -> groupPage(call, groups.stream()
                .filter(t -> runs(t, me(call)))
                .filter(t -> call.str("status").isEmpty() || ended(t) == "5".equals(call.str("status")))));
        b.routes.put("app/teamTraining/pageForUserCenter", call -> groupPage(call, groups.stream()
                .filter(t -> Mine.owner(call).equals(t.get("publisherId")))));
        b.routes.put("app/teamTraining/info", call -> {
            Map<String, Object> t = find(groups, "id", call.str("id"));
            return t == null || !visible(t, me(call)) ? Backend.fail(call, 1, "约团不存在") : Backend.ok(call, group(t, call));
        });
        b.routes.put("app/teamTraining/signupUsers", call -> {
            Map<String, Object> t = find(groups, "id", call.str("id"));
            return t == null ? Backend.fail(call, 1, "约团不存在") : Backend.ok(call, signups(places(1, "teamTrainingId", t), me(call)));
        });
        b.routes.put("app/teamTraining/delete", call -> {
            Map<String, Object> t = find(groups, "id", call.str("id"));
            if (t == null || !me(call).equals(t.get("publisherId"))) {
                return Backend.fail(call, 1, "约团不存在");
            }
            if (!places(1, "teamTrainingId", t).isEmpty()) {
                return Backend.fail(call, 1, "已有人报名，不能删除");
            }
            close(1, "teamTrainingId", t);
            groups.remove(t);
            return Backend.ok(call, "删除成功", null);
        });
        b.routes.put("app/teamTraining/cancel", call -> cancel(call, find(groups, "id", call.str("id")), 1, "teamTrainingId"));
        b.routes.put("app/user/teamTraining/order/create", call -> {
            Map<String, Object> t = find(groups, "id", call.str("id"));
            return t == null || !visible(t, me(call)) ? Backend.fail(call, 1, "约团不存在")
                    : signUp(b, call, t, group(t, call), 1, "teamTrainingId", String.valueOf(t.get("trainingCategory")));
        });
        b.routes.put("app/user/teamTraining/order/signUpBarcode", call -> signCode(b, call, 1, "teamTrainingId", groups));
    }

    private static Stream<Map<String, Object>> trainers(Backend.Call call) {
        return Mine.trainings.stream().filter(t -> "1".equals(t.get("openStatus"))).map(t -> {
            Map<String, Object> v = Mine.training(t, me(call));
            v.put("distance", dist(call, t));
            return v;
        });
    }

    private static int sex(Map<String, Object> t) {
        Map<String, Object> u = Users.byId(String.valueOf(t.get("userId")));
        return u == null ? 0 : num(u, "sex");
    }

    private static Object groupPage(Backend.Call call, Stream<Map<String, Object>> list) {
        return Backend.ok(call, Backend.page(call, list.filter(t -> visible(t, me(call))).map(t -> group(t, call))
                .collect(Collectors.toList())));
    }

    /** A group training in the shape of TeamList as the caller sees it. */
    static Map<String, Object> group(Map<String, Object> t, Backend.Call call) {
        Map<String, Object> v = view(t, call, places(1, "teamTrainingId", t));
        Map<String, Object> owner = owner(t);
        Map<String, Object> organizer = Users.byId(String.valueOf(t.get("organizerId")));
        v.put("icon", owner != null ? owner.get("logo") : organizer == null ? "" : organizer.get("avatar"));
        return v;
    }

    private static Map<String, Object> owner(Map<String, Object> t) {
        String id = String.valueOf(t.get("ownerId"));
        return id.isEmpty() ? null : find(num(t, "type") == 2 ? Teams.teams : Clubs.clubs, "id", id);
    }

    private static boolean visible(Map<String, Object> t, String userId) {
        return num(t, "isPrivate") == 0 || owner(t) == null || runs(t, userId)
                || (num(t, "type") == 2 ? Teams.role(String.valueOf(t.get("ownerId")), userId) : Clubs.role(String.valueOf(t.get("ownerId")), userId)) >= 0;
    }

    // Shared by group trainings and club activities.

    /** Whether the user published or organizes a group training or activity. */
    static boolean runs(Map<String, Object> t, String userId) {
        return userId.equals(t.get("publisherId")) || userId.equals(t.get("organizerId"));
    }

    /** The reasons a release is refused, or null. */
    static String check(Backend.Call call) {
        long start = millis(call.str("startTime"));
        long end = millis(call.str("endTime"));
        long signEnd = millis(call.str("signUpEndTime"));
        if (call.num("numbers", 0) <= 0) {
            return "请输入参与人数";
        }
        if (start == 0 || end == 0) {
            return "请选择日期";
        }
        if (end < start) {
            return "开始时间不能大于结束时间";
        }
        if (signEnd == 0 || signEnd > start) {
            return "报名时间必须小于开始时间";
        }
        if (call.num("isFree", 0) == 0 && !call.str("price").matches("\\d+(\\.\\d{1,2})?")) {
            return "请输入活动费用";
        }
        if (call.str("linkMobile").isEmpty()) {
            return "请输入联系方式";
        }
        return null;
    }

    /** Copies what group trainings and activities share from a release request. */
    static void fill(Map<String, Object> t, Backend.Call call) {
        t.put("organizerId", call.str("organizerId").isEmpty() ? me(call) : call.str("organizerId"));
        t.put("numbers", call.num("numbers", 0));
        t.put("isFree", call.num("isFree", 0));
        t.put("price", call.num("isFree", 0) == 1 ? "0.00" : Mine.money(Double.parseDouble(call.str("price"))));
        t.put("linkMobile", call.str("linkMobile"));
        t.put("startTime", norm(call.str("startTime")));
        t.put("endTime", norm(call.str("endTime")));
        t.put("signupEndTime", norm(call.str("signUpEndTime")));
        for (String k : new String[]{"venueName", "province", "city", "area"}) {
            t.put(k, call.str(k));
        }
        t.put("lat", dbl(call.body.get("lat")));
        t.put("lon", dbl(call.body.get("lon")));
    }

    /** Orders of type for the record (found by key) that hold a place: free or paid, not cancelled. */
    static List<Map<String, Object>> places(int type, String key, Map<String, Object> t) {
        return Mine.orders.stream().peek(Mine::settle)
                .filter(o -> num(o, "type") == type && t.get("id").equals(o.get(key))
                        && Arrays.asList("1", "2", "3", "4").contains(Mine.status(o)))
                .collect(Collectors.toList());
    }

    static Map<String, Object> mine(List<Map<String, Object>> places, String userId) {
        return places.stream().filter(o -> userId.equals(o.get("userId"))).findFirst().orElse(null);
    }

    static boolean ended(Map<String, Object> t) {
        long end = millis(String.valueOf(t.get("endTime")));
        return Boolean.TRUE.equals(t.get("cancelled")) || end > 0 && end < System.currentTimeMillis();
    }

    /** The record with the caller's status ("0" 正在报名 ... "6" 已取消), role, sign-up and distance. */
    static Map<String, Object> view(Map<String, Object> t, Backend.Call call, List<Map<String, Object>> places) {
        Map<String, Object> v = new LinkedHashMap<>(t);
        Map<String, Object> mine = mine(places, me(call));
        long now = System.currentTimeMillis();
        long start = millis(String.valueOf(t.get("startTime")));
        long signEnd = millis(String.valueOf(t.get("signupEndTime")));
        String status = Boolean.TRUE.equals(t.get("cancelled")) ? "6" : ended(t) ? "5" : now >= start ? "4"
                : mine != null ? "1" : now > signEnd ? "2" : places.size() >= num(t, "numbers") ? "3" : "0";
        Map<String, Object> organizer = Users.byId(String.valueOf(t.get("organizerId")));
        v.put("status", status);
        v.put("role", (me(call).equals(t.get("publisherId")) ? 1 : 0) + (me(call).equals(t.get("organizerId")) ? 2 : 0));
        v.put("signupNumbers", places.size());
        v.put("signed", mine != null && Boolean.TRUE.equals(mine.get("signed")));
        v.put("orderNo", mine == null ? "" : mine.get("orderNo"));
        v.put("organizerNickname", organizer == null ? "" : organizer.get("nickname"));
        v.put("timeRemaining", Math.max(0, (signEnd - now) / 1000));
        v.put("distance", dist(call, t));
        return v;
    }

    /** Signs the caller up: a free place at once, a paid one as an unpaid order. */
    static Object signUp(Backend b, Backend.Call call, Map<String, Object> t, Map<String, Object> v, int type, String key, String name) {
        Map<String, Object> unpaid = Mine.orders.stream().filter(o -> num(o, "type") == type && t.get("id").equals(o.get(key))
                && me(call).equals(o.get("userId")) && "0".equals(Mine.status(o))).findFirst().orElse(null);
        if (!"0".equals(v.get("status"))) {
            return Backend.fail(call, 1, "1".equals(v.get("status")) ? "您已报名" : "当前状态不能报名！");
        }
        if (unpaid != null) {
            return Backend.ok(call, "请完成支付", of("orderNo", unpaid.get("orderNo"), "price", unpaid.get("price")));
        }
        boolean free = num(t, "isFree") == 1;
        Map<String, Object> o = of("orderNo", (type == 1 ? "T" : "A") + b.newId(), "userId", me(call),
                "trainerId", t.get("organizerId"), "type", type, "status", free ? "1" : "0", "price", t.get("price"),
                "payType", call.str("payType"), key, t.get("id"), "trainingCategory", name, "trainingDate", t.get("startTime"),
                "startTime", t.get("startTime"), "endTime", t.get("endTime"), "venueName", t.get("venueName"),
                "address", t.get("venueName"), "lat", t.get("lat"), "lon", t.get("lon"), "number", "1", "signed", false,
                "createTime", Works.now());
        Mine.orders.add(0, o);
        return Backend.ok(call, free ? "报名成功" : "订单已创建，请支付", of("orderNo", o.get("orderNo"), "price", o.get("price")));
    }

    /** Cancels a group training or activity and every order on it: paid places are refunded. */
    static Object cancel(Backend.Call call, Map<String, Object> t, int type, String key) {
        if (t == null || !runs(t, me(call))) {
            return Backend.fail(call, 1, "活动不存在");
        }
        if (ended(t) || millis(String.valueOf(t.get("startTime"))) <= System.currentTimeMillis()) {
            return Backend.fail(call, 1, "活动已开始，不能取消");
        }
        t.put("cancelled", true);
        close(type, key, t);
        return Backend.ok(call, "活动已取消", null);
    }

    static void close(int type, String key, Map<String, Object> t) {
        for (Map<String, Object> o : Mine.orders) {
            if (num(o, "type") == type && t.get("id").equals(o.get(key)) && Arrays.asList("0", "1").contains(Mine.status(o))) {
                o.put("status", "0".equals(Mine.status(o)) || Mine.money(0).equals(o.get("price")) ? "-1" : "-3");
            }
        }
    }

    /** Sign-ups in the shape of FansModel. */
    static List<Map<String, Object>> signups(List<Map<String, Object>> places, String viewer) {
        return places.stream().map(o -> {
            String id = String.valueOf(o.get("userId"));
            return Mine.fan(Users.byId(id), Works.follows.contains(viewer + ">" + id) && Works.follows.contains(id + ">" + viewer),
                    Boolean.TRUE.equals(o.get("signed")));
        }).collect(Collectors.toList());
    }

    /**
     * A sign-in QR code for the caller's order: it holds the address of a one-time route that the
     * organizer's scan posts to (the screens strip the base URL and post the rest). A new code retires
     * the previous one.
     */
    static Object signCode(Backend b, Backend.Call call, int type, String key, List<Map<String, Object>> targets) {
        Map<String, Object> o = find(Mine.orders, "orderNo", call.str("orderNo"));
        if (o == null || num(o, "type") != type || !me(call).equals(o.get("userId"))) {
            return Backend.fail(call, 1, "订单不存在");
        }
        Mine.settle(o);
        if (Boolean.TRUE.equals(o.get("signed"))) {
            return Backend.fail(call, 1, "已签到");
        }
        if (!"1".equals(Mine.status(o))) {
            return Backend.fail(call, 1, "当前订单不能签到");
        }
        String orderNo = String.valueOf(o.get("orderNo"));
        String path = "app/signIn/" + UUID.randomUUID().toString().replace("-", "");
        String old = codes.put(orderNo, path);
        if (old != null) {
            b.routes.remove(old);
        }
        b.routes.put(path, scan -> {
            Map<String, Object> t = find(targets, "id", String.valueOf(o.get(key)));
            if (t == null || !runs(t, me(scan))) {
                return Backend.fail(scan, 1, "无权核销该签到码");
            }
            Mine.settle(o);
            if (!"1".equals(Mine.status(o))) {
                return Backend.fail(scan, 1, "该签到码已失效");
            }
            o.put("signed", true);
            o.put("status", "2");
            b.routes.remove(path);
            codes.remove(orderNo);
            return Backend.ok(scan, "签到成功", null);
        });
        return Backend.ok(call, Mine.qr(System.getProperty("cyrolio.baseUrl", "") + path));
    }

    /** Kilometres from the position in the request to the record's, or "" when either is missing. */
    static String dist(Backend.Call call, Map<String, Object> r) {
        double lat = dbl(call.body.get("lat"));
        double lon = dbl(call.body.get("lon"));
        double lat2 = dbl(r.get("lat"));
        double lon2 = dbl(r.get("lon"));
        if (lat == 0 && lon == 0 || lat2 == 0 && lon2 == 0) {
            return "";
        }
        return String.format("%.1f", Mine.km(lat, lon, lat2, lon2));
    }

    static double dbl(Object v) {
        return v instanceof Number ? ((Number) v).doubleValue()
                : v != null && v.toString().matches("-?\\d+(\\.\\d+)?") ? Double.parseDouble(v.toString()) : 0;
    }

    /** A time as "yyyy-MM-dd HH:mm:ss" (the lists cut the seconds off). */
    static String norm(String time) {
        long t = millis(time);
        return t == 0 ? time : new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(t);
    }

    @SuppressWarnings("unchecked")
    static Map<String, Object> cast(Object o) {
        return (Map<String, Object>) o;
    }
}

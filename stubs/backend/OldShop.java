// Part of the backend stand-in: the older paths (code 200) for diet plans, foods, intake, weights, goods, carts, orders, addresses and venues.
package backend;

import com.google.gson.reflect.TypeToken;

import java.time.LocalDate;
import java.time.Period;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeSet;
import java.util.stream.Collectors;

import static backend.Works.find;
import static backend.Works.me;
import static backend.Works.now;
import static backend.Works.of;

/**
 * Serves the older diet, shop, address and venue routes from static in-memory lists shared by
 * every call. Handlers are put into the backend's route map, and mine keeps each record to the
 * caller's userId. Orders move between string status codes through move and the review handler.
 */
class OldShop {
    /** Foods with kilocalories per gram. */
    private static final Object[][] FOODS = {{"苹果", 0.52}, {"香蕉", 0.93}, {"米饭", 1.16}, {"鸡蛋", 1.44},
            {"牛奶", 0.54}, {"鸡胸肉", 1.33}, {"西兰花", 0.36}, {"全麦面包", 2.46}, {"燕麦", 3.77}, {"苹果派", 2.65}};
    /** Venue categories and the seeded venues in each. */
    private static final String[] CATEGORIES = {"篮球", "羽毛球", "健身"};
    private static final Map<String, List<Integer>> VENUE_CATEGORIES = new LinkedHashMap<>();
    static final List<Map<String, Object>> plans = new ArrayList<>();
    static final List<Map<String, Object>> weights = new ArrayList<>();
    static final List<Map<String, Object>> carts = new ArrayList<>();
    static final List<Map<String, Object>> orders = new ArrayList<>();
    static final List<Map<String, Object>> addresses = new ArrayList<>();
    static final List<Map<String, Object>> goodsComments = new ArrayList<>();
    static final List<Map<String, Object>> venueComments = new ArrayList<>();

    static {
        VENUE_CATEGORIES.put("51", Arrays.asList(1, 2));
        VENUE_CATEGORIES.put("52", Arrays.asList(2, 3));
        VENUE_CATEGORIES.put("53", Arrays.asList(1, 3));
    }

    static void register(Backend b) {
        b.open.add("user/product");
        b.open.add("user/product/");
        b.open.add("user/banner");
        b.open.add("user/venue");
        b.open.add("user/venue/category");
        b.open.add("user/venue/info/");

        // Diet plan: meals "0" breakfast, "1" lunch, "2" dinner of one day.
        b.routes.put("user/plan/", call -> {
            String date = call.path.substring("user/plan/".length());
            Map<String, List<Map<String, Object>>> meals = new LinkedHashMap<>();
            plans.stream().filter(p -> mine(call, p) && date.equals(p.get("planDate")))
                    .forEach(p -> meals.computeIfAbsent(String.valueOf(p.get("planType")), k -> new ArrayList<>()).add(p));
            return Backend.ok(call, meals);
        });
        b.routes.put("user/plan", call -> {
            List<Map<String, Object>> foods = Backend.gson.fromJson(call.raw, new TypeToken<List<Map<String, Object>>>() {}.getType());
            if (foods == null || foods.isEmpty()) {
                return Backend.fail(call, 1, "请选择食物");
            }
            for (Map<String, Object> f : foods) {
                plans.add(of("id", b.newId(), "userId", me(call), "foods", f.get("foods"), "weight", f.get("weight"),
                        "calories", f.get("calories"), "isFinish", "0", "planDate", f.get("planDate"),
                        "planType", ((Number) f.get("planType")).intValue()));
            }
            return Backend.ok(call, "添加成功", null);
        });
        b.routes.put("user/plan/finish/", call -> {
            Map<String, Object> p = find(plans, "id", call.path.substring("user/plan/finish/".length()));
            if (p == null || !mine(call, p)) {
                return Backend.fail(call, 1, "计划不存在");
            }
            p.put("isFinish", "1");
            return Backend.ok(call, "已完成", null);
        });
        b.routes.put("user/plan/same/", call -> Backend.ok(call, plans.stream().filter(p -> mine(call, p))
                .map(p -> p.get("planDate")).collect(Collectors.toCollection(TreeSet::new))));
        // Copy a day's plan: 0 to each of the next seven days, 1 to the next day, 2 to the same day next week.
        b.routes.put("user/plan/same", call -> {
            String date = call.str("planDate");
            List<Map<String, Object>> day = plans.stream().filter(p -> mine(call, p) && date.equals(p.get("planDate")))
                    .collect(Collectors.toList());
            if (day.isEmpty()) {
                return Backend.fail(call, 1, "没有计划");
            }
            int type = call.num("quickType", 2);
            List<String> days = new ArrayList<>();
            for (int i = 1; i <= 7; i++) {
                if (type == 0 || type == 1 && i == 1 || type == 2 && i == 7) {
                    days.add(LocalDate.parse(date).plusDays(i).toString());
                }
            }
            for (String d : days) {
                for (Map<String, Object> p : day) {
                    Map<String, Object> copy = new LinkedHashMap<>(p);
                    copy.put("id", b.newId());
                    copy.put("planDate", d);
                    copy.put("isFinish", "0");
                    plans.add(copy);
                }
            }
            return Backend.ok(call, "已复制到" + days.size() + "天", null);
        });
        b.routes.put("user/foods", call -> Backend.ok(call, Arrays.stream(FOODS)
                .filter(f -> ((String) f[0]).contains(call.str("keyword")))
                .map(f -> of("id", "f" + f[0], "foods", f[0], "weight", "100g", "calories", String.valueOf(f[1])))
                .collect(Collectors.toList())));
        // Intake of the finished items against the day's metabolism (Mifflin-St Jeor times the activity factor).
        b.routes.put("user/intake/", call -> {
            String date = call.path.substring("user/intake/".length());
            double intake = plans.stream().filter(p -> mine(call, p) && date.equals(p.get("planDate")) && "1".equals(p.get("isFinish")))
                    .mapToDouble(p -> Double.parseDouble(String.valueOf(p.get("calories")))).sum();
            double total = metabolism(call.user);
            return Backend.ok(call, of("intakeDate", date, "intake", Math.round(intake), "totalMetabolism", Math.round(total),
                    "last", Math.round(total - intake)));
        });

        // Weight records and the goal they are measured against.
        b.routes.put("user/weight", call -> {
            if (call.method.equals("POST")) {
                double w = Double.parseDouble(call.str("weight"));
                if (w < 30 || w > 250) {
                    return Backend.fail(call, 1, "体重应在30到250之间");
                }
                weights.removeIf(r -> mine(call, r) && call.str("recordDate").equals(r.get("recordDate")));
                weights.add(of("userId", me(call), "weight", w, "recordDate", call.str("recordDate")));
                call.user.put("weight", w);
                return Backend.ok(call, "记录成功", null);
            }
            List<Map<String, Object>> list = new ArrayList<>();
            if (weights.stream().noneMatch(r -> mine(call, r))) {
                list.add(of("weight", Practice.dbl(call.user.get("weight")), "recordDate", LocalDate.now().toString(), "difference", 0));
            }
            Double last = null;
            for (Map<String, Object> r : weights.stream().filter(r -> mine(call, r))
                    .sorted((x, y) -> String.valueOf(x.get("recordDate")).compareTo(String.valueOf(y.get("recordDate"))))
                    .collect(Collectors.toList())) {
                double w = (Double) r.get("weight");
                list.add(0, of("weight", w, "recordDate", r.get("recordDate"),
                        "difference", last == null ? 0 : Math.round((w - last) * 10) / 10.0));
                last = w;
            }
            Map<String, Object> u = call.user;
            return Backend.ok(call, of("target", Practice.dbl(u.get("target")),
                    "initWeight", Practice.dbl(u.get(u.get("initWeight") == null ? "weight" : "initWeight")),
                    "targetWeight", Practice.dbl(u.get("targetWeight")), "behaviorParam", Practice.dbl(u.get("behaviorParam")),
                    "targetCycle", 12, "weights", list));
        });

        // Goods: categories, a page of one category, banners of the recommended ones, detail and reviews.
        b.routes.put("user/product/category", call -> Backend.ok(call, products().stream().map(p -> p.get("category"))
                .distinct().map(c -> of("id", c, "name", c)).collect(Collectors.toList())));
        b.routes.put("user/product", call -> Backend.ok(call, Backend.page(call, products().stream()
                .filter(p -> call.str("type").isEmpty() || call.str("type").equals(p.get("category")))
                .filter(p -> String.valueOf(p.get("name")).contains(call.str("name")))
                .map(p -> of("id", p.get("id"), "productName", p.get("name"), "productImage", p.get("image"), "totalStock", "100",
                        "productLowestPrice", price(p), "productCategory", p.get("category"), "putStatus", "1"))
                .collect(Collectors.toList()))));
        b.routes.put("user/banner", call -> Backend.ok(call, products().stream().filter(p -> Boolean.TRUE.equals(p.get("recommend")))
                .map(p -> of("banner", p.get("image"), "bannerType", 0, "productId", p.get("id"))).collect(Collectors.toList())));
        b.routes.put("user/product/info/", call -> {
            Map<String, Object> p = find(products(), "id", call.path.substring("user/product/info/".length()));
            return p == null ? Backend.fail(call, 1, "商品不存在") : Backend.ok(call, of("id", p.get("id"), "productName", p.get("name"),
                    "productImage", p.get("image"), "productLowestPrice", price(p),
                    "productAttributes", Arrays.asList(of("productAttributesName", "分类", "productAttributesContext", p.get("subCategory"))),
                    "productDetailsImages", Arrays.asList(of("productDetailsImage", p.get("image")))));
        });
        b.routes.put("user/product/comment/", call -> {
            String id = call.path.substring("user/product/comment/".length());
            return Backend.ok(call, goodsComments.stream().filter(c -> id.equals(c.get("productId"))).collect(Collectors.toList()));
        });

        // Cart: one line per product, adding again raises the number.
        b.routes.put("user/shopcart", call -> {
            if (call.method.equals("POST")) {
                Map<String, Object> p = find(products(), "id", call.str("productId"));
                if (p == null) {
                    return Backend.fail(call, 1, "商品不存在");
                }
                Map<String, Object> line = carts.stream().filter(c -> mine(call, c) && p.get("id").equals(c.get("productId")))
                        .findFirst().orElse(null);
                if (line == null) {
                    carts.add(of("id", b.newId(), "userId", me(call), "productId", p.get("id"), "productName", p.get("name"),
                            "productImage", p.get("image"), "productSpecificationContextId", p.get("id"),
                            "productSpecificationContext", p.get("subCategory"), "productPrice", price(p), "number", call.num("number", 1)));
                } else {
                    line.put("number", (int) line.get("number") + call.num("number", 1));
                }
                return Backend.ok(call, "已加入购物车", null);
            }
            return Backend.ok(call, carts.stream().filter(c -> mine(call, c)).collect(Collectors.toList()));
        });
        b.routes.put("user/shopcart/", call -> carts.removeIf(c -> mine(call, c) && call.path.endsWith("/" + c.get("id")))
                ? Backend.ok(call, "删除成功", null) : Backend.fail(call, 1, "购物车中没有该商品"));

        // Orders: 0 unpaid, 1 to ship, 2 to receive, 3 to review, 4 done, -2 cancelled.
        b.routes.put("user/order", call -> {
            if (call.method.equals("GET")) {
                return Backend.ok(call, Backend.page(call, orders.stream().filter(o -> mine(call, o))
                        .filter(o -> call.str("status").isEmpty() || call.str("status").equals(o.get("orderStatus")))
                        .filter(o -> call.str("keyword").isEmpty() || ((List<?>) o.get("products")).stream()
                                .anyMatch(p -> String.valueOf(((Map<?, ?>) p).get("productName")).contains(call.str("keyword"))))
                        .collect(Collectors.toList())));
            }
            Map<String, Object> address = find(addresses, "id", call.str("userAddressId"));
            if (address == null || !mine(call, address)) {
                return Backend.fail(call, 1, "请选择收货地址");
            }
            List<Map<String, Object>> items = new ArrayList<>();
            if (call.body.get("shopCartIds") != null) {
                for (Object id : (List<?>) call.body.get("shopCartIds")) {
                    Map<String, Object> c = find(carts, "id", String.valueOf(id));
                    if (c != null && mine(call, c)) {
                        items.add(item(find(products(), "id", (String) c.get("productId")), (int) c.get("number")));
                        carts.remove(c);
                    }
                }
            } else if (call.body.get("products") != null) {
                for (Object o : (List<?>) call.body.get("products")) {
                    Map<?, ?> p = (Map<?, ?>) o;
                    Map<String, Object> product = find(products(), "id", String.valueOf(p.get("productId")));
                    if (product != null) {
                        items.add(item(product, ((Number) p.get("number")).intValue()));
                    }
                }
            }
            if (items.isEmpty()) {
                return Backend.fail(call, 1, "请选择商品");
            }
            String no = String.valueOf(System.currentTimeMillis()) + b.newId();
            double total = items.stream().mapToDouble(i -> Double.parseDouble((String) i.get("productPrice")) * (int) i.get("number")).sum();
            orders.add(0, of("orderNo", no, "userId", me(call), "orderStatus", "0", "orderPrice", Mine.money(total),
                    "orderTime", now(), "payType", call.str("payType"), "countdown", 1800, "created", System.currentTimeMillis(), "expressName", null, "expressNo", null,
                    "userAddressVO", address, "products", items));
            return Backend.ok(call, "下单成功", payment(no, call.str("payType"), total));
        });
        b.routes.put("user/order/info/", call -> {
            Map<String, Object> o = order(call, "user/order/info/");
            if (o == null) {
                return Backend.fail(call, 1, "订单不存在");
            }
            // Seconds left to pay: half an hour from the order, for unpaid orders only.
            long left = 1800 - (System.currentTimeMillis() - (long) o.get("created")) / 1000;
            o.put("countdown", "0".equals(o.get("orderStatus")) ? Math.max(0, left) : 0);
            return Backend.ok(call, o);
        });
        b.routes.put("user/order/cancel/", call -> move(call, "user/order/cancel/", "0", "-2", "订单已取消"));
        b.routes.put("user/order/confirm/", call -> move(call, "user/order/confirm/", "2", "3", "已确认收货"));
        b.routes.put("user/order/pay/", call -> {
            String[] p = call.path.substring("user/order/pay/".length()).split("/");
            Map<String, Object> o = find(orders, "orderNo", p[0]);
            if (o == null || !mine(call, o) || !"0".equals(o.get("orderStatus"))) {
                return Backend.fail(call, 1, "订单不可支付");
            }
            o.put("payType", p.length > 1 ? p[1] : "0");
            return Backend.ok(call, "操作成功", payment(p[0], (String) o.get("payType"), Double.parseDouble((String) o.get("orderPrice"))));
        });
        b.routes.put("user/order/", call -> {
            Map<String, Object> o = order(call, "user/order/");
            if (o == null || !"-2".equals(o.get("orderStatus")) && !"4".equals(o.get("orderStatus"))) {
                return Backend.fail(call, 1, "订单不可删除");
            }
            orders.remove(o);
            return Backend.ok(call, "删除成功", null);
        });
        b.routes.put("user/order/comment", call -> {
            Map<String, Object> o = find(orders, "orderNo", call.str("orderNo"));
            if (o == null || !mine(call, o) || !"3".equals(o.get("orderStatus"))) {
                return Backend.fail(call, 1, "订单不可评价");
            }
            for (Object c : (List<?>) call.body.get("productComments")) {
                Map<?, ?> m = (Map<?, ?>) c;
                if (String.valueOf(m.get("context") == null ? "" : m.get("context")).trim().isEmpty()) {
                    return Backend.fail(call, 1, "请输入评价内容");
                }
            }
            for (Object c : (List<?>) call.body.get("productComments")) {
                Map<?, ?> m = (Map<?, ?>) c;
                goodsComments.add(of("productId", String.valueOf(m.get("productId")), "avatar", call.user.get("avatar"),
                        "nickname", call.user.get("nickname"), "createTime", now(), "context", m.get("context"),
                        "rating", m.get("rating") == null ? 5 : ((Number) m.get("rating")).intValue(),
                        "images", m.get("images") == null ? new ArrayList<>() : m.get("images")));
            }
            o.put("orderStatus", "4");
            return Backend.ok(call, "评价成功", null);
        });
        b.routes.put("express/", call -> {
            String no = call.path.substring("express/".length());
            Map<String, Object> o = find(orders, "expressNo", no);
            if (o == null || !mine(call, o)) {
                return Backend.fail(call, 1, "暂无物流信息");
            }
            boolean signed = !"2".equals(o.get("orderStatus"));
            List<Map<String, Object>> steps = new ArrayList<>();
            if (signed) {
                steps.add(of("time", now(), "status", "已签收"));
            }
            steps.add(of("time", o.get("orderTime"), "status", "快件已揽收"));
            return Backend.ok(call, of("number", no, "type", "SFEXPRESS", "expName", o.get("expressName"), "deliverystatus", signed ? "3" : "1",
                    "issign", signed ? "1" : "0", "expPhone", "95338", "updateTime", now(), "list", steps));
        });

        // Delivery addresses.
        b.routes.put("user/address", call -> {
            if (call.method.equals("GET")) {
                return Backend.ok(call, addresses.stream().filter(a -> mine(call, a)).collect(Collectors.toList()));
            }
            if (call.str("nickname").isEmpty() || !call.str("mobile").matches("1\\d{10}") || call.str("houseNo").isEmpty()) {
                return Backend.fail(call, 1, "地址信息不完整");
            }
            Map<String, Object> a = call.method.equals("PUT") ? find(addresses, "id", call.str("id")) : null;
            if (call.method.equals("PUT") && (a == null || !mine(call, a))) {
                return Backend.fail(call, 1, "地址不存在");
            }
            if (a == null) {
                a = of("id", b.newId(), "userId", me(call));
                addresses.add(a);
            }
            for (String k : new String[]{"nickname", "mobile", "province", "city", "area", "address", "houseNo"}) {
                a.put(k, call.str(k));
            }
            a.put("sex", call.num("sex", 0));
            a.put("lat", Double.parseDouble(call.str("lat").isEmpty() ? "0" : call.str("lat")));
            a.put("lon", Double.parseDouble(call.str("lon").isEmpty() ? "0" : call.str("lon")));
            a.put("addressPrefix", call.str("province") + call.str("city") + call.str("area"));
            return Backend.ok(call, "保存成功", null);
        });
        b.routes.put("user/address/", call -> addresses.removeIf(a -> mine(call, a) && call.path.endsWith("/" + a.get("id")))
                ? Backend.ok(call, "删除成功", null) : Backend.fail(call, 1, "地址不存在"));

        // Venues: categories, a page of one category (the category id comes as "userId", the city or province, 市 or not, as "category"), detail, comments.
        b.routes.put("user/venue/category", call -> {
            List<Map<String, Object>> list = new ArrayList<>();
            for (int i = 0; i < CATEGORIES.length; i++) {
                list.add(of("venueCategoryId", i + 1, "venueCategoryName", CATEGORIES[i]));
            }
            return Backend.ok(call, list);
        });
        b.routes.put("user/venue", call -> Backend.ok(call, Backend.page(call, Venues.venues.stream()
                .filter(v -> VENUE_CATEGORIES.getOrDefault(v.get("id"), new ArrayList<>()).contains(call.num("userId", 0)))
                .filter(v -> call.str("category").isEmpty() || Arrays.asList(v.get("city"), v.get("province")).stream()
                        .anyMatch(place -> String.valueOf(place).replace("市", "").equals(call.str("category").replace("市", ""))))
                .map(v -> {
                    Map<String, Object> m = venue(v);
                    m.put("distance", Old.distance(call, v));
                    return m;
                }).collect(Collectors.toList()))));
        b.routes.put("user/venue/info/", call -> {
            Map<String, Object> v = find(Venues.venues, "id", call.path.substring("user/venue/info/".length()));
            if (v == null) {
                return Backend.fail(call, 1, "场馆不存在");
            }
            Map<String, Object> m = venue(v);
            m.put("telephone", v.get("mobile"));
            m.put("lat", v.get("lat"));
            m.put("lon", v.get("lon"));
            m.put("images", Arrays.asList(of("name", v.get("name"), "url", v.get("logo"))));
            m.put("details", Arrays.asList(of("name", "面积" + v.get("space") + "㎡", "icon", ""), of("name", "容纳" + v.get("capacity") + "人", "icon", "")));
            m.put("comments", venueComments.stream().filter(c -> v.get("id").equals(c.get("venueId"))).collect(Collectors.toList()));
            return Backend.ok(call, m);
        });
        b.routes.put("user/venue/comment", call -> {
            Map<String, Object> v = find(Venues.venues, "id", call.str("venueId"));
            if (v == null) {
                return Backend.fail(call, 1, "场馆不存在");
            }
            if (call.str("context").trim().isEmpty()) {
                return Backend.fail(call, 1, "请输入内容");
            }
            venueComments.add(0, of("venueId", v.get("id"), "rating", call.num("rating", 5), "avatar", call.user.get("avatar"),
                    "nickname", call.user.get("nickname"), "createTime", now(), "context", call.str("context")));
            return Backend.ok(call, "评论成功", null);
        });
    }

    private static boolean mine(Backend.Call call, Map<String, Object> record) {
        return call.user != null && me(call).equals(record.get("userId"));
    }

    private static List<Map<String, Object>> products() {
        return Works.seed.get("products");
    }

    private static String price(Map<String, Object> p) {
        return Mine.money(((Number) p.get("price")).doubleValue());
    }

    private static Map<String, Object> item(Map<String, Object> p, int number) {
        return of("productId", p.get("id"), "productName", p.get("name"), "productImage", p.get("image"),
                "productSpecificationContext", p.get("subCategory"), "productPrice", price(p), "number", number);
    }

    /** The order the path names, if it is the caller's. */
    private static Map<String, Object> order(Backend.Call call, String prefix) {
        Map<String, Object> o = find(orders, "orderNo", call.path.substring(prefix.length()));
        return o != null && mine(call, o) ? o : null;
    }

    private static Object move(Backend.Call call, String prefix, String from, String to, String msg) {
        Map<String, Object> o = order(call, prefix);
        if (o == null || !from.equals(o.get("orderStatus"))) {
            return Backend.fail(call, 1, "订单状态已变化");
        }
        o.put("orderStatus", to);
        return Backend.ok(call, msg, to);
    }

    /** The pay string: an Alipay order string for 0, the WeChat request as JSON otherwise. */
    private static String payment(String no, String payType, double total) {
        if ("0".equals(payType)) {
            return "app_id=cyrolio&biz_content={\"out_trade_no\":\"" + no + "\",\"total_amount\":\"" + Mine.money(total) + "\"}&method=alipay.trade.app.pay";
        }
        return Backend.gson.toJson(of("appid", "wxcyrolio", "partnerid", "cyrolio", "prepayid", "wx" + no, "package", "Sign=WXPay",
                "noncestr", no, "timestamp", String.valueOf(System.currentTimeMillis() / 1000), "sign", Integer.toHexString(no.hashCode())));
    }

    /** Daily kilocalories from the profile: Mifflin-St Jeor times the factor of the activity level (behaviorParam 0-4). */
    private static double metabolism(Map<String, Object> u) {
        if (u.get("height") == null || u.get("weight") == null || u.get("birthday") == null) {
            return 0;
        }
        int age = Period.between(LocalDate.parse(String.valueOf(u.get("birthday"))), LocalDate.now()).getYears();
        double bmr = 10 * Practice.dbl(u.get("weight")) + 6.25 * Practice.dbl(u.get("height")) - 5 * age + (Practice.dbl(u.get("sex")) == 1 ? 5 : -161);
        double[] factors = {1.375, 1.2, 1.375, 1.55, 1.725};
        return bmr * factors[(int) Practice.dbl(u.get("behaviorParam")) % factors.length];
    }

    static Map<String, Object> venue(Map<String, Object> v) {
        String[] hours = String.valueOf(v.get("peacetime")).split("-");
        List<Map<String, Object>> cs = venueComments.stream().filter(c -> v.get("id").equals(c.get("venueId"))).collect(Collectors.toList());
        return of("id", v.get("id"), "venueName", v.get("name"), "venueAvatar", v.get("logo"), "province", v.get("province"),
                "area", v.get("area"), "address", v.get("address"), "openTime", hours[0], "closeTime", hours[1],
                "commentNum", cs.size(), "price", "50", "priceUnit", "元/小时",
                "rating", cs.isEmpty() ? 5 : cs.stream().mapToInt(c -> (int) c.get("rating")).average().getAsDouble());
    }
}

// Part of the backend stand-in: profile, account binding, fans, certification, trainer skills, orders, wallet, member cards and chat lookups.
package backend;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Calendar;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.function.Predicate;
import java.util.stream.Collectors;

import javax.imageio.ImageIO;

import static backend.Works.find;
import static backend.Works.me;
import static backend.Works.num;
import static backend.Works.of;

class Mine {
    /**
     * Orders of every kind, shared with the Practice, Team and Club stand-ins, which add to it.
     * Fields: orderNo, userId (buyer), trainerId (who is paid: trainer or organizer), type (0 personal,
     * 1 team, 2 activity), status ("0" 待付款, "1" 待开始, "2" 进行中, "3" 待评价, "4" 已完成, "-1" 已取消,
     * "-2" 已退款, "-3" 退款成功, "-4" 超时取消), price (String), createTime, and the OrderModel fields
     * the order has (trainingId, trainingCategory, trainingDate, startTime, endTime, address, venueName,
     * number, remark, payType, lat, lon, signed, ...). "2" becomes "3" once the end time has passed,
     * and the price is then credited to trainerId.
     */
    static final List<Map<String, Object>> orders = new ArrayList<>();
    /** Trainer skills (陪练) applied for here; the Practice stand-in lists them. */
    static final List<Map<String, Object>> trainings = new ArrayList<>();
    /** Account records of users and organisations (ownerId); the balance is their sum. */
    static final List<Map<String, Object>> records = new ArrayList<>();
    /** Member card purchases: payStatus "1" with startTime/endTime once paid. */
    static final List<Map<String, Object>> cards = new ArrayList<>();
    /** Venue entries with a member card: userId, cardId, clubId, venueName, time. */
    static final List<Map<String, Object>> visits = new ArrayList<>();
    static final List<Map<String, Object>> feedbacks = new ArrayList<>();
    static final Map<String, String> mobileCodes = new HashMap<>();
    private static final long PAY_WINDOW = 15 * 60_000L;

    static void register(Backend b) {
        for (String path : new String[]{"app/user/details", "app/user/center/details"}) {
            Backend.Route base = b.routes.get(path);
            b.routes.put(path, call -> {
                @SuppressWarnings("unchecked")
                Map<String, Object> reply = (Map<String, Object>) base.handle(call);
                if (reply.get("data") instanceof Map) {
                    reply.put("data", user(Practice.cast(reply.get("data")), me(call)));
                }
                return reply;
            });
        }
        b.routes.put("app/user/update/details", call -> {
            if (call.body.containsKey("nickname") && call.str("nickname").trim().isEmpty()) {
                return Backend.fail(call, 1, "昵称不能为空");
            }
            for (String k : new String[]{"nickname", "avatar", "birthday", "place", "introduction"}) {
                if (call.body.containsKey(k)) {
                    call.user.put(k, call.str(k));
                }
            }
            if (call.body.containsKey("sex")) {
                call.user.put("sex", call.num("sex", 0));
            }
            return Backend.ok(call, "修改成功", null);
        });
        b.routes.put("app/sms/mobile/code", call -> {
            String mobile = call.str("mobile");
            if (Users.byLogin.containsKey("mobile@" + mobile)) {
                return Backend.fail(call, 1, "该手机号已被绑定");
            }
            return Users.send(call, mobile, mobileCodes);
        });
        b.routes.put("app/user/update/mobile", call -> {
            String mobile = call.str("mobile");
            if (!call.str("code").equals(mobileCodes.get(mobile))) {
                return Backend.fail(call, 1, "验证码错误");
            }
            mobileCodes.remove(mobile);
            Users.byLogin.remove("mobile@" + call.user.get("mobile"));
            Users.byLogin.put("mobile@" + mobile, call.user);
            call.user.put("mobile", mobile);
            return Backend.ok(call, "手机号修改成功", null);
        });
        b.open.add("app/user/quick/login");
        b.routes.put("app/user/quick/login", call -> {
            Map<String, Object> user = Users.byLogin.get("mobile@" + call.str("mobile"));
            if (user == null) {
                return Backend.fail(call, 1, "该手机号未注册，请使用验证码登录");
            }
            String token = UUID.randomUUID().toString();
            b.tokens.put(token, user);
            return Backend.ok(call, "登录成功", of("token", token, "imToken", user.get("imToken")));
        });
        b.routes.put("app/user/update/wx", call -> {
            String unionid = Sns.wxUnionid(call.str("code"));
            return bind(call, "wx@" + (unionid == null ? "" : unionid), "wechat");
        });
        b.routes.put("app/user/update/weibo", call -> bind(call, "weibo@" + call.str("uid"), "weibo"));
        b.routes.put("app/user/fans/list", call -> {
            String id = owner(call);
            return Backend.ok(call, Backend.page(call, Works.users().stream()
                    .filter(u -> Works.follows.contains(u.get("userId") + ">" + id))
                    .map(u -> fan(u, Works.follows.contains(id + ">" + u.get("userId")), false))
                    .collect(Collectors.toList())));
        });
        b.routes.put("app/user/follow/list", call -> {
            String id = owner(call);
            return Backend.ok(call, Backend.page(call, Works.users().stream()
                    .filter(u -> Works.follows.contains(id + ">" + u.get("userId")))
                    .map(u -> fan(u, Works.follows.contains(u.get("userId") + ">" + id), false))
                    .collect(Collectors.toList())));
        });
        b.routes.put("app/feedback", call -> {
            if (call.str("opinion").trim().isEmpty()) {
                return Backend.fail(call, 1, "请输入内容");
            }
            feedbacks.add(of("id", b.newId(), "userId", me(call), "opinion", call.str("opinion"),
                    "urls", call.body.get("urls"), "createTime", Works.now()));
            return Backend.ok(call, "反馈成功", null);
        });
        b.routes.put("app/certification/save", call -> {
            if (call.str("name").trim().isEmpty()) {
                return Backend.fail(call, 1, "请输入姓名");
            }
            if (!call.str("idNo").matches("\\d{17}[\\dXx]")) {
                return Backend.fail(call, 1, "身份证号格式有误");
            }
            if (call.str("photoData").isEmpty()) {
                return Backend.fail(call, 1, "人脸识别失败");
            }
            call.user.put("realName", call.str("name"));
            call.user.put("idNo", call.str("idNo").toUpperCase());
            call.user.put("isVerified", true);
            return Backend.ok(call, "认证成功", null);
        });
        b.routes.put("app/certification/info", call -> {
            if (!Boolean.TRUE.equals(call.user.get("isVerified"))) {
                return Backend.fail(call, 1, "尚未实名认证");
            }
            String idNo = (String) call.user.get("idNo");
            return Backend.ok(call, of("name", call.user.get("realName"),
                    "idNo", idNo.substring(0, 3) + "***********" + idNo.substring(14)));
        });

        // Trainer skills
        b.routes.put("app/user/training/type", call -> Backend.ok(call, Works.seed.get("trainingTypes").stream()
                .map(t -> of("name", t.get("name"), "icon", t.get("icon"),
                        "state", skill(me(call), (String) t.get("name")) == null ? "未审核" : "已通过"))
                .collect(Collectors.toList())));
        b.routes.put("app/trainingPosition/listByTrainingName", call -> Backend.ok(call, lookup(call, "positions", "positionName")));
        b.routes.put("app/trainingSkill/listByTrainingName", call -> Backend.ok(call, lookup(call, "skills", "skillName")));
        b.routes.put("app/user/training/apply", call -> {
            Map<String, Object> type = find(Works.seed.get("trainingTypes"), "name", call.str("trainingCategory"));
            if (type == null) {
                return Backend.fail(call, 1, "请选择类型");
            }
            if (skill(me(call), call.str("trainingCategory")) != null) {
                return Backend.fail(call, 1, "已申请过该技能");
            }
            if (!(call.body.get("positions") instanceof List) || ((List<?>) call.body.get("positions")).isEmpty()) {
                return Backend.fail(call, 1, "请选择擅长位置!");
            }
            if (!(call.body.get("skills") instanceof List) || ((List<?>) call.body.get("skills")).isEmpty()) {
                return Backend.fail(call, 1, "请选择擅长技能!");
            }
            if (call.str("introduction").trim().isEmpty()) {
                return Backend.fail(call, 1, "请输入陪练介绍!");
            }
            trainings.add(of("id", b.newId(), "userId", me(call), "trainingCategory", type.get("name"),
                    "icon", type.get("icon"), "price", "0", "openStatus", "0", "positions", call.body.get("positions"),
                    "skills", call.body.get("skills"), "introduction", call.str("introduction"), "serviceDeclaration", "",
                    "weeks", "", "startTime", "", "endTime", "", "province", "", "city", "", "area", "", "address", "",
                    "lat", 0.0, "lon", 0.0, "createTime", Works.now()));
            return Backend.ok(call, "申请成功", null);
        });
        b.routes.put("app/user/training/apply/list", call -> Backend.ok(call, trainings.stream()
                .filter(t -> me(call).equals(t.get("userId"))).map(t -> training(t, me(call))).collect(Collectors.toList())));
        b.routes.put("app/user/training/apply/count", call -> Backend.ok(call,
                (int) trainings.stream().filter(t -> me(call).equals(t.get("userId"))).count()));
        b.routes.put("app/user/training/details", call -> {
            Map<String, Object> t = find(trainings, "id", call.str("id"));
            return t == null ? Backend.fail(call, 1, "技能不存在") : Backend.ok(call, training(t, me(call)));
        });
        b.routes.put("app/user/training/open/close", call -> {
            Map<String, Object> t = own(trainings, "id", call.str("id"), me(call));
            if (t == null) {
                return Backend.fail(call, 1, "技能不存在");
            }
            if (!perfect(t)) {
                return Backend.fail(call, 1, "请完善资料！");
            }
            boolean open = "0".equals(t.get("openStatus"));
            t.put("openStatus", open ? "1" : "0");
            return Backend.ok(call, open ? "已开启接单" : "已关闭接单", null);
        });
        b.routes.put("app/user/training/complete", call -> {
            Map<String, Object> t = own(trainings, "id", call.str("id"), me(call));
            if (t == null) {
                return Backend.fail(call, 1, "技能不存在");
            }
            if (call.body.containsKey("price") && !call.str("price").matches("\\d+(\\.\\d{1,2})?")) {
                return Backend.fail(call, 1, "请设置价格");
            }
            for (String k : new String[]{"price", "weeks", "startTime", "endTime", "serviceDeclaration", "introduction",
                    "province", "city", "area", "address"}) {
                if (call.body.containsKey(k)) {
                    t.put(k, call.str(k));
                }
            }
            for (String k : new String[]{"skills", "positions", "lat", "lon"}) {
                if (call.body.get(k) != null) {
                    t.put(k, call.body.get(k));
                }
            }
            return Backend.ok(call, "保存成功", null);
        });
        b.routes.put("app/user/training/other/list", call -> Backend.ok(call, of(
                "followStatus", Works.follows.contains(me(call) + ">" + call.str("userId")) ? 1 : 0,
                "userTrainings", trainings.stream()
                        .filter(t -> call.str("userId").equals(t.get("userId")) && "1".equals(t.get("openStatus")))
                        .map(t -> of("id", t.get("id"), "icon", t.get("icon"), "price", t.get("price"),
                                "trainingCategory", t.get("trainingCategory")))
                        .collect(Collectors.toList()))));
        b.routes.put("app/chat/user/details", call -> {
            Map<String, Object> u = Users.byId(call.str("userId"));
            return u == null ? Backend.fail(call, 1, "用户不存在")
                    : Backend.ok(call, of("userName", u.get("nickname"), "userPortrait", u.get("avatar")));
        });

        // Orders
        b.routes.put("app/user/training/order/list", call -> orderPage(call, 0, "userId"));
        b.routes.put("app/user/teamTraining/order/list", call -> orderPage(call, 1, "userId"));
        b.routes.put("app/userActivityOrder/list", call -> orderPage(call, 2, "userId"));
        b.routes.put("app/trainer/order/list", call -> orderPage(call, 0, "trainerId"));
        for (String path : new String[]{"app/trainer/order/details", "app/user/teamTraining/order/details",
                "app/userActivityOrder/details"}) {
            b.routes.put(path, call -> {
                Map<String, Object> o = order(call, o1 -> true);
                return o == null ? Backend.fail(call, 1, "订单不存在") : Backend.ok(call, order(o, me(call)));
            });
        }
        for (String path : new String[]{"app/user/training/order/cancel", "app/user/teamTraining/order/cancel",
                "app/userActivityOrder/cancel"}) {
            b.routes.put(path, call -> move(call, "userId", "0", "-1", "订单已取消", "当前订单不能取消"));
        }
        for (String path : new String[]{"app/user/teamTraining/order/delete", "app/userActivityOrder/delete"}) {
            b.routes.put(path, call -> {
                Map<String, Object> o = order(call, o1 -> me(call).equals(o1.get("userId")));
                if (o == null || !status(o).startsWith("-")) {
                    return Backend.fail(call, 1, "当前订单不能删除");
                }
                orders.remove(o);
                return Backend.ok(call, "订单已删除", null);
            });
        }
        b.routes.put("app/user/training/order/refund", call -> {
            Map<String, Object> o = order(call, o1 -> me(call).equals(o1.get("userId")));
            if (o == null || !Arrays.asList("1", "2").contains(status(o))) {
                return Backend.fail(call, 1, "当前订单不能退款");
            }
            o.put("refundFrom", status(o));
            o.put("status", "-2");
            return Backend.ok(call, "退款申请已提交", null);
        });
        b.routes.put("app/trainer/order/agree/refund", call -> {
            Map<String, Object> o = order(call, o1 -> me(call).equals(o1.get("trainerId")));
            if (o == null || !"-2".equals(status(o))) {
                return Backend.fail(call, 1, "该订单没有退款申请");
            }
            boolean agree = call.num("agreeStatus", 0) == 1;
            o.put("status", agree ? "-3" : o.get("refundFrom"));
            return Backend.ok(call, agree ? "已同意退款" : "已拒绝退款", null);
        });
        b.routes.put("app/user/training/comment", call -> {
            if (call.str("content").trim().isEmpty()) {
                return Backend.fail(call, 1, "请输入内容!");
            }
            Map<String, Object> o = order(call, o1 -> me(call).equals(o1.get("userId")));
            if (o == null || !"3".equals(status(o))) {
                return Backend.fail(call, 1, "当前订单不能评价");
            }
            o.put("comment", of("userId", me(call), "rate", call.num("rate", 0), "content", call.str("content"),
                    "images", call.body.get("images") == null ? new ArrayList<>() : call.body.get("images"),
                    "createTime", Works.now()));
            o.put("status", "4");
            return Backend.ok(call, "评价成功", null);
        });
        b.routes.put("app/trainer/order/sign", call -> {
            Map<String, Object> o = order(call, o1 -> me(call).equals(o1.get("trainerId")));
            if (o == null || !"1".equals(status(o))) {
                return Backend.fail(call, 1, "当前订单不能签到");
            }
            if (o.get("lat") instanceof Number && ((Number) o.get("lat")).doubleValue() != 0
                    && (call.body.get("lat") == null || km(o.get("lat"), o.get("lon"), call.body.get("lat"), call.body.get("lon")) > 1)) {
                return Backend.fail(call, 1, "请到达约练地点后签到");
            }
            o.put("trainerUserSign", "1");
            o.put("status", "2");
            return Backend.ok(call, "签到成功", null);
        });

        // Payments: the reply carries the pay string for the method chosen; the provider's notice settles it (in tests: backend.Outside.paid).
        b.routes.put("app/user/teamTraining/order/pay", call -> payOrder(call, 1));
        b.routes.put("app/userActivityOrder/pay", call -> payOrder(call, 2));
        b.routes.put("app/user/membership/card/recharge", call -> {
            Map<String, Object> c = card(me(call));
            if (c == null) {
                return Backend.fail(call, 1, "未开通会员卡");
            }
            Map<String, Object> type = find(Works.seed.get("memberCards"), "id", String.valueOf(c.get("cardId")));
            if (Practice.dbl(call.body.get("amount")) != Practice.dbl(type.get("sellPrice"))) {
                return Backend.fail(call, 1, "金额有误");
            }
            return payInfo(call, buy(b, call, type));
        });

        // Wallet
        b.routes.put("app/user/account/details", call -> Backend.ok(call, account(me(call))));
        b.routes.put("app/user/account/record/list", call -> recordPage(call, me(call)));
        b.routes.put("app/user/account/record/details", call -> {
            Map<String, Object> r = find(records, "id", call.str("id"));
            return r == null || !me(call).equals(r.get("ownerId")) ? Backend.fail(call, 1, "记录不存在")
                    : Backend.ok(call, withdrawal(r));
        });
        b.routes.put("app/organization/account/record/details", call -> {
            Map<String, Object> r = find(records, "id", call.str("id"));
            return r == null ? Backend.fail(call, 1, "记录不存在") : Backend.ok(call, withdrawal(r));
        });
        b.routes.put("app/user/withdraw/apply", call -> withdraw(b, call, me(call)));

        // Member cards
        b.routes.put("app/membership/card/list", call -> Backend.ok(call, Works.seed.get("memberCards")));
        b.routes.put("app/membership/card/buy", call -> {
            Map<String, Object> type = find(Works.seed.get("memberCards"), "id", call.str("id"));
            if (type == null) {
                return Backend.fail(call, 1, "会员卡不存在");
            }
            return payInfo(call, buy(b, call, type));
        });
        b.routes.put("app/user/membership/card/details", call -> {
            Map<String, Object> c = card(me(call));
            return c == null ? Backend.fail(call, 1, "未开通会员卡") : Backend.ok(call, member(c));
        });
        b.routes.put("app/user/buy/membership/card/record/list", call -> Backend.ok(call, Backend.page(call, cards.stream()
                .filter(c -> me(call).equals(c.get("userId")) && "1".equals(c.get("payStatus")))
                .map(Mine::member).collect(Collectors.toList()))));
        b.routes.put("app/membership/card/venue/city/list", call -> Backend.ok(call, Works.seed.get("venues").stream()
                .map(v -> v.get("city")).distinct().map(c -> of("city", c)).collect(Collectors.toList())));
        b.routes.put("app/membership/card/venue/area/list", call -> Backend.ok(call, Works.seed.get("venues").stream()
                .filter(v -> v.get("city").equals(call.str("city")))
                .map(v -> v.get("area")).distinct().map(a -> of("area", a)).collect(Collectors.toList())));
        b.routes.put("app/membership/card/venue/list", call -> Backend.ok(call, Backend.page(call, Works.seed.get("venues").stream()
                .filter(v -> call.str("city").isEmpty() || v.get("city").equals(call.str("city")))
                .filter(v -> call.str("area").isEmpty() || v.get("area").equals(call.str("area")))
                .map(v -> of("id", v.get("id"), "name", v.get("name"), "logo", v.get("logo"), "address", v.get("address"),
                        "peacetime", v.get("peacetime"), "weekend", v.get("weekend"),
                        "distance", call.body.get("lat") == null ? "" : String.format("%.1f",
                                km(v.get("lat"), v.get("lon"), call.body.get("lat"), call.body.get("lon")))))
                .sorted(Comparator.comparing(v -> v.get("distance").toString().isEmpty() ? 0 : Double.parseDouble(v.get("distance").toString())))
                .collect(Collectors.toList()))));
        b.routes.put("app/user/membership/card/history", call -> {
            String cardId = call.str("cardId");
            Map<Integer, List<Map<String, Object>>> days = new java.util.TreeMap<>();
            for (Map<String, Object> v : visits) {
                boolean mine = cardId.isEmpty() ? me(call).equals(v.get("userId"))
                        : cardId.equals(v.get("cardId")) || cardId.equals(v.get("clubId"));
                Calendar at = Calendar.getInstance();
                at.setTimeInMillis(millis(String.valueOf(v.get("time"))));
                if (mine && at.get(Calendar.YEAR) == call.num("year", 0) && at.get(Calendar.MONTH) + 1 == call.num("month", 0)) {
                    days.computeIfAbsent(at.get(Calendar.DAY_OF_MONTH), d -> new ArrayList<>()).add(v);
                }
            }
            return Backend.ok(call, days.entrySet().stream().map(e -> of("month", call.num("month", 0), "day", e.getKey(),
                    "venueNames", e.getValue().stream().map(v -> v.get("venueName")).collect(Collectors.toList())))
                    .collect(Collectors.toList()));
        });
    }

    private static Map<String, Object> buy(Backend b, Backend.Call call, Map<String, Object> type) {
        Map<String, Object> c = of("orderNo", "M" + b.newId(), "userId", me(call), "cardId", type.get("id"),
                "cardNo", String.format("%08d", Long.parseLong(me(call))),
                "name", type.get("name"), "months", type.get("months"), "price", type.get("sellPrice"),
                "sellPrice", type.get("sellPrice"), "marketPrice", type.get("marketPrice"),
                "payType", call.str("payType"), "payStatus", "0", "createTime", Works.now());
        cards.add(0, c);
        return c;
    }

    private static Object payOrder(Backend.Call call, int type) {
        Map<String, Object> o = order(call, o1 -> me(call).equals(o1.get("userId")) && num(o1, "type") == type);
        if (o == null || !"0".equals(status(o))) {
            return Backend.fail(call, 1, "当前订单不能支付");
        }
        o.put("payType", call.str("payType").isEmpty() ? "0" : call.str("payType"));
        return payInfo(call, o);
    }

    /** The pay string of an order: Alipay's order string, or WeChat's pay request as an object. */
    static Object payInfo(Backend.Call call, Map<String, Object> o) {
        String no = String.valueOf(o.get("orderNo"));
        if (call.num("payType", 0) == 1) {
            // The WeChat pay request here has a fixed app and merchant id and a random UUID as its
            // sign. A real WeChat app-pay request carries a sign computed from its other fields
            // with the merchant key, so the WeChat SDK cannot complete a payment with this object.
            return Backend.ok(call, "请完成支付", of("appid", "wx0000000000000000", "partnerid", "1900000000",
                    "prepayid", "wx" + no, "package", "Sign=WXPay", "noncestr", UUID.randomUUID().toString().replace("-", ""),
                    "timestamp", String.valueOf(System.currentTimeMillis() / 1000), "sign", UUID.randomUUID().toString()));
        }
        // This order string has only an app id, method, trade number and amount, with no sign or
        // sign_type. A real Alipay app-pay order string is signed, so the Alipay SDK cannot pay
        // it.
        return Backend.ok(call, "请完成支付", "app_id=2021000000000000&method=alipay.trade.app.pay&out_trade_no=" + no
                + "&total_amount=" + o.get("price"));
    }

    /** A user in the shape of UserModel as the viewer sees it. */
    static Map<String, Object> user(Map<String, Object> u, String viewer) {
        Map<String, Object> v = new LinkedHashMap<>(u);
        String id = (String) u.get("userId");
        Map<String, Object> c = card(id);
        for (String k : new String[]{"birthday", "place", "introduction", "avatar"}) {
            v.putIfAbsent(k, "");
        }
        v.put("likeNum", Works.works.stream().filter(w -> id.equals(w.get("userId"))).mapToInt(w -> num(w, "likeNum")).sum());
        v.put("followNum", Works.follows.stream().filter(k -> k.startsWith(id + ">")).count());
        v.put("fansNum", Works.fans(id));
        v.put("collectNum", Works.collected(id).size());
        v.put("followStatus", Works.follows.contains(viewer + ">" + id) ? "1" : "0");
        v.put("isMyself", id.equals(viewer));
        v.put("isVerified", Boolean.TRUE.equals(u.get("isVerified")));
        v.put("certificated", Boolean.TRUE.equals(u.get("certificated")));
        v.put("training", trainings.stream().anyMatch(t -> id.equals(t.get("userId"))));
        v.put("openMembershipCard", c != null);
        v.put("cardNo", c == null ? "" : c.get("cardNo"));
        v.remove("idNo");
        return v;
    }

    private static Object bind(Backend.Call call, String login, String field) {
        if (login.endsWith("@")) {
            return Backend.fail(call, 1, "授权失败");
        }
        Map<String, Object> other = Users.byLogin.get(login);
        if (other != null && other != call.user) {
            return Backend.fail(call, 1, "该账号已绑定其他用户");
        }
        Users.byLogin.put(login, call.user);
        call.user.put(field, login.substring(login.indexOf('@') + 1));
        return Backend.ok(call, "绑定成功", null);
    }

    /** The user named by userId, or the caller when none is named. */
    static String owner(Backend.Call call) {
        return call.str("userId").isEmpty() ? me(call) : call.str("userId");
    }

    /** A user in the shape of FansModel. */
    static Map<String, Object> fan(Map<String, Object> u, boolean eachOther, boolean signed) {
        return of("userId", u.get("userId"), "nickname", u.get("nickname"), "avatar", u.get("avatar"),
                "introduction", u.get("introduction") == null ? "" : u.get("introduction"),
                "followEachOther", eachOther, "signed", signed);
    }

    private static List<Map<String, Object>> lookup(Backend.Call call, String kind, String key) {
        Map<String, Object> type = find(Works.seed.get("trainingTypes"), "name", call.str("trainingName"));
        List<?> names = type == null ? new ArrayList<>() : (List<?>) type.get(kind);
        return names.stream().map(n -> of(key, n, "check", false)).collect(Collectors.toList());
    }

    private static Map<String, Object> skill(String userId, String category) {
        return trainings.stream().filter(t -> userId.equals(t.get("userId")) && category.equals(t.get("trainingCategory")))
                .findFirst().orElse(null);
    }

    private static boolean perfect(Map<String, Object> t) {
        return !"0".equals(t.get("price")) && !String.valueOf(t.get("price")).isEmpty()
                && Arrays.asList("weeks", "startTime", "endTime", "city").stream().noneMatch(k -> String.valueOf(t.get(k)).isEmpty());
    }

    /** A skill in the shape of SkillsModel. */
    static Map<String, Object> training(Map<String, Object> t, String viewer) {
        Map<String, Object> v = new LinkedHashMap<>(t);
        Map<String, Object> u = Users.byId((String) t.get("userId"));
        List<Map<String, Object>> done = orders.stream().filter(o -> t.get("id").equals(o.get("trainingId"))
                && Arrays.asList("3", "4").contains(status(o))).collect(Collectors.toList());
        v.put("nickname", u == null ? "" : u.get("nickname"));
        v.put("avatar", u == null ? "" : u.get("avatar"));
        v.put("cyrolioNo", u == null ? "" : u.get("cyrolioNo"));
        v.put("isPerfect", perfect(t));
        v.put("isMyself", viewer.equals(t.get("userId")));
        v.put("followStatus", Works.follows.contains(viewer + ">" + t.get("userId")) ? 1 : 0);
        v.put("orderNum", String.valueOf(orders.stream().filter(o -> t.get("id").equals(o.get("trainingId"))).count()));
        v.put("serviceNum", String.valueOf(done.size()));
        v.put("totalIncome", money(done.stream().mapToDouble(o -> Practice.dbl(o.get("price"))).sum()));
        return v;
    }

    private static Object orderPage(Backend.Call call, int type, String side) {
        String status = call.str("orderStatus");
        return Backend.ok(call, Backend.page(call, orders.stream()
                .peek(Mine::settle)
                .filter(o -> num(o, "type") == type && me(call).equals(o.get(side)))
                .filter(o -> status.isEmpty() || status.equals(status(o)))
                .sorted(Comparator.comparing((Map<String, Object> o) -> String.valueOf(o.get("createTime"))).reversed())
                .map(o -> order(o, me(call))).collect(Collectors.toList())));
    }

    /** The order named by orderNo that the caller takes part in and the test accepts, settled. */
    private static Map<String, Object> order(Backend.Call call, Predicate<Map<String, Object>> test) {
        Map<String, Object> o = find(orders, "orderNo", call.str("orderNo"));
        if (o == null || !(me(call).equals(o.get("userId")) || me(call).equals(o.get("trainerId"))) || !test.test(o)) {
            return null;
        }
        settle(o);
        return o;
    }

    private static Object move(Backend.Call call, String side, String from, String to, String ok, String no) {
        Map<String, Object> o = order(call, o1 -> me(call).equals(o1.get(side)));
        if (o == null || !from.equals(status(o))) {
            return Backend.fail(call, 1, no);
        }
        o.put("status", to);
        return Backend.ok(call, ok, null);
    }

    /** Unpaid orders time out; orders in progress end at their end time and pay the trainer. */
    static void settle(Map<String, Object> o) {
        long created = millis(String.valueOf(o.get("createTime")));
        if ("0".equals(status(o)) && created > 0 && created + PAY_WINDOW < System.currentTimeMillis()) {
            o.put("status", "-4");
        }
        String date = Practice.norm(String.valueOf(o.get("trainingDate")));
        String end = num(o, "type") != 0 ? String.valueOf(o.get("endTime"))
                : (date.length() < 10 ? "" : date.substring(0, 10)) + " " + o.get("endTime");
        long ends = millis(end);
        if ("2".equals(status(o)) && ends > 0 && ends < System.currentTimeMillis()) {
            o.put("status", "3");
            if (o.get("trainerId") != null) {
                record((String) o.get("trainerId"), new int[]{0, 1, 3}[num(o, "type")], 0, Practice.dbl(o.get("price")), (String) o.get("orderNo"),
                        String.valueOf(o.getOrDefault("trainingCategory", "")));
            }
        }
    }

    /** An order in the shape of OrderModel and TrainerOrder; nickname and avatar are the other party's. */
    static Map<String, Object> order(Map<String, Object> o, String viewer) {
        Map<String, Object> v = new LinkedHashMap<>(o);
        Map<String, Object> trainer = Users.byId(String.valueOf(o.get("trainerId")));
        Map<String, Object> other = viewer.equals(o.get("userId")) ? trainer : Users.byId(String.valueOf(o.get("userId")));
        for (String k : new String[]{"remark", "number", "trainingCategory", "trainingDate", "startTime", "endTime",
                "address", "venueName", "price"}) {
            v.putIfAbsent(k, "");
        }
        v.put("trainingDate", Practice.norm(String.valueOf(v.get("trainingDate"))));
        v.putIfAbsent("payType", "0");
        v.putIfAbsent("trainerUserSign", "0");
        v.putIfAbsent("signed", false);
        v.put("id", o.get("orderNo"));
        v.put("orderStatus", status(o));
        v.put("nickname", other == null ? "" : other.get("nickname"));
        v.put("avatar", other == null ? "" : other.get("avatar"));
        v.put("trainerNickname", trainer == null ? "" : trainer.get("nickname"));
        v.put("trainerAvatar", trainer == null ? "" : trainer.get("avatar"));
        v.put("trainerCyrolioNo", trainer == null ? "" : trainer.get("cyrolioNo"));
        long created = millis(String.valueOf(o.get("createTime")));
        v.put("countDown", "0".equals(status(o)) ? Math.max(0, (created + PAY_WINDOW - System.currentTimeMillis()) / 1000) : 0);
        return v;
    }

    static String status(Map<String, Object> o) {
        Object s = o.get("status");
        return s instanceof Number ? String.valueOf(((Number) s).intValue()) : String.valueOf(s);
    }

    /** Adds an account record for a user or organisation: type 0 income, 1 expense. */
    static Map<String, Object> record(String ownerId, int sourceType, int type, double amount, String no, String remark) {
        Map<String, Object> r = of("id", Backend.get().newId(), "ownerId", ownerId, "sourceType", sourceType, "type", type,
                "amount", (type == 0 ? "+" : "-") + money(amount), "value", amount, "no", no, "payNo", "",
                "remark", remark, "createTime", Works.now());
        records.add(0, r);
        return r;
    }

    /** A page of the owner's account records, of the type asked for (all without one). */
    static Object recordPage(Backend.Call call, String ownerId) {
        return Backend.ok(call, Backend.page(call, records.stream()
                .filter(r -> ownerId.equals(r.get("ownerId")))
                .filter(r -> call.str("type").isEmpty() || call.str("type").equals(String.valueOf(r.get("type"))))
                .collect(Collectors.toList())));
    }

    /** A withdrawal to Alipay from the owner's balance, recorded as an expense. */
    static Object withdraw(Backend b, Backend.Call call, String ownerId) {
        double amount = Practice.dbl(call.body.get("withdrawAmount"));
        if (amount <= 0) {
            return Backend.fail(call, 1, "输入金额有误");
        }
        if (call.str("alipayAccount").isEmpty() || call.str("realName").isEmpty()) {
            return Backend.fail(call, 1, "请填写完整信息");
        }
        if (amount > balance(ownerId)) {
            return Backend.fail(call, 1, "余额不足");
        }
        Map<String, Object> r = record(ownerId, 2, 1, amount, "W" + b.newId(), "提现至支付宝 " + call.str("alipayAccount"));
        r.put("withdrawRecordDetails", new ArrayList<>(Arrays.asList(
                of("realName", call.str("realName"), "withdrawStatus", "0", "createTime", r.get("createTime")))));
        return Backend.ok(call, "提现申请已提交", null);
    }

    static double balance(String ownerId) {
        return records.stream().filter(r -> ownerId.equals(r.get("ownerId")))
                .mapToDouble(r -> (num(r, "type") == 0 ? 1 : -1) * ((Number) r.get("value")).doubleValue()).sum();
    }

    /** An account in the shape of Account: pending is what paid, unfinished orders will bring. */
    static Map<String, Object> account(String ownerId) {
        double balance = balance(ownerId);
        double pending = orders.stream().peek(Mine::settle).filter(o -> ownerId.equals(o.get("trainerId"))
                && Arrays.asList("1", "2").contains(status(o))).mapToDouble(o -> Practice.dbl(o.get("price"))).sum();
        double income = records.stream().filter(r -> ownerId.equals(r.get("ownerId")) && num(r, "type") == 0)
                .mapToDouble(r -> ((Number) r.get("value")).doubleValue()).sum();
        return of("accountBalance", money(balance), "settlementAmount", money(pending),
                "totalAssets", money(balance + pending), "totalIncome", money(income));
    }

    private static Map<String, Object> withdrawal(Map<String, Object> r) {
        return of("createTime", r.get("createTime"), "no", r.get("no"), "payNo", r.get("payNo"), "remark", r.get("remark"),
                "price", money(((Number) r.get("value")).doubleValue()),
                "withdrawRecordDetails", r.getOrDefault("withdrawRecordDetails", new ArrayList<>()));
    }

    /** The user's paid card purchase that ends last. */
    static Map<String, Object> card(String userId) {
        return cards.stream().filter(c -> userId.equals(c.get("userId")) && "1".equals(c.get("payStatus")))
                .max(Comparator.comparing(c -> String.valueOf(c.get("endTime")))).orElse(null);
    }

    /** A card purchase in the shape of UserMember. */
    static Map<String, Object> member(Map<String, Object> c) {
        Map<String, Object> v = new LinkedHashMap<>(c);
        v.put("cardStatus", millis(String.valueOf(c.get("endTime"))) > System.currentTimeMillis() ? "1" : "0");
        return v;
    }

    private static Map<String, Object> own(List<Map<String, Object>> list, String key, String value, String userId) {
        Map<String, Object> r = find(list, key, value);
        return r != null && userId.equals(r.get("userId")) ? r : null;
    }

    /** Kilometres between two positions (degrees, as numbers or text). */
    static double km(Object lat1, Object lon1, Object lat2, Object lon2) {
        double a = Math.toRadians(Double.parseDouble(String.valueOf(lat1)));
        double b = Math.toRadians(Double.parseDouble(String.valueOf(lat2)));
        double d = Math.toRadians(Double.parseDouble(String.valueOf(lon2)) - Double.parseDouble(String.valueOf(lon1)));
        return 6371 * Math.acos(Math.min(1, Math.sin(a) * Math.sin(b) + Math.cos(a) * Math.cos(b) * Math.cos(d)));
    }

    static long millis(String time) {
        for (String f : new String[]{"yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd HH:mm", "yyyy-MM-dd"}) {
            try {
                return new SimpleDateFormat(f).parse(time).getTime();
            } catch (ParseException ignored) {
                // Try the shorter form.
            }
        }
        return 0;
    }

    static String money(double amount) {
        return String.format("%.2f", amount);
    }

    /** A QR code of the text as a Base64 PNG. */
    static String qr(String text) {
        try {
            BitMatrix m = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 300, 300);
            BufferedImage image = new BufferedImage(m.getWidth(), m.getHeight(), BufferedImage.TYPE_INT_RGB);
            for (int x = 0; x < m.getWidth(); x++) {
                for (int y = 0; y < m.getHeight(); y++) {
                    image.setRGB(x, y, m.get(x, y) ? 0x000000 : 0xFFFFFF);
                }
            }
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            ImageIO.write(image, "png", out);
            return Base64.getEncoder().encodeToString(out.toByteArray());
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}

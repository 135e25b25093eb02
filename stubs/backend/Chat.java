// Part of the backend stand-in: the cards the server pushes over RongCloud (from the notice accounts
// 8 互动消息, 9 订单消息, 10 系统消息) and the club request details the join card reads.
package backend;

import java.util.Map;

import io.rong.imlib.RongIMClient;

import static backend.Works.find;
import static backend.Works.me;
import static backend.Works.num;
import static backend.Works.of;

class Chat {
    private static final String[] COMMENT_TYPES = {"dynamic", "teach", "equipment", "strategy"};

    static void register(Backend b) {
        b.routes.put("app/club/user/review/details", call -> {
            Map<String, Object> r = find(Clubs.requests, "id", call.str("id"));
            return r == null || !Clubs.admin(String.valueOf(r.get("clubId")), me(call)) ? Backend.fail(call, 1, "申请不存在")
                    : Backend.ok(call, Clubs.person(r, new String[]{"创建者", "管理员", "成员"}));
        });
        after(b, "app/club/join", call -> {
            Map<String, Object> r = find(Clubs.requests, "clubId", call.str("id"));
            if (r == null || !me(call).equals(r.get("userId")) || num(r, "agreeStatus") != 0) {
                return;
            }
            Map<String, Object> card = Works.person(r);
            card.put("agreeStatus", 0);
            for (Map<String, Object> m : Clubs.members) {
                if (r.get("clubId").equals(m.get("clubId")) && num(m, "role") < 2) {
                    push("10", (String) m.get("userId"), "join_club", card);
                }
            }
        });
        after(b, "app/user/training/order/refund", call -> {
            Map<String, Object> o = find(Mine.orders, "orderNo", call.str("orderNo"));
            push("9", (String) o.get("trainerId"), "training_order_refund", of("userId", me(call), "orderNo", o.get("orderNo"),
                    "source", "0", "nickname", call.user.get("nickname"), "avatar", call.user.get("avatar"), "price", o.get("price")));
        });
        after(b, "app/user/comment/works", call -> {
            Map<String, Object> w = find(Works.works, "id", call.str("id"));
            if (!me(call).equals(w.get("userId"))) {
                push("8", (String) w.get("userId"), "comment", of("commentId", "", "context", call.str("content"),
                        "nickname", call.user.get("nickname"), "avatar", call.user.get("avatar"), "createTime", Works.now(),
                        "replyNum", 0, "isAuthor", "0", "userId", me(call), "targetId", w.get("id"),
                        "commentType", COMMENT_TYPES[num(w, "type")]));
            }
        });
    }

    /** Runs the step after the route's own work when that succeeded. */
    private static void after(Backend b, String path, java.util.function.Consumer<Backend.Call> step) {
        Backend.Route base = b.routes.get(path);
        b.routes.put(path, call -> {
            @SuppressWarnings("unchecked")
            Map<String, Object> reply = (Map<String, Object>) base.handle(call);
            if (num(reply, "code") == 0) {
                step.accept(call);
            }
            return reply;
        });
    }

    /** Cards whose fields the app reads from a JSON text under "content". */
    private static void push(String from, String to, String objectName, Map<String, Object> fields) {
        RongIMClient.publishPrivateMessage(from, to, objectName, Backend.gson.toJson(of("content", Backend.gson.toJson(fields))));
    }
}

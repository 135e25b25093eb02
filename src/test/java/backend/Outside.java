package backend;

import io.rong.imlib.RongIMClient;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Map;

import static backend.Works.find;
import static backend.Works.num;
import static backend.Works.of;

/**
 * Test code standing in for what the stand-ins never bring about themselves: the payment
 * provider's notices (Alipay answers unpaid), the merchant's shipping and time passing.
 */
public final class Outside {

    private Outside() {
    }

    /** Marks an order or a member card purchase paid, as the payment provider's notice would. */
    public static void paid(String orderNo) {
        synchronized (Backend.start()) {
            Map<String, Object> o = find(Mine.orders, "orderNo", orderNo);
            if (o != null && "0".equals(Mine.status(o))) {
                o.put("status", "1");
            }
            Map<String, Object> c = find(Mine.cards, "orderNo", orderNo);
            if (c != null && "0".equals(c.get("payStatus"))) {
                Map<String, Object> last = Mine.card(String.valueOf(c.get("userId")));
                SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                Calendar at = Calendar.getInstance();
                at.setTimeInMillis(Math.max(System.currentTimeMillis(), last == null ? 0 : Mine.millis(String.valueOf(last.get("endTime")))));
                c.put("startTime", f.format(at.getTime()));
                at.add(Calendar.MONTH, num(c, "months"));
                c.put("endTime", f.format(at.getTime()));
                c.put("payStatus", "1");
            }
        }
    }

    /** The numbers of a user's unpaid orders and member card purchases, cards first, newest first. */
    public static List<String> unpaid(String mobile) {
        synchronized (Backend.start()) {
            String userId = (String) Backend.user(mobile).get("userId");
            List<String> numbers = new ArrayList<>();
            Mine.cards.stream().filter(c -> userId.equals(c.get("userId")) && "0".equals(c.get("payStatus")))
                    .forEach(c -> numbers.add((String) c.get("orderNo")));
            Mine.orders.stream().filter(o -> userId.equals(o.get("userId")) && "0".equals(Mine.status(o)))
                    .forEach(o -> numbers.add((String) o.get("orderNo")));
            return numbers;
        }
    }

    /** The provider's notice for a training order as the chat sees it: it starts, and its trainer is told. */
    public static void trainingPaid(String orderNo) {
        synchronized (Backend.start()) {
            Map<String, Object> o = find(Mine.orders, "orderNo", orderNo);
            o.put("status", "1");
            RongIMClient.publishPrivateMessage("9", (String) o.get("trainerId"), "pay_push",
                    Backend.gson.toJson(of("content", orderNo)));
        }
    }

    /** What the payment notice and the merchant do for an older shop order: paid, then handed to the courier. */
    public static void shipped(String orderNo) {
        synchronized (Backend.start()) {
            Map<String, Object> o = find(OldShop.orders, "orderNo", orderNo);
            o.put("orderStatus", "2");
            o.put("expressName", "顺丰速运");
            o.put("expressNo", "SF" + orderNo);
        }
    }

    /** The club's last service pack order, paid. */
    public static void servicePack(String clubId) {
        synchronized (Backend.start()) {
            find(Clubs.services, "clubId", clubId).put("status", "1");
        }
    }

    /** Income for an organisation's account, as a paid activity sign-up brings it. */
    public static void income(String ownerId, double amount) {
        synchronized (Backend.start()) {
            Mine.record(ownerId, 3, 0, amount, "A" + Backend.get().newId(), "活动报名");
        }
    }

    /** The activity's sign-up deadline, passed. */
    public static void signUpClosed(String activityId) {
        synchronized (Backend.start()) {
            find(Clubs.activities, "id", activityId).put("signupEndTime", "2020-01-01 00:00");
        }
    }
}

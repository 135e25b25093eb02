package backend;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Map;

/** Test code standing in for the payments that the stand-ins never complete (Alipay answers unpaid). */
public final class ClubPay {

    private ClubPay() {
    }

    /** The club's last service pack order, paid. */
    public static void servicePack(String clubId) {
        synchronized (Backend.start()) {
            Works.find(Clubs.services, "clubId", clubId).put("status", "1");
        }
    }

    /** The user's last member card order, paid: valid from now for its months. */
    public static void card(String mobile) {
        synchronized (Backend.start()) {
            Map<String, Object> c = Works.find(Mine.cards, "userId", (String) Backend.user(mobile).get("userId"));
            Calendar end = Calendar.getInstance();
            end.add(Calendar.MONTH, ((Number) c.get("months")).intValue());
            c.put("payStatus", "1");
            c.put("startTime", Works.now());
            c.put("endTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(end.getTime()));
        }
    }

    /** Income for an organisation's account, as a paid activity sign-up brings it. */
    public static void income(String ownerId, double amount) {
        synchronized (Backend.start()) {
            Mine.record(ownerId, 3, 0, amount, "A" + Backend.get().newId(), "活动报名");
        }
    }
}

package com.cyrolio.Mine;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cyrolio.EditTextActivity;
import com.cyrolio.HomePage.Activity.HomeActivity;
import com.cyrolio.Mine.Fragment.MineFragment;
import com.cyrolio.R;
import com.cyrolio.Robo;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import backend.Backend;
import backend.Outside;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Steps the Mine tests share: the Mine tab and its screens, and what other users do first. */
final class Steps {

    private Steps() {
    }

    /** Logs in, opens Home and its Mine tab and waits for the profile. */
    static MineFragment mineTab(String mobile) {
        Robo.login(mobile);
        return mineTab();
    }

    /** Opens Home and its Mine tab as the user logged in, and waits for the profile. */
    static MineFragment mineTab() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        Robo.click(home, R.id.ll_mine);
        MineFragment mine = Robo.fragment(home, MineFragment.class);
        Robo.waitFor(() -> !text(mine.getView(), R.id.tv_name).isEmpty());
        return mine;
    }

    /** Taps a view of the Mine tab. */
    static void tap(MineFragment mine, int id) {
        ShadowLooper.idleMainLooper();
        mine.getView().findViewById(id).performClick();
    }

    /** Taps a view of the Mine tab and opens the screen it starts. */
    static <T extends Activity> T open(MineFragment mine, int id, Class<T> screen) {
        tap(mine, id);
        return Robo.follow(mine.getActivity(), screen);
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** The row at position of a list, once the list shows it. */
    static View row(RecyclerView list, int position) {
        Robo.waitFor(() -> !(list.getAdapter() instanceof BaseQuickAdapter) || rows(list) > position);
        Robo.waitFor(() -> Robo.row(list, position) != null);
        return Robo.row(list, position);
    }

    /** The records a list holds (its empty view and footers aside). */
    static int rows(RecyclerView list) {
        return Robo.data(list).size();
    }

    static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    static String id(String mobile) {
        return (String) Backend.user(mobile).get("userId");
    }

    /** Types a value into the text editor a row opens and hands it back. */
    static void type(Activity screen, int row, String value) {
        Robo.pick(screen, row, EditTextActivity.class, edit -> Robo.edit(edit, value));
    }

    /** Ticks the first choice of the list dialog a row opens (once its choices arrived), then confirms it. */
    static void chooseFirst(Activity screen, int row) {
        Dialog[] dialog = new Dialog[1];
        Robo.waitFor(() -> {
            Robo.click(screen, row);
            dialog[0] = ShadowDialog.getLatestDialog();
            return rows(dialog[0].findViewById(R.id.rv_skills)) > 0;
        });
        row(dialog[0].findViewById(R.id.rv_skills), 0).findViewById(R.id.tv_name).performClick();
        dialog[0].findViewById(R.id.ib_title).performClick();
    }

    static void grantCamera() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /** Applies for a basketball skill as the user with this mobile; returns its id. */
    static String skill(String mobile) {
        Map<String, Object> apply = new HashMap<>();
        apply.put("trainingCategory", "篮球");
        apply.put("positions", List.of("中锋"));
        apply.put("skills", List.of("投篮"));
        apply.put("introduction", "十年球龄");
        Robo.post(mobile, "app/user/training/apply", apply);
        return skillOf(mobile);
    }

    /** A trainer's quote for one hour of a skill on a day at a place; returns its order number. */
    @SuppressWarnings("unchecked")
    static String quote(String trainer, String skill, String day, double lat, double lon) {
        Map<String, Object> quote = new HashMap<>();
        quote.put("trainingId", skill);
        quote.put("trainingDate", day);
        quote.put("startTime", "08:00");
        quote.put("endTime", "09:00");
        quote.put("number", 1);
        quote.put("unitPrice", "100");
        quote.put("address", "体育馆");
        quote.put("lat", lat);
        quote.put("lon", lon);
        return (String) ((Map<String, Object>) Robo.post(trainer, "app/user/training/advance/order", quote).get("data")).get("orderNo");
    }

    /** A user takes a trainer's quote and pays it. */
    static String paidOrder(String trainer, String user, String day, double lat, double lon) {
        String orderNo = quote(trainer, skill(trainer), day, lat, lon);
        Robo.post(user, "app/user/training/order/pay", Map.of("orderNo", orderNo));
        Outside.paid(orderNo);
        return orderNo;
    }

    /** Taps a wheel this far below its middle (0: the middle row). */
    static void tapWheel(View wheel, float below) {
        float y = wheel.getHeight() / 2f + below;
        wheel.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, y, 0));
        wheel.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 10, y, 0));
    }

    /** A user signs up for a group training the organizer publishes (free or at a price); returns the order number. */
    @SuppressWarnings("unchecked")
    static String teamOrder(String organizer, String user, boolean free) {
        Map<String, Object> group = new HashMap<>();
        group.put("trainingCategory", "足球");
        group.put("numbers", 10);
        group.put("isFree", free ? 1 : 0);
        group.put("price", "30");
        group.put("linkMobile", organizer);
        group.put("startTime", "2099-01-02 09:00:00");
        group.put("endTime", "2099-01-02 11:00:00");
        group.put("signUpEndTime", "2099-01-01 09:00:00");
        Robo.post(organizer, "app/teamTraining/saveOrUpdate", group);
        List<Map<String, Object>> mine = (List<Map<String, Object>>) ((Map<String, Object>) Robo.post(organizer,
                "app/teamTraining/pageForOwnList", Map.of()).get("data")).get("records");
        Map<String, Object> signUp = Robo.post(user, "app/user/teamTraining/order/create", Map.of("id", mine.get(0).get("id")));
        return (String) ((Map<String, Object>) signUp.get("data")).get("orderNo");
    }

    /** A user signs up for a free activity of a club the organizer creates. */
    @SuppressWarnings("unchecked")
    static void activityOrder(String organizer, String user) {
        String clubId = club(organizer);
        Map<String, Object> activity = new HashMap<>();
        activity.put("clubId", clubId);
        activity.put("cover", "cover.png");
        activity.put("title", "周末篮球赛");
        activity.put("organizerId", Backend.user(organizer).get("userId"));
        activity.put("numbers", 10);
        activity.put("isFree", 1);
        activity.put("linkMobile", organizer);
        activity.put("startTime", "2099-01-02 09:00:00");
        activity.put("endTime", "2099-01-02 11:00:00");
        activity.put("signUpEndTime", "2099-01-01 09:00:00");
        Robo.post(organizer, "app/userActivity/saveOrUpdate", activity);
        List<Map<String, Object>> list = (List<Map<String, Object>>) ((Map<String, Object>) Robo.post(organizer,
                "app/userActivity/page", Map.of("clubId", clubId)).get("data")).get("records");
        Robo.post(user, "app/userActivityOrder/create", Map.of("id", list.get(0).get("id")));
    }

    /** The id of the trainer's first skill. */
    @SuppressWarnings("unchecked")
    static String skillOf(String trainer) {
        return (String) ((List<Map<String, Object>>) Robo.post(trainer, "app/user/training/apply/list", Map.of()).get("data")).get(0).get("id");
    }

    /** The user with this mobile holds a paid card of this kind (41 月卡, 42 季卡, 43 年卡). */
    static void cardHolder(String mobile, String card) {
        Robo.post(mobile, "app/membership/card/buy", Map.of("id", card));
        Outside.paid(Outside.unpaid(mobile).get(0));
    }

    /** The club the user with this mobile creates; returns its id. */
    @SuppressWarnings("unchecked")
    static String club(String admin) {
        Map<String, Object> club = new HashMap<>();
        club.put("logo", "logo.png");
        club.put("clubCategory", "篮球");
        club.put("fullName", admin + "俱乐部");
        club.put("abbreviation", admin);
        club.put("mobile", admin);
        Robo.post(admin, "app/club/apply", club);
        return (String) ((List<Map<String, Object>>) ((Map<String, Object>) Robo.post(admin, "app/club/my/list",
                Map.of()).get("data")).get("records")).get(0).get("id");
    }

    /** A venue's admin scans the member's entry code at the gate. */
    @SuppressWarnings("unchecked")
    static void visit(String member, String admin) {
        String clubId = club(admin);
        Map<String, Object> venue = new HashMap<>();
        venue.put("clubId", clubId);
        venue.put("venueCategory", "篮球馆");
        venue.put("name", "G21场馆");
        venue.put("businessLicense", "license.png");
        venue.put("address", "杭州市");
        Robo.post(admin, "app/club/venue/apply", venue);
        String venueId = (String) ((List<Map<String, Object>>) ((Map<String, Object>) Robo.post(admin, "app/club/venue/list",
                Map.of("id", clubId)).get("data")).get("records")).get(0).get("id");

        String url = Robo.qrText(Robo.post(member, "app/user/membership/card/signUpBarcode", Map.of()).get("data"));
        Map<String, Object> entry = Robo.post(admin, url.substring(System.getProperty("cyrolio.baseUrl").length()),
                Map.of("venueId", venueId));
        assertEquals("入场成功", entry.get("msg"));
    }
}

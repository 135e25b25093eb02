/*
 * Tests for group trainings (约团): publishing through the form, 我的约团, the home tab's browse list,
 * signing up, the detail page, organiser edit/delete/cancel, and sign-in codes. publish() and
 * signUp() call the API as whichever user Robo.login made current, so tests switch users between
 * organiser and attendee steps. All times come from at(), relative to the current clock, so each
 * training's state follows from its hour offsets. info() opens TeamInfoActivity the way list rows
 * do and returns only once its status text has loaded. Location permission is granted in setUp for
 * every test.
 */
package com.cyrolio.Practice;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.cyrolio.Club.Activity.ProjectActivity;
import com.cyrolio.EditTextActivity;
import com.cyrolio.MapActivity;
import com.cyrolio.Mine.Activity.MyTeamActivity;
import com.cyrolio.Mine.Activity.PracticeActivity;
import com.cyrolio.Mine.Activity.ReleaseTeamActivity;
import com.cyrolio.Mine.Model.TeamList;
import com.cyrolio.Practice.Activity.SelectDateActivity;
import com.cyrolio.Practice.Activity.SignUpActivity;
import com.cyrolio.Practice.Fragment.TeamTypeFragment;
import com.cyrolio.Pay.PayActivity;
import com.cyrolio.HomePage.Activity.HomeActivity;
import com.cyrolio.Mine.Activity.SignCodeActivity;
import com.cyrolio.Practice.Activity.TeamInfoActivity;
import com.cyrolio.R;
import com.cyrolio.Robo;
import com.cyrolio.Utils.DateUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Map;

import backend.Backend;

import static com.cyrolio.Robo.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class TeamTrainingTest {

    @Before
    public void setUp() {
        Backend.start();
        // Granted before any activity is built, so screens that ask for location find it allowed.
        shadowOf((Application) RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
    }

    /** A time hours from now, as the forms send it. */
    static String at(double hours) {
        // Hours are turned into milliseconds before the cast, so fractions survive; for example,
        // 2.0 / 3600 hours is 2000 ms and -5 is five hours ago. The pattern matches the strings
        // the forms send.
        return DateUtil.dateToString(new Date(System.currentTimeMillis() + (long) (hours * 3600_000)), "yyyy-MM-dd HH:mm:ss");
    }

    /** The user logged in last publishes a personal group training (as C12 does) and gets its id. */
    @SuppressWarnings("unchecked")
    static String publish(String venue, boolean free, double startsIn) {
        // By default sign-up closes an hour before the start; for example, startsIn 48 gives a
        // deadline 47 hours from now.
        return publish(venue, free, startsIn, startsIn - 1);
    }

    @SuppressWarnings("unchecked")
    static String publish(String venue, boolean free, double startsIn, double signUpEndsIn) {
        // A free training sends isFree 1 and an empty price, a paid one 0 and "30". The city falls
        // back to 北京市 when the property is unset. The fixed coordinates and linkMobile are what
        // lookAtGroupTraining later expects on the map and the dial intent.
        Robo.api("app/teamTraining/saveOrUpdate", "trainingCategory", "篮球", "numbers", 10, "startTime", at(startsIn),
                "endTime", at(startsIn + 2), "signUpEndTime", at(signUpEndsIn), "isFree", free ? 1 : 0, "price", free ? "" : "30",
                "linkMobile", "13900000000", "venueName", venue, "city", System.getProperty("cyrolio.city", "北京市"),
                "lat", 39.91, "lon", 116.41,
                "explanation", "自带装备", "introduction", "周末约球");
        // Reads up to 100 of the current user's own trainings and returns the first whose venue
        // matches, so venue names must be unique per user. If none matches it fails with the venue
        // name.
        Map<String, Object> page = (Map<String, Object>) Robo.api("app/teamTraining/pageForOwnList", "size", 100);
        for (Map<String, Object> t : (List<Map<String, Object>>) page.get("records")) {
            if (venue.equals(t.get("venueName"))) {
                return (String) t.get("id");
            }
        }
        throw new AssertionError(venue);
    }

    /** The logged-in user signs up for a free group training (as C7 does) and gets the order number. */
    @SuppressWarnings("unchecked")
    static String signUp(String id) {
        // payType 1 is the free path used here. Most callers ignore the returned order number.
        return (String) ((Map<String, Object>) Robo.api("app/user/teamTraining/order/create", "id", id, "payType", 1)).get("orderNo");
    }

    /** A group training's page as its list rows open it, once its details have loaded. */
    static TeamInfoActivity info(String id) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TeamInfoActivity.class);
        intent.putExtra("id", id);
        // type 3 is how list rows open the page. The organiser's own list passes 2, as
        // myGroupTrainings checks.
        intent.putExtra("type", 3);
        TeamInfoActivity info = Robolectric.buildActivity(TeamInfoActivity.class, intent).setup().get();
        // An empty status means the details have not arrived yet.
        Robo.waitFor(() -> text(info, R.id.tv_status).length() > 0);
        return info;
    }

    /** Taps an entry of the bubble menu of a page's more button. */
    static void more(Activity activity, int entry) {
        Robo.click(activity, R.id.ib_more);
        // The entry is looked up in the most recent dialog, which is the bubble menu that the more
        // button has just opened.
        ShadowDialog.getLatestDialog().findViewById(entry).performClick();
    }

    /**
     * A skill is needed before 我的约团 opens: without one, rl_team only shows a toast, as
     * myGroupTrainings shows.
     */
    static void applySkill() {
        Robo.api("app/user/training/apply", "trainingCategory", "篮球", "positions", Arrays.asList("中锋"),
                "skills", Arrays.asList("投篮"), "introduction", "篮球教练");
    }

    static List<String> venues(Fragment f) {
        List<String> names = new ArrayList<>();
        // Names are in row order, so equality checks on them also check the order.
        for (TeamList t : Robo.<TeamList>data(f.getView().findViewById(R.id.rv_fragment))) {
            names.add(t.getVenueName());
        }
        return names;
    }

    static Fragment page(FragmentActivity activity, int index) {
        // Relies on the activity's fragment list holding the pages in tab order.
        return activity.getSupportFragmentManager().getFragments().get(index);
    }

    /** 约练师 → 我的约团, for a trainer with a skill. */
    static MyTeamActivity myTeams() {
        PracticeActivity practice = Robolectric.buildActivity(PracticeActivity.class).setup().get();
        // Waiting for the count to read 1 makes sure the skill has loaded before rl_team is
        // tapped, since it would otherwise be refused.
        Robo.waitFor(() -> ((TextView) practice.findViewById(R.id.tv_skills)).getText().toString().equals("我的技能(1)"));
        Robo.click(practice, R.id.rl_team);
        return Robo.follow(practice, MyTeamActivity.class);
    }

    /** C12: a trainer fills the 约团 form through its pickers (a sign-up deadline too) and publishes; 我的约团 shows it. */
    @Test
    public void publishGroupTraining() {
        Robo.login("13950200001");
        applySkill();
        MyTeamActivity mine = myTeams();
        Robo.click(mine, R.id.btn_code);
        ReleaseTeamActivity form = Robo.follow(mine, ReleaseTeamActivity.class);
        // Submitting the empty form first checks that the project is the first field validated.
        Robo.click(form, R.id.btn_commit);
        assertEquals("请选择活动项目", ShadowToast.getTextOfLatestToast());

        // The lambda drives the ProjectActivity opened from rl_project and taps ib_title once the
        // project list has rows. The chosen sport is read back from the form afterwards.
        Robo.pick(form, R.id.rl_project, ProjectActivity.class, p -> {
            Robo.waitFor(() -> ((RecyclerView) p.findViewById(R.id.rv_project)).getAdapter().getItemCount() > 0);
            Robo.click(p, R.id.ib_title);
        });
        String sport = ((TextView) form.findViewById(R.id.tv_project)).getText().toString();
        Robo.pick(form, R.id.rl_date, SelectDateActivity.class, d -> {
            Robo.click(d, R.id.rl_start_date);
            Robo.pickTime(1, 9);
            Robo.click(d, R.id.rl_end_date);
            Robo.pickTime(0, 11);
            Robo.click(d, R.id.btn_date_commit);
        });
        Robo.click(form, R.id.rl_end);
        Robo.pickTime(1, 7);
        String deadline = ((TextView) form.findViewById(R.id.tv_end)).getText().toString();
        // The deadline text is passed as the message, so a failure shows what the form displayed.
        assertTrue(deadline, deadline.contains(" 07:"));
        Robo.pick(form, R.id.rl_sport, MapActivity.class, m -> {
            // Waits for tv_location before typing the place name, so the map has its position
            // first.
            Robo.waitFor(() -> ((TextView) m.findViewById(R.id.tv_location)).getText().length() > 0);
            ((EditText) m.findViewById(R.id.et_place)).setText("城东球场");
            Robo.click(m, R.id.tv_complete);
        });
        Robo.pick(form, R.id.rl_instructions, EditTextActivity.class, e -> Robo.edit(e, "自带球鞋"));
        Robo.pick(form, R.id.rl_introduce, EditTextActivity.class, e -> Robo.edit(e, "新手友好"));
        ((EditText) form.findViewById(R.id.tv_number)).setText("8");
        ((EditText) form.findViewById(R.id.tv_price)).setText("30");
        ((EditText) form.findViewById(R.id.tv_phone)).setText("13950200001");
        Robo.click(form, R.id.btn_commit);

        // The form finishes only on a successful submit, and the toast confirms it.
        Robo.waitFor(form::isFinishing);
        assertEquals("发布成功", ShadowToast.getTextOfLatestToast());
        // Row 0 of page 0 is taken as the new training once its venue appears there.
        Robo.waitFor(() -> venues(page(mine, 0)).contains("城东球场"));
        TeamList t = Robo.<TeamList>data(page(mine, 0).getView().findViewById(R.id.rv_fragment)).get(0);
        assertEquals(sport, t.getTrainingCategory());
        // The typed price "30" comes back formatted as "30.00".
        assertEquals("30.00", t.getPrice());
        assertEquals("自带球鞋", t.getExplanation());
        // The deadline shown in the form must equal the stored sign-up end exactly, so both use
        // the same text form.
        assertEquals(deadline, t.getSignupEndTime());
    }

    /** C13: 我的约团 needs a skill, then lists what I published by state; a row opens its page. */
    @Test
    public void myGroupTrainings() {
        Robo.login("13950200011");
        PracticeActivity practice = Robolectric.buildActivity(PracticeActivity.class).setup().get();
        // With no skill the count reads 0, and tapping rl_team only gives the toast checked below.
        Robo.waitFor(() -> ((TextView) practice.findViewById(R.id.tv_skills)).getText().toString().equals("我的技能(0)"));
        Robo.click(practice, R.id.rl_team);
        assertEquals("开启约团需要申请技能", ShadowToast.getTextOfLatestToast());

        applySkill();
        // 48 hours ahead is upcoming, while -5 started five hours ago with sign-up closed six
        // hours ago. The waits below show page 0 holding the upcoming one, page 1 the past one and
        // page 2 both.
        String coming = publish("南区球场", true, 48);
        publish("北区球场", true, -5);
        MyTeamActivity mine = myTeams();
        Robo.waitFor(() -> venues(page(mine, 0)).equals(Arrays.asList("南区球场")));
        Robo.waitFor(() -> venues(page(mine, 1)).equals(Arrays.asList("北区球场")));
        Robo.waitFor(() -> venues(page(mine, 2)).size() == 2);

        Robo.clickItem(page(mine, 0).getView().findViewById(R.id.rv_fragment), 0, R.id.cl_team);
        Intent info = shadowOf(mine).getNextStartedActivity();
        assertEquals(TeamInfoActivity.class.getName(), info.getComponent().getClassName());
        assertEquals(coming, info.getStringExtra("id"));
        assertEquals(2, info.getIntExtra("type", 0));
        TeamInfoActivity opened = Robolectric.buildActivity(TeamInfoActivity.class, info).setup().get();
        Robo.waitFor(() -> text(opened, R.id.tv_status).length() > 0);
        // Delete goes through the more menu and then a confirm dialog's btn_commit.
        more(opened, R.id.tv_del);
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_commit).performClick();
        Robo.waitFor(opened::isFinishing);
        RecyclerView list = page(mine, 0).getView().findViewById(R.id.rv_fragment);
        // Once the deleted training is gone, page 0 has no rows, so no cl_team view can be found.
        Robo.waitFor(() -> list.findViewById(R.id.cl_team) == null);
    }

    /** C6: the 组团 tab lists group trainings of my city in progress or ended; the filter picks mine or joined. */
    @Test
    public void browseGroupTrainings() {
        // A city unique to this test filters the browse list. It is cleared in finally because
        // this class has no tearDown.
        System.setProperty("cyrolio.city", "约团市");
        try {
            Robo.login("13950200031");
            // The first user publishes 一号场 and the already started 二号场. The second user publishes
            // 三号场 and joins 一号场, so for the viewer 三号场 is "mine" and 一号场 is "joined".
            String joined = publish("一号场", true, 48);
            publish("二号场", true, -5);
            Robo.login("13950200032");
            publish("三号场", true, 24);
            signUp(joined);
            HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
            Robo.click(home, R.id.ll_find);
            // teamPages returns an empty list until TeamTypeFragment exists, so the wait keeps
            // polling instead of failing.
            Robo.waitFor(() -> teamPages(home).size() == 2);
            Fragment going = teamPages(home).get(0);
            Fragment ended = teamPages(home).get(1);
            Robo.waitFor(() -> venues(going).size() == 2 && venues(going).containsAll(Arrays.asList("一号场", "三号场")));
            Robo.waitFor(() -> venues(ended).equals(Arrays.asList("二号场")));

            // The filter dialog reuses tv_cancel for 我发布的 and tv_del for the joined filter.
            TextView select = going.getParentFragment().getView().findViewById(R.id.tv_select);
            Robo.click(select);
            ShadowDialog.getLatestDialog().findViewById(R.id.tv_cancel).performClick();
            assertEquals("我发布的", select.getText().toString());
            // 二号场 belongs to the other user, so the ended page is empty under 我发布的.
            Robo.waitFor(() -> venues(going).equals(Arrays.asList("三号场")) && venues(ended).isEmpty());
            Robo.click(select);
            ShadowDialog.getLatestDialog().findViewById(R.id.tv_del).performClick();
            Robo.waitFor(() -> venues(going).equals(Arrays.asList("一号场")));

            Robo.clickItem(going.getView().findViewById(R.id.rv_fragment), 0, R.id.cl_team);
            TeamInfoActivity info = Robo.follow(home, TeamInfoActivity.class);
            // Opening the joined training from the list shows the viewer already signed up.
            Robo.waitFor(() -> "已报名".equals(text(info, R.id.tv_status)));
        } finally {
            System.clearProperty("cyrolio.city");
        }
    }

    private static List<Fragment> teamPages(HomeActivity home) {
        // Index 1 is the practice fragment, the same assumption practiceTab makes in
        // PersonalPracticeTest.
        Fragment practice = home.getSupportFragmentManager().getFragments().get(1);
        for (Fragment f : practice.getChildFragmentManager().getFragments()) {
            if (f instanceof TeamTypeFragment) {
                return f.getChildFragmentManager().getFragments();
            }
        }
        return new ArrayList<>();
    }

    /** C7: signing up needs the disclaimer and an open sign-up; a free place at once, a paid one through 支付订单. */
    @Test
    public void signUpForGroupTraining() {
        Robo.login("13950200041");
        // Two open trainings, free and paid, then one starting in half an hour whose sign-up ended
        // half an hour ago.
        String free = publish("东区球场", true, 48);
        String paid = publish("西区球场", false, 48);
        String closed = publish("closed", true, 0.5, -0.5);
        Robo.login("13950200042");

        TeamInfoActivity info = info(free);
        // Without the disclaimer checkbox, commit is refused before any request is made.
        Robo.click(info, R.id.tv_commit);
        assertEquals("报名前请同意免责条款！", ShadowToast.getTextOfLatestToast());
        ((CheckBox) info.findViewById(R.id.cb_login)).setChecked(true);
        Robo.click(info, R.id.tv_commit);
        Robo.waitFor(() -> "已报名".equals(text(info, R.id.tv_status)));
        assertEquals("报名成功", ShadowToast.getTextOfLatestToast());
        // 1/10 is one attendee out of the numbers value 10 set by publish.
        assertEquals("1/10", text(info, R.id.tv_number));
        assertEquals(View.VISIBLE, info.findViewById(R.id.ll_sign).getVisibility());

        TeamInfoActivity toPay = info(paid);
        ((CheckBox) toPay.findViewById(R.id.cb_login)).setChecked(true);
        Robo.click(toPay, R.id.tv_commit);
        PayActivity pay = Robo.follow(toPay, PayActivity.class);
        // The amount shown comes from the price "30" sent by publish.
        assertEquals("￥30.00", text(pay, R.id.tv_pay_amount));
        Robo.click(pay, R.id.btn_pay_commit);
        // Payment fails here, and the pay screen stays open.
        Robo.waitFor(() -> "支付失败".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(pay.isFinishing());
        TeamInfoActivity again = info(paid);
        // Reopening the paid training shows the failed payment counted no attendee: still 正在报名 and
        // 0/10.
        assertEquals("正在报名", text(again, R.id.tv_status));
        assertEquals("0/10", text(again, R.id.tv_number));

        TeamInfoActivity late = info(closed);
        ((CheckBox) late.findViewById(R.id.cb_login)).setChecked(true);
        Robo.click(late, R.id.tv_commit);
        // Sign-up is refused once its deadline has passed, even though the start is still ahead.
        assertEquals("当前状态不能报名！", ShadowToast.getTextOfLatestToast());
    }

    /** C8: a group training's page: organiser's phone, its place on the map, who signed up, share. */
    @Test
    public void lookAtGroupTraining() {
        Robo.login("13950200051");
        String id = publish("中心球场", true, 48);
        Robo.login("13950200052");
        signUp(id);
        Robo.login("13950200053");
        TeamInfoActivity info = info(id);
        assertEquals("中心球场", text(info, R.id.tv_venues));
        // The organiser label is "用户" plus the publisher's userId, read from the backend.
        assertEquals("用户" + Backend.user("13950200051").get("userId"), text(info, R.id.tv_organize));

        Robo.click(info, R.id.tv_organize);
        Intent dial = shadowOf(info).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        // The dial number is the linkMobile sent by publish.
        assertEquals("tel:13900000000", dial.getDataString());
        Robo.click(info, R.id.tv_distence);
        MapActivity map = Robo.follow(info, MapActivity.class);
        // The map shows the fixed coordinates sent by publish.
        assertEquals("经度 116.41，纬度 39.91", text(map, R.id.tv_location));
        Robo.click(info, R.id.tv_number);
        SignUpActivity signed = Robo.follow(info, SignUpActivity.class);
        Robo.waitFor(() -> ((RecyclerView) signed.findViewById(R.id.rv_sign_up)).getAdapter().getItemCount() == 1);
        more(info, R.id.tv_share);
        assertEquals("分享失败", ShadowToast.getTextOfLatestToast());
    }

    /** C9: the organiser edits or deletes a training nobody joined, and cancels one whose sign-up has closed. */
    @Test
    public void organiserEditsDeletesCancels() throws InterruptedException {
        Robo.login("13950200061");
        String lone = publish("甲场", true, 48);
        // Sign-up closes 2 seconds after publishing, so the attendee must join straight away.
        String joined = publish("乙场", true, 48, 2.0 / 3600);
        Robo.login("13950200062");
        signUp(joined);
        // The sleep outlasts the 2-second deadline, so 乙场 is 报名截止 when the organiser opens it.
        // Cancel is the path for a training that has an attendee.
        Thread.sleep(2500);
        Robo.login("13950200061");

        // 甲场 has no attendee, so it can be edited and deleted.
        TeamInfoActivity info = info(lone);
        more(info, R.id.tv_edit);
        ReleaseTeamActivity form = Robo.follow(info, ReleaseTeamActivity.class);
        assertEquals("甲场", text(form, R.id.tv_sport));
        ((EditText) form.findViewById(R.id.tv_number)).setText("12");
        Robo.pick(form, R.id.rl_sport, MapActivity.class, m -> {
            Robo.waitFor(() -> ((TextView) m.findViewById(R.id.tv_location)).getText().length() > 0);
            ((EditText) m.findViewById(R.id.et_place)).setText("丁场");
            Robo.click(m, R.id.tv_complete);
        });
        Robo.click(form, R.id.btn_commit);
        Robo.waitFor(form::isFinishing);
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
        // The detail page reloads after the form finishes, showing 0 attendees out of the new 12.
        Robo.waitFor(() -> "0/12".equals(text(info, R.id.tv_number)));
        assertEquals("丁场", text(info, R.id.tv_venues));

        more(info, R.id.tv_del);
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_commit).performClick();
        Robo.waitFor(info::isFinishing);
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());

        TeamInfoActivity closed = info(joined);
        assertEquals("报名截止", text(closed, R.id.tv_status));
        more(closed, R.id.tv_cancel);
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_commit).performClick();
        Robo.waitFor(closed::isFinishing);
        assertEquals("活动已取消", ShadowToast.getTextOfLatestToast());
        assertEquals("已取消", text(info(joined), R.id.tv_status));
    }

    /** C11: the page of a training I joined shows my sign-in code, renewed every 30 s. */
    @Test
    public void signInCode() {
        Robo.login("13950200071");
        String id = publish("丙场", true, 48);
        Robo.login("13950200072");
        signUp(id);
        SignCodeActivity code = signCode(info(id));
        Bitmap first = qr(code);
        // Advancing the main looper by 30 seconds lets the page's refresh run. The new code is
        // detected by bitmap identity, not by pixel content.
        ShadowLooper.idleMainLooper(30, java.util.concurrent.TimeUnit.SECONDS);
        Robo.waitFor(() -> qr(code) != first);
        // The code's text must begin with the cyrolio.baseUrl system property.
        assertTrue(Robo.qrText(qr(code)).startsWith(System.getProperty("cyrolio.baseUrl")));
    }

    private static SignCodeActivity signCode(TeamInfoActivity info) {
        Robo.click(info, R.id.btn_sign);
        SignCodeActivity code = Robo.follow(info, SignCodeActivity.class);
        // The QR image is set asynchronously, so the code activity is returned only once it
        // exists.
        Robo.waitFor(() -> qr(code) != null);
        return code;
    }

    private static Bitmap qr(SignCodeActivity code) {
        Drawable d = ((ImageView) code.findViewById(R.id.iv_code)).getDrawable();
        // Returns null until a drawable is set; the cast expects a BitmapDrawable.
        return d == null ? null : ((BitmapDrawable) d).getBitmap();
    }

    /** C10: the organiser scans an attendee's code (camera allowed, code readable) and signs them in. */
    @Test
    public void organiserScansCode() {
        Robo.login("13950200081");
        String id = publish("丁场", true, 48);
        Robo.login("13950200082");
        signUp(id);
        // The attendee's code text is captured before switching back to the organiser, who needs
        // it for the scan.
        String scanned = Robo.qrText(qr(signCode(info(id))));
        Robo.login("13950200081");

        TeamInfoActivity info = info(id);
        Robo.click(info, R.id.btn_commit);
        // The first tap, without camera permission, only gives the toast.
        Robo.waitFor(() -> "扫码需获取相机权限".equals(ShadowToast.getTextOfLatestToast()));
        shadowOf((Application) RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        Robo.click(info, R.id.btn_commit);
        // An unreadable scan, passed as null, gives a parse-failure toast and leaves the page open
        // for a retry.
        Robo.scan(info, null);
        assertEquals("解析二维码失败", ShadowToast.getTextOfLatestToast());
        Robo.click(info, R.id.btn_commit);
        Robo.scan(info, scanned);
        // A valid code signs the attendee in and finishes the organiser's page.
        Robo.waitFor(info::isFinishing);
        assertEquals("签到成功", ShadowToast.getTextOfLatestToast());

        Robo.login("13950200082");
        // Seen from the attendee's side, the sign button now reads 已签到.
        assertEquals("已签到", text(info(id), R.id.btn_sign));
    }
}

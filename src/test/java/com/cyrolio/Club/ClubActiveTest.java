/*
 * Robolectric tests that drive the club-activity screens against the in-process Backend. An
 * organiser publishes an activity through the release form, members sign up for paid and free
 * activities, and the organiser scans a sign-in code, cancels one activity and edits and deletes
 * another. Each test logs in through Robo and creates its own club with Steps.club. Server answers
 * arrive asynchronously, so the tests wait on UI text, toasts or finishing with Robo.waitFor. The
 * activity() helper publishes through the API so the sign-up tests need not fill the form.
 */
package com.cyrolio.Club;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.cyrolio.Club.Activity.ActiveDetailActivity;
import com.cyrolio.Club.Activity.ChooseOrganizeActivity;
import com.cyrolio.Club.Activity.ClubActiveActivity;
import com.cyrolio.Club.Activity.ClubInfoActivity;
import com.cyrolio.Club.Activity.ReleaseActiveActivity;
import com.cyrolio.Club.Activity.RichTextActivity;
import com.cyrolio.MapActivity;
import com.cyrolio.Mine.Activity.SignCodeActivity;
import com.cyrolio.Model.Address;
import com.cyrolio.Pay.PayActivity;
import com.cyrolio.Practice.Activity.SelectDateActivity;
import com.cyrolio.Practice.Activity.SignUpActivity;
import com.cyrolio.R;
import com.cyrolio.Robo;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Map;

import backend.Backend;
import backend.Outside;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A club's activities: published, listed, signed up for and run by their organiser. */
@RunWith(RobolectricTestRunner.class)
public class ClubActiveTest {
    /**
     * One hour in milliseconds; activity times are set as offsets from now.
     */
    private static final long HOUR = 3600_000L;

    @Before
    public void setUp() {
        // Brings up the in-process backend before each test.
        Backend.start();
        Robo.uploads();
        // Fine location is granted up front, so no screen here meets a location refusal.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
    }

    /**
     * Formats now plus an offset to the minute. For example, 48 * HOUR from 10:15 gives 10:15 two
     * days later as "yyyy-MM-dd HH:mm".
     */
    private static String at(long fromNow) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date(System.currentTimeMillis() + fromNow));
    }

    /** Publishes an activity of the club as the user logged in last (the organiser) and returns its id. */
    private static String activity(String clubId, String title, boolean free) {
        // The current user's id, read from the details API, becomes the organiser.
        String me = (String) ((Map<?, ?>) Robo.api("app/user/details")).get("userId");
        // Sign-up closes one hour before the start: the deadline is at +47 h, the start at +48 h
        // and the end at +50 h. A free activity sends an empty price and a paid one sends 30. The
        // capacity of 10 is read back later as "1/10".
        Robo.api("app/userActivity/saveOrUpdate", "clubId", clubId, "title", title, "cover", "https://img.sample.example/a.jpg",
                "detail", "<p>" + title + "</p>", "organizerId", me, "numbers", 10, "startTime", at(48 * HOUR),
                "endTime", at(50 * HOUR), "signUpEndTime", at(47 * HOUR), "isFree", free ? 1 : 0, "price", free ? "" : "30",
                "linkMobile", "13900000000", "venueName", "奥体中心", "lat", 39.99, "lon", 116.39);
        // The save call gives no id, so the activity is found by title among the club's first 50
        // records. Titles must therefore be unique within a club.
        for (Object a : (List<?>) ((Map<?, ?>) Robo.api("app/userActivity/page", "clubId", clubId, "size", 50)).get("records")) {
            if (title.equals(((Map<?, ?>) a).get("title"))) {
                return (String) ((Map<?, ?>) a).get("id");
            }
        }
        // Fails with the title when no record matches.
        throw new AssertionError(title);
    }

    private static ActiveDetailActivity detail(String id) {
        ActiveDetailActivity detail = Robolectric.buildActivity(ActiveDetailActivity.class, new Intent().putExtra("id", id)).setup().get();
        // The status text stays empty until the detail request answers, so a non-empty status
        // means the screen is filled.
        Robo.waitFor(() -> !((TextView) detail.findViewById(R.id.tv_status)).getText().toString().isEmpty());
        return detail;
    }

    /** D14, D11: published from the club's drawer, then listed under 进行中 and opened from there. */
    @Test
    public void publishAnActivityAndBrowseIt() {
        Robo.login("13906140001");
        String club = Steps.club("昌平登山俱乐部");
        ClubInfoActivity info = Robolectric.buildActivity(ClubInfoActivity.class, new Intent().putExtra("id", club)).setup().get();
        Robo.waitFor(() -> !((TextView) info.findViewById(R.id.tv_name)).getText().toString().isEmpty());
        // The drawer offers the publish entry to this logged-in user.
        assertEquals(View.VISIBLE, info.findViewById(R.id.tv_active).getVisibility());
        Robo.click(info, R.id.tv_more);
        Robo.click(info, R.id.tv_active);
        ReleaseActiveActivity release = Robo.follow(info, ReleaseActiveActivity.class);

        // The cover check runs before any request is made, so its toast is read without waiting.
        Robo.click(release, R.id.btn_commit);
        assertEquals("请上传封面", ShadowToast.getTextOfLatestToast());
        Robo.click(release, R.id.iv_add);
        // With an image picked, the next commit passes the cover check and shows the loading
        // dialog. Only after that does it report the missing title.
        Robo.answer(release, Robo.picked("/sdcard/DCIM/hill.jpg", "image/jpeg"));
        Robo.click(release, R.id.btn_commit);
        Dialog loading = ShadowDialog.getLatestDialog();
        assertTrue(loading.isShowing());
        Robo.waitFor(() -> "请输入活动标题".equals(ShadowToast.getTextOfLatestToast()));
        // The missing field closes the loading dialog, so the form can be finished.
        assertFalse(loading.isShowing());
        Robo.click(release, R.id.rl_titles);
        Robo.answer(release, Steps.value("香山秋游"));
        ((TextView) release.findViewById(R.id.tv_number)).setText("20");
        Robo.click(release, R.id.rl_address);
        Address place = new Address();
        place.setName("香山公园");
        place.setAddress("北京市海淀区买卖街40号");
        place.setCity("北京市");
        place.setLat(39.99);
        place.setLon(116.19);
        Robo.answer(release, new Intent().putExtra("address", place));
        Robo.click(release, R.id.rl_date);
        // The date picker's answer has a start four days ahead at 23:59 and an end five days
        // ahead. The assertion checks that SelectDateActivity was the screen started.
        assertEquals(SelectDateActivity.class.getName(), Robo.answer(release,
                new Intent().putExtra("start", at(96 * HOUR).substring(0, 11) + "23:59").putExtra("end", at(120 * HOUR))).getComponent().getClassName());
        Robo.click(release, R.id.rl_end);
        // The end time comes from a time dialog that Robo confirms.
        Robo.confirmTime();
        Robo.click(release, R.id.rl_info);
        assertEquals(RichTextActivity.class.getName(), Robo.answer(release, Steps.value("<p>带水</p>")).getComponent().getClassName());
        ((TextView) release.findViewById(R.id.tv_phone)).setText("13906140001");
        ((TextView) release.findViewById(R.id.tv_price)).setText("30");
        Robo.click(release, R.id.btn_commit);
        // Every form field is now filled, so the commit stops only at the missing organiser.
        Robo.waitFor(() -> "请选择组织人".equals(ShadowToast.getTextOfLatestToast()));
        // The chooser opens from rl_organiza. The test waits for the first manager row to load,
        // then taps complete without touching any row.
        Robo.pick(release, R.id.rl_organiza, ChooseOrganizeActivity.class, organize -> {
            RecyclerView managers = organize.findViewById(R.id.rv_choose);
            Robo.waitFor(() -> !Robo.text(managers, 0, R.id.tv_name).isEmpty());
            Robo.click(organize, R.id.tv_complete);
        });
        Robo.click(release, R.id.btn_commit);
        // A successful publish closes the form.
        Robo.waitFor(release::isFinishing);
        assertEquals("发布成功", ShadowToast.getTextOfLatestToast());

        // A fresh club page is built so that its recent list reloads and includes the new
        // activity.
        ClubInfoActivity again = Robolectric.buildActivity(ClubInfoActivity.class, new Intent().putExtra("id", club)).setup().get();
        RecyclerView recent = again.findViewById(R.id.rv_active);
        Robo.waitFor(() -> Steps.row(recent, 0, R.id.item_club) != null);
        Robo.click(again, R.id.active_more);
        ClubActiveActivity all = Robo.follow(again, ClubActiveActivity.class);
        List<Fragment> tabs = all.getSupportFragmentManager().getFragments();
        RecyclerView going = tabs.get(0).getView().findViewById(R.id.rv_fragment);
        RecyclerView ended = tabs.get(1).getView().findViewById(R.id.rv_fragment);
        // The activity starts in two days, so it must appear under the first tab, and the second
        // tab must stay empty.
        Robo.waitFor(() -> Steps.row(going, 0, R.id.cl_active) != null && Steps.row(ended, 0, R.id.cl_active) == null);
        Robo.clickItem(going, 0, R.id.cl_active);
        ActiveDetailActivity detail = Robo.follow(all, ActiveDetailActivity.class);
        Robo.waitFor(() -> "香山秋游".equals(((TextView) detail.findViewById(R.id.tv_titles)).getText().toString()));
        // The entered price of 30 is shown with two decimals and a per-person suffix.
        assertEquals("30.00/人", ((TextView) detail.findViewById(R.id.tv_price)).getText().toString());
        // Sign-up is still open because the deadline lies ahead.
        assertEquals("正在报名", ((TextView) detail.findViewById(R.id.tv_status)).getText().toString());
    }

    /** D12: the agreement first; a paid activity goes to payment (unpaid here), a free one signs up at once. */
    @Test
    public void signUpForActivities() {
        Robo.login("13906120001");
        String club = Steps.club("延庆滑雪俱乐部");
        // The organiser publishes both activities, then a second user logs in to sign up.
        String paid = activity(club, "雪场教学", false);
        String free = activity(club, "雪后徒步", true);
        Robo.login("13906120002");

        ActiveDetailActivity detail = detail(paid);
        // For a user who is not the organiser, the sign-up bar shows and the cancel row stays
        // hidden.
        assertEquals(View.VISIBLE, detail.findViewById(R.id.bottom).getVisibility());
        assertEquals(View.GONE, detail.findViewById(R.id.ll_cancel).getVisibility());
        Robo.click(detail, R.id.tv_commit);
        // Sign-up is refused until the disclaimer checkbox is ticked.
        assertEquals("报名前请同意免责条款！", ShadowToast.getTextOfLatestToast());
        ((CheckBox) detail.findViewById(R.id.cb_login)).setChecked(true);
        Robo.click(detail, R.id.tv_commit);
        PayActivity pay = Robo.follow(detail, PayActivity.class);
        assertEquals("￥30.00", ((TextView) pay.findViewById(R.id.tv_pay_amount)).getText().toString());
        Robo.click(pay, R.id.btn_pay_commit);
        // The payment attempt ends unpaid, so PayActivity shows its failure toast.
        Robo.waitFor(() -> "支付失败".equals(ShadowToast.getTextOfLatestToast()));

        ActiveDetailActivity other = detail(free);
        ((CheckBox) other.findViewById(R.id.cb_login)).setChecked(true);
        Robo.click(other, R.id.tv_commit);
        // The free activity signs up with no payment, and the status changes once the server
        // answers.
        Robo.waitFor(() -> "已报名".equals(((TextView) other.findViewById(R.id.tv_status)).getText().toString()));
        assertEquals("报名成功", ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, other.findViewById(R.id.ll_sign).getVisibility());
        // One of the ten places is now taken.
        assertEquals("1/10", ((TextView) other.findViewById(R.id.tv_number)).getText().toString());
        Robo.click(other, R.id.tv_commit);
        // A second tap is refused at once because the status no longer allows sign-up.
        assertEquals("当前状态不能报名！", ShadowToast.getTextOfLatestToast());
        Robo.click(other, R.id.tv_number);
        // Tapping the count opens the list of people signed up.
        Robo.follow(other, SignUpActivity.class);
        Robo.click(other, R.id.btn_sign);
        // The sign-in button opens the code screen, the distance opens the map, and the organiser
        // row dials the linkMobile set in activity().
        assertEquals(SignCodeActivity.class.getName(), shadowOf(other).getNextStartedActivity().getComponent().getClassName());
        Robo.click(other, R.id.tv_distence);
        assertEquals(MapActivity.class.getName(), shadowOf(other).getNextStartedActivity().getComponent().getClassName());
        Robo.click(other, R.id.tv_organize);
        assertEquals("tel:13900000000", shadowOf(other).getNextStartedActivity().getDataString());
    }

    /**
     * D13: the organiser scans a member's sign-in code (camera needed), cancels that activity once
     * sign-up has closed, and edits and deletes an activity nobody joined.
     */
    @Test
    public void organiserRunsActivities() {
        Robo.login("13906130001");
        String club = Steps.club("密云垂钓俱乐部");
        String free = activity(club, "水库夜钓", true);
        String empty = activity(club, "冰钓体验", true);
        Robo.login("13906130002");
        // The member signs up for the free activity through the API with payType 1. The order
        // number read back then yields the sign-in QR code, which is decoded to text.
        Robo.api("app/userActivityOrder/create", "id", free, "payType", 1);
        String orderNo = (String) ((Map<?, ?>) Robo.api("app/userActivity/info", "id", free)).get("orderNo");
        String code = Robo.qrText(Robo.api("app/userActivityOrder/signUpBarcode", "orderNo", orderNo));

        Robo.login("13906130001");
        ActiveDetailActivity detail = detail(free);
        // The organiser sees the cancel row in place of the sign-up bar.
        assertEquals(View.VISIBLE, detail.findViewById(R.id.ll_cancel).getVisibility());
        assertEquals(View.GONE, detail.findViewById(R.id.bottom).getVisibility());
        Robo.click(detail, R.id.btn_commit);
        // Without camera permission the scan is refused with a toast, so the permission is granted
        // and the button is tapped again.
        Robo.waitFor(() -> "扫一扫需获取相机权限".equals(ShadowToast.getTextOfLatestToast()));
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        Robo.click(detail, R.id.btn_commit);
        // The decoded code is fed in as the scanner's result.
        Robo.scan(detail, code);
        Robo.waitFor(() -> "签到成功".equals(ShadowToast.getTextOfLatestToast()));
        // The sign-up deadline is moved into the past, and the detail screen is reopened so it
        // reads the new state.
        Outside.signUpClosed(free);
        ActiveDetailActivity closed = detail(free);
        Robo.click(closed, R.id.ib_title);
        Dialog options = ShadowDialog.getLatestDialog();
        // With a member signed up, the menu offers cancelling but not deleting.
        assertEquals(View.VISIBLE, options.findViewById(R.id.tv_cancel).getVisibility());
        assertEquals(View.GONE, options.findViewById(R.id.tv_del).getVisibility());
        options.findViewById(R.id.tv_cancel).performClick();
        // The latest dialog is now the confirmation that the cancel tap opened.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_commit).performClick();
        Robo.waitFor(closed::isFinishing);
        assertEquals("活动已取消", ShadowToast.getTextOfLatestToast());
        // A newly opened detail screen shows the cancelled status.
        assertEquals("已取消", ((TextView) detail(free).findViewById(R.id.tv_status)).getText().toString());

        ActiveDetailActivity other = detail(empty);
        Robo.click(other, R.id.ib_title);
        Dialog menu = ShadowDialog.getLatestDialog();
        // Nobody joined this activity, so the menu offers editing.
        assertEquals(View.VISIBLE, menu.findViewById(R.id.tv_edit).getVisibility());
        menu.findViewById(R.id.tv_edit).performClick();
        ReleaseActiveActivity edit = Robo.follow(other, ReleaseActiveActivity.class);
        // The edit form opens filled with the existing title.
        assertEquals("冰钓体验", ((TextView) edit.findViewById(R.id.tv_titles)).getText().toString());
        Robo.click(edit, R.id.rl_titles);
        Robo.answer(edit, Steps.value("冰钓入门"));
        Robo.click(edit, R.id.btn_commit);
        Robo.waitFor(edit::isFinishing);
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
        // The detail screen still open behind the form refreshes to the new title.
        Robo.waitFor(() -> "冰钓入门".equals(((TextView) other.findViewById(R.id.tv_titles)).getText().toString()));

        Robo.click(other, R.id.ib_title);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_del).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_commit).performClick();
        Robo.waitFor(other::isFinishing);
        // showedToast passes if the toast appeared at any point, not only when it is the latest
        // one.
        assertTrue(ShadowToast.showedToast("删除成功"));
    }
}

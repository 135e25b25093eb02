/*
 * Walks through applying for a club, finding and joining one, and reviewing join requests, all
 * through the screens. Robo helpers drive clicks, picker results and waits on asynchronous loads.
 * Tests switch the logged-in user with Robo.login between steps, and the last login decides whose
 * view each screen that is built afterwards shows. A picker is answered either by running the real
 * picker screen (Robo.pick) or by handing back a result Intent (Robo.answer with Steps.value).
 */
package com.cyrolio.Club;

import android.Manifest;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.chad.library.adapter.base.loadmore.LoadMoreStatus;
import com.cyrolio.Club.Activity.ClubApplyActivity;
import com.cyrolio.Club.Activity.ClubAuditFragment;
import com.cyrolio.Club.Activity.ClubMsgFragment;
import com.cyrolio.Club.Activity.ClubNoticeActivity;
import com.cyrolio.Club.Activity.OtherClubActivity;
import com.cyrolio.Club.Adapter.MyClubAdapter;
import com.cyrolio.Club.Activity.ClubInfoActivity;
import com.cyrolio.Club.Activity.MyClubActivity;
import com.cyrolio.Club.Activity.ProjectActivity;
import com.cyrolio.EditTextActivity;
import com.cyrolio.HomePage.Activity.HomeActivity;
import com.cyrolio.MapActivity;
import com.cyrolio.Model.Address;
import com.cyrolio.R;
import com.cyrolio.Robo;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import backend.Backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ClubTest {

    @Before
    public void setUp() {
        // Unlike ClubPlacesTest, no location permission is granted here. applicationMistakes
        // depends on that, and findAClubAndAskToJoin grants it itself.
        Backend.start();
        Robo.uploads();
    }

    /** D1, D3: Mine → my clubs is empty, its empty view opens the application, the club applied for is listed and opens. */
    @Test
    public void applyForAClubAndFindItInMyClubs() {
        Robo.login("13906010001");
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        ((ViewPager) home.findViewById(R.id.vp_main)).setCurrentItem(3);
        Robo.click(home, R.id.my_club);
        MyClubActivity mine = Robo.follow(home, MyClubActivity.class);
        RecyclerView list = mine.findViewById(R.id.rv_fragment);
        // With no clubs yet, row 0 of the list is the empty view carrying tv_infos, and tapping it
        // opens the application.
        Robo.waitFor(() -> Steps.row(list, 0, R.id.tv_infos) != null);
        Robo.clickItem(list, 0, R.id.tv_infos);
        ClubApplyActivity apply = Robo.follow(mine, ClubApplyActivity.class);

        Robo.pick(apply, R.id.ll_name, ProjectActivity.class, project -> {
            RecyclerView types = project.findViewById(R.id.rv_project);
            // Waits for all six project types to load, then picks position 5. ib_title returns
            // that choice to the application, which shows it in tv_type.
            Robo.waitFor(() -> types.getAdapter().getItemCount() == 6);
            Robo.clickItem(types, 5, R.id.cl_project);
            Robo.click(project, R.id.ib_title);
        });
        assertEquals("健身", ((TextView) apply.findViewById(R.id.tv_type)).getText().toString());
        // ll_qqt is visible once this type has been chosen.
        assertEquals(View.VISIBLE, apply.findViewById(R.id.ll_qqt).getVisibility());
        ((CheckBox) apply.findViewById(R.id.cb_check)).setChecked(true);
        Robo.click(apply, R.id.tv_service);
        // The service link starts a page whose title extra is checked; the checkbox above is
        // ticked before submitting.
        assertEquals("入驻协议", shadowOf(apply).getNextStartedActivity().getStringExtra("title"));

        Robo.pick(apply, R.id.rl_name, EditTextActivity.class, edit -> Robo.edit(edit, "朝阳健身俱乐部"));
        // Each row opens a picker that is answered with one text under "value"; rows and values
        // are paired by index.
        int[] rows = {R.id.rl_name_short, R.id.rl_number, R.id.rl_username, R.id.rl_phone};
        String[] values = {"朝健", "30", "张三", "13906010001"};
        for (int i = 0; i < rows.length; i++) {
            Robo.click(apply, rows[i]);
            Robo.answer(apply, Steps.value(values[i]));
        }
        Robo.click(apply, R.id.rl_area);
        Address city = new Address();
        city.setCity("北京市");
        // Robo.answer returns the intent that the area tap started, checked to be MapActivity; the
        // reply carries only a city.
        assertEquals(MapActivity.class.getName(), Robo.answer(apply, new Intent().putExtra("address", city)).getComponent().getClassName());
        Robo.click(apply, R.id.tv_logo);
        Robo.answer(apply, Robo.picked("/sdcard/DCIM/logo.jpg", "image/jpeg"));
        Robo.click(apply, R.id.btn_commit);
        Robo.waitFor(apply::isFinishing);
        assertEquals("申请成功", ShadowToast.getTextOfLatestToast());

        mine = Robolectric.buildActivity(MyClubActivity.class).setup().get();
        RecyclerView clubs = mine.findViewById(R.id.rv_fragment);
        Robo.waitFor(() -> "朝阳健身俱乐部".equals(Robo.text(clubs, 0, R.id.tv_name)));
        // The applicant is counted as the club's one member.
        assertEquals("成员1", Robo.text(clubs, 0, R.id.tv_number));
        Robo.clickItem(clubs, 0, R.id.item_club);
        ClubInfoActivity info = Robo.follow(mine, ClubInfoActivity.class);
        Robo.waitFor(() -> "朝阳健身俱乐部".equals(((TextView) info.findViewById(R.id.tv_name)).getText().toString()));
        // The saved club's details, read straight from the API with the id the page was opened
        // with, report hasGlobalService as true.
        assertEquals(Boolean.TRUE, ((java.util.Map<?, ?>) Robo.api("app/club/details", "id", info.getIntent().getStringExtra("id"))).get("hasGlobalService"));
    }

    /** D3, D2: what the application checks before anything is sent, and finding clubs without the location permission. */
    @Test
    public void applicationMistakes() {
        Robo.login("13906010002");
        ClubApplyActivity apply = Robolectric.buildActivity(ClubApplyActivity.class).setup().get();
        // The checks run in a fixed order: first the logo, then the type, then the phone number.
        // Each submit shows only the first problem, so the steps fill them in one by one.
        Robo.click(apply, R.id.btn_commit);
        assertEquals("请上传LOGO", ShadowToast.getTextOfLatestToast());
        Robo.click(apply, R.id.iv_logo);
        Robo.answer(apply, Robo.picked("/sdcard/DCIM/logo.jpg", "image/jpeg"));
        Robo.click(apply, R.id.btn_commit);
        assertEquals("请选择类型", ShadowToast.getTextOfLatestToast());
        Robo.click(apply, R.id.ll_name);
        // The type answer carries an empty icon besides its value.
        Robo.answer(apply, Steps.value("篮球").putExtra("icon", ""));
        int[] rows = {R.id.rl_name_short, R.id.rl_name, R.id.rl_username, R.id.rl_phone, R.id.rl_number};
        // All fields are filled, but the phone has only seven digits, so the phone-format check is
        // the one that stops the submit.
        String[] values = {"东篮", "东城篮球俱乐部", "王五", "1390601", "20"};
        for (int i = 0; i < rows.length; i++) {
            Robo.click(apply, rows[i]);
            Robo.answer(apply, Steps.value(values[i]));
        }
        Robo.click(apply, R.id.rl_area);
        Address city = new Address();
        city.setCity("北京市");
        Robo.answer(apply, new Intent().putExtra("address", city));
        Robo.click(apply, R.id.btn_commit);
        assertEquals("手机格式有误", ShadowToast.getTextOfLatestToast());

        // Without the location permission, OtherClubActivity shows a permission toast and stays
        // open instead of loading clubs.
        OtherClubActivity other = Robolectric.buildActivity(OtherClubActivity.class).setup().get();
        Robo.waitFor(() -> "获取俱乐部需获取位置权限".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(!other.isFinishing());
    }

    /** D2, D4: a city's clubs not joined yet, narrowed by a keyword, then joined (a request here, the club reviews). */
    @Test
    public void findAClubAndAskToJoin() {
        Robo.login("13906020001");
        // The first user creates two clubs in the same city; the second user, who has joined
        // neither, then searches them.
        String id = Steps.club("三亚飞盘俱乐部", "三亚市");
        Steps.club("三亚冲浪俱乐部", "三亚市");
        Robo.login("13906020002");
        // Set only while the list first loads and cleared right after. The later search and the
        // city change therefore run without it.
        System.setProperty("cyrolio.city", "三亚市");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        MyClubActivity mine = Robolectric.buildActivity(MyClubActivity.class).setup().get();
        Robo.click(mine, R.id.ib_title);
        OtherClubActivity other = Robo.follow(mine, OtherClubActivity.class);
        RecyclerView list = other.findViewById(R.id.rv_fragment);
        EditText search = other.findViewById(R.id.et_search);
        // Waits until row 1 has a name and loading has reached End, so both clubs are listed and
        // no page request is still open when the search is sent.
        Robo.waitFor(() -> list.getAdapter() != null && !Robo.text(list, 1, R.id.tv_name).isEmpty()
                && ((MyClubAdapter) list.getAdapter()).getLoadMoreModule().getLoadMoreStatus() == LoadMoreStatus.End);
        System.clearProperty("cyrolio.city");
        search.setText("飞盘");
        // An ENTER key-down on the search box sends the keyword; only the club whose name matches
        // remains.
        search.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        Robo.waitFor(() -> Robo.data(list).size() == 1);
        assertEquals("三亚飞盘俱乐部", Robo.text(list, 0, R.id.tv_name));

        // Choosing another city reloads the list, which is empty there, and shows that city in
        // tv_address.
        Robo.click(other, R.id.tv_address);
        Address shanghai = new Address();
        shanghai.setCity("上海市");
        Robo.answer(other, new Intent().putExtra("address", shanghai));
        Robo.waitFor(() -> Robo.data(list).isEmpty());
        assertEquals("上海市", ((TextView) other.findViewById(R.id.tv_address)).getText().toString());

        ClubInfoActivity info = Robolectric.buildActivity(ClubInfoActivity.class, new Intent().putExtra("id", id)).setup().get();
        // The apply button appears only after the details load, for a user who is not yet a
        // member.
        Robo.waitFor(() -> info.findViewById(R.id.btn_apply).getVisibility() == View.VISIBLE);
        Robo.click(info, R.id.btn_apply);
        Robo.waitFor(() -> "申请已提交，请等待审核".equals(ShadowToast.getTextOfLatestToast()));
        // A second tap gets a different toast because a request is already pending; it does not
        // add a second request.
        Robo.click(info, R.id.btn_apply);
        Robo.waitFor(() -> "已提交申请，请等待审核".equals(ShadowToast.getTextOfLatestToast()));
    }

    /** D7, D4: the creator agrees to one request and refuses another from the drawer's notices; the new member leaves. */
    @Test
    public void noticesApproveAndRefuseThenAMemberLeaves() {
        // Each user logs in once so that the backend knows them; the nicknames of the creator and
        // the first requester are read for the messages checked at the end.
        Robo.login("13906030002");
        String b = (String) Backend.user("13906030002").get("nickname");
        Robo.login("13906030003");
        Robo.login("13906030001");
        String id = Steps.club("西城羽毛球俱乐部");
        String a = (String) Backend.user("13906030001").get("nickname");
        for (String mobile : new String[]{"13906030002", "13906030003"}) {
            Robo.login(mobile);
            Robo.api("app/club/join", "id", id);
        }
        Robo.login("13906030001");
        ClubInfoActivity info = Robolectric.buildActivity(ClubInfoActivity.class, new Intent().putExtra("id", id)).setup().get();
        Robo.waitFor(() -> !((TextView) info.findViewById(R.id.tv_name)).getText().toString().isEmpty());
        // The creator sees the notices entry in the drawer.
        assertEquals(View.VISIBLE, info.findViewById(R.id.tv_notifacation).getVisibility());
        Robo.click(info, R.id.tv_more);
        Robo.click(info, R.id.tv_notifacation);
        ClubNoticeActivity notice = Robo.follow(info, ClubNoticeActivity.class);
        RecyclerView audit = Robo.fragment(notice, ClubAuditFragment.class).getView().findViewById(R.id.rv_fragment);
        // Row 0 is the later request, from 13906030003, and row 1 the earlier one. Waiting for row
        // 1's button means both rows are bound.
        Robo.waitFor(() -> Steps.row(audit, 1, R.id.btn_agreen) != null);
        assertEquals("用户" + Backend.user("13906030003").get("userId") + " 申请加入俱乐部", Robo.text(audit, 0, R.id.tv_info));
        Robo.clickItem(audit, 1, R.id.btn_agreen);
        // Agreeing to row 1 and then refusing row 0 each mark the row with iv_audit rather than
        // removing it.
        Robo.waitFor(() -> Steps.row(audit, 1, R.id.iv_audit).getVisibility() == View.VISIBLE);
        Robo.clickItem(audit, 0, R.id.btn_refuse);
        Robo.waitFor(() -> Steps.row(audit, 0, R.id.iv_audit).getVisibility() == View.VISIBLE);

        Robo.login("13906030002");
        MyClubActivity mine = Robolectric.buildActivity(MyClubActivity.class).setup().get();
        RecyclerView clubs = mine.findViewById(R.id.rv_fragment);
        Robo.waitFor(() -> "西城羽毛球俱乐部".equals(Robo.text(clubs, 0, R.id.tv_name)));
        Robo.clickItem(clubs, 0, R.id.item_club);
        ClubInfoActivity member = Robo.follow(mine, ClubInfoActivity.class);
        Robo.waitFor(() -> !((TextView) member.findViewById(R.id.tv_name)).getText().toString().isEmpty());
        assertEquals(View.VISIBLE, member.findViewById(R.id.tv_exit).getVisibility());
        // For the member, the exit entry is shown and the apply button is hidden.
        assertEquals(View.GONE, member.findViewById(R.id.btn_apply).getVisibility());
        Robo.click(member, R.id.tv_more);
        Robo.click(member, R.id.tv_exit);
        Robo.waitFor(() -> "已退出俱乐部".equals(ShadowToast.getTextOfLatestToast()));
        Robo.waitFor(() -> member.findViewById(R.id.tv_exit).getVisibility() == View.GONE);
        // After leaving, refreshing the list brings back the empty view in row 0.
        mine.onRefresh();
        Robo.waitFor(() -> Steps.row(clubs, 0, R.id.tv_infos) != null);

        Robo.login("13906030001");
        notice = Robolectric.buildActivity(ClubNoticeActivity.class, new Intent().putExtra("id", id)).setup().get();
        RecyclerView messages = Robo.fragment(notice, ClubMsgFragment.class).getView().findViewById(R.id.rv_fragment);
        // The messages come newest first: the exit, then the refusal, then the agreement. The test
        // waits for row 2 so all three have loaded.
        Robo.waitFor(() -> !Robo.text(messages, 2, R.id.tv_info).isEmpty());
        assertEquals(b + " 退出俱乐部", Robo.text(messages, 0, R.id.tv_info));
        assertEquals(a + "拒绝用户" + Backend.user("13906030003").get("userId") + " 加入申请", Robo.text(messages, 1, R.id.tv_info));
        assertEquals(a + "同意" + b + " 加入申请", Robo.text(messages, 2, R.id.tv_info));
    }
}

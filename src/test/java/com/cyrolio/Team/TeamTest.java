/*
 * Robolectric tests of the team screens: my teams, finding others, creating, editing, joining,
 * leaving, dismissing, the team account, trainings, albums, publishing, sharing and members. Most
 * tests first create teams through the backend API with myTeam, which looks the new team up by
 * name to get its id. They then open screens on that id. Because several users act in turn, each
 * step runs as the user logged in most recently. Screens that must reload are refreshed with
 * onRefresh or restarted through their ActivityController.
 */
package com.cyrolio.Team;

import android.Manifest;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cyrolio.Club.Activity.ClubAmountActivity;
import com.cyrolio.Club.Activity.ClubPhotoActivity;
import com.cyrolio.Club.Activity.ClubTeamActivity;
import com.cyrolio.Club.Activity.DelMemberActivity;
import com.cyrolio.Club.Activity.ProjectActivity;
import com.cyrolio.Club.Model.ClubMember;
import com.cyrolio.EditTextActivity;
import com.cyrolio.HomePage.Activity.HomeActivity;
import com.cyrolio.MapActivity;
import com.cyrolio.Mine.Activity.ReleaseTeamActivity;
import com.cyrolio.Mine.Activity.WithdrawalActivity;
import com.cyrolio.R;
import com.cyrolio.Robo;
import com.cyrolio.Team.Activity.CreateTeamActivity;
import com.cyrolio.Team.Activity.MineTeamActivity;
import com.cyrolio.Team.Activity.OtherTeamActivity;
import com.cyrolio.Team.Activity.TeamDetailActivity;
import com.cyrolio.Team.Activity.TeamMemberActivity;
import com.cyrolio.Team.Model.Team;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import backend.Backend;

import static com.cyrolio.Robo.data;
import static com.cyrolio.Robo.edit;
import static com.cyrolio.Robo.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class TeamTest {

    @Before
    public void setUp() {
        Backend.start();
        // Location is granted for every test; mistakes denies it again to see the refusal.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
    }

    /** F1: from the Mine tab, my teams; with none the empty view leads to creating one; a row opens the team. */
    @Test
    public void myTeams() {
        Robo.login("13970000101");
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        Robo.click(home, R.id.ll_mine);
        Robo.click(home, R.id.my_team);
        MineTeamActivity mine = Robo.follow(home, MineTeamActivity.class);
        // With no team the bottom button reads 创建团队; once the user has one it changes to 发布组团,
        // which the later wait uses to know the list has reloaded.
        Robo.waitFor(() -> "创建团队".equals(text(mine, R.id.btn_release)));
        RecyclerView list = mine.findViewById(R.id.rv_fragment);
        View empty = ((BaseQuickAdapter<?, ?>) list.getAdapter()).getEmptyLayout();
        assertEquals("暂无加入团队", ((TextView) empty.findViewById(R.id.tv_info)).getText().toString());
        // The empty view's link leads to creating a team.
        empty.findViewById(R.id.tv_infos).performClick();
        Robo.follow(mine, CreateTeamActivity.class);

        // The team is created through the API, so the open list only sees it after onRefresh.
        myTeam("F1队", "北京市");
        mine.onRefresh();
        Robo.waitFor(() -> "发布组团".equals(text(mine, R.id.btn_release)) && data(list).size() == 1);
        Robo.clickItem(list, 0, R.id.item_club);
        TeamDetailActivity detail = Robo.follow(mine, TeamDetailActivity.class);
        Robo.waitFor(() -> "F1队".equals(text(detail, R.id.tv_title)));
    }

    /** F2: teams I am not in, in my city and then by keyword; a row opens the team. */
    @Test
    public void findTeamsToJoin() {
        Robo.login("13970000102");
        myTeam("F2北京一队", "北京市");
        myTeam("F2北京二队", "北京市");
        myTeam("F2上海队", "上海市");
        // Another user, so none of the three teams is theirs and all can show up as joinable.
        Robo.login("13970000103");
        MineTeamActivity mine = Robolectric.buildActivity(MineTeamActivity.class).setup().get();
        Robo.click(mine, R.id.ib_title);
        OtherTeamActivity other = Robo.follow(mine, OtherTeamActivity.class);
        // The adapter is set only after the first load, so it is checked before names reads it.
        Robo.waitFor(() -> ((RecyclerView) other.findViewById(R.id.rv_fragment)).getAdapter() != null && names(other).contains("F2北京一队"));
        // The team in another city is left out of the city list.
        assertFalse(names(other).contains("F2上海队"));

        EditText search = other.findViewById(R.id.et_search);
        search.setText("二队");
        // Dispatching Enter starts the search for the typed keyword.
        search.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        Robo.waitFor(() -> names(other).equals("[F2北京二队]"));
        Robo.clickItem(other.findViewById(R.id.rv_fragment), 0, R.id.item_club);
        TeamDetailActivity detail = Robo.follow(other, TeamDetailActivity.class);
        Robo.waitFor(() -> "F2北京二队".equals(text(detail, R.id.tv_title)));
        // A non-member sees the join button.
        assertEquals(View.VISIBLE, detail.findViewById(R.id.btn_apply).getVisibility());
    }

    /** F3: creating a team from my empty team list; a bad phone is refused first; the team is then mine. */
    @Test
    public void createTeam() {
        Robo.login("13970000104");
        MineTeamActivity mine = Robolectric.buildActivity(MineTeamActivity.class).setup().get();
        Robo.waitFor(() -> "创建团队".equals(text(mine, R.id.btn_release)));
        Robo.click(mine, R.id.btn_release);
        CreateTeamActivity create = Robo.follow(mine, CreateTeamActivity.class);

        // Waits for the project list to load before tapping the title button on that screen.
        Robo.pick(create, R.id.ll_name, ProjectActivity.class, p -> {
            Robo.waitFor(() -> data(p.findViewById(R.id.rv_project)).size() > 0);
            Robo.click(p, R.id.ib_title);
        });
        Robo.pick(create, R.id.rl_name, EditTextActivity.class, e -> edit(e, "F3跑团"));
        Robo.pick(create, R.id.rl_area, MapActivity.class, m -> {
            Robo.waitFor(() -> data(m.findViewById(R.id.rv_map)).size() > 0);
            // Row 2 of the map list gives the place, whose city 北京市 is checked at the end.
            Robo.clickItem(m.findViewById(R.id.rv_map), 2, R.id.rl_map);
        });
        Robo.pick(create, R.id.rl_introduce, EditTextActivity.class, e -> edit(e, "每周夜跑"));
        Robo.pick(create, R.id.rl_username, EditTextActivity.class, e -> edit(e, "张三"));
        // A ten-digit phone is refused on commit with a toast; the eleven-digit one below passes.
        Robo.pick(create, R.id.rl_phone, EditTextActivity.class, e -> edit(e, "1397000010"));
        Robo.click(create, R.id.btn_commit);
        assertEquals("手机号格式有误", ShadowToast.getTextOfLatestToast());
        Robo.pick(create, R.id.rl_phone, EditTextActivity.class, e -> edit(e, "13970000104"));
        Robo.pick(create, R.id.rl_wx, EditTextActivity.class, e -> edit(e, "run_f3"));
        Robo.click(create, R.id.btn_commit);
        Robo.waitFor(create::isFinishing);
        assertEquals("创建成功", ShadowToast.getTextOfLatestToast());

        mine.onRefresh();
        Robo.waitFor(() -> "发布组团".equals(text(mine, R.id.btn_release)));
        // The newly created team is the first row of my list.
        assertEquals("F3跑团", Robo.<Team>data(mine.findViewById(R.id.rv_fragment)).get(0).getName());
        // The city is read back from the backend's team details, not from the screen.
        assertEquals("北京市", ((Map<?, ?>) Robo.api("app/team/details", "id", teamId("F3跑团"))).get("city"));
    }

    /** F4: the captain edits the team from the drawer's settings; the team page shows the new introduction. */
    @Test
    public void editTeam() {
        Robo.login("13970000105");
        ActivityController<TeamDetailActivity> screen = Robolectric.buildActivity(TeamDetailActivity.class,
                new Intent().putExtra("id", myTeam("F4队", "北京市"))).setup();
        TeamDetailActivity detail = screen.get();
        // The exit label reads 解散团队 only for the captain, so this wait also shows the captain view
        // has loaded.
        Robo.waitFor(() -> "解散团队".equals(text(detail, R.id.tv_exit)));
        Robo.click(detail, R.id.tv_more);
        Robo.click(detail, R.id.tv_setting);
        CreateTeamActivity edit = Robo.follow(detail, CreateTeamActivity.class);
        assertEquals("编辑", text(edit, R.id.tv_title));
        // Editing hides the phone row.
        assertEquals(View.GONE, edit.findViewById(R.id.rl_phone).getVisibility());
        Robo.pick(edit, R.id.rl_introduce, EditTextActivity.class, e -> edit(e, "周末骑行"));
        Robo.click(edit, R.id.btn_commit);
        Robo.waitFor(edit::isFinishing);
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());

        // Stopping and restarting the same screen makes it reload, which is what shows the new
        // introduction.
        screen.pause().stop().restart();
        Robo.waitFor(() -> "周末骑行".equals(text(detail, R.id.tv_remark)));
    }

    /** F5: another user joins the team and leaves it; the captain dismisses it. */
    @Test
    public void joinLeaveAndDismiss() {
        Robo.login("13970000106");
        String id = myTeam("F5队", "北京市");
        Robo.login("13970000107");
        TeamDetailActivity detail = open(id);
        Robo.waitFor(() -> "F5队".equals(text(detail, R.id.tv_title)));
        // The drawer button is hidden from non-members and appears once they join.
        assertEquals(View.GONE, detail.findViewById(R.id.tv_more).getVisibility());
        Robo.click(detail, R.id.btn_apply);
        Robo.waitFor(() -> detail.findViewById(R.id.btn_apply).getVisibility() == View.GONE);
        assertEquals("加入成功", ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, detail.findViewById(R.id.tv_more).getVisibility());
        assertEquals(View.VISIBLE, detail.findViewById(R.id.tv_exit).getVisibility());

        // A fresh screen for the same team, now showing the member's view with the leave label.
        TeamDetailActivity again = open(id);
        Robo.waitFor(() -> "退出团队".equals(text(again, R.id.tv_exit)));
        // Two members: the captain and the user who joined.
        assertEquals(2, data(again.findViewById(R.id.rv_member)).size());
        Robo.click(again, R.id.tv_more);
        Robo.click(again, R.id.tv_exit);
        Robo.waitFor(() -> again.findViewById(R.id.btn_apply).getVisibility() == View.VISIBLE);
        assertEquals("已退出团队", ShadowToast.getTextOfLatestToast());

        Robo.login("13970000106");
        MineTeamActivity mine = Robolectric.buildActivity(MineTeamActivity.class).setup().get();
        Robo.waitFor(() -> data(mine.findViewById(R.id.rv_fragment)).size() == 1);
        Robo.clickItem(mine.findViewById(R.id.rv_fragment), 0, R.id.item_club);
        TeamDetailActivity captain = Robo.follow(mine, TeamDetailActivity.class);
        Robo.waitFor(() -> "解散团队".equals(text(captain, R.id.tv_exit)));
        Robo.click(captain, R.id.tv_more);
        Robo.click(captain, R.id.tv_exit);
        // Dismissing leaves the team gone, so the last toast is 团队不存在; the dismissal toast came
        // before it, hence showedToast.
        Robo.waitFor(() -> "团队不存在".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(ShadowToast.showedToast("团队已解散"));
        mine.onRefresh();
        Robo.waitFor(() -> data(mine.findViewById(R.id.rv_fragment)).isEmpty());
        // With no team left, the button goes back to creating one.
        assertEquals("创建团队", text(mine, R.id.btn_release));
    }

    /** F6: the captain opens the team account from the team page and asks to withdraw more than it holds. */
    @Test
    public void teamAccount() {
        Robo.login("13970000108");
        TeamDetailActivity detail = open(myTeam("F6队", "北京市"));
        Robo.waitFor(() -> "解散团队".equals(text(detail, R.id.tv_exit)));
        Robo.click(detail, R.id.tv_account);
        ClubAmountActivity account = Robo.follow(detail, ClubAmountActivity.class);
        assertEquals("团队账户", text(account, R.id.tv_title));
        // A new team account holds 0.00, so withdrawing 10 is refused.
        Robo.waitFor(() -> text(account, R.id.tv_balance).equals("0.00"));
        Robo.click(account, R.id.rv_withdrawal);
        WithdrawalActivity withdraw = Robo.follow(account, WithdrawalActivity.class);
        ((EditText) withdraw.findViewById(R.id.et_money)).setText("10");
        Robo.click(withdraw, R.id.btn_next);
        assertEquals("输入金额有误", ShadowToast.getTextOfLatestToast());
    }

    /** F7: the team page shows the team's group trainings and albums, and opens their full lists. */
    @Test
    public void teamTrainingsAndPhotos() {
        Robo.login("13970000109");
        String id = myTeam("F7队", "北京市");
        String start = future(3);
        // Sign-up closes in two days, the training starts in three and ends in four, all in the
        // future relative to now.
        Robo.api("app/teamTraining/saveOrUpdate", "type", 2, "ownerId", id, "trainingCategory", "跑步", "numbers", "10", "isFree", 1,
                "linkMobile", "13970000109", "startTime", start, "endTime", future(4), "signUpEndTime", future(2),
                "venueName", "奥森公园", "city", "北京市");
        Robo.api("app/team/photo/save", "id", id, "name", "F7相册", "description", "");
        TeamDetailActivity detail = open(id);
        Robo.waitFor(() -> data(detail.findViewById(R.id.rv_team)).size() == 1 && data(detail.findViewById(R.id.rv_photo)).size() == 1);

        Robo.click(detail, R.id.team_more);
        ClubTeamActivity trainings = Robo.follow(detail, ClubTeamActivity.class);
        // The activity's first fragment hosts tabs, and its first child fragment holds the full
        // list.
        Fragment all = trainings.getSupportFragmentManager().getFragments().get(0).getChildFragmentManager().getFragments().get(0);
        Robo.waitFor(() -> data(all.getView().findViewById(R.id.rv_fragment)).size() == 1);
        // The photo entry is inside the drawer, which tv_more opens first.
        Robo.click(detail, R.id.tv_more);
        Robo.click(detail, R.id.tv_photo);
        ClubPhotoActivity photos = Robo.follow(detail, ClubPhotoActivity.class);
        Robo.waitFor(() -> data(photos.findViewById(R.id.rv_photo)).size() == 1);
    }

    /** F8: "发布组团" on my team list publishes a group training for my team. */
    @Test
    public void publishTeamTraining() {
        Robo.login("13970000110");
        String id = myTeam("F8队", "北京市");
        MineTeamActivity mine = Robolectric.buildActivity(MineTeamActivity.class).setup().get();
        Robo.waitFor(() -> "发布组团".equals(text(mine, R.id.btn_release)));
        Robo.click(mine, R.id.btn_release);
        ReleaseTeamActivity release = Robo.follow(mine, ReleaseTeamActivity.class);
        // Publishing from my team list hides the organiser row.
        assertEquals(View.GONE, release.findViewById(R.id.rl_organiza).getVisibility());

        Robo.click(release, R.id.rl_project);
        // Answers the click with an intent holding value 跑步.
        Robo.answer(release, new Intent().putExtra("value", "跑步"));
        Robo.click(release, R.id.rl_date);
        // start and end are three and four days ahead, so the date range is in the future.
        Robo.answer(release, new Intent().putExtra("start", future(3)).putExtra("end", future(4)));
        Robo.pick(release, R.id.rl_sport, MapActivity.class, m -> {
            Robo.waitFor(() -> data(m.findViewById(R.id.rv_map)).size() > 0);
            Robo.clickItem(m.findViewById(R.id.rv_map), 0, R.id.rl_map);
        });
        ((EditText) release.findViewById(R.id.tv_number)).setText("8");
        ((EditText) release.findViewById(R.id.tv_price)).setText("20");
        Robo.pick(release, R.id.rl_instructions, EditTextActivity.class, e -> edit(e, "自带水"));
        Robo.pick(release, R.id.rl_introduce, EditTextActivity.class, e -> edit(e, "环湖跑"));
        ((EditText) release.findViewById(R.id.tv_phone)).setText("13970000110");
        Robo.click(release, R.id.btn_commit);
        Robo.waitFor(release::isFinishing);
        assertEquals("发布成功", ShadowToast.getTextOfLatestToast());

        TeamDetailActivity detail = open(id);
        // The published training shows on the team page as its one training.
        Robo.waitFor(() -> data(detail.findViewById(R.id.rv_team)).size() == 1);
    }

    /** F9: sharing from the team page offers QQ, WeChat and Weibo and reports the outcome. */
    @Test
    public void shareTeam() {
        Robo.login("13970000111");
        TeamDetailActivity detail = open(myTeam("F9队", "北京市"));
        Robo.waitFor(() -> "F9队".equals(text(detail, R.id.tv_title)));
        Robo.click(detail, R.id.tv_more);
        Robo.click(detail, R.id.tv_share);
        ShadowAlertDialog board = shadowOf(ShadowAlertDialog.getLatestAlertDialog());
        // The share board offers three items; tapping item 1 reports failure in the test
        // environment.
        assertEquals(3, board.getItems().length);
        board.clickOnItem(1);
        assertEquals("分享失败", ShadowToast.getTextOfLatestToast());
    }

    /** F10: the captain sees the members and removes one; the list follows. */
    @Test
    public void manageMembers() {
        Robo.login("13970000112");
        String id = myTeam("F10队", "北京市");
        Robo.login("13970000113");
        // The second user joins through the API, so the captain sees two members.
        Robo.api("app/team/join", "id", id);
        Robo.login("13970000112");
        TeamDetailActivity detail = open(id);
        Robo.waitFor(() -> "解散团队".equals(text(detail, R.id.tv_exit)));
        Robo.click(detail, R.id.member_more);
        // Built from the intent the detail started, through a controller so it can be restarted
        // later.
        ActivityController<TeamMemberActivity> screen = Robolectric.buildActivity(TeamMemberActivity.class,
                shadowOf(detail).getNextStartedActivity()).setup();
        TeamMemberActivity members = screen.get();
        RecyclerView list = members.findViewById(R.id.rv_member);
        Robo.waitFor(() -> data(list).size() == 2);
        Robo.click(members, R.id.tv_del_member);
        DelMemberActivity remove = Robo.follow(members, DelMemberActivity.class);
        Robo.click(remove, R.id.tv_complete);
        // Completing with no member chosen is refused.
        assertEquals("请选择成员", ShadowToast.getTextOfLatestToast());
        RecyclerView choices = remove.findViewById(R.id.rv_del);
        Robo.waitFor(() -> data(choices).size() == 2);
        // Skips the row whose role is 0 and picks the other: roles [0, x] give index 1, and any
        // other role at row 0 gives index 0.
        int member = Robo.<ClubMember>data(choices).get(0).getRole() == 0 ? 1 : 0;
        Robo.clickItem(choices, member, R.id.ll_del);
        Robo.click(remove, R.id.tv_complete);
        Robo.waitFor(remove::isFinishing);
        assertEquals("移除成功", ShadowToast.getTextOfLatestToast());

        // Restarting reloads the members, now one after the removal.
        screen.pause().stop().restart();
        Robo.waitFor(() -> data(list).size() == 1);
    }

    /** F2, F3: the mistakes the team screens check before sending. */
    @Test
    public void mistakes() {
        Robo.login("13970000114");
        // Overrides the location grant from setUp for this test only.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        Robolectric.buildActivity(OtherTeamActivity.class).setup();
        Robo.waitFor(() -> "获取俱乐部需获取位置权限".equals(ShadowToast.getTextOfLatestToast()));

        CreateTeamActivity create = Robolectric.buildActivity(CreateTeamActivity.class).setup().get();
        Robo.click(create, R.id.btn_commit);
        // The team type is the first field checked, so an empty form fails on it.
        assertEquals("请选择类型", ShadowToast.getTextOfLatestToast());
    }

    private static String myTeam(String name, String city) {
        // Creates the team as the currently logged-in user, with fixed captain details and an
        // empty introduction.
        Robo.api("app/team/apply", "teamCategory", "跑步", "name", name, "city", city, "introduce", "",
                "realName", "队长", "mobile", "13900000000");
        return teamId(name);
    }

    private static String teamId(String name) {
        // Searches only the first page, up to 50 of my teams, and returns the first whose name
        // matches exactly.
        for (Object t : (List<?>) ((Map<?, ?>) Robo.api("app/team/my/list", "current", 1, "size", 50)).get("records")) {
            if (name.equals(((Map<?, ?>) t).get("name"))) {
                return (String) ((Map<?, ?>) t).get("id");
            }
        }
        // No match means the team was not created for this user; the error message is the name.
        throw new AssertionError(name);
    }

    private static TeamDetailActivity open(String id) {
        // Builds the team page directly with the id extra, without going through another screen.
        return Robolectric.buildActivity(TeamDetailActivity.class, new Intent().putExtra("id", id)).setup().get();
    }

    private static String future(int days) {
        // days is multiplied as a long, so large counts cannot overflow int; e.g. 3 adds
        // 259,200,000 ms, formatted in the default time zone.
        return new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date(System.currentTimeMillis() + days * 86400_000L));
    }

    private static String names(OtherTeamActivity screen) {
        // Only F2 names are kept, so the list string reads like [F2北京二队] whatever else the backend
        // holds.
        return Robo.<Team>data(screen.findViewById(R.id.rv_fragment)).stream().map(Team::getName)
                .filter(n -> n.startsWith("F2")).collect(Collectors.toList()).toString();
    }
}

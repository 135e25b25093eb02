/*
 * Robolectric tests for the jobs a club page and its side drawer start. These are sharing, member
 * entry by scanning a membership card code, visit records, profile editing, the service pack and
 * global service, and managing members and managers. Each test builds its users and clubs through
 * Steps and Robo.api, then drives ClubInfoActivity and the screens it opens. Answers are
 * asynchronous, so the tests wait on text, toasts or finishing. Outside marks card purchases and
 * service packs paid.
 */
package com.cyrolio.Club;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.platform.app.InstrumentationRegistry;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cyrolio.Club.Activity.ClubInfoActivity;
import com.cyrolio.Club.Activity.ClubMemberActivity;
import com.cyrolio.Club.Activity.ClubServiceActivity;
import com.cyrolio.Club.Activity.ClubSettingActivity;
import com.cyrolio.Club.Activity.DelMemberActivity;
import com.cyrolio.Club.Activity.SetManagerActivity;
import com.cyrolio.EditTextActivity;
import com.cyrolio.Mine.Activity.HistoryRecordsActivity;
import com.cyrolio.Pay.PayActivity;
import com.cyrolio.R;
import com.cyrolio.Robo;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Calendar;
import java.util.List;
import java.util.Map;

import backend.Backend;
import backend.Outside;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The jobs started from a club's page and its drawer. */
@RunWith(RobolectricTestRunner.class)
public class ClubDrawerTest {
    /**
     * Addresses of uploaded files, in upload order. editTheClubProfile waits for exactly one, the
     * new cover.
     */
    private List<String> uploaded;

    @Before
    public void setUp() {
        Backend.start();
        uploaded = Robo.uploads();
    }

    private static ClubInfoActivity open(String id) {
        // The name fills only after the details request answers, so the helper waits for it.
        ClubInfoActivity info = Robolectric.buildActivity(ClubInfoActivity.class, new Intent().putExtra("id", id)).setup().get();
        Robo.waitFor(() -> !((TextView) info.findViewById(R.id.tv_name)).getText().toString().isEmpty());
        return info;
    }

    /** D5: the drawer's share goes out through the platform picked on the board. */
    @Test
    public void shareAClub() {
        Robo.login("13906050001");
        ClubInfoActivity info = open(Steps.club("东城跑步俱乐部"));
        // A package is registered with the shadow package manager so the platform picked on the
        // share board counts as installed.
        PackageInfo wechat = new PackageInfo();
        wechat.packageName = "com.tencent.mm";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(wechat);
        Robo.click(info, R.id.tv_more);
        Robo.click(info, R.id.tv_share);
        AlertDialog board = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        // The second item of the share board is picked, and the success toast is expected right
        // away.
        shadowOf(board).clickOnItem(1);
        assertEquals("分享成功", ShadowToast.getTextOfLatestToast());
    }

    /** D6, D19: a member's card code scanned at the club's venue lets them in, and the visit shows in the records. */
    @Test
    public void memberEntryByScanAndVisitRecords() {
        Robo.login("13906060001");
        String id = Steps.club("丰台游泳俱乐部");
        // Applying for a venue gives the club the venue that the entry scan and the visit record
        // name.
        Robo.api("app/club/venue/apply", "clubId", id, "venueCategory", "游泳", "name", "丰台游泳馆", "businessLicense",
                "https://img.sample.example/license.png", "address", "丰台区1号", "mobile", "13906060001");
        Robo.login("13906060002");
        Robo.api("app/membership/card/buy", "id", "41");
        // The member buys card 41, and the first unpaid number for this user is marked paid.
        // unpaid lists card purchases before orders, so this is the new card.
        Outside.paid(Outside.unpaid("13906060002").get(0));
        // The card's barcode is decoded into the text the scanner will return.
        String code = Robo.qrText(Robo.api("app/user/membership/card/signUpBarcode"));

        Robo.login("13906060001");
        ClubInfoActivity info = open(id);
        assertEquals("会员入场", ((TextView) info.findViewById(R.id.btn_member_in)).getText().toString());
        Robo.click(info, R.id.btn_member_in);
        // The scanner must have been started before a result can be fed to it.
        Robo.waitFor(() -> shadowOf(info).peekNextStartedActivity() != null);
        // A null scan result gives the parse-failure toast, so the button is tapped again for a
        // real scan.
        Robo.scan(info, null);
        assertEquals("解析二维码失败", ShadowToast.getTextOfLatestToast());
        Robo.click(info, R.id.btn_member_in);
        Robo.waitFor(() -> shadowOf(info).peekNextStartedActivity() != null);
        Robo.scan(info, code);
        Robo.waitFor(() -> "入场成功".equals(ShadowToast.getTextOfLatestToast()));

        Robo.click(info, R.id.tv_more);
        Robo.click(info, R.id.tv_records);
        HistoryRecordsActivity records = Robo.follow(info, HistoryRecordsActivity.class);
        RecyclerView list = records.findViewById(R.id.rv_history);
        // The venue name is shown followed by a newline.
        Robo.waitFor(() -> Robo.text(list, 0, R.id.tv_venues).equals("丰台游泳馆\n"));
        Calendar today = Calendar.getInstance();
        // The month and day are not padded, so March 5 gives "3月5日". Calendar months count from 0,
        // hence the +1.
        assertEquals((today.get(Calendar.MONTH) + 1) + "月" + today.get(Calendar.DAY_OF_MONTH) + "日", Robo.text(list, 0, R.id.tv_date));
    }

    /** D8: the profile edited from the drawer; with review turned off a new member joins at once. */
    @Test
    public void editTheClubProfile() {
        Robo.login("13906080001");
        String id = Steps.club("石景山骑行俱乐部");
        // The signature and isApprove 1 are set through the API first, so the settings screen has
        // existing values to show.
        Robo.api("app/club/update", "id", id, "fullName", "石景山骑行俱乐部", "signature", "骑遍京西", "isApprove", 1);
        ClubInfoActivity info = open(id);
        Robo.click(info, R.id.tv_more);
        Robo.click(info, R.id.tv_setting);
        ClubSettingActivity setting = Robo.follow(info, ClubSettingActivity.class);

        Robo.click(setting, R.id.rl_signname);
        EditTextActivity edit = Robo.follow(setting, EditTextActivity.class);
        // The signature editor opens with the current signature filled in.
        assertEquals("骑遍京西", ((TextView) edit.findViewById(R.id.et_content)).getText().toString());
        Robo.click(setting, R.id.rl_name);
        // An empty name is accepted by the editor and is refused only when saving from the title
        // bar.
        Robo.answer(setting, Steps.value(""));
        Robo.click(setting, R.id.ib_title);
        assertEquals("请输入名称", ShadowToast.getTextOfLatestToast());
        Robo.click(setting, R.id.rl_name);
        Robo.answer(setting, Steps.value("京西骑行俱乐部"));
        Robo.click(setting, R.id.iv_cover);
        Robo.answer(setting, Robo.picked("/sdcard/DCIM/cover.jpg", "image/jpeg"));
        // The loading dialog holds the save back until the new cover's address has come.
        Dialog loading = ShadowDialog.getLatestDialog();
        assertTrue(loading.isShowing());
        // The dialog stays up until the one upload has finished.
        Robo.waitFor(() -> uploaded.size() == 1);
        assertFalse(loading.isShowing());
        ((CheckBox) setting.findViewById(R.id.cb_skill)).setChecked(false);
        // The title-bar button saves the whole profile.
        Robo.click(setting, R.id.ib_title);
        Robo.waitFor(setting::isFinishing);
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());

        Robo.login("13906080002");
        info = open(id);
        assertEquals("京西骑行俱乐部", ((TextView) info.findViewById(R.id.tv_name)).getText().toString());
        // With the review box unticked, the second user joins without approval.
        Robo.click(info, R.id.btn_apply);
        Robo.waitFor(() -> "加入成功".equals(ShadowToast.getTextOfLatestToast()));
        Map<?, ?> club = (Map<?, ?>) Robo.api("app/club/details", "id", id);
        // The saved cover is the uploaded address. The member count comes back as a double, and
        // 2.0 counts the creator and the new member.
        assertEquals(uploaded.get(0), club.get("cover"));
        assertEquals(2.0, club.get("memberNum"));
    }

    /** D9: the ￥298 pack goes to payment (which ends unpaid), the global service opens at once; an owned pack says so. */
    @Test
    public void servicePackAndGlobalService() {
        Robo.login("13906090001");
        String id = Steps.club("通州网球俱乐部");
        ClubInfoActivity info = open(id);
        Robo.click(info, R.id.tv_more);
        Robo.click(info, R.id.tv_gif);
        ClubServiceActivity pack = Robo.follow(info, ClubServiceActivity.class);
        // The pack's price label shows whole yuan, and so does the pay screen below.
        assertEquals("￥298 立即支付", ((TextView) pack.findViewById(R.id.tv_pay)).getText().toString());
        Robo.click(pack, R.id.tv_pay);
        PayActivity pay = Robo.follow(pack, PayActivity.class);
        assertEquals("￥298", ((TextView) pay.findViewById(R.id.tv_pay_amount)).getText().toString());
        Robo.click(pay, R.id.btn_pay_commit);
        Robo.waitFor(() -> "支付失败".equals(ShadowToast.getTextOfLatestToast()));
        // A failed payment leaves the pay screen open.
        assertTrue(!pay.isFinishing());

        // The global service button shows until the service is opened.
        assertEquals(View.VISIBLE, info.findViewById(R.id.btn_service).getVisibility());
        Robo.click(info, R.id.btn_service);
        ClubServiceActivity global = Robo.follow(info, ClubServiceActivity.class);
        Robo.click(global, R.id.tv_pay);
        // The global service opens with no payment and closes its screen. The club page then hides
        // the button.
        Robo.waitFor(global::isFinishing);
        assertEquals("开通成功", ShadowToast.getTextOfLatestToast());
        Robo.waitFor(() -> info.findViewById(R.id.btn_service).getVisibility() == View.GONE);

        // The club's pack order is marked paid, so a newly opened page reads the pack as owned.
        Outside.servicePack(id);
        ClubInfoActivity paid = open(id);
        Robo.click(paid, R.id.tv_more);
        Robo.click(paid, R.id.tv_gif);
        ClubServiceActivity owned = Robo.follow(paid, ClubServiceActivity.class);
        assertEquals("已开通", ((TextView) owned.findViewById(R.id.tv_pay)).getText().toString());
        Robo.click(owned, R.id.tv_pay);
        // Tapping an owned pack only shows a toast.
        assertEquals("已购买服务", ShadowToast.getTextOfLatestToast());
    }

    /** D20: all members from the club page; the creator makes a member manager and removes another. */
    @Test
    public void membersAndManagers() {
        // All three users log in, with the creator last, so the creator is the current user when
        // the club is made.
        Robo.login("13906200002");
        Robo.login("13906200003");
        Robo.login("13906200001");
        String id = Steps.club("大兴足球俱乐部");
        // isApprove 0 lets both API joins count as members: three in all with the creator, and two
        // after the removal below.
        Robo.api("app/club/update", "id", id, "fullName", "大兴足球俱乐部", "isApprove", 0);
        for (String mobile : new String[]{"13906200002", "13906200003"}) {
            Robo.login(mobile);
            Robo.api("app/club/join", "id", id);
        }
        Robo.login("13906200001");
        ClubInfoActivity info = open(id);
        Robo.click(info, R.id.member_more);
        ClubMemberActivity members = Robo.follow(info, ClubMemberActivity.class);
        RecyclerView all = members.findViewById(R.id.rv_member);
        // Row 2 filled means all three members have loaded.
        Robo.waitFor(() -> !Robo.text(all, 2, R.id.tv_name).isEmpty());

        Robo.click(members, R.id.tv_set_manager);
        SetManagerActivity managers = Robo.follow(members, SetManagerActivity.class);
        RecyclerView grid = managers.findViewById(R.id.rv_manager);
        ((BaseQuickAdapter<?, ?>) grid.getAdapter()).getFooterLayout().getChildAt(0).performClick();
        DelMemberActivity add = Robo.follow(managers, DelMemberActivity.class);
        RecyclerView choose = add.findViewById(R.id.rv_del);
        Robo.click(add, R.id.tv_complete);
        // Completing with nothing selected is refused.
        assertEquals("请选择成员", ShadowToast.getTextOfLatestToast());
        String b = (String) Backend.user("13906200002").get("nickname");
        Robo.waitFor(() -> !Robo.text(choose, 1, R.id.tv_name).isEmpty());
        // The row order is not fixed, so the test picks whichever of the first two rows shows the
        // second user's nickname.
        Robo.clickItem(choose, b.equals(Robo.text(choose, 0, R.id.tv_name)) ? 0 : 1, R.id.ll_del);
        Robo.click(add, R.id.tv_complete);
        Robo.waitFor(add::isFinishing);
        assertEquals("设置成功", ShadowToast.getTextOfLatestToast());

        Robo.click(members, R.id.tv_del_member);
        DelMemberActivity remove = Robo.follow(members, DelMemberActivity.class);
        RecyclerView ordinary = remove.findViewById(R.id.rv_del);
        Robo.waitFor(() -> !Robo.text(ordinary, 0, R.id.tv_name).isEmpty());
        // The first ordinary member listed is the third user, not the new manager.
        assertEquals(Backend.user("13906200003").get("nickname"), Robo.text(ordinary, 0, R.id.tv_name));
        Robo.clickItem(ordinary, 0, R.id.ll_del);
        Robo.click(remove, R.id.tv_complete);
        Robo.waitFor(remove::isFinishing);
        assertEquals("移除成功", ShadowToast.getTextOfLatestToast());
        Map<?, ?> club = (Map<?, ?>) Robo.api("app/club/details", "id", id);
        // The creator and the manager remain.
        assertEquals(2.0, club.get("memberNum"));

        // Back on the managers' grid, the manager is removed again: the grid empties.
        InstrumentationRegistry.getInstrumentation().callActivityOnStart(managers);
        // After the reload the grid has two data entries. Tapping the second entry's logo opens
        // the list for removing managers.
        Robo.waitFor(() -> Robo.data(grid).size() == 2);
        Robo.clickItem(grid, 1, R.id.iv_logo);
        DelMemberActivity demote = Robo.follow(managers, DelMemberActivity.class);
        RecyclerView current = demote.findViewById(R.id.rv_del);
        // The list opens with the manager set earlier in its first row.
        Robo.waitFor(() -> b.equals(Robo.text(current, 0, R.id.tv_name)));
        Robo.clickItem(current, 0, R.id.ll_del);
        Robo.click(demote, R.id.tv_complete);
        Robo.waitFor(demote::isFinishing);
        // Calling onStart again makes the grid reload after the demotion.
        InstrumentationRegistry.getInstrumentation().callActivityOnStart(managers);
        // With the manager demoted, the reloaded grid has no data.
        Robo.waitFor(() -> Robo.data(grid).isEmpty());
    }
}

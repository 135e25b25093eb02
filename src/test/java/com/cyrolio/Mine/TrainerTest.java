/*
 * Robolectric tests that drive the trainer flows reached from the Mine tab: real-name verification
 * with a face check, applying to be a trainer, the trainer workbench, managing skills, the wallet
 * with withdrawals, and checking in to orders. Each test first sets up other users' actions over
 * the backend API through Steps, such as skills, quotes and paid orders. It then taps through the
 * screens with Robo and checks toasts and shown texts. Most tests end by reading the backend's
 * state. The helpers workbench and checkIn are shared by the later tests, and each test uses its
 * own mobile numbers.
 */
package com.cyrolio.Mine;

import android.Manifest;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.cyrolio.MapActivity;
import com.cyrolio.Mine.Activity.ApplyPricticeActivity;
import com.cyrolio.Mine.Activity.CertificationActivity;
import com.cyrolio.Mine.Activity.CertificationSuccessActivity;
import com.cyrolio.Mine.Activity.ChooseSkillsActivity;
import com.cyrolio.Mine.Activity.MyBalanceActivity;
import com.cyrolio.Mine.Activity.MySkillsActivity;
import com.cyrolio.Mine.Activity.OrderInfoActivity;
import com.cyrolio.Mine.Activity.PracticeActivity;
import com.cyrolio.Mine.Activity.SkillsInfoActivity;
import com.cyrolio.Mine.Activity.WithdrawalActivity;
import com.cyrolio.Mine.Activity.WithdrawalInfoActivity;
import com.cyrolio.Mine.Fragment.BalanceFragment;
import com.cyrolio.Mine.Model.TrainerOrder;
import com.cyrolio.Mine.Fragment.MineFragment;
import com.cyrolio.R;
import com.cyrolio.Robo;
import com.sensetime.liveness.silent.SilentLivenessActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.Map;

import backend.Backend;
import backend.Outside;

import static com.cyrolio.Mine.Steps.chooseFirst;
import static com.cyrolio.Robo.fragment;
import static com.cyrolio.Mine.Steps.grantCamera;
import static com.cyrolio.Mine.Steps.mineTab;
import static com.cyrolio.Mine.Steps.open;
import static com.cyrolio.Mine.Steps.paidOrder;
import static com.cyrolio.Mine.Steps.quote;
import static com.cyrolio.Mine.Steps.row;
import static com.cyrolio.Mine.Steps.rows;
import static com.cyrolio.Mine.Steps.skill;
import static com.cyrolio.Mine.Steps.tap;
import static com.cyrolio.Mine.Steps.tapWheel;
import static com.cyrolio.Mine.Steps.text;
import static com.cyrolio.Robo.text;
import static com.cyrolio.Mine.Steps.toast;
import static com.cyrolio.Mine.Steps.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class TrainerTest {

    /**
     * Backend.start runs before each test, ahead of any login or API call the test makes.
     */
    @Before
    public void setUp() {
        Backend.start();
    }

    /** G9: name and ID number, the face check, then the verified details and on to the skills. */
    @Test
    public void realNameVerification() {
        // The camera permission is granted before the screen opens; verificationMistakes leaves it
        // out and expects the camera-permission toast instead.
        grantCamera();
        MineFragment mine = mineTab("13908090001");
        CertificationActivity cert = open(mine, R.id.tv_certification, CertificationActivity.class);
        type(cert, R.id.rl_name, "张三");
        type(cert, R.id.rl_card, "11010519491231002X");
        // setFace gives the liveness screen the image it hands back. With a non-null bitmap the
        // check succeeds; with null, as in verificationMistakes, the verification screen stays
        // open.
        SilentLivenessActivity.setFace(Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888));
        // The liveness screen is left without extra actions. The verification result comes back
        // asynchronously, so the test waits for the screen to finish before it reads the toast.
        Robo.pick(cert, R.id.btn_commit, SilentLivenessActivity.class, liveness -> { });
        Robo.waitFor(cert::isFinishing);
        assertEquals("认证成功", toast());

        CertificationSuccessActivity done = Robo.follow(cert, CertificationSuccessActivity.class);
        // The ID number is shown masked, keeping only its first 3 and last 4 characters, so
        // 11010519491231002X is shown as 110***********002X.
        Robo.waitFor(() -> text(done, R.id.tv_certification).equals("110***********002X"));
        assertEquals("张三", text(done, R.id.tv_name));
        Robo.click(done, R.id.btn_commit);
        Robo.follow(done, ChooseSkillsActivity.class);
        // Verification is checked on the backend's user record as well as on screen.
        assertEquals(true, Backend.user("13908090001").get("isVerified"));
    }

    /** G9's checks: no camera, empty fields, a cancelled face check, a malformed ID number. */
    @Test
    public void verificationMistakes() {
        MineFragment mine = mineTab("13908090002");
        CertificationActivity cert = open(mine, R.id.tv_certification, CertificationActivity.class);
        // The permission toast appears after the screen has started, so the test waits for it
        // rather than asserting it at once.
        Robo.waitFor(() -> "人脸识别需要相机权限".equals(toast()));
        Robo.click(cert, R.id.btn_commit);
        assertEquals("请输入姓名", toast());
        type(cert, R.id.rl_name, "李四");
        Robo.click(cert, R.id.btn_commit);
        assertEquals("请输入身份证号", toast());
        // "12345" passes the empty-field check, so the flow goes on to the face check; the format
        // error only shows after a successful face check.
        type(cert, R.id.rl_card, "12345");

        // With no face returned the screen stays open and no format toast is checked yet.
        SilentLivenessActivity.setFace(null);
        Robo.pick(cert, R.id.btn_commit, SilentLivenessActivity.class, liveness -> { });
        assertFalse(cert.isFinishing());
        SilentLivenessActivity.setFace(Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888));
        Robo.pick(cert, R.id.btn_commit, SilentLivenessActivity.class, liveness -> { });
        Robo.waitFor(() -> "身份证号格式有误".equals(toast()));
        assertFalse(cert.isFinishing());
        // A failed verification leaves isVerified unset on the backend record.
        assertNull(Backend.user("13908090002").get("isVerified"));
    }

    /** G10: the notes must be ticked; then type, positions, skills and intro, each checked in turn. */
    @Test
    public void applyToBeTrainer() {
        MineFragment mine = mineTab("13908100001");
        // The trainer entry first shows a notes dialog; committing before cb_apply is ticked is
        // refused with a toast and no screen opens.
        tap(mine, R.id.tv_practice);
        Dialog notes = ShadowDialog.getLatestDialog();
        notes.findViewById(R.id.tv_commit).performClick();
        assertEquals("请阅读接单须知！", toast());
        ((CheckBox) notes.findViewById(R.id.cb_apply)).setChecked(true);
        notes.findViewById(R.id.tv_commit).performClick();
        ApplyPricticeActivity apply = Robo.follow(mine.getActivity(), ApplyPricticeActivity.class);

        Robo.click(apply, R.id.btn_commit);
        assertEquals("请选择类型", toast());
        // The first row of the type list is 篮球, which the next line checks.
        Robo.pick(apply, R.id.rl_type, ChooseSkillsActivity.class,
                types -> row(types.findViewById(R.id.rv_choose), 0).findViewById(R.id.cl_application).performClick());
        assertEquals("篮球", text(apply, R.id.tv_type));

        Robo.click(apply, R.id.btn_commit);
        assertEquals("请选择擅长位置!", toast());
        chooseFirst(apply, R.id.rl_position);
        Robo.click(apply, R.id.btn_commit);
        assertEquals("请选择擅长技能!", toast());
        chooseFirst(apply, R.id.rl_skills);
        Robo.click(apply, R.id.btn_commit);
        assertEquals("请输入陪练介绍!", toast());
        type(apply, R.id.rl_introduce, "十年球龄");
        Robo.click(apply, R.id.btn_commit);
        // A successful submit finishes the screen asynchronously, so the toast is read only after
        // the wait.
        Robo.waitFor(apply::isFinishing);
        assertEquals("申请成功", toast());

        // The data is compared through its printed form, so the checks below match substrings such
        // as positions=[控球后卫].
        String skills = Robo.post("13908100001", "app/user/training/apply/list", Map.of()).get("data").toString();
        assertTrue(skills.contains("positions=[控球后卫]") && skills.contains("skills=[投篮]") && skills.contains("十年球龄"));
        // A freshly opened Mine tab shows iv_image once the user has applied; that view is the
        // workbench entry that workbench() taps.
        assertEquals(View.VISIBLE, mineTab().getView().findViewById(R.id.iv_image).getVisibility());
    }

    /**
     * workbench asserts the entry is visible before opening the workbench, so a test must apply
     * for a skill first, through paidOrder or skill.
     */
    static PracticeActivity workbench(MineFragment mine) {
        assertEquals(View.VISIBLE, mine.getView().findViewById(R.id.iv_image).getVisibility());
        return open(mine, R.id.iv_image, PracticeActivity.class);
    }

    /** G11: the trainer's workbench: skill count, what paid orders will bring, the orders; a row opens it. */
    @Test
    public void trainerWorkbench() {
        // paidOrder quotes one hour at 100 and has the second user pay, which gives the ￥100.00
        // pending amount checked below. The withdrawable amount stays ￥0.00 because the order has
        // not been done yet.
        String orderNo = paidOrder("13908110001", "13908110002", "2099-03-01", 0, 0);
        PracticeActivity bench = workbench(mineTab("13908110001"));
        // Both texts are filled after the screen opens, so the test waits for both.
        Robo.waitFor(() -> text(bench, R.id.tv_money_djs).equals("￥100.00") && !text(bench, R.id.tv_skills).isEmpty());
        assertEquals("我的技能(1)", text(bench, R.id.tv_skills));
        assertEquals("￥0.00", text(bench, R.id.tv_money_ktx));
        View order = row(bench.findViewById(R.id.rv_order), 0);
        assertEquals("待开始", text(order, R.id.item_status_order));
        order.findViewById(R.id.cl_order_info_i).performClick();
        OrderInfoActivity info = Robo.follow(bench, OrderInfoActivity.class);
        Robo.waitFor(() -> text(info, R.id.tv_order_number).equals(orderNo));
        // Order details opened from the workbench receive type 3, and for this not-yet-started
        // order the commit button is hidden.
        assertEquals(3, info.getIntent().getIntExtra("type", 0));
        assertEquals(View.GONE, info.findViewById(R.id.tv_commit).getVisibility());
    }

    /** G12: an incomplete skill can't open; completed (price, days, hours, place) it opens and closes. */
    @Test
    public void manageSkills() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        String id = skill("13908120001");
        PracticeActivity bench = workbench(mineTab("13908120001"));
        Robo.click(bench, R.id.rl_skills);
        MySkillsActivity skills = Robo.follow(bench, MySkillsActivity.class);
        // The skill has no price, days, hours or place yet, so ticking it is refused with 请完善资料！.
        row(skills.findViewById(R.id.rv_fragment), 0).findViewById(R.id.cb_skill).performClick();
        assertEquals("请完善资料！", toast());
        row(skills.findViewById(R.id.rv_fragment), 0).findViewById(R.id.item_skills).performClick();
        SkillsInfoActivity info = Robo.follow(skills, SkillsInfoActivity.class);
        Robo.waitFor(() -> text(info, R.id.tv_skills).equals("投篮"));

        Robo.click(info, R.id.rl_cycle);
        Dialog days = ShadowDialog.getLatestDialog();
        // Confirming with no day ticked is refused. Rows 0 and 2 are then ticked and shown as
        // 周一,周三.
        days.findViewById(R.id.ib_title).performClick();
        assertEquals("请选择陪练时间", toast());
        row(days.findViewById(R.id.rv_time), 0).findViewById(R.id.tv_name).performClick();
        row(days.findViewById(R.id.rv_time), 2).findViewById(R.id.tv_name).performClick();
        days.findViewById(R.id.ib_title).performClick();
        assertEquals("周一,周三", text(info, R.id.tv_cycle));

        Robo.click(info, R.id.rl_date);
        Dialog hours = ShadowDialog.getLatestDialog();
        hours.findViewById(R.id.ib_title).performClick();
        // Confirming the untouched wheels is refused as start after end. The start wheel is then
        // tapped at its middle and the end wheel far below its middle, so the end lands later than
        // the start and the dialog closes.
        assertEquals("开始时间不能大于结束时间", toast());
        tapWheel(hours.findViewById(R.id.wv_start), 0);
        tapWheel(hours.findViewById(R.id.wv_end), 10000);
        hours.findViewById(R.id.ib_title).performClick();
        assertFalse(hours.isShowing());

        Robo.pick(info, R.id.rl_city, MapActivity.class, map -> row(map.findViewById(R.id.rv_map), 2).findViewById(R.id.rl_map).performClick());
        ((EditText) info.findViewById(R.id.tv_price)).setText("120");
        Robo.click(info, R.id.btn_commit);
        Robo.waitFor(info::isFinishing);
        assertEquals("保存成功", toast());

        // The skill list is opened again so that it shows the saved price.
        Robo.click(bench, R.id.rl_skills);
        MySkillsActivity again = Robo.follow(bench, MySkillsActivity.class);
        View row = row(again.findViewById(R.id.rv_fragment), 0);
        assertEquals("120/小时", text(row, R.id.tv_price));
        row.findViewById(R.id.cb_skill).performClick();
        Robo.waitFor(() -> "已开启接单".equals(toast()));
        row(again.findViewById(R.id.rv_fragment), 0).findViewById(R.id.cb_skill).performClick();
        Robo.waitFor(() -> "已关闭接单".equals(toast()));
        row(again.findViewById(R.id.rv_fragment), 0).findViewById(R.id.cb_skill).performClick();
        Robo.waitFor(() -> "已开启接单".equals(toast()));
        Map<String, Object> open = (Map<String, Object>) Robo.post("13908120002", "app/training/details", Map.of("id", id)).get("data");
        assertEquals("1", open.get("openStatus"));
        assertEquals("周一,周三", open.get("weeks"));
        assertEquals("北京市", open.get("city"));
    }

    /** Opens an order from the workbench and taps its sign-in button. */
    static OrderInfoActivity checkIn(PracticeActivity bench, String orderNo) {
        // checkIn expects exactly two orders on the workbench and finds the row holding orderNo:
        // if row 0's number matches, at is 0, otherwise 1.
        RecyclerView orders = bench.findViewById(R.id.rv_order);
        Robo.waitFor(() -> rows(orders) == 2);
        int at = Robo.<TrainerOrder>data(orders).get(0).getOrderNo().equals(orderNo) ? 0 : 1;
        row(orders, at).findViewById(R.id.cl_order_info_i).performClick();
        OrderInfoActivity info = Robo.follow(bench, OrderInfoActivity.class);
        Robo.waitFor(() -> text(info, R.id.tv_order_number).equals(orderNo));
        // A paid order awaiting check-in shows 签到 on tv_pay; the result of the tap is left for the
        // caller to check.
        assertEquals("签到", text(info, R.id.tv_pay));
        Robo.click(info, R.id.tv_pay);
        return info;
    }

    /** G13: a finished order pays the trainer; the wallet shows it, checks a withdrawal and records it. */
    @Test
    public void walletAndWithdrawal() {
        // The order is signed through the API instead of the screens, so its 100 shows in the
        // wallet as both the balance and the total earned.
        String orderNo = paidOrder("13908130001", "13908130002", "2020-03-01", 0, 0);
        Robo.post("13908130001", "app/trainer/order/sign", Map.of("orderNo", orderNo));
        PracticeActivity bench = workbench(mineTab("13908130001"));
        Robo.click(bench, R.id.cl_account);
        MyBalanceActivity wallet = Robo.follow(bench, MyBalanceActivity.class);
        Robo.waitFor(() -> text(wallet, R.id.tv_account).equals("100.00"));
        assertEquals("累计收益100.00元", text(wallet, R.id.tv_all));

        Robo.click(wallet, R.id.btn_commit);
        WithdrawalActivity withdraw = Robo.follow(wallet, WithdrawalActivity.class);
        // The amount checks below run in this order: empty gives 输入金额有误, 100.01 gives 输入金额有误, 0
        // gives 余额不足, and 40 without the account and name gives 请填写完整信息.
        Robo.click(withdraw, R.id.btn_next);
        assertEquals("输入金额有误", toast());
        ((EditText) withdraw.findViewById(R.id.et_money)).setText("100.01");
        Robo.click(withdraw, R.id.btn_next);
        assertEquals("输入金额有误", toast());
        ((EditText) withdraw.findViewById(R.id.et_money)).setText("0");
        Robo.click(withdraw, R.id.btn_next);
        assertEquals("余额不足", toast());
        ((EditText) withdraw.findViewById(R.id.et_money)).setText("40");
        Robo.click(withdraw, R.id.btn_next);
        assertEquals("请填写完整信息", toast());
        ((EditText) withdraw.findViewById(R.id.et_zfb)).setText("zhang@example.com");
        ((EditText) withdraw.findViewById(R.id.et_name)).setText("张三");
        Robo.click(withdraw, R.id.btn_next);
        Robo.waitFor(withdraw::isFinishing);
        assertEquals("提现申请已提交", toast());

        // A new wallet screen is built to reload the balance: 100.00 minus the 40 withdrawn gives
        // 60.00.
        MyBalanceActivity after = Robolectric.buildActivity(MyBalanceActivity.class).setup().get();
        Robo.waitFor(() -> text(after, R.id.tv_account).equals("60.00"));
        RecyclerView all = fragment(after, BalanceFragment.class).getView().findViewById(R.id.rv_fragment);
        // The test first waits until the list shows at least two records; row 0 then holds the
        // -40.00 withdrawal.
        row(all, 1);
        assertEquals("-40.00", text(row(all, 0), R.id.tv_count));
        row(all, 0).findViewById(R.id.cl_withdrawal).performClick();
        WithdrawalInfoActivity detail = Robo.follow(after, WithdrawalInfoActivity.class);
        Robo.waitFor(() -> text(row(detail.findViewById(R.id.rv_withdrawal), 0), R.id.tv_remark).equals("提现至  张三"));
    }

    /** G17: the trainer checks in at the order's place; far from it the check-in is refused. */
    @Test
    public void trainerChecksIn() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        // Both orders belong to the same trainer and user. The test expects check-in to be refused
        // for the order at 30.27, 120.13 and to succeed for the one at 39.9042, 116.4074.
        String far = paidOrder("13908170001", "13908170002", "2099-03-01", 30.27, 120.13);
        // The second order is built step by step: skill applies for another skill, quote creates
        // the order, and the next two lines pay it.
        String near = quote("13908170001", skill("13908170001"), "2099-03-02", 39.9042, 116.4074);
        Robo.post("13908170002", "app/user/training/order/pay", Map.of("orderNo", near));
        Outside.paid(near);
        PracticeActivity bench = workbench(mineTab("13908170001"));
        // The refused check-in leaves the order screen open, and its toast arrives later.
        checkIn(bench, far);
        Robo.waitFor(() -> "请到达约练地点后签到".equals(toast()));
        // The workbench opens the near order in a fresh details screen, which finishes once
        // check-in succeeds.
        Robo.waitFor(checkIn(bench, near)::isFinishing);
        assertEquals("签到成功", toast());
        // After check-in the near order reads status "2", while the refused far order stays at
        // "1".
        assertEquals("2", ((Map<?, ?>) Robo.post("13908170001", "app/trainer/order/details", Map.of("orderNo", near)).get("data")).get("orderStatus"));
        assertEquals("1", ((Map<?, ?>) Robo.post("13908170001", "app/trainer/order/details", Map.of("orderNo", far)).get("data")).get("orderStatus"));
    }
}

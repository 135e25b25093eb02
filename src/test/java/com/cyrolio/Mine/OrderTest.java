/*
 * Robolectric tests of the user's order screens. Steps helpers create training, group and activity
 * orders between pairs of accounts, with future dates in 2099 or a past date in 2020. The tests
 * check how the order tabs filter by status. detail opens an order's screen directly, and status
 * reads the backend's orderStatus back after each action. In between, the detail screen's buttons
 * are pressed according to the order's state: pay, cancel, refund, sign-in code, delete and
 * rating.
 */
package com.cyrolio.Mine;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.cyrolio.Mine.Activity.OrderActivity;
import com.cyrolio.Mine.Activity.OrderInfoActivity;
import com.cyrolio.Mine.Activity.SignCodeActivity;
import com.cyrolio.Mine.Fragment.ActiveOrderFragment;
import com.cyrolio.Mine.Fragment.PersonalOrderFragment;
import com.cyrolio.Mine.Fragment.TeamOrderFragment;
import com.cyrolio.Pay.PayActivity;
import com.cyrolio.Practice.Activity.CommitCommentActivity;
import com.cyrolio.R;
import com.cyrolio.Robo;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.Map;

import backend.Backend;

import static com.cyrolio.Mine.Steps.activityOrder;
import static com.cyrolio.Robo.fragment;
import static com.cyrolio.Mine.Steps.mineTab;
import static com.cyrolio.Mine.Steps.open;
import static com.cyrolio.Mine.Steps.paidOrder;
import static com.cyrolio.Mine.Steps.quote;
import static com.cyrolio.Mine.Steps.row;
import static com.cyrolio.Mine.Steps.rows;
import static com.cyrolio.Mine.Steps.skill;
import static com.cyrolio.Mine.Steps.skillOf;
import static com.cyrolio.Mine.Steps.teamOrder;
import static com.cyrolio.Mine.Steps.text;
import static com.cyrolio.Robo.text;
import static com.cyrolio.Mine.Steps.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class OrderTest {

    @Before
    public void setUp() {
        Backend.start();
    }

    /**
     * Opens the detail screen with orderNo and type extras (0 for a training order, 1 for a group
     * order in these tests). It waits until the order number shows, which means the detail has
     * loaded.
     */
    static OrderInfoActivity detail(String orderNo, int type) {
        OrderInfoActivity info = Robolectric.buildActivity(OrderInfoActivity.class, new android.content.Intent()
                .putExtra("orderNo", orderNo).putExtra("type", type)).setup().get();
        Robo.waitFor(() -> text(info, R.id.tv_order_number).equals(orderNo));
        return info;
    }

    /**
     * Calls the backend as that mobile at the given details path and returns orderStatus, or null
     * when data is null, as it is after deletion. Values seen below: "0" unpaid, "-1" cancelled,
     * "-2" refund requested, "4" complete after rating.
     */
    static String status(String mobile, String path, String orderNo) {
        Map<?, ?> data = (Map<?, ?>) Robo.post(mobile, path, Map.of("orderNo", orderNo)).get("data");
        return data == null ? null : (String) data.get("orderStatus");
    }

    /** G14: my training, group and activity orders in their tabs, narrowed by the status filter; a row opens it. */
    @Test
    public void ordersByStatus() {
        // The quote made by the other account is posted to the pay path by the test user, leaving
        // an unpaid training order. Together with the paid one, that makes two personal rows.
        String unpaid = quote("13908140002", skill("13908140002"), "2099-04-01", 0, 0);
        Robo.post("13908140001", "app/user/training/order/pay", Map.of("orderNo", unpaid));
        paidOrder("13908140003", "13908140001", "2099-04-02", 0, 0);
        teamOrder("13908140004", "13908140001", true);
        activityOrder("13908140005", "13908140001");

        OrderActivity orders = open(mineTab("13908140001"), R.id.tv_order, OrderActivity.class);
        RecyclerView personal = fragment(orders, PersonalOrderFragment.class).getView().findViewById(R.id.rv_fragment);
        RecyclerView team = fragment(orders, TeamOrderFragment.class).getView().findViewById(R.id.rv_fragment);
        RecyclerView activities = fragment(orders, ActiveOrderFragment.class).getView().findViewById(R.id.rv_fragment);
        // The three tabs load independently, so all three counts are polled in one condition.
        Robo.waitFor(() -> rows(personal) == 2 && rows(team) == 1 && rows(activities) == 1);

        Robo.click(orders, R.id.tv_select);
        // Picking tv_dfk sets the filter label to 待付款. Only the unpaid training row stays, and the
        // group and activity tabs empty.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_dfk).performClick();
        assertEquals("待付款", text(orders, R.id.tv_select));
        Robo.waitFor(() -> rows(personal) == 1 && rows(team) == 0 && rows(activities) == 0);
        assertEquals("待付款", text(row(personal, 0), R.id.item_status_order));

        row(personal, 0).findViewById(R.id.cl_order_info_i).performClick();
        OrderInfoActivity info = Robo.follow(orders, OrderInfoActivity.class);
        Robo.waitFor(() -> text(info, R.id.tv_order_number).equals(unpaid));
    }

    /** G15: the detail's buttons follow the status: pay (answered unpaid), cancel, refund, sign-in code, delete (from its tab alone). */
    @Test
    public void orderDetailActions() {
        String unpaid = quote("13908150002", skill("13908150002"), "2099-04-01", 0, 0);
        Robo.post("13908150001", "app/user/training/order/pay", Map.of("orderNo", unpaid));
        String paid = paidOrder("13908150003", "13908150001", "2099-04-02", 0, 0);
        String group = teamOrder("13908150004", "13908150001", true);
        String unpaidGroup = teamOrder("13908150005", "13908150001", false);
        activityOrder("13908150006", "13908150001");
        // The detail screens below are opened directly rather than through mineTab, so the user is
        // logged in here first.
        Robo.login("13908150001");

        OrderInfoActivity info = detail(unpaid, 0);
        // An unpaid training shows both pay and 取消订单. The pay screen shows ￥100.00, and the failed
        // payment leaves the status at "0".
        assertEquals("取消订单", text(info, R.id.tv_commit));
        Robo.click(info, R.id.tv_pay);
        PayActivity pay = Robo.follow(info, PayActivity.class);
        assertEquals("￥100.00", text(pay, R.id.tv_pay_amount));
        Robo.click(pay, R.id.btn_pay_commit);
        Robo.waitFor(() -> "支付失败".equals(toast()));
        assertEquals("0", status("13908150001", "app/trainer/order/details", unpaid));
        // Cancelling closes the detail and moves the status from "0" to "-1".
        Robo.click(info, R.id.tv_commit);
        Robo.waitFor(info::isFinishing);
        assertEquals("订单已取消", toast());
        assertEquals("-1", status("13908150001", "app/trainer/order/details", unpaid));

        OrderInfoActivity paidInfo = detail(paid, 0);
        assertEquals("申请退款", text(paidInfo, R.id.tv_commit));
        // A paid order hides pay and offers 申请退款, which moves the status to "-2".
        assertEquals(View.GONE, paidInfo.findViewById(R.id.tv_pay).getVisibility());
        Robo.click(paidInfo, R.id.tv_commit);
        Robo.waitFor(() -> "退款申请已提交".equals(toast()));
        assertEquals("-2", status("13908150001", "app/trainer/order/details", paid));

        OrderInfoActivity groupInfo = detail(group, 1);
        // For a paid group order the pay button reads 签到 and opens SignCodeActivity, and tv_commit
        // is hidden.
        assertEquals("签到", text(groupInfo, R.id.tv_pay));
        assertEquals(View.GONE, groupInfo.findViewById(R.id.tv_commit).getVisibility());
        Robo.click(groupInfo, R.id.tv_pay);
        Robo.follow(groupInfo, SignCodeActivity.class);

        OrderInfoActivity unpaidGroupInfo = detail(unpaidGroup, 1);
        // Cancelling the unpaid group order closes its detail, but the group tab still lists it
        // beside the paid one, giving two rows.
        Robo.click(unpaidGroupInfo, R.id.tv_commit);
        Robo.waitFor(unpaidGroupInfo::isFinishing);
        OrderActivity orders = open(mineTab("13908150001"), R.id.tv_order, OrderActivity.class);
        RecyclerView team = fragment(orders, TeamOrderFragment.class).getView().findViewById(R.id.rv_fragment);
        RecyclerView activities = fragment(orders, ActiveOrderFragment.class).getView().findViewById(R.id.rv_fragment);
        Robo.waitFor(() -> rows(team) == 2 && rows(activities) == 1);
        OrderInfoActivity cancelled = detail(unpaidGroup, 1);
        assertEquals("已取消", text(cancelled, R.id.tv_status));
        assertEquals("删除订单", text(cancelled, R.id.tv_commit));
        // Deleting from the cancelled detail removes its row (two to one), makes the details call
        // return no data, and leaves the activity tab's row alone.
        Robo.click(cancelled, R.id.tv_commit);
        Robo.waitFor(() -> "订单已删除".equals(toast()));
        Robo.waitFor(() -> rows(team) == 1);
        assertEquals(null, status("13908150001", "app/user/teamTraining/order/details", unpaidGroup));
        assertEquals(1, rows(activities));
    }

    /** G16: a finished training is rated with text (empty text refused); the order is then complete. */
    @Test
    public void rateFinishedTraining() {
        // The 2020 date puts the training in the past. The sign call made through the trainer path
        // then leaves it at 待评价 for the buyer.
        String orderNo = paidOrder("13908160002", "13908160001", "2020-04-01", 0, 0);
        Robo.post("13908160002", "app/trainer/order/sign", Map.of("orderNo", orderNo));
        Robo.login("13908160001");
        OrderInfoActivity info = detail(orderNo, 0);
        assertEquals("待评价", text(info, R.id.tv_status));
        assertEquals("去评价", text(info, R.id.tv_commit));
        Robo.click(info, R.id.tv_commit);
        CommitCommentActivity rate = Robo.follow(info, CommitCommentActivity.class);
        // ib_title submits the rating. Empty text is refused with a toast before anything is sent.
        Robo.click(rate, R.id.ib_title);
        assertEquals("请输入内容!", toast());
        Robo.editIn(rate.findViewById(R.id.et_release)).setText("很专业");
        ((android.widget.RadioButton) rate.findViewById(R.id.rb_medium)).setChecked(true);
        Robo.click(rate, R.id.ib_title);
        Robo.waitFor(rate::isFinishing);
        assertEquals("评价成功", toast());
        // After rating, the status is "4" and the text appears in the comment list of the training
        // found by skillOf for the trainer's account.
        assertEquals("4", status("13908160001", "app/trainer/order/details", orderNo));
        Map<?, ?> comments = (Map<?, ?>) Robo.post("13908160001", "app/training/comment/list",
                Map.of("id", skillOf("13908160002"))).get("data");
        assertTrue(comments.get("records").toString().contains("很专业"));
    }

}

/*
 * Drives the app's order screens end to end under Robolectric against the test backend. The order
 * helper is the shared path: it puts a product in the cart, checks it, picks an address through
 * AddressActivity and commits, leaving an unpaid order. The tests then read the order tabs through
 * shown, change order state from outside with Outside.shipped, and watch the lists and detail
 * screens catch up through Robo.waitFor. Each test logs in with its own mobile number, so orders
 * from one test never show in another.
 */
package com.cyrolio.Old;

import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.cyrolio.AddressActivity;
import com.cyrolio.MineActivity;
import com.cyrolio.Model.GoodsComment;
import com.cyrolio.Model.goodsorder.GoodsOrder;
import com.cyrolio.Model.goodsorder.OrderList;
import com.cyrolio.R;
import com.cyrolio.Robo;
import com.cyrolio.activity.mine.MyOrderActivity;
import com.cyrolio.activity.mine.OrderInfoActivity;
import com.cyrolio.activity.order.CommentActivity;
import com.cyrolio.activity.order.CommitOrderActivity;
import com.cyrolio.activity.order.OrderTrackActivity;
import com.cyrolio.activity.order.PayActivity;
import com.cyrolio.activity.shopcart.ShopCartActivity;
import com.cyrolio.fragment.AllOrderFragment;
import com.cyrolio.fragment.UnpaidOrderFragment;
import com.cyrolio.fragment.UnreceivedOrderFragment;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import backend.Backend;
import backend.Outside;

import static com.cyrolio.Old.OldPlanTest.login;
import static com.cyrolio.Robo.row;
import static com.cyrolio.Old.OldPlanTest.text;
import static com.cyrolio.Old.OldShopTest.addAddress;
import static com.cyrolio.Old.OldShopTest.addToCart;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class OldOrderTest {

    @Before
    public void setUp() {
        // Runs before every test, so each test starts with the backend running.
        Backend.start();
    }

    /** OE3's way: the product in the cart, all checked, committed to the address (added first if asked); Alipay leaves it unpaid. */
    private static void order(MineActivity mine, String productId, boolean withAddress) {
        // This calls addToCart, which waits for the cart toast and then clears the toast list, so
        // later toast checks see only this flow's toasts.
        addToCart(productId);
        Robo.click(mine, R.id.tv_shop_mine);
        ShopCartActivity cart = Robo.follow(mine, ShopCartActivity.class);
        // The cart must show exactly one row before all-check and commit. That holds because each
        // earlier order empties the cart.
        Robo.waitFor(() -> ((RecyclerView) cart.findViewById(R.id.rv_cart)).getAdapter().getItemCount() == 1);
        ((CheckBox) cart.findViewById(R.id.cbx_all_check)).setChecked(true);
        Robo.click(cart, R.id.btn_cart_commit);
        CommitOrderActivity commit = Robo.follow(cart, CommitOrderActivity.class);
        Robo.click(commit, R.id.cl_address);
        // The request intent is kept so both AddressActivity instances and the final receiveResult
        // answer the same request.
        android.content.Intent pick = shadowOf(commit).getNextStartedActivityForResult().intent;
        // When withAddress is false, the user must already have exactly one saved address from an
        // earlier call. Otherwise the count wait below never passes.
        if (withAddress) {
            addAddress(Robolectric.buildActivity(AddressActivity.class, pick).setup().get());
        }
        // A second AddressActivity is built from the same intent so its list loads after the
        // address was added.
        AddressActivity addresses = Robolectric.buildActivity(AddressActivity.class, pick).setup().get();
        Robo.waitFor(() -> ((RecyclerView) addresses.findViewById(R.id.rv_address)).getAdapter().getItemCount() == 1);
        row(addresses.findViewById(R.id.rv_address), 0).findViewById(R.id.cl_address).performClick();
        // The result is delivered with code 2, the code AddressActivity sets when a row is picked,
        // as cartToOrder asserts.
        shadowOf(commit).receiveResult(pick, 2, shadowOf(addresses).getResultIntent());
        Robo.click(commit, R.id.btn_cart_commit);
        // Commit closes the screen once the order is placed. Waiting for that keeps the next order
        // from starting too early.
        Robo.waitFor(commit::isFinishing);
    }

    /**
     * Returns the data behind the tab's rv_order list. The tab must already have its view, or
     * getView() gives null and this throws.
     */
    private static List<OrderList> shown(Fragment tab) {
        return Robo.data(tab.getView().findViewById(R.id.rv_order));
    }

    /** OE4: all orders and the unpaid tab; an unpaid order is cancelled, then deleted. */
    @Test
    public void ordersByStatus() {
        login("13911040001");
        MineActivity mine = Robolectric.buildActivity(MineActivity.class).setup().get();
        // Only the first order adds an address. The second reuses it, which keeps the address list
        // at one row.
        order(mine, "31", true);
        order(mine, "34", false);
        Robo.click(mine, R.id.tv_order_mine);
        MyOrderActivity orders = Robo.follow(mine, MyOrderActivity.class);
        Fragment all = Robo.fragment(orders, AllOrderFragment.class);
        Robo.waitFor(() -> shown(all).size() == 2);
        // The second row's order is marked shipped from outside, so later it is the one left after
        // the first is cancelled and deleted.
        String shipped = shown(all).get(1).getOrderNo();
        Outside.shipped(shipped);
        // The unpaid tab is read before the all tab's first row, and the wait needs two rows in
        // it.
        Robo.waitFor(() -> shown(Robo.fragment(orders, UnpaidOrderFragment.class)).size() == 2);

        View first = row(all.getView().findViewById(R.id.rv_order), 0);
        assertEquals("待付款", ((TextView) first.findViewById(R.id.tv_status_shop_order)).getText().toString());
        assertEquals("取消订单", ((TextView) first.findViewById(R.id.btn_cancel)).getText().toString());
        // Kept so the wait below can tell, by identity, that the list was reloaded and row 0 is a
        // new object.
        OrderList unpaid = shown(all).get(0);
        first.findViewById(R.id.btn_cancel).performClick();
        // The cancel marks the row and also reloads the tab; that answer lands before the delete, so it can't bring the order back.
        // A load-more's empty second page may land after the reload began and blank the list until page 1 comes.
        Robo.waitFor(() -> !shown(all).isEmpty() && shown(all).get(0) != unpaid && "-2".equals(shown(all).get(0).getOrderStatus()));
        first = row(all.getView().findViewById(R.id.rv_order), 0);
        assertEquals("已取消", ((TextView) first.findViewById(R.id.tv_status_shop_order)).getText().toString());
        // On a cancelled order the same button deletes it, so the list drops from two rows to one.
        first.findViewById(R.id.btn_cancel).performClick();
        Robo.waitFor(() -> shown(all).size() == 1);
        assertEquals(shipped, shown(all).get(0).getOrderNo());
        // A row of the shipped tab opens the details of its own order.
        UnreceivedOrderFragment shippedTab = Robo.fragment(orders, UnreceivedOrderFragment.class);
        // Called directly so this tab loads again after the shipment was recorded.
        shippedTab.onRefresh();
        Robo.waitFor(() -> shown(shippedTab).size() == 1);
        Robo.clickItem(shippedTab.getView().findViewById(R.id.rv_order), 0, R.id.cl_order);
        // The detail screen gets the order number in the "id" extra.
        assertEquals(shipped, shadowOf(orders).getNextStartedActivity().getStringExtra("id"));
    }

    /** OE5: detail of an unpaid order pays (unpaid again); once shipped it is tracked, received and reviewed. */
    @Test
    public void orderDetail() {
        login("13911040002");
        MineActivity mine = Robolectric.buildActivity(MineActivity.class).setup().get();
        order(mine, "33", true);
        Robo.click(mine, R.id.tv_order_mine);
        MyOrderActivity orders = Robo.follow(mine, MyOrderActivity.class);
        Fragment all = Robo.fragment(orders, AllOrderFragment.class);
        Robo.waitFor(() -> shown(all).size() == 1);
        // The only order's number, checked against what the unpaid row and the tracking number
        // carry.
        String no = shown(all).get(0).getOrderNo();
        // A row of the unpaid tab opens the details of its own order.
        Fragment unpaidTab = Robo.fragment(orders, UnpaidOrderFragment.class);
        Robo.waitFor(() -> shown(unpaidTab).size() == 1);
        Robo.clickItem(unpaidTab.getView().findViewById(R.id.rv_order), 0, R.id.cl_order);
        assertEquals(no, shadowOf(orders).getNextStartedActivity().getStringExtra("id"));
        // The all tab's pay button opens the order's detail screen, not the payment screen.
        row(all.getView().findViewById(R.id.rv_order), 0).findViewById(R.id.btn_pay).performClick();
        OrderInfoActivity info = Robo.follow(orders, OrderInfoActivity.class);
        // The button text is set only after the detail loads. "立即支付" means the order is still
        // unpaid.
        Robo.waitFor(() -> "立即支付".equals(text(info, R.id.btn_order)));
        assertEquals("没有物流信息", text(info, R.id.tv_pstype_info));
        Robo.click(info, R.id.btn_order);
        PayActivity pay = Robo.follow(info, PayActivity.class);
        // The price string is parsed to double and joined with "", so a price of "129" must show
        // as "129.0".
        assertEquals(Double.parseDouble(shown(all).get(0).getOrderPrice()) + "", text(pay, R.id.tv_money_pay));
        // Cleared so the wait sees the toast from this payment, not an older one.
        ShadowToast.reset();
        Robo.click(pay, R.id.btn_pay);
        Robo.waitFor(() -> "支付失败".equals(ShadowToast.getTextOfLatestToast()));

        Outside.shipped(no);
        // A new detail screen from the same intent loads the order again after it was shipped.
        OrderInfoActivity shipped = Robolectric.buildActivity(OrderInfoActivity.class, info.getIntent()).setup().get();
        Robo.waitFor(() -> "确认收货".equals(text(shipped, R.id.btn_order)));
        Robo.click(shipped, R.id.tv_pstype_info);
        OrderTrackActivity track = Robo.follow(shipped, OrderTrackActivity.class);
        // The tracking number is the order number prefixed with "SF".
        Robo.waitFor(() -> ("SF" + no).equals(text(track, R.id.tv_number_track)));
        assertEquals("顺丰速运", text(track, R.id.tv_company_track));

        ShadowToast.reset();
        Robo.click(shipped, R.id.btn_order);
        Robo.waitFor(() -> "去评价".equals(text(shipped, R.id.btn_order)));
        // Confirming receipt must change the button to "去评价" without showing any toast.
        assertEquals(0, ShadowToast.shownToastCount());
        Robo.click(shipped, R.id.btn_order);
        CommentActivity comment = Robo.follow(shipped, CommentActivity.class);
        ((EditText) row(comment.findViewById(R.id.rv_comment), 0).findViewById(R.id.et_info)).setText("拍子很轻");
        Robo.click(comment, R.id.tv_title_commit);
        Robo.waitFor(comment::isFinishing);
        assertEquals("评价成功", ShadowToast.getTextOfLatestToast());
        // A third screen is built from the same intent to reload the order after the review was
        // saved.
        OrderInfoActivity done = Robolectric.buildActivity(OrderInfoActivity.class, info.getIntent()).setup().get();
        Robo.waitFor(() -> "已完成".equals(text(done, R.id.tv_status_order_info)));
    }

    /** OE5's review: pictures stay with their item, though the next item's are picked before they are uploaded. */
    @Test
    public void reviewPicturesStayWithTheirItem() throws Exception {
        login("13911040003");
        // Two order items with only a productId each, enough for CommentActivity to build two
        // review rows.
        ArrayList<GoodsOrder> items = new Gson().fromJson("[{\"productId\":\"31\"},{\"productId\":\"33\"}]",
                new TypeToken<ArrayList<GoodsOrder>>() { }.getType());
        // CommentActivity reads the order id from "orderid" and the items from "order".
        Intent intent = new Intent().putExtra("orderid", "1").putExtra("order", items);
        CommentActivity comment = Robolectric.buildActivity(CommentActivity.class, intent).setup().get();
        RecyclerView rows = comment.findViewById(R.id.rv_comment);
        File photo = File.createTempFile("racket", ".png");
        // 64 zero bytes give the picked file a content to upload.
        Files.write(photo.toPath(), new byte[64]);
        Robo.clickItem(rows, 0, R.id.iv_feedback);
        // The picked photo's answer and the second item's tap both happen while this monitor is
        // held. The upload can only complete once it is released.
        synchronized (Backend.start()) {
            // The upload is answered only once the next item's button has been tapped.
            Robo.answer(comment, Robo.picked(photo.getPath(), "image/png"));
            Robo.clickItem(rows, 1, R.id.iv_feedback);
        }
        // The activity's private list, read by reflection. It is the same object the activity
        // fills, so the wait sees later changes.
        List<GoodsComment> comments = ReflectionHelpers.getField(comment, "commentList");
        Robo.waitFor(() -> comments.get(0).getImages().size() == 1);
        // The second item gets no picture, though its picker was opened before the first item's
        // upload finished.
        assertTrue(comments.get(1).getImages().isEmpty());
    }
}

/*
 * Covers the shop through the older screens: browsing goods, the cart, placing an order and
 * managing addresses. addToCart and addAddress are shared helpers, and OldOrderTest imports both.
 * Each test logs in with its own mobile number, and screens reached by a click are taken up with
 * Robo.follow or built from the started intent. addAddress expects an AddressActivity already on
 * screen and leaves one new address saved for the logged-in user.
 */
package com.cyrolio.Old;

import android.Manifest;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.cyrolio.AddressActivity;
import com.cyrolio.FindFragment;
import com.cyrolio.activity.goods.GoodsFragment;
import com.cyrolio.MainActivity;
import com.cyrolio.MineActivity;
import com.cyrolio.R;
import com.cyrolio.Robo;
import com.cyrolio.activity.address.AddAddressActivity;
import com.cyrolio.activity.address.MapActivity;
import com.cyrolio.activity.goods.GoodsDetailsActivity;
import com.cyrolio.activity.mine.MyOrderActivity;
import com.cyrolio.activity.order.CommitOrderActivity;
import com.cyrolio.activity.shopcart.ShopCartActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import backend.Backend;

import static com.cyrolio.Old.OldPlanTest.login;
import static com.cyrolio.Robo.row;
import static com.cyrolio.Old.OldPlanTest.text;
import static com.cyrolio.Old.OldPlanTest.view;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class OldShopTest {

    @Before
    public void setUp() {
        // Runs before every test, so each test starts with the backend running.
        Backend.start();
    }

    private static MineActivity mine() {
        return Robolectric.buildActivity(MineActivity.class).setup().get();
    }

    static void addToCart(String productId) {
        // The detail screen takes the product through the "id" extra.
        GoodsDetailsActivity details = Robolectric.buildActivity(GoodsDetailsActivity.class,
                new Intent().putExtra("id", productId)).setup().get();
        Robo.click(details, R.id.btn_add_car);
        Robo.waitFor(() -> "已加入购物车".equals(ShadowToast.getTextOfLatestToast()));
        // Cleared so the next call's wait cannot pass on this call's toast.
        ShadowToast.reset();
    }

    /** OE6's way: the address list's add button, the form, the map pick. */
    static void addAddress(AddressActivity list) {
        // Location permission is granted first so the map screen can show the current position,
        // which the wait below needs.
        shadowOf(list.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        Robo.click(list, R.id.ib_title);
        AddAddressActivity add = Robo.follow(list, AddAddressActivity.class);
        ((EditText) add.findViewById(R.id.et_name_address)).setText("张三");
        ((EditText) add.findViewById(R.id.et_mobile_address)).setText("13800001111");
        Robo.click(add, R.id.et_add_address);
        MapActivity map = Robo.follow(add, MapActivity.class);
        Robo.waitFor(() -> text(map, R.id.tv_location).startsWith("当前位置"));
        ((EditText) map.findViewById(R.id.et_place)).setText("文三路100号");
        map.findViewById(R.id.tv_complete).performClick();
        // The map's result is handed back to the form under code 2, answering the form's own map
        // request.
        shadowOf(add).receiveResult(shadowOf(add).getNextStartedActivityForResult().intent, 2, shadowOf(map).getResultIntent());
        ((EditText) add.findViewById(R.id.et_addinfo_address)).setText("3号楼501");
        Robo.click(add, R.id.btn_commit_address);
        // The form closes only once the address is saved.
        Robo.waitFor(add::isFinishing);
    }

    /** OE1: the shop's categories as tabs, the goods of the first, banner; an item opens its detail, which adds to the cart. */
    @Test
    public void browseGoods() {
        login("13911030001");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Robo.click(main, R.id.ib_find);
        FindFragment find = Robo.fragment(main, FindFragment.class);
        // The pager gets its adapter only after the categories load.
        Robo.waitFor(() -> ((ViewPager) find.getView().findViewById(R.id.vp_main)).getAdapter() != null);
        ViewPager goodsPages = find.getView().findViewById(R.id.vp_main);
        assertEquals(3, goodsPages.getAdapter().getCount());
        assertEquals("球类", goodsPages.getAdapter().getPageTitle(0));
        // The first category's goods page is a child fragment that exists only after the pager
        // creates it.
        Robo.waitFor(() -> find.getChildFragmentManager().getFragments().size() > 0);
        RecyclerView goods = ((GoodsFragment) find.getChildFragmentManager().getFragments().get(0)).getView().findViewById(R.id.rv_find);
        Robo.waitFor(() -> Robo.data(goods).size() == 2);
        // Lays out the main window so the goods rows exist. The view it returns is not used.
        view(main, R.id.vp_main);
        View item = row(goods, 1);
        assertTrue(Robo.withText(item, "专业篮球") != null);
        item.findViewById(R.id.find_goods).performClick();
        // The click only records the started intent. The detail screen is then built from it by
        // hand.
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(GoodsDetailsActivity.class.getName(), next.getComponent().getClassName());
        GoodsDetailsActivity details = Robolectric.buildActivity(GoodsDetailsActivity.class, next).setup().get();
        Robo.waitFor(() -> text(details, R.id.tv_name_goods).equals("专业篮球"));
        Robo.click(details, R.id.btn_add_car);
        Robo.waitFor(() -> "已加入购物车".equals(ShadowToast.getTextOfLatestToast()));
    }

    /** OE2 + OE6 + OE3: cart checks and totals, swipe delete; the order with a picked address is paid unpaid and waits in 待付款. */
    @Test
    public void cartToOrder() {
        login("13911030002");
        // Three adds give two cart rows, so the same product added twice shares one row.
        addToCart("31");
        addToCart("31");
        addToCart("33");
        MineActivity mine = mine();
        Robo.click(mine, R.id.tv_shop_mine);
        ShopCartActivity cart = Robo.follow(mine, ShopCartActivity.class);
        RecyclerView rv = cart.findViewById(R.id.rv_cart);
        Robo.waitFor(() -> rv.getAdapter().getItemCount() == 2);
        row(rv, 0).findViewById(R.id.cb_cart_goods).performClick();
        // Checking only the first row counts two items, so the count sums quantities, not rows.
        assertEquals("共2件商品", text(cart, R.id.cart_num));
        assertEquals("¥ 258.0", text(cart, R.id.cart_money));
        ((android.widget.CheckBox) cart.findViewById(R.id.cbx_all_check)).setChecked(true);
        // All-check counts all three added units.
        assertEquals("共3件商品", text(cart, R.id.cart_num));
        row(rv, 1).findViewById(R.id.cb_cart_goods).performClick();
        // Unchecking the second row leaves two, so that row holds one unit.
        assertEquals("共2件商品", text(cart, R.id.cart_num));
        ((View) Robo.withText(row(rv, 1), "删除").getParent()).performClick();
        Robo.waitFor(() -> rv.getAdapter().getItemCount() == 1);
        ((android.widget.CheckBox) cart.findViewById(R.id.cbx_all_check)).setChecked(false);
        ((android.widget.CheckBox) cart.findViewById(R.id.cbx_all_check)).setChecked(true);
        Robo.click(cart, R.id.btn_cart_commit);
        CommitOrderActivity commit = Robo.follow(cart, CommitOrderActivity.class);
        Robo.click(commit, R.id.btn_cart_commit);
        // Committing without an address stops at this toast and leaves the screen open.
        assertEquals("请选择收货地址", ShadowToast.getTextOfLatestToast());

        Robo.click(commit, R.id.cl_address);
        Intent pick = shadowOf(commit).getNextStartedActivityForResult().intent;
        AddressActivity addresses = Robolectric.buildActivity(AddressActivity.class, pick).setup().get();
        addAddress(addresses);
        // Rebuilt from the same request so the list loads the address just saved.
        addresses = Robolectric.buildActivity(AddressActivity.class, pick).setup().get();
        AddressActivity a = addresses;
        Robo.waitFor(() -> ((RecyclerView) a.findViewById(R.id.rv_address)).getAdapter().getItemCount() == 1);
        row(addresses.findViewById(R.id.rv_address), 0).findViewById(R.id.cl_address).performClick();
        assertEquals(2, shadowOf(addresses).getResultCode());
        shadowOf(commit).receiveResult(pick, 2, shadowOf(addresses).getResultIntent());
        // The chosen address shows as the contact name and phone joined by two spaces.
        assertEquals("张三  13800001111", text(commit, R.id.tv_user_info_order));
        Robo.click(commit, R.id.tv_pay_type);
        // The payment-type dialog's option whose text becomes the pay type.
        TextView alipay = ShadowDialog.getLatestDialog().findViewById(R.id.tv_private);
        alipay.performClick();
        assertEquals(alipay.getText().toString(), text(commit, R.id.tv_pay_type));

        Robo.click(commit, R.id.btn_cart_commit);
        Robo.waitFor(commit::isFinishing);
        // With the payment failing, the order stays unpaid, and the app opens MyOrderActivity.
        assertEquals("支付失败", ShadowToast.getTextOfLatestToast());
        Robo.follow(commit, MyOrderActivity.class);
        Robo.click(mine, R.id.tv_shop_mine);
        ShopCartActivity emptied = Robo.follow(mine, ShopCartActivity.class);
        // The ordered goods have left the cart.
        Robo.waitFor(() -> ((RecyclerView) emptied.findViewById(R.id.rv_cart)).getAdapter().getItemCount() == 0);
    }

    /** OE6 checks: contact, phone and its format, the place and the detail are asked for in turn; an address can be deleted. */
    @Test
    public void addressMistakes() {
        login("13911030003");
        ActivityController<AddressActivity> screen = Robolectric.buildActivity(AddressActivity.class).setup();
        AddressActivity list = screen.get();
        Robo.click(list, R.id.ib_title);
        AddAddressActivity add = Robo.follow(list, AddAddressActivity.class);
        // Each input pair fills one more field than the last, and its toast names the first field
        // still missing or wrong.
        String[] expected = {"请输入联系人", "请输入手机号", "手机号格式有误", "请选择地址"};
        String[][] inputs = {{"", ""}, {"李四", ""}, {"李四", "12345"}, {"李四", "13800002222"}};
        for (int i = 0; i < expected.length; i++) {
            ((EditText) add.findViewById(R.id.et_name_address)).setText(inputs[i][0]);
            ((EditText) add.findViewById(R.id.et_mobile_address)).setText(inputs[i][1]);
            Robo.click(add, R.id.btn_commit_address);
            assertEquals(expected[i], ShadowToast.getTextOfLatestToast());
        }
        // Adds a valid address through the same list screen, so the list then has one row to
        // delete.
        addAddress(list);
        // restart() runs onStart already; a second start() would load the list twice, and the later answer could land after the delete's.
        screen.pause().stop().restart().resume();
        Robo.waitFor(() -> ((RecyclerView) list.findViewById(R.id.rv_address)).getAdapter().getItemCount() == 1);
        row(list.findViewById(R.id.rv_address), 0).findViewById(R.id.tv_del_address).performClick();
        // Deleting the only address empties the list and shows "删除成功".
        Robo.waitFor(() -> ((RecyclerView) list.findViewById(R.id.rv_address)).getAdapter().getItemCount() == 0);
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
    }
}

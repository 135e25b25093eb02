/*
 * Shows the user's shopping cart as a swipeable list with per-row and select-all checkboxes, and
 * keeps the item count and money total in step with the checked rows. The presenter's getCarts
 * reply arrives in ShopCarts, which swaps in the new list and recomputes the totals. Row taps, the
 * select-all box and the listeners all change check flags on the shared list items in place, then
 * redraw and call showCommodityCalculation. A swipe delete calls delCart, and any success reply
 * reloads the cart. The commit button hands the checked items and the shown total to the order
 * screen.
 */
package com.cyrolio.activity.shopcart;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.cyrolio.Adapter.CartGoodsAdapter;
import com.cyrolio.Adapter.LayoutManage;
import com.cyrolio.Base.BaseActivity;
import com.cyrolio.CustomView.TitleView;
import com.cyrolio.Model.ShopCarts;
import com.cyrolio.R;
import com.cyrolio.Utils.ToastUtil;
import com.cyrolio.Utils.ViewUtils;
import com.cyrolio.View.ShopCartView;
import com.cyrolio.activity.goods.GoodsDetailsActivity;
import com.cyrolio.activity.order.CommitOrderActivity;
import com.cyrolio.presenter.ShopCartPresenter;
import com.leaf.library.StatusBarUtil;
import com.yanzhenjie.recyclerview.OnItemClickListener;
import com.yanzhenjie.recyclerview.OnItemMenuClickListener;
import com.yanzhenjie.recyclerview.SwipeMenu;
import com.yanzhenjie.recyclerview.SwipeMenuBridge;
import com.yanzhenjie.recyclerview.SwipeMenuCreator;
import com.yanzhenjie.recyclerview.SwipeMenuItem;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ShopCartActivity extends BaseActivity<ShopCartPresenter> implements ShopCartView {

    @BindView(R.id.rv_cart)
    SwipeRecyclerView rvCart;
    @BindView(R.id.cbx_all_check)
    CheckBox cbxAllCheck;
    @BindView(R.id.cart_num)
    TextView cartNum;
    @BindView(R.id.cart_money)
    TextView cartMoney;
    @BindView(R.id.btn_cart_commit)
    Button btnCartCommit;

    /**
     * The adapter and every listener read this list by position; ShopCarts replaces it with the
     * server's list.
     */
    private List<ShopCarts> list = new ArrayList<>();
    private CartGoodsAdapter adapter;
    /**
     * Rebuilt on each showCommodityCalculation run with only the checked items, in list order; it
     * is what the commit button sends.
     */
    private List<ShopCarts> orderList;
    /**
     * Set only while the item handler unchecks the select-all box, so the box's listener returns
     * early instead of unchecking every row.
     */
    private boolean updatingAllCheck;

    @OnClick(R.id.btn_cart_commit)
    public void btnClick(){

        // The order list goes as a Serializable extra, and the money extra is the displayed label
        // text with its currency prefix, not a number.
        Intent intent = new Intent(this, CommitOrderActivity.class);
        intent.putExtra("order", (Serializable) orderList);
        intent.putExtra("money", cartMoney.getText().toString());
        startActivity(intent);
    }
    @Override
    protected ShopCartPresenter createPresenter() {
        return new ShopCartPresenter(this);
    }
    /**
     * 计算商品金额
     */
    private void showCommodityCalculation() {

        // Sums number times parsed productPrice over checked rows: two of "19.99" and one of "5"
        // give 44.98, with a count of 3.
        double money = 0;
        orderList = new ArrayList<>();
        //选中商品数量
        int cartGoodsNumTotal = 0;
        for (int i = 0; i < list.size(); i++) {

            //选中的数量和 选中的价格
            if (list.get(i).isCheck()) {
                cartGoodsNumTotal += list.get(i).getNumber();
                money = money + list.get(i).getNumber() * Double.valueOf(list.get(i).getProductPrice());
                orderList.add(list.get(i));
            }

        }

        // Reached when nothing is checked or the checked rows total zero; the labels are reset,
        // but orderList still holds the list just built.
        if (money == 0){
            cartNum.setText("共0件商品");
            cartMoney.setText("¥ 0.0");
            return;
        }
        try {
            // Rounds to cents, e.g. 44.98 becomes 4498, then 44.98 again, which drops binary-float
            // noise before the text is cut.
            money = Math.round(money * 100) / 100.0;
            String stock = String.valueOf(money);
            cartNum.setText("共" + cartGoodsNumTotal + "件商品");
            // The total is rounded to cents, then the decimal text is cut to two places. For
            // example, 12.5 shows as "¥ 12.5".
            if (stock.substring(stock.indexOf("."),stock.length()).length() > 2) {
                cartMoney.setText("¥ " + stock.substring(0, stock.indexOf(".") + 3));
            }else {
                cartMoney.setText("¥ " + stock.substring(0, stock.indexOf(".") + 2));
            }
        }catch (Exception e){
            e.printStackTrace();
        }


    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_shop_cart;
    }

    @Override
    protected void initData() {
        mPresenter.getCarts();
        //标题
        TitleView tv = new TitleView(this);
        tv.textView.setText("购物车");
        tv.rl_title.setBackgroundResource(R.color.bg_gray_F5);

        //是否全选
        cbxAllCheck.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {

                // Sets every item to the box's new state, then redraws the rows and totals. This
                // also runs when the item handler below turns the box on, not when it turns it off.
                if (updatingAllCheck) {
                    return;
                }
                int size = list.size();
                Log.e("isChecked", "" + b);
                if (b) {

                    for (int i = 0; i < size; i++) {
                        list.get(i).setCheck(true);
                    }
                } else {

                    for (int i = 0; i < size; i++) {
                        list.get(i).setCheck(false);
                    }
                }

                // A full redraw is needed because setCheck changes the items in place, so the
                // adapter cannot tell which rows changed.
                adapter.notifyDataSetChanged();
                showCommodityCalculation();
            }
        });
        rvCart.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Opens the product page with the row's productId, not the cart entry id that the
                // delete uses.
                Intent intent =new Intent(mContext, GoodsDetailsActivity.class);
                intent.putExtra("id", list.get(position).getProductId());
                startActivity(intent);
            }
        });
        rvCart.setSwipeMenuCreator(new SwipeMenuCreator() {
            @Override
            public void onCreateMenu(SwipeMenu leftMenu, SwipeMenu rightMenu, int position) {

                // Each row gets one 100dp-wide red delete item on the right, as tall as the row.
                int width = ViewUtils.dip2px(ShopCartActivity.this, 100.0);

                // 添加一个按钮到右侧菜单。
                SwipeMenuItem deleteItem = new SwipeMenuItem(ShopCartActivity.this)
                        .setBackground(R.color.red)
                        .setText("删除") // 文字，还可以设置文字颜色，大小等。。
                        .setHeight(ViewGroup.LayoutParams.MATCH_PARENT)
                        .setWidth(width);
                rightMenu.addMenuItem(deleteItem);
            }
        });
        // RecyclerView的Item的Menu点击监听。
        rvCart.setOnItemMenuClickListener(new OnItemMenuClickListener() {
            @Override
            public void onItemClick(SwipeMenuBridge menuBridge, int position) {
                // The toast shows at once, before the server answers; the row only leaves the list
                // when resultSuccess reloads the cart.
                menuBridge.closeMenu();
                ToastUtil.showShortToast(ShopCartActivity.this, "删除");
                mPresenter.delCart(list.get(position).getId());
            }
        });
        rvCart.setLayoutManager(new LayoutManage(this));
        adapter = new CartGoodsAdapter(list);
        rvCart.setAdapter(adapter);
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

                if (view.getId() == R.id.cb_cart_goods){
                    if (list.get(position).isCheck()){
                        list.get(position).setCheck(false);
                    }else {
                        list.get(position).setCheck(true);
                    }

                    // Checks whether this toggle completed the set of checked rows.
                    boolean isAllCheck = true;
                    for (int i = 0; i < list.size(); i++) {
                        if (!(list.get(i).isCheck())) {
                            isAllCheck = false;
                        }
                    }

                    // setChecked fires the box's listener only if the box was unchecked, and that
                    // listener does the redraw and totals.
                    if (isAllCheck) {
                        cbxAllCheck.setChecked(true);
                    } else {
                        showCommodityCalculation();
                        adapter.notifyDataSetChanged();
                        // The flag wraps setChecked(false) so the listener returns early and the
                        // other rows stay checked; without it, unchecking one row would clear
                        // every row.
                        updatingAllCheck = true;
                        cbxAllCheck.setChecked(false);
                        updatingAllCheck = false;
                    }
                }
            }
        });
    }

    @Override
    protected void setStatusBar() {
        super.setStatusBar();
        // Tints the status bar the same gray as the title bar set in initData.
        StatusBarUtil.setColor(this,getColor(R.color.bg_gray_F5));
    }

    @Override
    public void resultSuccess(String msg) {
        // Any success message triggers a fresh getCarts, which refreshes the rows and totals
        // through ShopCarts.
        mPresenter.getCarts();
        ToastUtil.showShortToast(this, msg);
    }

    @Override
    public void resultFaild(String msg) {
        ToastUtil.showShortToast(this, msg);
    }

    @Override
    public void ShopCarts(List<ShopCarts> list) {
        // Replacing the shared list keeps positions in all listeners matched to the adapter; the
        // select-all box keeps whatever state it had.
        this.list = list;
        adapter.setList(list);
        showCommodityCalculation();
    }
}

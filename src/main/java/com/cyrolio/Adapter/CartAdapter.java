/*
 * Binds each String row of item_cart and sets up a nested SwipeRecyclerView inside it, with a red
 * delete item in its right swipe menu. Choosing delete closes the menu and shows a toast; this
 * class removes no data. text_paly is registered for item-child click callbacks.
 */
package com.cyrolio.Adapter;

import android.view.ViewGroup;

import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.cyrolio.R;
import com.cyrolio.Utils.ToastUtil;
import com.cyrolio.Utils.ViewUtils;
import com.yanzhenjie.recyclerview.OnItemMenuClickListener;
import com.yanzhenjie.recyclerview.SwipeMenu;
import com.yanzhenjie.recyclerview.SwipeMenuBridge;
import com.yanzhenjie.recyclerview.SwipeMenuCreator;
import com.yanzhenjie.recyclerview.SwipeMenuItem;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class CartAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    private List<String> flist;
    RequestOptions options;

    public CartAdapter(List<String> data) {
        super(R.layout.item_cart, data);
        RequestOptions errorOptions = new RequestOptions()
                .error(R.mipmap.ic_launcher);  //异常时加载的图片
        options = RequestOptions.bitmapTransform(new RoundedCorners(30));//圆角效果
        flist = data;
        addChildClickViewIds(R.id.text_paly);
    }


    @Override
    protected void convert(BaseViewHolder helper, String item) {
        List<String> goodsList = new ArrayList<>();
        goodsList.add("");
        goodsList.add("");
        goodsList.add("");
        SwipeRecyclerView rv_cart_goods = (SwipeRecyclerView) helper.getView(R.id.rv_cart_goods);
        // Each bind gives the nested list a creator that adds one delete item to the right menu.
        // The item is full row height and 100dp wide, converted to pixels through
        // ViewUtils.dip2px.
        rv_cart_goods.setSwipeMenuCreator(new SwipeMenuCreator() {
            @Override
            public void onCreateMenu(SwipeMenu leftMenu, SwipeMenu rightMenu, int viewType) {
                SwipeMenuItem deleteItem = new SwipeMenuItem(getContext()).setBackground(R.color.red)
                        .setText("删除")
                        .setHeight(ViewGroup.LayoutParams.MATCH_PARENT)
                        .setWidth(ViewUtils.dip2px(getContext(), 100));
                rightMenu.addMenuItem(deleteItem);
            }
        });
        rv_cart_goods.setOnItemMenuClickListener(new OnItemMenuClickListener() {
            @Override
            public void onItemClick(SwipeMenuBridge menuBridge, int adapterPosition) {
                // The menu is closed first so the swiped row slides back; adapterPosition is not
                // read here.
                menuBridge.closeMenu();
                ToastUtil.showShortToast(getContext(), "删除");
            }
        });
        rv_cart_goods.setLayoutManager(new LayoutManage(getContext()));


    }
}

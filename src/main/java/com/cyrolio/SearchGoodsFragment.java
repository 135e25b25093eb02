/*
 * Shows a goods list passed in the fragment arguments as a two-column grid and opens the detail
 * screen for a tapped item. initData reads the serialized list under the key goods, sets up the
 * grid with 10dp spacing and wires the click handler. The fragment uses no presenter and leaves
 * toolbar and lazy setup empty.
 */
package com.cyrolio;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.cyrolio.Adapter.FindAdapters;
import com.cyrolio.Adapter.SpaceItemDecoration;
import com.cyrolio.Base.BaseFragment;
import com.cyrolio.Base.mvp.BasePresenter;
import com.cyrolio.Model.goods.Goods;
import com.cyrolio.Utils.ViewUtils;
import com.cyrolio.activity.goods.GoodsDetailsActivity;

import java.util.List;

public class SearchGoodsFragment extends BaseFragment {

    @BindView(R.id.rv_find)
    RecyclerView rvFind;
    private FindAdapters adapters;

    @Override
    protected void initToolbar(Bundle savedInstanceState) {

    }

    @Override
    public void lazyInit(View rootView, Bundle savedInstanceState) {

    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_goods;
    }

    @Override
    protected void initData() {
        Bundle bundle = getArguments();
        Log.e("initData", "initData");
        // The arguments must exist and hold a List under goods; the cast is unchecked.
        List<Goods> goods = (List<Goods>) bundle.getSerializable("goods");
        Log.e("goods", "goods");
        GridLayoutManager manager = new GridLayoutManager(mContext, 2);
        rvFind.setLayoutManager(manager);
        rvFind.addItemDecoration(new SpaceItemDecoration(2, ViewUtils.dip2px(mContext, 10), false));
        adapters = new FindAdapters(goods);
        // A tap on a child view looks up the item by position in the same list the adapter was
        // built from, and passes its id to GoodsDetailsActivity under the key id.
        adapters.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                Goods goods1 = goods.get(position);
                Intent intent = new Intent(mContext, GoodsDetailsActivity.class);
                intent.putExtra("id", goods1.getId());
                startActivity(intent);
            }
        });
        rvFind.setAdapter(adapters);
    }
}

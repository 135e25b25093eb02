/*
 * Shows one product, chosen by the "id" extra, and lets the user add one unit of it to the cart.
 * initData binds the views and asks GoodsPresenter for the product info and its reviews. The
 * presenter answers through the GoodsView callbacks, which fill the name, the price and three
 * RecyclerViews. Success and failure messages, such as the cart result, appear as short toasts.
 * The type, list and banner callbacks stay empty because this screen makes no requests that need
 * them.
 */
package com.cyrolio.activity.goods;

import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cyrolio.Adapter.IntroductionAdapter;
import com.cyrolio.Adapter.ParametersAdapter;
import com.cyrolio.Adapter.video.GoodsEvluationAdapter;
import com.cyrolio.Base.BaseActivity;
import com.cyrolio.CustomView.TitleView;
import com.cyrolio.Model.BannerBean;
import com.cyrolio.Model.GoodsComment;
import com.cyrolio.Model.GoodsType;
import com.cyrolio.Model.goods.GoodsInfo;
import com.cyrolio.Model.goods.GoodsList;
import com.cyrolio.R;
import com.cyrolio.Utils.ToastUtil;
import com.cyrolio.View.GoodsView;
import com.cyrolio.presenter.GoodsPresenter;

import java.util.HashMap;
import java.util.List;

/**
 * Goods details ("id"): parameters, detail pictures and reviews; adds the goods to the cart.
 */
public class GoodsDetailsActivity extends BaseActivity<GoodsPresenter> implements GoodsView {
    private String id;
    private TextView tvName;
    private TextView tvPrice;
    private RecyclerView rvParameters;
    private RecyclerView rvImages;
    private RecyclerView rvComments;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_goods_details;
    }

    @Override
    protected GoodsPresenter createPresenter() {
        return new GoodsPresenter(this);
    }

    @Override
    protected void initData() {
        new TitleView(this).textView.setText("商品详情");
        // The id is passed unchanged to every presenter call, including each cart request.
        id = getIntent().getStringExtra("id");
        tvName = findViewById(R.id.tv_name_goods);
        tvPrice = findViewById(R.id.tv_price_goods);
        rvParameters = findViewById(R.id.rv_parameters);
        rvImages = findViewById(R.id.rv_images);
        rvComments = findViewById(R.id.rv_comments);
        // Each list gets a vertical layout now. Adapters are attached only when the presenter's
        // data arrives.
        for (RecyclerView rv : new RecyclerView[]{rvParameters, rvImages, rvComments}) {
            rv.setLayoutManager(new LinearLayoutManager(this));
        }
        findViewById(R.id.btn_add_car).setOnClickListener(v -> {
            HashMap<String, Object> map = new HashMap<>();
            map.put("productId", id);
            // Each tap sends its own request for a quantity of one, so repeated taps send repeated
            // requests.
            map.put("number", 1);
            mPresenter.addCar(map);
        });
        // The two requests are independent, so goodsInfo and goodsComment may arrive in either
        // order.
        mPresenter.getGoodsInfo(id);
        mPresenter.goodsComment(id);
    }

    @Override
    public void goodsInfo(GoodsInfo info) {
        tvName.setText(info.getProductName());
        // A yuan sign is put in front of the lowest price, so 59 is shown as "￥59".
        tvPrice.setText("￥" + info.getProductLowestPrice());
        rvParameters.setAdapter(new ParametersAdapter(info.getProductAttributes()));
        rvImages.setAdapter(new IntroductionAdapter(info.getProductDetailsImages()));
    }

    @Override
    public void goodsComment(List<GoodsComment> comments) {
        // Each call replaces any earlier reviews adapter.
        rvComments.setAdapter(new GoodsEvluationAdapter(comments));
    }

    @Override
    public void resultSuccess(String msg) {
        ToastUtil.showShortToast(this, msg);
    }

    @Override
    public void resultFaild(String msg) {
        ToastUtil.showShortToast(this, msg);
    }

    @Override
    public void goodsType(List<GoodsType> types) {
    }

    @Override
    public void goodsList(GoodsList list) {
    }

    @Override
    public void goodsBanner(List<BannerBean> banners) {
    }
}

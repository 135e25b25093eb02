/*
 * Screen that shows a comment list with a footer view below it, behind a back button; it uses no
 * presenter.
 */
package com.cyrolio.activity.goods;

import android.view.View;
import android.widget.ImageButton;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.cyrolio.Adapter.FoodCommentAdapter;
import com.cyrolio.Base.BaseActivity;
import com.cyrolio.Base.mvp.BasePresenter;
import com.cyrolio.R;

import java.util.ArrayList;

public class GoodsInfoActivity extends BaseActivity {
    @BindView(R.id.ib_back)
    ImageButton ibBack;
    @BindView(R.id.rv_foods_comment)
    RecyclerView rvFoodsComment;

    @Override
    protected void initData() {
        // The list starts empty and nothing here fills it, so only the footer is shown.
        ArrayList<String> strings = new ArrayList<>();

        FoodCommentAdapter foodCommentAdapter = new FoodCommentAdapter(strings);
        rvFoodsComment.setLayoutManager(new LinearLayoutManager(this));
        View f = View.inflate(this, R.layout.footer_food_comment, null);

        foodCommentAdapter.addFooterView(f);
        rvFoodsComment.setAdapter(foodCommentAdapter);
    }

    @Override
    protected BasePresenter createPresenter() {
        // Returning null means the base class gets no presenter for this screen.
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_goods_info;
    }
}

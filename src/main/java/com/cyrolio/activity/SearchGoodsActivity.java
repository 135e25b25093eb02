/*
 * Searches goods within one category: the keyboard's search action sends the trimmed text with the
 * "id" extra as page 1, and each goodsList reply is shown by swapping a fresh SearchGoodsFragment
 * into fl_search. Failures are toasted, and the other GoodsView callbacks do nothing here.
 */
package com.cyrolio.activity;

import android.os.Bundle;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.cyrolio.Base.BaseActivity;
import com.cyrolio.Model.BannerBean;
import com.cyrolio.Model.GoodsComment;
import com.cyrolio.Model.GoodsType;
import com.cyrolio.Model.goods.GoodsInfo;
import com.cyrolio.Model.goods.GoodsList;
import com.cyrolio.R;
import com.cyrolio.SearchGoodsFragment;
import com.cyrolio.Utils.ToastUtil;
import com.cyrolio.View.GoodsView;
import com.cyrolio.presenter.GoodsPresenter;

import java.io.Serializable;
import java.util.List;

/**
 * Searches goods by name within the category "id".
 */
public class SearchGoodsActivity extends BaseActivity<GoodsPresenter> implements GoodsView {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_search_goods;
    }

    @Override
    protected GoodsPresenter createPresenter() {
        return new GoodsPresenter(this);
    }

    @Override
    protected void initData() {
        String id = getIntent().getStringExtra("id");
        EditText etSearch = findViewById(R.id.et_search);
        findViewById(R.id.tv_cancel).setOnClickListener(v -> finish());
        etSearch.setOnEditorActionListener((v, actionId, event) -> {
            // Only the IME search action triggers a query; other actions, and Enter key events,
            // fall through to default handling.
            if (actionId != EditorInfo.IME_ACTION_SEARCH) {
                return false;
            }
            // Always page 1 with no paging, and an empty keyword is sent as is.
            mPresenter.getGoods(1, id, etSearch.getText().toString().trim());
            return true;
        });
    }

    @Override
    public void goodsList(GoodsList list) {
        // A new fragment per reply carries the records in its arguments, and replace drops the
        // previous results.
        SearchGoodsFragment fragment = new SearchGoodsFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("goods", (Serializable) list.getRecords());
        fragment.setArguments(bundle);
        getSupportFragmentManager().beginTransaction().replace(R.id.fl_search, fragment).commit();
    }

    @Override
    public void resultSuccess(String msg) {
    }

    @Override
    public void resultFaild(String msg) {
        ToastUtil.showShortToast(this, msg);
    }

    @Override
    public void goodsType(List<GoodsType> types) {
    }

    @Override
    public void goodsBanner(List<BannerBean> banners) {
    }

    @Override
    public void goodsInfo(GoodsInfo info) {
    }

    @Override
    public void goodsComment(List<GoodsComment> comments) {
    }
}

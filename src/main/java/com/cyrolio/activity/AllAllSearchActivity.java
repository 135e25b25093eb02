/*
 * Searches venues, users and goods in one request and shows the groups in one mixed list. Pressing
 * search on the keyboard, or Enter, sends the trimmed keyword to the presenter unless it is empty;
 * the reply arrives in search, which rebuilds the shared list by parsing each group's JSON into
 * the model class chosen through TYPES. A tap on a row's child view opens the venue, the user page
 * or the goods details according to the row's class.
 */
package com.cyrolio.activity;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cyrolio.Adapter.SearchAllAdapter;
import com.cyrolio.Base.BaseActivity;
import com.cyrolio.Model.SportMore;
import com.cyrolio.Model.goods.Goods;
import com.cyrolio.Model.user.SearchUser;
import com.cyrolio.R;
import com.cyrolio.Utils.ToastUtil;
import com.cyrolio.View.AllSearchView;
import com.cyrolio.activity.goods.GoodsDetailsActivity;
import com.cyrolio.activity.sport.SportInfoActivity;
import com.cyrolio.presenter.SearchPresenter;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.google.gson.Gson;
import com.google.gson.JsonArray;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Search over everything: the results come in three groups, venues, users and goods.
 */
public class AllAllSearchActivity extends BaseActivity<SearchPresenter> implements AllSearchView {
    /**
     * Maps each group header in the reply to the model class that search parses that group's
     * elements into.
     */
    private static final HashMap<String, Class<?>> TYPES = new HashMap<>();

    static {
        TYPES.put("场馆", SportMore.class);
        TYPES.put("用户", SearchUser.class);
        TYPES.put("商品", Goods.class);
    }

    private final List<MultiItemEntity> list = new ArrayList<>();
    private SearchAllAdapter adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_all_search;
    }

    @Override
    protected SearchPresenter createPresenter() {
        return new SearchPresenter(this);
    }

    @Override
    protected void initData() {
        EditText etSearch = findViewById(R.id.et_search);
        findViewById(R.id.tv_cancel).setOnClickListener(v -> finish());
        etSearch.setOnEditorActionListener((v, actionId, event) -> {
            // event is null for plain IME actions, so the Enter check tests it first; returning
            // true in both cases stops the keyboard from handling the key itself.
            if (actionId == EditorInfo.IME_ACTION_SEARCH || event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER) {
                String keyword = etSearch.getText().toString().trim();
                if (keyword.isEmpty()) {
                    ToastUtil.showShortToast(this, "请输入搜索内容");
                } else {
                    mPresenter.searchAll(keyword);
                }
                return true;
            }
            return false;
        });
        RecyclerView rvSearch = findViewById(R.id.rv_search);
        rvSearch.setLayoutManager(new LinearLayoutManager(this));
        adapter = new SearchAllAdapter(list);
        rvSearch.setAdapter(adapter);
        // Rows are matched by class, and anything that is not a venue or a user is treated as
        // goods.
        adapter.setOnItemChildClickListener((a, view, position) -> {
            MultiItemEntity item = list.get(position);
            Intent intent;
            if (item instanceof SportMore) {
                intent = new Intent(this, SportInfoActivity.class);
                intent.putExtra("id", ((SportMore) item).getId());
                intent.putExtra("distance", ((SportMore) item).getDistance());
            } else if (item instanceof SearchUser) {
                intent = new Intent(this, PersonalPageActivity.class);
                intent.putExtra("id", ((SearchUser) item).getUserId());
            } else {
                intent = new Intent(this, GoodsDetailsActivity.class);
                intent.putExtra("id", ((Goods) item).getId());
            }
            startActivity(intent);
        });
    }

    @Override
    public void search(List<String> headers, HashMap map) {
        // Cleared first so a new search replaces the previous results rather than appending to
        // them.
        list.clear();
        Gson gson = new Gson();
        for (String header : headers) {
            // Each map value must be a JsonArray; every element is turned back into JSON text and
            // parsed as its group's class, so an element under the venue header becomes a
            // SportMore.
            for (Object item : (JsonArray) map.get(header)) {
                list.add((MultiItemEntity) gson.fromJson(item.toString(), TYPES.get(header)));
            }
        }
        adapter.setList(list);
        // An empty reply still clears the list before the toast.
        if (list.isEmpty()) {
            ToastUtil.showShortToast(this, "没有找到相关内容");
        }
    }

    @Override
    public void resultFaild(String msg) {
        ToastUtil.showShortToast(this, msg);
    }
}

/*
 * Loads a training's comments ten per page. initData builds the request map and asks for page 1.
 * Each load-more bumps the page and asks again, and trainingComment appends what arrives to list
 * or ends paging on an empty page.
 */
package com.cyrolio.Practice.Activity;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cyrolio.Base.BaseActivity;
import com.cyrolio.Base.mvp.BasePresenter;
import com.cyrolio.Base.mvp.BaseView;
import com.cyrolio.CustomView.TitleView;
import com.cyrolio.Practice.Adapter.PracticeCommentAdapter;
import com.cyrolio.Practice.Model.PracticeComment;
import com.cyrolio.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * All user comments of the training in the "id" extra, a page at a time.
 */
public class PracticeCommentActivity extends BaseActivity<BasePresenter> implements BaseView {
    private PracticeCommentAdapter adapter;
    private List<PracticeComment> list = new ArrayList<>();
    private HashMap<String, Object> map;
    /**
     * One-based page number, sent as current; it only grows.
     */
    private int page = 1;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_practice_comment_list;
    }

    @Override
    protected BasePresenter createPresenter() {
        return new BasePresenter(this);
    }

    @Override
    protected void initData() {
        TitleView titleView = new TitleView(this);
        titleView.textView.setText("用户评论");

        RecyclerView rvComment = findViewById(R.id.rv_comment_list);
        adapter = new PracticeCommentAdapter(list, 1);
        rvComment.setLayoutManager(new LinearLayoutManager(this));
        rvComment.setAdapter(adapter);
        // Load-more stays off when the first page doesn't fill the screen.
        adapter.getLoadMoreModule().setEnableLoadMoreIfNotFullPage(false);
        // map is assigned below, before the first request, so it exists by the time this listener
        // can fire.
        adapter.getLoadMoreModule().setOnLoadMoreListener(() -> {
            page++;
            map.put("current", page);
            mPresenter.training_comment(map);
        });
        adapter.setEmptyView(View.inflate(this, R.layout.view_nodata, null));

        map = new HashMap<>();
        map.put("id", getIntent().getStringExtra("id"));
        map.put("current", page);
        map.put("size", 10);
        mPresenter.training_comment(map);
    }

    @Override
    public void trainingComment(List comments) {
        // E.g. a page of 4 still calls loadMoreComplete, and the next scroll asks for the
        // following page; only a page of 0 calls loadMoreEnd and stops further loads.
        if (comments.size() > 0) {
            list.addAll(comments);
            adapter.setList(list);
            adapter.getLoadMoreModule().loadMoreComplete();
        } else {
            adapter.getLoadMoreModule().loadMoreEnd();
        }
    }
}

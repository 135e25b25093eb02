/*
 * Shows a paged list of second-level replies for the comment whose id arrives in the "id" intent
 * extra. initData builds the request map and asks the presenter for page 1. The adapter's
 * load-more callback bumps the page and asks again, and replyList appends each returned page to
 * the shared list. Tapping a row opens an input dialog. Its childReply callback sends the text
 * through add_reply, and addReply inserts the result directly under the tapped row.
 */
package com.cyrolio.HomePage.Activity;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.cyrolio.Base.BaseActivity;
import com.cyrolio.Base.mvp.BasePresenter;
import com.cyrolio.Base.mvp.BaseView;
import com.cyrolio.CustomView.TitleView;
import com.cyrolio.HomePage.Adapter.ReplyMoreAdapter;
import com.cyrolio.Model.SecondLevelComment;
import com.cyrolio.R;
import com.cyrolio.Utils.DateUtil;
import com.cyrolio.Utils.DialogUtil;
import com.cyrolio.listener.CommentListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ReplyMoreActivity extends BaseActivity<BasePresenter> implements BaseView {

    @BindView(R.id.rv_reply)
    RecyclerView rvReply;
    /**
     * Backing data for the adapter. replyList appends to it, and addReply inserts into it.
     */
    private List<SecondLevelComment> list = new ArrayList<>();
    private ReplyMoreAdapter adapter;
    /**
     * Incremented before each load-more request, so the first scroll-triggered request sends
     * current=2.
     */
    private int page = 1;
    /**
     * Request parameters built once in initData and reused for every page. Only "current" changes
     * between requests, while "id" stays fixed.
     */
    private HashMap map;
    /**
     * Position of the most recently tapped row. addReply inserts at index + 1, so a reply to the
     * row at position 3 lands at position 4.
     */
    private int index = 0;

    @Override
    protected BasePresenter createPresenter() {
        return new BasePresenter(this);
    }

    private void initRecycler() {
        adapter = new ReplyMoreAdapter(list);
        rvReply.setAdapter(adapter);
        rvReply.setLayoutManager(new LinearLayoutManager(mContext));
        rvReply.setItemAnimator(null);
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The position indexes the activity's list, and it is recorded before the dialog
                // opens so a later addReply knows where to insert.
                SecondLevelComment entity = list.get(position);
                index = position;
                if (view.getId() == R.id.rl_group) {
                    // Of the listener's callbacks, only childReply sends anything. It receives the
                    // typed text along with the id string.
                    DialogUtil.initInputTextMsgDialog(entity.getId(), ReplyMoreActivity.this, 2, entity.getNickname(), listener);
                }
            }
        });
        adapter.getLoadMoreModule();
        // Load-more settings: auto-load when within one item of the end, no load when the first
        // page does not fill the screen, and no click action on the end footer.
        adapter.getLoadMoreModule().setEnableLoadMore(false);
        adapter.getLoadMoreModule().setAutoLoadMore(true);
        adapter.getLoadMoreModule().setEnableLoadMoreIfNotFullPage(false);
        adapter.getLoadMoreModule().setEnableLoadMoreEndClick(false);
        adapter.getLoadMoreModule().setPreLoadNumber(1);
        adapter.getLoadMoreModule().setOnLoadMoreListener(() -> {
            // The pre-increment advances the page before the request, overwriting "current" in the
            // shared map.
            map.put("current", ++page);
            mPresenter.reply_list(map);
        });
        // Shown by the adapter when it has no items.
        View view = View.inflate(mContext, R.layout.view_nodata, null);
        adapter.setEmptyView(view);
    }

    private CommentListener listener = new CommentListener() {
        @Override
        public void parentComment(String comment) {

        }

        @Override
        public void childComment(String comment, String commentOuterpayId) {

        }

        @Override
        public void childReply(String comment, String commentOuterpayId) {
            // A fresh local map, so the paging parameters in the field map stay untouched. "type"
            // is always 1 here.
            HashMap map = new HashMap();
            map.put("id", commentOuterpayId);
            map.put("content", comment);
            map.put("type", 1);
            mPresenter.add_reply(map);
        }
    };

    @Override
    public void addReply(SecondLevelComment item) {
        // Stamps the new item with the current date from DateUtil before it is shown.
        item.setCreateTime(DateUtil.getDates());
        list.add(index + 1, item);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void replyList(List<SecondLevelComment> list) {
        // An empty page means there is no more data, and loadMoreEnd stops further loading. A
        // non-empty page is appended, and loadMoreComplete lets the next load fire.
        if (list.size() > 0) {
            this.list.addAll(list);
            adapter.setList(this.list);
            adapter.getLoadMoreModule().loadMoreComplete();
        } else {
            adapter.getLoadMoreModule().loadMoreEnd();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_reply_more;
    }

    @Override
    protected void initData() {
        TitleView titleView = new TitleView(this);
        titleView.textView.setText("全部回复");
        titleView.ib_title.setVisibility(View.GONE);
        initRecycler();
        // If the extra is absent, null goes into the map as "id".
        String id = getIntent().getStringExtra("id");
        map = new HashMap();
        map.put("current", page);
        map.put("id", id);
        mPresenter.reply_list(map);
    }
}

/*
 * Shows either the followers or the followed users of the user id passed in the intent, depending
 * on the "type" extra, and lets the viewer open a profile or follow and unfollow from each row.
 * One HashMap holds the user id and the current page. The first request, reFresh and paging all
 * reuse it, so a page change carries over to every later request. Replies arrive through FansView:
 * fansList appends rows, and userFollow updates the row remembered in clickPosition.
 */
package com.cyrolio.Mine.Activity;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.cyrolio.Base.BaseActivity;
import com.cyrolio.Base.mvp.BaseModel;
import com.cyrolio.CustomView.TitleView;
import com.cyrolio.Mine.Adapter.FansAdapter;
import com.cyrolio.Mine.Model.FansModel;
import com.cyrolio.Mine.Presenter.FansPresenter;
import com.cyrolio.Mine.View.FansView;
import com.cyrolio.R;
import com.cyrolio.Utils.ToastUtil;
import com.google.android.material.internal.ViewUtils;
import com.leaf.library.StatusBarUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class FansActivity extends BaseActivity<FansPresenter> implements FansView {
    @BindView(R.id.rv_fragment)
    RecyclerView rvFragment;
    @BindView(R.id.srl_fragment)
    SwipeRefreshLayout srlFragment;
    @BindView(R.id.fragment_list)
    ConstraintLayout fragmentList;
    private FansAdapter adapter;
    private List<FansModel> list;
    /**
     * 1 selects the followers list and any other value selects the followed list; a missing extra
     * defaults to 1.
     */
    private int type;
    private int page = 1;
    private HashMap map;
    /**
     * Set on each row click and read in userFollow, so a second click before the first reply
     * arrives makes that reply update the newer row.
     */
    private int clickPosition = 0;

    @Override
    protected FansPresenter createPresenter() {
        return new FansPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_fans;
    }

    @Override
    protected void initData() {
        Intent intent = getIntent();
        String userId = intent.getStringExtra("userId");
        type = intent.getIntExtra("type", 1);
        fragmentList.setBackgroundColor(Color.parseColor("#11131C"));
        TitleView titleView = new TitleView(this);
        titleView.ib_title.setVisibility(View.GONE);
        srlFragment.setEnabled(false);
        map = new HashMap<>();
        map.put("userId", userId);
        map.put("current", page);
        String title = "";
        if (type == 1) {
            title = "粉丝";
            // list and adapter are only created by initRecycler at the end of this method, and
            // fansList uses both when the reply comes in.
            mPresenter.user_fans_list(map);
        } else {
            title = "关注";
            mPresenter.user_follow_list(map);
        }
        titleView.textView.setText(title);
        titleView.textView.setTextColor(0xffffffff);
        titleView.rl_title.setBackgroundColor(Color.parseColor("#11131C"));
        initRecycler();
    }

    @Override
    protected void setStatusBar() {
        StatusBarUtil.setColor(this, Color.parseColor("#11131C"));
        StatusBarUtil.setLightMode(this);
    }

    @Override
    protected void reFresh() {
        // Reissues the request with the shared map, so it asks for whatever page was last
        // requested rather than page 1, and fansList appends the result.
        if (type == 1) {
            mPresenter.user_fans_list(map);
        } else {
            mPresenter.user_follow_list(map);
        }
    }

    @Override
    public void resultSuccess(String result) {

    }

    @Override
    public void resultFaild(String msg) {

    }

    @Override
    public void fansList(List<FansModel> fans) {
        // A non-empty page is appended to the accumulated list and load-more is marked complete.
        // An empty page marks the end, so no further pages are requested.
        if (fans.size() > 0) {
            list.addAll(fans);
            adapter.setList(list);
            adapter.getLoadMoreModule().loadMoreComplete();
        } else {
            adapter.getLoadMoreModule().loadMoreEnd();
        }
    }

    @Override
    public void userFollow(BaseModel model) {
        // Code 0 means the follow toggle succeeded; any other code shows the server message and
        // leaves the row unchanged.
        if (model.getCode() == 0) {
            boolean is = list.get(clickPosition).isFollowEachOther();
            // On the followers list a success just flips followEachOther. On the followed list, a
            // mutual row becomes signed and not mutual; otherwise signed is flipped. For example,
            // a row with mutual false and signed true ends with signed false.
            if (type == 1) {
                if (is) {
                    list.get(clickPosition).setFollowEachOther(false);
                } else {
                    list.get(clickPosition).setFollowEachOther(true);
                }
            } else {
                if (is) {
                    list.get(clickPosition).setFollowEachOther(false);
                    list.get(clickPosition).setSigned(true);
                } else {
                    if (list.get(clickPosition).isSigned()) {
                        list.get(clickPosition).setSigned(false);
                    } else {
                        list.get(clickPosition).setSigned(true);
                    }
                }


            }
            adapter.notifyItemChanged(clickPosition);
        } else {
            ToastUtil.showShortToast(this, model.getMsg());
        }
    }

    private void initRecycler() {
        list = new ArrayList<>();
        rvFragment.setPadding(0, (int) ViewUtils.dpToPx(this, 21), 0, 0);
        adapter = new FansAdapter(list, type);
        rvFragment.setAdapter(adapter);
        rvFragment.setLayoutManager(new LinearLayoutManager(mContext));
        // With no item animator, notifyItemChanged redraws the changed row in place without an
        // animation.
        rvFragment.setItemAnimator(null);
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                clickPosition = position;
                switch (view.getId()) {
                    case R.id.cl_fans:
                        Intent intent = new Intent(mContext, PersonalPageActivity.class);
                        intent.putExtra("userId", list.get(position).getUserId());
                        startActivity(intent);
                        break;
                    // Only the clicked user id is sent. userFollow then works out the row's new
                    // state from its current flags rather than from the reply body.
                    case R.id.btn_attention:
                        HashMap map = new HashMap<>();
                        map.put("followUserId", list.get(position).getUserId());
                        mPresenter.user_follow(map);
                        break;
                }
            }
        });
        adapter.getLoadMoreModule();
        // Load-more is disabled at this point, and while it stays disabled the listener below is
        // not called.
        adapter.getLoadMoreModule().setEnableLoadMore(false);
        adapter.getLoadMoreModule().setAutoLoadMore(true);
        adapter.getLoadMoreModule().setEnableLoadMoreIfNotFullPage(false);
        adapter.getLoadMoreModule().setEnableLoadMoreEndClick(false);
        adapter.getLoadMoreModule().setPreLoadNumber(1);
        adapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Advances the shared page number before requesting, so this request and any later
                // reFresh use the new page.
                page = page + 1;
                map.put("current", page);
                if (type == 1) {
                    mPresenter.user_fans_list(map);
                } else {
                    mPresenter.user_follow_list(map);
                }
            }
        });
        View view = View.inflate(mContext, R.layout.view_nodata, null);
        adapter.setEmptyView(view);
    }
}

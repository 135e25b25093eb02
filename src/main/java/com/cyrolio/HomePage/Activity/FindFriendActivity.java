/*
 * Shows a paged list of users that can be searched by keyword, followed or unfollowed, and opened
 * as a personal page. Requests go through FindPresenter with one shared map holding "current" (the
 * page number) and, after the first search, "keyword"; the presenter answers through friendsList
 * and userFollow. isRefresh decides whether a response replaces the list (first load, a new
 * search) or extends it (load more). clickPosition records the last tapped row, so the follow
 * response toggles that row's state in place.
 */
package com.cyrolio.HomePage.Activity;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.cyrolio.Base.BaseActivity;
import com.cyrolio.Base.mvp.BaseModel;
import com.cyrolio.HomePage.Adapter.FindFriendAdapter;
import com.cyrolio.HomePage.Model.FindFriends;
import com.cyrolio.HomePage.Model.FindModel;
import com.cyrolio.HomePage.Presenter.FindPresenter;
import com.cyrolio.HomePage.View.FindView;
import com.cyrolio.Mine.Activity.PersonalPageActivity;
import com.cyrolio.Model.BannerModel;
import com.cyrolio.R;
import com.cyrolio.Utils.KeyBoardUtils;
import com.cyrolio.Utils.ToastUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class FindFriendActivity extends BaseActivity<FindPresenter> implements FindView {

    @BindView(R.id.ib_back)
    TextView ibBack;
    @BindView(R.id.rv_fragment)
    RecyclerView rvFragment;
    @BindView(R.id.srl_fragment)
    SwipeRefreshLayout srlFragment;
    @BindView(R.id.fragment_list)
    ConstraintLayout fragmentList;
    @BindView(R.id.et_search)
    EditText etSearch;
    private FindFriendAdapter adapter;
    /**
     * Backing list handed to the adapter; friendsList replaces or extends it.
     */
    private List<FindFriends> list;
    /**
     * Reused for every page request, so a keyword once set stays in it while later pages load.
     */
    private HashMap map;
    /**
     * page starts at 1 and grows only through load more; clickPosition is overwritten on each
     * child click before any follow request is sent.
     */
    private int page = 1, clickPosition = 1;
    private boolean isRefresh = true;

    @Override
    protected FindPresenter createPresenter() {
        return new FindPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_find_friend;
    }

    @Override
    protected void initData() {
        fragmentList.setBackgroundResource(R.color.white);
        map = new HashMap();
        map.put("current", page);
        // The first page is requested before initRecycler creates list and adapter, and
        // friendsList uses both, so this response has to arrive after initData returns.
        mPresenter.find_friend(map);
        initRecycler();
        etSearch.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View view, int i, KeyEvent keyCode) {
                // Only the Enter key-down starts a search; key-up and other keys pass through
                // untouched.
                if (i == KeyEvent.KEYCODE_ENTER && keyCode.getAction() == KeyEvent.ACTION_DOWN) {//修改回车键功能
                    // 先隐藏键盘
                    KeyBoardUtils.closeKeybord(etSearch);
                    isRefresh = true;
                    // A new search restarts at page 1 and, with isRefresh true, replaces the list
                    // instead of adding to it.
                    page = 1;
                    map.put("keyword", etSearch.getText().toString());
                    map.put("current", page);
                    mPresenter.find_friend(map);
                }
                // Returning false leaves the key event to the EditText's own handling as well.
                return false;
            }
        });
    }

    /**
     * FindView callbacks this screen does not use are left empty.
     */
    @Override
    public void bannerList(List<BannerModel> list) {

    }

    @Override
    public void recommendList(List<FindModel> list) {

    }

    @Override
    public void resultSuccess(String s) {

    }

    @Override
    public void resultFaild(String s) {

    }

    @Override
    public void userFollow(BaseModel s) {
        // Code 0 means the follow request succeeded; the local flag is flipped instead of
        // reloading, e.g. a row at clickPosition 3 that was followed becomes unfollowed and only
        // row 3 is redrawn.
        if (s.getCode() == 0) {
            if (list.get(clickPosition).isFollow()) {
                list.get(clickPosition).setFollow(false);
            } else {
                list.get(clickPosition).setFollow(true);
            }
            adapter.notifyItemChanged(clickPosition);
        } else {
            ToastUtil.showShortToast(this, s.getMsg());
        }
    }

    @OnClick(R.id.ib_back)
    public void viewClick() {
        finish();
    }

    private void initRecycler() {
        list = new ArrayList<>();
        // Pull-to-refresh is switched off; new data comes only from searching or loading more.
        srlFragment.setEnabled(false);
        adapter = new FindFriendAdapter(list);
        rvFragment.setAdapter(adapter);
        rvFragment.setLayoutManager(new LinearLayoutManager(mContext));
        // Without an item animator, notifyItemChanged redraws the follow row without the default
        // change animation.
        rvFragment.setItemAnimator(null);
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                clickPosition = position;
                // The follow button sends that row's user id; a tap on any other child view opens
                // that user's personal page.
                if (view.getId() == R.id.tv_attention) {
                    HashMap map = new HashMap();
                    map.put("followUserId", list.get(position).getUserId());
                    mPresenter.user_follow(map);
                } else {
                    Intent intent = new Intent(mContext, PersonalPageActivity.class);
                    intent.putExtra("userId", list.get(position).getUserId());
                    startActivity(intent);

                }
            }
        });
        adapter.getLoadMoreModule();
        adapter.getLoadMoreModule().setEnableLoadMore(false);
        adapter.getLoadMoreModule().setAutoLoadMore(true);
        adapter.getLoadMoreModule().setEnableLoadMoreIfNotFullPage(false);
        adapter.getLoadMoreModule().setEnableLoadMoreEndClick(false);
        adapter.getLoadMoreModule().setPreLoadNumber(1);

        adapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Next page with the same map, so paging continues the current keyword; isRefresh
                // false makes friendsList append.
                isRefresh = false;
                page += 1;
                map.put("current", page);
                mPresenter.find_friend(map);
            }
        });
        // The adapter shows this view while the list is empty, e.g. after a search with no
        // matches.
        View view = View.inflate(mContext, R.layout.view_nodata, null);
        adapter.setEmptyView(view);
    }

    @Override
    public void friendsList(List<FindFriends> list) {
        // The parameter shadows the field: this.list is the adapter's backing list, list is the
        // newly received page.
        if (isRefresh) {
            this.list.clear();
        }
        // A non-empty page is appended and load more is marked finished for this round; an empty
        // page leaves the list as is (or cleared, on a refresh) and marks that no more data
        // follows.
        if (list.size() > 0) {
            this.list.addAll(list);
            adapter.setList(this.list);
            adapter.getLoadMoreModule().loadMoreComplete();
        } else {
            adapter.setList(this.list);
            adapter.getLoadMoreModule().loadMoreEnd();
        }
    }
}

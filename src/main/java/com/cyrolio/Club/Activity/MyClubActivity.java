/*
 * Shows the clubs from ClubPresenter.club_list_mine one page at a time, with pull-to-refresh and
 * load-more. Every request reuses one map whose "current" entry holds the page number. isRefresh
 * records whether the pending request should replace the list (first load or refresh) or append to
 * it (load-more). The presenter answers through the ClubView callbacks. clubList_mine merges
 * results into the list the adapter shows and ends the spinner or load-more state. resultFaild
 * undoes the page step of a failed load-more. The other ClubView callbacks have empty bodies here.
 */
package com.cyrolio.Club.Activity;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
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
import com.cyrolio.Club.Adapter.MyClubAdapter;
import com.cyrolio.Club.Model.ClubInfo;
import com.cyrolio.Club.Model.ClubList;
import com.cyrolio.Club.Model.ClubVenues;
import com.cyrolio.Club.Presenter.ClubPresenter;
import com.cyrolio.Club.View.ClubView;
import com.cyrolio.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

//我的俱乐部
public class MyClubActivity extends BaseActivity<ClubPresenter> implements SwipeRefreshLayout.OnRefreshListener, ClubView {

    @BindView(R.id.rv_fragment)
    RecyclerView rvFragment;
    @BindView(R.id.srl_fragment)
    SwipeRefreshLayout srlFragment;
    @BindView(R.id.btn_release)
    Button btnRelease;
    @BindView(R.id.fragment_list)
    ConstraintLayout fragmentList;
    @BindView(R.id.ib_back)
    ImageButton ibBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.ib_title)
    TextView ibTitle;

    private MyClubAdapter adapter;
    /**
     * Request parameters reused for every call; only the "current" key is set. It is created in
     * initData before the first request.
     */
    private HashMap map;
    /**
     * True when the pending request should replace the list, false for a load-more. Both result
     * callbacks branch on it. It starts true so that the first load replaces the empty list.
     */
    private boolean isRefresh = true;
    /**
     * Page currently requested, where 1 is the first page. Example: two load-mores move it 1→2→3;
     * if page 3 fails, resultFaild steps it back to 2.
     */
    private int page = 1;
    /**
     * Backing list for the adapter. The item click handler reads club ids from it by position, and
     * clubList_mine clears and fills it.
     */
    private List<ClubList> list;


    @OnClick({R.id.btn_release, R.id.ib_back, R.id.ib_title})
    public void viewClick(View view) {
        switch (view.getId()) {
            case R.id.ib_back:
                finish();
                break;
            case R.id.btn_release:
                startActivity(ChooseClubActivity.class);
                break;
            case R.id.ib_title:
                startActivity(OtherClubActivity.class);
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_club;
    }

    @Override
    protected ClubPresenter createPresenter() {
        return new ClubPresenter(this);
    }

    @Override
    protected void initData() {
        // Listeners and the adapter are set up before the first request, so its result always has
        // an adapter to fill. The request asks for page 1 while isRefresh is still true.
        srlFragment.setOnRefreshListener(this);
        fragmentList.setBackgroundResource(R.color.white);
        tvTitle.setText("我的俱乐部");
        initRecycler();
        map = new HashMap();
        map.put("current", page);
        mPresenter.club_list_mine(map);
    }

    private void initRecycler() {
        list = new ArrayList<>();
        adapter = new MyClubAdapter(list);
        rvFragment.setAdapter(adapter);
        rvFragment.setLayoutManager(new LinearLayoutManager(mContext));
        rvFragment.setItemAnimator(null);
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter baseQuickAdapter, @NonNull View view, int i) {
                // Position i indexes this activity's list directly. This depends on the adapter
                // showing the items of list in the same order. The club id is passed to
                // ClubInfoActivity as the "id" extra.
                Intent intent = new Intent(mContext, ClubInfoActivity.class);
                intent.putExtra("id", list.get(i).getId());
                startActivity(intent);
            }
        });
        adapter.getLoadMoreModule();
        adapter.getLoadMoreModule().setEnableLoadMore(false);//是否显示loadMoreView
        adapter.getLoadMoreModule().setAutoLoadMore(true);//是否自动加载
        adapter.getLoadMoreModule().setEnableLoadMoreIfNotFullPage(true);//不够一页时是否可以加载更多
        adapter.getLoadMoreModule().setEnableLoadMoreEndClick(false);//是否支持点击事件
        adapter.getLoadMoreModule().setPreLoadNumber(1);//预加载
        //加载更多
        adapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Marks the request as an append and asks for the next page; if it fails,
                // resultFaild takes the increment back.
                isRefresh = false;
                page++;
                map.put("current", page);
                mPresenter.club_list_mine(map);
            }
        });
        // Empty view shown while the list has no items. Tapping its tv_infos text opens
        // ClubApplyActivity.
        View inflate = View.inflate(mContext, R.layout.view_no_club, null);
        TextView textView = inflate.findViewById(R.id.tv_infos);
        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(ClubApplyActivity.class);
            }
        });
        adapter.setEmptyView(inflate);
    }


    @Override
    public void onRefresh() {
        // Resets to page 1 and marks the request as a replace, so clubList_mine drops the old
        // items before adding the new first page. The spinner is turned off again in both result
        // callbacks.
        isRefresh = true;
        srlFragment.setRefreshing(true);
        page = 1;
        map.put("current", page);
        mPresenter.club_list_mine(map);
    }


    @Override
    public void resultSuccess(String message) {

    }

    @Override
    public void resultFaild(String message) {
        // srlFragment is null after the binding's unbind, so a result that arrives late must not
        // touch it.
        if (srlFragment != null) {
            srlFragment.setRefreshing(false);
        }
        // Only a failed load-more rolls back. page goes back one and the map is reset to it, so
        // the next load-more retries the same page. A failed refresh leaves page at 1 and keeps
        // the old items, because clearing happens only on success.
        if (!isRefresh) {
            page--;
            map.put("current", page);
            adapter.getLoadMoreModule().loadMoreFail();
        }
    }

    @Override
    public void clubList_mine(List<ClubList> list) {
        if (srlFragment != null) {
            srlFragment.setRefreshing(false);
        }
        if (isRefresh) {
            this.list.clear();
            adapter.notifyDataSetChanged();
        }
        if (list.size() > 0) {
            this.list.addAll(list);
            adapter.setList(this.list);
            adapter.getLoadMoreModule().loadMoreComplete();
        } else {
            adapter.getLoadMoreModule().loadMoreEnd();
        }
    }

    @Override
    public void clubList_other(List<ClubList> list) {

    }

    @Override
    public void clubList_manager(List<ClubList> list) {

    }

    @Override
    public void clubInfo(ClubInfo clubInfo) {

    }

    @Override
    public void clubList_venues(List<ClubVenues> list) {

    }

    @Override
    public void clubApply(String message) {

    }
}

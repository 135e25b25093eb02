/*
 * Lists the users that a given user follows, with pull-to-refresh and page-by-page loading through
 * MsgPresenter. The page counter and the isRefresh flag are set before each attentionList request:
 * onRefresh resets to page 1, and the load-more listener steps forward. resultFollow then reads
 * isRefresh to decide whether to replace or append the returned records. Tapping a row's child
 * view opens that followed user's personal page.
 */
package com.cyrolio;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.cyrolio.Adapter.AttentionAdapter;
import com.cyrolio.Base.BaseFragment;
import com.cyrolio.Model.ChatInfo;
import com.cyrolio.Model.Video.Fans;
import com.cyrolio.Model.Video.Follow;
import com.cyrolio.Model.Video.FollowInfo;
import com.cyrolio.View.MsgView;
import com.cyrolio.activity.PersonalPageActivity;
import com.cyrolio.presenter.MsgPresenter;

import java.util.ArrayList;
import java.util.List;

public class AttentionFragment extends BaseFragment<MsgPresenter> implements MsgView, SwipeRefreshLayout.OnRefreshListener {
    private List<FollowInfo> list = new ArrayList<>();
    private AttentionAdapter adapter;
    @BindView(R.id.rv_attention)
    RecyclerView rvAttention;
    @BindView(R.id.srl_home)
    SwipeRefreshLayout srlHome;

    private String userId;
    /**
     * Last page requested. onRefresh sets it back to 1 and each load-more adds 1.
     */
    private int page = 1;
    /**
     * Tells resultFollow whether the next response replaces the list (true) or is appended
     * (false). It must be set before the request, since the response carries no page number.
     */
    private boolean isRefresh = true;
    @Override
    protected MsgPresenter createPresenter() {
        return new MsgPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_attention;
    }

    @Override
    protected void initToolbar(Bundle savedInstanceState) {

    }

    @Override
    public void onStart() {
        super.onStart();
        // Asks for page 1 each time the fragment becomes visible, without touching page or
        // isRefresh.
        mPresenter.attentionList(1,userId);
    }

    @Override
    protected void initData() {
        // The fragment must be created with an arguments bundle carrying userId; without a bundle
        // this line throws.
        userId = getArguments().getString("userId");
        srlHome.setOnRefreshListener(this);
         adapter = new AttentionAdapter(list);
         adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
             @Override
             public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                 Intent intent = new Intent(mContext, PersonalPageActivity.class);
                 intent.putExtra("id",list.get(position).getFollowUserId());
                 startActivity(intent);
             }
         });
        View inflate = View.inflate(mContext, R.layout.view_nodata, null);
        adapter.setEmptyView(inflate);
        adapter.getLoadMoreModule();
        adapter.getLoadMoreModule().setEnableLoadMore(false);
        adapter.getLoadMoreModule().setAutoLoadMore(true);
        adapter.getLoadMoreModule().setEnableLoadMoreIfNotFullPage(false);//是否开启当数据不满页时自动加载更多。 Whether to automatically load more when the data is not full.
        adapter.getLoadMoreModule().setEnableLoadMoreEndClick(false);//是否开启点击加载更多
        adapter.getLoadMoreModule().setPreLoadNumber(1); //距离末尾1项时开始加载更多
        // When the load-more module fires, the next page is fetched in append mode; for example,
        // after page 2 the next call asks for page 3.
        adapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                isRefresh = false;
                page++;
                mPresenter.attentionList(page,userId);
            }
        });
        rvAttention.setLayoutManager(new LinearLayoutManager(mContext));
        rvAttention.setAdapter(adapter);
    }

    @Override
    public void lazyInit(View rootView, Bundle savedInstanceState) {

    }


    @Override
    public void resultSuccess(String data) {

    }

    @Override
    public void resultFaild(String message) {
        // Stops the spinner so a failed refresh does not leave it running.
        srlHome.setRefreshing(false);
    }

    @Override
    public void resultChat(ChatInfo chatInfo, String userId) {

    }

    @Override
    public void resultFollow(Follow follow) {
        srlHome.setRefreshing(false);
        // Example: after a refresh the list holds page 1's records. A page 2 response is then
        // appended, giving page 1's rows followed by page 2's.
        if(isRefresh){
            list.clear();
            list.addAll(follow.getRecords());
        }else {
            list.addAll(follow.getRecords());
        }

        // An empty page marks the end, so the load-more module stops asking for more. A non-empty
        // page leaves loading enabled.
        if(follow.getRecords().size()<1){
            adapter.getLoadMoreModule().loadMoreEnd();
        }
        adapter.setList(list);
    }

    @Override
    public void resultFans(Fans fans) {

    }

    @Override
    public void onRefresh() {
        page = 1;
        isRefresh= true;
        // Shows the spinner explicitly; resultFollow or resultFaild turns it off again.
        srlHome.setRefreshing(true);
        mPresenter.attentionList(page,userId);
    }
}

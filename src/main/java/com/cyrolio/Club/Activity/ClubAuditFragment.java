/*
 * Shows a paged, swipe-refreshable list of club membership applications and lets each one be
 * approved or refused. initData reads "id" and "type" from the arguments, puts a passed member
 * first when type is 1, and asks the presenter for page 1. Results come back through auditList,
 * memberReview or resultFaild. The shared map carries the id and current page for every list
 * request, and page and isRefresh decide whether a response replaces the list or is added to it. A
 * button click stores clickIndex and agreeStatus, which memberReview then applies to that row.
 */
package com.cyrolio.Club.Activity;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.cyrolio.Base.BaseFragment;
import com.cyrolio.Club.Adapter.ClubAuditAdapter;
import com.cyrolio.Club.Model.ClubMember;
import com.cyrolio.Club.Model.ClubMsg;
import com.cyrolio.Club.Presenter.ClubNoticePresenter;
import com.cyrolio.Club.View.ClubNoticeView;
import com.cyrolio.R;
import com.cyrolio.Utils.ToastUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.stream.Collectors;

/**
 * 类说明：俱乐部待审批列表
 */

public class ClubAuditFragment extends BaseFragment<ClubNoticePresenter> implements ClubNoticeView, SwipeRefreshLayout.OnRefreshListener {
    @BindView(R.id.rv_fragment)
    RecyclerView rvFragment;
    @BindView(R.id.srl_fragment)
    SwipeRefreshLayout srlFragment;
    /**
     * Starts at 1; onLoadMore increments it and onRefresh resets it to 1, so "current" in the
     * request always matches.
     */
    private int page = 1;
    /**
     * True makes auditList clear the list before adding a page; load-more sets it false so pages
     * are appended.
     */
    private boolean isRefresh = true;
    private Bundle bundle;
    private ClubAuditAdapter adapter;
    private HashMap map;
    private List<ClubMember> list;//未通过的申请列表
    /**
     * Member passed in the arguments when type is 1; it is put back at the top after each refresh.
     */
    private ClubMember members;
    private int type;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_list;
    }

    @Override
    protected void initData() {
        list = new ArrayList<>();
        // Arguments must be set before this runs, or the getString call below throws a
        // NullPointerException.
        bundle=getArguments();
        String id=bundle.getString("id");
        type=bundle.getInt("type",0);
        if (type==1){
            members= (ClubMember) bundle.getSerializable("data");
            list.add(members);
        }


        // Kept as a field so that refresh and load-more reuse the same club id and only overwrite
        // "current".
        map=new HashMap();
        map.put("id",id);
        map.put("current",page);
        mPresenter.club_audit_list(map);
        srlFragment.setOnRefreshListener(this);
        initRecycler();
    }

    private void initRecycler() {
        adapter=new ClubAuditAdapter(list,1);
        rvFragment.setAdapter(adapter);
        rvFragment.setLayoutManager(new LinearLayoutManager(mContext));
        rvFragment.setItemAnimator(null);
        adapter.setOnItemChildClickListener((baseQuickAdapter, view, i) -> {
            // Stored in fields because memberReview runs later and has no other way to know which
            // row and decision to apply.
            clickIndex=i;
            ClubMember member=list.get(i);
            // A new local map for each click, so the review request leaves the field map's "id"
            // and "current" untouched.
            HashMap map = new HashMap();
            switch (view.getId()) {
                // btn_agreen sends 1 and btn_refuse sends 2; memberReview writes the same value
                // into the row.
                case R.id.btn_agreen:
                    agreeStatus=1;
                    break;
                case R.id.btn_refuse:
                    agreeStatus=2;
                    break;
            }
            map.put("agreeStatus",agreeStatus);
            map.put("id", member.getId());
            mPresenter.member_review(map);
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
                isRefresh = false;
                page++;
                map.put("current", page);
                mPresenter.club_audit_list(map);
            }
        });
        View view = View.inflate(mContext, R.layout.view_nodata,null);
        adapter.setEmptyView(view);
    }

    @Override
    protected ClubNoticePresenter createPresenter() {
        return new ClubNoticePresenter(this);
    }

    @Override
    protected void initToolbar(Bundle savedInstanceState) {

    }

    @Override
    public void lazyInit(View view, Bundle savedInstanceState) {

    }

    @Override
    public void msgList(List<ClubMsg> msgList) {

    }

    @Override
    public void auditList(List<ClubMember> auditList) {
        srlFragment.setRefreshing(false);
        // A refresh empties the list, keeping only the passed member (type 1), before the first page
        // is added again.
        if (isRefresh) {
            list.clear();
            if (type==1){
                list.add(members);
            }
        }
        // Example: on a refresh with type 1, a 10-item page that contains the passed member first
        // gives 11 entries, and one of the two copies is then removed, leaving 10.
        if (auditList.size() > 0) {
            list.addAll(auditList);
            if (type==1){
                List<ClubMember> list1=auditList.stream().filter(clubMember -> clubMember.getId().equals(members.getId())).collect(Collectors.toList());
                if (list1.size()>0){
                    list.remove(list1.get(0));
                }
            }
            adapter.setList(list);
            adapter.getLoadMoreModule().loadMoreComplete();
            // A page shorter than 10 is taken as the last one, so no further pages are requested.
            if (auditList.size()<10){
                adapter.getLoadMoreModule().loadMoreEnd();
            }
        } else {
            // An empty page still refreshes the adapter, leaving only the passed member or the
            // empty view, and ends paging.
            adapter.setList(list);
            adapter.getLoadMoreModule().loadMoreEnd();
        }
    }
    @Override
    public void resultSuccess(String result) {

    }
    private int clickIndex,agreeStatus;
    @Override
    public void memberReview(String submmit) {
        // Updates the clicked row in place instead of reloading the whole list.
        list.get(clickIndex).setAgreeStatus(agreeStatus);
        adapter.notifyItemChanged(clickIndex);
    }

    @Override
    public void resultFaild(String msg) {
        // Stops the refresh spinner so a failed request does not leave it turning.
        srlFragment.setRefreshing(false);
        ToastUtil.showShortToast(mContext, msg);
    }

    @Override
    public void onRefresh() {//下拉刷新
        isRefresh = true;
        srlFragment.setRefreshing(true);
        page = 1;
        map.put("current", 1);
        mPresenter.club_audit_list(map);

    }
}

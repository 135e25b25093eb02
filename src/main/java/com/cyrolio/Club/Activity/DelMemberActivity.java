/*
 * Lists members of a club or team page by page with pull-to-refresh and load-more, lets the user
 * tick rows, and sends the ticked ids to the presenter in one request. initData reads the extras,
 * builds the shared query map and starts the first load. onRefresh and the load-more listener
 * rewrite the page in that map before calling load again. Each page arrives in clubList_memner,
 * which replaces or appends rows depending on isRefresh. On success an event is posted and the
 * screen closes; failures and errors only dismiss the indicators and show the message.
 */
package com.cyrolio.Club.Activity;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.cyrolio.Base.BaseActivity;
import com.cyrolio.Club.Adapter.DelMemberAdapter;
import com.cyrolio.Club.Model.ClubMember;
import com.cyrolio.Club.Presenter.ClubMemberPresenter;
import com.cyrolio.Club.View.ClubMemberView;
import com.cyrolio.Event.BEvent;
import com.cyrolio.R;
import com.cyrolio.Utils.LoadingDialog;
import com.cyrolio.Utils.ToastUtil;

import io.rong.eventbus.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Tick members, then "完成" applies one action to all of them. The "type" extra picks list and
 * action: 0 removes club members (ClubMemberActivity), 1 makes members managers and 2 takes managers
 * back (SetManagerActivity), 3 removes team members (TeamMemberActivity). "id" is the club or team.
 */
public class DelMemberActivity extends BaseActivity<ClubMemberPresenter> implements ClubMemberView, SwipeRefreshLayout.OnRefreshListener {
    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    @BindView(R.id.tv_complete)
    TextView tvComplete;
    @BindView(R.id.rv_del)
    RecyclerView rvDel;
    @BindView(R.id.refresh)
    SwipeRefreshLayout refresh;
    @BindView(R.id.tv_title)
    TextView tvTitle;

    /**
     * list is both the adapter's data and the source of the selection flags read on 完成, so rows
     * and choices stay matched by index.
     */
    private DelMemberAdapter adapter;
    private List<ClubMember> list = new ArrayList<>();
    /**
     * Query for every list request; built once in initData, after which only its "current" page
     * entry changes.
     */
    private HashMap map;
    private String id;
    private int type;
    private int page = 1;
    /**
     * True for the first load and pull-to-refresh, false after load-more; decides whether the next
     * page replaces or extends list.
     */
    private boolean isRefresh = true;

    @OnClick({R.id.tv_cancel, R.id.tv_complete})
    void viewCLick(View view) {
        switch (view.getId()) {
            case R.id.tv_cancel:
                finish();
                break;
            // Only rows already in list can be chosen, so members on pages not yet loaded are
            // never included.
            case R.id.tv_complete:
                List<String> ids = new ArrayList<>();
                for (ClubMember member : list) {
                    if (member.isSelect()) {
                        ids.add(member.getId());
                    }
                }
                // With nothing ticked it warns and returns before the loading dialog opens, so no
                // request is sent.
                if (ids.isEmpty()) {
                    ToastUtil.showShortToast(this, "请选择成员");
                    return;
                }
                HashMap body = new HashMap();
                body.put("id", id);
                body.put("ids", ids);
                // Stays up until resultSuccess, resultFaild or showError cancels it.
                LoadingDialog.showDialogForLoading(this);
                switch (type) {
                    case 1:
                        mPresenter.add_manager(body);
                        break;
                    case 2:
                        mPresenter.delete_manager(body);
                        break;
                    case 3:
                        mPresenter.team_member_del(body);
                        break;
                    // Type 0 and any value outside 1 to 3 remove club members.
                    default:
                        mPresenter.member_delete(body);
                        break;
                }
                break;
        }
    }

    @Override
    protected ClubMemberPresenter createPresenter() {
        return new ClubMemberPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_del_member;
    }

    @Override
    protected void initData() {
        Intent intent = getIntent();
        id = intent.getStringExtra("id");
        // Defaults to 0 when the extra is missing; it must stay within 0 to 3 because it indexes
        // titles below.
        type = intent.getIntExtra("type", 0);
        String[] titles = {"移除成员", "添加管理员", "删除管理员", "移除成员"};
        tvTitle.setText(titles[type]);
        refresh.setOnRefreshListener(this);
        initRecycler();

        map = new HashMap();
        map.put("id", id);
        map.put("current", page);
        if (type != 3) {
            // Approved members only: managers (role 1) for type 2, ordinary members (role 2) else.
            map.put("agreeStatus", 1);
            map.put("role", type == 2 ? 1 : 2);
        }
        load();
    }

    /**
     * Type 3 reads team members and every other type reads the club member list, both with the
     * same map.
     */
    private void load() {
        if (type == 3) {
            mPresenter.team_menber(map);
        } else {
            mPresenter.club_list_member(map);
        }
    }

    private void initRecycler() {
        adapter = new DelMemberAdapter(list);
        rvDel.setLayoutManager(new LinearLayoutManager(mContext));
        rvDel.setItemAnimator(null);
        rvDel.setAdapter(adapter);
        // The row and its checkbox both toggle the choice kept in the model.
        adapter.setOnItemChildClickListener((baseQuickAdapter, view, position) -> {
            ClubMember member = list.get(position);
            member.setSelect(!member.isSelect());
            adapter.notifyItemChanged(position);
        });
        adapter.getLoadMoreModule().setEnableLoadMore(false);
        adapter.getLoadMoreModule().setAutoLoadMore(true);
        adapter.getLoadMoreModule().setEnableLoadMoreIfNotFullPage(true);
        adapter.getLoadMoreModule().setPreLoadNumber(1);
        // Paging forward sets isRefresh false so the reply is appended; for example, after page 1
        // a load-more sends current 2.
        adapter.getLoadMoreModule().setOnLoadMoreListener(() -> {
            isRefresh = false;
            page++;
            map.put("current", page);
            load();
        });
        adapter.setEmptyView(View.inflate(mContext, R.layout.view_nodata, null));
    }

    @Override
    public void onRefresh() {
        // Resets to page 1 and marks a refresh so the reply replaces the current rows, ticks
        // included.
        isRefresh = true;
        page = 1;
        map.put("current", page);
        load();
    }

    @Override
    public void clubList_memner(List<ClubMember> members) {
        refresh.setRefreshing(false);
        // On refresh the old rows go first, so an empty first page leaves the list empty and the
        // empty view shows.
        if (isRefresh) {
            list.clear();
        }
        if (members.size() > 0) {
            list.addAll(members);
            adapter.setList(list);
            adapter.getLoadMoreModule().loadMoreComplete();
        } else {
            adapter.setList(list);
            adapter.getLoadMoreModule().loadMoreEnd();
        }
    }

    @Override
    public void resultSuccess(String msg) {
        LoadingDialog.cancelDialogForLoading();
        ToastUtil.showShortToast(this, msg);
        // MEMBER_REFRESH tells EventBus subscribers to reload member data before this screen
        // finishes.
        BEvent event = new BEvent();
        event.setType(BEvent.MEMBER_REFRESH);
        EventBus.getDefault().post(event);
        finish();
    }

    @Override
    public void resultFaild(String msg) {
        LoadingDialog.cancelDialogForLoading();
        // Cancels both indicators because the message alone does not tell whether a list load or
        // an action failed.
        refresh.setRefreshing(false);
        ToastUtil.showShortToast(this, msg);
    }

    @Override
    public void showError(String msg) {
        LoadingDialog.cancelDialogForLoading();
        refresh.setRefreshing(false);
        super.showError(msg);
    }
}

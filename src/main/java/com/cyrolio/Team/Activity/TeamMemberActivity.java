/*
 * Shows a team's members page by page through TeamMemberPresenter. initData reads the team id,
 * builds one request map and asks for page 1. Swipe-to-refresh and reFresh() reset to page 1,
 * while the adapter's load-more listener asks for the next page. The shared isRefresh flag tells
 * memberList whether the reply should replace the list or be added to it. The same list object is
 * both this class's data and the adapter's, so item positions index it directly.
 */
package com.cyrolio.Team.Activity;

import android.content.Intent;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.cyrolio.Base.BaseActivity;
import com.cyrolio.Club.Activity.DelMemberActivity;
import com.cyrolio.Club.Adapter.AllMemberAdapter;
import com.cyrolio.Club.Model.ClubMember;
import com.cyrolio.Mine.Activity.PersonalPageActivity;
import com.cyrolio.R;
import com.cyrolio.Team.Presenter.TeamMemberPresenter;
import com.cyrolio.Team.View.TeamMemberView;
import com.cyrolio.Utils.ToastUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Members of a team ("id"). The team's creator ("role" 0, as in TeamDetailActivity) can remove
 * members.
 */
public class TeamMemberActivity extends BaseActivity<TeamMemberPresenter> implements TeamMemberView, SwipeRefreshLayout.OnRefreshListener {
    /**
     * These fields are assigned by the binding class from outside, so they cannot be private.
     */
    @BindView(R.id.ib_back)
    ImageButton ibBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_del_member)
    TextView tvDelMember;
    @BindView(R.id.refresh)
    SwipeRefreshLayout refresh;
    @BindView(R.id.rv_member)
    RecyclerView rvMember;

    private AllMemberAdapter adapter;
    /**
     * Shared with the adapter from initRecycler on; memberList clears and refills this one
     * instance.
     */
    private List<ClubMember> list = new ArrayList<>();
    /**
     * A single map is reused for every request: "id" stays fixed and only "current" changes.
     */
    private HashMap map;
    private String id;
    private int page = 1;
    /**
     * True for the first load and refreshes, so the next reply clears the list; load more sets it
     * false so the reply is appended.
     */
    private boolean isRefresh = true;

    @OnClick({R.id.ib_back, R.id.tv_del_member})
    public void viewClick(View view) {
        switch (view.getId()) {
            case R.id.ib_back:
                finish();
                break;
            // Opens the removal screen for this team, with type 3 passed along together with the
            // team id.
            case R.id.tv_del_member:
                Intent intent = new Intent(mContext, DelMemberActivity.class);
                intent.putExtra("id", id);
                intent.putExtra("type", 3);
                startActivity(intent);
                break;
        }
    }

    @Override
    protected TeamMemberPresenter createPresenter() {
        return new TeamMemberPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_team_member;
    }

    @Override
    protected void initData() {
        id = getIntent().getStringExtra("id");
        tvTitle.setText("团队成员");
        // Without a "role" extra the default of -1 hides the remove entry.
        tvDelMember.setVisibility(getIntent().getIntExtra("role", -1) == 0 ? View.VISIBLE : View.GONE);
        refresh.setOnRefreshListener(this);
        initRecycler();

        // The map is built after initRecycler; the load-more listener set there reads map, so it
        // depends on this assignment having run.
        map = new HashMap();
        map.put("id", id);
        map.put("current", page);
        mPresenter.team_member(map);
    }

    private void initRecycler() {
        adapter = new AllMemberAdapter(list);
        rvMember.setLayoutManager(new LinearLayoutManager(mContext));
        rvMember.setItemAnimator(null);
        rvMember.setAdapter(adapter);
        // position indexes list, which is the adapter's data, so the tapped row's userId is the
        // one passed to the personal page.
        adapter.setOnItemChildClickListener((baseQuickAdapter, view, position) -> {
            Intent intent = new Intent(mContext, PersonalPageActivity.class);
            intent.putExtra("userId", list.get(position).getUserId());
            startActivity(intent);
        });
        adapter.getLoadMoreModule().setEnableLoadMore(false);
        adapter.getLoadMoreModule().setAutoLoadMore(true);
        adapter.getLoadMoreModule().setEnableLoadMoreIfNotFullPage(true);
        adapter.getLoadMoreModule().setPreLoadNumber(1);
        // Example: after page 1, a load-more sets page to 2 and puts 2 in "current", and the reply
        // is appended to page 1's rows.
        adapter.getLoadMoreModule().setOnLoadMoreListener(() -> {
            isRefresh = false;
            page++;
            map.put("current", page);
            mPresenter.team_member(map);
        });
        // Shown when list is empty, for example when the first reply holds no members.
        adapter.setEmptyView(View.inflate(mContext, R.layout.view_nodata, null));
    }

    /**
     * Back from the removal screen: the list starts again from page 1.
     */
    @Override
    protected void reFresh() {
        onRefresh();
    }

    @Override
    public void onRefresh() {
        // isRefresh is set before the request so the reply clears old rows; page goes back to 1
        // even after several load-mores.
        isRefresh = true;
        page = 1;
        map.put("current", page);
        mPresenter.team_member(map);
    }

    @Override
    public void memberList(List<ClubMember> members) {
        // Any reply stops the refresh spinner, whether it came from a refresh or a load-more.
        refresh.setRefreshing(false);
        if (isRefresh) {
            list.clear();
        }
        // A non-empty page is added and load-more stays open; an empty page keeps the current rows
        // and calls loadMoreEnd, which stops further load-more calls. For example, if page 3
        // returns no members, pages 1 and 2 stay on screen.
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

    }

    @Override
    public void resultFaild(String msg) {
        // A failed request also stops the spinner, so it does not keep turning after an error.
        refresh.setRefreshing(false);
        ToastUtil.showShortToast(this, msg);
    }
}

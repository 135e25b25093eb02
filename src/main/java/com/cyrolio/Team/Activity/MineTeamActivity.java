/*
 * Lists the teams the user belongs to, with pull-to-refresh, and offers a button whose action
 * depends on whether any listed team is the user's own. initData sets up the list and requests
 * page 1 through the presenter. The presenter delivers results to teamList, which updates the
 * button label, stops the refresh spinner and refills the adapter. Tapping an item opens its
 * detail, and an empty list shows a view with a shortcut to team creation.
 */
package com.cyrolio.Team.Activity;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.cyrolio.Base.BaseActivity;
import com.cyrolio.Club.Model.ClubInfo;
import com.cyrolio.Mine.Activity.ReleaseTeamActivity;
import com.cyrolio.R;
import com.cyrolio.Team.Adapter.MyTeamAdapter;
import com.cyrolio.Team.Model.Team;
import com.cyrolio.Team.Presenter.MineTeamPresenter;
import com.cyrolio.Team.View.MineTeamView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.stream.Collectors;

public class MineTeamActivity extends BaseActivity<MineTeamPresenter>implements MineTeamView
        , SwipeRefreshLayout.OnRefreshListener {
    @BindView(R.id.ib_back)
    ImageButton ibBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.ib_title)
    TextView ibTitle;
    @BindView(R.id.rv_fragment)
    RecyclerView rvFragment;
    @BindView(R.id.srl_fragment)
    SwipeRefreshLayout srlFragment;
    @BindView(R.id.fragment_list)
    ConstraintLayout fragmentList;

    @BindView(R.id.btn_release)
    Button btnRelease;
    /**
     * The adapter and the activity share one List instance; teamList changes it and then hands it
     * to setList.
     */
    private MyTeamAdapter adapter;
    private List<Team> list;
    /**
     * True means the next response replaces the list instead of appending to it.
     */
    private boolean isRefresh = true;
    /**
     * Request parameters reused across calls; "current" holds the page number.
     */
    private HashMap map;
    private int page = 1;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_club;
    }
  @Override
    protected MineTeamPresenter createPresenter() {
        return new MineTeamPresenter(this);
    }

    @Override
    protected void initData() {
        srlFragment.setOnRefreshListener(this);
        fragmentList.setBackgroundResource(R.color.white);
        tvTitle.setText("我的团队");
        initRecycler();
        map = new HashMap();
        map.put("current", page);
        mPresenter.my_team_list(map);
    }

    private void initRecycler() {
        list = new ArrayList<>();
        adapter = new MyTeamAdapter(list);
        rvFragment.setAdapter(adapter);
        rvFragment.setLayoutManager(new LinearLayoutManager(mContext));
        // Item animations are off, so replacing the data does not animate rows.
        rvFragment.setItemAnimator(null);
        adapter.setOnItemChildClickListener((itemAdapter, itemView, position) -> {
            Intent intent = new Intent(mContext, TeamDetailActivity.class);
            // position indexes the activity's list, which is the same list the adapter shows.
            intent.putExtra("id", list.get(position).getId());
            startActivity(intent);
        });
        // The adapter shows this view when it has no rows, and its link opens team creation.
        View view = View.inflate(mContext, R.layout.view_no_club, null);
        ((TextView) view.findViewById(R.id.tv_info)).setText("暂无加入团队");
        TextView tv_infos = view.findViewById(R.id.tv_infos);
        tv_infos.setText("创建团队");
        tv_infos.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(CreateTeamActivity.class);
            }
        });
        adapter.setEmptyView(view);
    }
    @Override
    public void onRefresh() {
        isRefresh = true;
        srlFragment.setRefreshing(true);
        page = 1;
        map.put("current", 1);
        mPresenter.my_team_list(map);
    }
    @Override
    public void resultFaild(String msg) {

    }
    @Override
    public void resultSuccess(String msg) {

    }

    @Override
    public void teamInfo(ClubInfo info) {

    }

    @Override
    public void teamList(List<Team> teamList) {
        // Only teams flagged isMySelf count. For example, three teams with one of the user's own
        // set the label to release, while none of the user's own set it to create.
        List<Team> mlist = teamList.stream().filter(team -> team.isMySelf()).collect(Collectors.toList());
        // Views may be null if a response arrives after the bindings are cleared.
        if (btnRelease != null) {
            if (mlist.size() > 0) {
                btnRelease.setText("发布组团");
            } else {
                btnRelease.setText("创建团队");
            }
        }
        if (srlFragment != null)
            srlFragment.setRefreshing(false);
        // The list is cleared before appending, so an empty response empties the list.
        if (isRefresh)
            list.clear();
        if (teamList.size() > 0) {
            list.addAll(teamList);
        }
        adapter.setList(list);
    }

    @OnClick({R.id.ib_back, R.id.ib_title, R.id.btn_release})
    public void viewClick(View view) {
        switch (view.getId()) {
            case R.id.ib_back:
                finish();
                break;
            case R.id.ib_title:
                // The title button opens OtherTeamActivity.
                startActivity(OtherTeamActivity.class);
                break;
            case R.id.btn_release:
                // The action follows the label set in teamList. Release passes type 2, operation
                // "add" and the id of the first listed team.
                if (btnRelease.getText().toString().equals("发布组团")) {
                    Intent intent = new Intent(mContext, ReleaseTeamActivity.class);
                    intent.putExtra("type", 2);
                    intent.putExtra("operation", "add");
                    intent.putExtra("id", list.get(0).getId());
                    startActivity(intent);
                } else {
                    startActivity(CreateTeamActivity.class);
                }
                break;
        }
    }
}

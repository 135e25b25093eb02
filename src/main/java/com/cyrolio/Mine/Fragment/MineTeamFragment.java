/*
 * Shows, one page at a time, the team trainings of the user whose id arrives in the arguments, and
 * opens a training when a row's child view is clicked. lazyInit builds the list and the request
 * map, and sends page 1 through the presenter. The presenter answers through teamList or
 * resultFaild. Both read and adjust the shared page counter, so a failed page is asked for again
 * on the next load-more. The other PersonalPageView callbacks are left empty here.
 */
package com.cyrolio.Mine.Fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cyrolio.Base.BaseFragment;
import com.cyrolio.Mine.Model.TeamList;
import com.cyrolio.Mine.Presenter.PersonalPagePresenter;
import com.cyrolio.Mine.View.PersonalPageView;
import com.cyrolio.Model.DynamicModel;
import com.cyrolio.Practice.Activity.TeamInfoActivity;
import com.cyrolio.Practice.Adapter.TeamPracticeAdapter;
import com.cyrolio.Practice.Model.PersonalModel;
import com.cyrolio.R;
import com.cyrolio.Utils.ToastUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * "约团" tab of the personal page: the team trainings of the user in the "userId" argument, a page
 * at a time. A row opens the team training.
 */
public class MineTeamFragment extends BaseFragment<PersonalPagePresenter> implements PersonalPageView {
    /**
     * Created in lazyInit, which runs before any presenter callback can reach teamList or
     * resultFaild.
     */
    private TeamPracticeAdapter adapter;
    /**
     * Holds every row loaded so far. The same list is passed to the adapter and used for click
     * lookups, so a row's position in the adapter is its index here.
     */
    private List<TeamList> list = new ArrayList<>();
    /**
     * Request parameters reused on every page. Only "current" changes after the first request.
     */
    private HashMap<String, Object> map;
    /**
     * Page number of the last request sent. It goes up before a load-more request and back down
     * when that request fails.
     */
    private int page = 1;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_mine_tab_list;
    }

    @Override
    protected PersonalPagePresenter createPresenter() {
        return new PersonalPagePresenter(this);
    }

    @Override
    protected void initToolbar(Bundle savedInstanceState) {
    }

    @Override
    protected void initData() {
    }

    /**
     * Runs the setup and the first request in order. The load-more listener reads map only when it
     * fires, so creating map after registering the listener is enough. The fragment needs an
     * arguments bundle carrying "userId".
     */
    @Override
    public void lazyInit(View rootView, Bundle savedInstanceState) {
        RecyclerView rvList = rootView.findViewById(R.id.rv_mine_tab);
        // The lambda parameter named adapter shadows the field. Inside the click listener, only
        // list and position are used.
        adapter = new TeamPracticeAdapter(list, 1);
        rvList.setLayoutManager(new LinearLayoutManager(mContext));
        rvList.setAdapter(adapter);
        // Fires for child-view clicks inside a row, not for whole-row clicks. The id comes from
        // list, which matches the adapter's positions.
        adapter.setOnItemChildClickListener((adapter, view, position) -> {
            Intent intent = new Intent(mContext, TeamInfoActivity.class);
            intent.putExtra("id", list.get(position).getId());
            startActivity(intent);
        });
        // Keeps load-more from firing when page 1 does not fill the screen, so a short first page
        // does not trigger a request for page 2 at once.
        adapter.getLoadMoreModule().setEnableLoadMoreIfNotFullPage(false);
        // Example: after page 1 loads and the user scrolls to the end, page becomes 2 and
        // "current"=2 is sent.
        adapter.getLoadMoreModule().setOnLoadMoreListener(() -> {
            page++;
            map.put("current", page);
            mPresenter.user_team_list(map);
        });
        // Shown while the adapter has no rows, for example when page 1 comes back empty.
        adapter.setEmptyView(View.inflate(mContext, R.layout.view_nodata, null));

        // Built only after the adapter exists, so load-more, which reads map, cannot start before
        // the first request is set up.
        map = new HashMap<>();
        map.put("userId", getArguments().getString("userId"));
        map.put("current", page);
        mPresenter.user_team_list(map);
    }

    /**
     * Appends each non-empty page to the shared list. An empty page ends paging, so no more
     * load-more requests follow.
     */
    @Override
    public void teamList(List<TeamList> models) {
        if (models.size() > 0) {
            list.addAll(models);
            // Passes the whole accumulated list, not just the new rows, so the adapter shows every
            // page loaded so far.
            adapter.setList(list);
            adapter.getLoadMoreModule().loadMoreComplete();
        } else {
            // Also reached when page 1 is empty. The list stays empty and the empty view shows.
            adapter.getLoadMoreModule().loadMoreEnd();
        }
    }

    @Override
    public void resultSuccess(String model) {
    }

    /**
     * Shows the message for every failure. Only load-more failures roll the page back.
     */
    @Override
    public void resultFaild(String msg) {
        ToastUtil.showShortToast(mContext, msg);
        // Example: a request for page 2 fails, page returns to 1, and the next load-more asks for
        // page 2 again. A failure on page 1 leaves page at 1 and does not mark load-more as
        // failed.
        if (page > 1) {
            page--;
            adapter.getLoadMoreModule().loadMoreFail();
        }
    }

    /**
     * Required by the shared PersonalPageView interface. This tab only takes team lists, so it
     * ignores this callback and trainList.
     */
    @Override
    public void dynamicList(List<DynamicModel> models) {
    }

    @Override
    public void trainList(List<PersonalModel> models) {
    }
}

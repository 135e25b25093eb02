/*
 * Shows a trainer's dashboard with account totals, a skill count and a paged list of trainer
 * orders, all fetched through PracticePresenter, which answers through the PracticeView callbacks.
 * initData sets up the list and asks for the first order page and the skill count, and onStart
 * asks for account details. A pull-to-refresh or reFresh asks for all three again, starting from
 * page one. The page, isRefresh and map fields are shared by refresh and load-more, so that
 * orderList knows whether to replace or append rows. The refresh spinner is stopped by the account
 * reply or by an error, never by the order list.
 */
package com.cyrolio.Mine.Activity;

import android.content.Intent;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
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
import com.cyrolio.CustomView.NoPaddingTextView;
import com.cyrolio.Mine.Adapter.PracticeOrderAdapter;
import com.cyrolio.Mine.Model.Account;
import com.cyrolio.Mine.Model.TrainerOrder;
import com.cyrolio.Mine.Presenter.PracticePresenter;
import com.cyrolio.Mine.View.PracticeView;
import com.cyrolio.R;
import com.cyrolio.Utils.ToastUtil;
import com.google.android.material.appbar.AppBarLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class PracticeActivity extends BaseActivity<PracticePresenter> implements PracticeView, SwipeRefreshLayout.OnRefreshListener {
    @BindView(R.id.tv_money_all)
    TextView tvMoneyAll;
    @BindView(R.id.tv2)
    NoPaddingTextView tv2;
    @BindView(R.id.tv_money_ktx)
    TextView tvMoneyKtx;
    @BindView(R.id.tv_money_djs)
    TextView tvMoneyDjs;
    @BindView(R.id.tv_skills)
    TextView tvSkills;
    @BindView(R.id.tv_open)
    TextView tvOpen;
    @BindView(R.id.rl_skills)
    RelativeLayout rlSkills;
    @BindView(R.id.rl_team)
    RelativeLayout rlTeam;
    @BindView(R.id.rv_order)
    RecyclerView rvOrder;
    @BindView(R.id.cl_account)
    ConstraintLayout clAccount;
    @BindView(R.id.ib_back)
    ImageButton ibBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.srl_fragment)
    SwipeRefreshLayout srlFragment;
    @BindView(R.id.appbar)
    AppBarLayout appbar;
    /**
     * Page number sent as "current"; reset to 1 on refresh and incremented once per load-more.
     */
    private int page = 1;
    /**
     * True when the next orderList result should replace the rows instead of being appended; set
     * by refresh and cleared by load-more.
     */
    private boolean isRefresh = true;
    private PracticeOrderAdapter adapter;
    private List<TrainerOrder> list;
    /**
     * Last skill count from skillsCount; it stays null until the first count arrives, and while
     * null the team entry is blocked.
     */
    private Integer value;
    /**
     * Request parameters reused for every order-list call; after initData creates it only the
     * "current" entry changes, so it must exist before any refresh or load-more runs.
     */
    private HashMap map;
    @OnClick({R.id.rl_skills, R.id.rl_team, R.id.cl_account, R.id.ib_back})
    public void viewClick(View view) {
        switch (view.getId()) {
            case R.id.rl_skills:
                startActivity(MySkillsActivity.class);
                break;
            case R.id.rl_team:
                // The team screen opens only after a skill count of at least 1 has arrived; before
                // the first count, or with zero skills, a toast is shown instead.
                if (value == null || value < 1) {
                    ToastUtil.showShortToast(this, "开启约团需要申请技能");
                } else {
                    startActivity(MyTeamActivity.class);
                }
                break;
            case R.id.cl_account:
                startActivity(MyBalanceActivity.class);
                break;
            case R.id.ib_back:
                finish();
                overridePendingTransition(R.anim.activity_top_enter, R.anim.activity_top_exit);
                break;
        }
    }

    @Override
    public void showError(String msg) {
        super.showError(msg);
        // Stops the spinner so that a failed refresh does not leave it running.
        srlFragment.setRefreshing(false);
    }
    @Override
    protected void reFresh() {
        srlFragment.setRefreshing(true);
        isRefresh = true;
        page = 1;
        map.put("current", 1);
        mPresenter.trainer_order_list(map);
        mPresenter.training_count();
        mPresenter.account_details();
    }

    @Override
    protected PracticePresenter createPresenter() {
        return new PracticePresenter(this);

    }

    @Override
    protected void initData() {
        srlFragment.setOnRefreshListener(this);
        tvTitle.setText("约练师");
        initRecycler();
        map = new HashMap();
        map.put("current", page);
        map.put("orderStatus", "");
        mPresenter.trainer_order_list(map);
        mPresenter.training_count();
        // Swipe-to-refresh is allowed only while the app bar is fully expanded (offset 0); once it
        // collapses the offset turns negative, e.g. -120, so a downward drag scrolls instead of
        // refreshing.
        appbar.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int i) {
                boolean enable = i >= 0;
                srlFragment.setEnabled(enable);
            }
        });
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Account details are requested on every start, including on return from another screen,
        // not only on first creation.
        mPresenter.account_details();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_practice;
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
        // The back key uses the same closing transition as the back button in viewClick.
        overridePendingTransition(R.anim.activity_top_enter, R.anim.activity_top_exit);
    }

    private void initRecycler() {
        // This list backs the adapter and is also read by the click handler to find the tapped
        // order, so orderList must keep the two in step.
        list = new ArrayList<>();
        adapter = new PracticeOrderAdapter(list);
        rvOrder.setAdapter(adapter);
        rvOrder.setLayoutManager(new LinearLayoutManager(mContext));
        rvOrder.setItemAnimator(null);
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(mContext, OrderInfoActivity.class);
                // position indexes this.list, which orderList keeps identical to the adapter rows.
                intent.putExtra("orderNo", list.get(position).getOrderNo());
                intent.putExtra("type", 3);
                startActivity(intent);
            }
        });
        adapter.getLoadMoreModule();
        // Load-more starts disabled; when active it fires automatically, not on a page that isn't
        // full, ignores taps on the end footer, and preloads when one item from the end.
        adapter.getLoadMoreModule().setEnableLoadMore(false);
        adapter.getLoadMoreModule().setAutoLoadMore(true);
        adapter.getLoadMoreModule().setEnableLoadMoreIfNotFullPage(false);
        adapter.getLoadMoreModule().setEnableLoadMoreEndClick(false);
        adapter.getLoadMoreModule().setPreLoadNumber(1);
        adapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Switch to append mode and request the next page with the other parameters
                // unchanged.
                isRefresh = false;
                page++;
                map.put("current", page);
                mPresenter.trainer_order_list(map);
            }
        });
        // The empty view appears whenever the adapter list is empty, e.g. after a refresh that
        // returns no orders.
        View emptyView = View.inflate(mContext, R.layout.view_nodata, null);
        adapter.setEmptyView(emptyView);
    }

    @Override
    public void resultSuccess(String result) {

    }

    @Override
    public void resultFaild(String result) {
        ToastUtil.showShortToast(this, result);
        srlFragment.setRefreshing(false);
    }

    @Override
    public void orderList(List<TrainerOrder> list) {
        // Trace: a refresh returning 10 orders clears and then fills 10 rows; a load-more for page
        // 2 returning none keeps those 10 and calls loadMoreEnd, which marks the list as finished.
        if (isRefresh) {
            this.list.clear();
        }
        if (list.size() > 0) {
            this.list.addAll(list);
            adapter.setList(this.list);
            adapter.getLoadMoreModule().loadMoreComplete();
        } else {
            // An empty refresh still resets the adapter, so old rows disappear and the empty view
            // shows; an empty load-more leaves the rows as they are.
            if (isRefresh) {
                adapter.setList(this.list);
            }
            adapter.getLoadMoreModule().loadMoreEnd();
        }
    }

    @Override
    public void accountInfo(Account account) {
        // On success, this reply is the one that stops the refresh spinner.
        srlFragment.setRefreshing(false);
        tvMoneyAll.setText("￥" + account.getTotalAssets());
        tvMoneyKtx.setText("￥" + account.getAccountBalance());
        tvMoneyDjs.setText("￥" + account.getSettlementAmount());
    }

    @Override
    public void skillsCount(int count) {
        // Stored for the team-entry check in viewClick.
        value = count;
        tvSkills.setText("我的技能(" + count + ")");
    }

    @Override
    public void onRefresh() {
        srlFragment.setRefreshing(true);
        isRefresh = true;
        page = 1;
        map.put("current", 1);
        mPresenter.trainer_order_list(map);
        mPresenter.training_count();
        mPresenter.account_details();
    }
}

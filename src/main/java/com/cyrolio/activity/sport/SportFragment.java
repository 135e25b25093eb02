/*
 * Shows one sport category's venues as a paged, pull-to-refresh list. The category id and location
 * map come from the fragment arguments set by SportActivity. Every load calls getSport with the
 * page and the map's latitude, longititude and cityName, or with zeros and an empty city when
 * there is no map. page and isRefresh decide whether a reply replaces or extends the list, and a
 * failed load-more rolls page back. A BEvent on the bus re-reads the arguments and reloads from
 * page 1.
 */
package com.cyrolio.activity.sport;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.cyrolio.Adapter.SportAdapter;
import com.cyrolio.Base.BaseFragment;
import com.cyrolio.Model.SportInfo;
import com.cyrolio.Model.SportMore;
import com.cyrolio.Model.SportType;
import com.cyrolio.Model.plan.Intake;
import com.cyrolio.R;
import com.cyrolio.View.SportView;
import com.cyrolio.Event.BEvent;
import com.cyrolio.presenter.SportPresenter;

import io.rong.eventbus.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SportFragment extends BaseFragment<SportPresenter> implements SportView, SwipeRefreshLayout.OnRefreshListener {

    @BindView(R.id.rv_order)
    RecyclerView rvOrder;
    @BindView(R.id.srl_home)
    SwipeRefreshLayout srlHome;

    private List<SportMore> list = new ArrayList<>();
    private SportAdapter adapter;
    /**
     * Next page to request, starting at 1; refresh and the event reset it, and load-more
     * increments it.
     */
    private int page = 1;
    /**
     * True for page-1 loads, so resultSportMore replaces the list; false for load-more, so it
     * appends.
     */
    private boolean isRefresh = true;
    private HashMap<String, Object> map;
    private int id;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_order;
    }

    @Override
    protected SportPresenter createPresenter() {
        return new SportPresenter(this);
    }

    @Override
    protected void initToolbar(Bundle savedInstanceState) {

    }

    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    public void onEvent(BEvent bEvent) {
        // Arguments are read again because SportActivity rewrites them with the new location
        // before posting.
        Bundle bundle = getArguments();
        id = bundle.getInt("id");
        map = (HashMap<String, Object>) bundle.getSerializable("position");
        page = 1;
        isRefresh = true;
        if (map != null) {
            // Map values are parsed from their string form, so a missing or non-numeric latitude
            // or longititude throws.
            mPresenter.getSport(page, Double.parseDouble(map.get("latitude").toString()), Double.parseDouble(map.get("longititude").toString()), id, map.get("cityName").toString());
        } else {
            mPresenter.getSport(page, 0.0, 0.0, id, "");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Registered here and unregistered in onDestroyView, so only fragments with a live view
        // get the reload event.
        EventBus.getDefault().register(this);
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void initData() {
        Log.e("initData", "initData");
        Bundle bundle = getArguments();
        id = bundle.getInt("id");
        map = (HashMap<String, Object>) bundle.getSerializable("position");
        if (map != null) {
            mPresenter.getSport(page, Double.parseDouble(map.get("latitude").toString()), Double.parseDouble(map.get("longititude").toString()), id, map.get("cityName").toString());
        } else {
            mPresenter.getSport(page, 0.0, 0.0, id, "");
        }
        srlHome.setOnRefreshListener(this);
        rvOrder.setLayoutManager(new LinearLayoutManager(mContext));
        adapter = new SportAdapter(list);
        //设置缺省布局
        View noDataView = View.inflate(mContext, R.layout.view_nodata, null);
        adapter.setEmptyView(noDataView);
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.rl_sport:

                        Intent intent = new Intent(mContext, SportInfoActivity.class);
                        // Passes the venue id, and its distance as a string, to the details
                        // screen.
                        intent.putExtra("id", list.get(position).getId());
                        intent.putExtra("distance", list.get(position).getDistance() + "");
                        startActivity(intent);
                        break;
                    default:
                        break;
                }
            }
        });
        adapter.getLoadMoreModule();
        // Load-more starts disabled; when on, it fires one item before the end and not on a list
        // shorter than the screen.
        adapter.getLoadMoreModule().setEnableLoadMore(false);
        adapter.getLoadMoreModule().setAutoLoadMore(true);
        adapter.getLoadMoreModule().setEnableLoadMoreIfNotFullPage(false);
        adapter.getLoadMoreModule().setEnableLoadMoreEndClick(false);
        adapter.getLoadMoreModule().setPreLoadNumber(1);
        adapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Marks the reply as an append; if it fails, resultFaild steps page back.
                isRefresh = false;
                page++;
                if (map != null) {
                    mPresenter.getSport(page, Double.parseDouble(map.get("latitude").toString()), Double.parseDouble(map.get("longititude").toString()), id, map.get("cityName").toString());
                }else {
                    mPresenter.getSport(page, 0.0, 0.0,id, "");
                }
            }
        });
        rvOrder.setAdapter(adapter);
    }

    @Override
    public void lazyInit(View mRootView, Bundle savedInstanceState) {

    }

    @Override
    public void resultSuccess(SportInfo sportInfo) {

    }

    @Override
    public void resultSportMore(List<SportMore> list) {
        // A refresh replaces the rows, so page 1 with 10 venues gives 10 rows, and a later page-2
        // reply of 10 makes 20.
        srlHome.setRefreshing(false);
        if (isRefresh) {
            this.list.clear();
            this.list.addAll(list);
        } else {
            this.list.addAll(list);

        }
        adapter.setList(this.list);
    }

    @Override
    public void resultSuccess(Intake intake) {

    }

    @Override
    public void resultSuccess(List<SportType> list) {

    }

    @Override
    public void resultSuccess(String msg) {

    }

    @Override
    public void resultFaild(String msg) {
        srlHome.setRefreshing(false);
        // Only a failed load-more rolls back: page 3 failing returns it to 2, so the next
        // load-more asks for 3 again, while a failed refresh leaves page at 1.
        if (!isRefresh) {
            page--;
            adapter.getLoadMoreModule().loadMoreFail();
        }
    }

    @Override
    public void onRefresh() {
        page = 1;
        isRefresh = true;
        // resultSportMore and resultFaild both clear this spinner.
        srlHome.setRefreshing(true);
        if (map != null) {
            mPresenter.getSport(page, Double.parseDouble(map.get("latitude").toString()), Double.parseDouble(map.get("longititude").toString()), id, map.get("cityName").toString());
        } else {
            mPresenter.getSport(page, 0.0, 0.0, id, "");
        }
    }
}

/*
 * Builds a club list screen with a back button, an address label, a search box and a RecyclerView.
 * initData only prepares the list: it creates an empty MyClubAdapter with a no-data empty view and
 * a load-more module that is configured but switched off. No presenter is created, so nothing here
 * requests or adds items. Among the bound views, only the back button has behaviour: it closes the
 * screen.
 */
package com.cyrolio.Club.Activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.cyrolio.Base.BaseActivity;
import com.cyrolio.Base.mvp.BasePresenter;
import com.cyrolio.Club.Adapter.MyClubAdapter;
import com.cyrolio.Club.Model.ClubList;
import com.cyrolio.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

//加入俱乐部
public class JoinClubActivity extends BaseActivity {

    @BindView(R.id.ib_back)
    ImageButton ibBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.rv_club)
    RecyclerView rvClub;

    private HashMap map;
    /**
     * Page counter for load-more. It starts at 1 and is changed only by the load-more listener.
     */
    private int page = 1;


    /**
     * Both the back button and the address view are bound to this handler, but only the back id
     * has a case.
     */
    @OnClick({R.id.ib_back,R.id.tv_address})
    public void viewClick(View view) {
        switch (view.getId()){
            case R.id.ib_back:
                finish();
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_join_club;
    }

    private void initRecycler() {
        // The backing list starts empty, so the empty view set at the end of this method is what
        // the screen shows.
        List<ClubList> list = new ArrayList<>();
        MyClubAdapter adapter = new MyClubAdapter(list);
        rvClub.setAdapter(adapter);
        rvClub.setLayoutManager(new LinearLayoutManager(mContext));
        // With no item animator, RecyclerView plays no add, remove or change animations for this
        // list.
        rvClub.setItemAnimator(null);
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter baseQuickAdapter, @NonNull View view, int i) {
            }
        });
        adapter.getLoadMoreModule();
        adapter.getLoadMoreModule().setEnableLoadMore(false);//是否显示loadMoreView
        adapter.getLoadMoreModule().setAutoLoadMore(true);//是否自动加载
        adapter.getLoadMoreModule().setEnableLoadMoreIfNotFullPage(false);//不够一页时是否可以加载更多
        adapter.getLoadMoreModule().setEnableLoadMoreEndClick(false);//是否支持点击事件
        adapter.getLoadMoreModule().setPreLoadNumber(1);//预加载
        //加载更多
        adapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Only advances the counter; no request for the next page is made here.
                page++;
            }
        });
        // Shown while the adapter holds no items, which is always the case on this screen since
        // nothing fills the list.
        adapter.setEmptyView(View.inflate(mContext, R.layout.view_nodata, null));

    }

    @Override
    protected BasePresenter createPresenter() {
        // Returns no presenter, so this screen has no presenter to call.
        return null;
    }

    @Override
    protected void initData() {
        initRecycler();
    }


}

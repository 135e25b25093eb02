/*
 * Shows a works list in a two-column grid fed by VideoPresenter.works_list_url(page), with
 * pull-to-refresh and load-more paging. onRefresh and the load-more listener set page and
 * isRefresh before each request. resultSuccess then uses isRefresh to replace or extend the shared
 * list before passing it to the adapter. Tapping a work's image_text opens VideoPlayActivity with
 * the whole list, the tapped position and type 2.
 */
package com.cyrolio;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.cyrolio.Adapter.WorksAdapter;
import com.cyrolio.Base.BaseFragment;
import com.cyrolio.Model.Video.Comment;
import com.cyrolio.Model.Video.commentList;
import com.cyrolio.Model.Works;
import com.cyrolio.Model.WorksInfo;
import com.cyrolio.Utils.ToastUtil;
import com.cyrolio.View.VideoView;
import com.cyrolio.activity.VideoPlayActivity;
import com.cyrolio.presenter.VideoPresenter;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class WorksFragment extends BaseFragment<VideoPresenter> implements VideoView, SwipeRefreshLayout.OnRefreshListener {
    /**
     * Next page to request; onRefresh resets it to 1 and load-more increments it.
     */
    private int page = 1; //分页
    private WorksAdapter adapter;
    /**
     * Tells resultSuccess whether to replace list (true) or append to it (false).
     */
    private boolean isRefresh = true;
    /**
     * Backing list shared with the adapter and sent whole to VideoPlayActivity; only resultSuccess
     * changes it.
     */
    private List<Works> list = new ArrayList<>();

    @BindView(R.id.rv_works)
    RecyclerView rvWorks;
    @BindView(R.id.srl_home)
    SwipeRefreshLayout srlHome;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_works;
    }

    @Override
    protected VideoPresenter createPresenter() {
        return new VideoPresenter(this);
    }

    @Override
    protected void initData() {
        // Requests page 1 before the views are wired; onStart issues the same request again.
        mPresenter.works_list_url(1);

        srlHome.setOnRefreshListener(this);
        rvWorks.setLayoutManager(new GridLayoutManager(mContext, 2));
        adapter = new WorksAdapter(list);
        rvWorks.setAdapter(adapter);


        //子条目单击事件
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.image_text) {
                    Intent intent = new Intent(getContext(), VideoPlayActivity.class);
                    // The full list goes as one extra along with the tapped position, so the
                    // receiver gets every loaded work and not just the tapped one.
                    intent.putExtra("video", (Serializable) list);
                    intent.putExtra("position", position);
                    intent.putExtra("type", 2);
                    startActivity(intent);
                }

            }
        });

        View view = View.inflate(mContext, R.layout.view_nodata, null);
        adapter.setEmptyView(view);
        adapter.getLoadMoreModule();
        // Load-more is switched off here; the other settings, such as preloading when one item
        // remains, apply once it is enabled.
        adapter.getLoadMoreModule().setEnableLoadMore(false);
        adapter.getLoadMoreModule().setAutoLoadMore(true);
        adapter.getLoadMoreModule().setEnableLoadMoreIfNotFullPage(false);
        adapter.getLoadMoreModule().setEnableLoadMoreEndClick(false);
        adapter.getLoadMoreModule().setPreLoadNumber(1);

        adapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Marks the next result as an append and moves page ahead, from 1 to 2 for
                // example, before the request.
                isRefresh = false;
                page++;
                mPresenter.works_list_url(page);
            }
        });

    }

    @Override
    protected void initToolbar(Bundle savedInstanceState) {

    }

    @Override
    public void lazyInit(View view, Bundle bundle) {

    }

    @Override
    public void onStart() {
        // Every start requests page 1 again and leaves page and isRefresh as they are.
        super.onStart();
        mPresenter.works_list_url(1);
    }

    @Override
    public void resultSuccess(WorksInfo success) {
        // Stops the pull-to-refresh spinner, whichever request produced the result.
        srlHome.setRefreshing(false);
        if (isRefresh) {
            list.clear();
            list.addAll(success.getRecords());
        } else {
            list.addAll(success.getRecords());
        }
        // An empty page ends load-more, so the footer stops asking for more.
        if (success.getRecords().size() < 1) {
            adapter.getLoadMoreModule().loadMoreEnd();
        }
        adapter.setList(list);

    }

    @Override
    public void resultFaild(String error) {
        // On failure the list stays unchanged; the user sees an error toast and the spinner stops.
        ToastUtil.showShortToast(mContext, error);
        srlHome.setRefreshing(false);
    }

    /**
     * This and the callbacks below belong to VideoView but are not used on this screen, so they
     * are left empty.
     */
    @Override
    public void resultSuccess(String success) {

    }

    @Override
    public void resultParent(commentList success) {

    }

    @Override
    public void releaseSuccess(commentList success) {

    }

    @Override
    public void resultMore(Comment success, int comment_id) {

    }

    @Override
    public void more(Comment success) {

    }

    @Override
    public void releaseImg(String succ) {

    }

    @Override
    public void releaseComment(Comment comment) {

    }

    @Override
    public void resultWorks(Works success) {

    }


    @Override
    public void onRefresh() {
        // Resets paging and marks the coming result as a replacement before requesting page 1.
        page = 1; //数据归零
        isRefresh = true;
        srlHome.setRefreshing(true);
        mPresenter.works_list_url(page);

    }
}

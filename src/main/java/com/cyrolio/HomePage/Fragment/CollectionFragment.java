/*
 * Shows a paged list of collected dynamic posts of the kind given by the "type" argument, and
 * keeps each row's like, follow and comment state current. initData builds the recycler and asks
 * the presenter for page 1. collectList appends each returned page, and the load-more listener
 * moves to the next page and requests it. Row clicks record clickPosition, and the presenter
 * callbacks userLike and userFollow and the event handler onEvent all use it to pick the row to
 * update. Events are received only while the fragment is visible to the user.
 */
package com.cyrolio.HomePage.Fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import cn.jzvd.Jzvd;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.cyrolio.Base.BaseContent;
import com.cyrolio.Base.BaseFragment;
import com.cyrolio.Base.mvp.BaseModel;
import com.cyrolio.Event.BEvent;
import com.cyrolio.HomePage.Activity.DynamicInfoActivity;
import com.cyrolio.Mine.Activity.PersonalPageActivity;
import com.cyrolio.Mine.Adapter.MineDyncmicAdapter;
import com.cyrolio.Mine.Presenter.CollectionPresenter;
import com.cyrolio.Mine.View.CollectionView;
import com.cyrolio.Model.DynamicModel;
import com.cyrolio.R;
import com.cyrolio.Share.ShareHelper;
import com.cyrolio.Utils.DialogUtil;
import com.cyrolio.Utils.ToastUtil;

import io.rong.eventbus.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * @Name: 我的收藏
 */
public class CollectionFragment extends BaseFragment<CollectionPresenter> implements CollectionView {
    @BindView(R.id.rv_fragment)
    RecyclerView rvFragment;
    @BindView(R.id.srl_fragment)
    SwipeRefreshLayout srlFragment;
    @BindView(R.id.fragment_list)
    ConstraintLayout fragmentList;

    private MineDyncmicAdapter adapter;
    private List<DynamicModel> list;
    /**
     * Request parameters shared by the first load and every load-more call; "type" is set once in
     * initData and "current" is overwritten with each new page number.
     */
    private HashMap map;
    /**
     * Page number of the last request, starting at 1; it only increases, since nothing here resets
     * it.
     */
    private int page = 1;
    /**
     * Index of the row clicked most recently; responses and events that arrive later change
     * whichever row this points to at that moment.
     */
    private int clickPosition = 0;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_list;
    }

    @Override
    protected CollectionPresenter createPresenter() {
        return new CollectionPresenter(this);
    }

    @Override
    public void lazyInit(View view, Bundle savedInstanceState) {

    }

    /**
     * @param isVisibleToUser 如果Fragment可见进行注册
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Registration follows visibility, so events reach this fragment only while it is shown;
        // hiding it also stops any playing video.
        if (isVisibleToUser) {
            EventBus.getDefault().register(this);
        } else {
            Jzvd.releaseAllVideos();
            //视频停止
            EventBus.getDefault().unregister(this);
        }

    }
    /**
     * @param event 接收Event事件
     */
    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    public void onEvent(BEvent event) {
        // Type 101 sets the like flag from isLike and moves the like count one step that way, 102
        // sets follow status to 1 or 0, and 103 adds one comment. For example, 101 with isLike
        // true on a row with 4 likes gives liked and 5. Any other type changes no data but still
        // redraws the clicked row.
        switch (event.getType()) {
            case 101:
                if (event.isLike()){
                    list.get(clickPosition).setLike(true);
                    list.get(clickPosition).setLikeNum(list.get(clickPosition).getLikeNum()+1);
                }else {
                    list.get(clickPosition).setLike(false);
                    list.get(clickPosition).setLikeNum(list.get(clickPosition).getLikeNum()-1);
                }
                break;
            case 102:
                if (event.isLike()){
                    list.get(clickPosition).setFollowStatus(1);
                }else {
                    list.get(clickPosition).setFollowStatus(0);
                }
                break;
            case 103:
                list.get(clickPosition).setCommentNum(list.get(clickPosition).getCommentNum()+1);
                break;
        }
        adapter.notifyItemChanged(clickPosition);
    }

    @Override
    protected void initToolbar(Bundle savedInstanceState) {

    }

    @Override
    protected void initData() {
        fragmentList.setBackgroundResource(R.color.white);
        // Pull-to-refresh is turned off, so the list grows only through load-more.
        srlFragment.setEnabled(false);
        initRecycler();
        // The fragment must be created with an arguments bundle; without one, getArguments returns
        // null and this call throws.
        String type = getArguments().getString("type");
        map = new HashMap();
        map.put("type", type);
        map.put("current", page);
        mPresenter.collect_list(map);
    }

    @Override
    public void resultSuccess(String success) {

    }

    @Override
    public void resultFaild(String faild) {

    }

    private void initRecycler(){
        list = new ArrayList<>();
        // The adapter is given this same list instance, so later changes to list are what the
        // adapter shows.
        adapter = new MineDyncmicAdapter(list, false);
        rvFragment.setAdapter(adapter);
        rvFragment.setLayoutManager(new LinearLayoutManager(mContext));
        // With no item animator, notifyItemChanged redraws a row without a change animation.
        rvFragment.setItemAnimator(null);
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                // Saved before the switch so the presenter callbacks and onEvent can find this row
                // once a response arrives.
                clickPosition = position;
                switch (view.getId()) {
                    case R.id.civ_find://个人主页
                        Intent intentCivFind = new Intent(mContext, PersonalPageActivity.class);
                        intentCivFind.putExtra("userId", list.get(position).getUserId());
                        startActivity(intentCivFind);
                        break;
                    case R.id.cl_dynamic://动态详情
                    case R.id.tv_msg:
                        Intent intentCl = new Intent(mContext, DynamicInfoActivity.class);
                        intentCl.putExtra("id", list.get(position).getId());
                        startActivity(intentCl);
                        break;
                    case R.id.ib_more://弹窗
                        // Reuses the dialog_sex layout and relabels its two text views as report
                        // and collect actions; report only shows a toast, while collect sends the
                        // row id to collect_dynamic and closes the dialog.
                        View showDialogView = DialogUtil.show(R.layout.dialog_sex, mContext);
                        TextView tvMan = showDialogView.findViewById(R.id.tv_man);
                        TextView tvWoman = showDialogView.findViewById(R.id.tv_woman);
                        tvMan.setText("举报");
                        tvWoman.setText("收藏");
                        tvMan.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                ToastUtil.showShortToast(mContext, "举报成功");
                            }
                        });
                        tvWoman.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // A new local map, separate from the paging map field, so this
                                // request leaves the "type" and "current" parameters untouched.
                                HashMap map = new HashMap();
                                map.put("id", list.get(position).getId());
                                mPresenter.collect_dynamic(map);
                                DialogUtil.dialogDismiss();
                            }
                        });
                        DialogUtil.bottomDialogShow();
                        break;
                    case R.id.tv_attention://关注作者
                        // Local map that hides the field; the follow request carries only the
                        // author's user id.
                        HashMap map = new HashMap();
                        map.put("followUserId", list.get(position).getUserId());
                        mPresenter.user_follow(map);
                        break;
                    case R.id.tv_like://动态点赞
                        HashMap mapLike = new HashMap();
                        mapLike.put("id", list.get(position).getId());
                        mPresenter.user_like(mapLike);
                        break;
                    case R.id.tv_share://分享
                        // The share link is BaseContent.workShare followed by the post id, e.g. id
                        // 42 gives workShare + "42"; the title is passed as an empty string.
                        ShareHelper.Share(getActivity(), "", list.get(position).getContent(),
                                BaseContent.workShare   + list.get(position).getId(),  list.get(position).getCover());
                        break;
                }
            }
        });
        //加载更多
        adapter.getLoadMoreModule();
        //关闭加载更多
        adapter.getLoadMoreModule().setEnableLoadMore(false);
        //自动加载下一页
        adapter.getLoadMoreModule().setAutoLoadMore(true);
        // 如果no fullpage的话，不需要自动加载更多
        adapter.getLoadMoreModule().setEnableLoadMoreIfNotFullPage(false);
        //加载到底后不可点击
        adapter.getLoadMoreModule().setEnableLoadMoreEndClick(false);
        // 设置预加载，还有一条时自动加载
        adapter.getLoadMoreModule().setPreLoadNumber(1);
        // Each trigger raises page before sending, so after page 1 has loaded, reaching the last
        // row (preload of 1) requests current=2 with the same type.
        adapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                page++;
                map.put("current", page);
                mPresenter.collect_list(map);
            }
        });
        //没数据时显示
        View inflate = View.inflate(mContext, R.layout.view_nodata, null);
        // Shown by the adapter in place of rows while the list holds no items.
        adapter.setEmptyView(inflate);
    }

    @Override
    public void userLike(BaseModel baseModel) {
        // Code 0 means success. The like is then toggled from the row's current state rather than
        // from the response, e.g. unliked with 3 likes becomes liked with 4; any other code shows
        // the server message instead.
        if (baseModel.getCode() == 0) {
            if (list.get(clickPosition).isLike()) {
                list.get(clickPosition).setLike(false);
                list.get(clickPosition).setLikeNum(list.get(clickPosition).getLikeNum() - 1);
            }else {
                list.get(clickPosition).setLike(true);
                list.get(clickPosition).setLikeNum(list.get(clickPosition).getLikeNum() + 1);
            }
            adapter.notifyItemChanged(clickPosition);
        } else {
            ToastUtil.showShortToast(mContext, baseModel.getMsg());
        }
    }

    @Override
    public void userFollow(BaseModel baseModel) {
        // On success the follow status flips between 1 and 0 from its current value; on failure
        // the server message is shown and the row stays unchanged.
        if (baseModel.getCode() == 0) {
            if (list.get(clickPosition).getFollowStatus() == 1){
                list.get(clickPosition).setFollowStatus(0);
            }else {
                list.get(clickPosition).setFollowStatus(1);
            }
            adapter.notifyItemChanged(clickPosition);
        } else {
            ToastUtil.showShortToast(mContext, baseModel.getMsg());
        }
    }

    @Override
    public void collectType(List<String> strings) {

    }

    @Override
    public void collectList(List<DynamicModel> dynamicModels) {
        // A non-empty page is appended and load-more marked complete so the next page can be
        // requested; an empty page marks the end and no further pages are asked for.
        if (dynamicModels.size() > 0){
            list.addAll(dynamicModels);
            adapter.setList(list);
            adapter.getLoadMoreModule().loadMoreComplete();
        }else {
            //结束加载  显示到底了
            adapter.getLoadMoreModule().loadMoreEnd();
        }
    }
}

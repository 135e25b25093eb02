/*
 * Shows a user's dynamic posts in a paged list and lets the viewer like, share, open, delete or
 * comment on each one. initData reads the userId and flag arguments, asks the presenter for the
 * first page through a shared request map, and builds the RecyclerView. The presenter answers
 * through the PersonalPageView callbacks, which append pages, toggle likes or remove a deleted
 * row. clickPosition is set on every child click and is the shared cursor that like results,
 * deletions and EventBus updates all apply to, so each of them needs it to still point at the
 * tapped item.
 */
package com.cyrolio.Mine.Fragment;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.PopupWindowCompat;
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
import com.cyrolio.Mine.Adapter.MineDyncmicAdapter;
import com.cyrolio.Mine.Model.TeamList;
import com.cyrolio.Mine.Presenter.PersonalPagePresenter;
import com.cyrolio.Mine.View.PersonalPageView;
import com.cyrolio.Model.DynamicModel;
import com.cyrolio.Practice.Model.PersonalModel;
import com.cyrolio.R;
import com.cyrolio.Share.ShareHelper;
import com.cyrolio.Utils.ToastUtil;
import com.xujiaji.happybubble.BubbleDialog;

import io.rong.eventbus.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MineDynamicFragment extends BaseFragment<PersonalPagePresenter> implements PersonalPageView {


    @BindView(R.id.rv_fragment)
    RecyclerView rvFragment;
    @BindView(R.id.srl_fragment)
    SwipeRefreshLayout srlFragment;
    @BindView(R.id.fragment_list)
    ConstraintLayout fragmentList;
    private MineDyncmicAdapter adapter;
    private List<DynamicModel> list;
    private BubbleDialog bubbleDialog;
    /**
     * Request parameters shared by the first load and every load-more; only "current" changes
     * between requests, so userId is kept.
     */
    private HashMap map;
    /**
     * One-based page number; onLoadMore increments it before each request and resultFaild steps it
     * back when that load fails.
     */
    private int page = 1;
    /**
     * Adapter position of the last child view clicked; later callbacks read it instead of
     * receiving a position of their own.
     */
    private int clickPosition = 0;
    private PopupWindow window;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_list;
    }

    @Override
    protected PersonalPagePresenter createPresenter() {
        return new PersonalPagePresenter(this);
    }

    @Override
    protected void initToolbar(Bundle toolBarBundle) {

    }

    @Override
    public void lazyInit(View rootView, Bundle savedInstanceState) {

    }

    /**
     * Registers for BEvent only while this page is visible; on hide it stops any playing video and
     * unregisters, so events do not reach a hidden page.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            EventBus.getDefault().register(this);
        } else {
            Jzvd.releaseAllVideos();
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * Applies changes made elsewhere to the item at clickPosition: type 101 sets the like state
     * and moves the count by one (liked with 4 likes becomes 5), 102 sets follow status to 1 or 0
     * from isLike, and 103 adds one comment; the row is redrawn whatever the type.
     */
    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    public void onEvent(BEvent event) {
        switch (event.getType()) {
            case 101:
                if (event.isLike()) {
                    list.get(clickPosition).setLike(true);
                    list.get(clickPosition).setLikeNum(list.get(clickPosition).getLikeNum() + 1);
                } else {
                    list.get(clickPosition).setLike(false);
                    list.get(clickPosition).setLikeNum(list.get(clickPosition).getLikeNum() - 1);
                }
                break;
            case 102:
                if (event.isLike()) {
                    list.get(clickPosition).setFollowStatus(1);
                } else {
                    list.get(clickPosition).setFollowStatus(0);
                }
                break;
            case 103:
                list.get(clickPosition).setCommentNum(list.get(clickPosition).getCommentNum() + 1);
            default:
                break;
        }
        adapter.notifyItemChanged(clickPosition);
    }

    @Override
    protected void initData() {
        // Pull-to-refresh is switched off, so the list only grows through load-more.
        srlFragment.setEnabled(false);
        Bundle arguments = getArguments();
        String userId = arguments.getString("userId");
        boolean flag = arguments.getBoolean("flag");
        page = 1;
        map = new HashMap();
        map.put("userId", userId);
        map.put("current", page);
        // The request goes out before initRecycler builds list and adapter, which dynamicList
        // writes into.
        mPresenter.user_dynamic_list(map);
        initRecycler(flag);
    }

    /**
     * Shows a drop-down menu under the tapped more button with a share entry and a second action;
     * with flag true that action is labelled delete and calls works_delete for the item's id,
     * otherwise it opens the detail screen. The layout's edit and cancel entries are hidden.
     */
    private void initWindow(boolean flag, int position, View v) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_team_info, null);
        TextView nameTextView = (TextView) view.findViewById(R.id.tv_share);
        TextView cancelTextView = (TextView) view.findViewById(R.id.tv_cancel);
        TextView changeTextView = (TextView) view.findViewById(R.id.tv_edit);
        TextView deleteTextView = (TextView) view.findViewById(R.id.tv_del);
        cancelTextView.setVisibility(View.GONE);
        changeTextView.setVisibility(View.GONE);
        deleteTextView.setText(flag ? "删除" : "评论");
        nameTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Shares nickname, content, a link made of BaseContent.workShare plus the item id,
                // and the cover image.
                ShareHelper.Share(getActivity(), list.get(position).getNickname(), list.get(position).getContent(), BaseContent.workShare + list.get(position).getId(), list.get(position).getCover());
                window.dismiss();
            }
        });
        deleteTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (flag) {
                    HashMap map = new HashMap();
                    map.put("id", list.get(position).getId());
                    mPresenter.works_delete(map);
                } else {
                    toInfo(position);
                }
                window.dismiss();
            }
        });
        // The popup wraps its content; a solid background together with outside-touchable and
        // focusable lets a tap outside close it.
        window = new PopupWindow(view,
                ConstraintLayout.LayoutParams.WRAP_CONTENT,
                ConstraintLayout.LayoutParams.WRAP_CONTENT);
        window.setAnimationStyle(R.style.BottomShowAnimation);
        // 设置背景色
        window.setBackgroundDrawable(new ColorDrawable(Color.parseColor("#FFFFFF")));
        // 设置可以触摸弹出框以外的区域
        window.setOutsideTouchable(true);
        // 设置可以获取焦点
        window.setFocusable(true);
        window.setOutsideTouchable(true);
        window.update();

        // Anchored below the clicked view and aligned to its start edge.
        PopupWindowCompat.showAsDropDown(window, v, 0, 0, Gravity.START);

    }


    /**
     * Builds the adapter over the fragment's own list, so later add and remove calls on list
     * change what the adapter shows.
     */
    private void initRecycler(boolean flag) {
        list = new ArrayList<>();
        adapter = new MineDyncmicAdapter(list, flag);
        rvFragment.setAdapter(adapter);
        rvFragment.setLayoutManager(new LinearLayoutManager(mContext));
        // With no item animator, notifyItemChanged redraws a row without a change animation.
        rvFragment.setItemAnimator(null);
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                // Recorded before the switch so userLike, resultSuccess and onEvent all update
                // this row.
                clickPosition = position;
                switch (view.getId()) {
                    case R.id.tv_like:
                        HashMap map = new HashMap();
                        map.put("id", list.get(position).getId());
                        // Only sends the request; the like state and count change in userLike once
                        // the server answers with code 0.
                        mPresenter.user_like(map);
                        break;
                    case R.id.cl_dynamic:
                        toInfo(position);
                        break;
                    case R.id.tv_share:
                        // Unlike the menu's share entry, this passes an empty title.
                        ShareHelper.Share(getActivity(), "", list.get(position).getContent(), BaseContent.workShare + list.get(position).getId(), list.get(position).getCover());
                        break;
                    case R.id.ib_more:
                        initWindow(flag, position, view);
                        break;
                    default:
                        break;
                }
            }
        });
        // Load-more starts disabled. Once enabled, it fires automatically when the last item comes
        // into view, never on a page that does not fill the screen, and the end footer ignores
        // taps.
        adapter.getLoadMoreModule();
        adapter.getLoadMoreModule().setEnableLoadMore(false);
        adapter.getLoadMoreModule().setAutoLoadMore(true);
        adapter.getLoadMoreModule().setEnableLoadMoreIfNotFullPage(false);
        adapter.getLoadMoreModule().setEnableLoadMoreEndClick(false);
        adapter.getLoadMoreModule().setPreLoadNumber(1);
        adapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Advances page and reuses the same map so userId is kept; resultFaild undoes the
                // increment if this request fails.
                page++;
                map.put("current", page);
                mPresenter.user_dynamic_list(map);
            }
        });
        //设置没有数据的时候展示
        View noView = View.inflate(mContext, R.layout.view_no_dynamic, null);
        adapter.setEmptyView(noView);
    }


    /**
     * Opens the detail screen for the item, passing only its id.
     */
    private void toInfo(int position) {
        Intent intent = new Intent(mContext, DynamicInfoActivity.class);
        intent.putExtra("id", list.get(position).getId());
        startActivity(intent);
    }

    /**
     * Handles the answer to works_delete by dropping the row at clickPosition, which the
     * more-button click set before the menu opened.
     */
    @Override
    public void resultSuccess(String message) {
        list.remove(clickPosition);
        adapter.notifyItemRemoved(clickPosition);
    }

    /**
     * Shows the message. If a load-more was running, page steps back so a retry asks for the same
     * page, and the footer switches to its failure state.
     */
    @Override
    public void resultFaild(String message) {
        ToastUtil.showShortToast(mContext, message);
        if (adapter.getLoadMoreModule().isLoading()) {
            page--;
            adapter.getLoadMoreModule().loadMoreFail();
        }
    }

    /**
     * Flips the cached like state of the tapped item instead of reading it from the response:
     * liked with 10 likes becomes unliked with 9, and the reverse. A non-zero code leaves the item
     * as it is and shows the server message.
     */
    @Override
    public void userLike(BaseModel model) {
        if (model.getCode() == 0) {
            if (list.get(clickPosition).isLike()) {
                list.get(clickPosition).setLike(false);
                list.get(clickPosition).setLikeNum(list.get(clickPosition).getLikeNum() - 1);
            } else {
                list.get(clickPosition).setLike(true);
                list.get(clickPosition).setLikeNum(list.get(clickPosition).getLikeNum() + 1);
            }
            adapter.notifyItemChanged(clickPosition);
        } else {
            ToastUtil.showShortToast(mContext, model.getMsg());
        }
    }

    @Override
    public void trainList(List<PersonalModel> model) {

    }

    /**
     * A non-empty page is appended and the footer is reset for the next load; an empty page marks
     * the end, so no further loads fire. An empty first page leaves the list empty, and the empty
     * view set in initRecycler appears instead.
     */
    @Override
    public void dynamicList(List<DynamicModel> model) {
        if (model.size() > 0) {
            list.addAll(model);
            adapter.setList(list);
            adapter.getLoadMoreModule().loadMoreComplete();
        } else {
            adapter.getLoadMoreModule().loadMoreEnd();
        }

    }

    @Override
    public void teamList(List<TeamList> model) {

    }
}

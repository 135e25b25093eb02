/*
 * Shows a feed of recommended posts under a banner, with a category filter, pull-to-refresh, paged
 * loading, auto-playing videos and actions on each post. initData sets up the views and asks
 * FindPresenter for the first page and for the banners, and the presenter answers through the
 * FindView callbacks such as recommendList, bannerList, userLike and userFollow. One shared
 * request map carries type, page and keyword across filter, refresh, search and load-more
 * requests, and isRefresh tells recommendList whether a response replaces or extends the list.
 * Like and follow responses act on the item at clickPosition, so they rely on it still pointing at
 * the last clicked post, while bus events sync counts and flags changed on other screens.
 */
package com.cyrolio.HomePage.Fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jzvd.Jzvd;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.cyrolio.Adapter.MyBannerAdapter;
import com.cyrolio.Base.BaseContent;
import com.cyrolio.Base.BaseFragment;
import com.cyrolio.Base.mvp.BaseModel;
import com.cyrolio.Event.BEvent;
import com.cyrolio.HomePage.Activity.DynamicInfoActivity;
import com.cyrolio.HomePage.Activity.GoodsWebActivity;
import com.cyrolio.HomePage.Adapter.FindAdapter;
import com.cyrolio.HomePage.Model.FindFriends;
import com.cyrolio.HomePage.Model.FindModel;
import com.cyrolio.HomePage.Presenter.FindPresenter;
import com.cyrolio.HomePage.View.FindView;
import com.cyrolio.Mine.Activity.PersonalPageActivity;
import com.cyrolio.Model.BannerModel;
import com.cyrolio.R;
import com.cyrolio.Share.ShareHelper;
import com.cyrolio.Utils.DialogUtil;
import com.cyrolio.Utils.ToastUtil;
import com.google.android.material.appbar.AppBarLayout;
import com.noober.background.drawable.DrawableCreator;
import com.youth.banner.Banner;
import com.youth.banner.indicator.CircleIndicator;
import com.youth.banner.listener.OnBannerListener;

import io.rong.eventbus.EventBus;
import io.rong.imkit.utilities.RongUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.stream.Collectors;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Acts as its own banner click listener, presenter view and refresh listener, so all of these
 * callbacks land on this one instance and share its fields.
 */
public class FindFragment extends BaseFragment<FindPresenter> implements OnBannerListener, FindView,
        SwipeRefreshLayout.OnRefreshListener {

    @BindView(R.id.tv_tj)
    TextView tvTj;
    @BindView(R.id.rv_find)
    RecyclerView rvFind;
    @BindView(R.id.banner)
    Banner banner;
    private FindAdapter adapter;
    /**
     * True when the next recommendList response should replace the list (first load, filter,
     * refresh, search); load-more sets it to false so the new page is appended.
     */
    private boolean isRefresh = true;
    /**
     * Adapter position of the last clicked item child; userLike and userFollow read it to know
     * which post a response belongs to.
     */
    private int clickPosition = 0;
    /**
     * Page number sent as "current"; reset to 1 by every replacing request and incremented before
     * each load-more request.
     */
    private int page = 1;
    /**
     * Backing list shared with the adapter; changes to it are followed by notify calls or setList
     * so the rows stay in step.
     */
    private List<FindModel> list;
    /**
     * Index of the chosen category, 0 to 4, used both to highlight that option in the dialog and
     * as the titleMap key for the button label.
     */
    private int selectType = 0;
    private LinearLayoutManager manager;
    @BindView(R.id.srl_fragment)
    SwipeRefreshLayout srlFragment;
    @BindView(R.id.appbar)
    AppBarLayout appbar;
    @BindView(R.id.tv_select)
    TextView tvSelect;


    /**
     * Parameters reused by every list request, so a type or keyword set once stays in force for
     * later refreshes and pages until overwritten; created in initData, which must run before any
     * handler touches it.
     */
    private HashMap map;

    /**
     * Labels for the filter button, keyed by the same indexes as selectType.
     */
    private HashMap titleMap = new HashMap() {
        {
            put(0, "热门");
            put(1, "动态");
            put(2, "攻略");
            put(3, "装备");
            put(4, "教学");
        }
    };

    /**
     * Opens the category dialog and gives each option a listener that stores its index before
     * calling select, which reads selectType to set the label.
     */
    @OnClick({R.id.tv_select})
    public void veiwClick() {
        View view = DialogUtil.showCenter(R.layout.dialog_hot, mContext, true);
        TextView tv_hot = view.findViewById(R.id.tv_hot);
        TextView tv_dynamic = view.findViewById(R.id.tv_dynamic);
        TextView tv_strategy = view.findViewById(R.id.tv_strategy);
        TextView tv_equipment = view.findViewById(R.id.tv_equipment);
        TextView tv_teach = view.findViewById(R.id.tv_teach);

        // Hot sends an empty type; every other option sends its index minus one as a string, e.g.
        // the fourth option (selectType 3) sends "2".
        tv_hot.setOnClickListener(v -> {
            selectType = 0;
            select("");
        });
        tv_dynamic.setOnClickListener(v -> {
            selectType = 1;
            select("0");
        });
        tv_strategy.setOnClickListener(v -> {
            selectType = 2;
            select("1");
        });
        tv_equipment.setOnClickListener(v -> {
            selectType = 3;
            select("2");
        });
        tv_teach.setOnClickListener(v -> {
            selectType = 4;
            select("3");
        });
        // Only the option matching the stored selectType is restyled, so reopening the dialog
        // shows the last choice.
        switch (selectType) {
            case 0:
                tv_hot.setBackground(selected);
                tv_hot.setTextColor(Color.WHITE);
                break;
            case 1:
                tv_dynamic.setBackground(selected);
                tv_dynamic.setTextColor(Color.WHITE);
                break;
            case 2:
                tv_strategy.setBackground(selected);
                tv_strategy.setTextColor(Color.WHITE);
                break;
            case 3:
                tv_equipment.setBackground(selected);
                tv_equipment.setTextColor(Color.WHITE);
                break;
            case 4:
                tv_teach.setBackgroundResource(R.color.main_color);
                tv_teach.setTextColor(Color.WHITE);
                break;
        }
        DialogUtil.bottomDialogShow();
    }

    /**
     * Starts a fresh first page for the given type: page 1 and isRefresh true make recommendList
     * clear the old items, and scrolling to the top keeps the view at the start of the new
     * results.
     */
    private void select(String type) {
        page = 1;
        isRefresh = true;
        map.put("type", type);
        map.put("current", page);
        rvFind.scrollToPosition(0);
        mPresenter.worksRecommend_list(map);
        // The label comes from titleMap, so selectType must already hold the new index when this
        // runs.
        tvSelect.setText(titleMap.get(selectType).toString());
        DialogUtil.dialogDismiss();
    }

    @Override
    protected FindPresenter createPresenter() {
        return new FindPresenter(this);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // Releases every video when the fragment stops being visible to the user, such as when
        // another page of its host is shown.
        super.setUserVisibleHint(isVisibleToUser);
        if (!isVisibleToUser) {
            Jzvd.releaseAllVideos();
        }
    }

    @Override
    public void showError(String msg) {
        super.showError(msg);
        // Stops the refresh spinner so a failed request does not leave it running.
        srlFragment.setRefreshing(false);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_find;
    }

    @Override
    protected void initToolbar(Bundle savedInstanceState) {
    }

    @Override
    protected void initData() {
        // Order matters here: the adapter and map must exist before the first requests, whose
        // responses arrive in recommendList and bannerList. The banner starts with an empty list
        // and is rebuilt once banners arrive, and the first list request carries only an empty
        // type and no page number.
        srlFragment.setOnRefreshListener(this);
        List list = new ArrayList();
        initBanner(list);
        initRecycler();
        map = new HashMap();
        map.put("type", "");
        mPresenter.worksRecommend_list(map);
        mPresenter.find_banner();

        appbar.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // AppBarLayout reports 0 when fully expanded and negative offsets while
                // collapsing, so pull-to-refresh only works with the app bar fully open.
                srlFragment.setEnabled(verticalOffset >= 0);
            }
        });
    }

    @Override
    public void onPause() {
        super.onPause();
        Jzvd.releaseAllVideos();
    }

    @Override
    public void lazyInit(View view, Bundle savedInstanceState) {
    }

    private void initRecycler() {
        list = new ArrayList<>();
        adapter = new FindAdapter(list);
        manager = new LinearLayoutManager(mContext);
        rvFind.setLayoutManager(manager);
        rvFind.setAdapter(adapter);
        rvFind.addOnChildAttachStateChangeListener(new RecyclerView.OnChildAttachStateChangeListener() {
            @Override
            public void onChildViewAttachedToWindow(View view) {
            }

            @SuppressLint("NonConstantResourceId")
            @Override
            public void onChildViewDetachedFromWindow(View view) {
                Jzvd jzvd1 = view.findViewById(R.id.jz_video_cross);
                Jzvd jzvd2 = view.findViewById(R.id.jz_video_vertical);

                // release the playing video once its item leaves the screen, unless it is in full screen
                if (jzvd1 != null && jzvd1.getVisibility() == View.VISIBLE && Jzvd.CURRENT_JZVD != null) {
                    // The detaching row's source is compared with the current player's URL, so
                    // only the row that owns the playing video stops it; other rows leaving the
                    // screen do not touch playback.
                    if (jzvd1.jzDataSource.containsTheUrl(Jzvd.CURRENT_JZVD.jzDataSource.getCurrentUrl()) && Jzvd.CURRENT_JZVD != null && Jzvd.CURRENT_JZVD.screen != 1) {
                        Jzvd.releaseAllVideos();
                    }
                }
                if (jzvd2 != null && jzvd2.getVisibility() == View.VISIBLE && Jzvd.CURRENT_JZVD != null) {
                    if (jzvd2.jzDataSource.containsTheUrl(Jzvd.CURRENT_JZVD.jzDataSource.getCurrentUrl()) && Jzvd.CURRENT_JZVD != null && Jzvd.CURRENT_JZVD.screen != 1) {
                        Jzvd.releaseAllVideos();
                    }
                }
            }
        });
        rvFind.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                recyclerView.getBaseline();


                // pick which item should auto-play depending on how far the first visible item has scrolled
                if (manager != null) {
                    // playHeight is 49dp plus the height of whichever video view is visible in the
                    // first row; e.g. at 3x density with a 600px video it is 147 + 600 = 747px,
                    // and the first row's bottom edge (height + top) is compared with it.
                    int firstItem = manager.findFirstVisibleItemPosition();
                    View view = manager.findViewByPosition(firstItem);
                    int playHeight = RongUtils.dip2px(49);
                    Jzvd jzVideo1 = view.findViewById(R.id.jz_video_cross);
                    Jzvd jzVideo2 = view.findViewById(R.id.jz_video_vertical);

                    if (jzVideo1 != null && jzVideo1.getVisibility() == View.VISIBLE) {
                        playHeight = playHeight + jzVideo1.getHeight();
                    }
                    if (jzVideo2 != null && jzVideo2.getVisibility() == View.VISIBLE) {
                        playHeight = playHeight + jzVideo2.getHeight();
                    }
                    if (view != null) {
                        // Scrolling down: the second row plays when the first row's visible part is
                        // within the threshold, otherwise the first row plays.
                        if (dy > 0) {
                            if (view.getHeight() + view.getTop() <= playHeight) {
                                // With fewer than two children on screen there is no next row to
                                // hand playback to.
                                if (manager.getChildCount() < 2) {
                                    return;
                                }
                                if (playPosition == firstItem + 1) {
                                    return;
                                }
                                if (jzVideo2.state == 4 || jzVideo1.state == 4) {
                                    return;
                                }

                                int vPosition = firstItem + 1;
                                playPosition = vPosition;
                                // setPlay tells the adapter which position should auto-play;
                                // playPosition keeps the same index so later scroll events for
                                // that position return early instead of calling setPlay again.
                                adapter.setPlay(playPosition);
                            } else {
                                if (playPosition == firstItem) {
                                    return;
                                }
                                if (playPosition == firstItem + 1) {
                                    return;
                                }
                                if (jzVideo2.state == 4 || jzVideo1.state == 4) {
                                    return;
                                }
                                int vPosition = firstItem;
                                playPosition = vPosition;
                                adapter.setPlay(playPosition);
                            }

                        }
                        // Scrolling up mirrors this: while at least playHeight of the first row's
                        // bottom edge is below its top, playback goes back to firstItem, otherwise
                        // it goes to the row below.
                        if (dy < 0) {
                            if (view.getHeight() + view.getTop() >= playHeight) {
                                if (manager.getChildCount() < 2) {
                                    return;
                                }
                                if (playPosition == firstItem) {
                                    return;
                                }
                                if (jzVideo2.state == 4 || jzVideo1.state == 4) {
                                    return;
                                }
                                int vPosition = firstItem;
                                playPosition = vPosition;
                                adapter.setPlay(playPosition);
                            } else {
                                if (playPosition == firstItem + 1) {
                                    return;
                                }
                                if (jzVideo2.state == 4 || jzVideo1.state == 4) {
                                    return;
                                }
                                int vPosition = firstItem + 1;
                                playPosition = vPosition;
                                adapter.setPlay(playPosition);
                            }
                        }
                    }
                }
            }
        });
        // With no item animator, notifyItemChanged after a like, follow or comment update redraws
        // the row without the change animation.
        rvFind.setItemAnimator(null);
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @SuppressLint("NonConstantResourceId")
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                // Stored before the switch so the later like and follow responses can find this
                // row.
                clickPosition = position;
                FindModel item = (FindModel) list.get(position);
                switch (view.getId()) {
                    case R.id.cl_dynamic:
                    case R.id.tv_msg:
                        Intent intent = new Intent(mContext, DynamicInfoActivity.class);
                        intent.putExtra("id", item.getId());
                        startActivity(intent);
                        break;
                    case R.id.tv_like:
                        HashMap map = new HashMap();
                        map.put("id", item.getId());
                        // Only the post id is sent, for liking and unliking alike; userLike picks
                        // the direction from the item's current flag.
                        mPresenter.user_like(map);
                        break;
                    case R.id.tv_share:
                        // The shared link is BaseContent.workShare followed by the post id.
                        ShareHelper.Share(getActivity(), item.getTitle(), item.getContent(), BaseContent.workShare + item.getId(), item.getCover());
                        break;
                    case R.id.civ_find:
                        Intent intent1 = new Intent(mContext, PersonalPageActivity.class);
                        intent1.putExtra("userId", item.getUserId());
                        startActivity(intent1);
                        break;
                    case R.id.ib_more:
                        View view1 = DialogUtil.show(R.layout.dialog_list_more, mContext);
                        TextView tv_report = view1.findViewById(R.id.tv_report);
                        TextView tv_collection = view1.findViewById(R.id.tv_collection);
                        TextView tv_intrest = view1.findViewById(R.id.tv_intrest);
                        TextView tv_cancel = view1.findViewById(R.id.tv_cancel);
                        tv_cancel.setOnClickListener(v -> DialogUtil.dialogDismiss());
                        tv_collection.setOnClickListener(v -> {
                            HashMap map1 = new HashMap();
                            map1.put("id", item.getId());
                            mPresenter.collect_dynamic(map1);
                            DialogUtil.dialogDismiss();
                        });

                        tv_report.setOnClickListener(v -> {
                            ToastUtil.showShortToast(mContext, "举报成功");

                            DialogUtil.dialogDismiss();
                        });
                        tv_intrest.setOnClickListener(v -> {
                            // Removes the post from the local list only; no request goes to the
                            // presenter.
                            adapter.notifyItemRemoved(position);
                            list.remove(position);
                            DialogUtil.dialogDismiss();
                        });
                        DialogUtil.bottomDialogShow();
                        break;
                    case R.id.tv_attention:
                        // A flag of 1 means the author is already followed, so unfollowing asks
                        // for confirmation first while following goes straight through; both paths
                        // send the same request and userFollow flips the flag.
                        if (item.getUserIsFollowAuthor() == 1) {
                            View view2 = DialogUtil.show(R.layout.dialog_cancel_follow, mContext);
                            TextView tv_sure = view2.findViewById(R.id.tv_sure);
                            TextView tv_cancel2 = view2.findViewById(R.id.tv_cancel);
                            tv_cancel2.setOnClickListener(v -> DialogUtil.dialogDismiss());
                            tv_sure.setOnClickListener(v -> {
                                follow(item.getUserId());
                                DialogUtil.dialogDismiss();
                            });
                            DialogUtil.bottomDialogShow();
                        } else {
                            follow(item.getUserId());
                        }
                        break;

                }
            }
        });
        adapter.getLoadMoreModule();
        // Load-more starts disabled; when enabled it fires by itself once the list is one item
        // from its end, and not while the first page is too short to fill the screen.
        adapter.getLoadMoreModule().setEnableLoadMore(false);
        adapter.getLoadMoreModule().setAutoLoadMore(true);
        adapter.getLoadMoreModule().setEnableLoadMoreIfNotFullPage(false);
        adapter.getLoadMoreModule().setEnableLoadMoreEndClick(false);
        adapter.getLoadMoreModule().setPreLoadNumber(1);
        adapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Appends: isRefresh false keeps the current items and the incremented page goes
                // into the shared map, e.g. the third load-more after a refresh sends current 4.
                isRefresh = false;
                page++;
                map.put("current", page);
                mPresenter.worksRecommend_list(map);
            }
        });
        View vNoData = View.inflate(mContext, R.layout.view_nodata, null);
        adapter.setEmptyView(vNoData);
    }

    /**
     * Used for both follow and unfollow; only the author's id is sent.
     */
    private void follow(String userId) {
        HashMap map = new HashMap();
        map.put("followUserId", userId);
        mPresenter.user_follow(map);
    }

    /**
     * Runs once with an empty list from initData and again for each banner response, setting a new
     * adapter and restarting the banner each time.
     */
    private void initBanner(List<BannerModel> list) {
        banner.setAdapter(new MyBannerAdapter(list)).addBannerLifecycleObserver(this).setIndicator(new CircleIndicator(mContext));
        banner.setOnBannerListener(this);
        banner.setIndicatorGravity(1);
        banner.start();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Registered here and unregistered in onDestroyView, so events are only handled while the
        // view and its bound widgets exist.
        EventBus.getDefault().register(this);
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    @Override
    public void userLike(BaseModel bean) {
        // On success the local like state is flipped without reloading, e.g. a liked post with 5
        // likes becomes unliked with 4; any other code only shows the server message.
        if (bean.getCode() == 0) {
            if (list.get(clickPosition).getUserIsLike() == 1) {
                list.get(clickPosition).setUserIsLike(0);
                list.get(clickPosition).setLikeNum(list.get(clickPosition).getLikeNum() - 1);
            } else {
                list.get(clickPosition).setUserIsLike(1);
                list.get(clickPosition).setLikeNum(list.get(clickPosition).getLikeNum() + 1);
            }
            adapter.notifyItemChanged(clickPosition);
        } else {
            ToastUtil.showShortToast(mContext, bean.getMsg());
        }
    }

    @Override
    public void userFollow(BaseModel bean) {

        // The event is built before the result is known; on success its flag is set to the new
        // follow state and followList applies it to every listed post by this author, not just the
        // clicked one.
        BEvent event = new BEvent();
        event.setType(102);
        event.setId(list.get(clickPosition).getUserId());
        if (bean.getCode() == 0) {
            if (list.get(clickPosition).getUserIsFollowAuthor() == 1) {
                event.setLike(false);
                list.get(clickPosition).setUserIsFollowAuthor(0);
            } else {
                event.setLike(true);
                list.get(clickPosition).setUserIsFollowAuthor(1);
            }
            followList(event);
        } else {
            ToastUtil.showShortToast(mContext, bean.getMsg());
        }
    }

    @Override
    public void userColletion(BaseModel bean) {
        ToastUtil.showShortToast(mContext, bean.getMsg());
    }

    @Override
    public void friendsList(List<FindFriends> bean) {

    }

    @Override
    public void OnBannerClick(Object data, final int position) {
        BannerModel bannerModel = (BannerModel) data;
        // Banner type 0 opens the post whose id is the banner's product id; any other type opens
        // the banner's path in GoodsWebActivity.
        if (bannerModel.getBannerType() == 0) {
            Intent intent = new Intent(mContext, DynamicInfoActivity.class);
            intent.putExtra("id", bannerModel.getProductId());
            startActivity(intent);
        } else {
            Intent intent = new Intent(mContext, GoodsWebActivity.class);
            intent.putExtra("title", "活动");
            intent.putExtra("url", bannerModel.getPath());
            startActivity(intent);
        }
    }

    @Override
    public void resultSuccess(String msg) {
        ToastUtil.showShortToast(mContext, msg);
    }

    @Override
    public void resultFaild(String msg) {
        ToastUtil.showShortToast(mContext, msg);
        // Also stops the refresh spinner so a failed list request does not leave it showing.
        srlFragment.setRefreshing(false);
    }

    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    public void onEvent(BEvent event) {
        switch (event.getType()) {
            case 115:
                if (event.getTag().equals("find")) {
                    isRefresh = true;
                    page = 1;
                    map.put("current", page);
                    map.put("keyword", event.getMessage());
                    mPresenter.worksRecommend_list(map);
                }
                break;
            case 103:
                // Every post whose id matches gets one more comment, and indexOf finds its
                // position for the notify call.
                List<FindModel> comList = list.stream().filter(find -> find.getId().equals(event.getId())).collect(Collectors.toList());
                if (comList.size() > 0) {
                    for (FindModel model : comList) {
                        int p = list.indexOf(model);
                        list.get(p).setCommentNum(list.get(p).getCommentNum() + 1);
                        adapter.notifyItemChanged(p);
                    }
                }

                break;
            case 102:
                followList(event);
                break;
            case 101:
                // Delta and flag follow the event: a like gives +1 and flag 1, an unlike gives -1
                // and flag 0, e.g. 10 likes become 9 on an unlike.
                int likeNum = 1;
                int isLike = 1;
                if (event.isLike()) {
                    likeNum = 1;
                    isLike = 1;
                } else {
                    likeNum = -1;
                    isLike = 0;
                }
                List<FindModel> likeList = list.stream().filter(find -> find.getId().equals(event.getId())).collect(Collectors.toList());
                if (likeList.size() > 0) {
                    for (FindModel model : likeList) {
                        int p = list.indexOf(model);
                        list.get(p).setUserIsLike(isLike);
                        list.get(p).setLikeNum(list.get(p).getLikeNum() + likeNum);
                        adapter.notifyItemChanged(p);
                    }
                }
                break;
        }
    }

    /**
     * Matches on author id rather than post id, so every listed post by that user shows the new
     * follow state.
     */
    private void followList(BEvent event) {
        int isFollow = 0;
        if (event.isLike()) {
            isFollow = 1;
        } else {
            isFollow = 0;
        }
        List<FindModel> followList = list.stream().filter(find -> find.getUserId().equals(event.getId())).collect(Collectors.toList());
        if (followList.size() > 0) {
            for (FindModel model : followList) {
                int x = list.indexOf(model);
                list.get(x).setUserIsFollowAuthor(isFollow);
                adapter.notifyItemChanged(x);
            }
        }
    }

    @Override
    public void recommendList(List<FindModel> bean) {
        if (srlFragment != null)
            srlFragment.setRefreshing(false);
        if (isRefresh)
            list.clear();
        if (bean.size() > 0) {
            list.addAll(bean);
            adapter.setList(list);
            adapter.getLoadMoreModule().loadMoreComplete();
        } else {
            adapter.setList(list);
            adapter.getLoadMoreModule().loadMoreEnd();
        }
    }

    @Override
    public void bannerList(List<BannerModel> bean) {
        initBanner(bean);
    }

    /**
     * Background given to the chosen option in the category dialog.
     */
    Drawable selected = new DrawableCreator.Builder()
            .setCornersRadius(RongUtils.dip2px(2131165291))
            .setRipple(true, Color.parseColor("#2CD18A"))
            .setSolidColor(Color.parseColor("#2CD18A"))
            .setStrokeColor(Color.parseColor("#2CD18A"))
            .build();

    @Override
    public void onRefresh() {
        isRefresh = true;
        page = 1;
        map.put("current", page);
        srlFragment.setRefreshing(true);
        mPresenter.worksRecommend_list(map);
        mPresenter.find_banner();
    }

    /**
     * Position last handed to adapter.setPlay; starts at 0, the first row.
     */
    int playPosition = 0;

}

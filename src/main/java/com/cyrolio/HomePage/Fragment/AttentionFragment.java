/*
 * Shows a feed of posts from followed users with a header linking to friend search, video playback
 * that follows scrolling, and in-row actions for like, report, collect and share. Loading is
 * chained: the recommended-friend request goes first, recommendList stores the friends and only
 * then asks for the feed, and attentionList attaches the friends to one feed item. The shared
 * request map, page and isRefresh flag drive paging, while onEvent applies like, comment, follow
 * and search events posted from other screens to the items already shown. The scroll and detach
 * listeners choose which row plays video and stop playback when that row leaves the screen.
 */
package com.cyrolio.HomePage.Fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import cn.jzvd.Jzvd;

import com.cyrolio.Base.BaseContent;
import com.cyrolio.Base.BaseFragment;
import com.cyrolio.Base.mvp.BaseModel;
import com.cyrolio.Event.BEvent;
import com.cyrolio.HomePage.Activity.DynamicInfoActivity;
import com.cyrolio.HomePage.Activity.FindFriendActivity;
import com.cyrolio.HomePage.Adapter.AttentionAdapter;
import com.cyrolio.HomePage.Model.FindFriends;
import com.cyrolio.HomePage.Model.FindModel;
import com.cyrolio.HomePage.Presenter.AttentionPresenter;
import com.cyrolio.HomePage.View.AttentionView;
import com.cyrolio.Mine.Activity.PersonalPageActivity;
import com.cyrolio.R;
import com.cyrolio.Share.ShareHelper;
import com.cyrolio.Utils.DialogUtil;
import com.cyrolio.Utils.ToastUtil;

import io.rong.eventbus.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.stream.Collectors;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AttentionFragment extends BaseFragment<AttentionPresenter> implements AttentionView, SwipeRefreshLayout.OnRefreshListener {

    @BindView(R.id.rv_fragment)
    RecyclerView rvFragment;
    @BindView(R.id.srl_fragment)
    SwipeRefreshLayout srlFragment;


    private List<FindModel> list = new ArrayList<>();
    private AttentionAdapter adapter;
    /**
     * Reused for every feed request; besides "current" it can also carry the "keyword" put in by a
     * search event, which then stays for later requests.
     */
    private HashMap<String,Object> map;
    private boolean isRefresh = true;//是否刷新操作
    private int page = 1;
    /**
     * Data position of the last row whose child view was tapped; userLike relies on it still
     * pointing at the liked item when the answer arrives.
     */
    private int clickPosition = 0;

    /**
     * Lets the recommended friends be attached to a feed item only once; nothing shown here sets
     * it back to true, so a refresh does not reattach them.
     */
    private boolean isAdd=true;
    private List<FindFriends> friends;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_list;
    }

    @Override
    protected AttentionPresenter createPresenter() {
        return new AttentionPresenter(this);
    }

    @Override
    protected void initToolbar(Bundle savedInstanceState) {

    }

    @Override
    protected void initData() {
        // The feed is requested from recommendList after the friends arrive, so here only the
        // friend list is asked for.
        srlFragment.setOnRefreshListener(this);
        map = new HashMap<>();
        map.put("current",page);
        mPresenter.recommend_friend_list();
        initRecycler();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Stops every video when the fragment is hidden, as its own comment notes, the equivalent
        // of pausing it.
        if (!isVisibleToUser) {
            //相当于Fragment的onPause
            Jzvd.releaseAllVideos();
        }
    }

    private void initRecycler() {
        adapter = new AttentionAdapter(list);
        View view = View.inflate(mContext,R.layout.view_attention_header,null);
        TextView tv_find = view.findViewById(R.id.tv_find);
        tv_find.setOnClickListener(v -> {
            startActivity(FindFriendActivity.class);
        });

        adapter.addHeaderView(view);
        rvFragment.setAdapter(adapter);
        // Kept in a field because the scroll listener needs it to find the first visible row.
        manager = new LinearLayoutManager(mContext);
        rvFragment.setLayoutManager(manager);
        rvFragment.setItemAnimator(null);

        adapter.setOnItemChildClickListener((adapter, view1, position) -> {
            // Stored before the switch so the like result can later find which item to update.
            clickPosition=position;
            switch (view1.getId()){
                case R.id.civ_find:
                    Intent intent = new Intent(mContext,PersonalPageActivity.class);
                    intent.putExtra("userId",list.get(position).getUserId());
                    startActivity(intent);
                    break;
                // Falls through to the next case: tapping the post area and the message icon both
                // open the post detail.
                case R.id.cl_dynamic:
                    //动态点击
                case R.id.tv_msg:
                    Intent intent2 = new Intent(mContext,DynamicInfoActivity.class);
                    intent2.putExtra("id",list.get(position).getId());
                    startActivity(intent2);
                    break;
                case R.id.ib_more:
                    // Reuses the two-option dialog layout by relabelling its entries as report and
                    // collect; report only shows a toast, collect sends the post id to the
                    // presenter.
                    View view2 = DialogUtil.show(R.layout.dialog_sex, mContext);
                    TextView man = view2.findViewById(R.id.tv_man);
                    TextView woman = view2.findViewById(R.id.tv_woman);
                    man.setText("举报");
                    woman.setText("收藏");
                    man.setOnClickListener(v -> {
                        ToastUtil.showShortToast(mContext,"举报成功");
                        DialogUtil.dialogDismiss();
                    });
                    woman.setOnClickListener(v -> {
                        HashMap<String , String> map = new HashMap<>();
                        map.put("id",list.get(position).getId());
                        mPresenter.collect_dynamic(map);
                        DialogUtil.dialogDismiss();
                    });
                    DialogUtil.bottomDialogShow();
                    break;
                case R.id.tv_like://点赞
                    HashMap<String,String> map = new HashMap<>();
                    map.put("id",list.get(position).getId());
                    mPresenter.user_like(map);
                    break;
                case R.id.tv_share:
                    // The share link is the base share address followed by the post id.
                    ShareHelper.Share(getActivity(),list.get(position).getTitle(), list.get(position).getContent(), BaseContent.workShare + list.get(position).getId(), list.get(position).getCover());
                    break;

            }
        });
        adapter.getLoadMoreModule();
        // Load more is switched off here, so the listener below only runs if it is enabled again.
        adapter.getLoadMoreModule().setEnableLoadMore(false);
        adapter.getLoadMoreModule().setAutoLoadMore(true);
        adapter.getLoadMoreModule().setEnableLoadMoreIfNotFullPage(false);
        adapter.getLoadMoreModule().setEnableLoadMoreEndClick(false);
        adapter.getLoadMoreModule().setPreLoadNumber(1);

        adapter.getLoadMoreModule().setOnLoadMoreListener(() -> {
            isRefresh=false;
            page++;
            map.put("current",page);
            mPresenter.follow_works_list(map);
        });
        View empty = View.inflate(mContext, R.layout.view_nodata,null);
        adapter.setEmptyView(empty);
        rvFragment.addOnChildAttachStateChangeListener(new RecyclerView.OnChildAttachStateChangeListener() {
            @Override
            public void onChildViewAttachedToWindow(@NonNull View view) {

            }

            @Override
            public void onChildViewDetachedFromWindow(@NonNull View view) {
                Jzvd jzvd1 = view.findViewById(R.id.jz_video_cross);
                Jzvd jzvd2 = view.findViewById(R.id.jz_video_vertical);
                if (jzvd1 != null && jzvd1.getVisibility() == View.VISIBLE) {
                    if (Jzvd.CURRENT_JZVD != null &&
                            jzvd1.jzDataSource.containsTheUrl(Jzvd.CURRENT_JZVD.jzDataSource.getCurrentUrl())) {
                        if (Jzvd.CURRENT_JZVD != null && Jzvd.CURRENT_JZVD.screen != Jzvd.SCREEN_FULLSCREEN) {
                            Jzvd.releaseAllVideos();
                        }
                    }
                }
                if (jzvd2 != null && jzvd2.getVisibility() == View.VISIBLE) {
                    if (Jzvd.CURRENT_JZVD != null &&
                            jzvd2.jzDataSource.containsTheUrl(Jzvd.CURRENT_JZVD.jzDataSource.getCurrentUrl())) {
                        if (Jzvd.CURRENT_JZVD != null && Jzvd.CURRENT_JZVD.screen != Jzvd.SCREEN_FULLSCREEN) {
                            Jzvd.releaseAllVideos();
                        }
                    }
                }
            }
        });
        rvFragment.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                recyclerView.getBaseline();
                if (manager != null) {
                    // Positions here are adapter positions, header included; when nothing is
                    // visible this is NO_POSITION, findViewByPosition returns null and the check
                    // below skips the update.
                    int firstCompletelyVisibleItemPosition = manager.findFirstVisibleItemPosition();
                    View firstVisibleChild = manager.findViewByPosition(firstCompletelyVisibleItemPosition);
                    if (firstVisibleChild != null) {
                        // Scrolling down: the first row keeps playback while more than half of it
                        // is visible, otherwise the next row plays; e.g. with height 800 and top
                        // -300 the bottom is at 500, above 400, so the first row is chosen.
                        if (dy > 0) {
                            if ((firstVisibleChild.getHeight() + firstVisibleChild.getTop()) > firstVisibleChild.getHeight() / 2) {
                                // Nothing changes if the chosen row, or the row just after it, is
                                // already the play position.
                                if (playPosition == firstCompletelyVisibleItemPosition) return;
                                if (playPosition == firstCompletelyVisibleItemPosition + 1) return;
                                playPosition = firstCompletelyVisibleItemPosition;
                                adapter.setPlay(playPosition);
                            } else {
                                // The next row is only chosen when at least two rows are on
                                // screen.
                                if (manager.getChildCount() < 2) {
                                    return;
                                }
                                if (playPosition == firstCompletelyVisibleItemPosition + 1)
                                    return;
                                playPosition = firstCompletelyVisibleItemPosition + 1;

                                adapter.setPlay(playPosition);
                            }
                        }
                        if (dy < 0) {
                            // Scrolling up: once less than half of the first row shows, the next
                            // row plays; otherwise playback moves back to the first row; e.g. top
                            // -500 of 800 leaves 300, under 400, so the next row is chosen.
                            if ((firstVisibleChild.getHeight() + firstVisibleChild.getTop()) < firstVisibleChild.getHeight() / 2) {
                                if (playPosition == firstCompletelyVisibleItemPosition + 1)
                                    return;
                                playPosition = firstCompletelyVisibleItemPosition + 1;
                                adapter.setPlay(playPosition);
                            } else {
                                if (manager.getChildCount() < 2) {
                                    return;
                                }
                                if (playPosition == firstCompletelyVisibleItemPosition)
                                    return;
                                playPosition = firstCompletelyVisibleItemPosition;
                                adapter.setPlay(playPosition);
                            }
                        }
                    }
                }
            }
        });

    }
    /**
     * Adapter position of the row chosen to play; starts at 0, which is the header row.
     */
    int playPosition = 0;

    @Override
    public void userLike(BaseModel baseModel) {
        // Code 0 means success: the tapped item's like flag is flipped and its count moved by one,
        // e.g. a liked post with 5 likes becomes unliked with 4.
        if (baseModel.getCode() == 0){
            ToastUtil.showShortToast(mContext,baseModel.getMsg());
            if (list.get(clickPosition).getUserIsLike() == 1){
                list.get(clickPosition).setUserIsLike(0);
                list.get(clickPosition).setLikeNum(list.get(clickPosition).getLikeNum() - 1);
            }else {
                list.get(clickPosition).setUserIsLike(1);
                list.get(clickPosition).setLikeNum(list.get(clickPosition).getLikeNum() + 1);
            }
            // Adds 1 because the header takes adapter position 0, so item n of the list sits at
            // adapter position n+1.
            adapter.notifyItemChanged(clickPosition + 1);
        }else {
            ToastUtil.showShortToast(mContext,baseModel.getMsg());
        }
    }

    String cover = "?x-oss-process=video/snapshot,t_1,f_jpg";
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Registered here and unregistered in onDestroyView, so events are received only while the
        // view exists.
        EventBus.getDefault().register(this);
        return super.onCreateView(inflater, container, savedInstanceState);

    }

    @Override
    public void onDestroyView() {
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }
    @Override
    public void showError(String msg) {
        super.showError(msg);
        srlFragment.setRefreshing(false);
    }
    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    public void onEvent(BEvent bEvent) {
        // Type 101 updates likes, 103 adds one comment, 102 removes posts by an unfollowed user,
        // and 115 runs a search; each matching item is found by comparing ids with the event id.
        switch (bEvent.getType()) {
            case 101://更新点赞
                int userLike = 0;
                // A like sets the flag to 1 and adds one; an unlike sets 0 and subtracts one.
                int likeNum = -1;
                if (bEvent.isLike()){
                    userLike =1 ;
                    likeNum =1 ;
                }
                List<FindModel> collect = list.stream().filter(models -> models.getId().equals(bEvent.getId())).collect(Collectors.toList());
                if (collect.size() >0){
                    for (FindModel m :collect){
                        int index = list.indexOf(m);
                        list.get(index).setUserIsLike(userLike);
                        list.get(index).setLikeNum(list.get(index).getLikeNum()+ likeNum);
                        adapter.notifyItemChanged(index+1);
                    }


                }
                break;
            case 103://更新评论数
                List<FindModel> collect1 = list.stream().filter(models -> models.getId().equals(bEvent.getId())).collect(Collectors.toList());
                if (collect1.size() >0){
                    for (FindModel m :collect1){
                        int index = list.indexOf(m);
                        list.get(index).setCommentNum(list.get(index).getCommentNum()+1);
                        adapter.notifyItemChanged(index+1);
                    }
                }
                break;
            case 102://更新关注
                // Matches on the author's user id, so every post by that user is removed; indexOf
                // is looked up again for each one because every removal shifts the later items.
                List<FindModel> collect2 = list.stream().filter(models -> models.getUserId().equals(bEvent.getId())).collect(Collectors.toList());
                if (collect2.size() >0){
                    for (FindModel m :collect2){
                        int index = list.indexOf(m);
                        list.remove(index);
                        adapter.notifyItemRemoved(index+1);
                    }
                }
                break;
            case 115:
                // Only searches tagged for this screen apply: the list restarts at page 1 and the
                // keyword is sent with the feed request, skipping the friend request.
                if (bEvent.getTag().equals("attention")) {
                    isRefresh=true;
                    page=1;
                    map.put("current",page);
                    map.put("keyword",bEvent.getMessage());
                    mPresenter.follow_works_list(map);

                }
                break;
            default:
                break;
        }
    }

    @Override
    public void userColletion(BaseModel baseModel) {
        ToastUtil.showShortToast(mContext,baseModel.getMsg());
    }

    @Override
    public void resultSuccess(String msg) {
        ToastUtil.showShortToast(mContext,msg);
    }

    @Override
    public void resultFaild(String msg) {
        ToastUtil.showShortToast(mContext,msg);
        srlFragment.setRefreshing(false);
    }

    @Override
    public void attentionList(List<FindModel> findModels,int count) {
        if (srlFragment!=null){
            srlFragment.setRefreshing(false);
        }
        if (isRefresh){
            list.clear();
        }
        if (findModels.size()>0){
            list.addAll(findModels);
            // Friends go on one item depending on the total count: under 10 the first item,
            // between 10 and 20 the tenth, above 20 the twentieth once 20 items are loaded; e.g. a
            // count of 15 puts them on index 9. A count of exactly 10 or 20 matches no branch.
            if (count < 10 && isAdd) {
                    list.get(0).setFriends(friends);
                    isAdd = false;
            }
            if (count > 10 && count < 20 && isAdd) {
                list.get(9).setFriends(friends);
                isAdd = false;
            }
            if (count > 20 && list.size() >= 20 && isAdd) {
                list.get(19).setFriends(friends);
                isAdd = false;
            }
            adapter.setList(list);
            adapter.getLoadMoreModule().loadMoreComplete();
        }else {
            // An empty page still resets the adapter's list, so a refresh with no posts shows the
            // empty view, and marks the end of loading.
            adapter.setList(list);
            adapter.getLoadMoreModule().loadMoreEnd();
        }
    }

    @Override
    public void recommendList(List<FindFriends> friends) {
        // Second step of the load chain: the friends are stored so attentionList can attach them,
        // then the feed is requested with the current map.
        this.friends=friends;
        mPresenter.follow_works_list(map);
    }


    @Override
    public void onRefresh() {
        // Starts the whole chain again from the friend list, with the feed reset to page 1 and set
        // to replace the current items.
        isRefresh=true;
        srlFragment.setRefreshing(true);
        page=1;
        map.put("current",1);
        mPresenter.recommend_friend_list();
    }
    @Override
    public void lazyInit(View rootView, Bundle savedInstanceState) {

    }
    private LinearLayoutManager manager;

}

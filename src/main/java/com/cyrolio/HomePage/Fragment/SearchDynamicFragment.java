/*
 * Shows the dynamic entries found by a keyword search as a paged list, and keeps each row's like
 * and comment counters in step with actions taken here and elsewhere. lazyInit reads the keyword
 * and search type from the arguments, builds one shared request map and sends page 1 through
 * SearchPresenter. dynamicList then appends each returned page to modelList, the list the adapter
 * shows. Row taps open a profile, share, open the detail screen or send a like request, and the
 * reply to that request toggles the stored row. Bus events bump comment counts, set like state, or
 * restart the search with a new keyword using the same map.
 */
package com.cyrolio.HomePage.Fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.jzvd.Jzvd;

import com.cyrolio.Base.BaseContent;
import com.cyrolio.Base.BaseFragment;
import com.cyrolio.Base.mvp.BaseModel;
import com.cyrolio.Event.BEvent;
import com.cyrolio.HomePage.Activity.DynamicInfoActivity;
import com.cyrolio.HomePage.Adapter.SearchDynamicAdapter;
import com.cyrolio.HomePage.Model.FindFriends;
import com.cyrolio.HomePage.Model.FindModel;
import com.cyrolio.HomePage.Presenter.SearchPresenter;
import com.cyrolio.HomePage.View.SearchView;
import com.cyrolio.Mine.Activity.PersonalPageActivity;
import com.cyrolio.R;
import com.cyrolio.Share.ShareHelper;
import com.cyrolio.Utils.ToastUtil;

import io.rong.eventbus.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.stream.Collectors;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SearchDynamicFragment extends BaseFragment<SearchPresenter> implements SearchView {
    private int type;
    /**
     * Request parameters shared by the first search, every load-more page and each re-search;
     * after lazyInit only current and keyword are changed.
     */
    private HashMap map;
    /**
     * One-based page number sent as current; it is reset to 1 for a new keyword and raised by one
     * per load-more.
     */
    private int page = 1;
    private SearchDynamicAdapter attentionAdapter;
    /**
     * Backing list for attentionAdapter: results are appended here, and positions reported by the
     * adapter index into it.
     */
    private List<FindModel> modelList = new ArrayList<>();
    /** Dynamic whose like request is awaiting its reply. */
    private FindModel likeModel;
    @BindView(R.id.rv_search)
    RecyclerView rvSearch;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_search;
    }

    @Override
    protected SearchPresenter createPresenter() {
        return new SearchPresenter(this);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initToolbar(Bundle savedInstanceState) {

    }

    @Override
    public void lazyInit(View view, Bundle savedInstanceState) {
        // getArguments is read without a null check, so the fragment has to be created with a
        // Bundle holding value and type; type defaults to 0.
        Bundle bundle = getArguments();
        String value = bundle.getString("value");
        type = bundle.getInt("type",0);

        map = new HashMap();
        map.put("current", page);
        map.put("type",type);
        map.put("keyword", value);
        // Asks for page 1; later pages reuse this map with only current changed.
        mPresenter.search_list(map);
        initDynamicRecycler();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Registration is tied to the view, and onDestroyView undoes it, so events are handled
        // only while the list exists.
        EventBus.getDefault().register(this);
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        EventBus.getDefault().unregister(this);

        super.onDestroyView();

    }

    /**
     * Dispatches on the event type: 103 adds one comment, 101 sets the like state and moves the
     * like count by one, and 118 starts a new search.
     */
    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    public void onEvent(BEvent event) {
        switch (event.getType()) {
            case 103://动态评论
                // Collects the rows carrying the event's id; each one is found again with indexOf
                // so its adapter position can be refreshed.
                List<FindModel> commentList = modelList.stream().filter(model -> model.getId().equals(event.getId())).collect(Collectors.toList());
                if (commentList.size() > 0) {
                    for (FindModel model : commentList) {
                        int position = modelList.indexOf(model);
                        // Example: a row showing 4 comments shows 5 after one 103 event.
                        modelList.get(position).setCommentNum(modelList.get(position).getCommentNum() + 1);
                        attentionAdapter.notifyItemChanged(position);
                    }
                }
                break;
            case 101://动态点赞
                int state = 1;
                if (event.isLike()) {
                    state = 1;
                } else {
                    state = 0;
                }
                // The count moves in the same direction as the new state: liking a row with 10
                // likes gives 11, unliking it gives 9.
                int num = event.isLike() ? 1 : -1;
                List<FindModel> likeList = modelList.stream().filter(model -> model.getId().equals(event.getId())).collect(Collectors.toList());
                if (likeList.size() > 0) {
                    for (FindModel model : likeList) {
                        int position = modelList.indexOf(model);
                        modelList.get(position).setUserIsLike(state);
                        modelList.get(position).setLikeNum(modelList.get(position).getLikeNum() + num);
                        attentionAdapter.notifyItemChanged(position);
                    }
                }
                break;
            case 118://按新关键字重新搜索
                // The old results are cleared and the adapter is told before page 1 is requested,
                // so rows from the previous keyword don't mix with the new ones.
                modelList.clear();
                attentionAdapter.notifyDataSetChanged();
                page = 1;
                map.put("current", page);
                // type stays as read from the arguments; only the keyword and page change.
                map.put("keyword", event.getMessage());
                mPresenter.search_list(map);
                break;
        }
    }
    @Override
    public void userList(List<FindFriends> list) {

    }

    /**
     * Reply to the like request sent from a tv_like tap. On success the row saved in likeModel is
     * toggled: a liked row becomes unliked with one like fewer, otherwise it becomes liked with
     * one more (state 0 with 7 likes becomes state 1 with 8). A failed reply shows the server
     * message and leaves the row unchanged.
     */
    @Override
    public void userLike(BaseModel model) {
        if (model.getCode() == 0) {
            int position = modelList.indexOf(likeModel);
            // The row may no longer be listed, for example after a 118 re-search cleared the list
            // while the request was pending; the reply is then dropped.
            if (position < 0) {
                return;
            }
            if (modelList.get(position).getUserIsLike() == 1) {
                modelList.get(position).setUserIsLike(0);
                modelList.get(position).setLikeNum(modelList.get(position).getLikeNum() - 1);
            } else {
                modelList.get(position).setUserIsLike(1);
                modelList.get(position).setLikeNum(modelList.get(position).getLikeNum() + 1);
            }

            attentionAdapter.notifyItemChanged(position);
        } else {
            ToastUtil.showShortToast(mContext, model.getMsg());
        }
    }

    @Override
    public void resultSuccess(String msg) {

    }

    @Override
    public void resultFaild(String msg) {

    }


    private void initDynamicRecycler() {
        attentionAdapter = new SearchDynamicAdapter(modelList);
        rvSearch.setAdapter(attentionAdapter);
        rvSearch.setLayoutManager(new LinearLayoutManager(mContext));
        // With no item animator, notifyItemChanged redraws a row in place without the change
        // animation.
        rvSearch.setItemAnimator(null);
        attentionAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            // The adapter was built on modelList, and setList is always handed modelList, so the
            // position indexes this same list.
            FindModel model = modelList.get(position);
            switch (view.getId()) {
                case R.id.civ_find:

                    Intent intent = new Intent(mContext, PersonalPageActivity.class);
                    intent.putExtra("userId", model.getUserId());
                    startActivity(intent);
                    break;
                case R.id.tv_like:
                    // Kept so userLike can find this row when the reply arrives; a second tap
                    // before that reply replaces it.
                    likeModel = model;
                    HashMap hashMap = new HashMap();
                    hashMap.put("id", model.getId());
                    mPresenter.user_like(hashMap);
                    break;
                case R.id.tv_share:
                    // The shared link is BaseContent.workShare followed by the dynamic's id.
                    ShareHelper.Share(getActivity(), model.getTitle(), model.getContent(), BaseContent.workShare + model.getId(), model.getCover());
                    break;
                // The comment button and the card itself both open the detail screen for this id.
                case R.id.tv_msg:
                case R.id.cl_dynamic:
                    Intent intent2 = new Intent(mContext, DynamicInfoActivity.class);
                    intent2.putExtra("id", model.getId());
                    startActivity(intent2);
                    break;
            }
        });
        attentionAdapter.getLoadMoreModule();
        // Paging settings: auto-load while scrolling with one item of preload, no load-more on a
        // list shorter than the screen, and no tap once the end is reached.
        attentionAdapter.getLoadMoreModule().setEnableLoadMore(false);
        attentionAdapter.getLoadMoreModule().setAutoLoadMore(true);//自动加载
        attentionAdapter.getLoadMoreModule().setEnableLoadMoreIfNotFullPage(false);//当列表不满一屏时，是否开启上拉加载功能
        attentionAdapter.getLoadMoreModule().setEnableLoadMoreEndClick(false);//加载结束后是否可点击
        attentionAdapter.getLoadMoreModule().setPreLoadNumber(1);//预加载的位置
        // Each load-more asks for the next page with the same keyword and type, and dynamicList
        // appends the result.
        attentionAdapter.getLoadMoreModule().setOnLoadMoreListener(() -> {
            page++;
            map.put("current", page);
            mPresenter.search_list(map);
        });

        // Shown by the adapter while modelList is empty, for example when the first page returns
        // nothing.
        View view = View.inflate(mContext, R.layout.view_nodata, null);
        attentionAdapter.setEmptyView(view);
        // When a row leaves the window, the global player is released if it is playing this row's
        // video and is not in full screen, so playback stops for a row that is off screen. The
        // landscape and portrait players are checked separately, because a row shows whichever one
        // is visible.
        rvSearch.addOnChildAttachStateChangeListener(new RecyclerView.OnChildAttachStateChangeListener() {
            @Override
            public void onChildViewAttachedToWindow(View view) {
            }

            @Override
            public void onChildViewDetachedFromWindow(View view) {
                Jzvd videoView = view.findViewById(R.id.jz_video_cross);
                Jzvd videoView1 = view.findViewById(R.id.jz_video_vertical);
                if (videoView != null && videoView.getVisibility() == View.VISIBLE) {//横版
                    // The current player counts as this row's if the row's data source contains
                    // the URL now playing.
                    if (Jzvd.CURRENT_JZVD != null && videoView.jzDataSource.containsTheUrl(Jzvd.CURRENT_JZVD.jzDataSource.getCurrentUrl())) {

                        // Full-screen playback keeps running even after its row scrolls away.
                        if (Jzvd.CURRENT_JZVD != null && Jzvd.CURRENT_JZVD.screen != Jzvd.SCREEN_FULLSCREEN) {
                            Jzvd.releaseAllVideos();
                        }
                    }
                }

                if (videoView1 != null && videoView1.getVisibility() == View.VISIBLE) {//竖版
                    if (Jzvd.CURRENT_JZVD != null && videoView1.jzDataSource.containsTheUrl(Jzvd.CURRENT_JZVD.jzDataSource.getCurrentUrl())) {

                        if (Jzvd.CURRENT_JZVD != null && Jzvd.CURRENT_JZVD.screen != Jzvd.SCREEN_FULLSCREEN) {
                            Jzvd.releaseAllVideos();
                        }
                    }
                }

            }
        });
    }



    //动态搜索结果
    @Override
    public void dynamicList(List<FindModel> list) {
        // A non-empty page is appended and closes the current load-more. An empty page marks the
        // end, so paging stops. In both branches setList is handed modelList itself.
        if (list.size() > 0) {
            modelList.addAll(list);
            attentionAdapter.setList(modelList);
            attentionAdapter.getLoadMoreModule().loadMoreComplete();
        } else {
            attentionAdapter.setList(modelList);
            attentionAdapter.getLoadMoreModule().loadMoreEnd();
        }
    }
}

/*
 * Shows the users found by a keyword search as a paged list with follow buttons, and keeps each
 * row's follow state in step. initData reads keyword and type from the arguments, requests page 1
 * through SearchPresenter and sets up the list. userList appends each returned page to list, which
 * the adapter shows. A follow tap sends a request whose reply flips the stored row and posts a
 * type 102 event with the new state. Incoming events either restart the search with a new keyword
 * (type 118) or set the follow state on rows carrying the event's id.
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

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.cyrolio.Base.BaseFragment;
import com.cyrolio.Base.mvp.BaseModel;
import com.cyrolio.Event.BEvent;
import com.cyrolio.HomePage.Adapter.SearchUserAdapter;
import com.cyrolio.HomePage.Model.FindFriends;
import com.cyrolio.HomePage.Model.FindModel;
import com.cyrolio.HomePage.Presenter.SearchPresenter;
import com.cyrolio.HomePage.View.SearchView;
import com.cyrolio.Mine.Activity.PersonalPageActivity;
import com.cyrolio.R;
import com.cyrolio.Utils.ToastUtil;

import io.rong.eventbus.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.stream.Collectors;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SearchFragment extends BaseFragment<SearchPresenter> implements SearchView {
    private int type;
    /**
     * Shared request parameters: current and keyword change, while type stays as read in initData.
     */
    private HashMap map;
    private int page = 1;
    private SearchUserAdapter adapter;
    /**
     * Backing list for the adapter; pages are appended here and click positions index into it.
     */
    private List<FindFriends> list=new ArrayList<>();
    /** User whose follow request is awaiting its reply. */
    private FindFriends followModel;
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
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        EventBus.getDefault().register(this);
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        EventBus.getDefault().unregister(this);

        super.onDestroyView();

    }
    @Override
    public void resultSuccess(String msg) {

    }

    @Override
    public void resultFaild(String msg) {
        // Only a failed load-more is rolled back. page goes back by one so the next attempt asks
        // for the same page again: if page 3 fails, page returns to 2 and the retry sends 3. A
        // failed first search changes nothing.
        if (adapter != null && adapter.getLoadMoreModule().isLoading()) {
            page--;
            adapter.getLoadMoreModule().loadMoreFail();
        }
    }

    @Override
    public void userList(List<FindFriends> lists) {
        // A non-empty page is appended and closes the current load-more; an empty page ends
        // paging.
        if (lists.size() > 0) {
            list.addAll(lists);
            adapter.setList(list);
            adapter.getLoadMoreModule().loadMoreComplete();
        } else {
            adapter.setList(list);
            adapter.getLoadMoreModule().loadMoreEnd();
        }

    }

    @Override
    public void dynamicList(List<FindModel> list) {

    }

    /**
     * Reply to a follow tap. The row saved in followModel is looked up first, and nothing happens
     * if a re-search removed it. On success the status flips (1 to 0, anything else to 1), the row
     * redraws, and a type 102 event carries the row's user id with the new state as isLike. On
     * failure the server message is shown.
     */
    @Override
    public void userFollow(BaseModel model) {
        int position = list.indexOf(followModel);
        if (position < 0) {
            return;
        }
        BEvent event = new BEvent();
        event.setType(102);
        event.setId(list.get(position).getUserId());
        if (model.getCode() == 0) {
            if (list.get(position).getFollowStatus() == 1) {
                event.setLike(false);
                list.get(position).setFollowStatus(0);
            } else {
                event.setLike(true);
                list.get(position).setFollowStatus(1);
            }
            adapter.notifyItemChanged(position);
            EventBus.getDefault().post(event);
        } else {


            ToastUtil.showShortToast(mContext, model.getMsg());
        }
    }

    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    public void onEvent(BEvent event) {
        // Every type other than 118, 102 included, is handled as a follow change that uses isLike
        // as the new status.
        switch (event.getType()) {
            case 118://按新关键字重新搜索
                // Cleared before page 1 is requested, so users from the old keyword don't remain.
                list.clear();
                adapter.notifyDataSetChanged();
                page = 1;
                map.put("current", page);
                map.put("keyword", event.getMessage());
                mPresenter.search_list(map);
                break;
            default:
                followList(event);
                break;
        }
    }

    /**
     * Sets the follow status to 1 when isLike is true and to 0 otherwise, on each row whose id
     * equals the event's id. The status is set rather than toggled, so applying the same event
     * twice gives the same result.
     */
    private void followList(BEvent event){
        int state = 0;

        if (event.isLike()) {
            state = 1;
        } else {
            state = 0;
        }
        List<FindFriends> result = list.stream().filter(friends -> friends.getId().equals(event.getId())).collect(Collectors.toList());
        if (result.size() > 0) {
            for (FindFriends news : result) {
                int position = list.indexOf(news);
                list.get(position).setFollowStatus(state);
                adapter.notifyItemChanged(position);
            }
        }
    }
    @Override
    protected void initData() {
        // getArguments is read without a null check, so the Bundle has to hold value and type;
        // type defaults to 0.
        Bundle bundle = getArguments();
        String value = bundle.getString("value");
        type = bundle.getInt("type", 0);
        map = new HashMap();
        map.put("current", page);
        map.put("type", type);
        map.put("keyword", value);
        mPresenter.search_list(map);
        initRecycler();
    }

    @Override
    protected void initToolbar(Bundle savedInstanceState) {

    }

    @Override
    public void lazyInit(View view, Bundle savedInstanceState) {

    }

    private void initRecycler() {
        adapter = new SearchUserAdapter(list);
        rvSearch.setLayoutManager(new LinearLayoutManager(mContext));
        rvSearch.setItemAnimator(null);
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Only tv_attention sends a follow request; any other child view opens that user's
                // profile page, keyed by the row's id.
                if (view.getId() == R.id.tv_attention) {
                    // Saved so userFollow can find this row when the reply comes back.
                    followModel = list.get(position);
                    HashMap hashMap = new HashMap();
                    hashMap.put("followUserId", list.get(position).getId());
                    mPresenter.user_follow(hashMap);
                } else {
                    Intent intent = new Intent(mContext, PersonalPageActivity.class);
                    intent.putExtra("userId", list.get(position).getId());
                    startActivity(intent);
                }
            }
        });
        rvSearch.setAdapter(adapter);
        adapter.getLoadMoreModule();
        adapter.getLoadMoreModule().setEnableLoadMore(false);
        // Auto-load while scrolling with one item of preload, no load-more on a list shorter than
        // the screen, and no tap once the end is reached.
        adapter.getLoadMoreModule().setAutoLoadMore(true);//自动加载
        adapter.getLoadMoreModule().setEnableLoadMoreIfNotFullPage(false);//当列表不满一屏时，是否开启上拉加载功能
        adapter.getLoadMoreModule().setEnableLoadMoreEndClick(false);//加载结束后是否可点击
        adapter.getLoadMoreModule().setPreLoadNumber(1);//预加载的位置
        // Each load-more requests the next page with the current keyword and type.
        adapter.getLoadMoreModule().setOnLoadMoreListener(() -> {
            page++;
            map.put("current", page);
            mPresenter.search_list(map);
        });

        // Shown while list is empty.
        View view = View.inflate(mContext, R.layout.view_nodata, null);
        adapter.setEmptyView(view);
    }


}

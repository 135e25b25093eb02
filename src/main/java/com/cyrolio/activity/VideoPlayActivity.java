/*
 * Plays a vertical, one-page-per-video feed and shows a bottom sheet of threaded comments for the
 * video on screen. The caller either passes a serialized list with a start position, or passes
 * only an id with type 1, in which case the list starts empty and is filled by resultWorks.
 * Requests go out through VideoPresenter, and its answers come back through the VideoView
 * callbacks, which update the header views and the shared items list. That list backs both the
 * multi-type comment adapter and the load-more delegate. Tap callbacks store commentIndex and
 * commentParentId, and the next presenter result inserts rows relative to them. initData must
 * build the sheet before the video list, because binding the current video touches
 * multiTypeAdapter.
 */
package com.cyrolio.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jzvd.Jzvd;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.cyrolio.Adapter.BaseRecAdapter;
import com.cyrolio.Adapter.BaseRecViewHolder;
import com.cyrolio.Adapter.CommentDialogMutiAdapter;
import com.cyrolio.Model.LoadMore;
import com.cyrolio.Adapter.LoadMoreDelegate;
import com.cyrolio.Adapter.LoadMoreViewProvider;
import com.cyrolio.Adapter.video.ChildCommentAdapter;
import com.cyrolio.Adapter.video.LoadMoreAdapter;
import com.cyrolio.Adapter.video.ParentCommentAdapter;
import com.cyrolio.Base.BaseActivity;
import com.cyrolio.CustomView.CircleTextImageView;
import com.cyrolio.CustomView.InputTextMsgDialog;
import com.cyrolio.CustomView.MyVideoPlayer;
import com.cyrolio.LoginActivity;
import com.cyrolio.Model.Video.Comment;
import com.cyrolio.Model.Video.CommentMoreBean;
import com.cyrolio.Model.Video.FirstLevelBean;
import com.cyrolio.Model.Video.SecondLevelBean;
import com.cyrolio.Model.Video.commentList;
import com.cyrolio.Model.Works;
import com.cyrolio.Model.WorksInfo;
import com.cyrolio.R;
import com.cyrolio.Utils.DialogUtil;
import com.cyrolio.Utils.SharePreferenceUtil;
import com.cyrolio.Utils.ToastUtil;
import com.cyrolio.View.VideoView;
import com.cyrolio.Event.BEvent;
import com.cyrolio.presenter.VideoPresenter;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.leaf.library.StatusBarUtil;

import io.rong.eventbus.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import me.drakeet.multitype.MultiTypeAdapter;

/**
 * Receives presenter results through VideoView, reply and more-replies taps from the comment row
 * adapters, and end-of-list events from LoadMoreDelegate.
 */
public class VideoPlayActivity extends BaseActivity<VideoPresenter> implements VideoView, LoadMoreAdapter.onLoadMore,
        ParentCommentAdapter.onGetReply, ChildCommentAdapter.onGetReplyChild, LoadMoreDelegate.OnLoadMoreListener {
    /**
     * Finds the page that the list came to rest on, in the scroll listener.
     */
    private PagerSnapHelper snapHelper;//用于控制当前位置
    /**
     * Index in worksList of the video that should play. onHolder starts the holder at this index,
     * and a like event carries it as its type.
     */
    private int currentPosition; //当前播放的item

    private LinearLayoutManager layoutManager;
    /**
     * Backing list of videoAdapter. In type 1 mode it starts empty and gets its single work from
     * resultWorks.
     */
    private List<Works> worksList;
    /**
     * Start index passed by the caller. It stays 0 in type 1 mode.
     */
    private int homePosition;
    @BindView(R.id.rv_video)
    RecyclerView rvPage2;
    private ListVideoAdapter videoAdapter;
    @BindView(R.id.ib_back)
    ImageButton ibBack;

    @BindView(R.id.cl_bottom)
    ConstraintLayout clBottom;
    @BindView(R.id.civ_video)
    CircleTextImageView civVideo;
    @BindView(R.id.tv_name_video)
    TextView tvNameVideo;
    @BindView(R.id.tv_info_video)
    TextView tvInfoVideo;
    @BindView(R.id.ib_heart_video)
    TextView ibHeartVideo;
    @BindView(R.id.ib_msg_video)
    TextView ibMsgVideo;
    @BindView(R.id.ib_more)
    ImageButton ib_more;

    /**
     * Built once by showSheetDialog and reused for every opening of the comment sheet.
     */
    private BottomSheetDialog bottomSheetDialog;
    private RecyclerView rv_dialog_lists;
    private RecyclerView rv_comment;
    private CommentDialogMutiAdapter bottomSheetAdapter;
    /**
     * Top of the view that was scrolled to when the input dialog opened. Its dismiss callback
     * scrolls back by the negated value.
     */
    private int offsetY;
    private LoadMoreAdapter mLoadMoreAdapter;
    private ParentCommentAdapter mParentCommentAdapter;
    private ChildCommentAdapter mChildCommentAdapter;
    private MultiTypeAdapter multiTypeAdapter;
    private LoadMoreDelegate mLoadMoreDelegate;
    private InputTextMsgDialog inputTextMsgDialog;
    /**
     * Last offset reported by onSlide. It is read when the sheet starts settling, to decide
     * whether to dismiss it.
     */
    private float slideOffset = 0f;
    /**
     * Source parents for dataSort, which flattens them into data.
     */
    private List<FirstLevelBean> datas = new ArrayList<>();
    private List<MultiItemEntity> data = new ArrayList<>();
    /**
     * Id of the work most recently bound by ListVideoAdapter. This is not necessarily the one on
     * screen.
     */
    private String videoId = "";
    /**
     * Parent comment id of the thread last opened for more replies or for replying.
     */
    private String commentParentId = "";
    /**
     * Row in items of the last tapped more-replies row or reply target. resultMore and
     * resultParent insert rows relative to it.
     */
    private int commentIndex = 0;
    /**
     * Launch mode from the intent. 1 means open by id only, 2 also shows the more button, and any
     * other value means a passed list.
     */
    private int type;
    /**
     * Latest work delivered by resultWorks. The like toggle changes its like flag and count in
     * place.
     */
    private Works worksInfo;
    /**
     * Id of the video on screen. It is sent with like, delete, view and comment requests.
     */
    private String id;
    private int comemntPage = 1;
    private int likeIndex = 0;
    private int msgCount = 0;
    /**
     * Comment sheet rows, mixing FirstLevelBean, SecondLevelBean, CommentMoreBean and load-more
     * rows. The same list object is handed to LoadMoreDelegate, so changes made here and there
     * affect one list.
     */
    private List items = new ArrayList();
    /**
     * Set false while a further page of top-level comments is requested. Set true again whenever
     * scrolling settles.
     */
    private boolean flag = true;
    /**
     * Page of top-level comments last requested. It resets to 1 per video and is raised by
     * onLoadMore.
     */
    private int page = 1;
    /**
     * Handles taps on the header views. cl_bottom has no case of its own and falls through to
     * default.
     */
    @OnClick({R.id.cl_bottom, R.id.civ_video, R.id.ib_heart_video, R.id.ib_more, R.id.ib_msg_video})
    public void viewClick(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.ib_more:
                // The dialog returns a view whose click asks the presenter to delete the current
                // work by id.
                DialogUtil.showProductDialog(ib_more, this).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        mPresenter.delete_works_url(id);
                    }
                });
                break;
            case R.id.civ_video:
                // An empty stored token means no login. The user is sent to the login screen and
                // the tap goes no further.
                if (SharePreferenceUtil.getInstance().getString("token").isEmpty()) {
                    startActivity(LoginActivity.class);
                    return;
                }
                intent = new Intent(this, PersonalPageActivity.class);
                // Opens the author's page using worksInfo, the work last delivered by resultWorks.
                intent.putExtra("id", worksInfo.getUserId());
                this.startActivity(intent);
                break;
            case R.id.ib_heart_video:
                if (SharePreferenceUtil.getInstance().getString("token").isEmpty()) {
                    startActivity(LoginActivity.class);
                    return;
                }
                // The like toggle updates local state, icon and count before the request.
                // likeWorks gets 1 to like and 0 to unlike. For example, likeNum 5 and not liked
                // becomes liked, 6, red heart.
                BEvent event = new BEvent();
                if (worksInfo.isLike()) {
                    worksInfo.setLike(false);
                    worksInfo.setLikeNum(worksInfo.getLikeNum() - 1);
                    ibHeartVideo.setCompoundDrawablesWithIntrinsicBounds(null, getDrawable(R.mipmap.icon_heart_comment), null, null);
                    mPresenter.likeWorks(id, 0);
                    event.setLike(false);
                } else {
                    worksInfo.setLike(true);
                    worksInfo.setLikeNum(worksInfo.getLikeNum() + 1);
                    ibHeartVideo.setCompoundDrawablesWithIntrinsicBounds(null, getDrawable(R.mipmap.icon_heart_comment_red), null, null);
                    mPresenter.likeWorks(id, 1);
                    event.setLike(true);
                }
                // The event's type field carries currentPosition, the index in worksList, together
                // with the new like state.
                event.setType(currentPosition);
                EventBus.getDefault().post(event);
                // Shows the raw count here, while resultWorks shows "1w+" above 9999.
                ibHeartVideo.setText(worksInfo.getLikeNum() + "");
                break;
            case R.id.ib_msg_video:
                if (SharePreferenceUtil.getInstance().getString("token").isEmpty()) {
                    startActivity(LoginActivity.class);
                    return;
                }
                // The sheet already exists, because initData called showSheetDialog.
                bottomSheetDialog.show();
                break;
            default:
                break;
        }
    }


    @Override
    protected VideoPresenter createPresenter() {
        return new VideoPresenter(this);
    }

    @OnClick(R.id.ib_back)
    public void back() {
        finish();
    }

    @Override
    protected void initData() {
        // Alpha 100 of 255 leaves the bottom bar background partly see-through. Alpha 0 hides the
        // back button background.
        clBottom.getBackground().setAlpha(100);
        ibBack.getBackground().setAlpha(0);
        Intent intent = getIntent();
        type = intent.getIntExtra("type", 0);
        // Only type 2 reveals the more button, whose dialog offers deletion.
        if (type == 2) {
            ib_more.setVisibility(View.VISIBLE);
        }
        // Only an id is known. The list stays empty until resultWorks adds the fetched work and
        // refreshes videoAdapter.
        if (type == 1) {
            id = intent.getStringExtra("id");
            worksList = new ArrayList<>();
            mPresenter.video_info_url(id);
        } else {
            // Takes the caller's list and start index. The current id comes from that item.
            worksList = (List<Works>) intent.getSerializableExtra("video");
            homePosition = intent.getIntExtra("position", 0);
            id = worksList.get(homePosition).getId();
            // Without a token the header is filled from the list item and nothing is requested.
            // With one, comments page 1, the work info and the view request go to the presenter.
            if (SharePreferenceUtil.getInstance().getString("token").isEmpty()) {
                Glide.with(mContext).load(worksList.get(homePosition).getAvatar()).into(civVideo);
                tvNameVideo.setText(worksList.get(homePosition).getNickname());
                tvInfoVideo.setText(worksList.get(homePosition).getTitle());
            } else {
                mPresenter.works_list_url(page, id);
                mPresenter.video_info_url(id);
                mPresenter.video_view_url(id);
            }
            // Matching homePosition makes onHolder start the video at the start index.
            currentPosition = homePosition;
        }
        showSheetDialog();
        initView();
        addListener();
    }

    /**
     * PagerSnapHelper makes each fling stop on a single full-height item, which gives the
     * one-video-per-page paging.
     */
    private void initView() {
        snapHelper = new PagerSnapHelper();
        snapHelper.attachToRecyclerView(rvPage2);
        videoAdapter = new ListVideoAdapter(worksList);
        layoutManager = new LinearLayoutManager(VideoPlayActivity.this, RecyclerView.VERTICAL, false);
        rvPage2.setLayoutManager(layoutManager);
        // The scroll is requested before the adapter is set. RecyclerView keeps it as a pending
        // position and applies it at the first layout.
        rvPage2.scrollToPosition(homePosition);
        rvPage2.setAdapter(videoAdapter);
    }

    @Override
    protected void setStatusBar() {
        super.setStatusBar();
        StatusBarUtil.setTransparentForWindow(this);
    }

    private void addListener() {
        // Reacts only when scrolling stops, ignoring per-pixel movement.
        rvPage2.addOnScrollListener(new RecyclerView.OnScrollListener() {
            //newState 0停止滚动
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                // State 0 is RecyclerView.SCROLL_STATE_IDLE.
                if (newState == 0) {
                    View snapView = snapHelper.findSnapView(layoutManager);
                    int position = recyclerView.getChildAdapterPosition(snapView);//当前视频位置
                    // Players are swapped only when a different page settled: all are released,
                    // then the snapped holder's player starts.
                    if (currentPosition != position) {
                        MyVideoPlayer.releaseAllVideos();
                        RecyclerView.ViewHolder holder = recyclerView.getChildViewHolder(snapView);
                        if (holder != null && holder instanceof VideoViewHolder) {
                            ((VideoViewHolder) holder).mp_video.startVideo();
                        }
                    }
                    // The part from here on runs on every idle state, even on the same page. It
                    // resets the comment page to 1 and reloads or refills the header for that
                    // video.
                    currentPosition = position;
                    id = worksList.get(position).getId();
                    page = 1;
                    if (!SharePreferenceUtil.getInstance().getString("token").isEmpty()) {
                        mPresenter.works_list_url(page, id);
                        mPresenter.video_view_url(id);
                        mPresenter.video_info_url(worksList.get(position).getId());

                    } else {
                        Glide.with(mContext).load(worksList.get(position).getAvatar()).into(civVideo);
                        tvNameVideo.setText(worksList.get(position).getNickname());
                        tvInfoVideo.setText(worksList.get(position).getTitle());
                    }
                    flag = true;
                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {

            }
        });
    }

    @Override
    public void onBackPressed() {
        // Jzvd gets the back press first. The activity closes only when it reports that it did not
        // handle the press.
        if (Jzvd.backPress()) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pauses the playing video when the activity leaves the foreground.
        Jzvd.goOnPlayOnPause();
    }

    @Override
    public void resultSuccess(String s) {
        ToastUtil.showShortToast(this, s);
    }

    @Override
    public void resultSuccess(WorksInfo worksInfo) {

    }

    @Override
    public void resultMore(Comment comment, int index) {
        if (comment.getRecords().size() > 0) {
            // With index 1, commentIndex moves to the row after the more row. The reply rows
            // already shown there are removed up to the next parent row. i-- keeps the loop on the
            // slot that just shifted up.
            if (index == 1) {
                commentIndex += 1;
                for (int i = commentIndex; i < items.size(); i++) {
                    if (items.get(i).getClass() != FirstLevelBean.class) {
                        items.remove(i);
                        multiTypeAdapter.notifyItemRemoved(i);
                        i--;
                    }else {
                        break;
                    }
                }
            }
            // A page with fewer than 10 records removes the row at commentIndex, which in the
            // onLoadMore path is the more row, so no further page can be asked for.
            if (index == 0 && comment.getRecords().size() < 10) {
                items.remove(commentIndex);
                multiTypeAdapter.notifyItemRemoved(commentIndex);
            }
            // Each reply is inserted at the same index, so the page ends up reversed: records A,
            // B, C appear as C, B, A. Rows for which items.indexOf finds an equal row are skipped,
            // and count counts only the inserted rows.
            int count = 0;
            for (int i = 0; i < comment.getRecords().size(); i++) {
                commentList bean = (commentList) comment.getRecords().get(i);
                SecondLevelBean beanLevel = new SecondLevelBean();
                beanLevel.setContent(bean.getContext());
                beanLevel.setCreateTime(System.currentTimeMillis());
                beanLevel.setHeadImg(bean.getAvatar());
                beanLevel.setId(bean.getId());
                beanLevel.setUserName(bean.getNickname());
                beanLevel.setReplyUserName(bean.getReplyUserNickname());
                beanLevel.setReplyUserId(bean.getReplyUserId());
                beanLevel.setReplyId(bean.getReplyId());
                beanLevel.setIsReply(bean.getType());
                if (items.indexOf(beanLevel) == -1) {
                    items.add(commentIndex, beanLevel);
                    count += 1;
                }
            }
            multiTypeAdapter.notifyItemRangeInserted(commentIndex, count);
        }
    }

    @Override
    public void releaseSuccess(commentList bean) {//一级
        FirstLevelBean beanLevel = new FirstLevelBean();
        beanLevel.setContent(bean.getContext());
        beanLevel.setCreateTime(System.currentTimeMillis());
        beanLevel.setHeadImg(bean.getAvatar());
        beanLevel.setId(bean.getCommentId());
        beanLevel.setUserName(bean.getNickname());
        beanLevel.setTotalCount(bean.getReplyNum());
        items.add(0, beanLevel);
        multiTypeAdapter.setItems(items);
        multiTypeAdapter.notifyItemInserted(0);
        multiTypeAdapter.notifyDataSetChanged();
    }

    @Override
    public void releaseComment(Comment comment) {//查询一级评论
        items.clear();
        for (int i = 0; i < comment.getRecords().size(); i++) {
            commentList bean = (commentList) comment.getRecords().get(i);
            FirstLevelBean beanLevel = new FirstLevelBean();
            beanLevel.setContent(bean.getContext());
            beanLevel.setCreateTime(System.currentTimeMillis());
            beanLevel.setHeadImg(bean.getAvatar());
            beanLevel.setId(bean.getCommentId());
            beanLevel.setUserName(bean.getNickname());
            beanLevel.setTotalCount(bean.getReplyNum());
            beanLevel.setSecondLevelBeans(new ArrayList<>());
            items.add(beanLevel);
            if (bean.getReplyNum() > 0) {
                CommentMoreBean moreBean = new CommentMoreBean();
                moreBean.setParentId(bean.getCommentId());
                moreBean.setPosition(1);
                items.add(moreBean);
            }
        }
        // The comment button shows the server total, not the number of rows.
        msgCount = comment.getTotal();
        ibMsgVideo.setText(msgCount + "");
        multiTypeAdapter.setItems(items);
        multiTypeAdapter.notifyDataSetChanged();
    }

    @Override
    public void releaseImg(String s) {
        ToastUtil.showShortToast(this, s);
        finish();
    }

    @Override
    public void resultFaild(String s) {
        ToastUtil.showShortToast(this, s);
        // Also ends the load-more state of the delegate, so scrolling can trigger a later load.
        mLoadMoreDelegate.loadMoreComplete();
    }

    @Override
    public void resultParent(commentList bean) {
        SecondLevelBean beanLevel = new SecondLevelBean();
        beanLevel.setContent(bean.getContext());
        beanLevel.setCreateTime(System.currentTimeMillis());
        beanLevel.setHeadImg(bean.getAvatar());
        beanLevel.setId(bean.getId());
        beanLevel.setUserName(bean.getNickname());
        beanLevel.setReplyUserName(bean.getReplyUserNickname());
        beanLevel.setReplyUserId(bean.getReplyUserId());
        beanLevel.setReplyId(bean.getReplyId());
        beanLevel.setIsReply(bean.getType());
        items.add(commentIndex + 1, beanLevel);
        multiTypeAdapter.setItems(items);
        multiTypeAdapter.notifyItemRangeInserted(commentIndex + 1, 1);
    }

    @Override
    public void resultWorks(Works worksInfo) {
        // No work means the video is gone: a toast is shown and the activity closes.
        if (worksInfo == null) {
            ToastUtil.showShortToast(this, "该视频已删除");
            finish();
            return;
        }
        this.worksInfo = worksInfo;
        // First delivery in type 1 mode: the work gets the id from the intent, becomes the only
        // list item and triggers comments page 1.
        if (type == 1 && worksList.isEmpty()) {
            worksInfo.setId(id);
            worksList.add(worksInfo);
            videoAdapter.notifyDataSetChanged();
            mPresenter.works_list_url(1, id);
        }
        Glide.with(this).load(worksInfo.getAvatar()).into(civVideo);
        tvNameVideo.setText(worksInfo.getNickname());
        tvInfoVideo.setText(worksInfo.getTitle());
        if (worksInfo.isLike()) {
            ibHeartVideo.setCompoundDrawablesWithIntrinsicBounds(null, getDrawable(R.mipmap.icon_heart_comment_red), null, null);
        } else {
            ibHeartVideo.setCompoundDrawablesWithIntrinsicBounds(null, getDrawable(R.mipmap.icon_heart_comment), null, null);
        }
        // Counts above 9999 are shown as "1w+" instead of the number.
        if (worksInfo.getLikeNum() > 9999) {
            ibHeartVideo.setText("1w+");
        } else {
            ibHeartVideo.setText(worksInfo.getLikeNum() + "");
        }
    }

    @Override
    public void more(Comment comment) {//更多
        List all = new ArrayList();
        for (int i = 0; i < comment.getRecords().size(); i++) {
            commentList bean = (commentList) comment.getRecords().get(i);
            FirstLevelBean beanLevel = new FirstLevelBean();
            beanLevel.setContent(bean.getContext());
            beanLevel.setCreateTime(System.currentTimeMillis());
            beanLevel.setHeadImg(bean.getAvatar());
            beanLevel.setId(bean.getCommentId());
            beanLevel.setUserName(bean.getNickname());
            beanLevel.setTotalCount(bean.getReplyNum());
            beanLevel.setSecondLevelBeans(new ArrayList<>());
            all.add(beanLevel);
            if (bean.getReplyNum() > 0) {
                CommentMoreBean moreBean = new CommentMoreBean();
                moreBean.setParentId(bean.getCommentId());
                moreBean.setPosition(1);
                all.add(moreBean);
            }
        }
        mLoadMoreDelegate.addData(all);
        mLoadMoreDelegate.loadMoreComplete();

    }

    @Override
    public void onLoadMore(int index) {
        commentIndex = index;
        CommentMoreBean bean = (CommentMoreBean) items.get(index);
        commentParentId = bean.getParentId();
        mPresenter.works2_list_url((int) bean.getPosition(), bean.getParentId(), 0);
        bean.setPosition(bean.getPosition() + 1);
    }

    @Override
    public void onGetReply(int position, String commentParentId) {
        this.commentParentId = commentParentId;
        commentIndex = position;
        initInputTextMsgDialog(null, commentParentId, 1, position);
    }

    @Override
    public void onGetReplyChild(int position, String commentParentId) {
        this.commentParentId = commentParentId;
        commentIndex = position;
        initInputTextMsgDialog(null, commentParentId, 2, position);

    }

    @Override
    public void onLoadMore() {
        flag = false;
        page += 1;
        mPresenter.works_list_url_more(page, id);
    }


    @SuppressLint({"InflateParams", "ResourceAsColor"})
    private void showSheetDialog() {
        if (bottomSheetDialog != null) {
            return;
        }
        View view = View.inflate(this, R.layout.dialog_bottomsheet, null);
        ImageView ivClose = view.findViewById(R.id.dialog_bottomsheet_iv_close);
        rv_dialog_lists = view.findViewById(R.id.dialog_bottomsheet_rv_lists);
        rv_dialog_lists.setLayoutManager(new LinearLayoutManager(this));

        RelativeLayout rl_comment = view.findViewById(R.id.rl_comment);
        ivClose.setOnClickListener(view1 -> bottomSheetDialog.dismiss());
        // Tapping the input bar starts a top-level comment: type 0, no parent and index -1.
        rl_comment.setOnClickListener(view12 -> initInputTextMsgDialog(null, "", 0, -1));

        mChildCommentAdapter = new ChildCommentAdapter();
        mChildCommentAdapter.setOnGetReply(this);
        mLoadMoreAdapter = new LoadMoreAdapter();
        mLoadMoreAdapter.setOnLoadMore(this);
        mParentCommentAdapter = new ParentCommentAdapter();
        mParentCommentAdapter.setOnGetReply(this);
        multiTypeAdapter = new MultiTypeAdapter();
        // Each row class maps to its own binder. SecondLevelBean rows report reply taps through
        // onGetReplyChild, FirstLevelBean rows through onGetReply.
        multiTypeAdapter.register(SecondLevelBean.class, mChildCommentAdapter);
        multiTypeAdapter.register(CommentMoreBean.class, mLoadMoreAdapter);
        multiTypeAdapter.register(FirstLevelBean.class, mParentCommentAdapter);
        multiTypeAdapter.register(LoadMore.class, new LoadMoreViewProvider());
        rv_dialog_lists.setAdapter(multiTypeAdapter);
        // The delegate gets the same items list, so its appended rows and this activity's inserts
        // share one list.
        mLoadMoreDelegate = new LoadMoreDelegate(multiTypeAdapter, items, this);
        mLoadMoreDelegate.attach(rv_dialog_lists);
        bottomSheetDialog = new BottomSheetDialog(this, R.style.dialog);
        bottomSheetDialog.setContentView(view);
        bottomSheetDialog.setCanceledOnTouchOutside(true);
        BottomSheetBehavior mDialogBehavior = BottomSheetBehavior.from((View) view.getParent());
        // Peek height equal to the screen height lets the collapsed sheet open at up to full
        // height.
        mDialogBehavior.setPeekHeight(getWindowHeight());
        mDialogBehavior.setBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(@NonNull View bottomSheet, int newState) {
                // A drag to hidden snaps the sheet back to collapsed instead of leaving it hidden.
                if (newState == BottomSheetBehavior.STATE_HIDDEN) {
                    mDialogBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
                } else if (newState == BottomSheetBehavior.STATE_SETTLING) {
                    // slideOffset runs from -1 at hidden to 0 at collapsed. Settling after a drag
                    // 28% or more of the way toward hidden closes the dialog.
                    if (slideOffset <= -0.28) {
                        bottomSheetDialog.dismiss();
                    }
                }
            }

            @Override
            public void onSlide(@NonNull View bottomSheet, float slideOffset) {
                VideoPlayActivity.this.slideOffset = slideOffset;
            }
        });
    }

    /**
     * The previous dialog is always destroyed first, so a new one is created and its listener
     * captures this call's id and type. The parameter id is a comment id and shadows the field id.
     */
    private void initInputTextMsgDialog(View view, String id, int type, int index) {
        dismissInputDialog();
        if (view != null) {
            offsetY = view.getTop();
            scrollLocation(view.getTop());
            // 用于直接定位到选中的评论
        }
        if (inputTextMsgDialog == null) {
            inputTextMsgDialog = new InputTextMsgDialog(this, R.style.dialog_center);
            inputTextMsgDialog.setmOnTextSendListener(new InputTextMsgDialog.OnTextSendListener() {
                @Override
                public void onTextSend(String msg) {
                    // Type 0 posts a top-level comment on the id of the shown video. Types 1 and 2
                    // post a reply to id, with type 0 for replying to a parent comment and 1 for
                    // replying to a child.
                    if (type == 0) {
                        HashMap<String, Object> map = new HashMap<>();
                        // The qualified field is the shown video's id, because the parameter id
                        // shadows it here.
                        map.put("videoId", VideoPlayActivity.this.id);
                        map.put("context", msg);
                        mPresenter.comment_works_url(map);
                    }
                    if (type == 1) {
                        HashMap<String, Object> map = new HashMap<>();
                        map.put("replyId", id);
                        map.put("context", msg);
                        map.put("type", 0);
                        mPresenter.reply_works_url(map);
                    }
                    if (type == 2) {
                        HashMap<String, Object> map = new HashMap<>();
                        map.put("replyId", id);
                        map.put("context", msg);
                        map.put("type", 1);
                        mPresenter.reply_works_url(map);
                    }

                }

                @Override
                public void dismiss() {
                    // Undoes the scroll made when the dialog opened.
                    scrollLocation(-offsetY);
                }
            });
        }
        showInputTextMsgDialog();
    }

    /**
     * Scrolls the comment list vertically by locationY pixels. Any exception is printed and
     * ignored.
     */
    public void scrollLocation(int locationY) {
        try {
            rv_dialog_lists.smoothScrollBy(0, locationY);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // 关闭列表项动画
    public void closeDefaultAnimator(RecyclerView recyclerView) {
        if (recyclerView == null) {
            return;
        }
        RecyclerView.ItemAnimator animator = recyclerView.getItemAnimator();
        animator.setAddDuration(0);
        animator.setChangeDuration(0);
        animator.setMoveDuration(0);
        animator.setRemoveDuration(0);
        ((SimpleItemAnimator) recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);

    }

    /**
     * Dismisses the dialog if it is showing, cancels it and drops the reference, so the next open
     * builds a fresh one.
     */
    private void dismissInputDialog() {
        if (inputTextMsgDialog != null) {
            if (inputTextMsgDialog.isShowing()) {
                inputTextMsgDialog.dismiss();
            }
            inputTextMsgDialog.cancel();
            inputTextMsgDialog = null;
        }
    }

    private void showInputTextMsgDialog() {
        inputTextMsgDialog.show();
    }

    /**
     * Height of the display in pixels, used as the sheet's peek height.
     */
    private int getWindowHeight() {
        Resources res = getResources();
        return res.getDisplayMetrics().heightPixels;
    }

    /**
     * Flattens datas into data as parent, its children, then a more row when totalCount is above
     * 0. An empty datas appends a single item of type 4 and returns without clearing.
     */
    private void dataSort(int start) {
        if (datas.isEmpty()) {
            data.add(new MultiItemEntity() {
                @Override
                public int getItemType() {
                    return 4;
                }
            });
            return;
        }
        // A start of 0 or less rebuilds data from scratch. Otherwise parents before start are
        // skipped and rows are appended.
        if (start <= 0) {
            data.clear();
        }
        // count starts at the existing row count. Each parent adds 2 plus its child count, and the
        // result goes to every row of that group. Example: empty data and one parent with 2
        // children and totalCount 5 gives count 4 and rows [P0, C0, C1, More], all with
        // positionCount 4.
        int count = data.size();
        int parentSize = datas.size();
        for (int i = 0; i < parentSize; i++) {
            if (i < start) {
                continue;
            }
            FirstLevelBean bean = datas.get(i);
            if (bean == null)
                continue;
            bean.setPosition(i);
            count++;
            count++;
            List<SecondLevelBean> childSet = bean.getSecondLevelBeans();
            int childSize = childSet.size();
            count = count + childSize;
            bean.setPositionCount(count);
            data.add(bean);
            for (int j = 0; j < childSize; j++) {
                Log.e("beanSize", "二级评论");
                SecondLevelBean bean2 = childSet.get(j);
                bean2.setChildPosition(j);
                bean2.setPosition(i);
                bean2.setPositionCount(count);
                data.add(bean2);
            }
            if (bean.getTotalCount() > 0) {
                CommentMoreBean bean3 = new CommentMoreBean();
                bean3.setPosition(i);
                bean3.setPositionCount(count);
                bean3.setTotalCount(bean.getTotalCount());
                data.add(bean3);
            }
        }
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_video_play;
    }

    /**
     * Holds one full-screen video page: the player and its own header views. The bottom bar
     * background alpha is 100 of 255.
     */
    public class VideoViewHolder extends BaseRecViewHolder {
        public View rootView;
        public MyVideoPlayer mp_video;
        public TextView name;
        public TextView info;
        CircleTextImageView civ;
        public TextView heart;
        public TextView msg;
        ConstraintLayout cl_bottom;

        public VideoViewHolder(View rootView) {
            super(rootView);
            this.rootView = rootView;
            this.mp_video = (MyVideoPlayer) rootView.findViewById(R.id.mp_video);
            name = (TextView) rootView.findViewById(R.id.tv_name_video);
            info = (TextView) rootView.findViewById(R.id.tv_info_video);
            civ = (CircleTextImageView) rootView.findViewById(R.id.civ_video);
            heart = (TextView) rootView.findViewById(R.id.ib_heart_video);
            msg = (TextView) rootView.findViewById(R.id.ib_msg_video);
            cl_bottom = rootView.findViewById(R.id.cl_bottom);
            cl_bottom.getBackground().setAlpha(100);
            msg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                }
            });
            cl_bottom.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                }
            });
            civ.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                }
            });
        }
    }

    /**
     * Binds works to full-screen video pages. Binding the current index also resets the comment
     * sheet.
     */
    class ListVideoAdapter extends BaseRecAdapter<Works, VideoViewHolder> {
        private int count = 0;

        public ListVideoAdapter(List<Works> list) {
            super(list);
        }

        public void setCount(int count) {
            this.count = count;
            notifyDataSetChanged();
        }


        @Override
        public void onHolder(VideoViewHolder holder, Works video, int position) {
            // Each item fills the RecyclerView, so the snap helper shows exactly one video per
            // page.
            holder.itemView.getLayoutParams().height = ViewGroup.LayoutParams.MATCH_PARENT;
            holder.mp_video.setUp(video.getUrl(), "第" + position + "个视频", 0);
            // These fields follow the last bound item, which may be a neighbour page rather than
            // the one on screen.
            videoId = video.getId();
            likeIndex = position;
            // Binding the shown video starts it, empties the comment rows in place and resets
            // comment paging.
            if (position == currentPosition) {
                holder.mp_video.startVideo();
                VideoPlayActivity.this.items.clear();
                multiTypeAdapter.notifyDataSetChanged();
                comemntPage = 1;
            }
            // Loads the work's cover into the player's thumbnail, shown before playback starts.
            Glide.with((Context) context).load(video.getCover()).into(holder.mp_video.thumbImageView);

        }

        @Override
        public VideoViewHolder onCreateHolder() {
            return new VideoViewHolder(getViewByRes(R.layout.item_video));
        }


    }

}

/*
 * Shows one post, loaded by the id in the launching intent, with its author header, body, comments
 * and same-type recommendations. initData builds a shared request map and asks the presenter for
 * the post and the first comment page. Results come back through the DynamicInfoView callbacks:
 * other fills the header, chooses video, image grid or a WebView page from the post's type and
 * media type, then requests recommendations. Comments live in the flat items list (first-level
 * comments, their replies and "more" markers in display order), which DialogUtil renders.
 * firstIndex and likeIndex remember a row between a tap and its result, and one BEvent is
 * rewritten before each EventBus post.
 */
package com.cyrolio.HomePage.Activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jzvd.Jzvd;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.cyrolio.Adapter.ChildsCommentAdapter;
import com.cyrolio.Adapter.ClubImageAdapter;
import com.cyrolio.Adapter.LoadMoreAdapter;
import com.cyrolio.Adapter.LoadMoreDelegate;
import com.cyrolio.Adapter.ParentCommentAdapter;
import com.cyrolio.Base.BaseActivity;
import com.cyrolio.Base.BaseContent;
import com.cyrolio.Base.mvp.BaseModel;
import com.cyrolio.CustomView.CircleTextImageView;
import com.cyrolio.CustomView.JzvdStdRound;
import com.cyrolio.CustomView.TitleView;
import com.cyrolio.Event.BEvent;
import com.cyrolio.HomePage.Adapter.RecommendWorksAdapter;
import com.cyrolio.HomePage.Model.WorksRecommend;
import com.cyrolio.HomePage.Presenter.DynamicInfoPresenter;
import com.cyrolio.HomePage.View.DynamicInfoView;
import com.cyrolio.Mine.Activity.PersonalPageActivity;
import com.cyrolio.Model.CommentMoreBean;
import com.cyrolio.Model.DynamicInfo;
import com.cyrolio.Model.FirstLevelComment;
import com.cyrolio.Model.SecondLevelComment;
import com.cyrolio.R;
import com.cyrolio.Share.ShareHelper;
import com.cyrolio.Utils.DateUtil;
import com.cyrolio.Utils.DialogUtil;
import com.cyrolio.Utils.DoubleClickUtils;
import com.cyrolio.Utils.FormatUtil;
import com.cyrolio.Utils.FullyGridLayoutManager;
import com.cyrolio.Utils.GlideEngine;
import com.cyrolio.Utils.ToastUtil;
import com.cyrolio.listener.CommentListener;
import com.google.android.material.appbar.AppBarLayout;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.decoration.GridSpacingItemDecoration;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.tools.ScreenUtils;

import io.rong.eventbus.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * The view fields below are bound by ButterKnife from the layout named in getLayoutId; mPresenter
 * is the object returned by createPresenter.
 */
public class DynamicInfoActivity extends BaseActivity<DynamicInfoPresenter> implements DynamicInfoView {


    @BindView(R.id.tv_msg)
    TextView tvMsg;

    @BindView(R.id.tv_share)
    TextView tvShare;

    @BindView(R.id.tv_like)
    TextView tvLike;

    @BindView(R.id.tv_attention)
    TextView tvAttention;

    @BindView(R.id.civ_find)
    CircleTextImageView civFind;

    @BindView(R.id.tv_name)
    TextView tvName;

    @BindView(R.id.tv_date)
    TextView tvDate;

    @BindView(R.id.tv_dynamic_title)
    TextView tvDynamicTitle;

    @BindView(R.id.tv_content)
    TextView tvContent;

    @BindView(R.id.rv_image)
    RecyclerView rvImage;

    /**
     * Used only for posts of type 0 or 3 with media type 0; other sizes it from the cover
     * orientation.
     */
    @BindView(R.id.jz_video_vertical)
    JzvdStdRound jzVideoVertical;

    /**
     * Shown for post types other than 0 and 3, where the body is loaded as a web page instead of
     * tvContent.
     */
    @BindView(R.id.web_other)
    WebView webOther;

    /**
     * Collapsed by scrollToTop(false) after a new comment so the comment list is in view.
     */
    @BindView(R.id.appbar)
    AppBarLayout appbar;

    /**
     * Set up by DialogUtil.commentRecycler in initData, which shares the items list with this
     * activity.
     */
    @BindView(R.id.rv_comment)
    RecyclerView rvComment;

    @BindView(R.id.rv_recommend)
    RecyclerView rvRecommend;

    private TitleView titleView;

    /**
     * Request parameters shared by dynamic_info, comment_list and paging: "id" is the post id from
     * the intent and "current" is the comment page, so changing one affects the next call of every
     * request that uses it.
     */
    private HashMap map;

    /**
     * Single event instance reused for every post; type and id are overwritten before each post,
     * so fields left over from an earlier action can remain set.
     */
    private BEvent event;

    /**
     * Null until other runs, yet the click handlers and callbacks below read it directly.
     */
    private DynamicInfo dynamicModel;

    /**
     * Raw list mixing FirstLevelComment, SecondLevelComment and CommentMoreBean entries; positions
     * in it are the row positions DialogUtil shows, so casts by index depend on this order.
     */
    private List items = new ArrayList();
    /**
     * Comment page number, starting at 1; advanced by loadMoreListener and reset by reFresh.
     */
    private int page = 1;

    private List<WorksRecommend> recommends;
    private RecommendWorksAdapter worksAdapter;
    /**
     * Row in items where a reply dialog or "view more" was opened; addReply inserts at firstIndex
     * + 1 and replyList inserts at firstIndex.
     */
    private int firstIndex = 0;

    /**
     * Title text for post types 0 to 3, looked up by other with the post's type and shown in
     * titleView.
     */
    private HashMap titleMap = new HashMap() {
        {
            put(0, "动态详情");
            put(1, "攻略详情");
            put(2, "装备详情");
            put(3, "教学详情");
        }
    };

    /**
     * Handles taps on the header, the bottom bar and the title's more button; each branch reads
     * dynamicModel, so it relies on other having already run.
     */
    @OnClick({R.id.civ_find, R.id.tv_msg, R.id.tv_like, R.id.tv_attention, R.id.tv_share, R.id.ib_title})
    public void viewClick(View view) {
        if (DoubleClickUtils.isDoubleClick()) return;

        switch (view.getId()) {

            // 头像
            case R.id.civ_find:
                Intent intent = new Intent(this, PersonalPageActivity.class);
                intent.putExtra("userId", dynamicModel.getUserId());
                startActivity(intent);
                break;

            // 评论
            case R.id.tv_msg:
            // Both views open the input dialog in mode 0 with no target comment id; text submitted
            // there is handled by listener.
            case R.id.tv_share:
                DialogUtil.initInputTextMsgDialog("", DynamicInfoActivity.this, 0, "", listener);
                break;

            // 点赞
            case R.id.tv_like:
                // The same request is sent whether the post is liked or not; userLike decides the
                // new state from dynamicModel.isLike().
                HashMap map = new HashMap();
                map.put("id", dynamicModel.getId());
                mPresenter.user_like(map);
                break;

            // 更多
            case R.id.ib_title:

                // Builds the bottom sheet from dialog_dynamic_more; the delete entry is hidden,
                // and bottomDialogShow at the end displays the sheet after all listeners are set.
                View dialogView = DialogUtil.show(R.layout.dialog_dynamic_more, mContext);

                TextView reportView = dialogView.findViewById(R.id.tv_report);
                TextView collectionView = dialogView.findViewById(R.id.tv_collection);
                TextView delView = dialogView.findViewById(R.id.tv_del);
                TextView shareView = dialogView.findViewById(R.id.tv_share);
                TextView cancelView = dialogView.findViewById(R.id.tv_cancel);

                delView.setVisibility(View.GONE);

                delView.setOnClickListener(view1 -> {
                    HashMap map1 = new HashMap();
                    map1.put("id", dynamicModel.getId());
                    mPresenter.works_delete(map1);
                    DialogUtil.dialogDismiss();
                });

                shareView.setOnClickListener(view1 -> {
                    // The share link is BaseContent.workShare with the post id appended; title,
                    // content and cover come from the loaded post.
                    ShareHelper.Share(DynamicInfoActivity.this, dynamicModel.getTitle(), dynamicModel.getContent(),
                            BaseContent.workShare + dynamicModel.getId(), dynamicModel.getCover());
                    DialogUtil.dialogDismiss();
                });

                cancelView.setOnClickListener(view1 -> {
                    DialogUtil.dialogDismiss();
                });

                // Reporting only shows a toast and closes the sheet; no request is sent.
                reportView.setOnClickListener(view1 -> {
                    ToastUtil.showShortToast(mContext, "举报成功");
                    DialogUtil.dialogDismiss();
                });

                collectionView.setOnClickListener(view1 -> {
                    HashMap map1 = new HashMap();
                    map1.put("id", dynamicModel.getId());
                    mPresenter.collect_dynamic(map1);
                    DialogUtil.dialogDismiss();
                });

                DialogUtil.bottomDialogShow();
                break;

            // 关注
            case R.id.tv_attention:

                // Follow status 1 means already followed, so unfollowing goes through a confirm
                // sheet while following is sent at once; both paths send the same toggle request
                // through follow().
                if (dynamicModel.getFollowStatus() == 1) {
                    View cancelView1 = DialogUtil.show(R.layout.dialog_cancel_follow, mContext);
                    TextView sureView = cancelView1.findViewById(R.id.tv_sure);
                    TextView cancelView2 = cancelView1.findViewById(R.id.tv_cancel);
                    cancelView2.setOnClickListener(view1 -> {
                        DialogUtil.dialogDismiss();
                    });

                    sureView.setOnClickListener(view1 -> {
                        follow();
                        DialogUtil.dialogDismiss();
                    });
                    DialogUtil.bottomDialogShow();
                } else {
                    follow();
                }
                break;
        }
    }

    /**
     * Sends a follow toggle for the post's author; userFollow applies the result to the button and
     * the event.
     */
    private void follow() {
        HashMap map2 = new HashMap();
        // The event object is shared by the like, follow and comment posts. This replaces the work
        // id set in other() with the author's user id; like and comment set the work id again.
        event.setId(dynamicModel.getUserId());
        map2.put("followUserId", dynamicModel.getUserId());
        mPresenter.user_follow(map2);
    }

    /**
     * On code 0, flips followStatus and restyles the button: for example status 1 becomes 0, the
     * plain style is set and the event's like flag is false. The event is then posted with type
     * 102 and the author id set in follow(); any other code only shows the server message.
     */
    @Override
    public void userFollow(BaseModel baseModel) {
        if (baseModel.getCode() == 0) {
            if (dynamicModel.getFollowStatus() == 1) {
                dynamicModel.setFollowStatus(0);
                tvAttention.setBackground(BaseContent.follow_false);
                tvAttention.setTextColor(Color.parseColor("#FFFFFF"));
                tvAttention.setText("关注");
                tvAttention.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                event.setLike(false);
            } else {
                event.setLike(true);
                dynamicModel.setFollowStatus(1);
                tvAttention.setBackground(BaseContent.follow_true);
                tvAttention.setTextColor(Color.parseColor("#666666"));
                tvAttention.setText("已关注");
                // setCompoundDrawables draws with the drawable's own bounds, so setBounds to its
                // minimum size is needed or the icon would have no size.
                Drawable drawable = getResources().getDrawable(R.mipmap.icon_follow);
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                tvAttention.setCompoundDrawables(drawable, null, null, null);
                tvAttention.setPadding(10, 0, 0, 0);
            }

            event.setType(102);
            // After either change the button is hidden, so this screen offers no second toggle.
            tvAttention.setVisibility(View.INVISIBLE);
            EventBus.getDefault().post(event);

        } else {
            ToastUtil.showShortToast(mContext, baseModel.getMsg());
        }
    }

    @Override
    public void userColletion(BaseModel baseModel) {
        // Shows the server message for both success and failure codes.
        ToastUtil.showShortToast(this, baseModel.getMsg());
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    @Override
    public void userLike(BaseModel baseModel) {
        // Type and id are set before the result is checked, which puts back the post id in case
        // follow() replaced it with the author id.
        event.setType(101);
        event.setId(dynamicModel.getId());
        if (baseModel.getCode() == 0) {
            if (dynamicModel.isLike()) {
                event.setLike(false);
                dynamicModel.setLike(false);
                // The label is built from the old count before it is stored: liked with 9 likes
                // shows formatNum("8") and then stores 8; not liked with 9 shows "10" and stores
                // 10.
                tvLike.setText(FormatUtil.formatNum((dynamicModel.getLikeNum() - 1) + ""));
                dynamicModel.setLikeNum(dynamicModel.getLikeNum() - 1);
                tvLike.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.mipmap.icon_heart_gray), null, null, null);
            } else {
                event.setLike(true);
                dynamicModel.setLike(true);
                tvLike.setText(FormatUtil.formatNum((dynamicModel.getLikeNum() + 1) + ""));
                dynamicModel.setLikeNum(dynamicModel.getLikeNum() + 1);
                tvLike.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.mipmap.icon_like_true), null, null, null);
            }
            EventBus.getDefault().post(event);
        } else {
            ToastUtil.showShortToast(mContext, baseModel.getMsg());
        }
    }

    @Override
    protected DynamicInfoPresenter createPresenter() {
        // Provides the presenter that BaseActivity keeps as mPresenter.
        return new DynamicInfoPresenter(this);
    }

    @Override
    protected void reFresh() {
        // Reuses the shared map, with comment paging reset to the first page.
        items.clear();
        // items must be emptied and handed to DialogUtil before the refetch, because commentList
        // appends pages to items instead of replacing them.
        DialogUtil.setItems(items);
        page = 1;
        map.put("current", page);
        mPresenter.dynamic_info(map);
        mPresenter.comment_list(map);
    }

    @Override
    protected void initData() {
        // The event must exist before any callback runs, since other, userLike and userFollow
        // write into it.
        event = new BEvent();

        titleView = new TitleView(this);
        titleView.textView.setText("");
        titleView.ib_title.setImageDrawable(getResources().getDrawable(R.mipmap.icon_more_grey));

        // The post id arrives as the string extra "id"; recommendation taps launch this activity
        // again with the same extra.
        String id = getIntent().getStringExtra("id");

        map = new HashMap();
        map.put("id", id);
        map.put("current", page);

        // Recommendations are set up before the requests, so recommendList always finds
        // worksAdapter in place.
        initRecycler();
        mPresenter.dynamic_info(map);
        mPresenter.comment_list(map);

        // Passes items and the four callbacks to DialogUtil, which builds the comment list on
        // rvComment.
        DialogUtil.commentRecycler(this, rvComment, items, parentReply, childReply, loadMore, loadMoreListener);
    }

    /**
     * Row of the first-level comment whose like was tapped; set in onLike before the request and
     * read back in likeComment.
     */
    private int likeIndex;

    @Override
    public void likeComment(BaseModel baseModel) {
        if (baseModel.getCode() == 0) {
            FirstLevelComment firstLevelComment = (FirstLevelComment) items.get(likeIndex);
            firstLevelComment.setLike(!firstLevelComment.isLike());
            DialogUtil.changeItems(likeIndex, firstLevelComment);
        } else {
            ToastUtil.showShortToast(this, baseModel.getMsg());
        }
    }

    /**
     * Moves the app bar through its AppBarLayout.Behavior: UP sets offset 0 (fully expanded),
     * otherwise offset minus the bar height, so a 600 px bar gets -600 and is fully collapsed.
     * Nothing happens if the bar has another behavior.
     */
    public void scrollToTop(boolean UP) {
        CoordinatorLayout.LayoutParams layoutParams = (CoordinatorLayout.LayoutParams) appbar.getLayoutParams();
        CoordinatorLayout.Behavior behavior = layoutParams.getBehavior();
        if (behavior instanceof AppBarLayout.Behavior) {
            AppBarLayout.Behavior appBarLayoutBehavior = (AppBarLayout.Behavior) behavior;
            if (UP) {
                appBarLayoutBehavior.setTopAndBottomOffset(0);
            } else {
                appBarLayoutBehavior.setTopAndBottomOffset(-appbar.getHeight());
            }
        }
    }

    /**
     * Turns text from the input dialog into requests: a top-level comment uses the post id, a
     * reply to a first-level comment sends type 0 with that comment's id, and a reply to a reply
     * sends type 1 with the second-level comment id.
     */
    private CommentListener listener = new CommentListener() {
        @Override
        public void parentComment(String content) {
            HashMap map = new HashMap();
            map.put("id", dynamicModel.getId());
            map.put("content", content);
            mPresenter.add_comment(map);
        }

        @Override
        public void childComment(String content, String firstCommentId) {
            HashMap map = new HashMap();
            map.put("id", firstCommentId);
            map.put("content", content);
            map.put("type", 0);
            mPresenter.add_reply(map);
        }

        @Override
        public void childReply(String content, String secondCommentId) {
            HashMap map = new HashMap();
            map.put("id", secondCommentId);
            map.put("content", content);
            map.put("type", 1);
            mPresenter.add_reply(map);
        }
    };

    private ParentCommentAdapter.onGetReply parentReply = new ParentCommentAdapter.onGetReply() {
        @Override
        public void onLike(int index, String id) {
            // Saved before the request because likeComment gets only the server result, not the
            // row.
            likeIndex = index;
            HashMap map = new HashMap();
            map.put("id", id);
            mPresenter.like_comment(map);
        }

        @Override
        public void onGetReply(int i, String hint, String commentId) {
            // Remembers the tapped first-level comment so addReply can put the new reply directly
            // beneath it; mode 1 tells the dialog the reply targets a first-level comment.
            firstIndex = i;
            DialogUtil.initInputTextMsgDialog(hint, DynamicInfoActivity.this, 1, commentId, listener);
        }

        @Override
        public void onReport(int index, String id) {
            // Report sheet for a single comment; like the post report it only shows a toast and
            // sends nothing.
            View inflate = DialogUtil.show(R.layout.dialog_report, mContext);
            TextView report = inflate.findViewById(R.id.tv_report);
            TextView cancel = inflate.findViewById(R.id.tv_cancel);
            cancel.setOnClickListener(v -> {
                DialogUtil.dialogDismiss();
            });
            report.setOnClickListener(v -> {
                ToastUtil.showShortToast(mContext, "举报成功");
                DialogUtil.dialogDismiss();
            });
            DialogUtil.bottomDialogShow();
        }
    };

    /**
     * Reply to a second-level comment opens the dialog in mode 2; firstIndex becomes the tapped
     * reply's row, so the new reply is inserted right after it.
     */
    private ChildsCommentAdapter.onChildReply childReply = (i, hint, commentId) -> {
        firstIndex = i;
        DialogUtil.initInputTextMsgDialog(hint, DynamicInfoActivity.this, 2, commentId, listener);
    };

    /**
     * 查看更多回复
     */
    private LoadMoreAdapter.onLoadMore loadMore = i -> {
        // The row at index i is cast to CommentMoreBean, so this must only be triggered from a
        // "more" marker; the full reply list opens in ReplyMoreActivity for the marker's parent
        // id.
        firstIndex = i;
        CommentMoreBean itemPO = (CommentMoreBean) items.get(firstIndex);
        Intent intent = new Intent(DynamicInfoActivity.this, ReplyMoreActivity.class);
        intent.putExtra("id", itemPO.getParentId());
        startActivity(intent);
    };

    private LoadMoreDelegate.OnLoadMoreListener loadMoreListener = () -> {
        // The page number is advanced before the request and kept in the shared map; reFresh
        // resets it to 1.
        page++;
        map.put("current", page);
        mPresenter.comment_list(map);
    };

    @Override
    public void addComment(FirstLevelComment item) {
        item.setCreateTime(DateUtil.getDates());
        items.add(0, item);
        DialogUtil.addComment(items);
        event.setType(103);
        event.setId(dynamicModel.getId());
        EventBus.getDefault().post(event);
        // Collapses the app bar and scrolls the list to row 0 so the new comment is visible.
        scrollToTop(false);
        rvComment.scrollToPosition(0);
    }

    @Override
    public void addReply(SecondLevelComment pos) {
        pos.setCreateTime(DateUtil.getDates());
        // Inserts after the remembered row: with firstIndex 4 the reply becomes row 5 and
        // DialogUtil is told about position 5.
        items.add(firstIndex + 1, pos);
        DialogUtil.addReply(items, firstIndex + 1);
    }

    @Override
    public void replyList(List<SecondLevelComment> data) {
        if (data.size() < 10) {
            items.remove(firstIndex);
            DialogUtil.remove(firstIndex);
        }
        int j = 0;
        for (int i = 0; i < data.size(); i++) {
            if (items.indexOf(data.get(i)) == -1) {
                items.add(firstIndex, data.get(i));
                j++;
            }
        }
        DialogUtil.insert(firstIndex, j);
    }

    /**
     * Holds only the most recent page of first-level comments.
     */
    private List<FirstLevelComment> firstLevelComments;

    @Override
    public void commentList(List<FirstLevelComment> data) {
        firstLevelComments = data;
        if (firstLevelComments.size() > 0) {
            for (int i = 0; i < firstLevelComments.size(); i++) {
                items.add(firstLevelComments.get(i));
                List<SecondLevelComment> secondLevelComments = firstLevelComments.get(i).getWorksReplies();
                // Embedded replies are read only when replyNum is positive; getWorksReplies is not
                // used otherwise.
                if (firstLevelComments.get(i).getReplyNum() > 0) {
                    for (int j = 0; j < secondLevelComments.size(); j++) {
                        items.add(secondLevelComments.get(j));
                    }
                }

                if (firstLevelComments.get(i).getReplyNum() > 3) {
                    CommentMoreBean bean = new CommentMoreBean();
                    bean.setParentId(firstLevelComments.get(i).getId());
                    bean.setPosition(1);
                    bean.setPositionCount(firstLevelComments.get(i).getReplyNum());
                    items.add(bean);
                }
            }
            // The whole accumulated list is handed over again after each page is appended.
            DialogUtil.setItems(items);
        }
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    @Override
    public void other(BaseModel baseModel) {
        // Stores the loaded post, which every later handler reads; the event id starts as the post
        // id.
        dynamicModel = (DynamicInfo) baseModel.getData();
        event.setId(dynamicModel.getId());
        tvLike.setText(FormatUtil.formatNum(dynamicModel.getLikeNum() + ""));
        Glide.with(this).load(dynamicModel.getAvatar()).into(civFind);
        tvName.setText(dynamicModel.getNickname());
        tvDate.setText(DateUtil.getRecentTimeSpanByNow(dynamicModel.getCreateTime()));
        tvShare.setText(FormatUtil.formatNum(dynamicModel.getCommentNum() + ""));
        tvDynamicTitle.setText(dynamicModel.getTitle());

        if (dynamicModel.getFollowStatus() == 1) {
            tvAttention.setBackground(BaseContent.follow_true);
            tvAttention.setTextColor(Color.parseColor("#666666"));
            tvAttention.setText("已关注");
            Drawable drawable = getResources().getDrawable(R.mipmap.icon_follow);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            tvAttention.setCompoundDrawables(drawable, null, null, null);
            tvAttention.setPadding(10, 0, 0, 0);
        } else {
            tvAttention.setBackground(BaseContent.follow_false);
            tvAttention.setTextColor(Color.parseColor("#FFFFFF"));
            tvAttention.setText("关注");
            tvAttention.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        }

        // Type 0 posts have no separate title line.
        if (dynamicModel.getType() == 0) {
            tvDynamicTitle.setVisibility(View.GONE);
        }

        if (dynamicModel.isLike()) {
            tvLike.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.mipmap.icon_like_true), null, null, null);
        } else {
            tvLike.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.mipmap.icon_heart_gray), null, null, null);
        }

        // Hides the follow button on the viewer's own posts.
        if (dynamicModel.isIsMyself()) {
            tvAttention.setVisibility(View.INVISIBLE);
        }

        // Types 0 and 3 show plain text with either a video (media type 0) or an image grid; every
        // other type shows the body from a URL in webOther.
        if (dynamicModel.getType() == 0 || dynamicModel.getType() == 3) {
            tvContent.setText(dynamicModel.getContent());
            webOther.setVisibility(View.GONE);

            if (dynamicModel.getMediaType() == 0) {
                rvImage.setVisibility(View.GONE);
                jzVideoVertical.setUp(dynamicModel.getVideo(), "");
                jzVideoVertical.thumbImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) jzVideoVertical.getLayoutParams();
                // The thumbnail is loaded by Glide from the video URL itself, since no separate
                // cover URL is used here.
                Glide.with(this).load(dynamicModel.getVideo()).into(jzVideoVertical.thumbImageView);

                int w, h;
                // Cover type 0 gives a portrait 154 x 204 dp frame and any other value a landscape
                // 204 x 154 dp frame, converted to pixels; at density 2 the portrait frame is 308
                // x 408 px.
                if (dynamicModel.getCoverType() == 0) {
                    w = ScreenUtils.dip2px(mContext, 154);
                    h = ScreenUtils.dip2px(mContext, 204);
                } else {
                    w = ScreenUtils.dip2px(mContext, 204);
                    h = ScreenUtils.dip2px(mContext, 154);
                }
                layoutParams.height = h;
                layoutParams.width = w;
                jzVideoVertical.setLayoutParams(layoutParams);

            } else {
                jzVideoVertical.setVisibility(View.GONE);
                getImages();
            }

        } else {
            tvContent.setVisibility(View.GONE);
            jzVideoVertical.setVisibility(View.GONE);
            webOther.setVisibility(View.VISIBLE);

            // Type 1 shows the image grid above the web page; other web types hide the grid.
            if (dynamicModel.getType() == 1) {
                getImages();
            } else {
                rvImage.setVisibility(View.GONE);
            }

            final WebSettings settings = webOther.getSettings();
            // JavaScript is on and zoom is off; mixed content is always allowed, so http resources
            // load inside an https page.
            settings.setJavaScriptEnabled(true);
            settings.setSupportZoom(false);
            settings.setBuiltInZoomControls(false);
            settings.setDisplayZoomControls(false);
            settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
            settings.setLoadWithOverviewMode(true);
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
            //隐藏WebView水平滚动条
            webOther.setHorizontalScrollBarEnabled(false);
            //显示WebView垂直滚动条
            webOther.setVerticalScrollBarEnabled(true);
            webOther.setWebChromeClient(new WebChromeClient());
            webOther.setWebViewClient(new WebViewClient());
            settings.setUseWideViewPort(true);
            settings.setLoadWithOverviewMode(true);

            // The page address is BaseContent.dynamicUrl with the post id appended.
            webOther.loadUrl(BaseContent.dynamicUrl + dynamicModel.getId());
        }

        // The title comes from titleMap, which holds entries only for types 0 to 3.
        titleView.textView.setText(titleMap.get(dynamicModel.getType()).toString());

        // A fresh map carries only the type, so the shared map with id and page is left as it is.
        HashMap map = new HashMap();
        map.put("type", dynamicModel.getType());
        mPresenter.dynamic_recommend(map);
    }

    /**
     * Fills rvImage with a three-column grid of the post's images; called from other, which runs
     * again on each reFresh.
     */
    private void getImages() {
        rvImage.setVisibility(View.VISIBLE);
        FullyGridLayoutManager manager = new FullyGridLayoutManager(this, 3, GridLayoutManager.VERTICAL, false);
        rvImage.setLayoutManager(new GridLayoutManager(mContext, 3));
        // Spacing is added only when none exists, because repeated calls would otherwise stack
        // decorations and widen the gaps.
        if (rvImage.getItemDecorationCount() == 0) {
            rvImage.addItemDecoration(new GridSpacingItemDecoration(3, ScreenUtils.dip2px(this, 5), false));
        }
        ClubImageAdapter mAdapter = new ClubImageAdapter(dynamicModel.getImages());
        mAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                // On each tap a preview list of all image paths is built, and the external preview
                // opens at the tapped position with downloading turned off.
                List<LocalMedia> lists = new ArrayList<>();
                for (int i = 0; i < dynamicModel.getImages().size(); i++) {
                    LocalMedia item = new LocalMedia();
                    item.setPath(dynamicModel.getImages().get(i));
                    lists.add(item);
                }
                PictureSelector.create(DynamicInfoActivity.this)
                        .themeStyle(R.style.picture_default_style)
                        .isNotPreviewDownload(true)
                        .loadImageEngine(GlideEngine.createGlideEngine())
                        .openExternalPreview(position, lists);
            }
        });
        rvImage.setAdapter(mAdapter);
    }

    @Override
    public void onBackPressed() {
        // When the video player handles the back press itself, the activity stays open.
        if (Jzvd.backPress()) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Releases every Jzvd player so playback stops when the screen leaves the foreground.
        Jzvd.releaseAllVideos();
    }

    @Override
    public void resultSuccess(String s) {
        // Closes the screen and then shows the server message.
        finish();
        ToastUtil.showShortToast(this, s);
    }

    @Override
    public void resultFaild(String s) {
        ToastUtil.showShortToast(this, s);
    }

    /**
     * Sets up the horizontal recommendation list with a no-data view for when it is empty; tapping
     * an item opens another instance of this activity for that post's id.
     */
    private void initRecycler() {
        recommends = new ArrayList<>();
        worksAdapter = new RecommendWorksAdapter((ArrayList) recommends);
        rvRecommend.setAdapter(worksAdapter);
        rvRecommend.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false));
        // With no item animator, replacing the list does not animate the cards.
        rvRecommend.setItemAnimator(null);

        worksAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                Intent intent = new Intent(mContext, DynamicInfoActivity.class);
                intent.putExtra("id", recommends.get(position).getId());
                startActivity(intent);
            }
        });

        final View view = View.inflate(mContext, R.layout.view_nodata, null);
        worksAdapter.setEmptyView(view);
    }

    @Override
    public void recommendList(List<WorksRecommend> data) {
        // Replaces the recommendation list shown by the adapter with the new data.
        worksAdapter.setList(data);
    }

    @Override
    protected int getLayoutId() {
        // Layout inflated for this activity, which holds the views bound above.
        return R.layout.activity_dynamic_info;
    }
}

/*
 * Binds FindModel posts into item_find rows. Each post shows a vertical or horizontal video
 * player, an image grid or a cover image, along with the follow button style, like and enterprise
 * icons, counters and avatar. The play field marks the position whose video should start. setPlay
 * records it and rebinds that row only when the row holds a video post, and convert then starts
 * the matching player. Child views registered in the constructor, including the vertical player,
 * report taps to the owner's child-click listener, and grid images open a full-screen preview.
 */
package com.cyrolio.HomePage.Adapter;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.jzvd.JZDataSource;
import cn.jzvd.Jzvd;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.cyrolio.Adapter.ImagesAdapter;
import com.cyrolio.Adapter.NoScollGridManage;
import com.cyrolio.Adapter.SpaceItemDecoration;
import com.cyrolio.App;
import com.cyrolio.Base.BaseContent;
import com.cyrolio.CustomView.CircleTextImageView;
import com.cyrolio.CustomView.FolderTextView;
import com.cyrolio.CustomView.JzvdStdRound;
import com.cyrolio.HomePage.Model.FindModel;
import com.cyrolio.R;
import com.cyrolio.Utils.DateUtil;
import com.cyrolio.Utils.GlideEngine;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.tools.ScreenUtils;

import java.util.ArrayList;
import java.util.List;

public class FindAdapter extends BaseQuickAdapter<FindModel, BaseViewHolder> implements LoadMoreModule {

    /**
     * Shared spacing decoration of 4 dp in pixels, attached once to each image grid.
     */
    private SpaceItemDecoration decoration;
    /**
     * Position allowed to auto-play; it is 0 at start, so a video in the first row plays on its
     * first bind.
     */
    private int play = 0;
    private int recommendIndex = -1;

    public FindAdapter(List<FindModel> list) {
        super(R.layout.item_find, list);
        decoration = new SpaceItemDecoration(ScreenUtils.dip2px(App.getContext(), 4));
        // Taps on the vertical player are also reported as child clicks here.
        addChildClickViewIds(R.id.cl_dynamic, R.id.tv_like, R.id.tv_msg, R.id.ib_more, R.id.tv_share, R.id.tv_attention, R.id.civ_find, R.id.jz_video_vertical);
    }

    /**
     * play must be a valid index into getData(), because get(play) throws otherwise; the value is
     * stored even when no rebind follows.
     */
    public void setPlay(int play) {
        this.play = play;
        // Only a type 0 post with media type "0" is a video, so image and cover posts are not
        // rebound.
        if (getData().get(play).getType() == 0 && getData().get(play).getMediaType().equals("0")) {
            notifyItemChanged(play);
        }
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, FindModel item) {
        FolderTextView folderTextView = baseViewHolder.getView(R.id.tv_content);
        TextView tv_title = baseViewHolder.getView(R.id.tv_title);
        tv_title.setVisibility(View.GONE);
        JzvdStdRound videoplayer = baseViewHolder.getView(R.id.jz_video_cross);
        JzvdStdRound videoplayer_vertical = baseViewHolder.getView(R.id.jz_video_vertical);
        ImageView imageView = baseViewHolder.getView(R.id.iv_image);
        RecyclerView recyclerView = baseViewHolder.getView(R.id.rv_iamge);
        if (item.getType() == 0) {
            imageView.setVisibility(View.GONE);
            if (item.getMediaType().equals("0")) {
                recyclerView.setVisibility(View.GONE);
                // Cover type "0" selects the vertical player and hides the horizontal one; any
                // other value does the reverse.
                if (item.getCoverType().equals("0")) {
                    videoplayer_vertical.setVisibility(View.VISIBLE);
                    videoplayer.setVisibility(View.GONE);
                    videoplayer_vertical.setUp(item.getDynamicVideo(), "");
                    videoplayer_vertical.thumbImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                    Jzvd.setVideoImageDisplayType(2);
                    JZDataSource jzDataSource = new JZDataSource(item.getDynamicVideo(), "");
                    // The player is set up from a JZDataSource built from the video URL with an
                    // empty title.
                    videoplayer_vertical.setUp(jzDataSource, 0);
                    // The thumbnail is loaded from the video URL with the cover query appended.
                    Glide.with(getContext()).load(item.getDynamicVideo() + cover).into(videoplayer_vertical.thumbImageView);
                } else {
                    videoplayer.thumbImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                    videoplayer_vertical.setVisibility(View.GONE);
                    videoplayer.setVisibility(View.VISIBLE);
                    JZDataSource jzDataSource = new JZDataSource(item.getDynamicVideo(), "");
                    videoplayer.setUp(jzDataSource, 0);
                    Glide.with(getContext()).load(item.getDynamicVideo() + cover).into(videoplayer.thumbImageView);
                }
                // Only the player in the row whose position equals play is started, and only when
                // its state is not 4; for example, setPlay(2) starts the video bound at position
                // 2.
                if (play == baseViewHolder.getAdapterPosition()) {
                    if (item.getCoverType().equals("0")) {
                        if (videoplayer_vertical.state != 4) {
                            videoplayer_vertical.startVideo();
                        }
                    } else {
                        if (videoplayer.state != 4) {
                            videoplayer.startVideo();
                        }
                    }
                }
            } else {
                // Non-video type 0 posts always use the three-column grid, even when there is a
                // single image.
                videoplayer_vertical.setVisibility(View.GONE);
                videoplayer.setVisibility(View.GONE);
                recyclerView.setVisibility(View.VISIBLE);
                imageView.setVisibility(View.GONE);
                NoScollGridManage gridManage = new NoScollGridManage(getContext(), 3);
                recyclerView.setLayoutManager(gridManage);
                // Attaches the shared decoration only when none is at index 0, so rebinding a
                // recycled row adds no extra spacing.
                if (recyclerView.getItemDecorationCount() > 0) {
                    if (recyclerView.getItemDecorationAt(0) == null)
                        recyclerView.addItemDecoration(decoration);
                } else {
                    recyclerView.addItemDecoration(decoration);
                }
                ImagesAdapter dynamicImagesAdapter = new ImagesAdapter(item.getDynamicImages(), 78);
                dynamicImagesAdapter.setOnItemChildClickListener((baseQuickAdapter, view, position) -> {
                    List<LocalMedia> list = new ArrayList<>();
                    for (int i = 0; i < item.getDynamicImages().size(); i++) {
                        LocalMedia localMedia = new LocalMedia();
                        localMedia.setPath(item.getDynamicImages().get(i));
                        list.add(localMedia);
                    }
                    // The adapter's context must be an Activity; the preview opens at the tapped
                    // position over all of the post's images, with GIFs allowed and download off.
                    PictureSelector.create((Activity) getContext())
                            .themeStyle(R.style.picture_default_style)
                            .isNotPreviewDownload(true)
                            .isGif(true)
                            .loadImageEngine(GlideEngine.createGlideEngine())
                            .openExternalPreview(position, list);
                });
                // Clearing the item animator turns off change animations for the grid.
                recyclerView.setItemAnimator(null);
                recyclerView.setAdapter(dynamicImagesAdapter);
            }
        } else {
            // Posts whose type is not 0 show only their cover image.
            imageView.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
            videoplayer_vertical.setVisibility(View.GONE);
            videoplayer.setVisibility(View.GONE);
            Glide.with(getContext()).load(item.getCover()).into(imageView);
        }
        // Skips setText when the view already holds this title in full.
        if (!folderTextView.getFullText().equals(item.getTitle())) {
            folderTextView.setText(item.getTitle());
        }
        TextView tvAttention = baseViewHolder.getView(R.id.tv_attention);
        // Followed authors get the follow_true background, gray text, an icon and 10 px left
        // padding; the else branch resets the padding to 0 and clears the icon, so a recycled row
        // keeps no trace of the other state.
        if (item.getUserIsFollowAuthor() == 1) {
            tvAttention.setBackground(BaseContent.follow_true);
            tvAttention.setTextColor(Color.parseColor("#666666"));
            tvAttention.setText("已关注");
            Drawable drawable = getContext().getResources().getDrawable(R.mipmap.icon_follow);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());//必须设置图片大小，否则不显示
            tvAttention.setCompoundDrawables(drawable, null, null, null);
            tvAttention.setPadding(10, 0, 0, 0);
        } else {
            tvAttention.setPadding(0, 0, 0, 0);
            tvAttention.setBackground(BaseContent.follow_false);
            tvAttention.setTextColor(Color.parseColor("#FFFFFF"));
            tvAttention.setText("关注");
            tvAttention.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        }
        TextView like = baseViewHolder.getView(R.id.tv_like);
        TextView name = baseViewHolder.getView(R.id.tv_name);
        // The enterprise badge is set or cleared on every bind, so a recycled row does not keep a
        // previous author's badge.
        if (item.isEnterpriseCertificated()) {
            name.setCompoundDrawablesWithIntrinsicBounds(null, null, getContext().getResources().getDrawable(R.mipmap.icon_company), null);
        } else {
            name.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        }
        // A value of 1 shows the filled like icon; any other value shows the gray heart.
        if (item.getUserIsLike() == 1) {
            like.setCompoundDrawablesWithIntrinsicBounds(getContext().getResources().getDrawable(R.mipmap.icon_like_true), null, null, null);
        } else {
            like.setCompoundDrawablesWithIntrinsicBounds(getContext().getResources().getDrawable(R.mipmap.icon_heart_gray), null, null, null);
        }
        // The share count is shown alongside the like and comment counts, and the date is shown as
        // a span relative to now.
        baseViewHolder.setText(R.id.tv_name, item.getNickname())
                .setText(R.id.tv_like, "" + item.getLikeNum())
                .setText(R.id.tv_msg, "" + item.getCommentNum())
                .setText(R.id.tv_share, "" + item.getShareNum())
                .setText(R.id.tv_date, DateUtil.getRecentTimeSpanByNow(item.getCreateTime()));
        CircleTextImageView ivAvatar = baseViewHolder.getView(R.id.civ_find);
        Glide.with(getContext()).load(item.getAvatar()).into(ivAvatar);
    }

    /**
     * Query suffix appended to a video URL to load its thumbnail image.
     */
    String cover = "?x-oss-process=video/snapshot,t_1,f_jpg";
}

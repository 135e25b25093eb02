/*
 * Renders FindModel posts into item_find rows. For each post it shows a video player, a single
 * image, an image grid or a cover image, then fills in the author, counters, like and follow
 * state, and a horizontal strip of recommended friends. The play field holds the adapter position
 * whose video should start. setPlay updates it and rebinds that row, and convert starts playback
 * when it binds that position. Taps on registered child views go to the owner's child-click
 * listener, image taps open a full-screen preview, and friend taps open a personal page.
 */
package com.cyrolio.HomePage.Adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.jzvd.Jzvd;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.cyrolio.Adapter.ImagesAdapter;
import com.cyrolio.Adapter.NoScollGridManage;
import com.cyrolio.Adapter.SpaceItemDecoration;
import com.cyrolio.App;
import com.cyrolio.CustomView.CircleTextImageView;
import com.cyrolio.CustomView.FolderTextView;
import com.cyrolio.CustomView.JzvdStdRound;
import com.cyrolio.HomePage.Model.FindModel;
import com.cyrolio.Mine.Activity.PersonalPageActivity;
import com.cyrolio.R;
import com.cyrolio.Utils.DateUtil;
import com.cyrolio.Utils.GlideEngine;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.tools.ScreenUtils;

import java.util.ArrayList;
import java.util.List;

public class AttentionAdapter extends BaseQuickAdapter<FindModel, BaseViewHolder> implements LoadMoreModule {
    /**
     * One spacing decoration, 4 dp converted to pixels in the constructor, shared by every image
     * grid this adapter binds.
     */
    private SpaceItemDecoration decoration;
    /**
     * Adapter position of the row allowed to auto-play; it starts at 0, so a video in the first
     * row plays when that row is bound.
     */
    private int play = 0;


    public AttentionAdapter(List<FindModel> list) {
        super(R.layout.item_find, list);
        decoration = new SpaceItemDecoration(ScreenUtils.dip2px(App.getContext(), 4));
        // Taps on these views are passed, with the row position, to whatever
        // OnItemChildClickListener the owner sets.
        addChildClickViewIds(R.id.cl_dynamic, R.id.tv_like, R.id.tv_msg, R.id.ib_more, R.id.tv_share, R.id.tv_attention, R.id.civ_find);
    }

    /**
     * Only the newly chosen row is rebound; convert compares this value with each bound row's
     * position to decide whether to call startVideo.
     */
    public void setPlay(int play) {
        this.play = play;
        notifyItemChanged(play);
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
        RecyclerView rvUser = baseViewHolder.getView(R.id.rv_user);
        // Type 0 posts carry their own media; any other type goes to the cover-image branch below.
        if (item.getType() == 0) {
            imageView.setVisibility(View.GONE);
            // Media type "0" shows the post in a video player; any other value is treated as
            // images.
            if (item.getMediaType().equals("0")) {
                // This is called on the Jzvd class rather than on one player, so the setting is
                // not limited to this row.
                Jzvd.setVideoImageDisplayType(2);
                recyclerView.setVisibility(View.GONE);
                // Cover type "0" picks the vertical player and any other value picks the
                // horizontal one; the unused player is hidden.
                if (item.getCoverType().equals("0")) {
                    videoplayer_vertical.setVisibility(View.VISIBLE);
                    videoplayer_vertical.thumbImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                    videoplayer.setVisibility(View.GONE);
                    videoplayer_vertical.setUp(item.getDynamicVideo(), "");
                    // The cover query is appended to the video URL, and the image it returns
                    // becomes the thumbnail.
                    Glide.with(getContext()).load(item.getDynamicVideo() + cover).into(videoplayer_vertical.thumbImageView);
                } else {
                    videoplayer.thumbImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                    videoplayer_vertical.setVisibility(View.GONE);
                    videoplayer.setVisibility(View.VISIBLE);
                    videoplayer.setUp(item.getDynamicVideo(), "");
                    Glide.with(getContext()).load(item.getDynamicVideo() + cover).into(videoplayer.thumbImageView);
                }
                // getAdapterPosition is compared with play; for example, after setPlay(3) only the
                // row bound at position 3 starts, and startVideo is skipped while the player state
                // is 4.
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
                // Exactly one image goes into the large image view; zero or several images use the
                // grid instead, so an empty list shows an empty grid.
                if (item.getDynamicImages().size() == 1) {
                    recyclerView.setVisibility(View.GONE);
                    Glide.with(getContext()).load(item.getDynamicImages().get(0)).into(imageView);
                    imageView.setVisibility(View.VISIBLE);
                } else {
                    imageView.setVisibility(View.GONE);
                }
                videoplayer_vertical.setVisibility(View.GONE);
                videoplayer.setVisibility(View.GONE);
                recyclerView.setVisibility(item.getDynamicImages().size() == 1 ? View.GONE : View.VISIBLE);
                NoScollGridManage layoutManager = new NoScollGridManage(getContext(), 3);
                recyclerView.setLayoutManager(layoutManager);
                // Adds the shared decoration only when none sits at index 0, so a recycled row
                // does not stack extra spacing on each bind.
                if (recyclerView.getItemDecorationCount() > 0) {
                    if (recyclerView.getItemDecorationAt(0) == null)
                        recyclerView.addItemDecoration(decoration);
                } else {
                    recyclerView.addItemDecoration(decoration);
                }
                // A new image adapter is created each time the row is bound.
                ImagesAdapter dynamicImagesAdapter = new ImagesAdapter(item.getDynamicImages(), 78);
                dynamicImagesAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
                    @Override
                    public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                        List<LocalMedia> list = new ArrayList<>();
                        for (int i = 0; i < item.getDynamicImages().size(); i++) {
                            LocalMedia localMedia = new LocalMedia();
                            localMedia.setPath(item.getDynamicImages().get(i));
                            list.add(localMedia);
                        }
                        // The adapter's context must be an Activity for this cast; the preview
                        // opens at the tapped index over all of the post's images, with download
                        // turned off.
                        PictureSelector.create((Activity) getContext())
                                .themeStyle(R.style.picture_default_style)
                                .isNotPreviewDownload(true)
                                .loadImageEngine(GlideEngine.createGlideEngine())
                                .openExternalPreview(position, list);
                    }
                });
                recyclerView.setAdapter(dynamicImagesAdapter);
            }
        } else {
            // Posts of any type other than 0 hide both players and the grid and show only the
            // cover image.
            recyclerView.setVisibility(View.GONE);
            videoplayer_vertical.setVisibility(View.GONE);
            videoplayer.setVisibility(View.GONE);
            imageView.setVisibility(View.VISIBLE);
            Glide.with(getContext()).load(item.getCover()).into(imageView);
        }
        // The text is set only when the title differs from the view's current full text.
        if (!folderTextView.getFullText().equals(item.getTitle())) {
            folderTextView.setText(item.getTitle());
        }
        // A follow flag of 1 hides the follow button; any other value shows it.
        if (item.getUserIsFollowAuthor() == 1) {
            baseViewHolder.getView(R.id.tv_attention).setVisibility(View.GONE);
        } else {
            baseViewHolder.getView(R.id.tv_attention).setVisibility(View.VISIBLE);
        }
        TextView like = baseViewHolder.getView(R.id.tv_like);
        // A value of 1 means the current user liked the post and selects the filled icon; any
        // other value shows the gray heart.
        if (item.getUserIsLike() == 1) {
            like.setCompoundDrawablesWithIntrinsicBounds(getContext().getResources().getDrawable(R.mipmap.icon_like_true), null, null, null);
        } else {
            like.setCompoundDrawablesWithIntrinsicBounds(getContext().getResources().getDrawable(R.mipmap.icon_heart_gray), null, null, null);
        }
        TextView name = baseViewHolder.getView(R.id.tv_name);
        if (item.isEnterpriseCertificated()) {
            name.setCompoundDrawablesWithIntrinsicBounds(null, null, getContext().getResources().getDrawable(R.mipmap.icon_company_small), null);
        } else {
            name.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        }
        // Counters become strings by joining them to an empty string; the date is shown as a span
        // relative to now.
        baseViewHolder.setText(R.id.tv_name, item.getNickname())
                .setText(R.id.tv_like, "" + item.getLikeNum())
                .setText(R.id.tv_msg, "" + item.getCommentNum())
                .setText(R.id.tv_date, DateUtil.getRecentTimeSpanByNow(item.getCreateTime()));
        CircleTextImageView ivAvatar = baseViewHolder.getView(R.id.civ_find);
        Glide.with(getContext()).load(item.getAvatar()).into(ivAvatar);
        // A new friend adapter is built on each bind; tapping friend i opens PersonalPageActivity
        // with that friend's userId as the "userId" extra.
        RecommendFriendAdapter recommendFriendAdapter = new RecommendFriendAdapter(item.getFriends());
        recommendFriendAdapter.setOnItemChildClickListener((baseQuickAdapter, view, i) -> {
            Intent intent = new Intent(getContext(), PersonalPageActivity.class);
            intent.putExtra("userId", item.getFriends().get(i).getUserId());
            getContext().startActivity(intent);
        });
        rvUser.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL,false));
        rvUser.setAdapter(recommendFriendAdapter);
    }

    /**
     * Query suffix appended to a video URL to load its thumbnail; both player branches use it.
     */
    String cover = "?x-oss-process=video/snapshot,t_1,f_jpg";
}

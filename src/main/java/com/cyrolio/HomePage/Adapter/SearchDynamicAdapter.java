/*
 * Binds each FindModel search result into an item_find card, picking one of several media views by
 * the item's type, image count and coverType, then filling title, follow styling, name badge, like
 * icon, counts, time and avatar. Every convert call first hides or resets the media views, because
 * a recycled card may still show the layout of the previous item. Several images are shown in an
 * inner three-column RecyclerView whose tap opens a full-screen preview; the other row controls
 * report taps through the item-child click listener.
 */
package com.cyrolio.HomePage.Adapter;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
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

public class SearchDynamicAdapter extends BaseQuickAdapter<FindModel, BaseViewHolder> implements LoadMoreModule {

    /**
     * Appended as-is to the video URL as a query requesting a still frame from the file host;
     * because it starts with "?", it assumes the video URL has no query string of its own.
     */
    String cover = "?x-oss-process=video/snapshot,t_1,f_jpg";

    /**
     * One decoration instance, 4dp converted to pixels, is shared by the inner image grids of all
     * rows.
     */
    private SpaceItemDecoration decoration =
            new SpaceItemDecoration(ScreenUtils.dip2px(App.getContext(), 4));

    public SearchDynamicAdapter(@Nullable List<FindModel> data) {
        super(R.layout.item_find, data);
        addChildClickViewIds(R.id.cl_dynamic, R.id.tv_like, R.id.tv_msg,
                R.id.ib_more, R.id.tv_share, R.id.tv_attention,R.id.civ_find,R.id.jz_video_vertical);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, FindModel item) {
        FolderTextView tv_content = holder.getView(R.id.tv_content);
        tv_content.setVisibility(View.GONE);
        TextView tv_title = holder.getView(R.id.tv_title);

        ImageView ib_more = holder.getView(R.id.ib_more);
        JzvdStdRound jzvd = holder.getView(R.id.jz_video_cross);

        JzvdStdRound jz_v = holder.getView(R.id.jz_video_vertical);
        ib_more.setVisibility(View.GONE);

        ImageView iv_image = holder.getView(R.id.iv_image);
        ImageView iv_image_v = holder.getView(R.id.iv_image_vertical);
        ImageView iv_play_v = holder.getView(R.id.iv_play_vertical);
        ImageView iv_play = holder.getView(R.id.iv_play);
        RecyclerView rv_iamge = holder.getView(R.id.rv_iamge);
        // Start from a known state where only iv_image is visible, so each branch below turns on
        // just the views it needs.
        iv_image_v.setVisibility(View.GONE);
        jz_v.setVisibility(View.GONE);
        jzvd.setVisibility(View.GONE);
        iv_image.setVisibility(View.VISIBLE);
        iv_play_v.setVisibility(View.GONE);
        iv_play.setVisibility(View.GONE);
        
        rv_iamge.setVisibility(View.GONE);
        // Type 0 picks its layout by image count: exactly one image loads into iv_image, none
        // means a video whose snapshot is the thumbnail, and two or more fill the grid; any other
        // type just loads its cover.
        if (item.getType() == 0) {
            if (item.getDynamicImages().size() == 1) {
                rv_iamge.setVisibility(View.GONE);
                iv_image.setVisibility(View.VISIBLE);
                Glide.with(getContext()).load(item.getDynamicImages().get(0)).into(iv_image);
            } else if (item.getDynamicImages().size() < 1) {
                // A coverType of "0" uses the vertical image and play icon, any other value the
                // wide ones; a null coverType throws here.
                if (item.getCoverType().equals("0")) {
                    iv_play_v.setVisibility(View.VISIBLE);
                    iv_image_v.setVisibility(View.VISIBLE);
                    iv_image.setVisibility(View.GONE);
                    Glide.with(getContext()).load(item.getDynamicVideo() + cover).into(iv_image_v);
                } else {
                    iv_play.setVisibility(View.VISIBLE);
                    iv_image.setVisibility(View.VISIBLE);
                    Glide.with(getContext()).load(item.getDynamicVideo() + cover).into(iv_image);
                }
            } else {
                rv_iamge.setVisibility(View.VISIBLE);
                iv_image.setVisibility(View.GONE);
                //图片列表使用三列网格布局
                GridLayoutManager layoutManager = new NoScollGridManage(getContext(), 3);
                //给RecyclerView设置布局管理器
                rv_iamge.setLayoutManager(layoutManager);
                // Adds the shared decoration only when the grid has none, so a recycled grid does
                // not stack another 4dp gap on each bind.
                if (rv_iamge.getItemDecorationCount() > 0) {
                    if (rv_iamge.getItemDecorationAt(0) == null) {
                        rv_iamge.addItemDecoration(decoration);
                    }
                } else {
                    rv_iamge.addItemDecoration(decoration);
                }
                //创建适配器
                ImagesAdapter mAdapter = new ImagesAdapter(item.getDynamicImages(), 78);
                // On a tap, every image URL becomes a LocalMedia and the preview opens at the
                // tapped position; getContext must be an Activity for the cast to succeed.
                mAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
                    @Override
                    public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                        List<LocalMedia> selectList = new ArrayList<>();
                        for (int i = 0; i < item.getDynamicImages().size(); i++) {
                            LocalMedia localMedia = new LocalMedia();
                            localMedia.setPath(item.getDynamicImages().get(i));
                            selectList.add(localMedia);
                        }
                        PictureSelector.create((Activity) getContext())
                                .themeStyle(R.style.picture_default_style)
                                .isNotPreviewDownload(true)//预览图片长按是否可以下载
                                .isGif(true)
                                .loadImageEngine(GlideEngine.createGlideEngine())
                                .openExternalPreview(position, selectList);
                    }
                });
                //给RecyclerView设置适配器
                rv_iamge.setAdapter(mAdapter);
            }
        } else {
            Glide.with(getContext()).load(item.getCover()).into(iv_image);
        }

        // The title is parsed as HTML, so tags in it render as styled text rather than showing
        // literally.
        tv_title.setText(Html.fromHtml(item.getTitle()), null);

        TextView tv = holder.getView(R.id.tv_attention);
        // A value of 1 means followed: grey text with the follow icon and 10 pixels of left
        // padding; any other value resets padding and drawables so a recycled button loses them.
        if (item.getUserIsFollowAuthor() == 1) {
            tv.setBackground(BaseContent.follow_true);
            tv.setTextColor(Color.parseColor("#666666"));
            tv.setText("已关注");
            Drawable drawable = getContext().getResources().getDrawable(R.mipmap.icon_follow);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            tv.setCompoundDrawables(drawable, null, null, null);
            tv.setPadding(10, 0, 0, 0);
        } else {
            tv.setPadding(0, 0, 0, 0);
            tv.setBackground(BaseContent.follow_false);
            tv.setTextColor(Color.parseColor("#FFFFFF"));
            tv.setText("关注");
            tv.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        }
        // Whatever styling was chosen above, the follow button stays hidden in every row of this
        // adapter.
        tv.setVisibility(View.GONE);
        TextView tv2 = holder.getView(R.id.tv_like);

        TextView tv_name = holder.getView(R.id.tv_name);
        // Enterprise-certified authors get the company icon after their name; the else branch
        // clears it for recycled rows.
        if (item.isEnterpriseCertificated()) {
            tv_name.setCompoundDrawablesWithIntrinsicBounds(null, null,
                    getContext().getResources().getDrawable(R.mipmap.icon_company_small), null);
        } else {
            tv_name.setCompoundDrawablesWithIntrinsicBounds(null, null,
                    null, null);
        }
        // A value of 1 means the user liked the post; any other value shows the grey heart.
        if (item.getUserIsLike() == 1) {
            tv2.setCompoundDrawablesWithIntrinsicBounds(getContext().getResources().
                    getDrawable(R.mipmap.icon_like_true), null, null, null);
        } else {
            tv2.setCompoundDrawablesWithIntrinsicBounds(getContext().getResources().getDrawable(R.mipmap.icon_heart_gray), null, null, null);
        }
        // Counts get an empty string appended so setText shows them as text, not as a string
        // resource id.
        holder.setText(R.id.tv_name, item.getNickname())
                .setText(R.id.tv_like, item.getLikeNum() + "")
                .setText(R.id.tv_msg, item.getCommentNum() + "")
                .setText(R.id.tv_date, DateUtil.getRecentTimeSpanByNow(item.getCreateTime()));
        CircleTextImageView circleImageView = holder.getView(R.id.civ_find);

        Glide.with(getContext()).load(item.getAvatar()).into(circleImageView);
    }
}

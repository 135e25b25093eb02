/*
 * Binds posts into load-more rows with author name, avatar, foldable text and one media block
 * chosen per post. Posts of type 0 show either a video thumbnail in a landscape or portrait frame,
 * or a three-column image grid whose taps open a full-screen preview of that post's images. Other
 * types show a single cover image in a smaller landscape frame. Each bind hides all media views
 * first and then shows only those the post needs, and the recyclerView and mAdapter fields are
 * overwritten on each bind, so they refer to the last bound row.
 */
package com.cyrolio.Mine.Adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.cyrolio.Adapter.ClubImageAdapter;
import com.cyrolio.Adapter.NoScollGridManage;
import com.cyrolio.App;
import com.cyrolio.CustomView.CircleTextImageView;
import com.cyrolio.CustomView.FolderTextView;
import com.cyrolio.Model.DynamicModel;
import com.cyrolio.R;
import com.cyrolio.Utils.GlideEngine;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.decoration.GridSpacingItemDecoration;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.tools.ScreenUtils;

import org.jetbrains.annotations.Nullable;

import java.util.ArrayList;
import java.util.List;

public class MineDyncmicAdapter extends BaseQuickAdapter<DynamicModel, BaseViewHolder> implements LoadMoreModule {
    public MineDyncmicAdapter(@Nullable List<DynamicModel> data, boolean isMine) {
        super(R.layout.item_mine_dynamic, data);
        this.modelList = data;
        addChildClickViewIds(R.id.cl_dynamic, R.id.ib_more);
        // One spacing decoration is shared by every row's image grid: 3 columns with a gap of
        // itemWidth pixels.
        decoration = new GridSpacingItemDecoration(3, itemWidth, false);
    }

    /**
     * Gap between grid cells: 5 dp converted to pixels. As an instance field initialiser it runs
     * before the constructor body, so it already holds its value when the decoration is built.
     */
    int itemWidth = ScreenUtils.dip2px(App.getContext(), 5);
    private final GridSpacingItemDecoration decoration;
    private List<DynamicModel> modelList;

    @Override
    protected void convert(@NonNull BaseViewHolder helper, DynamicModel item) {
        FolderTextView textView = helper.getView(R.id.tv_content);
        ImageView iv_cross = helper.getView(R.id.iv_cross);
        ImageView iv_vertical = helper.getView(R.id.iv_vertical);
        ImageView play_cross = helper.getView(R.id.iv_play_cross);
        ImageView play_vertical = helper.getView(R.id.iv_play_vertical);
        ViewGroup.LayoutParams clp = iv_cross.getLayoutParams();
        ViewGroup.LayoutParams vlp = iv_vertical.getLayoutParams();
        recyclerView = helper.getView(R.id.rv_iamge);
        // Every media view is set to GONE before the branch chooses, so a row recycled from
        // another post does not keep its old thumbnail, play icon or grid visible.
        recyclerView.setVisibility(View.GONE);
        play_cross.setVisibility(View.GONE);
        play_vertical.setVisibility(View.GONE);
        iv_cross.setVisibility(View.GONE);
        iv_vertical.setVisibility(View.GONE);
        if (item.getType() == 0) {
            // Frame sizes are set on every type-0 bind because the other branch shrinks iv_cross
            // to 164 by 92 dp, and a recycled row would otherwise keep that size. The landscape
            // frame is 204 by 153 dp and the portrait frame is 153 by 204 dp.
            clp.height = ScreenUtils.dip2px(getContext(), 153);
            clp.width = ScreenUtils.dip2px(getContext(), 204);
            iv_cross.setLayoutParams(clp);
            vlp.height = ScreenUtils.dip2px(getContext(), 204);
            vlp.width = ScreenUtils.dip2px(getContext(), 153);
            iv_vertical.setLayoutParams(vlp);
            // Media type 0 is a video. Cover type 0 puts the thumbnail in the portrait frame, and
            // any other cover type puts it in the landscape frame, each with its play icon.
            if (item.getMediaType() == 0) {
                if (item.getCoverType() == 0) {
                    iv_vertical.setVisibility(View.VISIBLE);
                    // The query appended to the video URL requests a snapshot frame as JPEG, so
                    // Glide loads a still image rather than the video.
                    Glide.with(getContext())
                            .load(item.getVideo() + "?x-oss-process=video/snapshot,t_1,f_jpg")
                            .into(iv_vertical);
                    play_vertical.setVisibility(View.VISIBLE);
                } else {
                    iv_cross.setVisibility(View.VISIBLE);
                    Glide.with(getContext())
                            .load(item.getVideo() + "?x-oss-process=video/snapshot,t_1,f_jpg")
                            .into(iv_cross);
                    play_cross.setVisibility(View.VISIBLE);
                }

            } else {
                recyclerView.setVisibility(View.VISIBLE);

                // A new layout manager is set on every bind and replaces whatever the recycled
                // grid had.
                recyclerView.setLayoutManager(new NoScollGridManage(getContext(), 3));
                // The shared decoration is added only when the grid has none, so rebinding a
                // recycled row does not stack extra spacing.
                if (recyclerView.getItemDecorationCount() > 0) {
                    if (recyclerView.getItemDecorationAt(0) == null) {
                        recyclerView.addItemDecoration(decoration);
                    }
                } else {

                    recyclerView.addItemDecoration(decoration);
                }
                // A new image adapter is built on each bind from this post's image list.
                mAdapter = new ClubImageAdapter(item.getImages());
                mAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
                    @Override
                    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

                        // The preview list is rebuilt from the post's image URLs on each tap, and
                        // the tapped position selects the image the preview opens on.
                        List<LocalMedia> localMediaList = new ArrayList<>();
                        for (int i = 0; i < item.getImages().size(); i++) {
                            LocalMedia localMedia = new LocalMedia();
                            localMedia.setPath(item.getImages().get(i));
                            localMediaList.add(localMedia);
                        }
                        // The adapter's context must be an Activity for this cast to succeed.
                        PictureSelector.create((Activity) getContext())
                                .themeStyle(R.style.picture_default_style)
                                .isNotPreviewDownload(true)
                                .loadImageEngine(GlideEngine.createGlideEngine())
                                .openExternalPreview(position, localMediaList);
                    }
                });
                recyclerView.setAdapter(mAdapter);
            }


        } else {
            iv_cross.setVisibility(View.VISIBLE);
            // Posts that are not type 0 show their cover in a 164 by 92 dp landscape frame.
            clp.height = ScreenUtils.dip2px(getContext(), 92);
            clp.width = ScreenUtils.dip2px(getContext(), 164);
            iv_cross.setLayoutParams(clp);

            Glide.with(getContext())
                    .load(item.getCover())
                    .into(iv_cross);

        }
        // setText is skipped when the view's full text already equals the post content, so
        // rebinding the same post does not reset the view.
        if (!textView.getFullText().equals(item.getContent()))
            textView.setText(item.getContent());
        helper.setText(R.id.tv_name, item.getNickname());
        CircleTextImageView avatarView = helper.getView(R.id.civ_find);
        Glide.with(getContext())
                .load(item.getAvatar())
                .into(avatarView);


    }

    private ClubImageAdapter mAdapter;
    private RecyclerView recyclerView;
}

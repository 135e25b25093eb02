/*
 * Renders each media entry of a photo record with the uploader's avatar, a caption built from
 * nickname and count, and a three-column grid of the entry's URLs shown by ClubImageAdapter.
 * Tapping a grid item opens an external previewer. Media type 0 plays a video; any other type
 * opens an image pager at the tapped position. The click listener reads the item that was bound
 * when the listener was created.
 */
package com.cyrolio.Venues.Adapter;

import android.app.Activity;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.cyrolio.Adapter.ClubImageAdapter;
import com.cyrolio.CustomView.CircleTextImageView;
import com.cyrolio.R;
import com.cyrolio.Utils.FullyGridLayoutManager;
import com.cyrolio.Utils.GlideEngine;
import com.cyrolio.Venues.empty.PhotoRecords;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.decoration.GridSpacingItemDecoration;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.tools.ScreenUtils;

import java.util.ArrayList;
import java.util.List;

public class PhotoRecordsAdapter extends BaseQuickAdapter<PhotoRecords.MediasBean, BaseViewHolder> implements LoadMoreModule {

    public PhotoRecordsAdapter(List<PhotoRecords.MediasBean> data) {
        super(R.layout.item_photo_records_more, data);
        addChildClickViewIds(R.id.item_venues);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, PhotoRecords.MediasBean item) {
        RecyclerView rvImage = holder.getView(R.id.rv_image);
        rvImage.setNestedScrollingEnabled(false);
        rvImage.setLayoutManager(new FullyGridLayoutManager(getContext(), 3, GridLayoutManager.VERTICAL, false));
        // Recycled holders keep their decorations, so without this check each rebind would add
        // another spacing decoration and the gaps would grow.
        if (rvImage.getItemDecorationCount() == 0) {
            rvImage.addItemDecoration(new GridSpacingItemDecoration(3, ScreenUtils.dip2px(getContext(), 5), false));
        }
        ClubImageAdapter adapter = new ClubImageAdapter(item.getUrls());
        adapter.setType(item.getMediaType());
        adapter.setStatus(false);
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int i) {
                // Every URL is wrapped as a LocalMedia path so the previewer can page across all
                // of this entry's images; for example, three URLs with the second tapped open at
                // index 1.
                List<LocalMedia> selectList = new ArrayList<>();
                for (int m = 0; m < item.getUrls().size(); m++) {
                    LocalMedia localMedia = new LocalMedia();
                    localMedia.setPath(item.getUrls().get(m));
                    selectList.add(localMedia);
                }
                // For type 0 only the first URL is played, whichever grid item was tapped.
                if (item.getMediaType() == 0) {
                    // The cast requires the adapter's context to be an Activity.
                    PictureSelector.create((Activity) getContext()).externalPictureVideo(item.getUrls().get(0));
                } else {
                    PictureSelector.create((Activity) getContext()).themeStyle(R.style.picture_default_style).isNotPreviewDownload(true)
                            .loadImageEngine(GlideEngine.createGlideEngine()).openExternalPreview(i, selectList);
                }
            }
        });
        rvImage.setAdapter(adapter);
        // With nickname "A", type 0 gives "A上传了1个视频" (uploaded 1 video); four URLs of another type
        // give "A上传了4张图片" (uploaded 4 pictures).
        holder.setText(R.id.tv_name, item.getMediaType() == 0 ? item.getNickname() + "上传了1个视频" : item.getNickname() + "上传了" + item.getUrls().size() + "张图片");
        CircleTextImageView civLogo = holder.getView(R.id.civ_logo);
        Glide.with(getContext()).load(item.getAvatar()).into(civLogo);
    }
}

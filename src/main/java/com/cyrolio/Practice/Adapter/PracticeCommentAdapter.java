/*
 * Renders practice comments. Each row shows the author's avatar, name, content and time, an icon
 * for the rating, and a three-column grid of the comment's images. Tapping an image opens
 * PictureSelector's full-screen preview of all images in that comment, starting at the tapped one.
 * One spacing decoration is shared by every row, and cl_team is registered for child clicks.
 */
package com.cyrolio.Practice.Adapter;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.cyrolio.Adapter.ClubImageAdapter;
import com.cyrolio.Adapter.NoScollGridManage;
import com.cyrolio.Adapter.SpaceItemDecoration;
import com.cyrolio.App;
import com.cyrolio.CustomView.CircleTextImageView;
import com.cyrolio.Practice.Model.PracticeComment;
import com.cyrolio.R;
import com.cyrolio.Utils.GlideEngine;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.tools.ScreenUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 练球评论
 */
public class PracticeCommentAdapter extends BaseQuickAdapter<PracticeComment, BaseViewHolder> implements LoadMoreModule {
    /**
     * Single decoration instance shared by every row's image grid. Its spacing is 5 dp converted
     * to pixels with the application context.
     */
    private SpaceItemDecoration decoration = new SpaceItemDecoration(ScreenUtils.dip2px(App.getContext(), 5));
    private int type = 0;

    public PracticeCommentAdapter(List<PracticeComment> data, int type) {
        super(R.layout.item_practice_comment, data);
        addChildClickViewIds(R.id.cl_team);

        this.type = type;
    }

    @Override
    protected void convert(BaseViewHolder helper, PracticeComment item) {
        RecyclerView recyclerView = helper.getView(R.id.rv_image);
        // A new three-column grid manager is set on every bind, replacing the one left from the
        // row's previous item.
        recyclerView.setLayoutManager(new NoScollGridManage(getContext(), 3));

        // Rows are recycled, so the shared decoration is added only when the grid has none. Adding
        // it on every bind would stack the spacing.
        if (recyclerView.getItemDecorationCount() > 0) {
            if (recyclerView.getItemDecorationAt(0) == null) {
                recyclerView.addItemDecoration(decoration);
            }
        } else {
            recyclerView.addItemDecoration(decoration);
        }

        // A fresh image adapter is built on each bind from this comment's image list, so a
        // recycled grid never shows the previous item's images.
        ClubImageAdapter imageAdapter = new ClubImageAdapter(item.getImages());
        imageAdapter.setStatus(false);

        imageAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Each image path is wrapped in a LocalMedia so the preview receives the whole
                // list. position picks the first one shown; for example, tapping the third image
                // starts at index 2.
                List<LocalMedia> selectList = new ArrayList<>();
                for (int i = 0; i < item.getImages().size(); i++) {
                    LocalMedia localMedia = new LocalMedia();
                    localMedia.setPath(item.getImages().get(i));
                    selectList.add(localMedia);
                }

                // getContext() is cast to Activity, so the list must live inside an Activity or
                // this cast throws ClassCastException.
                PictureSelector.create((Activity) getContext())
                        .themeStyle(R.style.picture_default_style)
                        .isNotPreviewDownload(true)
                        .loadImageEngine(GlideEngine.createGlideEngine())
                        .openExternalPreview(position, selectList);
            }
        });
        recyclerView.setAdapter(imageAdapter);

        TextView textView = helper.getView(R.id.tv_comment);

        // Rates 0, 1 and 2 set the good, medium and bad icons at the left of tv_comment. Any other
        // value leaves the drawable from the item the recycled row showed before.
        switch (item.getRate()){
            case 0: //好评
                textView.setCompoundDrawablesWithIntrinsicBounds(getContext().getResources().getDrawable(R.mipmap.icon_good),null,null,null);
                break;
            case 1: //中评
                textView.setCompoundDrawablesWithIntrinsicBounds(getContext().getResources().getDrawable(R.mipmap.icon_medium),null,null,null);
                break;
            case 2: //差评
                textView.setCompoundDrawablesWithIntrinsicBounds(getContext().getResources().getDrawable(R.mipmap.icon_bad),null,null,null);
                break;
        }

        helper.setText(R.id.tv_name, item.getNickname())
                .setText(R.id.tv_content, item.getContent())
                .setText(R.id.tv_date, item.getCreateTime());

        CircleTextImageView logoView = helper.getView(R.id.civ_logo);

        Glide.with(getContext()).load(item.getAvatar()).into(logoView);
    }
}

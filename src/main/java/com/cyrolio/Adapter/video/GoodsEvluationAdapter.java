/*
 * Binds product reviews into item_evaluation rows, showing the reviewer's avatar, name, date and
 * text, plus a horizontal strip of review images. Each row builds its own ImgAdapter and a
 * matching LocalMedia list from the same image URLs. A tap on image i therefore opens
 * PictureSelector's full-screen preview at the same index i.
 */
package com.cyrolio.Adapter.video;

import android.app.Activity;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.cyrolio.Adapter.ImgAdapter;
import com.cyrolio.CustomView.CircleTextImageView;
import com.cyrolio.Model.GoodsComment;
import com.cyrolio.R;
import com.cyrolio.Utils.GlideEngine;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

public class GoodsEvluationAdapter extends BaseQuickAdapter<GoodsComment, BaseViewHolder> {

    private RecyclerView rv_img;

        RequestOptions options;
     private List<String> flist;
    public GoodsEvluationAdapter(List<GoodsComment> data) {
        super(R.layout.item_evaluation, data);
        options = new RequestOptions()
                .error(R.mipmap.ic_launcher);
        options = RequestOptions.bitmapTransform(new RoundedCorners(30));
        // Taps on text_paly reach whatever item-child click listener the owner of this adapter
        // sets.
        addChildClickViewIds(R.id.text_paly);
    }

    @Override
    protected void convert(final BaseViewHolder helper, GoodsComment item) {
        // A new layout manager and ImgAdapter are set on every bind, so a recycled row does not
        // show the images of its previous review.
        final RecyclerView rv_img = (RecyclerView) helper.getView(R.id.rv_img);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
        rv_img.setLayoutManager(layoutManager);
        ImgAdapter imgAdapter=new ImgAdapter(item.getImages(),1);
        final List<LocalMedia> medias = new ArrayList<>();
        // A null image list leaves medias empty.
        if(item.getImages()!=null) {
            for (int j = 0; j < item.getImages().size(); j++) {
                LocalMedia localMedia = new LocalMedia();
                localMedia.setPath(item.getImages().get(j));
                medias.add(localMedia);
            }
        }

        imgAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter baseQuickAdapter,
                                             View view,
                                             int i) {
                    // The cast throws ClassCastException unless the adapter's context is an
                    // Activity.
                    PictureSelector.create((Activity) getContext())
                            .themeStyle(R.style.picture_default_style)
                            .isNotPreviewDownload(true)
                            .loadImageEngine(GlideEngine.createGlideEngine())
                            .openExternalPreview(i, medias);
                }

        });
        rv_img.setAdapter(imgAdapter);

         helper.setText(R.id.tv_name,item.getNickname())
                 .setText(R.id.tv_date,item.getCreateTime())
                 .setText(R.id.tv_content,item.getContext());
        CircleTextImageView imageView = helper.getView(R.id.civ_evaluation);
        Glide.with(getContext())
                    .load(item.getAvatar())
                    .apply(RequestOptions.bitmapTransform(new RoundedCorners(9)))
                    .into(imageView);                    }

}

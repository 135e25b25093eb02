/*
 * Binds one review form per ordered product: product image, name, spec, price and quantity, a
 * rating bar, a text box and a horizontal strip of attached photos. Rating and text edits go out
 * through etListener with the row's adapter position, so the host keeps that review data. Photo
 * deletions instead edit the item's own media list in place. Taps on iv_feedback go to whatever
 * item-child click listener the host sets on this adapter, and tapping a photo opens a full-screen
 * preview.
 */
package com.cyrolio.Adapter;

import android.app.Activity;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RatingBar;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.cyrolio.Model.goodsorder.GoodsOrder;
import com.cyrolio.R;
import com.cyrolio.Utils.GlideEngine;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

public class CommentAllAdapter extends BaseQuickAdapter<GoodsOrder, BaseViewHolder> {

    private List<GoodsOrder> flist;
    private etListener listener;

    public CommentAllAdapter(List<GoodsOrder> flist, etListener listener) {
        super(R.layout.item_comment_all, flist);
        this.flist = flist;
        this.listener = listener;
        // Registering iv_feedback here is what lets its taps reach the host's item-child click
        // listener.
        addChildClickViewIds(R.id.iv_feedback);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, GoodsOrder item) {
        ImageView imageView = helper.getView(R.id.iv_order);
        Glide.with(getContext())
                .load(item.getProductImage())
                .into(imageView);
        helper.setText(R.id.item_name_order, item.getProductName())
                .setText(R.id.tv_specifications, item.getProductSpecificationContext())
                .setText(R.id.item_price_order, "￥" + item.getProductPrice())
                .setText(R.id.tv_count, "x" + item.getNumber());

        RatingBar ratingbar = helper.getView(R.id.ratingbar);
        // Setting the listener replaces the one from an earlier bind of this recycled view, so
        // only one callback fires. The position is read when the rating changes rather than
        // captured at bind time, and fromUser is not checked, so rating changes made in code are
        // reported too.
        ratingbar.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
                listener.rating(helper.getAdapterPosition(), rating);
            }
        });

        //控制反馈图片按钮的显示或隐藏
        ImageView iv_feedback = helper.getView(R.id.iv_feedback);
        // With up to 8 photos the add button stays visible, and at 9 or more it is hidden. A null
        // media list leaves whatever visibility the recycled view last had.
        if (item.getMedia() != null) {
            if (item.getMedia().size() > 8) {
                iv_feedback.setVisibility(View.GONE);
            } else {
                iv_feedback.setVisibility(View.VISIBLE);
            }
        }

        //监听输入框改变
        EditText editText = helper.getView(R.id.et_info);
        // The watcher from the previous bind is kept in the view's tag and removed first. Without
        // this, a recycled EditText would collect watchers and report one edit to several old
        // positions.
        Object oldWatcher = editText.getTag(R.id.et_info);
        if (oldWatcher instanceof TextWatcher) {
            editText.removeTextChangedListener((TextWatcher) oldWatcher);
        }
        TextWatcher watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Fires after every change with the full current text, not just the typed
                // characters.
                listener.context(helper.getAdapterPosition(), s.toString());
            }
        };
        editText.addTextChangedListener(watcher);
        editText.setTag(R.id.et_info, watcher);

        //照片展示列表
        RecyclerView rv_img_comment = helper.getView(R.id.rv_img_comment);
        // A new ImgAdapter is built on every bind over the item's own media list, so the deletions
        // below change the data the host holds.
        ImgAdapter imgAdapter = new ImgAdapter(item.getMedia(), 0);
        rv_img_comment.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
        rv_img_comment.setAdapter(imgAdapter);

        imgAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter baseQuickAdapter, @NonNull View view, int i) {
                if (view.getId() == R.id.iv_delete) {
                    // Example: with 9 paths, deleting one leaves 8, so the add button reappears.
                    item.getMedia().remove(i);
                    baseQuickAdapter.notifyDataSetChanged();
                    iv_feedback.setVisibility(item.getMedia().size() > 8 ? View.GONE : View.VISIBLE);
                } else {
                    // The preview needs LocalMedia objects, so each stored path is wrapped, and
                    // the tapped index i becomes the starting page. The context must be an
                    // Activity for the cast to succeed.
                    List<LocalMedia> selectList = new ArrayList<>();
                    for (int j = 0; j < item.getMedia().size(); j++) {
                        LocalMedia localMedia = new LocalMedia();
                        localMedia.setPath(item.getMedia().get(j));
                        selectList.add(localMedia);
                    }
                    PictureSelector.create((Activity) getContext())
                            .themeStyle(R.style.picture_default_style)
                            .isNotPreviewDownload(true)
                            .loadImageEngine(GlideEngine.createGlideEngine())
                            .openExternalPreview(i, selectList);
                }
            }
        });
    }

    public interface etListener {
        void context(int position, String context);

        void rating(int position, float rating);
    }
}

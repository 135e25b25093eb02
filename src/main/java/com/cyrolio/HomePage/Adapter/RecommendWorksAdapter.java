/*
 * Binds each WorksRecommend to an item_recommend_works card: content, nickname, like count,
 * avatar, image and a like icon chosen from the item's isLike flag. convert runs for each bound
 * row and overwrites every view it touches, including the icon in both branches, so a recycled
 * card does not keep the previous item's state. Taps anywhere on cl_recommemd are reported through
 * the item-child click listener.
 */
package com.cyrolio.HomePage.Adapter;

import android.annotation.SuppressLint;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.cyrolio.HomePage.Model.WorksRecommend;
import com.cyrolio.R;

import java.util.List;

public class RecommendWorksAdapter extends BaseQuickAdapter<WorksRecommend, BaseViewHolder> {

    RequestOptions options = new RequestOptions().error(R.mipmap.ic_launcher);
    @SuppressLint("CheckResult")
    public RecommendWorksAdapter(@Nullable List<WorksRecommend> data){
        super(R.layout.item_recommend_works,data);
        this.options = RequestOptions.bitmapTransform(new RoundedCorners(30));
        addChildClickViewIds(R.id.cl_recommemd);
    }
    @Override
    protected void convert(@NonNull BaseViewHolder holder, WorksRecommend item) {

        holder.setText(R.id.tv_content,item.getContent())
                .setText(R.id.tv_name,item.getNickname())
                .setText(R.id.tv_like,item.getLikeNum()+"");
        Glide.with(getContext()).load(item.getAvatar()).into((ImageView) holder.getView(R.id.civ_logo));
        Glide.with(getContext()).load(item.getImage())
                .into((ImageView) holder.getView(R.id.iv_image));
        TextView tvLike= (TextView) holder.getView(R.id.tv_like);
        // Both branches set the drawable because the TextView is recycled and would otherwise keep
        // the last row's heart.
        if(item.getIsLike()){
            tvLike.setCompoundDrawablesWithIntrinsicBounds(getContext().getResources().getDrawable(R.mipmap.icon_like_true),null, null, null);
        }else{
            tvLike.setCompoundDrawablesWithIntrinsicBounds(getContext().getResources().getDrawable(R.mipmap.icon_heart_gray),null, null, null);
        }

    }
}

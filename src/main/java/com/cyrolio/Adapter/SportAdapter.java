/*
 * Binds venue results (SportMore) into item_sport rows, using the same field mapping as the venue
 * case of the mixed search adapter. Each row loads the venue image with Glide and writes the name,
 * opening hours, address, distance, comment count and price. It also sets the rating bar. rl_sport
 * is the clickable child, and LoadMoreModule lets the host page in more venues.
 */
package com.cyrolio.Adapter;

import android.widget.ImageView;
import android.widget.RatingBar;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.cyrolio.Model.SportMore;
import com.cyrolio.R;
import com.cyrolio.Utils.GlideRoundTransform;

import java.util.List;

public class SportAdapter extends BaseQuickAdapter<SportMore, BaseViewHolder> implements LoadMoreModule {
    private List<SportMore> flist;
    RequestOptions options;

    public SportAdapter(List<SportMore> data) {
        super(R.layout.item_sport, data);
        RequestOptions options = new RequestOptions()
                .error(R.mipmap.ic_launcher);
        this.options = RequestOptions.bitmapTransform(new RoundedCorners(30));
        this.flist = data;
        addChildClickViewIds(R.id.rl_sport);
    }

    @Override
    protected void convert(BaseViewHolder holder, SportMore sportMore) {
        ImageView iv = holder.getView(R.id.iv_photo_fitness);
        Glide.with(getContext())
                .load(sportMore.getVenueAvatar())
                .apply(RequestOptions.bitmapTransform(new GlideRoundTransform(getContext(),5)))
                .into(iv);
        holder
                .setText(R.id.tv_name_fitness,sportMore.getVenueName())//场馆名
                .setText(R.id.tv_phone_fitness,sportMore.getOpenTime()+"-"+sportMore.getCloseTime())//玩馆营业开门时间
                .setText(R.id.tv_address_fitness,sportMore.getProvince()+sportMore.getArea()+sportMore.getAddress())//地址
                .setText(R.id.tv_distance_fitness,sportMore.getDistance()+"km")//距离
                .setText(R.id.tv_count_sport,sportMore.getCommentNum()+"")//评论数
                .setText(R.id.tv_price_sport,sportMore.getCommentNum()+"条  "+sportMore.getPrice()+sportMore.getPriceUnit());

        RatingBar ratingBar=holder.getView(R.id.ratingbar);
        ratingBar.setRating(sportMore.getRating());
        // Setting focusable to false keeps the rating bar out of focus navigation, and the rating
        // is reapplied on every bind for recycled rows.
        ratingBar.setFocusable(false);//评分
    }





}

/*
 * Binds activities into detailed cards whose status badge text and colour come from the status
 * code. One colour drives two drawables built fresh for each row: a filled badge behind the status
 * text and a white box outlined in that colour behind the price. The row also shows prefixed
 * address, price and start-time text, a title and a rounded cover, and the card area is reported
 * as a child click.
 */
package com.cyrolio.Club.Adapter;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.cyrolio.App;
import com.cyrolio.Club.Model.ActivitiesBean;
import com.cyrolio.R;
import com.cyrolio.Utils.GlideRoundTransform;
import com.noober.background.drawable.DrawableCreator;

import java.util.List;

public class ClubActiveMoreAdapter extends BaseQuickAdapter<ActivitiesBean, BaseViewHolder> implements LoadMoreModule {

    public ClubActiveMoreAdapter(List<ActivitiesBean> data) {
        super(R.layout.item_club_active_more, data);
        addChildClickViewIds(R.id.cl_active);
    }

    @Override
    protected void convert(BaseViewHolder holder, ActivitiesBean item) {
        // Both the label and the colour start empty, so an unmatched status code yields an empty
        // badge with colour 0.
        String pros = "";
        int int_bettime = 0;
        switch (item.getStatus()) {
            case "0":
                int_bettime = Color.parseColor("#FF2CD18A");
                pros = "正在报名";
                break;
            // Status "1" sets only the label, so its colour stays 0, which as an ARGB int is fully
            // transparent for both the badge fill and the price outline.
            case "1":
                pros = "已报名";
                break;
            case "2":
                int_bettime = Color.parseColor("#FFF49044");
                pros = "报名截止";
                break;
            case "3":
                int_bettime = Color.parseColor("#FFE9655D");
                pros = "报名满员";
                break;
            case "4":
                int_bettime = Color.parseColor("#FF6AA3F1");
                pros = "进行中";
                break;
            case "5":
                int_bettime = Color.parseColor("#FFAAABAC");
                pros = "已结束";
                break;
            case "6":
                int_bettime = Color.parseColor("#FFAAABAC");
                pros = "已取消";
                break;
        }
        // The badge is filled with the status colour and outlined in white, using corner radius 8.
        Drawable gradientDrawable = new DrawableCreator.Builder().setCornersRadius(8)
                .setSolidColor(int_bettime).setStrokeColor(Color.parseColor("#ffffff")).build();
        // The price box is the inverse: a white fill with a 1-wide outline in the status colour,
        // so for status "4" the outline takes the "#FF6AA3F1" colour.
        Drawable gradientDrawable2 = new DrawableCreator.Builder()
                .setCornersRadius(8)
                .setSolidColor(Color.parseColor("#ffffff"))
                .setStrokeWidth(1)
                .setStrokeColor(int_bettime)
                .build();
        LinearLayout ll_price = holder.getView(R.id.ll_price);
        ll_price.setBackground(gradientDrawable2);

        TextView tv_status = holder.getView(R.id.tv_status);
        tv_status.setBackground(gradientDrawable);
        tv_status.setText(pros);
        holder.setText(R.id.tv_address, "地址：" + item.getVenueName())
                .setText(R.id.tv_price, "￥" + item.getPrice())
                .setText(R.id.tv_date, "活动开始：" + item.getStartTime())
                .setText(R.id.tv_title, item.getTitle());
        ImageView view = holder.getView(R.id.civ_logo);
        Glide.with(getContext()).load(item.getCover()).apply(RequestOptions.bitmapTransform(new GlideRoundTransform(App.getContext(),
                4))).into(view);
    }
}

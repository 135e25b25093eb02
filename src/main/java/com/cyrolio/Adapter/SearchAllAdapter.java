/*
 * Renders a mixed search result list in which each entry reports its own type: 1 is a venue
 * (SportMore), 2 a user (SearchUser) and 3 a product (Goods), each bound into its own layout.
 * convert switches on getItemType and casts the item to the matching class, so an entry whose type
 * number does not fit its class throws ClassCastException. One container view per layout is
 * registered for child clicks, and LoadMoreModule lets the host page in more results.
 */
package com.cyrolio.Adapter;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.cyrolio.CustomView.CircleTextImageView;
import com.cyrolio.CustomView.TextClickSpans;
import com.cyrolio.Model.SportMore;
import com.cyrolio.Model.goods.Goods;
import com.cyrolio.Model.user.SearchUser;
import com.cyrolio.R;
import com.cyrolio.Utils.GlideRoundTransform;

import java.util.List;

/**
 * 列表内多类型item
 */
public class SearchAllAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder>
        implements LoadMoreModule {

    public SearchAllAdapter(List data) {
        super(data);

        // These type numbers must equal the values that each entity's getItemType returns, and the
        // switch in convert uses the same numbers.
        addItemType(1, R.layout.item_sport);
        addItemType(2, R.layout.item_search_user);
        addItemType(3, R.layout.item_goods);
        addChildClickViewIds(R.id.rl_sport,R.id.cl_user,R.id.find_goods);        //子条目内的点击事件
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, MultiItemEntity item) {
        switch (item.getItemType()) {
            case 1:
                bindCommentParent(holder, (SportMore) item);
                break;
            case 2:
                bindCommentChild(holder, (SearchUser) item);
                break;
            case 3:
                bindCommonMore(holder, (Goods) item);
                break;

            // Any other type goes to bindEmpty, which sets nothing on the row.
            default:
                bindEmpty(holder, item);
        }
    }

    //场馆赋值
    private void bindCommentParent(BaseViewHolder holder, SportMore item) {
        ImageView iv = holder.getView(R.id.iv_photo_fitness);
        // Glide loads the venue image asynchronously with GlideRoundTransform, using argument 5
        // for the rounded corners.
        Glide.with(getContext())
                .load(item.getVenueAvatar())
                .apply(RequestOptions.bitmapTransform(new GlideRoundTransform(getContext(),5)))
                .into(iv);
        holder.setText(R.id.tv_name_fitness, item.getVenueName())//场馆名
                .setText(R.id.tv_phone_fitness, item.getOpenTime()+"-"+item.getCloseTime())//玩馆营业开门时间
                .setText(R.id.tv_address_fitness, item.getProvince()+item.getArea()+item.getAddress())//地址
                .setText(R.id.tv_distance_fitness, item.getDistance() + "km")//距离
                .setText(R.id.tv_count_sport, item.getCommentNum() + "")//评论数
                .setText(R.id.tv_price_sport, item.getCommentNum() + "条  " + item.getPrice() + item.getPriceUnit());

        RatingBar ratingBar = holder.getView(R.id.ratingbar);
        // The rating comes straight from the item. Setting focusable to false keeps the bar out of
        // focus navigation.
        ratingBar.setRating(item.getRating());
        ratingBar.setFocusable(false);//评分
    }

    //用户赋值
    private void bindCommentChild(BaseViewHolder holder, SearchUser item) {
        CircleTextImageView circleTextImageView = holder.getView(R.id.civ_search);
        // The avatar loads with no transform into the circular view.
        Glide.with(getContext()).load(item.getAvatar()).into(circleTextImageView);
            holder.setText(R.id.tv_name, item.getNickname());

    }

    //商品赋值
    private void bindCommonMore(BaseViewHolder holder, Goods item) {
        holder
                .setText(R.id.tv_name_goods, item.getProductName())
                .setText(R.id.tv_new_price, "￥" + item.getProductLowestPrice())
                .setText(R.id.tv_buy_user, "库存" + item.getTotalStock());
        ImageView iv = holder.getView(R.id.iv_goods);
        Glide.with(getContext())
                .load(item.getProductImage())
                .apply(RequestOptions.bitmapTransform(new GlideRoundTransform(getContext(),5)))
                .into(iv);
    }


    @SuppressWarnings("unused")
    public SpannableString makeReplyCommentSpan(String atSomeone, String id, String cs) {
        String replyStr = String.format("回复 %s : %s", atSomeone, cs);
        SpannableString spannableString = new SpannableString(replyStr);
        if (!TextUtils.isEmpty(atSomeone)) {
            int codeStart = 2;//开始范围
            // For atSomeone abc the string is 回复 abc : hi, and the span covers [2, 6), that is the
            // space after the prefix plus abc, since the end is exclusive.
            int codeEnd = atSomeone.length() + 2 + 1;//结束范围
            spannableString.setSpan(new TextClickSpans() {
                @Override
                public void onClick(@NonNull View widget) {
                    Toast.makeText(getContext(), atSomeone + " id: " + id, Toast.LENGTH_LONG).show();
                }
            }, codeStart, codeEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return spannableString;
    }

    //空条目，不做处理
    private void bindEmpty(BaseViewHolder holder, MultiItemEntity item) {
    }
}

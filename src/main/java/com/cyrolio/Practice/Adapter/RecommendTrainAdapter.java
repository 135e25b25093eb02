/*
 * Binds recommended-training rows from PersonalModel: avatar, name, training category and a
 * two-color price label. Taps on ll_recommend are reported as child clicks, and LoadMoreModule
 * allows paging.
 */
package com.cyrolio.Practice.Adapter;

import android.text.Html;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.cyrolio.Practice.Model.PersonalModel;
import com.cyrolio.R;

import java.util.List;

/**
 * 推荐训练
 */
public class RecommendTrainAdapter extends BaseQuickAdapter<PersonalModel, BaseViewHolder> implements LoadMoreModule {

    public RecommendTrainAdapter(List<PersonalModel> data) {
        super(R.layout.item_recommend_train, data);
        addChildClickViewIds(R.id.ll_recommend);
    }

    @Override
    protected void convert(BaseViewHolder helper, PersonalModel item) {
        ImageView logoView = helper.getView(R.id.civ_logo);
        Glide.with(getContext()).load(item.getAvatar()).into(logoView);

        helper.setText(R.id.tv_name, item.getNickname())
                .setText(R.id.tv_info, item.getTrainingCategory());

        TextView textView = helper.getView(R.id.tv_price);
        // The price and the "/小时" suffix are wrapped in separate font tags so each part gets its
        // own color. For example, a price of 80 renders "80" in the first color followed by "/小时"
        // in the second.
        textView.setText(Html.fromHtml("<font color='#D12C2C'>" + item.getPrice() + "</font>"
                + "<font color='#727272'>/小时</font>"), null);

        Glide.with(getContext()).load(item.getAvatar()).into(logoView);
    }
}

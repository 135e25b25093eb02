/*
 * Fills each row of a personal-practice list from a PersonalModel: name, distance in km, number of
 * people served, hourly price, declaration text and a rounded avatar. LoadMoreModule lets the list
 * page in more rows, and taps on cl_personal are reported as child clicks.
 */
package com.cyrolio.Practice.Adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.cyrolio.Practice.Model.PersonalModel;
import com.cyrolio.R;
import com.cyrolio.Utils.GlideRoundTransform;

import java.util.List;

/**
 * 个人练球
 */
public class PersonalPracticeAdapter extends BaseQuickAdapter<PersonalModel, BaseViewHolder> implements LoadMoreModule {

    public PersonalPracticeAdapter(List<PersonalModel> data) {
        super(R.layout.item_personal_practice, data);
        // Registers the row container so the adapter's item-child click listener fires for it.
        addChildClickViewIds(R.id.cl_personal);
    }

    @Override
    protected void convert(BaseViewHolder helper, PersonalModel item) {
        ImageView imageView = helper.getView(R.id.iv_image);

        // Values are appended as text, so a distance of 3 shows as "3km" and a serviceNum of 12 as
        // "服务12人".
        helper.setText(R.id.tv_name, item.getNickname())
                .setText(R.id.tv_distence, item.getDistance() + "km")
                .setText(R.id.tv_service_number, "服务" + item.getServiceNum() + "人")
                .setText(R.id.tv_price, item.getPrice() + "/小时")
                .setText(R.id.tv_info, item.getServiceDeclaration());

        // The avatar is drawn through GlideRoundTransform with a corner argument of 4.
        Glide.with(getContext()).load(item.getAvatar()).apply(RequestOptions.bitmapTransform(new GlideRoundTransform(getContext(),4))).into(imageView);
    }
}

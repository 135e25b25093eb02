/*
 * Shows each signed-up member's avatar and nickname from a FansModel. A tv_sign marker is visible
 * only for members whose isSigned() returns true, and avatar taps on cti_sign are reported as
 * child clicks.
 */
package com.cyrolio.Practice.Adapter;

import android.view.View;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.cyrolio.CustomView.CircleTextImageView;
import com.cyrolio.Mine.Model.FansModel;
import com.cyrolio.R;

import java.util.List;

/**
 * 报名成员
 */
public class SignupAdapter extends BaseQuickAdapter<FansModel, BaseViewHolder> implements LoadMoreModule {

    public SignupAdapter(List<FansModel> data) {
        super(R.layout.item_sign_up, data);
        addChildClickViewIds(R.id.cti_sign);
    }

    @Override
    protected void convert(BaseViewHolder helper, FansModel item) {
        TextView signView = helper.getView(R.id.tv_sign);

        // Both branches set visibility, because a recycled row would otherwise keep the marker
        // state of the member it showed before.
        if(item.isSigned()){
            signView.setVisibility(View.VISIBLE);
        }else {
            signView.setVisibility(View.GONE);
        }

        helper.setText(R.id.tv_name, item.getNickname());

        CircleTextImageView logoView = helper.getView(R.id.cti_sign);

        Glide.with(getContext()).load(item.getAvatar()).into(logoView);
    }
}

/*
 * Shows one coach card per string, using the string as the displayed name and the bundled logo as
 * every avatar; taps on cl_coach reach the host's item-child click listener.
 */
package com.cyrolio.Adapter;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.cyrolio.CustomView.CircleTextImageView;
import com.cyrolio.R;

import java.util.List;

public class HomeCoachAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    private List<String> flist;

    public HomeCoachAdapter(List<String> flist) {
        super(R.layout.item_coach_home, flist);
        this.flist = flist;
        addChildClickViewIds(R.id.cl_coach);
    }


    @Override
    protected void convert(@NonNull BaseViewHolder helper, String item) {
        CircleTextImageView view = helper.getView(R.id.riv_coach_home);
        Glide.with(getContext())
                .load(R.mipmap.logo)
                .into(view);
        helper.setText(R.id.tv_name_coach_home, item);
    }
}

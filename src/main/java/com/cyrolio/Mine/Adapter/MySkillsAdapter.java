/*
 * Lists the user's skills with category, hourly price, an open-status radio button, a completeness
 * marker and an icon loaded through Glide. The row and the radio button are both registered for
 * child clicks, and the owner's listener handles them.
 */
package com.cyrolio.Mine.Adapter;

import android.graphics.drawable.Drawable;
import android.widget.RadioButton;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.cyrolio.CustomView.CircleTextImageView;
import com.cyrolio.Mine.Model.SkillsModel;
import com.cyrolio.R;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.util.List;

public class MySkillsAdapter extends BaseQuickAdapter<SkillsModel, BaseViewHolder> implements LoadMoreModule {
    public MySkillsAdapter(@Nullable List<SkillsModel> data) {
        super(R.layout.item_my_skills, data);
        addChildClickViewIds(R.id.item_skills, R.id.cb_skill);
    }

    @Override
    protected void convert(@NotNull BaseViewHolder helper, SkillsModel item) {
        TextView stsus = helper.getView(R.id.tv_status);
        helper.setText(R.id.tv_name, item.getTrainingCategory())
                .setText(R.id.tv_price, item.getPrice() + "/小时")
                .setText(R.id.tv_status, item.isIsPerfect() ? "" : "待完善");
        RadioButton radioButton = helper.getView(R.id.cb_skill);
        // Only the exact string "0" unchecks the button, and any other open status checks it.
        if (item.getOpenStatus().equals("0")) {
            radioButton.setChecked(false);

        } else {
            radioButton.setChecked(true);
        }
        // Drawables are cleared on complete skills because a recycled row may still carry the dot
        // from an incomplete one.
        if (item.isIsPerfect()) {
            stsus.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        } else {
            Drawable drawable = getContext().getResources().getDrawable(R.drawable.dian);
            stsus.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
        }

        CircleTextImageView logo = helper.getView(R.id.civ_logo);

        Glide.with(getContext())
                .load(item.getIcon())
                .into(logo);
    }
}

/*
 * Shows training types as rows with a name, a state label and an icon that Glide loads into a
 * circular image view; the cl_application area is registered for child clicks.
 */
package com.cyrolio.Mine.Adapter;

import android.view.View;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.cyrolio.CustomView.CircleTextImageView;
import com.cyrolio.CustomView.RotateTextView;
import com.cyrolio.Mine.Model.TrainType;
import com.cyrolio.R;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.util.List;

public class ChooseSkillAdapter extends BaseQuickAdapter<TrainType, BaseViewHolder> {
    public ChooseSkillAdapter(@Nullable List<TrainType> data) {
        super(R.layout.item_choose_skills, data);
        addChildClickViewIds(R.id.cl_application);
    }

    @Override
    protected void convert(@NotNull BaseViewHolder helper, TrainType item) {
        RotateTextView textView = helper.getView(R.id.tv_application_status);
        // The state label is hidden only when the state equals 未审核 exactly, and any other value
        // shows it. INVISIBLE keeps the label's space, so the row layout does not shift between
        // the two cases.
        if (item.getState().equals("未审核")){
            textView.setVisibility(View.INVISIBLE);
        }else {
            textView.setVisibility(View.VISIBLE);
        }
        helper.setText(R.id.tv_application_type,item.getName())
                .setText(R.id.tv_application_status, item.getState());
        CircleTextImageView avatarView = helper.getView(R.id.civ_application);

        Glide.with(getContext())
                .load(item.getIcon())
                .into(avatarView);
    }
}

/*
 * Binds members into a single-choice list where exactly one row, the one at the stored index, has
 * its checkbox ticked. Both registered view types use the same layout, and each shows a role badge
 * coloured by whether the role is 0. Calling setIndex changes the chosen row and redraws the whole
 * list, so convert can re-tick the boxes from the index alone. Taps on the avatar and on the
 * manager area are reported as child clicks.
 */
package com.cyrolio.Club.Adapter;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.cyrolio.Club.Model.ClubMember;
import com.cyrolio.R;
import com.noober.background.drawable.DrawableCreator;

import java.util.List;

/**
 * 选择组织
 */
public class ChooseOrganizeAdapter extends BaseMultiItemQuickAdapter<ClubMember, BaseViewHolder> implements LoadMoreModule {
    public static Drawable president = new DrawableCreator.Builder().setCornersRadius(2)
            .setSolidColor(Color.parseColor("#FFC875")).setStrokeColor(Color.parseColor("#FFC875")).build();
    public static Drawable manager = new DrawableCreator.Builder().setCornersRadius(2)
            .setSolidColor(Color.parseColor("#2CD18A")).setStrokeColor(Color.parseColor("#2CD18A")).build();
    /**
     * The chosen adapter position starts at 0, so the first row is ticked before any setIndex
     * call.
     */
    private int index = 0;

    public ChooseOrganizeAdapter(List<ClubMember> data) {
        super(data);
        addItemType(0, R.layout.item_choose_organize);
        addItemType(1, R.layout.item_choose_organize);
        addChildClickViewIds(R.id.civ_logo, R.id.cl_manager);
    }

    public void setIndex(int index) {
        this.index = index;
        // A full refresh is needed because both the old and the new chosen row must be rebound to
        // update their checkboxes.
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder holder, ClubMember item) {
        CheckBox checkBox = holder.getView(R.id.cb_photo);
        switch (holder.getItemViewType()) {
            case 0:
            case 1:
                TextView tv_roll = holder.getView(R.id.tv_roll);
                if (item.getRole() == 0) {
                    tv_roll.setBackground(president.getConstantState().newDrawable());
                } else {
                    tv_roll.setBackground(manager.getConstantState().newDrawable());
                }
                tv_roll.setText(item.getRoleDesc());
                break;
        }

        // Every bind sets the checkbox either way, so recycled views never carry a tick from
        // another position.
        if (index == holder.getAdapterPosition()) {
            checkBox.setChecked(true);
        } else {
            checkBox.setChecked(false);
        }

        holder.setText(R.id.tv_name, item.getNickname());
        ImageView view = holder.getView(R.id.civ_logo);
        Glide.with(getContext()).load(item.getAvatar()).into(view);
    }
}

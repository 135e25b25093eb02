/*
 * Binds club members into a list with two row layouts, where view types 0 and 1 share the manager
 * layout and type 2 uses the ordinary layout. For manager rows, a role badge is shown, with one
 * colour for role 0 and the other colour for any other role. Every row gets an activity-trend icon
 * from the status code, a liveness number, a nickname and an avatar. Taps on the avatar are
 * reported as child clicks, and load-more support comes from LoadMoreModule.
 */
package com.cyrolio.Club.Adapter;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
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
 * 全部成员
 */
public class AllMemberAdapter extends BaseMultiItemQuickAdapter<ClubMember, BaseViewHolder> implements LoadMoreModule {
    /**
     * Both badge drawables are static; each row gets its own copy made from their constant
     * state.
     */
    public static Drawable president = new DrawableCreator.Builder().setCornersRadius(2)
            .setSolidColor(Color.parseColor("#FFC875")).setStrokeColor(Color.parseColor("#FFC875")).build();
    public static Drawable manager = new DrawableCreator.Builder().setCornersRadius(2)
            .setSolidColor(Color.parseColor("#2CD18A")).setStrokeColor(Color.parseColor("#2CD18A")).build();

    /**
     * The view type of each row comes from the ClubMember itself, so a member whose type is not 0,
     * 1 or 2 has no registered layout.
     */
    public AllMemberAdapter(List<ClubMember> data) {
        super(data);
        addItemType(0, R.layout.item_member_manager);
        addItemType(1, R.layout.item_member_manager);
        addItemType(2, R.layout.item_member_ordinary);
        addChildClickViewIds(R.id.civ_logo);
    }

    @Override
    protected void convert(BaseViewHolder holder, ClubMember item) {
        // Only types 0 and 1 have the role badge view, so type 2 rows skip this block entirely.
        switch (holder.getItemViewType()) {
            case 0:
            case 1:
                TextView tv_roll = holder.getView(R.id.tv_roll);
                // Role 0 gets the president badge and any other role gets the manager badge,
                // whatever its number.
                if (item.getRole() == 0) {
                    tv_roll.setBackground(president.getConstantState().newDrawable());
                } else {
                    tv_roll.setBackground(manager.getConstantState().newDrawable());
                }
                tv_roll.setText(item.getRoleDesc());
                break;
        }
        TextView tv_active = holder.getView(R.id.tv_active);
        // A null status, or any status other than "0", "1" or "2", leaves the compound drawable as
        // it was, which on a recycled row is the previous member's icon.
        if (item.getStatus() != null) {
            String debt = item.getStatus();
            switch (debt) {
                case "0":
                    tv_active.setCompoundDrawablesWithIntrinsicBounds(getContext().getResources()
                            .getDrawable(R.mipmap.icon_up), null, null, null);
                    break;
                case "1":
                    tv_active.setCompoundDrawablesWithIntrinsicBounds(getContext().getResources()
                            .getDrawable(R.mipmap.icon_down), null, null, null);
                    break;
                case "2":
                    // Status "2" explicitly clears the icon so a recycled row does not keep an
                    // arrow.
                    tv_active.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                    break;
            }
        }
        // A liveness of 0 shows as empty text rather than "0", while for example 15 shows as "15".
        holder.setText(R.id.tv_active, item.getLiveness() != 0 ? "" + item.getLiveness() : "")
                .setText(R.id.tv_name, item.getNickname());
        ImageView view = holder.getView(R.id.civ_logo);
        Glide.with(getContext()).load(item.getAvatar()).into(view);
    }
}

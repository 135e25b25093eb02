/*
 * Shows membership cards as rows with name, selling price and market price. The card at position
 * index gets the light gradient and the others get the dark one. Both gradients are static fields
 * shared by every adapter instance, and each bind gives the card a new drawable from their
 * constant state. setIndex moves the highlight and rebinds all rows, and cl_card is registered for
 * child clicks.
 */
package com.cyrolio.Mine.Adapter;

import android.graphics.Color;
import android.graphics.drawable.Drawable;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.cyrolio.Mine.Model.MemberCard;
import com.cyrolio.R;
import com.noober.background.drawable.DrawableCreator;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.util.List;

public class MemberTypeAdapter extends BaseQuickAdapter<MemberCard, BaseViewHolder> implements LoadMoreModule {
    public MemberTypeAdapter(@Nullable List<MemberCard> data) {
        super(R.layout.item_member_type, data);
        addChildClickViewIds(R.id.cl_card);
    }
    /**
     * Static, so it is built once at class load; each row gets its own copy from its constant state.
     */
    public static Drawable select_false = new DrawableCreator.Builder()
            .setCornersRadius(6)
            .setRipple(true, Color.parseColor("#2CD18A"))
            .setGradientColor(Color.parseColor("#2B2F3C"), Color.parseColor("#2B2F3C"), Color.parseColor("#242533"))
            .build();

    /**
     * Background for the selected card, with the same corners and ripple as select_false and only
     * different gradient colours.
     */
    public static Drawable select_true = new DrawableCreator.Builder()
            .setCornersRadius(6)
            .setRipple(true, Color.parseColor("#2CD18A"))
            .setGradientColor(Color.parseColor("#F7DDC0"), Color.parseColor("#F7DDC0"), Color.parseColor("#D6B294"))
            .build();

    /**
     * Starts at 0, so the first card shows as selected until setIndex is called.
     */
    private int index = 0;

    public void setIndex(int index) {
        this.index = index;
        notifyDataSetChanged();
    }
    @Override
    protected void convert(@NotNull BaseViewHolder helper, MemberCard item) {
        helper.setText(R.id.card_name,item.getName())
                .setText(R.id.sell_price,item.getSellPrice())
                .setText(R.id.price,item.getMarketPrice());
        ConstraintLayout clCard = helper.getView(R.id.cl_card);
        // The position is read at bind time and must equal index exactly; after setIndex(2), only
        // the third row gets select_true.
        if (helper.getAdapterPosition() == index){
            clCard.setBackground(select_true.getConstantState().newDrawable());
        }else {
            clCard.setBackground(select_false.getConstantState().newDrawable());
        }
    }
}

/*
 * Binds follower entries into load-more rows with nickname, signature, avatar and a follow button.
 * The button's label and background depend on the mode passed as type and on the entry's follow
 * flags. Two button backgrounds are built once in the constructor, and each bind gives its button
 * a copy made by copyOf. Both the row and the button are registered for child clicks, so follow
 * actions are left to the owner's listener.
 */
package com.cyrolio.Mine.Adapter;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.cyrolio.CustomView.CircleTextImageView;
import com.cyrolio.Mine.Model.FansModel;
import com.cyrolio.R;
import com.noober.background.drawable.DrawableCreator;

import io.rong.imkit.utilities.RongUtils;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.util.List;

public class FansAdapter extends BaseQuickAdapter<FansModel, BaseViewHolder> implements LoadMoreModule {

    public FansAdapter(@Nullable List<FansModel> data, int type) {
        super(R.layout.item_fans,data);
        addChildClickViewIds(R.id.cl_fans,R.id.btn_attention);
        // Mode of the list: 1 selects the two-way label in convert, and any other value selects
        // the three-way label.
        this.type = type;
        // Both backgrounds are built once per adapter. Each bind gives its row its own copy of
        // one of them.
        drawableTrue = new DrawableCreator.Builder()
                .setCornersRadius(RongUtils.dip2px(2.13116538E9f))
                .setRipple(true, Color.parseColor("#2CD18A"))
                .setSolidColor(Color.parseColor("#2CD18A"))
                .setStrokeColor(Color.parseColor("#2CD18A"))
                .build();
        drawableFalse = new DrawableCreator.Builder()
                .setCornersRadius(RongUtils.dip2px(2.13116538E9f))
                .setRipple(true, Color.parseColor("#393A44"))
                .setSolidColor(Color.parseColor("#393A44"))
                .setStrokeColor(Color.parseColor("#393A44"))
                .setStrokeWidth(1)
                .build();
    }
    private final Drawable drawableTrue;
    private final Drawable drawableFalse;
    private int type = 1;

    /**
     * Builds a new drawable from the shared one's constant state and mutates it, so later changes
     * to one button's background stay on that button. If the drawable has no constant state, the
     * shared instance itself is returned.
     */
    private static Drawable copyOf(Drawable drawable) {
        Drawable.ConstantState state = drawable.getConstantState();
        return state != null ? state.newDrawable().mutate() : drawable;
    }

    @Override
    protected void convert(@NotNull BaseViewHolder helper, FansModel item) {
        String signature = item.getIntroduction();
        helper.setText(R.id.tv_name_fans,item.getNickname())
                .setText(R.id.tv_info_fans, signature.isEmpty()?"他在关注你哦":signature);
        CircleTextImageView avatarView = helper.getView(R.id.cti_fans);

        Glide.with(getContext())
                .load(item.getAvatar())
                .into(avatarView);
        TextView btn_attention = helper.getView(R.id.btn_attention);
        // The text colour is set on every bind because rows are recycled and must not keep styling
        // from an earlier item.
        btn_attention.setTextColor(Color.WHITE);
        // Mode 1: mutual followers show 互关 on the first background, and everyone else shows 关注 on
        // the second.
        if (type == 1) {
            if (item.isFollowEachOther()) {
                btn_attention.setText("互关");
                btn_attention.setBackground(copyOf(drawableTrue));
            } else {
                btn_attention.setText("关注");
                btn_attention.setBackground(copyOf(drawableFalse));
            }
        }else {
            // Other modes: a mutual follow shows 互关. Otherwise isSigned picks 关注 when true and 已关注
            // when false, both on the second background; for example, isFollowEachOther false and
            // isSigned false gives 已关注.
            if (item.isFollowEachOther()){
                btn_attention.setText("互关");
                btn_attention.setBackground(copyOf(drawableTrue));
            }else {
                if (item.isSigned()){
                    btn_attention.setText("关注");
                    btn_attention.setBackground(copyOf(drawableFalse));
                }else {
                    btn_attention.setText("已关注");
                    btn_attention.setBackground(copyOf(drawableFalse));
                }
            }
        }

    }
}

/*
 * Shows club members as avatar tiles with nicknames, where the last position in the data is drawn
 * as a remove-manager button instead of a member. Taps on the avatar view go through the base
 * adapter's child-click listener for every row, including the button.
 */
package com.cyrolio.Club.Adapter;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.cyrolio.App;
import com.cyrolio.Club.Model.ClubMember;
import com.cyrolio.R;
import com.cyrolio.Utils.GlideRoundTransform;

import java.util.List;

/**
 * 设置管理员适配器
 */
public class SetManagerAdapter extends BaseQuickAdapter<ClubMember, BaseViewHolder> implements LoadMoreModule {

    public SetManagerAdapter(List<ClubMember> data) {
        super(R.layout.item_set_manager, data);
        addChildClickViewIds(R.id.iv_logo);
    }

    @Override
    protected void convert(BaseViewHolder helper, ClubMember item) {
        ImageView iv_logo = helper.getView(R.id.iv_logo);
        // The last data item is drawn as the button no matter what it holds, so callers must
        // append a placeholder member after the real ones; for 3 managers plus one placeholder,
        // position 3 is the button.
        if (getData().size() - 1 == helper.getAdapterPosition()) {
            // Cancels any avatar load still running for a recycled view, so it cannot replace the
            // button icon later.
            Glide.with(getContext()).clear(iv_logo);
            iv_logo.setImageResource(R.mipmap.icon_del_manager);
            helper.setText(R.id.tv_name, "");
        } else {
            helper.setText(R.id.tv_name, item.getNickname());
            RequestOptions options;
            RequestBuilder<Drawable> builder = Glide.with(getContext()).load(item.getAvatar());
            options = new RequestOptions();
            builder.apply(RequestOptions.bitmapTransform(new GlideRoundTransform(App.getContext(), 4))).into(iv_logo);
        }
    }
}

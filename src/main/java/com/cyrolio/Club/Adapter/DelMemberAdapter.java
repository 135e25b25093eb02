/*
 * Binds members into a removal list where each row shows a nickname, a rounded avatar and a
 * checkbox mirroring the member's selected flag. Taps on the row area and on the checkbox are
 * reported as child clicks, and the flag on the item is what the checkbox state is rebuilt from.
 */
package com.cyrolio.Club.Adapter;

import android.widget.CheckBox;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.cyrolio.App;
import com.cyrolio.Club.Model.ClubMember;
import com.cyrolio.R;
import com.cyrolio.Utils.GlideRoundTransform;

import java.util.List;

public class DelMemberAdapter extends BaseQuickAdapter<ClubMember, BaseViewHolder> implements LoadMoreModule {

    public DelMemberAdapter(List<ClubMember> data) {
        super(R.layout.item_del_member, data);
        addChildClickViewIds(R.id.ll_del, R.id.cb_photo);
    }

    @Override
    protected void convert(BaseViewHolder holder, ClubMember item) {
        holder.setText(R.id.tv_name, item.getNickname());
        CheckBox checkBox = holder.getView(R.id.cb_photo);
        // The checkbox is set from the item on every bind, so a recycled row shows this member's
        // selection and not the previous one's.
        checkBox.setChecked(item.isSelect());
        ImageView imageView = holder.getView(R.id.iv_logo);
        Glide.with(getContext()).load(item.getAvatar()).apply(RequestOptions.bitmapTransform(new GlideRoundTransform(App.getContext(),
                4))).into(imageView);
    }
}

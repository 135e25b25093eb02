/*
 * Lists venue comments. Each row loads the commenter's avatar with Glide into a circular image
 * view, writes a header joining nickname and creation time, and shows the comment text. text_paly
 * is registered as a clickable child, so the host's item-child listener receives its taps.
 */
package com.cyrolio.Adapter;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.cyrolio.CustomView.CircleTextImageView;
import com.cyrolio.Model.Comments;
import com.cyrolio.R;

import java.util.List;

public class SportCommentAdapter extends BaseQuickAdapter<Comments, BaseViewHolder> {
    private List<Comments> flist;
    RequestOptions options;

    public SportCommentAdapter(List<Comments> data) {
        super(R.layout.item_sport_commend, data);
        RequestOptions options = new RequestOptions()
                .error(R.mipmap.ic_launcher);
        this.options = RequestOptions.bitmapTransform(new RoundedCorners(30));
        this.flist = data;
        addChildClickViewIds(R.id.text_paly);
    }

    @Override
    protected void convert(BaseViewHolder holder, Comments comments) {
        CircleTextImageView o = holder.getView(R.id.civ_comment);
        Glide.with(getContext()).load(comments.getAvatar()).into(o);
        // Two spaces separate the nickname from the time, so user1 and 10:30 give user1  10:30. A
        // null part prints as null.
        holder.setText(R.id.tv_name_comment,comments.getNickname()+"  "+comments.getCreateTime())
                .setText(R.id.tv_info,comments.getContext());
    }

}

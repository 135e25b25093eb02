/*
 * Binds each commentList entry into an item_comment row with a Glide-loaded avatar, the name with
 * creation time, the comment text, an author badge and a reply expander. tv_more is registered for
 * child clicks, so the host can act on it while it is visible.
 */
package com.cyrolio.Adapter;

import android.view.View;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.cyrolio.CustomView.CircleTextImageView;
import com.cyrolio.Model.Video.commentList;
import com.cyrolio.R;

import java.util.List;

public class CommentAdapter extends BaseQuickAdapter<commentList, BaseViewHolder> {

    RequestOptions options;

    public CommentAdapter(List<commentList> data) {
        super(R.layout.item_comment, data);
        RequestOptions errorOptions = new RequestOptions()
                .error(R.mipmap.ic_launcher);  //异常时加载的图片
        options = RequestOptions.bitmapTransform(new RoundedCorners(30));//圆角效果
        addChildClickViewIds(R.id.tv_more);
    }


    @Override
    protected void convert(BaseViewHolder helper, commentList item) {
        CircleTextImageView imageView = helper.getView(R.id.civ_comment);
        Glide.with(getContext()).load(item.getAvatar()).into(imageView);
        helper.setText(R.id.tv_name_comment, item.getNickname());
        helper.setText(R.id.tv_info, item.getContext());
        // Replaces the text set above, so the name view shows the nickname, two spaces, then the
        // creation time.
        helper.setText(R.id.tv_name_comment, item.getNickname() + "  " + item.getCreateTime());
        TextView textView = helper.getView(R.id.tv_more);
        // The expander shows only when there are replies; for example, a getReplyNum() of 3 shows
        // 展开3条评论. Zero or a negative count hides it with GONE.
        if (item.getReplyNum() > 0) {
            textView.setText("展开" + item.getReplyNum() + "条评论");
            textView.setVisibility(View.VISIBLE);
        } else {
            textView.setVisibility(View.GONE);
        }

        TextView tv_isauthor = helper.getView(R.id.tv_isauthor);
        // Both branches set visibility, so a recycled row does not keep the badge from an author's
        // comment.
        if (item.isAuthor()) {
            tv_isauthor.setVisibility(View.VISIBLE);
        } else {
            tv_isauthor.setVisibility(View.GONE);
        }
    }
}

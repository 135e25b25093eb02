/*
 * Binds top-level comments in a MultiType list: avatar, nickname, content, a time relative to now,
 * an author badge and a like icon taken from the comment's state. Taps on the row body, the like
 * icon and the report icon all go to one onGetReply listener. Each passes the row's adapter
 * position, read at click time, plus the comment id; the row tap also passes the nickname so the
 * host can address a reply. Taps assume a listener was set through setOnGetReply.
 */
package com.cyrolio.Adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.cyrolio.App;
import com.cyrolio.CustomView.CircleTextImageView;
import com.cyrolio.Model.FirstLevelComment;
import com.cyrolio.R;
import com.cyrolio.Utils.DateUtil;

import me.drakeet.multitype.ItemViewBinder;

public class ParentCommentAdapter extends ItemViewBinder<FirstLevelComment, ParentCommentAdapter.ViewHolder> {
    private onGetReply onGetReply;
    private int type = 0;

    public void setType(int t) {
        type = t;
    }

    public void setOnGetReply(onGetReply l) {
        onGetReply = l;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, @NonNull FirstLevelComment parentComment) {
        // Listeners are reassigned on every bind because holders are recycled; each new listener
        // captures the comment now bound, replacing the one from the holder's previous item.
        viewHolder.rl_group.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onGetReply.onGetReply(viewHolder.getAdapterPosition(), parentComment.getId(), parentComment.getNickname());
            }
        });
        viewHolder.cti.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        String url = parentComment.getAvatar();
        Glide.with(App.getContext()).load(url).into(viewHolder.cti);
        viewHolder.tv_user_name.setText(parentComment.getNickname());
        viewHolder.tv_content.setText(parentComment.getContent());
        // DateUtil turns getCreateTime into a span relative to now, so the text is fixed when the
        // row binds and changes only on the next rebind.
        viewHolder.tv_time.setText(DateUtil.getRecentTimeSpanByNow(parentComment.getCreateTime()));
        // Both branches set visibility so a recycled holder never keeps the badge from a comment
        // bound earlier.
        if (parentComment.isIsAuthor()) {
            viewHolder.tv_is_user.setVisibility(View.VISIBLE);
        }
        else {
            viewHolder.tv_is_user.setVisibility(View.GONE);
        }
        viewHolder.ivLike.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onGetReply.onLike(viewHolder.getAdapterPosition(), parentComment.getId());
            }
        });
        viewHolder.ivReport.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onGetReply.onReport(viewHolder.getAdapterPosition(), parentComment.getId());
            }
        });
        // The like icon is reset either way for the same recycling reason. The liked state shown
        // comes only from the bound item, so a like tap changes the icon only after the host
        // updates the item and the row is bound again.
        if(parentComment.isLike()==true) {
            viewHolder.ivLike.setImageResource(R.mipmap.icon_like_true);
        }
        else {
            viewHolder.ivLike.setImageResource(R.mipmap.icon_heart_gray);
        }

    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull LayoutInflater layoutInflater, @NonNull ViewGroup viewGroup) {
        return new ViewHolder(layoutInflater.inflate(R.layout.item_comment_parents, viewGroup, false));
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        CircleTextImageView cti;
        TextView tv_content, tv_time, tv_user_name, tv_is_user;
        ConstraintLayout rl_group;
        ImageView ivReport, ivLike;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            cti = itemView.findViewById(R.id.iv_header);
            rl_group = itemView.findViewById(R.id.rl_group);
            tv_content = itemView.findViewById(R.id.tv_content);
            tv_time = itemView.findViewById(R.id.tv_time);
            tv_user_name = itemView.findViewById(R.id.tv_user_name);
            tv_is_user = itemView.findViewById(R.id.tv_is_user);
            ivReport = itemView.findViewById(R.id.iv_report);
            ivLike = itemView.findViewById(R.id.iv_like);
        }
    }

    /**
     * Row action callbacks; index is the adapter position at tap time and id is the comment's id.
     */
    public interface onGetReply {
        void onLike(int index, String id);

        void onReport(int index, String id);

        void onGetReply(int index, String id, String nickname);
    }
}

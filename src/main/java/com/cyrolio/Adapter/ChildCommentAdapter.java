/*
 * Renders rows for second-level comments in a multitype list: avatar, nickname, relative time, an
 * author badge and the comment body. Type 0 shows the content as plain text. Other types build a
 * "nickname 回复 replyNickname : content" span with clickable name regions, handled by a movement
 * method created for that bind. A tap on the text passes to the row unless a span took it. A tap
 * on the row group calls the onChildReply listener with the adapter position, comment id and
 * nickname, so setOnGetReply must be called before rows can be tapped.
 */
package com.cyrolio.Adapter;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.cyrolio.App;
import com.cyrolio.CustomView.CircleTextImageView;
import com.cyrolio.CustomView.TextClickSpans;
import com.cyrolio.CustomView.TextMovementMethods;
import com.cyrolio.Model.SecondLevelComment;
import com.cyrolio.R;
import com.cyrolio.Utils.DateUtil;

import me.drakeet.multitype.ItemViewBinder;

public class ChildCommentAdapter extends ItemViewBinder<SecondLevelComment, ChildCommentAdapter.ViewHolderChildComment> {
    private ChildCommentAdapter.onChildReply childReply;
    private int type = 0;

    public void setType(int type) {
        this.type = type;
    }

    public void setOnGetReply(ChildCommentAdapter.onChildReply reply) {
        childReply = reply;
    }

    @Override
    public void onBindViewHolder(@NonNull ChildCommentAdapter.ViewHolderChildComment holder, @NonNull SecondLevelComment item) {
        Glide.with(App.getContext()).load(item.getAvatar()).into(holder.cti);
        holder.tv_user_name.setText(item.getNickname());
        holder.tv_time.setText(DateUtil.getRecentTimeSpanByNow(item.getCreateTime()));
        // A new movement method on each bind, so isSpanClick reflects only taps on this row's
        // spans.
        TextMovementMethods textMovementMethods = new TextMovementMethods();
        if (item.getType() == 0) {
            holder.tv_content.setText(item.getContent());
            // Clearing the movement method for plain text stops a recycled holder from keeping the
            // span handling of a reply row it showed before.
            holder.tv_content.setMovementMethod(null);
        } else {
            SpannableString spannableString = makeReplyCommentSpan(item.getNickname(), item.getReplyUserNickname(), item.getReplyUserId(), item.getContent());
            holder.tv_content.setText(spannableString);
            holder.tv_content.setMovementMethod(textMovementMethods);
        }
        holder.tv_content.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // If the tap landed on a span, the movement method reports it and the row click is
                // skipped; otherwise the tap is forwarded to itemView.
                if (textMovementMethods.isSpanClick()) {
                    return;
                }
                holder.itemView.performClick();
            }
        });
        holder.rl_group.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The position is read when the click happens, so it follows moves made after
                // binding; it is NO_POSITION (-1) if the row is being removed.
                childReply.onChildReply(holder.getAdapterPosition(), item.getId(), item.getNickname());
            }
        });
        // The badge visibility is set in both branches because holders are recycled between
        // authors and non-authors.
        if (item.isIsAuthor()) {
            holder.tv_is_user.setVisibility(View.VISIBLE);
        } else {
            holder.tv_is_user.setVisibility(View.GONE);
        }
    }

    /**
     * Builds the reply line and marks both names with click spans whose onClick is empty; they
     * exist so the movement method can flag span taps. Example: nickname "Ann", replyNickname
     * "Bo", content "hi" gives "Ann 回复 Bo : hi".
     */
    public SpannableString makeReplyCommentSpan(String nickname, String replyNickname, String replyUserId, String content) {
        String wholeStr = String.format("%s 回复 %s : %s", nickname, replyNickname, content);
        SpannableString span = new SpannableString(wholeStr);
        /*设置点击效果*/
        if (!TextUtils.isEmpty(nickname)) {
            int startIndex = 0;
            // The end index is exclusive, so the +1 stretches the span over the space after the
            // name; for "Ann" the span covers indices 0 to 4, "Ann ".
            int endIndex = nickname.length() + startIndex + 1;
            span.setSpan(new TextClickSpans() {
                @Override
                public void onClick(View view) {

                }
            }, startIndex, endIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        if (!TextUtils.isEmpty(replyNickname)) {
            // For "Ann" the start is 6 and, with "Bo", the end is 9, so the span covers " Bo": the
            // space at index 6 and the name at 7 and 8, because " 回复 " fills indices 3 to 6.
            int startIndex = nickname.length() + 3;
            int endIndex = startIndex + replyNickname.length() + 1;
            span.setSpan(new TextClickSpans() {
                @Override
                public void onClick(View view) {
                }
            }, startIndex, endIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return span;
    }

    @NonNull
    @Override
    public ChildCommentAdapter.ViewHolderChildComment onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // Inflates item_comment_child without attaching it; the multitype framework attaches the
        // row.
        return new ViewHolderChildComment(inflater.inflate(R.layout.item_comment_child, parent, false));
    }

    public class ViewHolderChildComment extends RecyclerView.ViewHolder {
        CircleTextImageView cti;
        TextView tv_user_name;
        TextView tv_time;
        TextView tv_content;
        TextView tv_is_user;
        RelativeLayout rl_group;

        public ViewHolderChildComment(@NonNull View itemView) {
            super(itemView);
            cti = itemView.findViewById(R.id.iv_header);
            rl_group = itemView.findViewById(R.id.rl_group);
            tv_content = itemView.findViewById(R.id.tv_content);
            tv_time = itemView.findViewById(R.id.tv_time);
            tv_user_name = itemView.findViewById(R.id.tv_user_name);
            tv_is_user = itemView.findViewById(R.id.tv_is_user);
        }
    }

    /**
     * Callback for a tap on a row's group area, carrying the holder's current adapter position,
     * the comment id and its author's nickname.
     */
    public interface onChildReply {
        void onChildReply(int bindingAdapterPosition, String id, String nickname);
    }
}

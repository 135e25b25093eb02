/*
 * A compact binder for second-level comments that renders only the text line and the tap area.
 * Both comment types go through spans. Type 0 builds "nickname : content" with the name clickable,
 * and other types build the reply form with both names clickable. Both install the movement method
 * created for that bind. A tap on the text falls through to the row unless a span was hit, and a
 * tap on the row group reports the position, id and nickname to the listener set with
 * setOnGetReply.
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

import com.cyrolio.CustomView.TextClickSpans;
import com.cyrolio.CustomView.TextMovementMethods;
import com.cyrolio.Model.SecondLevelComment;
import com.cyrolio.R;

import me.drakeet.multitype.ItemViewBinder;

public class ChildsCommentAdapter extends ItemViewBinder<SecondLevelComment, ChildsCommentAdapter.ViewHolderChildComment> {
    private ChildsCommentAdapter.onChildReply childReply;
    private int type = 0;

    public void setType(int type) {
        this.type = type;
    }


    public void setOnGetReply(ChildsCommentAdapter.onChildReply reply) {
        childReply = reply;
    }

    @Override
    public void onBindViewHolder(@NonNull ChildsCommentAdapter.ViewHolderChildComment holder, @NonNull SecondLevelComment item) {

        TextMovementMethods textMovementMethods = new TextMovementMethods();
        if (item.getType() == 0) {
            // makeReplyComment formats only nickname and content, so the second argument it
            // receives here does not appear in the text.
            SpannableString spannableString = makeReplyComment(item.getNickname(), item.getReplyUserId(), item.getContent());
            holder.tv_content.setText(spannableString);
            // Both branches install the movement method, so a recycled holder always carries the
            // current row's instance.
            holder.tv_content.setMovementMethod(textMovementMethods);
        } else {
            SpannableString spannableString = makeReplyCommentSpan(item.getNickname(), item.getReplyUserNickname(), item.getReplyUserId(), item.getContent());
            holder.tv_content.setText(spannableString);
            holder.tv_content.setMovementMethod(textMovementMethods);
        }
        holder.tv_content.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A span tap suppresses the row click; any other tap is forwarded to itemView.
                if (textMovementMethods.isSpanClick()) {
                    return;
                }
                holder.itemView.performClick();
            }
        });
        holder.rl_group.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The adapter position is read at click time and can be NO_POSITION while the row
                // is being removed.
                childReply.onChildReply(holder.getAdapterPosition(), item.getId(), item.getNickname());
            }
        });
    }

    /**
     * Example: nickname "Ann", content "hi" gives "Ann : hi", with the click span over indices 0
     * to 4 ("Ann ", the exclusive end plus one taking in the trailing space).
     */
    public SpannableString makeReplyComment(String nickname, String replyNickname, String content) {
        String wholeStr = String.format("%s : %s", nickname, content);
        SpannableString span = new SpannableString(wholeStr);
        /*设置点击效果*/
        if (!TextUtils.isEmpty(nickname)) {
            int startIndex = 0;
            int endIndex = nickname.length() + startIndex + 1;
            span.setSpan(new TextClickSpans() {
                @Override
                public void onClick(View view) {
                }
            }, startIndex, endIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return span;
    }

    /**
     * Reply form "nickname 回复 replyNickname : content", with empty-onClick spans over each name so
     * the movement method can record span taps.
     */
    public SpannableString makeReplyCommentSpan(String nickname, String replyNickname, String replyUserId, String content) {
        String wholeStr = String.format("%s 回复 %s : %s", nickname, replyNickname, content);
        SpannableString span = new SpannableString(wholeStr);
        /*设置点击效果*/
        if (!TextUtils.isEmpty(nickname)) {
            int startIndex = 0;
            int endIndex = nickname.length() + startIndex + 1;
            span.setSpan(new TextClickSpans() {
                @Override
                public void onClick(View view) {
                }
            }, startIndex, endIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        if (!TextUtils.isEmpty(replyNickname)) {
            // Example: for "Ann" and "Bo" the start is 3+3=6 and the end is 6+2+1=9, covering the
            // space before the reply name and the name itself.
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
    public ChildsCommentAdapter.ViewHolderChildComment onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // Inflates item_comment_childs, the layout holding only rl_group and tv_content.
        return new ViewHolderChildComment(inflater.inflate(R.layout.item_comment_childs, parent, false));
    }

    public class ViewHolderChildComment extends RecyclerView.ViewHolder {
        TextView tv_content;
        RelativeLayout rl_group;

        public ViewHolderChildComment(@NonNull View itemView) {
            super(itemView);
            rl_group = itemView.findViewById(R.id.rl_group);
            tv_content = itemView.findViewById(R.id.tv_content);
        }
    }

    public interface onChildReply {
        void onChildReply(int bindingAdapterPosition, String id, String nickname);
    }
}

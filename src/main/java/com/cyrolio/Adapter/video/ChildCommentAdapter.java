/*
 * Binds second-level comments in a multitype list, showing avatar, user name, time and content. A
 * comment that replies to another user gets a "回复 name : content" text built by
 * makeReplyCommentSpan, with the name covered by a clickable span. Taps on the row area go to the
 * onGetReplyChild listener with the row position and comment id. Taps on the content text either
 * stop at a name span or are forwarded to the item view. setOnGetReply must be called before any
 * row is tapped.
 */
package com.cyrolio.Adapter.video;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.cyrolio.App;
import com.cyrolio.CustomView.CircleTextImageView;
import com.cyrolio.CustomView.TextClickSpans;
import com.cyrolio.CustomView.TextMovementMethods;
import com.cyrolio.Model.Video.SecondLevelBean;
import com.cyrolio.R;

import me.drakeet.multitype.ItemViewBinder;

public class ChildCommentAdapter extends ItemViewBinder<SecondLevelBean, ChildCommentAdapter.ViewHolderChildComment> {

    /**
     * Set through setOnGetReply; the row click handler calls it directly.
     */
    private onGetReplyChild onGetReplyChild;

    public void setOnGetReply(onGetReplyChild onGetReplyChild) {
        this.onGetReplyChild = onGetReplyChild;
    }


    @Override
    public void onBindViewHolder(final ViewHolderChildComment viewHolder, final SecondLevelBean childComment) {

        Glide.with(App.getContext())
                .load(childComment.getHeadImg())
                .into(viewHolder.cti);

        viewHolder.tv_user_name.setText(childComment.getUserName());
        viewHolder.tv_time.setText(childComment.getCreateTime() +"");

        // A new movement method on each bind lets this row's content click handler ask whether the
        // latest tap landed on a span.
        final TextMovementMethods movementMethods = new TextMovementMethods();
        // Plain comments (isReply 0) clear the movement method, so span handling left on a
        // recycled view does not carry over.
        if(childComment.getIsReply()==0){
            viewHolder.tv_content.setText(childComment.getContent());
            viewHolder.tv_content.setMovementMethod(null);
        }else {
            SpannableString spannableString = makeReplyCommentSpan(childComment.getReplyUserName(),
                    childComment.getReplyUserId(),
                    childComment.getContent());
            viewHolder.tv_content.setText(spannableString);
            viewHolder.tv_content.setMovementMethod(movementMethods);
        }


        // Taps taken by the name span end here; any other tap is passed on as a click on the whole
        // item view.
        viewHolder.tv_content.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (movementMethods.isSpanClick()) {
                            return;
                        }
                        viewHolder.itemView.performClick();
                    }
                }
        );
        viewHolder.rl_group.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // getAdapterPosition is read when the click happens, so the reported
                        // position reflects list changes made after binding.
                        onGetReplyChild.onGetReplyChild(viewHolder.getAdapterPosition(),
                                childComment.getId());
                    }
                }
        );
    }


    /**
     * Formats "回复 nickname : content" and covers the name with a clickable span when the nickname
     * is not empty. For "Tom" the text is "回复 Tom : hi", and the span runs from 2 to 6, covering
     * the space and the three letters of the name.
     */
    public SpannableString makeReplyCommentSpan(final String nickname, final String userId, String content) {
        String text = String.format("回复 %s : %s", nickname, content);
        SpannableString spannableString = new SpannableString(text);
        if (!TextUtils.isEmpty(nickname)) {
            int nameIndex = 0;
            spannableString.setSpan(new TextClickSpans() {
                                        @Override
                                        public void onClick(View widget) {

                                        }
                                    },
                    2, nameIndex + nickname.length() + 2 + 1,// 回复 content
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return spannableString;
    }
    @Override
    public ViewHolderChildComment onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        return new ViewHolderChildComment(inflater.inflate(R.layout.item_comment_child_new, parent, false));
    }

    public class ViewHolderChildComment extends RecyclerView.ViewHolder {
        CircleTextImageView cti;
        RelativeLayout rl_group;
        TextView tv_content, tv_time, tv_user_name;

        public ViewHolderChildComment(View view) {
            super(view);
            cti = (CircleTextImageView) view.findViewById(R.id.iv_header);
            rl_group = (RelativeLayout) view.findViewById(R.id.rl_group);
            tv_content = (TextView) view.findViewById(R.id.tv_content);
            tv_time = (TextView) view.findViewById(R.id.tv_time);
            tv_user_name = (TextView) view.findViewById(R.id.tv_user_name);

        }
    }


    public interface onGetReplyChild {
        void onGetReplyChild(int positions, String parentId);
    }
}

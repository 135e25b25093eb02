/*
 * Lists second-level comments in the item_comment_parents layout, showing name, relative time,
 * avatar and content, with the like and report icons always hidden and an author tag shown only
 * for author comments. A type-0 comment shows its plain content; any other type shows a reply line
 * built by makeReplyCommentSpan, where the replied-to nickname carries a clickable span. Because
 * rows are recycled, convert resets the movement method and the author tag's visibility on every
 * bind.
 */
package com.cyrolio.HomePage.Adapter;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.cyrolio.App;
import com.cyrolio.CustomView.CircleTextImageView;
import com.cyrolio.CustomView.TextClickSpans;
import com.cyrolio.CustomView.TextMovementMethods;
import com.cyrolio.Model.SecondLevelComment;
import com.cyrolio.R;
import com.cyrolio.Utils.DateUtil;

import java.util.List;

public class ReplyMoreAdapter extends BaseQuickAdapter<SecondLevelComment, BaseViewHolder> implements LoadMoreModule {

    public ReplyMoreAdapter(@Nullable List<SecondLevelComment> data){
        super(R.layout.item_comment_parents,data);
        addChildClickViewIds(R.id.rl_group,R.id.iv_header);
    }
    @Override
    protected void convert(@NonNull BaseViewHolder holder, SecondLevelComment item) {
        TextView tv = holder.getView(R.id.tv_content);

        CircleTextImageView iv_header = holder.getView(R.id.iv_header);
        holder.setText(R.id.tv_user_name,item.getNickname())
                .setText(R.id.tv_time, DateUtil.getRecentTimeSpanByNow(item.getCreateTime()));
        ImageView iv_like = holder.getView(R.id.iv_like);
        ImageView iv_report = holder.getView(R.id.iv_report);
        iv_like.setVisibility(View.GONE);
        iv_report.setVisibility(View.GONE);
        Glide.with(App.getContext()).load(item.getAvatar()).into(iv_header);

        TextMovementMethods methods = new TextMovementMethods();
        if (item.getType() == 0) {
            tv.setText(item.getContent());
            // Clearing the movement method undoes the link handling that a recycled reply row may
            // have left on this TextView.
            tv.setMovementMethod(null);
        } else {
            tv.setText(makeReplyCommentSpan(item.getReplyUserNickname(), item.getReplyUserId(), item.getContent()));
            // The clickable span only receives touches when the TextView has a movement method.
            tv.setMovementMethod(methods);
        }

        TextView iv = holder.getView(R.id.tv_is_user);
        if(item.isIsAuthor()){
            iv.setVisibility(View.VISIBLE);
        }else{
            iv.setVisibility(View.GONE);
        }

    }
    /**
     * Builds "nickname : content" and spans the clickable region from index 0 over the name plus
     * one character; for "Amy" and "hi" the text is "Amy : hi" and the span covers 0 to 4, which
     * is "Amy ". A null or empty nickname leaves the string unspanned, and a null nickname is
     * formatted as "null".
     */
    public SpannableString makeReplyComment(final String nickname, final String parentId, String content) {
        String temp = String.format("%s : %s", nickname, content);

        SpannableString spanString = new SpannableString(temp);
        if (!TextUtils.isEmpty(nickname)) {
            int start = 0;
            int nameLen = 1 + nickname.length();
            int end = start + nameLen;
            spanString.setSpan(new TextClickSpans() {
                @Override
                public void onClick(View widget) {
                }
            }, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        return spanString;
    }
    /**
     * Same as makeReplyComment behind a "回复 " prefix, with the span starting at 2, the prefix
     * length without its space; for "Amy" the text is "回复 Amy : hi" and the span 2 to 6 covers "
     * Amy", the space before the name and the name itself.
     */
    public SpannableString makeReplyCommentSpan(final String nickname, final String parentId, String content) {
        String temp = String.format("回复 %s : %s", nickname, content);

        SpannableString spanString = new SpannableString(temp);
        if (!TextUtils.isEmpty(nickname)) {
            int start = "回复".length();
            int nameLen = 1 + nickname.length();
            int end = start + nameLen;
            spanString.setSpan(new TextClickSpans() {
                @Override
                public void onClick(View widget) {
                }
            }, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        return spanString;
    }
}

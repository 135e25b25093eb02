/*
 * Renders a CommentMessage as a centred row in the Rong IM chat list. The row shows the
 * commenter's avatar, a line naming them and the kind of post, the comment text and its time.
 * newView inflates the row and stores a ViewHolder tag that bindView fills in. A tap opens
 * DynamicInfoActivity for the message's targetId when the comment type is one of four known kinds.
 */
package com.cyrolio.Rong;

import android.content.Context;
import android.content.Intent;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.cyrolio.App;
import com.cyrolio.CustomView.CircleTextImageView;
import com.cyrolio.CustomView.TextClickSpans;
import com.cyrolio.HomePage.Activity.DynamicInfoActivity;
import com.cyrolio.R;

import io.rong.imkit.model.ProviderTag;
import io.rong.imkit.model.UIMessage;
import io.rong.imkit.widget.provider.IContainerItemProvider;
import io.rong.imlib.MessageTag;

/**
 * 评论消息
 */
@ProviderTag(messageContent = CommentMessage.class, showPortrait = false, centerInHorizontal = true, showSummaryWithName = false)
@MessageTag(value = "RC:TxtMsg", flag = 3)
public class CommentMessageItemProvider extends IContainerItemProvider.MessageProvider<CommentMessage> {
    
    /**
     * Caches the row's views for bindView. newView assigns name, type, time and ctv.
     */
    class ViewHolder {
        TextView name;
        ImageView iv_zan;
        CircleTextImageView ctv;
        TextView time;
        TextView type;
        RelativeLayout rl_comment_ry;
    }

    @Override
    public void bindView(View view, int i, CommentMessage customizeMessage, final UIMessage uiMessage) {
        ViewHolder holder = (ViewHolder) view.getTag();
        holder.time.setText(customizeMessage.getCreateTime());
        holder.type.setText(customizeMessage.getContext());
        String type;
        // commentType must not be null, since a switch on a null String throws
        // NullPointerException. An unknown type leaves the label empty, giving "@ Tom 评论了你的".
        switch (customizeMessage.getCommentType()){
            case "dynamic":
                type = "动态";
                break;
            case "teach":
                type = "教学";
                break;
            case "equipment":
                type = "装备";
                break;
            case "strategy":
                type = "攻略";
                break;
            default:
                type = "";
                break;
        }

        SpannableString spannable = makeReplyCommentSpan(customizeMessage.getNickname(),type);
        holder.name.setText(spannable);
        // Glide loads the avatar URL into the circular image, using the application context rather
        // than the row's context.
        Glide.with(App.getContext()).load(customizeMessage.getAvatar()).into(holder.ctv);
    }

    /**
     * A null nickname shows as the text "null" in this preview, through string concatenation.
     */
    @Override
    public Spannable getContentSummary(CommentMessage customizeMessage) {
        return new SpannableString(customizeMessage.getNickname() + "评论了你");
    }

    @Override
    public void onItemClick(View view, int i, CommentMessage customizeMessage, final UIMessage uiMessage) {
        Log.e("customizeMessage",customizeMessage.toString());
        Intent intent = null;
        // All four known types open DynamicInfoActivity with targetId as the "id" extra. Any other
        // type leaves intent null, so the tap does nothing, and a null type throws here.
        switch(customizeMessage.getCommentType()){
            case "dynamic":
            case "teach":
            case "equipment":
            case "strategy":
                intent = new Intent(view.getContext(), DynamicInfoActivity.class);
                intent.putExtra("id", customizeMessage.getTargetId());
                break;
        }
        if (intent != null) {
            view.getContext().startActivity(intent);
        }
    }

    @Override
    public View newView(Context context, ViewGroup viewGroup) {
        // Inflated with a null parent, then tagged with its holder so bindView can retrieve it.
        View view = LayoutInflater.from(context).inflate(R.layout.ry_msg_comment, null);
        ViewHolder holder = new ViewHolder();
        holder.name = view.findViewById(R.id.tv_name);
        holder.type = view.findViewById(R.id.tv_type);
        holder.time = view.findViewById(R.id.tv_time);
        holder.ctv = view.findViewById(R.id.clv_zan);
        view.setTag(holder);
        return view;
    }

    @Override
    public void onItemLongClick(View view, int i, CommentMessage customizeMessage, final UIMessage uiMessage) {
    }

    /**
     * Builds "@ nickname 评论了你的type". The span ends at end + 1, so it also covers the space after
     * the name. For "Tom" and "动态", the text is "@ Tom 评论了你的动态", start is 2, end is 5 and the span
     * covers [2, 6), which is "Tom ". A null or empty nickname gets no span.
     */
    public SpannableString makeReplyCommentSpan(final String replyFrom, final String typeName) {
        String text = String.format("@ %s 评论了你的%s", replyFrom,typeName);
        SpannableString spannableString = new SpannableString(text);
        // the span starts after the leading "@ "
        int start = 2;
        int end;
        if (!TextUtils.isEmpty(replyFrom)) {
            end = start + replyFrom.length();
            spannableString.setSpan(new TextClickSpans() {
                @Override
                public void onClick(View widget) {
                }
            }, start, end + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return spannableString;
    }
}

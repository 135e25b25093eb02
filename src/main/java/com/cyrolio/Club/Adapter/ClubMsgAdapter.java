/*
 * Binds club event messages into rows with a date and one sentence whose shape depends on the
 * message type. convert picks an actor-and-verb prefix, a target name and a trailing phrase for
 * each type 0 to 6. makeReplyComment then joins these and puts a clickable span over the target
 * name only. Taps on the row are reported as child clicks.
 */
package com.cyrolio.Club.Adapter;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.cyrolio.Club.Model.ClubMsg;
import com.cyrolio.CustomView.TextClickSpans;
import com.cyrolio.CustomView.TextMovementMethods;
import com.cyrolio.R;

import java.util.List;

/**
 * 消息
 */
public class ClubMsgAdapter extends BaseQuickAdapter<ClubMsg, BaseViewHolder> implements LoadMoreModule {

    public ClubMsgAdapter(List<ClubMsg> data) {
        super(R.layout.item_club_msg, data);
        addChildClickViewIds(R.id.cl_project);
    }

    @Override
    protected void convert(BaseViewHolder holder, ClubMsg item) {
        holder.setText(R.id.tv_date, item.getCreateTime());
        TextView tv_comment = holder.getView(R.id.tv_info);
        TextMovementMethods mMovementMethod = new TextMovementMethods();
        // A type outside 0 to 6 leaves this null, and setText(null) on a TextView shows empty
        // text.
        SpannableString spannableString = null;
        switch (item.getType()) {
            case 0:
                // Types 0 and 6 use an empty prefix, so the span starts at index 0 on the member's
                // own nickname.
                spannableString = makeReplyComment("", item.getNickname(), "加入了俱乐部");
                break;
            case 1:
                // Types 1 to 5 put the actor's nickname and verb in the prefix, and the clickable
                // target is the other member's nickname.
                spannableString = makeReplyComment(item.getNickname() + "同意", item.getClubUserNickname(), "加入申请");
                break;
            case 2:
                spannableString = makeReplyComment(item.getNickname() + "拒绝", item.getClubUserNickname(), "加入申请");
                break;
            case 3:
                spannableString = makeReplyComment(item.getNickname() + "将", item.getClubUserNickname(), "设为管理员");
                break;
            case 4:
                spannableString = makeReplyComment(item.getNickname() + "将", item.getClubUserNickname(), "取消管理员");
                break;
            case 5:
                spannableString = makeReplyComment(item.getNickname() + "将", item.getClubUserNickname(), "踢出俱乐部");
                break;
            case 6:
                spannableString = makeReplyComment("", item.getNickname(), "退出俱乐部");
                break;
        }
        tv_comment.setText(spannableString);
        tv_comment.setMovementMethod(mMovementMethod);
    }

    /**
     * The prefix and the name are joined with no space, and one space comes before the message.
     * With a prefix "abc" plus a two-character verb (length 5) and a name "xy", the span runs from
     * 5 to 5 + 2 + 1 = 8, so it covers "xy" and the following space. The span is skipped when the
     * name is null or empty, but the prefix still needs to be non-null for length().
     */
    public SpannableString makeReplyComment(String sys_name, String name, String msg) {
        SpannableString spannableString = null;
        String text;
        text = String.format("%s%s %s", sys_name, name, msg);
        spannableString = new SpannableString(text);
        if (!TextUtils.isEmpty(name)) {
            int clickLen0 = sys_name.length();
            int clickLen1 = clickLen0 + name.length();
            spannableString.setSpan(new TextClickSpans() {
                @Override
                public void onClick(View widget) {
                }
            }, clickLen0, clickLen1 + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return spannableString;
    }
}

/*
 * Binds membership applications into rows showing avatar, date and a line of the form nickname
 * followed by the fixed application text. Each row's agreement status decides whether the message
 * area is shown or an agree or refuse icon replaces it. The text line is built by
 * makeReplyComment, which puts a clickable span over the nickname. Taps on the row and on the
 * refuse and agree buttons are reported as child clicks.
 */
package com.cyrolio.Club.Adapter;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.cyrolio.Club.Model.ClubMember;
import com.cyrolio.CustomView.TextClickSpans;
import com.cyrolio.CustomView.TextMovementMethods;
import com.cyrolio.R;

import java.util.List;

/**
 * 审核
 */
public class ClubAuditAdapter extends BaseQuickAdapter<ClubMember, BaseViewHolder> implements LoadMoreModule {
    private int type = 0;

    public ClubAuditAdapter(List<ClubMember> data, int type) {
        super(R.layout.item_club_audit, data);
        this.type = type;
        addChildClickViewIds(R.id.cl_project, R.id.btn_refuse, R.id.btn_agreen);
    }

    @Override
    protected void convert(BaseViewHolder holder, ClubMember item) {
        ImageView iv_audit = holder.getView(R.id.iv_audit);
        LinearLayout ll_msg = holder.getView(R.id.ll_msg);
        // Status 0 shows the message area and hides the icon, while 1 and 2 hide the message area
        // and show the agree or refuse icon. Any other value leaves both views as the recycled row
        // had them.
        switch (item.getAgreeStatus()) {
            case 0:
                ll_msg.setVisibility(View.VISIBLE);
                iv_audit.setVisibility(View.GONE);
                break;
            case 1:
                ll_msg.setVisibility(View.GONE);
                iv_audit.setVisibility(View.VISIBLE);
                iv_audit.setImageResource(R.mipmap.icon_agree);
                break;
            case 2:
                ll_msg.setVisibility(View.GONE);
                iv_audit.setVisibility(View.VISIBLE);
                iv_audit.setImageResource(R.mipmap.icon_refuse);
                break;
        }
        ImageView view = holder.getView(R.id.civ_logo);
        Glide.with(getContext()).load(item.getAvatar()).into(view);
        holder.setText(R.id.tv_date, item.getCreateTime());

        TextView tv_comment = holder.getView(R.id.tv_info);
        // A new movement method is created and attached on every bind together with the spanned
        // text.
        TextMovementMethods mMovementMethod = new TextMovementMethods();
        tv_comment.setText(makeReplyComment(item.getNickname(), "申请加入俱乐部"));
        tv_comment.setMovementMethod(mMovementMethod);
    }

    /**
     * Joins the two strings with one space and spans the first string. For a userName of "abc",
     * the text is "abc" followed by a space and the second string, and the span covers [0, 4), so
     * it includes the separating space because the end is one past the name. A null or empty
     * userName gets no span. A null userName is still formatted into the text as "null".
     */
    public SpannableString makeReplyComment(String userName, String replyName) {
        SpannableString spannableString = null;
        String text;
        text = String.format("%s %s", userName, replyName);
        spannableString = new SpannableString(text);
        if (!TextUtils.isEmpty(userName)) {
            int clickLen0 = 0;
            int clickLen1 = clickLen0 + userName.length();
            spannableString.setSpan(new TextClickSpans() {
                @Override
                public void onClick(View widget) {
                }
            }, clickLen0, clickLen1 + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return spannableString;
    }
}

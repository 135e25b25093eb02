/*
 * Draws CustomizeMessage follow notices in a conversation list. newView inflates the row and
 * caches its child views in a ViewHolder set as the view's tag, bindView fills those views from
 * one message, and a click opens the sender's personal page. Rows are centred with no portrait,
 * and the summary is shown without a sender name.
 */
package com.cyrolio.Rong;

import android.content.Context;
import android.content.Intent;
import android.text.Spannable;
import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.cyrolio.App;
import com.cyrolio.CustomView.CircleTextImageView;
import com.cyrolio.R;
import com.cyrolio.activity.PersonalPageActivity;

import io.rong.imkit.model.ProviderTag;
import io.rong.imkit.model.UIMessage;
import io.rong.imkit.widget.provider.IContainerItemProvider;

@ProviderTag(messageContent = CustomizeMessage.class, centerInHorizontal = true, showPortrait = false, showSummaryWithName = false)
public class CustomizeMessageItemProvider extends IContainerItemProvider.MessageProvider<CustomizeMessage> {

    /**
     * Caches the looked-up child views so bindView does not search the layout each time it reuses
     * a row.
     */
    class ViewHolder {
        TextView name, type, time;
        CircleTextImageView ctv;
        Button btn;

    }

    @Override
    public View newView(Context context, ViewGroup viewGroup) {
        View view = LayoutInflater.from(context).inflate(R.layout.ry_notification_comment, null);
        ViewHolder holder = new ViewHolder();
        holder.name = (TextView) view.findViewById(R.id.tv_name);
        holder.type = (TextView) view.findViewById(R.id.tv_type);
        holder.time = (TextView) view.findViewById(R.id.tv_time);
        holder.ctv = (CircleTextImageView) view.findViewById(R.id.clv_zan);
        holder.btn = (Button) view.findViewById(R.id.btn_hg);
        view.setTag(holder);
        return view;
    }

    @Override
    public void bindView(View v, int position, CustomizeMessage content, UIMessage message) {
        // Relies on the tag set in newView; a view that did not come from newView has no
        // ViewHolder here.
        ViewHolder holder = (ViewHolder) v.getTag();
        holder.name.setText(content.getNickname());
        holder.time.setText(content.getFollowTime());
        holder.type.setText(content.getContent());
        holder.btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        // Loads the avatar URL or path into the round image view through Glide, tied to the
        // application context rather than this view's.
        Glide.with(App.getContext()).load(content.getAvatar()).into(holder.ctv);
    }

    @Override
    public Spannable getContentSummary(CustomizeMessage data) {
        // Joins nickname and content with no separator, so "nick" and "关注了你" give "nick关注了你"; a
        // null part is written as "null".
        return new SpannableString(data.getNickname()+data.getContent());

    }

    @Override
    public void onItemClick(View view, int i, CustomizeMessage content, UIMessage message) {
        Intent intent = new Intent(view.getContext(), PersonalPageActivity.class);
        // Passes the other user's uuid under the key "id".
        intent.putExtra("id", content.getUserId());
        view.getContext().startActivity(intent);
    }

    @Override
    public void onItemLongClick(View view, int i, CustomizeMessage content, UIMessage message) {

    }
}

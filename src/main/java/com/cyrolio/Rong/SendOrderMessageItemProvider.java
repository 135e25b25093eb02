/*
 * Draws an order request message as a card in a chat list and opens the order screen when the
 * card's button is tapped. newView inflates the card and caches its text views in a ViewHolder
 * stored as the view's tag. bindView reads that tag, fills the card from the message and installs
 * a fresh click listener. The listener uses the context kept from newView to start
 * AdvanceOrderActivity.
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
import android.widget.TextView;

import com.cyrolio.CustomView.TextClickSpans;
import com.cyrolio.Practice.Activity.AdvanceOrderActivity;
import com.cyrolio.R;

import io.rong.imkit.model.ProviderTag;
import io.rong.imkit.model.UIMessage;
import io.rong.imkit.widget.provider.IContainerItemProvider;
import io.rong.imlib.MessageTag;

import java.io.Serializable;

@ProviderTag(messageContent = SendOrderMessage.class, centerInHorizontal = false, showPortrait = true, showSummaryWithName = false)
@MessageTag(value = "RC:TxtMsg", flag = 3)
public class SendOrderMessageItemProvider extends IContainerItemProvider.MessageProvider<SendOrderMessage> {

    /**
     * Shared by all cards. Each newView call overwrites it, and a listener reads whatever value it
     * holds at the moment of the tap.
     */
    private Context context;

    @Override
    public View newView(Context context, ViewGroup viewGroup) {
        View view = LayoutInflater.from(context).inflate(R.layout.ry_msg_send_order, null);
        ViewHolder holder = new ViewHolder();
        this.context = context;
        holder.tvprice = (TextView) view.findViewById(R.id.tv_price);
        holder.tvType = (TextView) view.findViewById(R.id.tv_type);
        holder.tvCommit = (TextView) view.findViewById(R.id.tv);
        holder.tvAddress = (TextView) view.findViewById(R.id.tv_address);
        holder.tvDate = (TextView) view.findViewById(R.id.tv_date);
        holder.tvCount = (TextView) view.findViewById(R.id.tv_count);
        view.setTag(holder);
        return view;
    }

    @Override
    public void bindView(View view, int i, SendOrderMessage customizeMessage, UIMessage uiMessage) {
        // Captured by the click listener below to choose which screen mode to open.
        int type = uiMessage.getMessageDirection().getValue();
        ViewHolder holder = (ViewHolder) view.getTag();
        // The total shown is unit price times number: price "50" with number 2 shows 100.0 after
        // the prefix. A null or non-numeric price makes parseDouble throw out of bindView.
        double price = Double.parseDouble(customizeMessage.getPrice());
        double count = customizeMessage.getNumber();
        holder.tvprice.setText("\uffe5" + price * count);
        holder.tvType.setText(customizeMessage.getTrainingCategory());
        holder.tvAddress.setText(customizeMessage.getAddress());
        holder.tvDate.setText(customizeMessage.getDate() + " " + customizeMessage.getStartTime() + " - " + customizeMessage.getEndTime());
        // Shows the number followed by a fixed unit suffix.
        holder.tvCount.setText(customizeMessage.getNumber() + "小时");

        // An extra of "true" only writes a log line and does not change the card.
        if ("true".equals(uiMessage.getExtra())) {
            Log.e("getExtra", "SendOrderMessage");
        }

        // A new listener is set on every bind because views are reused for other messages. It
        // captures this message and its direction, not the ones the view held before.
        holder.tvCommit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Direction value 1 opens the order screen in mode 3, with the conversation's
                // target id as userId. Any other direction opens mode 2 with no userId.
                if (type == 1) {
                    Intent intent = new Intent(context, AdvanceOrderActivity.class);
                    intent.putExtra("message", (Serializable) customizeMessage);
                    intent.putExtra("userId", (Serializable) uiMessage.getTargetId());
                    intent.putExtra("type", 3);
                    context.startActivity(intent);
                } else {
                    Intent intent = new Intent(context, AdvanceOrderActivity.class);
                    intent.putExtra("message", (Serializable) customizeMessage);
                    intent.putExtra("type", 2);
                    context.startActivity(intent);
                }

            }
        });
    }

    @Override
    public Spannable getContentSummary(SendOrderMessage model) {
        // Returns the same fixed text for every message, whatever its fields hold.
        return new SpannableString("你好，我要约练！");
    }

    @Override
    public void onItemClick(View view, int position, SendOrderMessage content, UIMessage message) {

    }

    @Override
    public void onItemLongClick(View view, int position, SendOrderMessage content, UIMessage message) {

    }

    /**
     * Formats the two arguments into a fixed comment sentence and makes the first argument
     * clickable.
     */
    public SpannableString makeReplyCommentSpan(String p_1, String p_2) {
        String s = String.format("@ %s 评论了你的%s", p_1, p_2);
        SpannableString spannableString = new SpannableString(s);
        if (!TextUtils.isEmpty(p_1)) {
            // The span runs from index 2, just after "@ ", to p_1.length() + 3. For p_1 "Ann" that
            // is 2 to 6, covering "Ann" and the space after it. An empty or null p_1 gets no span,
            // since TextUtils.isEmpty is true for both.
            int end = p_1.length() + 2 + 1;
            spannableString.setSpan(new TextClickSpans() {
                @Override
                public void onClick(View view) {

                }
            }, 2, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return spannableString;
    }


    /**
     * Caches the card's text views so bindView avoids repeated findViewById lookups.
     */
    class ViewHolder {
        TextView tvprice, tvType, tvCommit, tvAddress, tvDate, tvCount;
    }

}

/*
 * Renders OrderMessage items in the RongIM chat list as a centred payment reminder without a
 * portrait. newView inflates item_msg_pay and keeps its text view in a ViewHolder stored as the
 * view tag. bindView sets the styled reminder text and makes it open OrderInfoActivity for the
 * message's order number. The conversation list summary is a fixed reminder string.
 */
package com.cyrolio.Rong;

import android.content.Context;
import android.content.Intent;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cyrolio.Mine.Activity.OrderInfoActivity;
import com.cyrolio.R;

import io.rong.imkit.model.ProviderTag;
import io.rong.imkit.model.UIMessage;
import io.rong.imkit.widget.provider.IContainerItemProvider;
import io.rong.imlib.MessageTag;

@ProviderTag(messageContent = OrderMessage.class, centerInHorizontal = true, showSummaryWithName = false, showPortrait = false)
@MessageTag(value = "RC:TxtMsg", flag = MessageTag.ISCOUNTED | MessageTag.ISPERSISTED)
public class OrderItemProvider extends IContainerItemProvider.MessageProvider<OrderMessage> {

    /**
     * Context from the latest newView call. bindView's listener uses it to start
     * OrderInfoActivity.
     */
    private Context context;
    class ViewHolder {
        TextView tvPay;
    }

    @Override
    public Spannable getContentSummary(OrderMessage data) {
        return new SpannableString("支付提醒");
    }

    @Override
    public void onItemClick(View view, int position, OrderMessage content, UIMessage message) {
        // Only logs. Navigation happens through the text view's own listener set in bindView.
        Log.e("customizeMessage",content.toString());
    }

    @Override
    public View newView(Context context, ViewGroup group) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_msg_pay,null);
        ViewHolder viewHolder = new ViewHolder();
        this.context = context;
        viewHolder.tvPay = (TextView)view.findViewById(R.id.tv_pay);
        view.setTag(viewHolder);
        return view;
    }

    @Override
    public void bindView(View v, int position, OrderMessage content, UIMessage uiMessage) {
        ViewHolder viewHolder = (ViewHolder) v.getTag();
        // The text is the same for every message. Only the click target depends on content.
        viewHolder.tvPay.setText(Html.fromHtml("<font color='#6E7370'>提醒：用户已成功支付订单</font><font color='#4090F7'>查看订单</font>"),null);
        // Set on every bind so a recycled view opens the order of the message now shown.
        viewHolder.tvPay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context,OrderInfoActivity.class);
                intent.putExtra("orderNo",content.getOrderNo());
                // Type 3 is passed as is, the same value the refund card sends to this screen.
                intent.putExtra("type",3);
                context.startActivity(intent);
            }
        });
    }

    @Override
    public void onItemLongClick(View view, int position, OrderMessage content, UIMessage message) {

    }
}

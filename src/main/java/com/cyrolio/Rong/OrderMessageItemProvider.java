/*
 * Draws OrderMessage order notices in a conversation list. newView inflates the order layout and
 * stores a ViewHolder as the tag. bindView copies the express name, order time, order number and a
 * payment label into it, and a click opens the order detail screen with the order number.
 */
package com.cyrolio.Rong;

import android.content.Context;
import android.content.Intent;
import android.text.Spannable;
import android.text.SpannableString;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cyrolio.R;
import com.cyrolio.activity.mine.OrderInfoActivity;

import io.rong.imkit.model.ProviderTag;
import io.rong.imkit.model.UIMessage;
import io.rong.imkit.widget.provider.IContainerItemProvider;

@ProviderTag(messageContent = OrderMessage.class, centerInHorizontal = true, showPortrait = false, showSummaryWithName = false)
public class OrderMessageItemProvider extends IContainerItemProvider.MessageProvider<OrderMessage> {

    class ViewHolder {
        TextView name, number, time, pay;

    }

    @Override
    public View newView(Context context, ViewGroup viewGroup) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_order_notification, null);
        ViewHolder holder = new ViewHolder();
        // The holder field called name shows the express name and is bound to the tv_type view.
        holder.name = (TextView) view.findViewById(R.id.tv_type);
        holder.number = (TextView) view.findViewById(R.id.tv_order_number);
        holder.time = (TextView) view.findViewById(R.id.tv_order_date);
        holder.pay = (TextView) view.findViewById(R.id.tv_pay_type);
        view.setTag(holder);
        return view;
    }

    @Override
    public void bindView(View v, int position, OrderMessage content, UIMessage message) {
        ViewHolder holder = (ViewHolder) v.getTag();
        holder.name.setText(content.getExpressName());
        holder.time.setText(content.getOrderTime());
        // Only the string "0" maps to 支付宝; any other value, such as "1" or "", shows 微信.
        String pay = content.getPayType().equals("0") ? "支付宝" : "微信";
        holder.pay.setText(pay);
        holder.number.setText(content.getOrderNo());
        // Writes the order number to the error log on each bind.
        Log.e("customizeMessage", content.getOrderNo());
    }

    @Override
    public Spannable getContentSummary(OrderMessage data) {
        // Every order message gets the same fixed summary, whatever its content.
        return new SpannableString("订单通知");
    }

    @Override
    public void onItemClick(View view, int i, OrderMessage content, UIMessage message) {
        Intent intent = new Intent(view.getContext(), OrderInfoActivity.class);
        // The order number is passed under the key "id".
        intent.putExtra("id", content.getOrderNo());
        view.getContext().startActivity(intent);
    }

    @Override
    public void onItemLongClick(View view, int i, OrderMessage content, UIMessage message) {

    }
}

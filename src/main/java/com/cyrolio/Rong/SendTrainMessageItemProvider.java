/*
 * Draws a training offer message as a card showing price, category and icon, and opens the order
 * screen when its button is tapped. newView inflates the layout and caches its views in a
 * ViewHolder set as the view's tag. bindView fills those views, shows or hides the button area by
 * message direction, installs a click listener and starts a Glide load of the icon. The listener
 * starts the activity with the context saved in newView.
 */
package com.cyrolio.Rong;

import android.content.Context;
import android.content.Intent;
import android.text.Spannable;
import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.bumptech.glide.Glide;
import com.cyrolio.App;
import com.cyrolio.Practice.Activity.AdvanceOrderActivity;
import com.cyrolio.R;

import io.rong.imkit.model.ProviderTag;
import io.rong.imkit.model.UIMessage;
import io.rong.imkit.widget.provider.IContainerItemProvider;
import io.rong.imlib.MessageTag;

import java.io.Serializable;

@ProviderTag(messageContent = SendTrainMessage.class, centerInHorizontal = false, showPortrait = true, showSummaryWithName = false)
@MessageTag(value = "RC:TxtMsg", flag = 3)
public class SendTrainMessageItemProvider extends IContainerItemProvider.MessageProvider<SendTrainMessage> {

    /**
     * Overwritten by each newView call, so listeners use the latest value.
     */
    private Context context;
    private SendTrainMessage message;
    private UIMessage uiMessage;

    @Override
    public View newView(Context context, ViewGroup viewGroup) {
        View view = LayoutInflater.from(context).inflate(R.layout.ry_msg_send_train, null);
        ViewHolder holder = new ViewHolder();
        this.context = context;
        holder.tvprice = (TextView) view.findViewById(R.id.tv_price);
        holder.tvType = (TextView) view.findViewById(R.id.tv_type);
        holder.tvCommit = (TextView) view.findViewById(R.id.tv_commit);
        holder.image = (ImageView) view.findViewById(R.id.iv_image);
        holder.cl_send = (ConstraintLayout) view.findViewById(R.id.cl_send);
        view.setTag(holder);
        return view;
    }

    @Override
    public void bindView(View view, int i, SendTrainMessage customizeMessage, UIMessage uiMessage) {
        this.uiMessage = uiMessage;
        ViewHolder holder = (ViewHolder) view.getTag();
        // Shows the price string as stored, with no formatting or arithmetic.
        holder.tvprice.setText(customizeMessage.getPrice());
        holder.tvType.setText(customizeMessage.getTrainingCategory());
        // Direction value 1 hides cl_send with GONE so it takes no space, and any other value
        // shows it. Both branches are needed because the view may be reused from a message of the
        // other direction.
        if (uiMessage.getMessageDirection().getValue() == 1) {
            holder.cl_send.setVisibility(View.GONE);
        } else {
            holder.cl_send.setVisibility(View.VISIBLE);
        }
        holder.tvCommit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the order screen in mode 1, passing the whole message and the sender's
                // user id. The intent is built with App.getContext() but started with the saved
                // context.
                Intent intent = new Intent(App.getContext(), AdvanceOrderActivity.class);
                intent.putExtra("message", (Serializable) customizeMessage);
                intent.putExtra("type", 1);
                intent.putExtra("userId", uiMessage.getSenderUserId());
                context.startActivity(intent);
            }
        });
        // Glide loads the icon URL into the image view, bound to the context from
        // App.getContext().
        Glide.with(App.getContext()).load(customizeMessage.getIcon()).into(holder.image);
    }

    @Override
    public Spannable getContentSummary(SendTrainMessage model) {
        return new SpannableString("你好，我要约练！");
    }

    @Override
    public void onItemClick(View view, int position, SendTrainMessage content, UIMessage message) {

    }

    @Override
    public void onItemLongClick(View view, int position, SendTrainMessage content, UIMessage message) {

    }


    /**
     * Holds the card's views between binds so they are looked up only once per view.
     */
    class ViewHolder {
        TextView tvprice, tvType, tvCommit;
        ConstraintLayout cl_send;
        ImageView image;
    }

}

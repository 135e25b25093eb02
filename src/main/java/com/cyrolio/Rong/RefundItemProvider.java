/*
 * Renders RefundMessage items as a centred refund request card showing the nickname and amount,
 * and lets the viewer accept or reject the refund. Accept shows a loading dialog and calls refund
 * with agreeStatus 1. Reject calls refund with agreeStatus 2, and tapping the card body opens
 * OrderInfoActivity. refund posts the map as JSON with OkHttp on a new thread, sending the stored
 * token. It hands the server's message, or a network failure text, to a Handler that shows it as a
 * toast.
 */
package com.cyrolio.Rong;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cyrolio.App;
import com.cyrolio.Base.BaseContent;
import com.cyrolio.Base.mvp.BaseModel;
import com.cyrolio.CustomView.CircleTextImageView;
import com.cyrolio.Mine.Activity.OrderInfoActivity;
import com.cyrolio.R;
import com.cyrolio.Utils.LoadingDialog;
import com.cyrolio.Utils.MmkvUtils;
import com.cyrolio.Utils.ToastUtil;
import com.google.gson.Gson;

import io.rong.imkit.model.ProviderTag;
import io.rong.imkit.model.UIMessage;
import io.rong.imkit.widget.provider.IContainerItemProvider;
import io.rong.imlib.MessageTag;

import java.util.HashMap;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

@ProviderTag(messageContent = RefundMessage.class, centerInHorizontal = true, showSummaryWithName = false, showPortrait = false)
@MessageTag(value = "RC:TxtMsg", flag = MessageTag.ISCOUNTED | MessageTag.ISPERSISTED)
public class RefundItemProvider extends IContainerItemProvider.MessageProvider<RefundMessage> {

    /**
     * Set in newView from the list's context. The accept handler casts it to Activity for the
     * loading dialog, so the list must be inflated with an Activity context.
     */
    private Context context;
    /**
     * Content type of the refund request body.
     */
    public static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");
    /**
     * Views found once in newView and kept in the row's tag so bindView can skip lookups.
     */
    class ViewHolder {
        TextView tvName;
        TextView tvInfo;
        TextView tvPrice;
        TextView tvSure;
        TextView tvCancel;
        CircleTextImageView logo;
        RelativeLayout rl_refund;
    }

    @Override
    public Spannable getContentSummary(RefundMessage data) {
        return new SpannableString("退款通知");
    }

    @Override
    public void onItemClick(View view, int position, RefundMessage content, UIMessage message) {
    }

    @Override
    public View newView(Context context, ViewGroup group) {
        View view = LayoutInflater.from(context).inflate(R.layout.ry_msg_refund,null);
        ViewHolder viewHolder = new ViewHolder();
        this.context = context;
        viewHolder.tvName = (TextView)view.findViewById(R.id.tv_name);
        viewHolder.tvInfo = (TextView)view.findViewById(R.id.tv_info);
        viewHolder.tvPrice = (TextView)view.findViewById(R.id.tv_price);
        viewHolder.tvSure = (TextView)view.findViewById(R.id.tv_sure);
        viewHolder.tvCancel = (TextView)view.findViewById(R.id.tv_cancel);
        viewHolder.logo = (CircleTextImageView)view.findViewById(R.id.civ_logo);
        viewHolder.rl_refund = (RelativeLayout)view.findViewById(R.id.rl_refund);
        view.setTag(viewHolder);
        return view;
    }

    @Override
    public void bindView(View v, int position, RefundMessage content, UIMessage uiMessage) {
        ViewHolder viewHolder = (ViewHolder) v.getTag();
        // Listeners are set again on each bind so a recycled row acts on the order number of the
        // message it now shows.
        viewHolder.tvSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LoadingDialog.showDialogForLoading((Activity) context);
                HashMap<String,Object> map = new HashMap<>();
                map.put("agreeStatus",1);
                map.put("orderNo",content.getOrderNo());
                refund(map);
            }
        });
        // Reject opens no loading dialog, so the dialog cancel in refund has nothing to close on
        // this path.
        viewHolder.tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                HashMap<String,Object> map = new HashMap<>();
                map.put("agreeStatus",2);
                map.put("orderNo",content.getOrderNo());
                refund(map);
            }
        });
        viewHolder.rl_refund.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context,OrderInfoActivity.class);
                intent.putExtra("orderNo",content.getOrderNo());
                intent.putExtra("type",3);
                context.startActivity(intent);
            }
        });
        viewHolder.tvName.setText(content.getNickname());
        viewHolder.tvInfo.setText("用户申请陪练退款");
        // Shows getPrice() as the message gives it, after a fixed label and currency sign, with no
        // number formatting.
        viewHolder.tvPrice.setText(Html.fromHtml("<font color='#6E7370'>退款金额：</font><font color='#D12C2C'>￥"+content.getPrice()+"</font>"),null);
    }

    /**
     * A Handler built without a Looper uses the constructing thread's looper, so toasts reach the
     * main thread only if the provider is created there. Only msg.obj is read.
     */
    Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            ToastUtil.showShortToast(App.getContext(),msg.obj.toString());
        }
    };

    @Override
    public void onItemLongClick(View view, int position, RefundMessage content, UIMessage message) {

    }

    /**
     * Each call starts its own thread and its own OkHttpClient and blocks on the request there.
     * Results reach the UI only through handler.
     */
    public void refund(HashMap<String,Object> map) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    // Plain concatenation, so baseUrl must end with a path separator for this to
                    // form a valid URL.
                    String uri = BaseContent.baseUrl+"app/trainer/order/agree/refund";
                    RequestBody body = RequestBody.create(JSON, new Gson().toJson(map));
                    Request request = new Request.Builder()
                            .url(uri)
                            .post(body)
                            .header("Authorization", MmkvUtils.getStringValue("token"))
                            .build();
                    Response response = new OkHttpClient().newCall(request).execute();
                    // Only an HTTP 2xx reply closes the loading dialog and toasts the server's
                    // msg. Other statuses show nothing and leave the dialog as it is; an exception
                    // closes the dialog and toasts a failure notice.
                    if (response.isSuccessful()) {
                        LoadingDialog.cancelDialogForLoading();
                        // string() reads the whole body and closes it. Gson maps the reply to
                        // BaseModel, and only its msg is forwarded.
                        String result = response.body().string();
                        BaseModel baseModel = new Gson().fromJson(result,BaseModel.class);
                        Message message = new Message();
                        message.arg1=0;
                        message.obj = baseModel.getMsg();
                        handler.sendMessage(message);
                    } else {
                        response.close();
                    }
                } catch (Exception e) {
                    // Any exception, including a reply that fails to parse, takes this path.
                    e.printStackTrace();
                    LoadingDialog.cancelDialogForLoading();
                    Message message = new Message();
                    message.obj = "网络异常";
                    handler.sendMessage(message);
                }
            }
        }).start();
    }

}

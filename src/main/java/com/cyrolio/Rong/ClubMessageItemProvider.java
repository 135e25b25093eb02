/*
 * Renders a ClubMessage as a centred row in the Rong IM chat list and turns a tap on it into a
 * server lookup. newView inflates the row and caches its two text views in a ViewHolder tag.
 * bindView later fills those views with a clickable nickname and the raw createTime. A tap posts
 * the message id on a background thread and, on a successful reply, opens ClubNoticeActivity with
 * the parsed ClubMember and the club id.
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

import com.cyrolio.Base.BaseContent;
import com.cyrolio.Base.mvp.BaseModel;
import com.cyrolio.Club.Activity.ClubNoticeActivity;
import com.cyrolio.Club.Model.ClubMember;
import com.cyrolio.CustomView.TextClickSpans;
import com.cyrolio.CustomView.TextMovementMethods;
import com.cyrolio.Mine.Activity.PersonalPageActivity;
import com.cyrolio.R;
import com.cyrolio.Utils.LoadingDialog;
import com.cyrolio.Utils.MmkvUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import io.rong.imkit.model.ProviderTag;
import io.rong.imkit.model.UIMessage;
import io.rong.imkit.widget.provider.IContainerItemProvider;
import io.rong.imlib.MessageTag;

import java.lang.reflect.Type;
import java.util.HashMap;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * 俱乐部加入申请消息
 */
@ProviderTag(messageContent = ClubMessage.class, showPortrait = false, centerInHorizontal = true, showSummaryWithName = false)
@MessageTag(value = "RC:TxtMsg", flag = 3)
public class ClubMessageItemProvider extends IContainerItemProvider.MessageProvider<ClubMessage> {

    /**
     * Keeps the row's views so bindView can reuse them without findViewById. It lives in the
     * view's tag, so bindView depends on newView having run for that view.
     */
    class ViewHolder {
        TextView date;
        TextView info;
    }

    /**
     * The custom movement method is installed on the same TextView that carries the nickname span.
     * The date is shown exactly as the createTime string, without reformatting.
     */
    @Override
    public void bindView(View view, int i, ClubMessage clubMessage, final UIMessage uiMessage) {
        ViewHolder holder = (ViewHolder) view.getTag();
        TextMovementMethods textMovementMethods = new TextMovementMethods();
        SpannableString ss = makeReplyComment(clubMessage.getNickname(), "申请加入俱乐部", view.getContext(), clubMessage.getUserId());
        holder.info.setText(ss);
        holder.info.setMovementMethod(textMovementMethods);
        holder.date.setText(clubMessage.getCreateTime());
    }

    /**
     * A null nickname appears here as the text "null", because Java string concatenation prints it
     * that way.
     */
    @Override
    public Spannable getContentSummary(ClubMessage customizeMessage) {
        return new SpannableString(customizeMessage.getNickname()+"申请加入俱乐部");
    }

    /**
     * The server request carries only the message id. The club id travels separately and becomes
     * the "id" extra of the activity that refund opens.
     */
    @Override
    public void onItemClick(View view, int i, ClubMessage clubMessage, final UIMessage uiMessage) {
        HashMap<String,String> map = new HashMap<>();
        map.put("id",clubMessage.getId());
        refund(map,view.getContext(),clubMessage.getClubId());
    }

    /**
     * Inflated with a null parent, then tagged with its holder so bindView can read it back.
     */
    @Override
    public View newView(Context context, ViewGroup viewGroup) {
        View view = LayoutInflater.from(context).inflate(R.layout.ry_club_msg, null);
        ViewHolder holder = new ViewHolder();
        holder.info= view.findViewById(R.id.tv_info);
        holder.date = view.findViewById(R.id.tv_date);
        view.setTag(holder);
        return view;
    }

    @Override
    public void onItemLongClick(View view, int i, ClubMessage clubMessage, final UIMessage uiMessage) {
    }

    /**
     * Builds "nickname message" and makes the nickname clickable. The span ends at end + 1, so it
     * also covers the separating space: for "Tom" the text is "Tom 申请加入俱乐部" and the span is [0,
     * 4). A null or empty nickname gets no span, and a null one is printed as "null" by
     * String.format.
     */
    public SpannableString makeReplyComment(final String replyFrom, final String replyMsg, final Context context, final String userId) {
        String text = String.format("%s %s", replyFrom, replyMsg);
        SpannableString spannableString = new SpannableString(text);
        int start = 0;
        int end;
        if (!TextUtils.isEmpty(replyFrom)) {
            end = start + replyFrom.length();
            // the nickname opens the user's personal page
            spannableString.setSpan(new TextClickSpans() {
                @Override
                public void onClick(View widget) {
                    Intent intent = new Intent(context, PersonalPageActivity.class);
                    intent.putExtra("userId", userId);
                    context.startActivity(intent);
                }
            }, start, end + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return spannableString;
    }

    /**
     * Media type of the JSON request body built in refund.
     */
    public static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");
    /**
     * Runs on a new Thread because OkHttp's execute blocks. It serializes map with Gson, giving
     * for example {"id":"42"}, and POSTs it with the stored token as the Authorization header. The
     * id parameter is used only as an extra for the activity started on success.
     */
    public void refund(final HashMap map, Context context, String id) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    String jsonParams = new Gson().toJson(map);
                    String url = BaseContent.baseUrl + "app/club/user/review/details";

                    RequestBody body = RequestBody.create(JSON,jsonParams);
                    OkHttpClient okHttpClient = new OkHttpClient();
                    final Request request = new Request.Builder()
                            .url(url)
                            .post(body)
                            .header("Authorization", MmkvUtils.getStringValue("token"))
                            .build();
                    Response response = okHttpClient.newCall(request).execute();
                    // On a 2xx reply, the loading dialog is dismissed and the body is parsed as
                    // BaseModel<ClubMember>. ClubNoticeActivity then opens on page 1 with an empty
                    // msgId. Any other reply only closes the response, so nothing is shown.
                    if (response.isSuccessful()) {
                        LoadingDialog.cancelDialogForLoading();
                        String result = response.body().string();
                        Gson gson = new Gson();
                        Type jsonType = new TypeToken<BaseModel<ClubMember>>() {}.getType();
                        BaseModel<ClubMember> model = gson.fromJson(result, jsonType);

                        ClubMember userInfo = model.getData();
                        Intent intent= new Intent(context,ClubNoticeActivity.class);
                        intent.putExtra("id",id);
                        intent.putExtra("page",1);
                        intent.putExtra("msgId","");
                        intent.putExtra("data",userInfo);
                        Log.e("member",userInfo.toString());
                        context.startActivity(intent);
                    } else {
                        response.close();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }).start();
    }
}

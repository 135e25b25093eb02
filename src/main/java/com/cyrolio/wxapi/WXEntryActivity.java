/*
 * Receives WeChat SDK callbacks in a translucent activity and turns them into BEvent messages on
 * the EventBus. onCreate hands the launching intent to App.api.handleIntent with this activity as
 * the handler. The SDK then calls onReq or onResp. In onResp, a type 5 response posts an event of
 * type 110. A successful type 1 response posts its code as an event of type 107. Every branch
 * finishes the activity. bind_wechat separately posts an empty JSON body to the bind endpoint on a
 * background thread.
 */
package com.cyrolio.wxapi;

import android.app.Activity;
import android.os.Bundle;

import com.cyrolio.App;
import com.cyrolio.Base.BaseContent;
import com.cyrolio.Base.mvp.BaseModel;
import com.cyrolio.Event.BEvent;
import com.cyrolio.R;
import com.cyrolio.Utils.ToastUtil;
import com.google.gson.Gson;
import com.leaf.library.StatusBarUtil;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

import io.rong.eventbus.EventBus;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONObject;

public class WXEntryActivity extends Activity implements IWXAPIEventHandler {
    private Gson gson = new Gson();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The theme is set before setContentView so that the layout inflates with the translucent,
        // no-title style.
        super.setTheme(android.R.style.Theme_Translucent_NoTitleBar);
        setContentView(R.layout.activity_wx_entry);
        App.api.handleIntent(getIntent(), this);
        StatusBarUtil.setColor(this, getColor(R.color.white));
        StatusBarUtil.setDarkMode(this);
    }

    @Override
    public void onReq(BaseReq req) {

    }

    @Override
    public void onResp(BaseResp resp) {
        // Type 5 is checked before errCode is read, so these responses post type 110 and finish
        // whatever their errCode.
        if (resp.getType() == 5) {
            BEvent beEvent = new BEvent();
            beEvent.setType(110);
            EventBus.getDefault().post(beEvent);
            finish();
            return;
        }
        switch (resp.errCode) {
            case BaseResp.ErrCode.ERR_AUTH_DENIED:
                ToastUtil.showShortToast(App.getContext(), "拒绝授权微信登录");
                finish();
                break;
            case BaseResp.ErrCode.ERR_USER_CANCEL:
                ToastUtil.showShortToast(App.getContext(), "取消微信登录");
                finish();
                break;
            case BaseResp.ErrCode.ERR_OK:
                // Only a type 1 response is cast to SendAuth.Resp; other successful types skip the
                // event and cannot fail the cast.
                if (resp.getType() == 1) {
                    String code = ((SendAuth.Resp) resp).code;
                    BEvent beEvent = new BEvent();
                    beEvent.setMessage(code);
                    // Type 107 events carry the authorization code as their message.
                    beEvent.setType(107);
                    EventBus.getDefault().post(beEvent);
                }
                finish();
                break;
            default:
                // Any errCode outside the three cases finishes without an event.
                finish();
                break;
        }
    }

    /**
     * Posts an empty JSON object to baseUrl plus user/setting/bind/wechat on a new thread, because
     * OkHttp's execute blocks the calling thread. If the HTTP status is successful, the body is
     * parsed into a BaseModel and the activity finishes from that thread. Otherwise the response
     * is closed. Any exception, including a network failure, is only printed.
     */
    public void bind_wechat() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                OkHttpClient client;
                Request.Builder builder;
                String url = BaseContent.baseUrl + "user/setting/bind/wechat";
                try {
                    JSONObject obj = new JSONObject();
                    RequestBody formBody = RequestBody.create(MediaType.parse("application/json"), obj.toString());
                    client = new OkHttpClient();
                    builder = new Request.Builder()
                            .url(url)
                            .post(formBody);
                    Request request = builder.build();
                    Response response = client.newCall(request).execute();
                    if (response.isSuccessful()) {
                        BaseModel baseModel = gson.fromJson(response.body().string(), BaseModel.class);
                        baseModel.getCode();
                        finish();
                    } else {
                        // Closing the unsuccessful response releases its connection, because the
                        // body is never read on this branch.
                        response.close();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }).start();
    }
}

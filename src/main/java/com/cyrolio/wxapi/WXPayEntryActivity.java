/*
 * Receives WeChat SDK callbacks in a translucent activity and reports pay results on the EventBus.
 * onCreate passes the launching intent to App.api.handleIntent with this activity as the handler,
 * and onReq only logs. For a COMMAND_PAY_BY_WX response, onResp shows a failure toast when errCode
 * is nonzero. It then posts a BEvent of type 110 and finishes, so listeners get the same event
 * whether the payment succeeded or not.
 */
package com.cyrolio.wxapi;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;

import com.cyrolio.App;
import com.cyrolio.Event.BEvent;
import com.cyrolio.R;
import com.cyrolio.Utils.ToastUtil;
import com.google.gson.Gson;
import com.leaf.library.StatusBarUtil;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

import io.rong.eventbus.EventBus;

public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {
    private Gson gson = new Gson();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        super.setTheme(android.R.style.Theme_Translucent_NoTitleBar);
        setContentView(R.layout.activity_wx_entry);
        App.api.handleIntent(getIntent(), this);
        StatusBarUtil.setColor(this, getColor(R.color.white));
        StatusBarUtil.setDarkMode(this);
    }

    @Override
    public void onReq(BaseReq req) {
        Log.e("onReq", "onReq");
    }

    @Override
    public void onResp(BaseResp resp) {
        // Responses of any other type are ignored and leave the activity open.
        if (resp.getType()== ConstantsAPI.COMMAND_PAY_BY_WX) {
            if (resp.errCode !=0){
                ToastUtil.showShortToast(this, "支付失败");
            }
            Log.e("BEvent", "BEvent");
            BEvent beEvent = new BEvent();
            beEvent.setMessage("sdsds");
            // Type 110 matches the event that WXEntryActivity posts for type 5 responses.
            beEvent.setType(110);
            EventBus.getDefault().post(beEvent);
            finish();
        }
    }
}

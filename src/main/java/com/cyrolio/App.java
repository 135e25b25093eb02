/*
 * Start-up setup that runs once in onCreate before any activity: it keeps the application context
 * for static access, initializes MMKV storage, creates the WeChat API handle and registers it
 * under WX_APP_ID, then initializes RongIM and registers the app's custom chat message types along
 * with the item providers that draw them. getContext() and api stay null until onCreate has run.
 */
package com.cyrolio;

import android.app.Application;
import android.content.Context;

import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.cyrolio.Rong.ClubMessage;
import com.cyrolio.Rong.ClubMessageItemProvider;
import com.cyrolio.Rong.CommentMessage;
import com.cyrolio.Rong.CommentMessageItemProvider;
import com.cyrolio.Rong.CustomizeMessage;
import com.cyrolio.Rong.CustomizeMessageItemProvider;
import com.cyrolio.Rong.OrderItemProvider;
import com.cyrolio.Rong.OrderMessage;
import com.cyrolio.Rong.RefundItemProvider;
import com.cyrolio.Rong.RefundMessage;
import com.cyrolio.Rong.SendOrderMessage;
import com.cyrolio.Rong.SendOrderMessageItemProvider;
import com.cyrolio.Rong.SendTrainMessage;
import com.cyrolio.Rong.SendTrainMessageItemProvider;
import com.tencent.mmkv.MMKV;

import io.rong.imkit.RongIM;

public class App extends Application {
    public static final String WX_APP_ID = "YOUR_WX_APP_ID";
    private static Context context;
    public static IWXAPI api;

    public static Context getContext() {
        return context;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // The application context lives as long as the process, so holding it statically does not
        // keep any activity alive.
        context = getApplicationContext();
        MMKV.initialize(this);
        api = WXAPIFactory.createWXAPI(this, WX_APP_ID, true);
        api.registerApp(WX_APP_ID);

        RongIM.init(this);
        // Each custom message class is registered as a type first, then each gets its item
        // provider, so chat screens can decode and render it.
        RongIM.registerMessageType(ClubMessage.class);
        RongIM.registerMessageType(CommentMessage.class);
        RongIM.registerMessageType(CustomizeMessage.class);
        RongIM.registerMessageType(OrderMessage.class);
        RongIM.registerMessageType(RefundMessage.class);
        RongIM.registerMessageType(SendTrainMessage.class);
        RongIM.registerMessageType(SendOrderMessage.class);
        RongIM.registerMessageTemplate(new ClubMessageItemProvider());
        RongIM.registerMessageTemplate(new CommentMessageItemProvider());
        RongIM.registerMessageTemplate(new CustomizeMessageItemProvider());
        RongIM.registerMessageTemplate(new OrderItemProvider());
        RongIM.registerMessageTemplate(new RefundItemProvider());
        RongIM.registerMessageTemplate(new SendTrainMessageItemProvider());
        RongIM.registerMessageTemplate(new SendOrderMessageItemProvider());
    }
}

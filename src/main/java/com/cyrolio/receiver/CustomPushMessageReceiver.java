/*
 * Receives Rong push notification callbacks; the arrival and click handlers each only write a
 * fixed line to the error log and return false, adding no handling of their own.
 */
package com.cyrolio.receiver;

import android.content.Context;
import android.util.Log;

import io.rong.push.PushType;
import io.rong.push.notification.PushMessageReceiver;
import io.rong.push.notification.PushNotificationMessage;

public class CustomPushMessageReceiver extends PushMessageReceiver {
    @Override
    public boolean onNotificationMessageArrived(Context context, PushType pushType, PushNotificationMessage pushNotificationMessage) {
        Log.e("sdsad", "HTTP 413 Request Entity Too Large");
        return false;
    }

    @Override
    public boolean onNotificationMessageClicked(Context context, PushType pushType, PushNotificationMessage pushNotificationMessage) {
        Log.e("sdsad", "HTTP 413 Request Entity Too Large");
        return false;
    }
}

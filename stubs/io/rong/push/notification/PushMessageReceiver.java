// Stand-in for RongCloud push (not served): hands arrived and clicked notifications to the app's receiver;
// when it returns false the SDK's own handling applies: it shows the notification, a click opens the chat.
package io.rong.push.notification;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;

import io.rong.push.PushType;

public abstract class PushMessageReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        PushType pushType = PushType.valueOf(intent.getStringExtra("pushType"));
        PushNotificationMessage message = intent.getParcelableExtra("message");
        if ("io.rong.push.intent.MESSAGE_ARRIVED".equals(action)) {
            if (!onNotificationMessageArrived(context, pushType, message)) {
                NotificationManager manager = context.getSystemService(NotificationManager.class);
                manager.createNotificationChannel(new NotificationChannel("rc_notification_id", "消息", NotificationManager.IMPORTANCE_DEFAULT));
                Notification notification = new Notification.Builder(context, "rc_notification_id")
                        .setSmallIcon(android.R.drawable.stat_notify_chat)
                        .setContentTitle(message.getPushTitle())
                        .setContentText(message.getPushContent())
                        .setAutoCancel(true)
                        .setContentIntent(PendingIntent.getActivity(context, 0, conversation(context, message), PendingIntent.FLAG_IMMUTABLE))
                        .build();
                manager.notify(message.getTargetId().hashCode(), notification);
            }
        } else if ("io.rong.push.intent.MESSAGE_CLICKED".equals(action)) {
            if (!onNotificationMessageClicked(context, pushType, message)) {
                context.startActivity(conversation(context, message));
            }
        }
    }

    private static Intent conversation(Context context, PushNotificationMessage message) {
        // This stub always builds the link with the private conversation type, because its message
        // carries no conversation type; the RongCloud SDK opens the conversation of whatever type
        // the notification belongs to.
        Uri uri = Uri.parse("rong://" + context.getPackageName()).buildUpon()
                .appendPath("conversation").appendPath("private")
                .appendQueryParameter("targetId", message.getTargetId())
                .appendQueryParameter("title", message.getPushTitle())
                .build();
        Intent intent = new Intent(Intent.ACTION_VIEW, uri).setPackage(context.getPackageName())
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        ResolveInfo info = context.getPackageManager().resolveActivity(intent, 0);
        intent.setClassName(info.activityInfo.packageName, info.activityInfo.name);
        return intent;
    }

    public abstract boolean onNotificationMessageArrived(Context context, PushType pushType, PushNotificationMessage message);

    public abstract boolean onNotificationMessageClicked(Context context, PushType pushType, PushNotificationMessage message);
}

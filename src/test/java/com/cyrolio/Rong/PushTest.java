/*
 * Feeds push broadcasts straight to the app's receivers and checks the notifications the IM SDK
 * posts and the chat it opens on a tap. push sends each broadcast with the app's package, then
 * drains the main looper, so the receiver has run before the assertions.
 */
package com.cyrolio.Rong;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import io.rong.push.notification.PushNotificationMessage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class PushTest {

    /** H8: the receiver leaves a push to the SDK, which shows it and opens the chat when it is tapped. */
    @Test
    public void pushIsShownAndOpensTheChat() {
        Application app = RuntimeEnvironment.getApplication();
        push(app, "io.rong.push.intent.MESSAGE_ARRIVED", "9", "订单消息", "用户已成功支付订单");
        push(app, "io.rong.push.intent.MESSAGE_ARRIVED", "8", "互动消息", "有人评论了你");
        NotificationManager manager = app.getSystemService(NotificationManager.class);
        // Two different target ids give two notifications; each notification id is the target id's
        // hashCode, which is how the next line looks it up.
        assertEquals(2, shadowOf(manager).getAllNotifications().size());
        Notification order = shadowOf(manager).getNotification("9".hashCode());
        assertEquals("订单消息", shadowOf(order).getContentTitle().toString());
        assertEquals("用户已成功支付订单", shadowOf(order).getContentText().toString());

        push(app, "io.rong.push.intent.MESSAGE_CLICKED", "9", "订单消息", "用户已成功支付订单");
        Intent opened = shadowOf(app).getNextStartedActivity();
        assertEquals(ConversationActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("9", opened.getData().getQueryParameter("targetId"));
        // The click starts exactly one activity, the chat for target 9.
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    private static void push(Application app, String action, String targetId, String title, String content) {
        PushNotificationMessage message = new PushNotificationMessage();
        message.setTargetId(targetId);
        message.setPushTitle(title);
        message.setPushContent(content);
        // The package limits delivery to this app, and the message extra carries the
        // PushNotificationMessage the receiver reads.
        app.sendBroadcast(new Intent(action).setPackage(app.getPackageName())
                .putExtra("pushType", "XIAOMI").putExtra("message", message));
        // Broadcast receivers run on the main looper, so without idling nothing would be posted
        // yet.
        ShadowLooper.idleMainLooper();
    }
}

/*
 * Robolectric tests of private chat against the backend started before each test. In the first,
 * one user opens another's page, chats, follows and reports them; then the other user logs in on a
 * fresh Home and reads the conversation. A second test checks Home when the storage permission is
 * refused. Each login switches the current user, so every step runs as whoever logged in last.
 */
package com.cyrolio.Rong;

import android.Manifest;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.cyrolio.HomePage.Activity.HomeActivity;
import com.cyrolio.Mine.Activity.PersonalPageActivity;
import com.cyrolio.R;
import com.cyrolio.Robo;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

import backend.Backend;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ChatTest {

    @Before
    public void setUp() {
        Backend.start();
        // Granted here for every test; refusedPermissionIsTold denies it again afterwards, which
        // overrides this grant.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /** H3 then H1, H2: A writes twice from B's page; B sees the badge and the conversation, and reads it. */
    @Test
    public void privateChatReachesTheOtherUser() {
        Map<String, Object> b = Robo.login("13990100001");
        // a logs in last, so Home and the page below run as a, while b is only the chat partner.
        Map<String, Object> a = Robo.login("13990100002");
        // Built only so the logged-in user is connected to IM before the chat opens.
        Robolectric.buildActivity(HomeActivity.class).setup();
        PersonalPageActivity page = Robolectric.buildActivity(PersonalPageActivity.class,
                new Intent().putExtra("userId", (String) b.get("userId"))).setup().get();
        // Waits for the profile name to load before tapping chat.
        Robo.waitFor(() -> ((TextView) page.findViewById(R.id.tv_name)).getText().length() > 0);
        Robo.click(page, R.id.tv_chat);
        ConversationActivity chat = Robo.follow(page, ConversationActivity.class);
        assertEquals(b.get("nickname"), ((TextView) chat.findViewById(R.id.tv_title)).getText().toString());
        // b was never made a trainer, so the banner offering skills stays hidden.
        assertEquals(View.GONE, chat.findViewById(R.id.banner_chat).getVisibility());
        Im.send(chat, "你好");
        Im.send(chat, "周六打球吗");
        Robo.click(chat, R.id.tv_attention);
        // Following hides the button only after the request returns, hence the wait.
        Robo.waitFor(() -> chat.findViewById(R.id.tv_attention).getVisibility() == View.INVISIBLE);
        Robo.click(chat, R.id.ib_title);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_man).performClick();
        assertEquals("举报成功", ShadowToast.getTextOfLatestToast());

        // Switches to b, for whom the two messages a sent are now unread.
        Robo.login("13990100001");
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        Robo.waitFor(() -> home.findViewById(R.id.iv_has).getVisibility() == View.VISIBLE);
        Robo.click(home, R.id.ll_msg);
        // The row text is the nickname, a newline, the last message and the unread count in
        // brackets, so two sends give (2).
        Robo.waitFor(() -> Robo.withText(home.findViewById(R.id.fl_conversation), a.get("nickname") + "\n周六打球吗  (2)") != null);
        ConversationActivity reply = Im.open(home, (String) a.get("nickname"));
        Im.shown(reply, "你好");
        // Opening the conversation marks it read, so the badge is hidden again.
        Robo.waitFor(() -> home.findViewById(R.id.iv_has).getVisibility() == View.INVISIBLE);
        Im.shown(reply, (String) a.get("nickname")).performClick();
        // Tapping a's name in a message opens a's page with a's user id.
        assertEquals(a.get("userId"), Robo.follow(reply, PersonalPageActivity.class).getIntent().getStringExtra("userId"));
    }

    /** H1: without the storage permission the user info and badge are not set up, and the toast says so. */
    @Test
    public void refusedPermissionIsTold() {
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Robo.login("13990100003");
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        Robo.waitFor(() -> "定位需获取位置权限".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(View.INVISIBLE, home.findViewById(R.id.iv_has).getVisibility());
    }
}

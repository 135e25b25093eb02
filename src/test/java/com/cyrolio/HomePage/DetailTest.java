/*
 * Robolectric tests for the work-detail screen, opened from the discover feed: its media, web body
 * and recommendations, how its likes, follows and comments show up in the feed rows, and its
 * comment, reply and report actions. Each test signs in with its own mobile number and reaches a
 * detail screen through open(). Taps that the screen throttles go through tap(). FeedTest and
 * FriendsTest reuse these static helpers, and this class reuses FeedTest.size to count list data.
 */
package com.cyrolio.HomePage;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.platform.app.InstrumentationRegistry;

import com.cyrolio.Base.BaseContent;
import com.cyrolio.HomePage.Activity.DynamicInfoActivity;
import com.cyrolio.HomePage.Activity.HomeActivity;
import com.cyrolio.HomePage.Activity.ReplyMoreActivity;
import com.cyrolio.Mine.Activity.PersonalPageActivity;
import com.cyrolio.R;
import com.cyrolio.Robo;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import backend.Backend;

import static com.cyrolio.HomePage.FeedTest.size;
import static com.cyrolio.Robo.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class DetailTest {

    /**
     * Runs before every test, so each one begins after Backend.start().
     */
    @Before
    public void setUp() {
        Backend.start();
    }

    /** Taps a view of the detail screen once 1.5 s have passed since the last tap (earlier ones it ignores). */
    static void tap(View view) {
        // The throttle is judged on real elapsed time, so the thread must really sleep. Without
        // the sleep, a tap that follows an earlier one would fall inside the 1.5 s window and be
        // dropped.
        try {
            Thread.sleep(1500);
        } catch (InterruptedException e) {
            throw new IllegalStateException(e);
        }
        // Runs the main-thread work posted by earlier responses, so the click sees the state those
        // responses left behind.
        ShadowLooper.idleMainLooper();
        view.performClick();
    }

    /**
     * The row index is 0-based. The wait needs three rows because callers open rows 0 to 2. The
     * final wait on the author name shows that the detail data has arrived, and it only passes for
     * works by that author, which rows 0 to 2 are in these tests.
     */
    static DynamicInfoActivity open(HomeActivity home, int row) {
        RecyclerView feed = home.findViewById(R.id.rv_find);
        Robo.waitFor(() -> size(feed) >= 3);
        Robo.row(feed, row).findViewById(R.id.cl_dynamic).performClick();
        DynamicInfoActivity info = Robo.follow(home, DynamicInfoActivity.class);
        Robo.waitFor(() -> "官方小助手".equals(((TextView) info.findViewById(R.id.tv_name)).getText().toString()));
        return info;
    }

    /** B10: a work's detail shows its media, web body and recommendations, and leads on. */
    @Test
    public void detail() {
        HomeActivity home = Robo.home("13940100041");
        // Row 1 is the work with id "11", as the web body URL below shows.
        DynamicInfoActivity info = open(home, 1);
        assertEquals("攻略详情", ((TextView) info.findViewById(R.id.tv_title)).getText().toString());
        // The web body is the base dynamic URL with the work id appended, here "11".
        assertEquals(BaseContent.dynamicUrl + "11", shadowOf((android.webkit.WebView) info.findViewById(R.id.web_other)).getLastLoadedUrl());
        RecyclerView images = info.findViewById(R.id.rv_image);
        assertEquals(2, images.getAdapter().getItemCount());
        // Tapping the second of the two images starts the preview screen. That screen's class is
        // only checked by the end of its name.
        Robo.row(images, 1).findViewById(R.id.iv_iamges).performClick();
        assertTrue(shadowOf(info).getNextStartedActivity().getComponent().getClassName().endsWith("PictureExternalPreviewActivity"));

        RecyclerView recommend = info.findViewById(R.id.rv_recommend);
        // The recommendation list holds exactly one work, and tapping it opens another detail
        // screen for id "11".
        Robo.waitFor(() -> size(recommend) == 1);
        Robo.row(recommend, 0).findViewById(R.id.cl_recommemd).performClick();
        assertEquals("11", Robo.follow(info, DynamicInfoActivity.class).getIntent().getStringExtra("id"));
        // Goes through tap() so the avatar click lands outside the throttle window of the earlier
        // click. It should open the author's page for userId "1".
        tap(info.findViewById(R.id.civ_find));
        assertEquals("1", Robo.follow(info, PersonalPageActivity.class).getIntent().getStringExtra("userId"));
    }

    /**
     * B2, B4, B11: a like or a follow on the detail screen reaches every feed row it concerns (events 101,
     * 102), a like after a follow and a comment after an unfollow too; a second tap within 1.5 s is ignored.
     */
    @Test
    public void detailKeepsFeedInStep() {
        HomeActivity home = Robo.home("13940100043");
        RecyclerView feed = home.findViewById(R.id.rv_find);
        DynamicInfoActivity info = open(home, 0);
        // The like count is read before any tap, so every later check is relative to it.
        int likes = Integer.parseInt(text(feed, 0, R.id.tv_like));

        tap(info.findViewById(R.id.ll_bottom).findViewById(R.id.tv_like));
        Robo.waitFor(() -> Integer.parseInt(text(feed, 0, R.id.tv_like)) == likes + 1);
        // This second click comes straight after the first, inside the 1.5 s window, so it must be
        // ignored. The assertion on likes + 1 after the follow proves it was.
        info.findViewById(R.id.ll_bottom).findViewById(R.id.tv_like).performClick();
        tap(info.findViewById(R.id.tv_attention));
        // A single follow on the detail screen relabels rows 0, 1 and 2, so all three rows share
        // the followed author. The test waits on row 1 and then checks the other two directly.
        Robo.waitFor(() -> "已关注".equals(text(feed, 1, R.id.tv_attention)));
        assertEquals("已关注", text(feed, 0, R.id.tv_attention));
        assertEquals("已关注", text(feed, 2, R.id.tv_attention));
        assertEquals(likes + 1, Integer.parseInt(text(feed, 0, R.id.tv_like)));
        // A like tapped after the follow removes the earlier like, bringing the count back to its
        // starting value.
        tap(info.findViewById(R.id.ll_bottom).findViewById(R.id.tv_like));
        Robo.waitFor(() -> Integer.parseInt(text(feed, 0, R.id.tv_like)) == likes);

        DynamicInfoActivity again = open(home, 0);
        // A fresh detail screen is used for the unfollow. Unfollowing asks first, and tv_sure
        // confirms it.
        tap(again.findViewById(R.id.tv_attention));
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_sure).performClick();
        Robo.waitFor(() -> "关注".equals(text(feed, 0, R.id.tv_attention)));
        int comments = Integer.parseInt(text(feed, 0, R.id.tv_msg));
        // Tapping tv_msg opens the comment dialog, Robo.send submits "好", and the feed row's
        // comment count should rise by one.
        tap(again.findViewById(R.id.tv_msg));
        Robo.send(ShadowDialog.getLatestDialog(), "好");
        Robo.waitFor(() -> Integer.parseInt(text(feed, 0, R.id.tv_msg)) == comments + 1);
    }

    /** B11: comment, reply, like and report a comment; more replies open on their own screen. */
    @Test
    public void comments() {
        HomeActivity home = Robo.home("13940100042");
        RecyclerView feed = home.findViewById(R.id.rv_find);
        DynamicInfoActivity info = open(home, 2);
        // The comment count is kept as text and parsed after the comment is posted.
        String count = text(feed, 2, R.id.tv_msg);
        RecyclerView list = info.findViewById(R.id.rv_comment);

        tap(info.findViewById(R.id.tv_msg));
        Robo.send(ShadowDialog.getLatestDialog(), "写得好");
        // The wait needs exactly one comment, so row 2's work must have had none shown before this
        // comment.
        Robo.waitFor(() -> list.getAdapter().getItemCount() == 1);
        assertEquals("写得好", ((TextView) Robo.row(list, 0).findViewById(R.id.tv_content)).getText().toString());
        assertEquals(Integer.parseInt(count) + 1, Integer.parseInt(text(feed, 2, R.id.tv_msg)));

        // Four replies go to the comment in row 0, each adding one row to the list: after reply i
        // there are i + 1 rows.
        for (int i = 1; i <= 4; i++) {
            Robo.row(list, 0).findViewById(R.id.rl_group).performClick();
            Robo.send(ShadowDialog.getLatestDialog(), "同意" + i);
            // The lambda cannot capture the loop variable i, which changes, so it takes the copy n
            // instead.
            int n = i + 1;
            Robo.waitFor(() -> list.getAdapter().getItemCount() == n);
        }
        // Row 1 holds the fourth reply, so the newest reply sits right under its comment. Only the
        // end of the text is compared because the row prefixes it.
        assertTrue(((TextView) Robo.row(list, 1).findViewById(R.id.tv_content)).getText().toString().endsWith("同意4"));

        Robo.row(list, 0).findViewById(R.id.iv_like).performClick();
        // The like icon is checked by the resource it was created from, which must become
        // icon_like_true.
        Robo.waitFor(() -> shadowOf(((ImageView) Robo.row(list, 0).findViewById(R.id.iv_like)).getDrawable())
                .getCreatedFromResId() == R.mipmap.icon_like_true);
        Robo.row(list, 0).findViewById(R.id.iv_report).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_report).performClick();
        // The report toast is checked at once, with no wait, because it appears without a server
        // round trip.
        assertEquals("举报成功", ShadowToast.getTextOfLatestToast());

        DynamicInfoActivity again = open(home, 2);
        RecyclerView more = again.findViewById(R.id.rv_comment);
        // Reopened, the list shows five rows. Tapping the fifth opens ReplyMoreActivity, which
        // lists all four replies.
        Robo.waitFor(() -> more.getAdapter().getItemCount() == 5);
        Robo.row(more, 4).performClick();
        ReplyMoreActivity replies = Robo.follow(again, ReplyMoreActivity.class);
        RecyclerView all = replies.findViewById(R.id.rv_reply);
        Robo.waitFor(() -> size(all) == 4);

        // A comment posted straight to the server API, not through the screen, so only a reload
        // can show it.
        Robo.api("app/user/comment/works", "id", again.getIntent().getStringExtra("id"), "content", "顶");
        // Calling onRestart through instrumentation makes the detail screen reload its comments.
        InstrumentationRegistry.getInstrumentation().callActivityOnRestart(again);
        // Waits for at least six rows and then requires exactly six, so a surplus fails the
        // assertion rather than the wait.
        Robo.waitFor(() -> more.getAdapter().getItemCount() >= 6);
        assertEquals(6, more.getAdapter().getItemCount());
    }
}

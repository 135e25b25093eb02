/*
 * Robolectric tests for the search screen, the following tab with its friend strip, the
 * find-friends screen, and how an unfollow on a detail screen empties the following tab. Each test
 * signs in with its own number and follows an author from the discover list before checking the
 * screens that depend on it. Typed searches go through enter(), and the unfollow reuses
 * DetailTest's throttled tap.
 */
package com.cyrolio.HomePage;

import android.view.KeyEvent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.cyrolio.HomePage.Activity.DynamicInfoActivity;
import com.cyrolio.HomePage.Activity.FindFriendActivity;
import com.cyrolio.HomePage.Activity.HomeActivity;
import com.cyrolio.HomePage.Activity.SearchActivity;
import com.cyrolio.HomePage.Fragment.AttentionFragment;
import com.cyrolio.Mine.Activity.PersonalPageActivity;
import com.cyrolio.R;
import com.cyrolio.Robo;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import backend.Backend;

import static com.cyrolio.HomePage.FeedTest.size;
import static com.cyrolio.Robo.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class FriendsTest {

    @Before
    public void setUp() {
        Backend.start();
    }

    /**
     * Sets the text and sends only an Enter key-down, which the search fields act on.
     */
    private static void enter(EditText edit, String text) {
        edit.setText(text);
        edit.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
    }

    /** B7: the search screen finds users and works by tab; a later search reloads the tabs. */
    @Test
    public void globalSearch() {
        HomeActivity home = Robo.home("13940100011");
        // The ib_msg button on home opens the search screen.
        Robo.click(home, R.id.ib_msg);
        SearchActivity search = Robo.follow(home, SearchActivity.class);
        enter(search.findViewById(R.id.et_search), "官方");
        ViewPager pages = search.findViewById(R.id.vp_search);
        // The pager has an adapter only after the first search, and it holds five pages. Page 0
        // lists users, and the fifth page is checked below.
        Robo.waitFor(() -> pages.getAdapter() != null && pages.getChildCount() == 5);
        RecyclerView users = pages.getChildAt(0).findViewById(R.id.rv_search);
        Robo.waitFor(() -> size(users) == 1);
        assertEquals("官方小助手", text(users, 0, R.id.tv_name));
        // Following a user from the search results relabels that row.
        Robo.row(users, 0).findViewById(R.id.tv_attention).performClick();
        Robo.waitFor(() -> "已关注".equals(text(users, 0, R.id.tv_attention)));

        // A second search reloads every tab, so the fifth page now lists the one work matching
        // "选".
        enter(search.findViewById(R.id.et_search), "选");
        RecyclerView gear = pages.getChildAt(4).findViewById(R.id.rv_search);
        Robo.waitFor(() -> size(gear) == 1);
        assertEquals("篮球鞋怎么选", text(gear, 0, R.id.tv_title));
    }

    /** B8, B9: the following tab lists followed authors' works with a friend strip; friends are found and followed. */
    @Test
    public void followingFeed() {
        // The friend account is created by signing it in first, and its nickname is what the
        // friend search types later.
        Robo.login("13940100013");
        String friend = (String) Backend.user("13940100013").get("nickname");
        HomeActivity home = Robo.home("13940100012");
        RecyclerView find = home.findViewById(R.id.rv_find);
        Robo.waitFor(() -> size(find) >= 3);
        // Following row 0's author gives the following tab some works to show.
        Robo.row(find, 0).findViewById(R.id.tv_attention).performClick();
        Robo.waitFor(() -> "已关注".equals(text(find, 0, R.id.tv_attention)));

        ViewPager tabs = home.findViewById(R.id.vp_find);
        tabs.setCurrentItem(1);
        // onRefresh is called directly so the following tab loads after the follow.
        Robo.fragment(home, AttentionFragment.class).onRefresh();
        RecyclerView feed = tabs.getChildAt(1).findViewById(R.id.rv_fragment);
        Robo.waitFor(() -> size(feed) == 3);
        // Row 1 of the following feed carries the friend strip, whose list must not be empty.
        assertTrue(((RecyclerView) Robo.row(feed, 1).findViewById(R.id.rv_user)).getAdapter().getItemCount() > 0);

        Robo.row(feed, 0).findViewById(R.id.tv_find).performClick();
        FindFriendActivity friends = Robo.follow(home, FindFriendActivity.class);
        RecyclerView list = friends.findViewById(R.id.rv_fragment);
        Robo.waitFor(() -> size(list) > 0);
        // Searching by the friend's nickname narrows the list to exactly that one user.
        enter(friends.findViewById(R.id.et_search), friend);
        Robo.waitFor(() -> size(list) == 1);
        Robo.row(list, 0).findViewById(R.id.tv_attention).performClick();
        Robo.waitFor(() -> "已关注".equals(text(list, 0, R.id.tv_attention)));
        Robo.row(list, 0).findViewById(R.id.cl_fans).performClick();
        // Screens that earlier steps started are passed over: the one looked at is the friend's page.
        java.util.List<String> opened = new java.util.ArrayList<>();
        // Drains every intent queued on the find-friends screen, since earlier steps may also have
        // started screens.
        for (android.content.Intent next; (next = org.robolectric.Shadows.shadowOf(friends).getNextStartedActivity()) != null; ) {
            // Short class names begin with ".", relative to the app package, hence the leading dot
            // in the expected entry.
            opened.add(next.getComponent().getShortClassName() + ":" + next.getStringExtra("userId"));
        }
        assertTrue(opened.toString(), opened.contains(".Mine.Activity.PersonalPageActivity:" + Backend.user("13940100013").get("userId")));
    }

    /** B4, B8: unfollowing an author on a detail screen drops their works from the following tab (event 102). */
    @Test
    public void unfollowLeavesFollowingFeed() {
        HomeActivity home = Robo.home("13940100014");
        RecyclerView find = home.findViewById(R.id.rv_find);
        Robo.waitFor(() -> size(find) >= 3);
        // The follow on the discover list is what fills the following tab with three works.
        Robo.row(find, 0).findViewById(R.id.tv_attention).performClick();
        Robo.waitFor(() -> "已关注".equals(text(find, 0, R.id.tv_attention)));
        Robo.fragment(home, AttentionFragment.class).onRefresh();
        // The fragment is looked up through Robo.fragment, not by tab index, and its own view
        // gives the list.
        RecyclerView feed = Robo.fragment(home, AttentionFragment.class).getView().findViewById(R.id.rv_fragment);
        Robo.waitFor(() -> size(feed) == 3);

        Robo.row(feed, 1).findViewById(R.id.cl_dynamic).performClick();
        DynamicInfoActivity info = Robo.follow(home, DynamicInfoActivity.class);
        // The detail screen shows the followed label only after its data has loaded, so the
        // unfollow tap below needs this wait.
        Robo.waitFor(() -> "已关注".equals(((TextView) info.findViewById(R.id.tv_attention)).getText().toString()));
        DetailTest.tap(info.findViewById(R.id.tv_attention));
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_sure).performClick();
        // The unfollow empties the following tab, since all three works were by that author. Row 0
        // of the discover list is checked right away for the follow label.
        Robo.waitFor(() -> size(feed) == 0);
        assertEquals("关注", text(find, 0, R.id.tv_attention));
    }
}

/*
 * Robolectric tests of the home page: the video feed and its likes, the player with comments and
 * replies, posting a video, the city's venues, and search. Location comes from the
 * cyrolio.province and cyrolio.city system properties. homePage sets them before building
 * MainActivity, and tearDown clears them so other tests get the default place. Cards are reached
 * through tapCard and the player's own buttons through top, because row views share those ids.
 * Backend counts are read with likeNum and checked after a waitFor, since each change reaches the
 * server asynchronously.
 */
package com.cyrolio.Old;

import android.app.Activity;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cyrolio.HomeFragment;
import com.cyrolio.LoginActivity;
import com.cyrolio.MainActivity;
import com.cyrolio.MineActivity;
import com.cyrolio.R;
import com.cyrolio.Robo;
import com.cyrolio.activity.AllAllSearchActivity;
import com.cyrolio.activity.VideoPlayActivity;
import com.cyrolio.activity.mine.ReleaseActivity;
import com.cyrolio.Utils.SharePreferenceUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import backend.Backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h2000dp")
public class OldHomeTest {

    @Before
    public void setUp() {
        Backend.start();
        // Location permissions are granted up front so the home page can read the location without
        // a permission prompt.
        shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).grantPermissions(
                android.Manifest.permission.ACCESS_FINE_LOCATION, android.Manifest.permission.ACCESS_COARSE_LOCATION);
    }

    @After
    public void tearDown() {
        System.clearProperty("cyrolio.province");
        System.clearProperty("cyrolio.city");
    }

    /** OB1: videos, venues of the located city grouped by district, the avatar to Mine, search. */
    @Test
    public void homePage() {
        // These must be set before MainActivity is built, because the place is read when the home
        // page starts.
        System.setProperty("cyrolio.province", "浙江省");
        System.setProperty("cyrolio.city", "杭州市");
        Robo.oldLogin("13910000101");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        HomeFragment home = Robo.fragment(main, HomeFragment.class);
        Robo.waitFor(() -> !home.worksList.isEmpty());
        // The city property "杭州市" shows in the address bar as "杭州".
        Robo.waitFor(() -> "杭州".equals(((TextView) main.findViewById(R.id.tv_address)).getText().toString()));
        // The venue list is looked up from the fragment view's root view, not from the fragment's
        // own view.
        RecyclerView venues = home.getView().getRootView().findViewById(R.id.rv_sport_home);
        // Two venues are expected for the city.
        Robo.waitFor(() -> venues.getAdapter().getItemCount() == 2);
        Robo.click(main, R.id.ctv_home);
        Robo.follow(main, MineActivity.class);
        Robo.click(main, R.id.ib_msg_home);
        // The message button starts an intent whose data names the conversation list, not an
        // activity class.
        assertTrue(shadowOf(main).getNextStartedActivity().getData().toString().contains("conversationlist"));
        Robo.click(main, R.id.et_search);
        AllAllSearchActivity search = Robo.follow(main, AllAllSearchActivity.class);
        EditText keyword = search.findViewById(R.id.et_search);
        keyword.setText("西湖");
        // The search runs on the keyboard's search action, not on a button.
        keyword.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_SEARCH);
        RecyclerView results = search.findViewById(R.id.rv_search);
        Robo.waitFor(() -> results.getAdapter().getItemCount() == 1);
        // The single result for "西湖" shows its count and hourly price, and its distance field
        // holds only the unit "km".
        assertEquals("0条  50元/小时", Robo.text(results, 0, R.id.tv_price_sport));
        assertEquals("km", Robo.text(results, 0, R.id.tv_distance_fitness));

        // Beijing (the default place) has no venue.
        System.clearProperty("cyrolio.province");
        System.clearProperty("cyrolio.city");
        // A second MainActivity, built after the properties are cleared, falls back to the default
        // place and finds no venue there.
        MainActivity other = Robolectric.buildActivity(MainActivity.class).setup().get();
        Robo.waitFor(() -> "该城市没有场馆".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("北京", ((TextView) other.findViewById(R.id.tv_address)).getText().toString());
    }

    /** OB2: the heart on a home card likes the video; logged out it asks to log in. */
    @Test
    public void likeFromHome() {
        // Nobody has logged in yet in this test, so the guest feed checks that liking asks for a
        // login.
        MainActivity guest = Robolectric.buildActivity(MainActivity.class).setup().get();
        HomeFragment out = Robo.fragment(guest, HomeFragment.class);
        Robo.waitFor(() -> !out.worksList.isEmpty());
        tapCard(guest, R.id.ib_islike, 0);
        Robo.follow(guest, LoginActivity.class);

        Robo.oldLogin("13910000102");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        HomeFragment home = Robo.fragment(main, HomeFragment.class);
        Robo.waitFor(() -> !home.worksList.isEmpty());
        // The first card's id and its backend like count are captured before tapping, and the
        // later counts are compared with this base.
        String id = home.worksList.get(0).getId();
        int likes = likeNum(id);
        tapCard(main, R.id.ib_islike, 0);
        // The card's model flips at once on tap, before the server answers.
        assertTrue(home.worksList.get(0).isLike());
        Robo.waitFor(() -> likeNum(id) == likes + 1);
        // A second tap undoes the like and brings the backend count back to its base.
        tapCard(main, R.id.ib_islike, 0);
        Robo.waitFor(() -> likeNum(id) == likes);
    }

    /** OB3: a card opens the player; like, comment and reply; logged out it asks to log in. */
    @Test
    public void watchAndComment() {
        Robo.oldLogin("13910000103");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        HomeFragment home = Robo.fragment(main, HomeFragment.class);
        Robo.waitFor(() -> !home.worksList.isEmpty());
        String id = home.worksList.get(0).getId();
        int likes = likeNum(id);
        tapCard(main, R.id.cv_recommend, 0);
        VideoPlayActivity play = Robo.follow(main, VideoPlayActivity.class);
        TextView heart = top(play, R.id.ib_heart_video);
        // The heart's label is the like count; it is polled until the player has loaded the
        // backend's figure.
        Robo.waitFor(() -> String.valueOf(likes).equals(heart.getText().toString()));
        Robo.click(heart);
        // The label rises by one at once, ahead of the backend.
        assertEquals(String.valueOf(likes + 1), heart.getText().toString());
        Robo.waitFor(() -> likeNum(id) == likes + 1);

        Robo.click(top(play, R.id.ib_msg_video));
        android.app.Dialog sheet = ShadowDialog.getLatestDialog();
        // Tapping the comment bar opens a second dialog for the text. send therefore targets the
        // latest dialog, while the list stays in the sheet.
        sheet.findViewById(R.id.rl_comment).performClick();
        Robo.send(ShadowDialog.getLatestDialog(), "好球");
        RecyclerView comments = sheet.findViewById(R.id.dialog_bottomsheet_rv_lists);
        Robo.waitFor(() -> comments.getAdapter().getItemCount() == 1);
        // Tapping an existing comment row opens the reply input for that comment.
        Robo.clickItem(comments, 0, R.id.rl_group);
        Robo.send(ShadowDialog.getLatestDialog(), "同意");
        Robo.waitFor(() -> comments.getAdapter().getItemCount() == 2);
        // After one comment and one reply the backend counts 1, so the reply does not add to
        // commentNum.
        assertEquals(1, ((Number) Backend.work(id).get("commentNum")).intValue());

        // Logged out, the heart asks to log in.
        SharePreferenceUtil.getInstance().clear();
        Robo.click(heart);
        Robo.follow(play, LoginActivity.class);
    }

    /** The screen's own view with an id that its video rows use too. */
    @SuppressWarnings("unchecked")
    static <T extends android.view.View> T top(Activity activity, int id) {
        // Only the direct children of the layout's root are searched, so same-id views inside list
        // rows, which sit deeper, are never matched. The first match wins, and no match fails the
        // test.
        android.view.ViewGroup root = (android.view.ViewGroup) ((android.view.ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        for (int i = 0; i < root.getChildCount(); i++) {
            if (root.getChildAt(i).getId() == id) {
                return (T) root.getChildAt(i);
            }
        }
        throw new AssertionError("no view");
    }

    /** OB4: the add button opens the release screen; a picked video with a text is posted and shows in Mine. */
    @Test
    public void releaseVideo() throws Exception {
        Robo.oldLogin("13910000104");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Robo.click(main, R.id.ib_add);
        ReleaseActivity release = Robo.follow(main, ReleaseActivity.class);
        // The checks run in order, text first and then the video, each with its own toast.
        Robo.click(release, R.id.btn_release);
        assertEquals("请输入内容", ShadowToast.getTextOfLatestToast());
        Robo.editIn(release.findViewById(R.id.et_release)).setText("杀球练习");
        Robo.click(release, R.id.btn_release);
        assertEquals("请选择视频", ShadowToast.getTextOfLatestToast());

        pickVideo(release);
        Robo.click(release, R.id.btn_release);
        Robo.waitFor(release::isFinishing);
        assertEquals("成功", ShadowToast.getTextOfLatestToast());
        // A successful release finishes the screen and opens Mine.
        Robo.follow(release, MineActivity.class);
        MainActivity again = Robolectric.buildActivity(MainActivity.class).setup().get();
        HomeFragment home = Robo.fragment(again, HomeFragment.class);
        // A fresh MainActivity reloads the feed, and the new post is expected first, matched by
        // its title and by the uploader's userId.
        Robo.waitFor(() -> !home.worksList.isEmpty() && "杀球练习".equals(home.worksList.get(0).getTitle()));
        assertEquals(Backend.user("13910000104").get("userId"), home.worksList.get(0).getUserId());
    }

    /** Answers the gallery the release screen opened with a video file. */
    static void pickVideo(ReleaseActivity release) throws Exception {
        java.io.File video = java.io.File.createTempFile("clip", ".mp4");
        // The file only needs a video name and some content; 2048 zero bytes are written.
        java.nio.file.Files.write(video.toPath(), new byte[2048]);
        // Robo.answer feeds the picked file and its MIME type back to the screen as the gallery's
        // result.
        Robo.answer(release, Robo.picked(video.getPath(), "video/mp4"));
    }

    private static void tapCard(MainActivity main, int id, int position) {
        RecyclerView rv = main.findViewById(R.id.rv_recommend_home);
        // Cards sit one place later in the adapter, so card 0 is adapter position 1. The row must
        // be laid out before its view holder can be found.
        Robo.waitFor(() -> rv.findViewHolderForAdapterPosition(position + 1) != null);
        rv.findViewHolderForAdapterPosition(position + 1).itemView.findViewById(id).performClick();
    }

    private static int likeNum(String id) {
        // The backend value is read as any Number and narrowed with intValue.
        return ((Number) Backend.work(id).get("likeNum")).intValue();
    }
}

/*
 * Drives the post screen end to end under Robolectric. Each test starts the backend, signs in and
 * reaches Home through Robo, then publishes through `post`, which taps the add button and follows
 * to ReleaseActivity. It then types the text, answers the picker that the first image slot starts,
 * and taps publish. After waiting for the screen to finish, the tests check the feed, search
 * results, the detail screen or the personal page's works list. `postMistakes` instead checks the
 * two toasts shown before anything is sent.
 */
package com.cyrolio.Release;

import android.app.Activity;
import android.content.Intent;
import android.media.MediaMetadataRetriever;
import android.view.View;
import android.view.KeyEvent;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import cn.jzvd.Jzvd;

import com.cyrolio.HomePage.Activity.DynamicInfoActivity;
import com.cyrolio.HomePage.Activity.HomeActivity;
import com.cyrolio.HomePage.Activity.SearchActivity;
import com.cyrolio.HomePage.FeedTest;
import com.cyrolio.HomePage.Fragment.FindFragment;
import com.cyrolio.HomePage.Model.FindModel;
import com.cyrolio.Mine.Activity.PersonalPageActivity;
import com.cyrolio.Mine.Fragment.MineDynamicFragment;
import com.cyrolio.R;
import com.cyrolio.Robo;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Random;

import backend.Backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ReleaseTest {

    @Before
    public void setUp() {
        // Runs before every test, so the server that Robo.login and Robo.api post to is up before
        // any screen is built.
        Backend.start();
    }

    /** An image file of the given size, as the picker would hand it over. */
    static LocalMedia image(int size) throws IOException {
        byte[] bytes = new byte[size];
        // Seeding Random with the size makes the content repeatable; the two sizes used in
        // postWithImages also differ in length, so Arrays.equals can only match a served file to
        // one of them.
        new Random(size).nextBytes(bytes);
        File file = File.createTempFile("pick", ".jpg");
        Files.write(file.toPath(), bytes);
        LocalMedia media = new LocalMedia();
        // Path and real path name the same temp file; bytes() reads it back through getRealPath
        // for comparison.
        media.setPath(file.getPath());
        media.setRealPath(file.getPath());
        // Marks the file as an image; videoPostPlays overrides this with video/mp4 on the same
        // kind of file.
        media.setMimeType("image/jpeg");
        return media;
    }

    private static byte[] bytes(LocalMedia media) throws IOException {
        return Files.readAllBytes(new File(media.getRealPath()).toPath());
    }

    /** Opens the post screen from Home, picks the media through the picker's result and publishes. */
    static ReleaseActivity post(HomeActivity home, String text, LocalMedia... media) {
        // Robo.click idles the looper and re-enables ButterKnife's debounce first, so this tap is
        // not swallowed after a tap in a previous step.
        Robo.click(home, R.id.ib_add);
        ReleaseActivity release = Robo.follow(home, ReleaseActivity.class);
        // editIn returns the first EditText inside the view, whether et_release is the field
        // itself or wraps one.
        Robo.editIn(release.findViewById(R.id.et_release)).setText(text);
        // Robo.row lays the list out at 1080×8000 before looking up position 0; if there were no
        // such row it would return null and this call would throw.
        Robo.row(release.findViewById(R.id.rv_image), 0).findViewById(R.id.fiv).performClick();
        // The started-for-result intent is kept so that receiveResult can route the answer back to
        // the request code that started it.
        Intent picker = shadowOf(release).getNextStartedActivityForResult().intent;
        ArrayList<LocalMedia> picked = new ArrayList<>();
        java.util.Collections.addAll(picked, media);
        // The picked media arrive as a RESULT_OK answer under
        // PictureConfig.EXTRA_RESULT_SELECTION, as the picker would return them.
        shadowOf(release).receiveResult(picker, Activity.RESULT_OK,
                new Intent().putParcelableArrayListExtra(PictureConfig.EXTRA_RESULT_SELECTION, picked));
        // Returns right after the tap; callers wait on isFinishing because the upload and publish
        // answer arrive later.
        Robo.click(release, R.id.tv_release);
        return release;
    }

    /** B13: text and two images are uploaded to OSS, the work is published and served back. */
    @Test
    public void postWithImages() throws IOException {
        HomeActivity home = Robo.home("13940100031");
        // 300 × 1024 = 307200 bytes against 2048 bytes for the second image.
        LocalMedia big = image(300 * 1024);
        LocalMedia small = image(2048);
        ReleaseActivity release = post(home, "周末骑行五十公里", big, small);
        // waitFor idles the main looper up to 3000 times with 10 ms sleeps, about 30 s, before
        // failing with "timed out".
        Robo.waitFor(release::isFinishing);
        assertEquals("发布成功", ShadowToast.getTextOfLatestToast());

        RecyclerView feed = home.findViewById(R.id.rv_find);
        Robo.click(home, R.id.tv_select);
        // The latest dialog is the one tv_select just opened, and its tv_dynamic entry is tapped
        // before the feed is read.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_dynamic).performClick();
        // Robo.text gives "" while row 0 is not laid out, so the condition stays false instead of
        // throwing until the new work is first.
        Robo.waitFor(() -> FeedTest.size(feed) > 0 && "周末骑行五十公里".equals(Robo.text(feed, 0, R.id.tv_content)));
        List<String> urls = Robo.<FindModel>data(feed).get(0).getDynamicImages();
        assertEquals(2, urls.size());
        // Each served address is fetched and must equal one of the picked files byte for byte, so
        // the order of the two URLs is not assumed.
        for (String url : urls) {
            try (InputStream in = new URL(url).openStream()) {
                byte[] served = in.readAllBytes();
                assertTrue(Arrays.equals(bytes(big), served) || Arrays.equals(bytes(small), served));
            }
        }

        Robo.click(home, R.id.et_search);
        SearchActivity search = Robo.follow(home, SearchActivity.class);
        EditText keyword = search.findViewById(R.id.et_search);
        keyword.setText("骑行");
        // Only a key-down ENTER event is dispatched to trigger the search.
        keyword.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        ViewPager pages = search.findViewById(R.id.vp_search);
        // Waits until the pager has five pages and the list on page index 1 holds exactly one
        // result for the keyword.
        Robo.waitFor(() -> pages.getChildCount() == 5 && FeedTest.size(pages.getChildAt(1).findViewById(R.id.rv_search)) == 1);

        Robo.row(feed, 0).findViewById(R.id.cl_dynamic).performClick();
        DynamicInfoActivity info = Robo.follow(home, DynamicInfoActivity.class);
        Robo.waitFor(() -> "周末骑行五十公里".equals(((TextView) info.findViewById(R.id.tv_content)).getText().toString()));
        // The detail screen's image list must show both uploaded images.
        assertEquals(2, ((RecyclerView) info.findViewById(R.id.rv_image)).getAdapter().getItemCount());
    }

    /** B13, B1: a portrait video (stored rotated) is posted as such and plays first in the feed. */
    @Test
    public void videoPostPlays() throws IOException {
        HomeActivity home = Robo.home("13940100034");
        // A random 4096-byte file stands for the video; only its MIME type, its 1920×1080 size and
        // the rotation metadata matter here.
        LocalMedia video = image(4096);
        video.setMimeType("video/mp4");
        video.setWidth(1920);
        video.setHeight(1080);
        // ShadowMediaMetadataRetriever answers METADATA_KEY_VIDEO_ROTATION with "90" for this
        // exact real path, so the app reads the file as rotated.
        ShadowMediaMetadataRetriever.addMetadata(video.getRealPath(), MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION, "90");
        ReleaseActivity release = post(home, "侧身投篮", video);
        Robo.waitFor(release::isFinishing);

        RecyclerView feed = home.findViewById(R.id.rv_find);
        Robo.click(home, R.id.tv_select);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_dynamic).performClick();
        Robo.waitFor(() -> FeedTest.size(feed) > 0 && "侧身投篮".equals(Robo.text(feed, 0, R.id.tv_content)));
        // The row's jz_video_vertical player is the one checked, and it must be visible.
        Jzvd player = Robo.row(feed, 0).findViewById(R.id.jz_video_vertical);
        assertEquals(View.VISIBLE, player.getVisibility());
        assertTrue(player.jzDataSource.getCurrentUrl().toString().endsWith(".mp4"));
        // STATE_PREPARING shows that playback was started for the first row, not just shown.
        assertEquals(Jzvd.STATE_PREPARING, player.state);
    }

    /** B12: my own work is deleted from the more menu of my page's works. */
    @Test
    public void deleteOwnWork() throws IOException {
        HomeActivity home = Robo.home("13940100033");
        ReleaseActivity release = post(home, "要删除的动态", image(1024));
        Robo.waitFor(release::isFinishing);
        Robo.click(home, R.id.ll_mine);
        Robo.click(home, R.id.tv_personal);
        PersonalPageActivity page = Robo.follow(home, PersonalPageActivity.class);
        // Robo.fragment searches breadth-first through the child fragment managers, so the works
        // fragment is found inside the page's pager.
        RecyclerView works = Robo.fragment(page, MineDynamicFragment.class).getView().findViewById(R.id.rv_fragment);
        Robo.waitFor(() -> FeedTest.size(works) == 1);

        Robo.row(works, 0).findViewById(R.id.ib_more).performClick();
        // The more button's menu is a PopupWindow, read as the application's latest one.
        PopupWindow menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        TextView delete = menu.getContentView().findViewById(R.id.tv_del);
        assertEquals("删除", delete.getText().toString());
        delete.performClick();
        Robo.waitFor(() -> FeedTest.size(works) == 0);
        // Calls onRefresh directly to reload the Home feed without a swipe.
        Robo.fragment(home, FindFragment.class).onRefresh();
        RecyclerView feed = home.findViewById(R.id.rv_find);
        // Waits for at least three works to reload before checking that none carries the deleted
        // content.
        Robo.waitFor(() -> FeedTest.size(feed) >= 3);
        assertFalse(Robo.<FindModel>data(feed).stream().anyMatch(w -> "要删除的动态".equals(w.getContent())));
    }

    /** B13: what the post screen checks before anything is sent. */
    @Test
    public void postMistakes() throws IOException {
        HomeActivity home = Robo.home("13940100032");
        Robo.click(home, R.id.ib_add);
        ReleaseActivity release = Robo.follow(home, ReleaseActivity.class);
        // With an empty text field the first check fires, before the missing media are looked at.
        Robo.click(release, R.id.tv_release);
        assertEquals("请输入内容!", ShadowToast.getTextOfLatestToast());
        Robo.editIn(release.findViewById(R.id.et_release)).setText("没有图片");
        Robo.click(release, R.id.tv_release);
        // With text but no picked media the second check fires, and the screen stays open.
        assertEquals("请选择视频或图片!", ShadowToast.getTextOfLatestToast());
        assertFalse(release.isFinishing());
    }
}

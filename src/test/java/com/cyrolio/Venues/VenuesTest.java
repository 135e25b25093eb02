/*
 * Drives the venue screens end to end under Robolectric against the in-process HTTP backend, one
 * test per scenario named in each test's comment. Each test logs in with its own mobile, builds
 * data through backend calls (myClub, myVenue), then works the real activities: it taps views,
 * follows the screens they start and waits for lists and texts that load asynchronously. The
 * helpers at the end create a club or venue and return its id, fill the business-hours screen, and
 * reach the album's tab lists. Tests share the upload list and location properties, so tearDown
 * clears the properties one test sets.
 */
package com.cyrolio.Venues;

import android.Manifest;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.loadmore.LoadMoreStatus;
import com.cyrolio.Club.Activity.BusinessTimeActivity;
import com.cyrolio.Club.Activity.ClubInfoActivity;
import com.cyrolio.Club.Activity.ProjectActivity;
import com.cyrolio.Club.Model.ClubVenues;
import com.cyrolio.Club.Model.VenuesPhoto;
import com.cyrolio.EditTextActivity;
import com.cyrolio.HomePage.Activity.HomeActivity;
import com.cyrolio.MapActivity;
import com.cyrolio.Mine.Activity.MemberActivity;
import com.cyrolio.R;
import com.cyrolio.Robo;
import com.cyrolio.Venues.Activity.ApplyVenuesActivity;
import com.cyrolio.Venues.Activity.EditVenuesActivity;
import com.cyrolio.Venues.Activity.PhotoAlbumActivity;
import com.cyrolio.Venues.Activity.UploadImageActivity;
import com.cyrolio.Venues.Activity.VenuesActivity;
import com.cyrolio.Venues.Activity.VenuesInfoActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import backend.Backend;

import static com.cyrolio.Robo.data;
import static com.cyrolio.Robo.edit;
import static com.cyrolio.Robo.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Each test gets a fresh application, but the backend server lives for the whole process, so
 * records made by one test remain for the next; the distinct mobiles keep them apart.
 */
@RunWith(RobolectricTestRunner.class)
public class VenuesTest {
    /**
     * The list from Robo.uploads(); the tests read only its size and entries, expecting one new
     * entry per file the screens upload, in upload order.
     */
    private List<String> uploads;

    @Before
    public void setUp() {
        // Backend.start creates the server only on its first call and returns the same instance
        // afterwards, so calling it here as well as at app start is harmless.
        Backend.start();
        // Venue search needs the fine location permission; mistakes() denies it again to reach the
        // permission toast.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        uploads = Robo.uploads();
    }

    @After
    public void tearDown() {
        // System properties are process-wide, so the city and coordinates that
        // nearbyVenuesNearestFirst sets would otherwise leak into every later test.
        System.clearProperty("cyrolio.city");
        System.clearProperty("cyrolio.lat");
        System.clearProperty("cyrolio.lon");
    }

    /** E1: from the Practice tab, the venues of my city nearest first; a row opens the venue. */
    @Test
    public void nearbyVenuesNearestFirst() {
        Robo.login("13970000001");
        // The city and position are supplied as system properties; the expected order below
        // assumes these coordinates lie nearer 滨江运动中心 than 西湖体育馆.
        System.setProperty("cyrolio.city", "杭州市");
        System.setProperty("cyrolio.lat", "30.21");
        System.setProperty("cyrolio.lon", "120.21");
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        Robo.click(home, R.id.ll_find);
        Robo.click(home, R.id.tv_venues);
        VenuesActivity venues = Robo.follow(home, VenuesActivity.class);

        RecyclerView list = venues.findViewById(R.id.rv_fragment);
        List<ClubVenues> shown = data(list);
        // The list fills after a backend answer, so the test waits for rows before it checks their
        // order.
        Robo.waitFor(() -> !shown.isEmpty());
        assertEquals("[滨江运动中心, 西湖体育馆]", shown.stream().map(ClubVenues::getName).collect(Collectors.toList()).toString());
        // Position 1 is the second row, 西湖体育馆 by the order just asserted, so the details screen
        // must show that name.
        Robo.clickItem(list, 1, R.id.item_venues);
        VenuesInfoActivity info = Robo.follow(venues, VenuesInfoActivity.class);
        Robo.waitFor(() -> "西湖体育馆".equals(text(info, R.id.tv_name)));
    }

    /** E2: a venue's details for a visitor: hours, no edit; the phone opens the dialer, the member row MemberActivity. */
    @Test
    public void venueDetailsDialAndMembership() {
        Robo.login("13970000002");
        // The venue id goes in the "id" extra; 52 is expected to be 滨江运动中心 with the hours and
        // phone asserted below.
        VenuesInfoActivity info = Robolectric.buildActivity(VenuesInfoActivity.class,
                new Intent().putExtra("id", "52")).setup().get();
        Robo.waitFor(() -> "滨江运动中心".equals(text(info, R.id.tv_name)));
        // The hours read as a weekday label, two spaces, then the range.
        assertEquals("周一至周五  10:00-22:00", text(info, R.id.tv_open_time));
        // The edit action stays hidden because this user does not manage the venue.
        assertEquals(View.GONE, info.findViewById(R.id.tv_edit).getVisibility());

        Robo.click(info, R.id.tv_phone);
        Intent dial = shadowOf(info).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:0571-88000002", dial.getDataString());
        Robo.click(info, R.id.cl_member);
        Robo.follow(info, MemberActivity.class);
    }

    /** E3: for a visitor, the photo row of a venue opens its album: counts, photos and videos, preview; no editing. */
    @Test
    public void albumShowsPhotosAndVideos() {
        Robo.login("13970000003");
        String venue = myVenue("E3");
        // Two entries have mediaType 1 and one has mediaType 0; the album is expected to count the
        // two .jpg entries as photos and the .mp4 as a video.
        Robo.api("app/venue/photo/upload", "id", venue, "photos", Arrays.asList(Robo.map("mediaType", 1, "url", "https://x/1.jpg"),
                Robo.map("mediaType", 1, "url", "https://x/2.jpg"), Robo.map("mediaType", 0, "url", "https://x/3.mp4")));
        // Logging in as another mobile makes the viewer a visitor, so the album must hide editing
        // and uploading.
        Robo.login("13970000008");
        VenuesInfoActivity info = Robolectric.buildActivity(VenuesInfoActivity.class,
                new Intent().putExtra("id", venue)).setup().get();
        RecyclerView banner = info.findViewById(R.id.rv_banner);
        // The banner is expected to hold only the two photos, not the video.
        Robo.waitFor(() -> data(banner).size() == 2);
        Robo.clickItem(banner, 0, R.id.iv_venues);

        PhotoAlbumActivity album = Robo.follow(info, PhotoAlbumActivity.class);
        Robo.waitFor(() -> "(2)".equals(text(album, R.id.tv_photo_number)) && "(1)".equals(text(album, R.id.tv_video_number)));
        assertEquals(View.GONE, album.findViewById(R.id.tv_edit).getVisibility());
        assertEquals(View.GONE, album.findViewById(R.id.btn_upload).getVisibility());
        // Fragment 0 is the photo tab and fragment 1 the video tab, as list() reads them.
        RecyclerView photos = list(album, 0);
        RecyclerView videos = list(album, 1);
        Robo.waitFor(() -> data(photos).size() == 2 && data(videos).size() == 1);
        assertEquals("https://x/3.mp4", ((VenuesPhoto) data(videos).get(0)).getUrl());
        Robo.click(album, R.id.tv_video);
        // Tapping the video label moves the pager to page 1.
        assertEquals(1, ((androidx.viewpager.widget.ViewPager) album.findViewById(R.id.vp_album)).getCurrentItem());
        Robo.click(album, R.id.tv_photo);
        Robo.clickItem(photos, 1, R.id.iv_photo);
        assertTrue(shadowOf(album).getNextStartedActivity().getComponent().getClassName().endsWith("PictureExternalPreviewActivity"));
    }

    /** E4: a club's creator applies for a venue from the club page; it is then listed for the club. */
    @Test
    public void applyForAVenue() {
        Robo.login("13970000004");
        // Applying for a club through the backend makes this user its creator, which is why the
        // club page offers the venue button.
        String club = myClub("E4");
        ClubInfoActivity page = Robolectric.buildActivity(ClubInfoActivity.class, new Intent().putExtra("id", club)).setup().get();
        Robo.waitFor(() -> "场馆入驻".equals(text(page, R.id.btn_member_in)));
        Robo.click(page, R.id.btn_member_in);
        ApplyVenuesActivity apply = Robo.follow(page, ApplyVenuesActivity.class);

        // Each pick taps a row of the form and works the screen it opens with the given action;
        // here it waits for the sport types to load and confirms with the title button.
        Robo.pick(apply, R.id.ll_type, ProjectActivity.class, p -> {
            Robo.waitFor(() -> data(p.findViewById(R.id.rv_project)).size() > 0);
            Robo.click(p, R.id.ib_title);
        });
        Robo.pick(apply, R.id.rl_sport, EditTextActivity.class, e -> edit(e, "E4体育馆"));
        Robo.pick(apply, R.id.rl_address, MapActivity.class, m -> {
            Robo.waitFor(() -> data(m.findViewById(R.id.rv_map)).size() > 0);
            // The first map result supplies the address, which the saved venue must end with.
            Robo.clickItem(m.findViewById(R.id.rv_map), 0, R.id.rl_map);
        });
        ((EditText) apply.findViewById(R.id.tv_phone)).setText("13970000004");
        // hours() takes morning start, morning end, afternoon start, afternoon end; the saved
        // peacetime below is the morning pair, 08:00-12:00.
        Robo.pick(apply, R.id.rl_date, BusinessTimeActivity.class, t -> hours(t, "08:00", "12:00", "14:00", "21:00"));
        ((EditText) apply.findViewById(R.id.et_mj)).setText("800");
        ((EditText) apply.findViewById(R.id.et_number)).setText("120");
        // Every other field is filled, so the only thing missing is the business licence.
        Robo.click(apply, R.id.btn_commit);
        assertEquals("请上传营业执照", ShadowToast.getTextOfLatestToast());

        Robo.click(apply, R.id.iv_venues);
        Robo.answer(apply, Robo.picked("/sdcard/licence.jpg", "image/jpeg"));
        // Each picked image is uploaded as soon as it is chosen, so the count rises to 1 and later
        // to 2.
        Robo.waitFor(() -> uploads.size() == 1);
        Robo.click(apply, R.id.iv_logo);
        Robo.answer(apply, Robo.picked("/sdcard/logo.png", "image/png"));
        Robo.waitFor(() -> uploads.size() == 2);
        // The licence was picked first, so it is entry 0 and the logo entry 1; the file extensions
        // must survive the upload.
        String licence = uploads.get(0);
        String logo = uploads.get(1);
        assertTrue(licence.endsWith(".jpg") && logo.endsWith(".png"));
        Robo.click(apply, R.id.btn_commit);
        // The screen finishes only after the backend accepts the application.
        Robo.waitFor(apply::isFinishing);
        assertEquals("申请成功", ShadowToast.getTextOfLatestToast());

        // The club's venue list, fetched straight from the backend, is expected to hold the new
        // venue as its first record.
        Map<?, ?> added = (Map<?, ?>) ((List<?>) ((Map<?, ?>) Robo.api("app/club/venue/list", "id", club)).get("records")).get(0);
        assertEquals("E4体育馆", added.get("name"));
        assertEquals(logo, added.get("logo"));
        assertEquals("08:00-12:00", added.get("peacetime"));
        assertTrue(((String) added.get("address")).endsWith("东长安街1号"));
    }

    /** E5: the venue's manager edits name, phone, hours and picture; the details show the change. */
    @Test
    public void editAVenue() {
        Robo.login("13970000005");
        // The controller is kept so the details screen can be stopped and restarted later to
        // reload the venue.
        ActivityController<VenuesInfoActivity> screen = Robolectric.buildActivity(VenuesInfoActivity.class,
                new Intent().putExtra("id", myVenue("E5"))).setup();
        VenuesInfoActivity info = screen.get();
        // The edit action appears only once the details have loaded and shown this user as the
        // manager.
        Robo.waitFor(() -> info.findViewById(R.id.tv_edit).getVisibility() == View.VISIBLE);
        Robo.click(info, R.id.tv_edit);
        EditVenuesActivity edit = Robo.follow(info, EditVenuesActivity.class);
        // myVenue names the venue after its argument plus 体育馆.
        assertEquals("E5体育馆", text(edit, R.id.tv_name));

        Robo.pick(edit, R.id.rl_sport, EditTextActivity.class, e -> edit(e, "E5新馆"));
        ((EditText) edit.findViewById(R.id.tv_phone)).setText("0571-66666666");
        Robo.pick(edit, R.id.rl_date, BusinessTimeActivity.class, t -> hours(t, "07:00", "11:00", "13:00", "22:00"));
        Robo.click(edit, R.id.iv_venues);
        Robo.answer(edit, Robo.picked("/sdcard/new.jpg", "image/jpeg"));
        Robo.click(edit, R.id.tv_save);
        Robo.waitFor(edit::isFinishing);
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
        // Only the new picture is uploaded; the edited text fields are not.
        assertEquals(1, uploads.size());

        // Restarting the details screen should fetch the venue again, bringing in the saved name
        // and hours.
        screen.pause().stop().restart();
        Robo.waitFor(() -> "E5新馆".equals(text(info, R.id.tv_name)));
        // The hours line shows the morning range, 07:00-11:00, from the four times entered.
        assertEquals("周一至周五  07:00-11:00", text(info, R.id.tv_open_time));
    }

    /** E6: the manager uploads two pictures to the album, then deletes one of them. */
    @Test
    public void uploadToAlbumAndDelete() {
        Robo.login("13970000006");
        // Role 0 is passed with the venue id; with it the album offers the upload button.
        PhotoAlbumActivity album = Robolectric.buildActivity(PhotoAlbumActivity.class,
                new Intent().putExtra("id", myVenue("E6")).putExtra("role", 0)).setup().get();
        // A fresh venue has no photos, so the counter starts at (0).
        Robo.waitFor(() -> "(0)".equals(text(album, R.id.tv_photo_number)));
        Robo.click(album, R.id.btn_upload);
        UploadImageActivity upload = Robo.follow(album, UploadImageActivity.class);
        // Cell 0 of the empty image grid is the one that opens the picker.
        Robo.clickItem(upload.findViewById(R.id.rv_image), 0, R.id.fiv);
        Robo.answer(upload, Robo.picked("/sdcard/a.jpg", "image/jpeg", "/sdcard/b.jpg", "image/jpeg"));
        Robo.click(upload, R.id.tv_release);
        Robo.waitFor(upload::isFinishing);
        assertEquals("上传成功", ShadowToast.getTextOfLatestToast());
        RecyclerView photos = list(album, 0);
        // Both the counter and the reloaded grid must reflect the two uploaded pictures.
        Robo.waitFor(() -> "(2)".equals(text(album, R.id.tv_photo_number)) && data(photos).size() == 2);

        Robo.click(album, R.id.tv_edit);
        // In edit mode the upload button turns into the delete button.
        assertEquals("删除", text(album, R.id.btn_upload));
        Robo.clickItem(photos, 0, R.id.cb_photo);
        // Laying the grid out for the tap loaded its next page; that answer lands before the delete's reload, which it would empty.
        Robo.waitFor(() -> ((BaseQuickAdapter<?, ?>) photos.getAdapter()).getLoadMoreModule().getLoadMoreStatus() == LoadMoreStatus.End);
        // Deleting the checked first photo should leave one photo in the counter and the grid.
        Robo.click(album, R.id.btn_upload);
        Robo.waitFor(() -> "(1)".equals(text(album, R.id.tv_photo_number)) && data(photos).size() == 1);
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
    }

    /** E1, E4, E5, E6: the mistakes the venue screens check before sending. */
    @Test
    public void mistakes() {
        Robo.login("13970000007");
        // With location denied, the venues screen shows its permission toast instead of searching.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        Robolectric.buildActivity(VenuesActivity.class).setup();
        Robo.waitFor(() -> "定位需获取位置权限".equals(ShadowToast.getTextOfLatestToast()));

        ApplyVenuesActivity apply = Robolectric.buildActivity(ApplyVenuesActivity.class,
                new Intent().putExtra("id", myClub("E7"))).setup().get();
        // On an empty form the first check to fail is the type.
        Robo.click(apply, R.id.btn_commit);
        assertEquals("请选择类型", ShadowToast.getTextOfLatestToast());

        VenuesInfoActivity info = Robolectric.buildActivity(VenuesInfoActivity.class,
                new Intent().putExtra("id", myVenue("E8"))).setup().get();
        Robo.waitFor(() -> info.findViewById(R.id.tv_edit).getVisibility() == View.VISIBLE);
        Robo.click(info, R.id.tv_edit);
        EditVenuesActivity edit = Robo.follow(info, EditVenuesActivity.class);
        ((EditText) edit.findViewById(R.id.tv_phone)).setText("");
        Robo.click(edit, R.id.tv_save);
        assertEquals("请输入联系电话", ShadowToast.getTextOfLatestToast());
        // Leaving the edit screen asks for confirmation in a dialog instead of closing at once.
        Robo.click(edit, R.id.ib_back);
        assertEquals("确认退出编辑?", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_title)).getText().toString());

        UploadImageActivity upload = Robolectric.buildActivity(UploadImageActivity.class,
                new Intent().putExtra("id", "51").putExtra("type", 1)).setup().get();
        Robo.click(upload, R.id.tv_release);
        assertEquals("请选择视频或图片!", ShadowToast.getTextOfLatestToast());
    }

    /**
     * Applies for a basketball club named after the argument and returns the id of the first
     * record on page 1 of this user's clubs.
     */
    private static String myClub(String name) {
        Robo.api("app/club/apply", "fullName", name + "俱乐部", "abbreviation", name, "clubCategory", "篮球",
                "logo", "https://x/" + name + ".png", "mobile", "13900000000");
        return first(Robo.api("app/club/my/list", "current", 1));
    }

    /** A venue of a club of mine, as E4 leaves it. */
    private static String myVenue(String name) {
        // Every call makes a new club, so the venue belongs to a club this user created and the
        // venue list queried below is that club's alone.
        String club = myClub(name);
        Robo.api("app/club/venue/apply", "clubId", club, "venueCategory", "篮球", "name", name + "体育馆", "businessLicense", "https://x/l.jpg",
                "logo", "https://x/v.jpg", "address", "东长安街1号", "city", "北京市", "lat", 39.9, "lon", 116.4, "mobile", "010-1",
                "peacetime", "09:00-22:00", "weekend", "09:00-22:00", "space", "500", "capacity", "50");
        return first(Robo.api("app/club/venue/list", "id", club));
    }

    /** The id of the first record of a page the backend sent. */
    private static String first(Object page) {
        // Reads records[0].id from a page map such as Backend.page builds; it fails on an empty
        // page, since get(0) throws on an empty list.
        return (String) ((Map<?, ?>) ((List<?>) ((Map<?, ?>) page).get("records")).get(0)).get("id");
    }

    /**
     * times must hold at least four values in the order of ids, or the loop throws
     * ArrayIndexOutOfBoundsException; extra values are ignored.
     */
    private static void hours(BusinessTimeActivity screen, String... times) {
        int[] ids = {R.id.tv_start_am, R.id.tv_end_am, R.id.tv_start_pm, R.id.tv_end_pm};
        for (int i = 0; i < 4; i++) {
            ((TextView) screen.findViewById(ids[i])).setText(times[i]);
        }
        // Completing the screen hands the four times back to the form that opened it.
        Robo.click(screen, R.id.tv_complete);
    }

    /** The list of the album's photo (0) or video (1) tab. */
    private static RecyclerView list(PhotoAlbumActivity album, int tab) {
        // The fragment's view is used directly, so the album must have created both tab fragments
        // before this is called.
        return album.getSupportFragmentManager().getFragments().get(tab).getView().findViewById(R.id.rv_fragment);
    }
}

/*
 * Drives the club's account, group-training, album and venue screens under Robolectric against the
 * backend. Each test logs in, creates a club through the API and opens ClubInfoActivity, either
 * directly or through its drawer. It then follows the activities each tap starts and checks list
 * rows, toasts and intent extras. Tab and child fragments are taken by index from fragment
 * managers, so the assertions depend on the order in which each activity adds them. Server answers
 * arrive asynchronously, so every read of loaded data goes through Robo.waitFor.
 */
package com.cyrolio.Club;

import android.Manifest;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.loadmore.LoadMoreStatus;
import com.cyrolio.Club.Activity.ChooseClubActivity;
import com.cyrolio.Club.Activity.ClubAmountActivity;
import com.cyrolio.Club.Activity.ClubInfoActivity;
import com.cyrolio.Club.Activity.ClubPhotoActivity;
import com.cyrolio.Club.Activity.ClubTeamActivity;
import com.cyrolio.Club.Activity.ClubVenuesActivity;
import com.cyrolio.Club.Activity.CreatePhotoActivity;
import com.cyrolio.Club.Activity.MyClubActivity;
import com.cyrolio.Mine.Activity.ReleaseTeamActivity;
import com.cyrolio.Mine.Activity.WithdrawalActivity;
import com.cyrolio.Mine.Activity.WithdrawalInfoActivity;
import com.cyrolio.Practice.Activity.TeamInfoActivity;
import com.cyrolio.R;
import com.cyrolio.Robo;
import com.cyrolio.Venues.Activity.ApplyVenuesActivity;
import com.cyrolio.Venues.Activity.PhotoInfoActivity;
import com.cyrolio.Venues.Activity.VenuesInfoActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import backend.Backend;
import backend.Outside;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** A club's account, group trainings, albums and venues. */
@RunWith(RobolectricTestRunner.class)
public class ClubPlacesTest {

    @Before
    public void setUp() {
        Backend.start();
        Robo.uploads();
        // Granted before every test here, so screens that check fine location go on loading rather
        // than stopping at a permission toast. ClubTest.applicationMistakes leaves this grant out
        // to see that toast.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
    }

    /**
     * Opens the club page for id and waits until tv_name has text, so the drawer is opened
     * (tv_more) only after the details have loaded. It then taps entry and returns the page, so
     * the caller can follow the activity that the entry started.
     */
    private static ClubInfoActivity drawer(String id, int entry) {
        ClubInfoActivity info = Robolectric.buildActivity(ClubInfoActivity.class, new Intent().putExtra("id", id)).setup().get();
        Robo.waitFor(() -> !((TextView) info.findViewById(R.id.tv_name)).getText().toString().isEmpty());
        Robo.click(info, R.id.tv_more);
        Robo.click(info, entry);
        return info;
    }

    /**
     * The tab fragments used here keep their list under rv_fragment. getView is null until a
     * fragment's view exists, so pass only fragments already created by their activity.
     */
    private static RecyclerView list(Fragment fragment) {
        return fragment.getView().findViewById(R.id.rv_fragment);
    }

    /** D10: the balance and its records by tab; a withdrawal is sent and then listed as an expense. */
    @Test
    public void clubAccountAndWithdrawal() {
        Robo.login("13906100001");
        String id = Steps.club("房山攀岩俱乐部");
        // Credits 100 to the club outside the app, so the balance shows 100.00 and the income
        // shows as +100.00.
        Outside.income(id, 100);
        ClubInfoActivity info = drawer(id, R.id.tv_amount);
        ClubAmountActivity account = Robo.follow(info, ClubAmountActivity.class);
        Robo.waitFor(() -> "100.00".equals(((TextView) account.findViewById(R.id.tv_balance)).getText().toString()));
        // The assertions below fix the tab order: index 1 holds income (+100.00), index 2 holds
        // expenses (-60.00), and index 0 shows both, newest first.
        List<Fragment> tabs = account.getSupportFragmentManager().getFragments();
        // The income tab is checked before the all-records tab. Both must show the credit before
        // the withdrawal, so the later -60.00 on tab 0 is known to be a new row.
        Robo.waitFor(() -> "+100.00".equals(Robo.text(list(tabs.get(1)), 0, R.id.tv_count)));
        Robo.waitFor(() -> "+100.00".equals(Robo.text(list(tabs.get(0)), 0, R.id.tv_count)));

        Robo.click(account, R.id.rv_withdrawal);
        WithdrawalActivity withdraw = Robo.follow(account, WithdrawalActivity.class);
        ((TextView) withdraw.findViewById(R.id.et_money)).setText("60");
        ((TextView) withdraw.findViewById(R.id.et_zfb)).setText("rock@example.com");
        ((TextView) withdraw.findViewById(R.id.et_name)).setText("李四");
        // Money, account and name are all filled in before the tap. A blank field would leave the
        // activity open, and the waitFor on isFinishing would not end.
        Robo.click(withdraw, R.id.btn_next);
        Robo.waitFor(withdraw::isFinishing);
        assertEquals("提现申请已提交", ShadowToast.getTextOfLatestToast());
        // The withdrawal takes row 0 of the expense tab and of the all-records tab, above the
        // earlier income.
        Robo.waitFor(() -> "-60.00".equals(Robo.text(list(tabs.get(2)), 0, R.id.tv_count)));
        Robo.waitFor(() -> "-60.00".equals(Robo.text(list(tabs.get(0)), 0, R.id.tv_count)));

        // The expense row opens its detail. Step 0 of that detail names the payee given in the
        // form.
        Robo.clickItem(list(tabs.get(2)), 0, R.id.cl_withdrawal);
        WithdrawalInfoActivity detail = Robo.follow(account, WithdrawalInfoActivity.class);
        RecyclerView steps = detail.findViewById(R.id.rv_withdrawal);
        Robo.waitFor(() -> "提现至  李四".equals(Robo.text(steps, 0, R.id.tv_remark)));
        // A new ClubAmountActivity (with type 1) loads the balance again: 100 - 60 = 40.00, so the
        // amount is taken off as soon as the request is sent.
        ClubAmountActivity again = Robolectric.buildActivity(ClubAmountActivity.class,
                new Intent().putExtra("id", id).putExtra("type", 1)).setup().get();
        Robo.waitFor(() -> "40.00".equals(((TextView) again.findViewById(R.id.tv_balance)).getText().toString()));
    }

    /** D15, D16: the club's group trainings by state and filter; publishing one starts from a club the user manages. */
    @Test
    public void groupTrainingsOfAClub() {
        // The first user becomes a member of another user's club. The chooser below still lists a
        // single club, which shows that only the club this user created is offered for publishing.
        Robo.login("13906150002");
        String other = Steps.club("怀柔露营俱乐部");
        Robo.api("app/club/update", "id", other, "fullName", "怀柔露营俱乐部", "isApprove", 0);
        Robo.login("13906150001");
        Robo.api("app/club/join", "id", other);
        String id = Steps.club("平谷篮球俱乐部");
        // Times are relative to now: sign-up closes in 47 h, the training runs from 48 h to 50 h.
        // It therefore counts as not yet ended and is listed under state 0, not state 1.
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        long now = System.currentTimeMillis();
        // The training is saved with type 1 and owned by the club id.
        Robo.api("app/teamTraining/saveOrUpdate", "type", 1, "ownerId", id, "trainingCategory", "篮球", "numbers", 10,
                "startTime", f.format(new Date(now + 48 * 3600_000L)), "endTime", f.format(new Date(now + 50 * 3600_000L)),
                "signUpEndTime", f.format(new Date(now + 47 * 3600_000L)), "isFree", 1, "linkMobile", "13906150001",
                "venueName", "平谷体育馆", "lat", 40.14, "lon", 117.12);

        ClubInfoActivity info = Robolectric.buildActivity(ClubInfoActivity.class, new Intent().putExtra("id", id)).setup().get();
        Robo.waitFor(() -> !((TextView) info.findViewById(R.id.tv_name)).getText().toString().isEmpty());
        Robo.click(info, R.id.team_more);
        ClubTeamActivity teams = Robo.follow(info, ClubTeamActivity.class);
        // Each state fragment holds its own filter tabs as child fragments. The new training is
        // expected in filters 0 and 1 of state 0 and in none of the others checked.
        List<Fragment> states = teams.getSupportFragmentManager().getFragments();
        List<Fragment> going = states.get(0).getChildFragmentManager().getFragments();
        List<Fragment> ended = states.get(1).getChildFragmentManager().getFragments();
        Robo.waitFor(() -> "平谷体育馆".equals(Robo.text(list(going.get(0)), 0, R.id.tv_name))
                && "平谷体育馆".equals(Robo.text(list(going.get(1)), 0, R.id.tv_name)));
        // Runs the pending main-looper work so that the two emptiness checks see lists whose loads
        // have landed, not lists still waiting for an answer.
        ShadowLooper.idleMainLooper();
        assertEquals(0, Robo.data(list(going.get(2))).size());
        assertEquals(0, Robo.data(list(ended.get(0))).size());
        Robo.clickItem(list(going.get(0)), 0, R.id.cl_team);
        Intent open = shadowOf(teams).getNextStartedActivity();
        assertEquals(TeamInfoActivity.class.getName(), open.getComponent().getClassName());
        // A row opened from the club's training list starts TeamInfoActivity with type 3.
        assertEquals(3, open.getIntExtra("type", 0));

        // Publishing starts from MyClubActivity's release button, which leads through
        // ChooseClubActivity.
        MyClubActivity mine = Robolectric.buildActivity(MyClubActivity.class).setup().get();
        Robo.click(mine, R.id.btn_release);
        ChooseClubActivity choose = Robo.follow(mine, ChooseClubActivity.class);
        RecyclerView clubs = choose.findViewById(R.id.rv_fragment);
        Robo.waitFor(() -> "平谷篮球俱乐部".equals(Robo.text(clubs, 0, R.id.tv_name)));
        assertEquals(1, Robo.data(clubs).size());
        Robo.clickItem(clubs, 0, R.id.item_club);
        Intent release = shadowOf(choose).getNextStartedActivity();
        assertEquals(ReleaseTeamActivity.class.getName(), release.getComponent().getClassName());
        assertEquals(id, release.getStringExtra("id"));
        // Choosing the club starts ReleaseTeamActivity with that club's id and type 1.
        assertEquals(1, release.getIntExtra("type", 0));
    }

    /** D17: an album created from the drawer's photos, opened, renamed and deleted; a name is required. */
    @Test
    public void clubAlbums() {
        Robo.login("13906170001");
        String id = Steps.club("门头沟摄影俱乐部");
        // The drawer's photo entry opens the album grid of this club.
        ClubInfoActivity info = drawer(id, R.id.tv_photo);
        ClubPhotoActivity albums = Robo.follow(info, ClubPhotoActivity.class);
        RecyclerView grid = albums.findViewById(R.id.rv_photo);
        ((BaseQuickAdapter<?, ?>) grid.getAdapter()).getFooterLayout().getChildAt(0).performClick();
        CreatePhotoActivity create = Robo.follow(albums, CreatePhotoActivity.class);
        // Releasing with an empty name only shows the name-required toast; the activity stays open
        // for the next steps.
        Robo.click(create, R.id.tv_release);
        assertEquals("请输入相册名称", ShadowToast.getTextOfLatestToast());
        ((TextView) create.findViewById(R.id.et_name)).setText("周末外拍");
        ((TextView) create.findViewById(R.id.et_desc)).setText("灵山");
        Robo.click(create, R.id.iv_cover);
        // Robo.answer hands the picked image back as the result that the cover tap asked for.
        Robo.answer(create, Robo.picked("/sdcard/DCIM/ling.jpg", "image/jpeg"));
        Robo.click(create, R.id.tv_release);
        Robo.waitFor(create::isFinishing);
        assertEquals("创建成功", ShadowToast.getTextOfLatestToast());
        Robo.waitFor(() -> "周末外拍".equals(Robo.text(grid, 0, R.id.tv_name)));
        // A new album shows a photo count of (0).
        assertEquals("(0)", Robo.text(grid, 0, R.id.tv_number));
        // Reading the row loaded the grid's next page; that answer lands before the rename's reload, which it would empty.
        Robo.waitFor(() -> ((BaseQuickAdapter<?, ?>) grid.getAdapter()).getLoadMoreModule().getLoadMoreStatus() == LoadMoreStatus.End);

        // Tapping the album's cover image opens its page with the title and description just
        // entered.
        Robo.clickItem(grid, 0, R.id.fiv);
        PhotoInfoActivity album = Robo.follow(albums, PhotoInfoActivity.class);
        Robo.waitFor(() -> "周末外拍".equals(((TextView) album.findViewById(R.id.tv_title)).getText().toString()));
        assertEquals("灵山", ((TextView) album.findViewById(R.id.tv_desc)).getText().toString());
        Robo.click(album, R.id.tv_edit);
        // Edit reuses CreatePhotoActivity; only the name is changed before releasing.
        CreatePhotoActivity edit = Robo.follow(album, CreatePhotoActivity.class);
        ((TextView) edit.findViewById(R.id.et_name)).setText("灵山外拍");
        Robo.click(edit, R.id.tv_release);
        Robo.waitFor(edit::isFinishing);
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
        Robo.waitFor(() -> "灵山外拍".equals(((TextView) album.findViewById(R.id.tv_title)).getText().toString()));
        // The rename's reload of the grid lands before the delete's, so the two can't cross.
        Robo.waitFor(() -> "灵山外拍".equals(Robo.text(grid, 0, R.id.tv_name)));
        // Delete asks for confirmation in a dialog; its btn_commit sends the request, and the page
        // finishes after the toast.
        Robo.click(album, R.id.tv_delete);
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_commit).performClick();
        Robo.waitFor(album::isFinishing);
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        // The grid reloads after the delete and ends up with no albums.
        Robo.waitFor(() -> Robo.data(grid).isEmpty());
    }

    /** D18: the club's venues from the drawer, nearest first and a page at a time, each opening its page; an admin may apply for another. */
    @Test
    public void clubVenues() {
        Robo.login("13906180001");
        String id = Steps.club("顺义马术俱乐部");
        // Eleven venues whose latitudes rise with i: i = 1 gives 39.91 and i = 11 gives 40.01, all
        // at longitude 116.40.
        for (int i = 1; i <= 11; i++) {
            Robo.api("app/club/venue/apply", "clubId", id, "venueCategory", "马术", "name", "顺义马场" + i, "businessLicense",
                    "https://img.sample.example/license.png", "address", "顺义区" + i + "号", "mobile", "13906180001",
                    "peacetime", "09:00-18:00", "weekend", "08:00-20:00", "lat", 39.90 + i / 100.0, "lon", 116.40);
        }
        ClubInfoActivity info = drawer(id, R.id.tv_venues);
        ClubVenuesActivity venues = Robo.follow(info, ClubVenuesActivity.class);
        RecyclerView list = venues.findViewById(R.id.rv_venues);
        // Venue 1, with the lowest latitude, is row 0. Further rows arrive as the list loads more.
        Robo.waitFor(() -> "顺义马场1".equals(Robo.text(list, 0, R.id.tv_name)));
        // Waits until the last adapter position has a bound row and row 10 holds venue 11, so all
        // eleven have loaded in order.
        Robo.waitFor(() -> Steps.row(list, list.getAdapter().getItemCount() - 1, 0) != null
                && "顺义马场11".equals(Robo.text(list, 10, R.id.tv_name)));
        assertEquals("顺义马场1", Robo.text(list, 0, R.id.tv_name));
        // The time line joins the weekday and weekend hours given to the apply call.
        assertEquals("平时：09:00-18:00   周末：08:00-20:00", Robo.text(list, 0, R.id.tv_time));
        Robo.clickItem(list, 0, R.id.item_venues);
        assertEquals(VenuesInfoActivity.class.getName(), shadowOf(venues).getNextStartedActivity().getComponent().getClassName());
        // The apply button is shown to this user, who created the club.
        assertEquals(View.VISIBLE, venues.findViewById(R.id.btn_commit).getVisibility());
        Robo.click(venues, R.id.btn_commit);
        Intent apply = shadowOf(venues).getNextStartedActivity();
        assertEquals(ApplyVenuesActivity.class.getName(), apply.getComponent().getClassName());
        // Applying for another venue passes the club id on to ApplyVenuesActivity.
        assertEquals(id, apply.getStringExtra("id"));
    }
}

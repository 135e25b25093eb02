/*
 * Tests for the 约练 tab of the home screen and a trainer's page, run against a backend started per
 * test. trainer() builds each trainer through a fixed chain of API calls: log in, set details,
 * apply for a skill, read the apply list for its id, complete it, then open it. Each test sets the
 * system property cyrolio.city before building trainers and clears it in tearDown, so trainers of
 * one test don't show up in another. A separate viewer then logs in last and opens HomeActivity
 * through practiceTab(). Small helpers locate nested fragments, the list's bound items and the
 * drop-down menu's lists.
 */
package com.cyrolio.Practice;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.app.Application;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.cyrolio.CustomView.DropDownMenu;
import com.cyrolio.HomePage.Activity.HomeActivity;
import com.cyrolio.MapActivity;
import com.cyrolio.Practice.Activity.PersonalPracticeActivity;
import com.cyrolio.Practice.Activity.PracticeCommentActivity;
import com.cyrolio.Practice.Fragment.PersonalPracticeFragment;
import com.cyrolio.Practice.Fragment.PracticeFragment;
import com.cyrolio.Practice.Model.PersonalModel;
import com.cyrolio.R;
import com.cyrolio.Robo;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import backend.Backend;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class PersonalPracticeTest {
    @Before
    public void setUp() {
        Backend.start();
    }

    @After
    public void tearDown() {
        // Clearing the property keeps a city set by one test from leaking into later tests in the
        // same JVM.
        System.clearProperty("cyrolio.city");
    }

    /** A trainer who applied for a skill in Mine, completed it near (lat, lon) and opened it. */
    @SuppressWarnings("unchecked")
    static String trainer(String mobile, int sex, String category, String price, double lat, double lon) {
        // Taken from the property the test set; if it is unset, null is sent as the city.
        String city = System.getProperty("cyrolio.city");
        Robo.login(mobile);
        // The nickname takes the mobile from index 7 on. For example, "13950100001" gives
        // "教练0001", which is the name the assertions look for.
        Robo.api("app/user/update/details", "sex", sex, "nickname", "教练" + mobile.substring(7));
        Robo.api("app/user/training/apply", "trainingCategory", category, "positions", Arrays.asList("单打"),
                "skills", Arrays.asList("发球"), "introduction", "十年教龄");
        // Takes entry 0 of the apply list. For a freshly logged-in trainer that is the skill just
        // applied for, and its id is needed by both calls below.
        String id = (String) ((List<Map<String, Object>>) Robo.api("app/user/training/apply/list")).get(0).get("id");
        // complete must come before open/close, since it supplies the price, schedule, city and
        // coordinates the list and distance sort work from.
        Robo.api("app/user/training/complete", "id", id, "price", price, "weeks", "1,2,3", "startTime", "09:00",
                "endTime", "18:00", "city", city, "lat", lat, "lon", lon, "serviceDeclaration", "认真负责");
        Robo.api("app/user/training/open/close", "id", id);
        return id;
    }

    /** Home on its 约练 tab, with location granted; the personal list has loaded its first page. */
    private static HomeActivity practiceTab() {
        // Location is granted before the activity is built, so it is already available when the
        // home screen starts.
        shadowOf((Application) RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // ll_find switches Home to the 约练 tab. child() returns null until PersonalPracticeFragment
        // is attached, which is what the wait polls for.
        Robo.click(home, R.id.ll_find);
        Robo.waitFor(() -> child(practice(home), PersonalPracticeFragment.class) != null);
        return home;
    }

    private static PracticeFragment practice(HomeActivity home) {
        // Relies on the practice fragment sitting at index 1 of the home's fragment list.
        return (PracticeFragment) home.getSupportFragmentManager().getFragments().get(1);
    }

    private static RecyclerView trainerList(HomeActivity home) {
        return child(practice(home), PersonalPracticeFragment.class).getView().findViewById(R.id.rv_fragment);
    }

    /**
     * Linear scan of the parent's child fragments that returns the first instance of type. Its
     * null result on a miss is what callers' waits rely on.
     */
    private static <T extends Fragment> T child(Fragment parent, Class<T> type) {
        for (Fragment f : parent.getChildFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
        }
        return null;
    }

    private static List<PersonalModel> data(RecyclerView rv) {
        return Robo.data(rv);
    }

    private static List<String> names(RecyclerView rv) {
        List<String> names = new ArrayList<>();
        for (PersonalModel m : data(rv)) {
            names.add(m.getNickname());
        }
        return names;
    }

    /** C1: the 约练 tab lists trainers of my city; the sort, sex and price menus reorder and filter it. */
    @Test
    public void nearbyTrainersSortAndFilter() {
        // A city unique to this test keeps trainers created by other tests out of the list.
        System.setProperty("cyrolio.city", "约练一市");
        // The two trainers differ on sex (1 vs 2), price (50 vs 80) and position, so each menu
        // choice below has a visible effect.
        trainer("13950100001", 1, "网球", "50", 39.905, 116.408);
        trainer("13950100002", 2, "羽毛球", "80", 39.95, 116.45);
        // The viewer logs in last, so the home screen is opened as this user rather than as a
        // trainer.
        Robo.login("13950100003");
        HomeActivity home = practiceTab();
        View personal = child(practice(home), PersonalPracticeFragment.class).getView();
        RecyclerView rv = trainerList(home);
        Robo.waitFor(() -> names(rv).size() == 2);

        DropDownMenu menu = personal.findViewById(R.id.dropDownMenu);
        // Collected depth-first, so list index 0, 1 and 2 match the sort, sex and price tabs that
        // pick() is called with.
        List<ListView> menus = lists(menu, new ArrayList<>());
        pick(menu, menus, rv, 0, 1, "教练0001", "教练0002");  // 距离优先
        pick(menu, menus, rv, 2, 2, "教练0002", "教练0001");  // 价格由高到低
        pick(menu, menus, rv, 1, 2, "教练0002");  // 女性
        assertEquals("女性", ((TextView) ((ViewGroup) menu.getChildAt(0)).getChildAt(2)).getText().toString());

        // Another place from the map picker changes only the label.
        Robo.click(practice(home).getView().findViewById(R.id.tv_address));
        // peek leaves the intent queued for Robo.follow, while toMap is kept to hand the map's
        // result back below.
        Intent toMap = shadowOf(home).peekNextStartedActivity();
        MapActivity map = Robo.follow(home, MapActivity.class);
        ((EditText) map.findViewById(R.id.et_place)).setText("体育中心");
        Robo.click(map, R.id.tv_complete);
        // Delivers the map's result to Home as a returning activity would. The label then reads
        // 北京市 and the filtered list stays the same.
        shadowOf(home).receiveResult(toMap, Activity.RESULT_OK, shadowOf(map).getResultIntent());
        assertEquals("北京市", ((TextView) practice(home).getView().findViewById(R.id.tv_address)).getText().toString());
        assertEquals(Arrays.asList("教练0002"), names(rv));
    }

    /** C2: a trainer's page from the list: details, similar trainers, follow, report, all comments. */
    @Test
    public void trainerPage() {
        System.setProperty("cyrolio.city", "约练二市");
        // The first trainer's id is kept to compare with the extra passed to the comments screen.
        String id = trainer("13950100011", 1, "足球", "120", 39.95, 116.45);
        trainer("13950100012", 1, "足球", "90", 39.96, 116.46);
        Robo.login("13950100013");
        HomeActivity home = practiceTab();
        RecyclerView rv = trainerList(home);
        Robo.waitFor(() -> names(rv).size() == 2);
        // The row is found by nickname because the list's order isn't asserted in this test.
        Robo.clickItem(rv, names(rv).indexOf("教练0011"), R.id.cl_personal);

        PersonalPracticeActivity page = Robo.follow(home, PersonalPracticeActivity.class);
        TextView name = page.findViewById(R.id.tv_name);
        Robo.waitFor(() -> "教练0011".equals(name.getText().toString()));
        assertEquals("单打", ((TextView) page.findViewById(R.id.tv_position)).getText().toString());
        RecyclerView similar = page.findViewById(R.id.rv_recommend);
        Robo.waitFor(() -> similar.getAdapter().getItemCount() == 2);

        Robo.click(page, R.id.tv_attention);
        // A successful follow hides the attention button, which the wait uses as its signal.
        Robo.waitFor(() -> page.findViewById(R.id.tv_attention).getVisibility() == View.INVISIBLE);
        Robo.click(page, R.id.ib_more);
        // The more button opens a dialog, and the report entry is tv_man inside the latest one.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_man).performClick();
        assertEquals("举报成功", ShadowToast.getTextOfLatestToast());

        page.findViewById(R.id.tv_more).performClick();
        Intent all = shadowOf(page).getNextStartedActivity();
        assertEquals(id, all.getStringExtra("id"));
        // The comments activity is built from the very intent the tap produced, so it receives the
        // trainer id checked above.
        PracticeCommentActivity comments = Robolectric.buildActivity(PracticeCommentActivity.class, all).setup().get();
        assertEquals("用户评论", ((TextView) comments.findViewById(R.id.tv_title)).getText().toString());
    }

    /**
     * Recurses through ViewGroups but stops at a ListView, so lists nested inside one are not
     * collected.
     */
    private static List<ListView> lists(View v, List<ListView> found) {
        if (v instanceof ListView) {
            found.add((ListView) v);
        } else if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                lists(((ViewGroup) v).getChildAt(i), found);
            }
        }
        return found;
    }

    /** Picks an item of a menu and waits for the new answer to show these trainers, in this order. */
    private static void pick(DropDownMenu menu, List<ListView> menus, RecyclerView rv, int tab, int item, String... names) {
        // The row-0 object is kept by reference. The wait then demands a new object as well as the
        // expected names, so an unchanged order, as for the distance sort, can't pass before the
        // new answer arrives. An empty list throws here.
        Object before = data(rv).get(0);
        ((ViewGroup) menu.getChildAt(0)).getChildAt(tab * 2).performClick();
        // Clicks position item of that tab's list, with the item number reused as the row id.
        menus.get(tab).performItemClick(null, item, item);
        Robo.waitFor(() -> data(rv).get(0) != before && names(rv).equals(Arrays.asList(names)));
    }
}

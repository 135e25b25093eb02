/*
 * Checks the activities and shop tabs of the home page's find pager. activitiesTab creates a club
 * and two activities through the API, then reads the activity list, whose row 0 holds a banner
 * with club activities below it. It follows clicks on a row and on the banner to the activities
 * they start. shopTab only reads: it checks the recommended goods, the category pages and the
 * further categories screen, and that tapping goods starts an intent whose data is the goods URL.
 */
package com.cyrolio.HomePage;

import android.content.Intent;
import android.webkit.WebView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.cyrolio.Base.BaseContent;
import com.cyrolio.Club.Activity.ActiveDetailActivity;
import com.cyrolio.HomePage.Activity.ActiveInfoActivity;
import com.cyrolio.HomePage.Activity.GoodsRecommendActivity;
import com.cyrolio.HomePage.Activity.HomeActivity;
import com.cyrolio.HomePage.Fragment.ActiveFragment;
import com.cyrolio.HomePage.Fragment.ShopFragment;
import com.cyrolio.R;
import com.cyrolio.Robo;
import com.youth.banner.Banner;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;
import java.util.Map;

import backend.Backend;

import static com.cyrolio.HomePage.FeedTest.size;
import static com.cyrolio.Robo.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ActiveShopTest {

    @Before
    public void setUp() {
        Backend.start();
    }

    /** B14: the activities tab lists club activities; its banner opens an official activity to read and share. */
    @Test
    @SuppressWarnings("unchecked")
    public void activitiesTab() {
        // The userId from the login keeps the club name apart from clubs of other tests.
        Map<String, Object> me = Robo.login("13940100051");
        Robo.api("app/club/apply", "logo", "logo.png", "clubCategory", "跑步", "fullName", "晨跑俱乐部" + me.get("userId"),
                "abbreviation", "晨跑", "mobile", "13940100051");
        // The club id is the first record of this user's club list, the club just applied for.
        String clubId = (String) ((List<Map<String, Object>>) ((Map<String, Object>) Robo.api("app/club/my/list"))
                .get("records")).get(0).get("id");
        for (String title : new String[]{"周六晨跑", "周日夜跑"}) {
            Robo.api("app/userActivity/saveOrUpdate", "clubId", clubId, "cover", "cover.png", "title", title,
                    "organizerId", me.get("userId"), "numbers", 20, "startTime", "2030-05-01 08:00", "endTime", "2030-05-01 10:00",
                    "signUpEndTime", "2030-04-30 20:00", "isFree", 1, "linkMobile", "13940100051");
        }
        // Row 0 of the activities list is the banner, so activities start at row 1. The one
        // created last, "周日夜跑", is listed first.
        HomeActivity home = Robo.home(null);
        ((ViewPager) home.findViewById(R.id.vp_find)).setCurrentItem(2);
        RecyclerView list = Robo.fragment(home, ActiveFragment.class).getView().findViewById(R.id.rv_fragment);
        Robo.waitFor(() -> size(list) >= 2);
        assertEquals("周日夜跑", text(list, 1, R.id.tv_title));
        Robo.row(list, 2).findViewById(R.id.cl_active).performClick();
        Intent detail = shadowOf(home).getNextStartedActivity();
        assertEquals(ActiveDetailActivity.class.getName(), detail.getComponent().getClassName());

        Banner banner = Robo.row(list, 0).findViewById(R.id.banner);
        Robo.waitFor(() -> banner.getRealCount() == 2);
        // The banner's ViewPager2 holds its pages in a RecyclerView at child 0; the page at the
        // current item is clicked.
        Robo.row((RecyclerView) banner.getViewPager2().getChildAt(0), banner.getCurrentItem()).performClick();
        // The banner click starts the activity asynchronously, so the test waits for it before
        // following.
        Robo.waitFor(() -> shadowOf(home).peekNextStartedActivity() != null);
        ActiveInfoActivity info = Robo.follow(home, ActiveInfoActivity.class);
        assertEquals("城市欢乐跑", ((android.widget.TextView) info.findViewById(R.id.tv_title)).getText().toString());
        // The web view loads activeUrl with the activity id 21 appended.
        assertEquals(BaseContent.activeUrl + "21", shadowOf((WebView) info.findViewById(R.id.web_active)).getLastLoadedUrl());
        Robo.click(info, R.id.ib_title);
        // The title button opens the share dialog.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    /** B15: the shop tab shows recommended goods and goods by category; goods open in JD. */
    @Test
    public void shopTab() {
        HomeActivity home = Robo.home("13940100052");
        ((ViewPager) home.findViewById(R.id.vp_find)).setCurrentItem(3);
        ShopFragment shop = Robo.fragment(home, ShopFragment.class);
        RecyclerView recommend = shop.getView().findViewById(R.id.rv_recommend);
        Robo.waitFor(() -> size(recommend) == 3);
        Robo.row(recommend, 1).findViewById(R.id.iv_goods).performClick();
        // Tapping goods starts an intent whose data is the goods page URL.
        assertEquals("https://item.sample.example/33.html", shadowOf(home).getNextStartedActivity().getDataString());

        ViewPager pages = shop.getView().findViewById(R.id.vp_shop);
        // The category pager fills in after its load: three pages, of which page 0 lists two
        // goods.
        Robo.waitFor(() -> pages.getAdapter() != null && pages.getAdapter().getCount() == 3);
        RecyclerView balls = pages.getChildAt(0).findViewById(R.id.rv_fragment);
        Robo.waitFor(() -> size(balls) == 2);

        Robo.click(home, R.id.tv_more);
        GoodsRecommendActivity more = Robo.follow(home, GoodsRecommendActivity.class);
        ViewPager subs = more.findViewById(R.id.vp_shop);
        // The more screen has five category pages; page 4 lists a single item, which opens its URL
        // the same way.
        Robo.waitFor(() -> subs.getAdapter() != null && subs.getAdapter().getCount() == 5);
        RecyclerView shoes = subs.getChildAt(4).findViewById(R.id.rv_fragment);
        Robo.waitFor(() -> size(shoes) == 1);
        Robo.row(shoes, 0).findViewById(R.id.find_goods).performClick();
        assertEquals("https://item.sample.example/35.html", shadowOf(more).getNextStartedActivity().getDataString());
    }
}

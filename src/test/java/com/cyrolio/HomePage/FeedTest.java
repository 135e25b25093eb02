/*
 * Robolectric tests for the discover tab of the home screen: the work list, the type filter,
 * banners and the web page a banner opens, the keyword search, likes and follows, the more dialog,
 * and the share board. Each test signs in with its own number and waits for at least three rows
 * before acting. The size helper counts a list's bound data and is imported by the other HomePage
 * tests. Toasts from server replies are waited for, while local ones are asserted at once.
 */
package com.cyrolio.HomePage;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.view.KeyEvent;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import com.cyrolio.Base.BaseContent;
import com.cyrolio.HomePage.Activity.DynamicInfoActivity;
import com.cyrolio.HomePage.Activity.GoodsWebActivity;
import com.cyrolio.HomePage.Activity.HomeActivity;
import com.cyrolio.HomePage.Fragment.FindFragment;
import com.cyrolio.R;
import com.cyrolio.Robo;
import com.cyrolio.Utils.MmkvUtils;
import com.youth.banner.Banner;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import backend.Backend;

import static com.cyrolio.Robo.text;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class FeedTest {

    @Before
    public void setUp() {
        Backend.start();
    }

    /**
     * Counts the data list that Robo.data reads from the RecyclerView, not the child views on
     * screen.
     */
    public static int size(RecyclerView rv) {
        return Robo.data(rv).size();
    }

    /** B1: the discover tab lists the works and banners; the filter reloads by type; a banner opens its target. */
    @Test
    public void discoverFeed() {
        HomeActivity home = Robo.home("13940100001");
        RecyclerView rv = home.findViewById(R.id.rv_find);
        Robo.waitFor(() -> size(rv) >= 3);
        assertEquals("羽毛球正手发高远球", text(rv, 0, R.id.tv_content));

        Robo.click(home, R.id.tv_select);
        // Picking the strategy type reloads the list to exactly one work, and the selector label
        // takes that type's name.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_strategy).performClick();
        Robo.waitFor(() -> size(rv) == 1);
        assertEquals("新手跑步入门攻略", text(rv, 0, R.id.tv_content));
        assertEquals("攻略", ((TextView) home.findViewById(R.id.tv_select)).getText().toString());

        Banner banner = home.findViewById(R.id.banner);
        // Waits until both banner pages have loaded.
        Robo.waitFor(() -> banner.getRealCount() == 2);
        // The first child of the banner's ViewPager2 is its inner RecyclerView, whose row at the
        // current item is the visible page.
        RecyclerView pages = (RecyclerView) banner.getViewPager2().getChildAt(0);
        Robo.row(pages, banner.getCurrentItem()).performClick();
        Intent work = shadowOf(home).getNextStartedActivity();
        assertEquals(DynamicInfoActivity.class.getName(), work.getComponent().getClassName());
        assertEquals("11", work.getStringExtra("id"));
        // Moving on by one page without animation selects the second banner, which opens a web
        // page instead of a work.
        banner.setCurrentItem(banner.getCurrentItem() + 1, false);
        Robo.row(pages, banner.getCurrentItem()).performClick();
        Intent web = shadowOf(home).getNextStartedActivity();
        assertEquals(GoodsWebActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("https://www.sample.example/topic/sportweek", web.getStringExtra("url"));
        // The page bridge hands the login token to the app's own pages only.
        WebView page = Robolectric.buildActivity(GoodsWebActivity.class, web).setup().get().findViewById(R.id.web_goods);
        shadowOf(page).performSuccessfulPageLoadClientCallbacks();
        // On the app's own club page, the bridge returns the stored login token. After the
        // external URL is loaded, it returns an empty string.
        page.loadUrl(BaseContent.club);
        ShadowLooper.idleMainLooper();
        assertEquals(MmkvUtils.getStringValue("token"), token(page));
        page.loadUrl(web.getStringExtra("url"));
        ShadowLooper.idleMainLooper();
        assertEquals("", token(page));
    }

    /**
     * Fetches, through the WebView shadow, the object registered as the "android" JavaScript
     * interface and asks it for the token.
     */
    private static String token(WebView page) {
        return ((GoodsWebActivity.JsInteration) shadowOf(page).getJavascriptInterface("android")).getCyrolioToken();
    }

    /** B6: Enter in the home search box reloads the shown tab with the keyword. */
    @Test
    public void keywordFilter() {
        HomeActivity home = Robo.home("13940100005");
        RecyclerView rv = home.findViewById(R.id.rv_find);
        Robo.waitFor(() -> size(rv) >= 3);
        EditText search = home.findViewById(R.id.et_search);
        search.setText("球拍");
        // Only a key-down Enter event is sent, and the search acts on it. "球拍" matches no work, so
        // the list empties.
        search.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        Robo.waitFor(() -> size(rv) == 0);
        search.setText("握拍");
        search.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        // "握拍" matches only the first work of the unfiltered list.
        Robo.waitFor(() -> size(rv) == 1);
        assertEquals("羽毛球正手发高远球", text(rv, 0, R.id.tv_content));

        ViewPager tabs = home.findViewById(R.id.vp_find);
        // A keyword entered while tab 2 is shown is meant for that tab only.
        tabs.setCurrentItem(2);
        search.setText("球拍");
        search.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        tabs.setCurrentItem(0);
        // Refreshing the discover tab afterwards still shows its first work, whereas "球拍" would
        // have left it empty. The wait is on the spinner stopping because the row count need not
        // change.
        Robo.fragment(home, FindFragment.class).onRefresh();
        Robo.waitFor(() -> !((SwipeRefreshLayout) rv.getParent()).isRefreshing());
        assertEquals("羽毛球正手发高远球", text(rv, 0, R.id.tv_content));
    }

    /** B2, B4: like and follow toggle on the server and in the row; unfollowing asks first. */
    @Test
    public void likeAndFollow() {
        HomeActivity home = Robo.home("13940100002");
        RecyclerView rv = home.findViewById(R.id.rv_find);
        Robo.waitFor(() -> size(rv) >= 3);
        String likes = text(rv, 0, R.id.tv_like);

        Robo.row(rv, 0).findViewById(R.id.tv_like).performClick();
        Robo.waitFor(() -> !likes.equals(text(rv, 0, R.id.tv_like)));
        // One tap adds exactly one like, and a second tap removes it again.
        assertEquals(Integer.parseInt(likes) + 1, Integer.parseInt(text(rv, 0, R.id.tv_like)));
        Robo.row(rv, 0).findViewById(R.id.tv_like).performClick();
        Robo.waitFor(() -> likes.equals(text(rv, 0, R.id.tv_like)));

        Robo.row(rv, 0).findViewById(R.id.tv_attention).performClick();
        // Following from row 0 also relabels row 1, since both rows have the same author.
        Robo.waitFor(() -> "已关注".equals(text(rv, 1, R.id.tv_attention)));
        assertEquals("已关注", text(rv, 0, R.id.tv_attention));
        // Unfollowing from row 1 opens a confirmation dialog, and row 0 changes back too.
        Robo.row(rv, 1).findViewById(R.id.tv_attention).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_sure).performClick();
        Robo.waitFor(() -> "关注".equals(text(rv, 0, R.id.tv_attention)));
    }

    /** B3: the more dialog collects (server message), reports (local toast) and drops a row. */
    @Test
    public void moreDialog() {
        HomeActivity home = Robo.home("13940100003");
        RecyclerView rv = home.findViewById(R.id.rv_find);
        Robo.waitFor(() -> size(rv) >= 3);
        // Row count before the more dialog's last action, which removes a row.
        int count = size(rv);

        Robo.row(rv, 0).findViewById(R.id.ib_more).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_collection).performClick();
        // The collection toast is text from the server, so the test waits for it.
        Robo.waitFor(() -> "收藏成功".equals(ShadowToast.getTextOfLatestToast()));
        Robo.row(rv, 0).findViewById(R.id.ib_more).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_report).performClick();
        assertEquals("举报成功", ShadowToast.getTextOfLatestToast());
        Robo.row(rv, 0).findViewById(R.id.ib_more).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_intrest).performClick();
        // Dropping the row is done locally, so the count is checked at once and must be exactly
        // one less.
        assertEquals(count - 1, size(rv));
    }

    /** B5: the share board reports what the chosen platform answers. */
    @Test
    public void share() {
        HomeActivity home = Robo.home("13940100004");
        RecyclerView rv = home.findViewById(R.id.rv_find);
        Robo.waitFor(() -> size(rv) >= 3);

        Robo.row(rv, 0).findViewById(R.id.tv_share).performClick();
        AlertDialog board = (AlertDialog) ShadowDialog.getLatestDialog();
        // Item 1 of the share board reports failure while no package of that name is installed.
        shadowOf(board).clickOnItem(1);
        assertEquals("分享失败", ShadowToast.getTextOfLatestToast());

        PackageInfo wechat = new PackageInfo();
        wechat.packageName = "com.tencent.mm";
        // Once a package with that name is registered in Robolectric's package manager, the same
        // choice reports success.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(wechat);
        Robo.row(rv, 0).findViewById(R.id.tv_share).performClick();
        shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).clickOnItem(1);
        assertEquals("分享成功", ShadowToast.getTextOfLatestToast());
    }
}

/*
 * Robolectric tests of the Mine page and the screens it leads to: the header, the QR scanner and
 * the user's own code, profile editing, fans and following, the user's works, settings, feedback
 * and shop binding. Most tests log in through mine(), which opens Mine from the home page's avatar
 * and waits for the profile to load before returning. Screens that start another screen for a
 * result are driven by hand: the started intent is built into the next activity, and its result
 * code and intent are fed back with receiveResult. Pictures come from pick, which writes a small
 * image file and hands it to the screen as the picker's result.
 */
package com.cyrolio.Old;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cyrolio.BindShopActivity;
import com.cyrolio.FeedbackActivity;
import com.cyrolio.MainActivity;
import com.cyrolio.MineActivity;
import com.cyrolio.MsgActivity;
import com.cyrolio.MyCodeActivity;
import com.cyrolio.R;
import com.cyrolio.Robo;
import com.cyrolio.SettingActivity;
import com.cyrolio.EditMobileActivity;
import com.cyrolio.Mine.Activity.AboutUsActivity;
import com.cyrolio.activity.ContactUsActivity;
import com.cyrolio.activity.PersonalPageActivity;
import com.cyrolio.activity.VideoPlayActivity;
import com.cyrolio.activity.mine.EditInfoActivity;
import com.cyrolio.activity.mine.EditNameActivity;
import com.cyrolio.activity.mine.ReleaseActivity;
import com.uuzuche.lib_zxing.activity.CaptureActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

import backend.Backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h2000dp")
public class OldMineTest {

    @Before
    public void setUp() {
        Backend.start();
        // Location is granted so the home page that mine() passes through needs no prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
    }

    /** Logs in through the older screens and opens Mine from the home page's avatar. */
    private static MineActivity mine(String mobile) {
        Robo.oldLogin(mobile);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Robo.click(main, R.id.ctv_home);
        MineActivity mine = Robo.follow(main, MineActivity.class);
        // The number line fills only once the profile has loaded, so waiting for its prefix keeps
        // callers from reading empty headers.
        Robo.waitFor(() -> ((TextView) mine.findViewById(R.id.tv_number_mine)).getText().toString().startsWith("咚呲号"));
        return mine;
    }

    /** OC1: the header shows the account, its counts and body figures, with the plan and works tabs. */
    @Test
    public void minePage() {
        MineActivity mine = mine("13910000201");
        String id = (String) Backend.user("13910000201").get("userId");
        // A new account shows the default name "用户" followed by its userId, and the number "咚呲号:C"
        // followed by the same id.
        assertEquals("用户" + id, ((TextView) mine.findViewById(R.id.tv_name_mine)).getText().toString());
        assertEquals("咚呲号:C" + id, ((TextView) mine.findViewById(R.id.tv_number_mine)).getText().toString());
        assertEquals("0 粉丝", ((TextView) mine.findViewById(R.id.tv_fans_count)).getText().toString());
        // The goal of a new account shows as "维持".
        assertEquals("维持", ((TextView) mine.findViewById(R.id.tv_target_mine)).getText().toString());
        com.google.android.material.tabs.TabLayout tabs = mine.findViewById(R.id.tab_mine);
        assertEquals("计划", tabs.getTabAt(0).getText().toString());
        assertEquals("作品", tabs.getTabAt(1).getText().toString());
    }

    /** OC2: the scanner needs the camera; it shows what it read, or that it could not read. */
    @Test
    public void scanCode() {
        MineActivity mine = mine("13910000202");
        Robo.click(mine, R.id.ib_scan);
        // Without the camera permission the scanner does not start, and the toast says it needs
        // the camera.
        Robo.waitFor(() -> ShadowToast.showedToast("扫码需获取相机权限"));
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        // The scan text is set before the scanner is built, so the capture screen returns "C1001"
        // as its result.
        CaptureActivity.setScanText("C1001");
        Robo.click(mine, R.id.ib_scan);
        Intent scan = shadowOf(mine).getNextStartedActivity();
        CaptureActivity capture = Robolectric.buildActivity(CaptureActivity.class, scan).setup().get();
        // The scanner's result code and intent are passed back to Mine by hand, as Mine's result
        // callback would get them.
        shadowOf(mine).receiveResult(scan, shadowOf(capture).getResultCode(), shadowOf(capture).getResultIntent());
        assertTrue(ShadowToast.showedToast("解析结果:C1001"));
        // With no scan text the capture screen returns no reading, and Mine reports that decoding
        // failed.
        CaptureActivity.setScanText(null);
        Robo.click(mine, R.id.ib_scan);
        scan = shadowOf(mine).getNextStartedActivity();
        capture = Robolectric.buildActivity(CaptureActivity.class, scan).setup().get();
        shadowOf(mine).receiveResult(scan, shadowOf(capture).getResultCode(), shadowOf(capture).getResultIntent());
        assertTrue(ShadowToast.showedToast("解析二维码失败"));
    }

    /** OC3: my card shows my name and a QR code of my number. */
    @Test
    public void myCode() {
        MineActivity mine = mine("13910000203");
        Robo.click(mine, R.id.ib_code);
        MyCodeActivity code = Robo.follow(mine, MyCodeActivity.class);
        ImageView qr = code.findViewById(R.id.iv_mycode);
        // The QR image is drawn after a load, so the test waits for a bitmap before decoding it.
        Robo.waitFor(() -> qr.getDrawable() instanceof BitmapDrawable);
        // Robo.qrText decodes the bitmap, and the code holds the account's cyrolioNo.
        assertEquals(Backend.user("13910000203").get("cyrolioNo"), Robo.qrText(((BitmapDrawable) qr.getDrawable()).getBitmap()));
        assertEquals(Backend.user("13910000203").get("nickname"), ((TextView) code.findViewById(R.id.tv_name_code)).getText().toString());
    }

    /** OC4: nickname (empty and too long refused), sex and avatar are saved. */
    @Test
    public void editProfile() throws Exception {
        MineActivity mine = mine("13910000204");
        Robo.click(mine, R.id.ib_info);
        EditInfoActivity info = Robo.follow(mine, EditInfoActivity.class);
        Robo.click(info, R.id.rl_name_edit);
        Intent toName = shadowOf(info).getNextStartedActivity();
        // The name editor is built from the intent the profile screen started, so its result can
        // later be returned to that screen.
        EditNameActivity name = Robolectric.buildActivity(EditNameActivity.class, toName).setup().get();
        EditText et = name.findViewById(R.id.et_name_edit);
        et.setText("");
        Robo.click(name, R.id.btn_title);
        assertEquals("请输入昵称", ShadowToast.getTextOfLatestToast());
        // Twenty-one characters, one over the limit of 20.
        et.setText("一二三四五六七八九十一二三四五六七八九十一");
        Robo.click(name, R.id.btn_title);
        assertEquals("昵称长度不能超过20", ShadowToast.getTextOfLatestToast());
        et.setText("羽毛球小将");
        Robo.click(name, R.id.btn_title);
        Robo.waitFor(name::isFinishing);
        // The name screen's result is returned to the profile screen, which then shows the new
        // name; the backend holds it as well.
        shadowOf(info).receiveResult(toName, shadowOf(name).getResultCode(), shadowOf(name).getResultIntent());
        assertEquals("羽毛球小将", ((TextView) info.findViewById(R.id.tv_name_edit)).getText().toString());
        assertEquals("羽毛球小将", Backend.user("13910000204").get("nickname"));

        Robo.click(info, R.id.rl_sex_edit);
        android.app.Dialog sex = ShadowDialog.getLatestDialog();
        sex.findViewById(R.id.man_dialog).performClick();
        // The choice takes effect only when the dialog's confirm button is pressed.
        sex.findViewById(R.id.btn_sex).performClick();
        // Sex 1 is shown as "男"; the backend value is polled because saving is asynchronous.
        Robo.waitFor(() -> ((Number) Backend.user("13910000204").get("sex")).intValue() == 1);
        assertEquals("男", ((TextView) info.findViewById(R.id.tv_sex_edit)).getText().toString());

        Robo.click(info, R.id.civ_edit);
        // pick answers the picker that the avatar tap opened. The upload toast and the ".png"
        // avatar path confirm the file went up.
        pick(info, "png");
        Robo.waitFor(() -> ShadowToast.showedToast("上传成功"));
        assertTrue(String.valueOf(Backend.user("13910000204").get("avatar")).endsWith(".png"));
    }

    /** OC5: a follower shows under 粉丝, the one I follow under 关注; a row opens their page. */
    @Test
    public void fansAndFollowing() {
        // Here mine() only creates and logs in account A so that its userId exists; the Mine page
        // itself is not used.
        mine("13910000205");
        String aId = (String) Backend.user("13910000205").get("userId");
        // Logging in as B replaces A's login, and B then follows A from A's page.
        Robo.oldLogin("13910000215");
        PersonalPageActivity page = Robolectric.buildActivity(PersonalPageActivity.class, new Intent().putExtra("id", aId)).setup().get();
        // The button reads "关注" once the page has loaded, and "已关注" after following.
        Robo.waitFor(() -> "关注".equals(((TextView) page.findViewById(R.id.btn_follow_personal)).getText().toString()));
        Robo.click(page, R.id.btn_follow_personal);
        Robo.waitFor(() -> "已关注".equals(((TextView) page.findViewById(R.id.btn_follow_personal)).getText().toString()));

        // Logging back in as A shows the new follower in the header count.
        MineActivity again = mine("13910000205");
        assertEquals("1 粉丝", ((TextView) again.findViewById(R.id.tv_fans_count)).getText().toString());
        Robo.click(again, R.id.tv_fans_count);
        MsgActivity msg = Robo.follow(again, MsgActivity.class);
        RecyclerView fans = msg.findViewById(R.id.rv_fans);
        Robo.waitFor(() -> Robo.data(fans).size() == 1
                && fans.findViewHolderForAdapterPosition(0) != null);
        assertEquals(Backend.user("13910000215").get("nickname"),
                ((TextView) fans.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_name_fans)).getText().toString());
        fans.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.cl_fans).performClick();
        PersonalPageActivity fan = Robo.follow(msg, PersonalPageActivity.class);
        // The row opens the follower's page, with B's userId in the "id" extra.
        assertEquals(Backend.user("13910000215").get("userId"), fan.getIntent().getStringExtra("id"));
    }

    /** OC6: my works grid opens the player; deleting my video removes it, and its stale card says so. */
    @Test
    public void myWorks() throws Exception {
        Robo.oldLogin("13910000206");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Robo.click(main, R.id.ib_add);
        ReleaseActivity release = Robo.follow(main, ReleaseActivity.class);
        // The video is posted first through the release screen, so Mine opens with one work.
        Robo.editIn(release.findViewById(R.id.et_release)).setText("我的视频");
        OldHomeTest.pickVideo(release);
        Robo.click(release, R.id.btn_release);
        Robo.waitFor(release::isFinishing);
        MineActivity mine = Robo.follow(release, MineActivity.class);
        ((androidx.viewpager.widget.ViewPager) mine.findViewById(R.id.vp_mine)).setCurrentItem(1);
        RecyclerView works = mine.findViewById(R.id.rv_works);
        Robo.waitFor(() -> Robo.data(works).size() == 1
                && works.findViewHolderForAdapterPosition(0) != null);
        works.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.image_text).performClick();
        Intent open = shadowOf(mine).getNextStartedActivity();
        VideoPlayActivity play = Robolectric.buildActivity(VideoPlayActivity.class, open).setup().get();
        // The player receives the works as a list in the "video" extra, and the first entry is the
        // one tapped.
        String id = ((com.cyrolio.Model.Works) ((java.util.List<?>) open.getSerializableExtra("video")).get(0)).getId();
        // top finds the player's own more button, not one inside a row.
        Robo.click(OldHomeTest.top(play, R.id.ib_more));
        java.util.List<android.view.View> windows = ((org.robolectric.shadows.ShadowWindowManagerImpl)
                org.robolectric.shadow.api.Shadow.extract(play.getWindowManager())).getViews();
        Robo.click(Robo.withText(windows.get(windows.size() - 1), "删除"));
        Robo.waitFor(play::isFinishing);
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        // After deletion the backend no longer has the work.
        assertEquals(null, Backend.work(id));

        // The grid still holds the card until it reloads; the player then says the video is gone.
        works.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.image_text).performClick();
        VideoPlayActivity stale = Robolectric.buildActivity(VideoPlayActivity.class, shadowOf(mine).getNextStartedActivity()).setup().get();
        // The player opened from that card learns the video is gone and closes with a toast.
        Robo.waitFor(stale::isFinishing);
        assertEquals("该视频已删除", ShadowToast.getTextOfLatestToast());
    }

    /** OC7: the settings rows open their screens. */
    @Test
    public void settings() {
        MineActivity mine = mine("13910000207");
        Robo.click(mine, R.id.ib_set);
        SettingActivity setting = Robo.follow(mine, SettingActivity.class);
        // Each row is tapped on the same settings screen, and follow checks the screen it started.
        Robo.click(setting, R.id.rl_info_set);
        Robo.follow(setting, FeedbackActivity.class);
        Robo.click(setting, R.id.rl_shop_bind);
        Robo.follow(setting, BindShopActivity.class);
        Robo.click(setting, R.id.rl_mobile);
        Robo.follow(setting, EditMobileActivity.class);
        Robo.click(setting, R.id.rl_about_us);
        Robo.follow(setting, AboutUsActivity.class);
        Robo.click(setting, R.id.rl_contact_set);
        ContactUsActivity contact = Robo.follow(setting, ContactUsActivity.class);
        Robo.click(contact, R.id.tv_service);
        Intent chat = shadowOf(contact).getNextStartedActivity();
        // Only the fact that the service intent's data contains "10" is checked.
        assertTrue(chat.getData().toString().contains("10"));
    }

    /** OC8: feedback needs a text; with a picture the picture is uploaded and sent along. */
    @Test
    public void feedback() throws Exception {
        mine("13910000208");
        // FeedbackActivity is built directly, and mine() serves only to log in.
        FeedbackActivity feedback = Robolectric.buildActivity(FeedbackActivity.class).setup().get();
        Robo.click(feedback, R.id.btn_feedback);
        // An empty text is refused before any picture is considered.
        assertEquals("请填写信息", ShadowToast.getTextOfLatestToast());
        Robo.editIn(feedback.findViewById(R.id.et_info)).setText("希望增加夜跑路线");
        Robo.click(feedback, R.id.iv_feedback);
        pick(feedback, "jpg");
        Robo.click(feedback, R.id.btn_feedback);
        Robo.waitFor(feedback::isFinishing);
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
    }

    /** OC9: both pictures of the shop are picked and shown. */
    @Test
    public void bindShop() throws Exception {
        // The shop screen is built directly, with no login in this test.
        BindShopActivity shop = Robolectric.buildActivity(BindShopActivity.class).setup().get();
        // Each tap opens a picker and pick answers it at once, so each picture goes to the slot
        // just tapped: the licence first, then the front.
        Robo.click(shop, R.id.iv_shop2);
        pick(shop, "jpg");
        Robo.click(shop, R.id.iv_shop);
        pick(shop, "jpg");
        ImageView licence = shop.findViewById(R.id.iv_shop2);
        ImageView front = shop.findViewById(R.id.iv_shop);
        // Both images are set asynchronously, so the wait ends only when each view has a drawable.
        Robo.waitFor(() -> licence.getDrawable() != null && front.getDrawable() != null);
    }

    /** Answers the picture picker the screen opened with one image file. */
    private static void pick(Activity activity, String type) throws Exception {
        File file = File.createTempFile("pic", "." + type);
        // A 4×4 bitmap is written as PNG whatever the extension, so only the file name and the
        // MIME type follow type.
        Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, Files.newOutputStream(file.toPath()));
        // The MIME type is "image/" plus the extension, for example "image/jpg".
        Robo.answer(activity, Robo.picked(file.getPath(), "image/" + type));
    }
}

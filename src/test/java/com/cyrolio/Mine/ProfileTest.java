/*
 * Robolectric tests of the Mine tab and the screens it opens: profile summary, personal pages,
 * fans and follows, collections, feedback, settings and customer service. Accounts are prepared by
 * posting straight to backend paths with Robo.post as a given mobile. The tests then drive the
 * screens and check what they show and what Backend keeps. Image picking is answered with
 * Robo.answer and Robo.picked after Robo.uploads(). Follow totals read back from the backend
 * arrive as doubles.
 */
package com.cyrolio.Mine;

import android.app.Dialog;
import android.content.Intent;
import android.provider.Settings;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cyrolio.HomePage.Fragment.CollectionFragment;
import com.cyrolio.Mine.Activity.AboutUsActivity;
import com.cyrolio.Mine.Activity.CollectionActivity;
import com.cyrolio.Mine.Activity.FansActivity;
import com.cyrolio.Mine.Activity.FeedBackActivity;
import com.cyrolio.Mine.Activity.MyInfoActivity;
import com.cyrolio.Mine.Activity.PersonalPageActivity;
import com.cyrolio.Mine.Activity.SettingActivity;
import com.cyrolio.Mine.Fragment.MineFragment;
import com.cyrolio.Mine.Fragment.MineTeamFragment;
import com.cyrolio.R;
import com.cyrolio.Robo;
import com.luck.picture.lib.PictureExternalPreviewActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import backend.Backend;

import static com.cyrolio.Robo.fragment;
import static com.cyrolio.Mine.Steps.id;
import static com.cyrolio.Mine.Steps.mineTab;
import static com.cyrolio.Mine.Steps.open;
import static com.cyrolio.Mine.Steps.row;
import static com.cyrolio.Mine.Steps.rows;
import static com.cyrolio.Mine.Steps.tap;
import static com.cyrolio.Mine.Steps.text;
import static com.cyrolio.Robo.text;
import static com.cyrolio.Mine.Steps.toast;
import static com.cyrolio.Mine.Steps.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ProfileTest {

    @Before
    public void setUp() {
        Backend.start();
    }

    /** G1: the Mine tab shows the profile summary from the backend. */
    @Test
    public void mineTabShowsProfile() {
        // The details call is made as 0101 before id() looks that account up for 0102's follow.
        // The tab then shows one fan and no follows.
        Robo.post("13908010101", "app/user/details", Map.of());
        Robo.post("13908010102", "app/user/follow/others", Map.of("followUserId", id("13908010101")));
        View mine = mineTab("13908010101").getView();
        assertEquals("粉丝1", text(mine, R.id.tv_fans));
        assertEquals("关注0", text(mine, R.id.tv_attention));
        assertEquals("未认证", text(mine, R.id.tv_certification));
        // An uncertified account shows 未认证, and iv_image stays hidden.
        assertEquals(View.GONE, mine.findViewById(R.id.iv_image).getVisibility());
    }

    /** G2: Settings → my info: nickname through the text editor, sex from the dialog, a new avatar; they persist. */
    @Test
    public void editMyInfo() {
        MineFragment mine = mineTab("13908020001");
        SettingActivity setting = open(mine, R.id.tv_setting, SettingActivity.class);
        Robo.click(setting, R.id.rl_info);
        MyInfoActivity info = Robo.follow(setting, MyInfoActivity.class);
        // The account number starts with "C" once the info has loaded, so this waits for the
        // screen's data.
        Robo.waitFor(() -> text(info, R.id.tv_number_edit).startsWith("C"));

        // Eleven characters are typed and the backend keeps the first ten, so the stored name ends
        // at the first 十.
        type(info, R.id.rl_name_edit, "一二三四五六七八九十十一");
        Robo.waitFor(() -> "修改成功".equals(toast()));
        assertEquals("一二三四五六七八九十", Backend.user("13908020001").get("nickname"));

        Robo.click(info, R.id.rl_sex_edit);
        // Choosing tv_woman saves sex as 2, which the reopened screen shows as 女.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_woman).performClick();
        Robo.waitFor(() -> Integer.valueOf(2).equals(Backend.user("13908020001").get("sex")));

        Robo.click(info, R.id.rl_address);
        // This class grants no location permission, so the address row only shows the permission
        // toast.
        Robo.waitFor(() -> "定位需获取位置权限".equals(toast()));

        // The picker is answered with shot.jpg, and the avatar path stored by the backend then
        // ends in .jpg.
        Robo.uploads();
        Robo.click(info, R.id.civ_edit);
        Robo.answer(info, Robo.picked("/sdcard/DCIM/shot.jpg", "image/jpeg"));
        Robo.waitFor(() -> String.valueOf(Backend.user("13908020001").get("avatar")).endsWith(".jpg"));

        // A fresh MyInfoActivity reads the name and sex back from the backend, showing that they
        // persisted.
        MyInfoActivity again = Robolectric.buildActivity(MyInfoActivity.class).setup().get();
        Robo.waitFor(() -> text(again, R.id.tv_name_edit).equals("一二三四五六七八九十"));
        assertEquals("女", text(again, R.id.tv_sex_edit));
    }

    /** G3: my own page, then a fan's page from it: the fan's group trainings, the avatar, follow. */
    @Test
    public void personalPages() {
        MineFragment mine = mineTab("13908030001");
        // This is 0002's group training: ten places, free, in 2099, with sign-up closing a day
        // before the start. It is the one row on 0002's group tab.
        Map<String, Object> group = new HashMap<>();
        group.put("trainingCategory", "篮球");
        group.put("numbers", 10);
        group.put("isFree", 1);
        group.put("linkMobile", "13908030002");
        group.put("startTime", "2099-01-02 09:00:00");
        group.put("endTime", "2099-01-02 11:00:00");
        group.put("signUpEndTime", "2099-01-01 09:00:00");
        Robo.post("13908030002", "app/teamTraining/saveOrUpdate", group);
        Robo.post("13908030002", "app/user/follow/others", Map.of("followUserId", id("13908030001")));

        PersonalPageActivity own = open(mine, R.id.tv_personal, PersonalPageActivity.class);
        Robo.waitFor(() -> text(own, R.id.tv_fans).equals("1"));
        // On one's own page ll_bottom is hidden. On another user's page ll_collection is hidden
        // instead.
        assertEquals(View.GONE, own.findViewById(R.id.ll_bottom).getVisibility());
        Robo.click(own, R.id.ll_fans);
        FansActivity fans = Robo.follow(own, FansActivity.class);
        row(fans.findViewById(R.id.rv_fragment), 0).findViewById(R.id.cl_fans).performClick();

        PersonalPageActivity other = Robo.follow(fans, PersonalPageActivity.class);
        Robo.waitFor(() -> text(other, R.id.tv_name).equals(Backend.user("13908030002").get("nickname")));
        assertEquals(View.GONE, other.findViewById(R.id.ll_collection).getVisibility());
        RecyclerView teams = fragment(other, MineTeamFragment.class).getView().findViewById(R.id.rv_mine_tab);
        Robo.waitFor(() -> rows(teams) == 1);
        // The avatar click starts PictureExternalPreviewActivity, which is checked by class name
        // in the recorded intent.
        Robo.click(other, R.id.civ_logo);
        assertEquals(PictureExternalPreviewActivity.class.getName(),
                shadowOf(other).getNextStartedActivity().getComponent().getClassName());
        assertEquals("+ 关注", text(other, R.id.tv_follow));
        Robo.click(other, R.id.tv_follow);
        Robo.waitFor(() -> text(other, R.id.tv_follow).equals("取消关注"));
        // The total is parsed as a Double, hence 1.0. It counts the one account that 0001 just
        // followed.
        assertEquals(1.0, ((Map<?, ?>) Robo.post("13908030001", "app/user/follow/list", Map.of()).get("data")).get("total"));
    }

    /** G4: a fan shows in my fans list and I follow back; in my follow list I unfollow. */
    @Test
    public void fansAndFollowBack() {
        Robo.post("13908040001", "app/user/details", Map.of());
        Robo.post("13908040002", "app/user/follow/others", Map.of("followUserId", id("13908040001")));
        MineFragment mine = mineTab("13908040001");
        FansActivity fans = open(mine, R.id.tv_fans, FansActivity.class);
        // A fan's button reads 关注 until it is followed back, then 互关. Unfollowing in the follow
        // list turns it back to 关注 and the total to 0.0.
        View fan = row(fans.findViewById(R.id.rv_fragment), 0);
        assertEquals(Backend.user("13908040002").get("nickname"), text(fan, R.id.tv_name_fans));
        assertEquals("关注", text(fan, R.id.btn_attention));
        fan.findViewById(R.id.btn_attention).performClick();
        Robo.waitFor(() -> text(row(fans.findViewById(R.id.rv_fragment), 0), R.id.btn_attention).equals("互关"));

        FansActivity follows = open(mine, R.id.tv_attention, FansActivity.class);
        View followed = row(follows.findViewById(R.id.rv_fragment), 0);
        assertEquals("互关", text(followed, R.id.btn_attention));
        followed.findViewById(R.id.btn_attention).performClick();
        Robo.waitFor(() -> text(row(follows.findViewById(R.id.rv_fragment), 0), R.id.btn_attention).equals("关注"));
        assertEquals(0.0, ((Map<?, ?>) Robo.post("13908040001", "app/user/follow/list", Map.of()).get("data")).get("total"));
    }

    /** G5: a collected work shows under its type on the collections screen of my page. */
    @Test
    @SuppressWarnings("unchecked")
    public void collectionsByType() {
        // The first recommended work of type "1" is collected. It then shows as one row in a
        // CollectionFragment whose "type" argument is "1".
        List<Map<String, Object>> works = (List<Map<String, Object>>) Robo.post("13908050001",
                "app/user/worksRecommend/page", Map.of("type", "1")).get("data");
        Robo.post("13908050001", "app/user/collect/works", Map.of("id", works.get(0).get("id")));
        MineFragment mine = mineTab("13908050001");
        PersonalPageActivity page = open(mine, R.id.tv_personal, PersonalPageActivity.class);
        Robo.waitFor(() -> text(page, R.id.tv_collection).equals("1"));
        Robo.click(page, R.id.ll_collection);
        CollectionActivity collections = Robo.follow(page, CollectionActivity.class);
        // The tab fragments are added after the screen starts, so the test waits for any fragment
        // before looking one up.
        Robo.waitFor(() -> !collections.getSupportFragmentManager().getFragments().isEmpty());
        CollectionFragment tab = fragment(collections, CollectionFragment.class);
        assertEquals("1", tab.getArguments().getString("type"));
        RecyclerView list = tab.getView().findViewById(R.id.rv_fragment);
        Robo.waitFor(() -> rows(list) == 1);
    }

    /** G6: feedback with text and a picked image reaches the backend; its two checks first. */
    @Test
    public void feedbackWithImage() {
        MineFragment mine = mineTab("13908060001");
        FeedBackActivity feedback = open(mine, R.id.tv_feedback, FeedBackActivity.class);
        // Two checks run in order before anything is sent: text first, then an image.
        Robo.click(feedback, R.id.btn_commit);
        assertEquals("请输入内容!", toast());
        Robo.editIn(feedback.findViewById(R.id.et_info)).setText("视频加载太慢");
        Robo.click(feedback, R.id.btn_commit);
        assertEquals("请选择图片!", toast());

        Robo.uploads();
        // Clicking the first row's fiv starts the picker, which Robo.answer answers with shot.jpg.
        // The next commit then succeeds and closes the screen.
        row(feedback.findViewById(R.id.rv_image), 0).findViewById(R.id.fiv).performClick();
        Robo.answer(feedback, Robo.picked("/sdcard/DCIM/shot.jpg", "image/jpeg"));
        Robo.click(feedback, R.id.btn_commit);
        Robo.waitFor(feedback::isFinishing);
        assertEquals("反馈成功", toast());
    }

    /** G7: settings: cache size and clearing, about us, the system notification page. */
    @Test
    public void settings() throws Exception {
        MineFragment mine = mineTab("13908070001");
        // 2048 zero bytes in the cache directory make the size show in KB. Clearing through the
        // dialog brings it to 0Byte and closes the dialog.
        try (FileOutputStream out = new FileOutputStream(new File(mine.getContext().getCacheDir(), "cache.bin"))) {
            out.write(new byte[2048]);
        }
        SettingActivity setting = open(mine, R.id.tv_setting, SettingActivity.class);
        assertTrue(text(setting, R.id.tv_cache).endsWith("KB"));
        Robo.click(setting, R.id.rl_cache);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("确认清除缓存?", ((TextView) dialog.findViewById(R.id.tv_info)).getText().toString());
        dialog.findViewById(R.id.btn_commit).performClick();
        assertEquals("0Byte", text(setting, R.id.tv_cache));
        assertFalse(dialog.isShowing());

        Robo.click(setting, R.id.rl_about_us);
        AboutUsActivity about = Robo.follow(setting, AboutUsActivity.class);
        assertEquals("关于我们", text(about, R.id.tv_title));
        // rl_infomation starts the system's app notification settings page.
        Robo.click(setting, R.id.rl_infomation);
        assertEquals(Settings.ACTION_APP_NOTIFICATION_SETTINGS, shadowOf(setting).getNextStartedActivity().getAction());
    }

    /** G8: customer service opens the dialer with the service number. */
    @Test
    public void callCustomerService() {
        MineFragment mine = mineTab("13908080001");
        // tap clicks the view inside the fragment. The activity then records an ACTION_DIAL intent
        // with a tel: URI for the service number.
        tap(mine, R.id.tv_contact);
        Intent dial = shadowOf(mine.getActivity()).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:(021) 5550 0100", dial.getData().toString());
    }
}

package com.cyrolio.Mine;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.provider.Settings;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cyrolio.EditTextActivity;
import com.cyrolio.HomePage.Activity.HomeActivity;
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
import com.cyrolio.OSS.OssModel;
import com.cyrolio.OSS.Osslistener;
import com.cyrolio.OSS.UploadHelper;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import backend.Backend;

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

    /** Logs in, opens Home and its Mine tab and waits for the profile. */
    static MineFragment mineTab(String mobile) {
        Robo.login(mobile);
        return mineTab();
    }

    /** Opens Home and its Mine tab as the user logged in, and waits for the profile. */
    static MineFragment mineTab() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        Robo.click(home, R.id.ll_mine);
        MineFragment mine = fragment(home, MineFragment.class);
        Robo.waitFor(() -> !text(mine.getView(), R.id.tv_name).isEmpty());
        return mine;
    }

    /** Taps a view of the Mine tab. */
    static void tap(MineFragment mine, int id) {
        ShadowLooper.idleMainLooper();
        mine.getView().findViewById(id).performClick();
    }

    /** Taps a view of the Mine tab and opens the screen it starts. */
    static <T extends Activity> T open(MineFragment mine, int id, Class<T> screen) {
        tap(mine, id);
        return Robo.follow(mine.getActivity(), screen);
    }

    static <T extends Fragment> T fragment(FragmentActivity activity, Class<T> type) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    static String text(Activity activity, int id) {
        return text(activity.getWindow().getDecorView(), id);
    }

    /** The row at position of a list, once the list shows it. */
    static View row(RecyclerView list, int position) {
        Robo.waitFor(() -> !(list.getAdapter() instanceof BaseQuickAdapter) || rows(list) > position);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        Robo.waitFor(() -> list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The records a list holds (its empty view and footers aside). */
    static int rows(RecyclerView list) {
        return ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size();
    }

    /** Hands the result a finished screen set back to the screen that started it, as Android does. */
    static void back(Activity parent, Activity child) {
        shadowOf(parent).receiveResult(child.getIntent(), shadowOf(child).getResultCode(), shadowOf(child).getResultIntent());
    }

    /** Answers the picker the screen opened last with a picked image file of a few bytes. */
    static void pickImage(Activity screen) throws IOException {
        File image = new File(screen.getCacheDir(), "shot.jpg");
        try (FileOutputStream out = new FileOutputStream(image)) {
            out.write(new byte[]{1, 2, 3});
        }
        LocalMedia media = new LocalMedia();
        media.setPath(image.getPath());
        media.setRealPath(image.getPath());
        media.setFileName(image.getName());
        media.setMimeType("image/jpeg");
        shadowOf(screen).receiveResult(shadowOf(screen).getNextStartedActivity(), Activity.RESULT_OK,
                PictureSelector.putIntentResult(new ArrayList<>(Collections.singletonList(media))));
    }

    /** The bucket: until the test ends, each upload is stored at once, at the address UploadHelper gives it. */
    static void bucket() {
        ReflectionHelpers.setStaticField(UploadHelper.class, "instance", new UploadHelper() {
            @Override
            public void MultipartUpload(OssModel model, String fileName, String srcPath, Osslistener listener) {
                listener.uploadSuccess("https://example-bucket.oss.example/" + fileName);
            }
        });
    }

    @After
    public void tearDown() {
        ReflectionHelpers.setStaticField(UploadHelper.class, "instance", null);
    }

    static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** G1: the Mine tab shows the profile summary from the backend. */
    @Test
    public void mineTabShowsProfile() {
        Robo.post("13908010101", "app/user/details", Map.of());
        Robo.post("13908010102", "app/user/follow/others", Map.of("followUserId", id("13908010101")));
        View mine = mineTab("13908010101").getView();
        assertEquals("粉丝1", text(mine, R.id.tv_fans));
        assertEquals("关注0", text(mine, R.id.tv_attention));
        assertEquals("未认证", text(mine, R.id.tv_certification));
        assertEquals(View.GONE, mine.findViewById(R.id.iv_image).getVisibility());
    }

    static String id(String mobile) {
        return (String) Backend.user(mobile).get("userId");
    }

    /** G2: Settings → my info: nickname through the text editor, sex from the dialog, a new avatar; they persist. */
    @Test
    public void editMyInfo() throws IOException {
        MineFragment mine = mineTab("13908020001");
        SettingActivity setting = open(mine, R.id.tv_setting, SettingActivity.class);
        Robo.click(setting, R.id.rl_info);
        MyInfoActivity info = Robo.follow(setting, MyInfoActivity.class);
        Robo.waitFor(() -> text(info, R.id.tv_number_edit).startsWith("C"));

        Robo.click(info, R.id.rl_name_edit);
        EditTextActivity edit = Robo.follow(info, EditTextActivity.class);
        ((EditText) edit.findViewById(R.id.et_content)).setText("一二三四五六七八九十十一");
        Robo.click(edit, R.id.tv_complete);
        back(info, edit);
        Robo.waitFor(() -> "修改成功".equals(toast()));
        assertEquals("一二三四五六七八九十", Backend.user("13908020001").get("nickname"));

        Robo.click(info, R.id.rl_sex_edit);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_woman).performClick();
        Robo.waitFor(() -> Integer.valueOf(2).equals(Backend.user("13908020001").get("sex")));

        Robo.click(info, R.id.rl_address);
        Robo.waitFor(() -> "定位需获取位置权限".equals(toast()));

        bucket();
        Robo.click(info, R.id.civ_edit);
        pickImage(info);
        Robo.waitFor(() -> String.valueOf(Backend.user("13908020001").get("avatar")).endsWith(".jpg"));

        MyInfoActivity again = Robolectric.buildActivity(MyInfoActivity.class).setup().get();
        Robo.waitFor(() -> text(again, R.id.tv_name_edit).equals("一二三四五六七八九十"));
        assertEquals("女", text(again, R.id.tv_sex_edit));
    }

    /** G3: my own page, then a fan's page from it: the fan's group trainings, follow. */
    @Test
    public void personalPages() {
        MineFragment mine = mineTab("13908030001");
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
        assertEquals(View.GONE, own.findViewById(R.id.ll_bottom).getVisibility());
        Robo.click(own, R.id.ll_fans);
        FansActivity fans = Robo.follow(own, FansActivity.class);
        row(fans.findViewById(R.id.rv_fragment), 0).findViewById(R.id.cl_fans).performClick();

        PersonalPageActivity other = Robo.follow(fans, PersonalPageActivity.class);
        Robo.waitFor(() -> text(other, R.id.tv_name).equals(Backend.user("13908030002").get("nickname")));
        assertEquals(View.GONE, other.findViewById(R.id.ll_collection).getVisibility());
        RecyclerView teams = fragment(other, MineTeamFragment.class).getView().findViewById(R.id.rv_mine_tab);
        Robo.waitFor(() -> rows(teams) == 1);
        assertEquals("+ 关注", text(other, R.id.tv_follow));
        Robo.click(other, R.id.tv_follow);
        Robo.waitFor(() -> text(other, R.id.tv_follow).equals("取消关注"));
        assertEquals(1.0, ((Map<?, ?>) Robo.post("13908030001", "app/user/follow/list", Map.of()).get("data")).get("total"));
    }

    /** G4: a fan shows in my fans list and I follow back; in my follow list I unfollow. */
    @Test
    public void fansAndFollowBack() {
        Robo.post("13908040001", "app/user/details", Map.of());
        Robo.post("13908040002", "app/user/follow/others", Map.of("followUserId", id("13908040001")));
        MineFragment mine = mineTab("13908040001");
        FansActivity fans = open(mine, R.id.tv_fans, FansActivity.class);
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
        List<Map<String, Object>> works = (List<Map<String, Object>>) Robo.post("13908050001",
                "app/user/worksRecommend/page", Map.of("type", "1")).get("data");
        Robo.post("13908050001", "app/user/collect/works", Map.of("id", works.get(0).get("id")));
        MineFragment mine = mineTab("13908050001");
        PersonalPageActivity page = open(mine, R.id.tv_personal, PersonalPageActivity.class);
        Robo.waitFor(() -> text(page, R.id.tv_collection).equals("1"));
        Robo.click(page, R.id.ll_collection);
        CollectionActivity collections = Robo.follow(page, CollectionActivity.class);
        Robo.waitFor(() -> !collections.getSupportFragmentManager().getFragments().isEmpty());
        CollectionFragment tab = fragment(collections, CollectionFragment.class);
        assertEquals("1", tab.getArguments().getString("type"));
        RecyclerView list = tab.getView().findViewById(R.id.rv_fragment);
        Robo.waitFor(() -> rows(list) == 1);
    }

    /** G6: feedback with text and a picked image reaches the backend; its two checks first. */
    @Test
    public void feedbackWithImage() throws Exception {
        MineFragment mine = mineTab("13908060001");
        FeedBackActivity feedback = open(mine, R.id.tv_feedback, FeedBackActivity.class);
        Robo.click(feedback, R.id.btn_commit);
        assertEquals("请输入内容!", toast());
        Robo.editIn(feedback.findViewById(R.id.et_info)).setText("视频加载太慢");
        Robo.click(feedback, R.id.btn_commit);
        assertEquals("请选择图片!", toast());

        bucket();
        row(feedback.findViewById(R.id.rv_image), 0).findViewById(R.id.fiv).performClick();
        pickImage(feedback);
        Robo.click(feedback, R.id.btn_commit);
        Robo.waitFor(feedback::isFinishing);
        assertEquals("反馈成功", toast());
    }

    /** G7: settings: cache size and clearing, about us, the system notification page. */
    @Test
    public void settings() throws Exception {
        MineFragment mine = mineTab("13908070001");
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
        Robo.click(setting, R.id.rl_infomation);
        assertEquals(Settings.ACTION_APP_NOTIFICATION_SETTINGS, shadowOf(setting).getNextStartedActivity().getAction());
    }

    /** G8: customer service opens the dialer with the service number. */
    @Test
    public void callCustomerService() {
        MineFragment mine = mineTab("13908080001");
        tap(mine, R.id.tv_contact);
        Intent dial = shadowOf(mine.getActivity()).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:(021) 5550 0100", dial.getData().toString());
    }
}

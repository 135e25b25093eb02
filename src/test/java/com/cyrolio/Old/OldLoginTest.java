/*
 * Robolectric tests of signing in and the account settings on the older screens. They cover phone
 * login with a code, the agreement and input checks, binding WeChat to a phone, the first-run
 * profile, changing the number, unbinding WeChat and logging out. Each test starts the backend and
 * reads the code it sent with Backend.codeSentTo, so that either the right code or one that surely
 * differs can be entered. Login state is the token in SharePreferenceUtil, and clearing it is how
 * the tests act logged out. bindPhoneToWeChatFor is shared by the binding and unbinding tests.
 */
package com.cyrolio.Old;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.cyrolio.BindMobileActivity;
import com.cyrolio.EditMobileActivity;
import com.cyrolio.LoginActivity;
import com.cyrolio.MainActivity;
import com.cyrolio.MobileLoginActivity;
import com.cyrolio.R;
import com.cyrolio.Robo;
import com.cyrolio.SettingActivity;
import org.robolectric.shadows.ShadowDialog;
import com.cyrolio.Utils.SharePreferenceUtil;
import com.cyrolio.activity.AgrementActivity;
import com.cyrolio.activity.plan.WriteInfoActivity;
import com.cyrolio.activity.plan.WriteTargetActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

import backend.Backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class OldLoginTest {

    @Before
    public void setUp() {
        Backend.start();
    }

    /** OA1 + OA2: agree, phone, the code sent to it; a new user goes on to fill in the basic info. */
    @Test
    public void phoneLoginWithCode() {
        // oldLogin returns the screen the login ends on; a number never seen before lands on the
        // basic-info screen.
        Activity next = Robo.oldLogin("13910000001");
        assertTrue(next instanceof WriteInfoActivity);
        // The login stores its token with the "Bearer " prefix already in place.
        assertTrue(SharePreferenceUtil.getInstance().getString("token").startsWith("Bearer "));
    }

    /** OA1/OA2 checks: buttons wait for the agreement, no WeChat app, the phone's format, a wrong code. */
    @Test
    public void loginMistakes() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // The phone-login button stays disabled until the agreement box is ticked.
        assertFalse(login.findViewById(R.id.ib_mobile_login).isEnabled());
        Robo.click(login, R.id.tv_privacy);
        AgrementActivity privacy = Robo.follow(login, AgrementActivity.class);
        // The privacy link opens the agreement screen with the privacy-policy title, even before
        // the box is ticked.
        assertEquals("隐私政策", ((TextView) privacy.findViewById(R.id.tv_title)).getText().toString());
        Robo.click(login, R.id.cb_login);
        Robo.click(login, R.id.ib_wx_login);
        // With the box ticked, WeChat login only reports that the WeChat app is not installed.
        assertEquals("未安装微信", ShadowToast.getTextOfLatestToast());

        MobileLoginActivity phone = Robolectric.buildActivity(MobileLoginActivity.class).setup().get();
        EditText et = phone.findViewById(R.id.et_mobile_login);
        et.setText("12345");
        Robo.click(phone, R.id.btn_next);
        assertEquals(phone.getString(R.string.mobile_error), ShadowToast.getTextOfLatestToast());
        // A malformed number gives the error toast and starts no next screen.
        assertNull(shadowOf(phone).getNextStartedActivity());

        Intent intent = new Intent().putExtra("mobile", "13910000002");
        BindMobileActivity code = Robolectric.buildActivity(BindMobileActivity.class, intent).setup().get();
        // The code screen requests a code for the number in the "mobile" extra as soon as it
        // opens.
        Robo.waitFor(() -> "验证码已发送".equals(ShadowToast.getTextOfLatestToast()));
        // The wrong code is chosen to differ from the one sent: "111111" if the sent code is
        // "000000", otherwise "000000".
        String wrong = Backend.codeSentTo("13910000002").equals("000000") ? "111111" : "000000";
        // No button is pressed, because filling the code box is what submits it.
        Robo.editIn(code.findViewById(R.id.pc_bind)).setText(wrong);
        Robo.waitFor(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        // After a wrong code the screen stays open for another try.
        assertFalse(code.isFinishing());
    }

    /** OA3: the code screen in binding mode ties the stored WeChat openid to the phone's account. */
    @Test
    public void bindPhoneToWeChat() {
        bindPhoneToWeChatFor("13910000003");
        // The openid stored by bindPhoneToWeChatFor is now the account's wechat field.
        assertEquals("wx-13910000003", Backend.user("13910000003").get("wechat"));
        assertTrue(SharePreferenceUtil.getInstance().getString("token").startsWith("Bearer "));
        // Binding logs in once, with the openid; no login goes out without a login string.
        assertFalse(ShadowToast.showedToast("登录方式有误"));
    }

    /** OA4: sex, birthday, height, weight, then goal; the backend keeps them, Main opens, and the next login goes straight there. */
    @Test
    public void onboarding() {
        WriteInfoActivity info = (WriteInfoActivity) Robo.oldLogin("13910000004");
        // Only the sex is chosen; birthday, height and weight keep the screen's starting values.
        Robo.click(info, R.id.women_dialog);
        Robo.click(info, R.id.btn_info_next);
        WriteTargetActivity target = Robo.follow(info, WriteTargetActivity.class);
        Robo.click(target, R.id.rb_zj);
        Robo.click(target, R.id.btn_target_commit);
        Robo.waitFor(() -> "保存成功".equals(ShadowToast.getTextOfLatestToast()));
        Robo.follow(target, MainActivity.class);
        Map<String, Object> user = Backend.user("13910000004");
        assertEquals(2, ((Number) user.get("sex")).intValue());
        assertEquals(2.0, user.get("target"));
        // The height is 165.0 although the test never set it, so the screen's starting height is
        // what was sent.
        assertEquals(165.0, user.get("height"));
        // init marks the account as set up, and that is why the next login goes straight to Main.
        assertEquals(Boolean.TRUE, user.get("init"));
        assertTrue(Robo.oldLogin("13910000004") instanceof MainActivity);

        // Without a login the server refuses, and the screen says so.
        SharePreferenceUtil.getInstance().clear();
        // The goal screen is rebuilt from the same intent after the token is cleared, so the only
        // change is the missing login.
        WriteTargetActivity out = Robolectric.buildActivity(WriteTargetActivity.class, target.getIntent()).setup().get();
        Robo.click(out, R.id.btn_target_commit);
        Robo.waitFor(() -> "请先登录".equals(ShadowToast.getTextOfLatestToast()));
    }

    /** OA5: code to the old phone, then the new number; the account moves to it. */
    @Test
    public void changeMobile() {
        Robo.oldLogin("13910000005");
        // The current number is stored under "mobile" before the screen is built, and the first
        // code goes to that number.
        SharePreferenceUtil.getInstance().setString("mobile", "13910000005");
        EditMobileActivity edit = Robolectric.buildActivity(EditMobileActivity.class).setup().get();
        // The toast count is taken first, so the wait below ends on any new toast after the code
        // request, whatever it says.
        int toasts = ShadowToast.shownToastCount();
        Robo.click(edit, R.id.btn_code_edit);
        Robo.waitFor(() -> ShadowToast.shownToastCount() > toasts);
        EditText code = edit.findViewById(R.id.et_code_edit);
        // As in loginMistakes, this code is picked to differ from the one sent.
        code.setText("123456".equals(Backend.codeSentTo("13910000005")) ? "654321" : "123456");
        Robo.click(edit, R.id.btn_next_edit);
        Robo.waitFor(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        code.setText(Backend.codeSentTo("13910000005"));
        Robo.click(edit, R.id.btn_next_edit);
        // The correct code moves the screen to its second step, where the button reads "完成".
        Robo.waitFor(() -> "完成".equals(((TextView) edit.findViewById(R.id.btn_next_edit)).getText().toString()));
        ((EditText) edit.findViewById(R.id.et_mobile_edit)).setText("13910000055");
        // The second step is submitted with "0000" for the new number and is accepted.
        code.setText("0000");
        Robo.click(edit, R.id.btn_next_edit);
        Robo.waitFor(edit::isFinishing);
        assertEquals("13910000055", SharePreferenceUtil.getInstance().getString("mobile"));
        assertEquals("13910000055", Backend.user("13910000055").get("mobile"));
        // The account moves rather than being copied: the old number no longer has a user.
        assertNull(Backend.user("13910000005"));
    }

    /** OA6: a bound WeChat is unbound after confirming; binding needs the WeChat app. */
    @Test
    public void unbindWeChat() {
        bindPhoneToWeChatFor("13910000006");
        // hasWx is set directly so the settings screen starts by showing WeChat as bound.
        SharePreferenceUtil.getInstance().setBoolean("hasWx", true);
        SettingActivity setting = Robolectric.buildActivity(SettingActivity.class).setup().get();
        assertEquals("已绑定", ((TextView) setting.findViewById(R.id.tv_name_wx)).getText().toString());
        Robo.click(setting, R.id.rl_bind_wx);
        // The confirm dialog's button performs the unbinding.
        ShadowDialog.getLatestDialog().findViewById(R.id.bind_dialog).performClick();
        Robo.waitFor(() -> "解绑成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("未绑定", ((TextView) setting.findViewById(R.id.tv_name_wx)).getText().toString());
        assertFalse(SharePreferenceUtil.getInstance().getBoolean("hasWx"));
        assertNull(Backend.user("13910000006").get("wechat"));
        Robo.click(setting, R.id.rl_bind_wx);
        // With WeChat now unbound, the same row tries to bind and stops at the missing WeChat app.
        assertEquals("未安装微信", ShadowToast.getTextOfLatestToast());
    }

    /** OA7: logging out closes the screens, forgets the login and opens the login screen. */
    @Test
    public void logout() {
        Robo.oldLogin("13910000007");
        SettingActivity setting = Robolectric.buildActivity(SettingActivity.class).setup().get();
        Robo.click(setting, R.id.btn_login_out);
        // Logout finishes the settings screen right after the click, with no wait.
        assertTrue(setting.isFinishing());
        assertEquals("", SharePreferenceUtil.getInstance().getString("token"));
        Robo.follow(setting, LoginActivity.class);
    }

    private void bindPhoneToWeChatFor(String mobile) {
        // The WeChat sign-in would have left the openid; nothing in the app writes it.
        SharePreferenceUtil.getInstance().setString("wxOpenid", "wx-" + mobile);
        // A "type" of 1 puts the code screen in binding mode, which links the stored openid to
        // this number's account.
        Intent intent = new Intent().putExtra("mobile", mobile).putExtra("type", 1);
        BindMobileActivity code = Robolectric.buildActivity(BindMobileActivity.class, intent).setup().get();
        Robo.waitFor(() -> "验证码已发送".equals(ShadowToast.getTextOfLatestToast()));
        // The code that was really sent is entered, and filling the box submits it. The screen
        // finishes once binding and login are done.
        Robo.editIn(code.findViewById(R.id.pc_bind)).setText(Backend.codeSentTo(mobile));
        Robo.waitFor(code::isFinishing);
    }
}

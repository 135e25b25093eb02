/*
 * Robolectric tests for signing in and managing the account: code login from the splash screen,
 * quick login with the stored number, the agreement pages, logout, changing the mobile number, and
 * binding outside sign-in accounts. codeLogin walks the splash, login, code and home screens, and
 * settings and account navigate from home to the screens under test. Backend supplies the codes it
 * sent and the user records that the assertions compare against. Each test uses its own numbers.
 */
package com.cyrolio.Login;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;

import com.cyrolio.HomePage.Activity.GoodsWebActivity;
import com.cyrolio.HomePage.Activity.HomeActivity;
import com.cyrolio.Login.Activity.LoginActivity;
import com.cyrolio.Login.Activity.QuickLoginActivity;
import com.cyrolio.Mine.Activity.AccountActivity;
import com.cyrolio.Mine.Activity.EditMobileActivity;
import com.cyrolio.Mine.Activity.MobileActivity;
import com.cyrolio.Mine.Activity.SettingActivity;
import com.cyrolio.MsgCode.MsgCodeActivity;
import com.cyrolio.R;
import com.cyrolio.Robo;
import com.cyrolio.SplashActivity;
import com.cyrolio.Utils.MmkvUtils;
import com.cyrolio.wxapi.WXEntryActivity;
import com.tencent.mm.opensdk.modelbase.BaseResp;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import backend.Backend;
import backend.Sns;
import io.rong.imlib.RongIMClient;

import static com.cyrolio.Robo.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AccountTest {

    @Before
    public void setUp() {
        Backend.start();
    }

    /** From the start: the login screen, the code sent to the mobile, Home; the login screens close. */
    private static HomeActivity codeLogin(String mobile) {
        // With nobody signed in, the splash screen starts the login screen. Its intent is reused
        // so that any extras carry over.
        Intent start = shadowOf(Robolectric.buildActivity(SplashActivity.class).setup().get()).getNextStartedActivity();
        ActivityController<LoginActivity> screen = Robolectric.buildActivity(LoginActivity.class, start).setup();
        LoginActivity login = screen.get();
        ((EditText) login.findViewById(R.id.et_mobile)).setText(mobile);
        Robo.click(login, R.id.btn_code);
        // Requesting a code starts the code screen once the server answers.
        Robo.waitFor(() -> shadowOf(login).peekNextStartedActivity() != null);
        MsgCodeActivity code = Robo.follow(login, MsgCodeActivity.class);
        // The code field is a composite view, so Robo.editIn finds the EditText inside it. The
        // code is the one Backend recorded for this number.
        Robo.editIn(code.findViewById(R.id.pc_code)).setText(Backend.codeSentTo(mobile));
        Robo.click(code, R.id.btn_commit);
        Robo.waitFor(code::isFinishing);
        HomeActivity home = Robo.follow(code, HomeActivity.class);
        // A successful code login finishes both the code screen and the login screen before Home
        // opens.
        assertTrue(login.isFinishing());
        screen.pause().stop().destroy(); // as Android destroys a finished screen
        return home;
    }

    /** Home → 我的 → 设置. */
    private static SettingActivity settings(HomeActivity home) {
        // Both clicks act on the same HomeActivity: ll_mine shows the mine tab, which holds
        // tv_setting.
        Robo.click(home, R.id.ll_mine);
        Robo.click(home, R.id.tv_setting);
        return Robo.follow(home, SettingActivity.class);
    }

    /** 设置 → 账号与安全. */
    private static AccountActivity account(HomeActivity home) {
        SettingActivity setting = settings(home);
        Robo.click(setting, R.id.rl_account);
        return Robo.follow(setting, AccountActivity.class);
    }

    /** A5: after a logout the start offers the number stored on the phone; one tap signs that number in. */
    @Test
    public void quickLoginSignsInTheStoredNumber() {
        // A code login stores this number on the device. The sign-in that follows does not replace
        // it.
        codeLogin("13930000001");
        // Another account signs in through the register screen, which leaves the stored number.
        Robo.login("13930000002");
        // A newly built Home screen is used for the logout, since the register-screen login opened
        // none here.
        Robo.click(settings(Robolectric.buildActivity(HomeActivity.class).setup().get()), R.id.btn_login_out);

        QuickLoginActivity quick = Robo.follow(Robolectric.buildActivity(SplashActivity.class).setup().get(), QuickLoginActivity.class);
        // The stored number is shown masked: its first three digits, four stars, then its last
        // four.
        assertEquals("本机号码：139****0001", text(quick, R.id.tv_mobile));
        Robo.click(quick, R.id.tv_login);
        // The full login screen opened from quick login shows its back button, unlike the one
        // opened after a logout.
        assertEquals(View.VISIBLE, Robo.follow(quick, LoginActivity.class).findViewById(R.id.ib_back).getVisibility());
        Robo.click(quick, R.id.btn_register);
        Robo.waitFor(quick::isFinishing);
        Robo.follow(quick, HomeActivity.class);
        // A single tap signs in the stored number: the login flag is set and the IM token is that
        // user's.
        assertTrue(MmkvUtils.getBooleanValue("login"));
        assertEquals(Backend.user("13930000001").get("imToken"), MmkvUtils.getStringValue("imToken"));
    }

    /** A6: the agreement and the privacy policy open as titled web pages. */
    @Test
    public void agreementAndPrivacyOpenTheirPages() {
        // Built with no intent, as a login screen opened directly.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        Robo.click(login, R.id.tv_agreement);
        GoodsWebActivity web = Robo.follow(login, GoodsWebActivity.class);
        assertEquals("用户协议", text(web, R.id.tv_title));
        // The agreement opens as a titled web page at its fixed URL, and the privacy link opens a
        // second one with its own title.
        assertEquals("https://api.sample.example/agreement/index.html",
                shadowOf((WebView) web.findViewById(R.id.web_goods)).getLastLoadedUrl());
        Robo.click(login, R.id.tv_privacy);
        assertEquals("隐私政策", text(Robo.follow(login, GoodsWebActivity.class), R.id.tv_title));
    }

    /** A7: logging out closes every screen, disconnects IM and opens the login screen. */
    @Test
    public void logoutOpensLogin() {
        Robo.login("13930000011");
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // Signing in connects the IM client, so it reports a current user.
        assertNotNull(RongIMClient.getInstance().getCurrentUserId());
        SettingActivity setting = settings(home);
        Robo.click(setting, R.id.btn_login_out);

        // Home is finishing as well, even though the logout was tapped on the settings screen.
        assertTrue(home.isFinishing());
        assertTrue(setting.isFinishing());
        assertNull(RongIMClient.getInstance().getCurrentUserId());
        assertFalse(MmkvUtils.getBooleanValue("login"));
        // The login screen opened by the logout hides its back button, so there is no screen to
        // return to.
        assertEquals(View.INVISIBLE, Robo.follow(setting, LoginActivity.class).findViewById(R.id.ib_back).getVisibility());
    }

    /** A8: a new mobile number, confirmed with the code sent to it. */
    @Test
    public void mobileChangesWithTheNewNumbersCode() {
        HomeActivity home = codeLogin("13930000021");
        AccountActivity account = account(home);
        Robo.click(account, R.id.rl_account_mobile);
        MobileActivity mobile = Robo.follow(account, MobileActivity.class);
        // The mobile screen shows the current number in full, unmasked.
        assertEquals("13930000021", text(mobile, R.id.tv_mobile));
        Robo.click(mobile, R.id.btn_commit);
        EditMobileActivity edit = Robo.follow(mobile, EditMobileActivity.class);
        ((EditText) edit.findViewById(R.id.et_mobile)).setText("13930000022");
        Robo.click(edit, R.id.tv_send);
        // The code is fetched only after the server has sent it to the new number.
        Robo.waitFor(() -> Backend.codeSentTo("13930000022") != null);
        ((EditText) edit.findViewById(R.id.et_code)).setText(Backend.codeSentTo("13930000022"));
        Robo.click(edit, R.id.btn_register);

        Robo.waitFor(edit::isFinishing);
        assertEquals("13930000022", MmkvUtils.getStringValue("mobile"));
        // After the change, the account is found under the new number only, not the old one.
        assertNull(Backend.user("13930000021"));
        assertNotNull(Backend.user("13930000022"));
    }

    /** A8: what the change-mobile screen checks, a number that has an account, and a wrong code. */
    @Test
    public void mobileChangeMistakes() {
        Robo.login("13930000023");
        Robo.login("13930000024");
        // Built with no intent, so the screen starts with both fields empty.
        EditMobileActivity edit = Robolectric.buildActivity(EditMobileActivity.class).setup().get();
        // Checks run in order: an empty number, then a malformed one on send, then a missing code.
        Robo.click(edit, R.id.btn_register);
        assertEquals("请输入手机号", ShadowToast.getTextOfLatestToast());
        ((EditText) edit.findViewById(R.id.et_mobile)).setText("1393000");
        Robo.click(edit, R.id.tv_send);
        assertEquals("手机格式有误", ShadowToast.getTextOfLatestToast());
        ((EditText) edit.findViewById(R.id.et_mobile)).setText("13930000023");
        Robo.click(edit, R.id.btn_register);
        assertEquals("请输入手机验证码", ShadowToast.getTextOfLatestToast());
        // A number that already has an account is refused by the server, so the test waits for its
        // toast.
        Robo.click(edit, R.id.tv_send);
        Robo.waitFor(() -> "该手机号已被绑定".equals(ShadowToast.getTextOfLatestToast()));
        ((EditText) edit.findViewById(R.id.et_code)).setText("000000");
        Robo.click(edit, R.id.btn_register);
        Robo.waitFor(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(edit.isFinishing());
    }

    /** A9: account and security binds WeChat and Weibo to the account, which they then sign in to. */
    @Test
    public void accountBindsWeChatAndWeibo() {
        HomeActivity home = codeLogin("13930000031");
        AccountActivity account = account(home);
        assertEquals("139****0031", text(account, R.id.tv_account_mobile));
        Robo.click(account, R.id.rl_account_wechat);
        // With no WeChat app installed, the row only shows a toast.
        assertEquals("未安装微信", ShadowToast.getTextOfLatestToast());

        // Building the WeChat callback screen with a success answer completes the binding that the
        // account screen is waiting on.
        Robolectric.buildActivity(WXEntryActivity.class, SnsLoginTest.wxAnswer(BaseResp.ErrCode.ERR_OK, Sns.wxCode("u3031", "微信"))).setup();
        Robo.waitFor(() -> "已绑定".equals(text(account, R.id.tv_account_wechat)));
        SnsLoginTest.weiboAnswers(account, R.id.rl_account_weibo, "5003000031", "微博");
        Robo.waitFor(() -> "已绑定".equals(text(account, R.id.tv_account_weibo)));
        // assertSame shows that the outside account keys lead to the same user record, so binding
        // links them to that user.
        assertSame(Backend.user("13930000031"), Backend.account("wx@u3031"));
        assertSame(Backend.user("13930000031"), Backend.account("weibo@5003000031"));
        // Binding leaves Home open.
        assertFalse(home.isFinishing());
    }
}

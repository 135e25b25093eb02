/*
 * Robolectric tests of third-party sign-in through WeChat and Weibo. Two helpers play the other
 * app's part. wxAnswer builds the intent WeChat would send back to WXEntryActivity. weiboAnswers
 * installs a fake Weibo package and answers the SSO request with a token made by Sns. Each test
 * checks that the login screen finishes and that Backend stores the account under a "wx@" or
 * "weibo@" key. Each test also checks that refusals, cancellations and an unreachable WeChat
 * server log nobody in.
 */
package com.cyrolio.Login;

import android.app.Activity;
import android.app.Application;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Bundle;

import com.cyrolio.App;
import com.cyrolio.Base.BaseContent;
import com.cyrolio.HomePage.Activity.HomeActivity;
import com.cyrolio.Login.Activity.LoginActivity;
import com.cyrolio.R;
import com.cyrolio.Robo;
import com.cyrolio.SplashActivity;
import com.cyrolio.Utils.MmkvUtils;
import com.cyrolio.wxapi.WXEntryActivity;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

import backend.Backend;
import backend.Sns;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SnsLoginTest {

    @Before
    public void setUp() {
        Backend.start();
    }

    /** The WeChat app's answer to a SendAuth request, handed over the way the WeChat app hands it. */
    public static Intent wxAnswer(int errCode, String code) {
        // The response carries errCode and the auth code; a null code is passed for refusals.
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.errCode = errCode;
        resp.code = code;
        Bundle bundle = new Bundle();
        resp.toBundle(bundle);
        bundle.putString("wx_token_key", "com.tencent.mm.openapi.token");
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = RuntimeEnvironment.getApplication().getPackageName();
        args.targetClassName = WXEntryActivity.class.getName();
        args.content = "weixin://sendresp?appid=" + App.WX_APP_ID;
        args.bundle = bundle;
        Application app = RuntimeEnvironment.getApplication();
        // The wrapper reports WeChat's package name, so the SDK marks the message as sent by
        // WeChat. The start itself is passed to the real application, whose shadow records it.
        MMessageActV2.send(new ContextWrapper(app) {
            @Override
            public String getPackageName() {
                return "com.tencent.mm";
            }
        }, args);
        // The recorded intent is returned so a test can hand it to Robolectric.buildActivity for
        // WXEntryActivity.
        return shadowOf(app).getNextStartedActivity();
    }

    /** What the Weibo app answers to the SSO request after its user allowed the sign-in. */
    public static void weiboAnswers(Activity activity, int button, String uid, String name) {
        // With a package named com.sina.weibo registered, the Weibo button takes the SSO path
        // instead of the not-installed toast.
        PackageInfo weibo = new PackageInfo();
        weibo.packageName = "com.sina.weibo";
        shadowOf(activity.getPackageManager()).installPackage(weibo);
        Robo.click(activity, button);
        // The click starts an activity for result. Its intent is answered with RESULT_OK, an
        // access token that Sns builds from the uid and name, and the uid.
        Intent request = shadowOf(activity).getNextStartedActivityForResult().intent;
        shadowOf(activity).receiveResult(request, Activity.RESULT_OK, new Intent()
                .putExtra("access_token", Sns.weiboToken(uid, name)).putExtra("uid", uid));
    }

    /** A3: no WeChat app here, then the WeChat app's auth code signs the user in. */
    @Test
    public void weChatLoginOpensHome() {
        // Starting from SplashActivity also checks that it leads to LoginActivity. No WeChat
        // package is installed, so ib_wechat only shows 未安装微信.
        LoginActivity login = Robo.follow(Robolectric.buildActivity(SplashActivity.class).setup().get(), LoginActivity.class);
        Robo.click(login, R.id.ib_wechat);
        assertEquals("未安装微信", ShadowToast.getTextOfLatestToast());

        // WXEntryActivity gets the code Sns makes for u3001. It is the login screen, still open
        // behind it, that finishes afterwards.
        Robolectric.buildActivity(WXEntryActivity.class, wxAnswer(BaseResp.ErrCode.ERR_OK, Sns.wxCode("u3001", "微信三一"))).setup();
        Robo.waitFor(login::isFinishing);
        Robo.follow(login, HomeActivity.class);
        // The account's nickname and imToken come from the WeChat profile. No mobile is stored, so
        // the saved mobile reads as an empty string.
        Map<String, Object> user = Backend.account("wx@u3001");
        assertEquals("微信三一", user.get("nickname"));
        assertEquals(user.get("imToken"), MmkvUtils.getStringValue("imToken"));
        assertTrue(MmkvUtils.getBooleanValue("login"));
        assertEquals("", MmkvUtils.getStringValue("mobile"));
    }

    /** A3: a denied or cancelled sign-in logs nobody in. */
    @Test
    public void weChatRefusalsLogNobodyIn() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        WXEntryActivity entry = Robolectric.buildActivity(WXEntryActivity.class, wxAnswer(BaseResp.ErrCode.ERR_AUTH_DENIED, null)).setup().get();
        // A refusal is handled inside WXEntryActivity: the toast shows and the entry closes at
        // once.
        assertEquals("拒绝授权微信登录", ShadowToast.getTextOfLatestToast());
        assertTrue(entry.isFinishing());
        Robolectric.buildActivity(WXEntryActivity.class, wxAnswer(BaseResp.ErrCode.ERR_USER_CANCEL, null)).setup();
        assertEquals("取消微信登录", ShadowToast.getTextOfLatestToast());
        // Idling the main looper runs any posted work before the test checks that the login screen
        // stayed open and the flag is false.
        ShadowLooper.idleMainLooper();
        assertFalse(login.isFinishing());
        assertFalse(MmkvUtils.getBooleanValue("login"));

        // WeChat's server can't be reached: the wait ends with a message.
        String wxUrl = BaseContent.wxUrl;
        // Pointing wxUrl at port 1 on localhost leaves WeChat's server unreachable. The old value
        // is put back once the 登录失败 toast has shown.
        BaseContent.wxUrl = "http://127.0.0.1:1/";
        Robolectric.buildActivity(WXEntryActivity.class, wxAnswer(BaseResp.ErrCode.ERR_OK, Sns.wxCode("u3002", "微信三二"))).setup();
        Robo.waitFor(() -> "登录失败".equals(ShadowToast.getTextOfLatestToast()));
        BaseContent.wxUrl = wxUrl;
        // After the failure the progress dialog is closed and the login screen is still open.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertFalse(login.isFinishing());
    }

    /** A4: the Weibo app's token signs the user in; cancelling it shows "取消授权". */
    @Test
    public void weiboLoginOpensHome() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        Robo.click(login, R.id.ib_weibo);
        // No Weibo package is installed yet, so the first click gives only 未安装微博.
        assertEquals("未安装微博", ShadowToast.getTextOfLatestToast());

        weiboAnswers(login, R.id.ib_weibo, "5003000001", "微博三一");
        Robo.waitFor(login::isFinishing);
        Robo.follow(login, HomeActivity.class);
        // The Weibo account is stored under "weibo@" plus the uid, with the nickname passed to
        // weiboAnswers.
        assertEquals("微博三一", Backend.account("weibo@5003000001").get("nickname"));
        assertTrue(MmkvUtils.getStringValue("token").startsWith("Bearer "));

        LoginActivity again = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // The package registered by weiboAnswers is still there, so this click starts the SSO
        // request. Answering it with RESULT_CANCELED and no data gives 取消授权.
        Robo.click(again, R.id.ib_weibo);
        shadowOf(again).receiveResult(shadowOf(again).getNextStartedActivityForResult().intent, Activity.RESULT_CANCELED, null);
        assertEquals("取消授权", ShadowToast.getTextOfLatestToast());
    }
}

/*
 * Robolectric tests of phone-number login. They type a mobile number and ask for a code. They read
 * back the code that Backend recorded for that number and submit it. They then check that the
 * screen finishes, that a HomeActivity follows, and that the login flag, token and mobile are
 * stored through MmkvUtils. Backend.start() runs before every test, and each test uses its own
 * number. The last test covers the input errors found before sending and a wrong code.
 */
package com.cyrolio.Login;

import android.widget.EditText;

import com.cyrolio.HomePage.Activity.HomeActivity;
import com.cyrolio.Login.Activity.LoginActivity;
import com.cyrolio.Login.Activity.RegisterActivity;
import com.cyrolio.MsgCode.MsgCodeActivity;
import com.cyrolio.R;
import com.cyrolio.Robo;
import com.cyrolio.Utils.MmkvUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import backend.Backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class LoginTest {

    @Before
    public void setUp() {
        Backend.start();
    }

    /** A2: mobile on the login screen, then the code sent to it on the code screen. */
    @Test
    public void smsCodeLoginOpensHome() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.et_mobile)).setText("13800000001");
        Robo.click(login, R.id.btn_code);
        // The toast comes only after the send request returns, so the test polls for it instead of
        // reading it straight after the click.
        Robo.waitFor(() -> "验证码已发送".equals(ShadowToast.getTextOfLatestToast()));

        MsgCodeActivity code = Robo.follow(login, MsgCodeActivity.class);
        // The commit button stays disabled while the code field is empty and turns on once
        // Backend's code is typed in.
        assertFalse(code.findViewById(R.id.btn_commit).isEnabled());
        // Robo.editIn gives the editable field inside pc_code. The code is taken from Backend
        // because only Backend knows which code it sent to this number.
        Robo.editIn(code.findViewById(R.id.pc_code)).setText(Backend.codeSentTo("13800000001"));
        assertTrue(code.findViewById(R.id.btn_commit).isEnabled());
        Robo.click(code, R.id.btn_commit);

        // Waiting for the code screen to finish makes sure the login answer was handled before
        // HomeActivity is looked for.
        Robo.waitFor(code::isFinishing);
        Robo.follow(code, HomeActivity.class);
        // The saved state is the login flag, a token with the "Bearer " prefix, and the number
        // just used.
        assertTrue(MmkvUtils.getBooleanValue("login"));
        assertTrue(MmkvUtils.getStringValue("token").startsWith("Bearer "));
        assertEquals("13800000001", MmkvUtils.getStringValue("mobile"));
    }

    /** A1: number and code on one screen. */
    @Test
    public void registerScreenLogsIn() {
        RegisterActivity register = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        ((EditText) register.findViewById(R.id.et_mobile)).setText("13800000002");
        Robo.click(register, R.id.tv_send);
        // No toast is awaited here. The test polls Backend until a code exists for the number,
        // then fills et_code with it.
        Robo.waitFor(() -> Backend.codeSentTo("13800000002") != null);
        ((EditText) register.findViewById(R.id.et_code)).setText(Backend.codeSentTo("13800000002"));
        Robo.click(register, R.id.btn_register);

        // A successful sign-in finishes the register screen and opens HomeActivity, the same
        // result as the two-screen flow.
        Robo.waitFor(register::isFinishing);
        Robo.follow(register, HomeActivity.class);
        assertTrue(MmkvUtils.getBooleanValue("login"));
    }

    /** A2, A1: the mistakes the login screens check before anything is sent, and a wrong code. */
    @Test
    public void mistakesAreShown() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // This check and the next are read at once with no wait, so they happen on the screen
        // before any request. An empty number gives 请输入手机号 and "12345" gives the format message.
        Robo.click(login, R.id.btn_code);
        assertEquals("请输入手机号", ShadowToast.getTextOfLatestToast());
        ((EditText) login.findViewById(R.id.et_mobile)).setText("12345");
        Robo.click(login, R.id.btn_code);
        assertEquals("手机格式有误", ShadowToast.getTextOfLatestToast());

        RegisterActivity register = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        ((EditText) register.findViewById(R.id.et_mobile)).setText("13800000003");
        // The register screen refuses an empty code before sending. "000000" does reach the
        // backend, which answers 验证码错误, and the screen stays open.
        Robo.click(register, R.id.btn_register);
        assertEquals("请输入手机验证码", ShadowToast.getTextOfLatestToast());
        ((EditText) register.findViewById(R.id.et_code)).setText("000000");
        Robo.click(register, R.id.btn_register);
        Robo.waitFor(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(register.isFinishing());
    }
}

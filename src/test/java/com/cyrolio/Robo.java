package com.cyrolio;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;

import java.util.function.BooleanSupplier;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Shared steps of the tests: waiting for the backend stand-in, following started screens. */
public final class Robo {

    private Robo() {
    }

    /** Runs the main looper until the condition holds (answers arrive from a background thread). */
    public static void waitFor(BooleanSupplier condition) {
        for (int i = 0; i < 400 && !condition.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
        assertTrue("timed out", condition.getAsBoolean());
    }

    /**
     * Logs in through the app's own login screen with the SMS code the backend stand-in sent, as
     * a user would, and returns the backend's record of that user.
     */
    public static java.util.Map<String, Object> login(String mobile) {
        com.cyrolio.Login.Activity.RegisterActivity register =
                Robolectric.buildActivity(com.cyrolio.Login.Activity.RegisterActivity.class).setup().get();
        ((EditText) register.findViewById(R.id.et_mobile)).setText(mobile);
        click(register, R.id.tv_send);
        waitFor(() -> backend.Backend.codeSentTo(mobile) != null);
        ((EditText) register.findViewById(R.id.et_code)).setText(backend.Backend.codeSentTo(mobile));
        click(register, R.id.btn_register);
        waitFor(register::isFinishing);
        shadowOf(register).getNextStartedActivity();
        return backend.Backend.user(mobile);
    }

    /**
     * Logs in through the older screens (agree, phone, the SMS code sent to it) and returns the
     * screen that follows: WriteInfoActivity for a new user, MainActivity for one who filled it in.
     */
    public static Activity oldLogin(String mobile) {
        com.cyrolio.LoginActivity login = Robolectric.buildActivity(com.cyrolio.LoginActivity.class).setup().get();
        click(login, R.id.cb_login);
        click(login, R.id.ib_mobile_login);
        com.cyrolio.MobileLoginActivity phone = follow(login, com.cyrolio.MobileLoginActivity.class);
        ((EditText) phone.findViewById(R.id.et_mobile_login)).setText(mobile);
        int toasts = org.robolectric.shadows.ShadowToast.shownToastCount();
        click(phone, R.id.btn_next);
        com.cyrolio.BindMobileActivity code = follow(phone, com.cyrolio.BindMobileActivity.class);
        // The screen shows "验证码已发送" once the code is out.
        waitFor(() -> org.robolectric.shadows.ShadowToast.shownToastCount() > toasts && backend.Backend.codeSentTo(mobile) != null);
        editIn(code.findViewById(R.id.pc_bind)).setText(backend.Backend.codeSentTo(mobile));
        waitFor(code::isFinishing);
        Intent next = shadowOf(code).getNextStartedActivity();
        return Robolectric.buildActivity(classOf(next), next).setup().get();
    }

    @SuppressWarnings("unchecked")
    private static Class<? extends Activity> classOf(Intent intent) {
        try {
            return (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Taps a view; ButterKnife ignores a tap until the looper has run after the previous one. */
    public static void click(Activity activity, int id) {
        click(activity.findViewById(id));
    }

    /** Taps a view (for a view whose id is also used inside a list of the screen). */
    public static void click(View view) {
        ShadowLooper.idleMainLooper();
        // ButterKnife re-enables taps from a message on the main looper; one left when an earlier
        // test ended is dropped with that looper, so the flag (static) is set back here.
        try {
            java.lang.reflect.Field enabled = Class.forName("butterknife.internal.DebouncingOnClickListener").getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.setBoolean(null, true);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        view.performClick();
    }

    /**
     * PictureSelector ignores a gallery opened within 0.8 s (wall clock) of the last one; a test
     * opens them faster than a hand, so the last opening is forgotten first.
     */
    public static void freePicker() {
        try {
            java.lang.reflect.Field last = Class.forName("com.luck.picture.lib.tools.DoubleUtils").getDeclaredField("lastClickTime");
            last.setAccessible(true);
            last.setLong(null, 0);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Opens the screen that the given one started last, as Android would. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T follow(Activity from, Class<T> expected) {
        Intent next = shadowOf(from).getNextStartedActivity();
        assertTrue("no screen started", next != null);
        assertTrue(next.getComponent().getClassName(), next.getComponent().getClassName().equals(expected.getName()));
        return Robolectric.buildActivity(expected, next).setup().get();
    }

    /** The first EditText inside a view (e.g. the input of a PhoneCode). */
    public static EditText editIn(View view) {
        if (view instanceof EditText) {
            return (EditText) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                EditText found = editIn(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}

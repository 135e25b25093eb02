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

    /** Taps a view; ButterKnife ignores a tap until the looper has run after the previous one. */
    public static void click(Activity activity, int id) {
        ShadowLooper.idleMainLooper();
        activity.findViewById(id).performClick();
    }

    /** Opens the screen that the given one started last, as Android would. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T follow(Activity from, Class<T> expected) {
        Intent next = shadowOf(from).getNextStartedActivity();
        assertTrue("no screen started", next != null);
        assertTrue(next.getComponent().getClassName(), next.getComponent().getClassName().equals(expected.getName()));
        return Robolectric.buildActivity(expected, next).setup().get();
    }

    /**
     * Posts to the backend stand-in as the user logged in last, for a test's setup of what other
     * areas' screens would do, and returns the reply's data (the call must succeed).
     */
    public static Object api(String path, Object... keyValues) {
        java.util.Map<String, Object> body = new java.util.HashMap<>();
        for (int i = 0; i < keyValues.length; i += 2) {
            body.put((String) keyValues[i], keyValues[i + 1]);
        }
        try {
            java.net.HttpURLConnection c = (java.net.HttpURLConnection)
                    new java.net.URL(System.getProperty("cyrolio.baseUrl") + path).openConnection();
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/json");
            c.setRequestProperty("Authorization", com.cyrolio.Utils.MmkvUtils.getStringValue("token"));
            c.getOutputStream().write(new com.google.gson.Gson().toJson(body).getBytes("UTF-8"));
            java.util.Map<?, ?> reply = new com.google.gson.Gson().fromJson(
                    new java.io.InputStreamReader(c.getInputStream(), "UTF-8"), java.util.Map.class);
            assertTrue(path + ": " + reply.get("msg"), ((Number) reply.get("code")).intValue() == 0);
            return reply.get("data");
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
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

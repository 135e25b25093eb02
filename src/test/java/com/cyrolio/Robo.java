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

    private static final java.util.Map<String, String> TOKENS = new java.util.HashMap<>();

    /**
     * Posts to the backend stand-in as the user with this mobile (signed in by SMS code over HTTP),
     * for what other people do before a test: follow, quote, publish.
     */
    @SuppressWarnings("unchecked")
    public static java.util.Map<String, Object> post(String mobile, String path, java.util.Map<String, ?> body) {
        String token = TOKENS.get(mobile);
        if (token == null) {
            http(null, "app/sms/login/code", java.util.Collections.singletonMap("mobile", mobile));
            java.util.Map<String, Object> login = new java.util.HashMap<>();
            login.put("loginStr", "mobile@" + mobile);
            login.put("code", backend.Backend.codeSentTo(mobile));
            token = (String) ((java.util.Map<String, Object>) http(null, "app/user/login", login).get("data")).get("token");
            TOKENS.put(mobile, token);
        }
        return http(token, path, body);
    }

    @SuppressWarnings("unchecked")
    private static java.util.Map<String, Object> http(String token, String path, Object body) {
        okhttp3.Request request = new okhttp3.Request.Builder().url(System.getProperty("cyrolio.baseUrl") + path)
                .header("Authorization", token == null ? "" : "Bearer " + token)
                .post(okhttp3.RequestBody.create(okhttp3.MediaType.parse("application/json"), new com.google.gson.Gson().toJson(body)))
                .build();
        try {
            return new com.google.gson.Gson().fromJson(new okhttp3.OkHttpClient().newCall(request).execute().body().string(),
                    java.util.Map.class);
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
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
        // The re-enabling task of a tap that ended a previous test was dropped with its looper.
        org.robolectric.util.ReflectionHelpers.setStaticField(butterknife.internal.DebouncingOnClickListener.class, "enabled", true);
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

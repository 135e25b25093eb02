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

    /** Logs in (unless mobile is null) and opens the launcher, which goes to Home. */
    public static com.cyrolio.HomePage.Activity.HomeActivity home(String mobile) {
        if (mobile != null) {
            login(mobile);
        }
        return follow(Robolectric.buildActivity(SplashActivity.class).setup().get(),
                com.cyrolio.HomePage.Activity.HomeActivity.class);
    }

    /** The fragment of a class shown anywhere in the activity (pages included). */
    @SuppressWarnings("unchecked")
    public static <T extends androidx.fragment.app.Fragment> T fragment(androidx.fragment.app.FragmentActivity activity, Class<T> type) {
        java.util.List<androidx.fragment.app.Fragment> all = new java.util.ArrayList<>(activity.getSupportFragmentManager().getFragments());
        for (int i = 0; i < all.size(); i++) {
            if (type.isInstance(all.get(i))) {
                return (T) all.get(i);
            }
            all.addAll(all.get(i).getChildFragmentManager().getFragments());
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    /** The view of a list row, laid out. */
    public static View row(androidx.recyclerview.widget.RecyclerView list, int position) {
        ShadowLooper.idleMainLooper();
        list.measure(View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 8000, 8000);
        return list.findViewHolderForAdapterPosition(position).itemView;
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

package com.cyrolio;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.cyrolio.Api.ApiServer;
import com.cyrolio.Base.mvp.BaseModel;
import com.cyrolio.Base.mvp.BasePresenter;
import com.cyrolio.Base.mvp.BaseView;
import com.cyrolio.OSS.OssModel;
import com.cyrolio.OSS.Osslistener;
import com.cyrolio.OSS.UploadHelper;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.function.Consumer;
import java.util.function.Function;

import io.reactivex.Observable;

import static org.junit.Assert.assertEquals;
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
        for (int i = 0; i < 3000 && !condition.getAsBoolean(); i++) {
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
        // The login's "验证码已发送" would otherwise answer a later wait for the same toast.
        org.robolectric.shadows.ShadowToast.reset();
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
        // The re-enabling task of a tap that ended a previous test was dropped with its looper.
        org.robolectric.util.ReflectionHelpers.setStaticField(butterknife.internal.DebouncingOnClickListener.class, "enabled", true);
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

    /**
     * A test starts the app afresh: screens that earlier tests left open (Robolectric keeps them and
     * the static event bus) stop receiving events such as the WeChat answer.
     */
    public static void freshStart() {
        try {
            java.lang.reflect.Field subscribers = io.rong.eventbus.EventBus.class.getDeclaredField("subscribers");
            subscribers.setAccessible(true);
            ((java.util.Map<?, ?>) subscribers.get(io.rong.eventbus.EventBus.getDefault())).clear();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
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

    /** Taps the view with the given id in the row at a position of a list (the whole row for 0). */
    public static void clickItem(RecyclerView list, int position, int id) {
        ShadowLooper.idleMainLooper();
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        View row = list.findViewHolderForAdapterPosition(position).itemView;
        (id == 0 ? row : row.findViewById(id)).performClick();
    }

    /** Taps a view that opens a screen for a result, acts on that screen and hands its result back. */
    public static <T extends Activity> T pick(Activity from, int id, Class<T> screen, Consumer<T> act) {
        click(from, id);
        T child = follow(from, screen);
        act.accept(child);
        ShadowLooper.idleMainLooper();
        assertTrue("not finished", child.isFinishing());
        shadowOf(from).receiveResult(child.getIntent(), shadowOf(child).getResultCode(), shadowOf(child).getResultIntent());
        return child;
    }

    /** Answers the outside screen (picker, camera) the activity started last with the given data and returns its intent. */
    public static Intent answer(Activity from, Intent data) {
        Intent next = shadowOf(from).getNextStartedActivity();
        assertTrue("no screen started", next != null);
        shadowOf(from).receiveResult(next, Activity.RESULT_OK, data);
        // Picking takes the user a while: PictureSelector ignores a second opening within 0.8 s.
        ReflectionHelpers.setStaticField(com.luck.picture.lib.tools.DoubleUtils.class, "lastClickTime", 0L);
        return next;
    }

    /** Sends one request through the app's ApiServer as the logged-in user, for what a test needs in place first. */
    public static <T> T api(Function<ApiServer, Observable<BaseModel<T>>> call) {
        ApiServer api = new BasePresenter<BaseView>(null) {
            ApiServer api() {
                return apiServer;
            }
        }.api();
        BaseModel<T> reply = call.apply(api).blockingFirst();
        assertEquals(reply.getMsg(), 0, reply.getCode());
        return reply.getData();
    }

    /** The answer of PictureSelector for files picked on the phone (path and MIME type, in pairs). */
    public static Intent picked(String... pathAndType) {
        List<LocalMedia> list = new ArrayList<>();
        for (int i = 0; i < pathAndType.length; i += 2) {
            LocalMedia media = new LocalMedia();
            media.setPath(pathAndType[i]);
            media.setRealPath(pathAndType[i]);
            media.setFileName(pathAndType[i].substring(pathAndType[i].lastIndexOf('/') + 1));
            media.setMimeType(pathAndType[i + 1]);
            list.add(media);
        }
        return PictureSelector.putIntentResult(list);
    }

    /**
     * Holds the uploads the app hands to UploadHelper instead of sending them to the bucket; done()
     * answers them as UploadHelper does when the bucket has stored them. Until release() it stands in
     * for UploadHelper.getInstance().
     */
    public static final class Uploads extends UploadHelper {
        public final List<String> names = new ArrayList<>();
        private final List<Osslistener> listeners = new ArrayList<>();

        public static Uploads hold() {
            Uploads uploads = new Uploads();
            ReflectionHelpers.setStaticField(UploadHelper.class, "instance", uploads);
            return uploads;
        }

        public static void release() {
            ReflectionHelpers.setStaticField(UploadHelper.class, "instance", null);
        }

        @Override
        public void MultipartUpload(OssModel model, String fileName, String srcPath, Osslistener listener) {
            names.add(fileName);
            listeners.add(listener);
        }

        /** Waits for n uploads and reports each as stored, with the address UploadHelper gives it. */
        public List<String> done(int n) {
            waitFor(() -> names.size() == n);
            List<String> urls = new ArrayList<>();
            for (int i = 0; i < n; i++) {
                urls.add("https://example-bucket.oss.example/" + names.get(i));
                listeners.get(i).uploadSuccess(urls.get(i));
            }
            names.clear();
            listeners.clear();
            return urls;
        }
    }
}

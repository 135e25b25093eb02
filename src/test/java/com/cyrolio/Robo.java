package com.cyrolio;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.contrarywind.view.WheelView;
import com.cyrolio.OSS.OssModel;
import com.cyrolio.OSS.Osslistener;
import com.cyrolio.OSS.UploadHelper;
import com.cyrolio.Practice.Activity.ScanningActivity;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.uuzuche.lib_zxing.activity.CaptureActivity;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.function.Consumer;
import java.util.function.Predicate;

import javax.imageio.ImageIO;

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
            http("", "app/sms/login/code", java.util.Collections.singletonMap("mobile", mobile));
            java.util.Map<String, Object> login = new java.util.HashMap<>();
            login.put("loginStr", "mobile@" + mobile);
            login.put("code", backend.Backend.codeSentTo(mobile));
            token = (String) ((java.util.Map<String, Object>) http("", "app/user/login", login).get("data")).get("token");
            TOKENS.put(mobile, token);
        }
        return http("Bearer " + token, path, body);
    }

    @SuppressWarnings("unchecked")
    private static java.util.Map<String, Object> http(String authorization, String path, Object body) {
        okhttp3.Request request = new okhttp3.Request.Builder().url(System.getProperty("cyrolio.baseUrl") + path)
                .header("Authorization", authorization)
                .post(okhttp3.RequestBody.create(okhttp3.MediaType.parse("application/json"), new com.google.gson.Gson().toJson(body)))
                .build();
        try {
            return new com.google.gson.Gson().fromJson(new okhttp3.OkHttpClient().newCall(request).execute().body().string(),
                    java.util.Map.class);
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** A request body of keys and values, in pairs. */
    public static java.util.Map<String, Object> map(Object... keyValues) {
        java.util.Map<String, Object> map = new java.util.HashMap<>();
        for (int i = 0; i < keyValues.length; i += 2) {
            map.put((String) keyValues[i], keyValues[i + 1]);
        }
        return map;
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
        ReflectionHelpers.setStaticField(butterknife.internal.DebouncingOnClickListener.class, "enabled", true);
        view.performClick();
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
        java.util.Map<String, Object> reply = http(com.cyrolio.Utils.MmkvUtils.getStringValue("token"), path, map(keyValues));
        assertTrue(path + ": " + reply.get("msg"), ((Number) reply.get("code")).intValue() == 0);
        return reply.get("data");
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

    /** The view of a list row, laid out on a tall phone screen (null while the list has no such row). */
    public static View row(RecyclerView list, int position) {
        ShadowLooper.idleMainLooper();
        // A list whose records changed without a notice shows them only when laid out afresh.
        list.requestLayout();
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 8000);
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        return holder == null ? null : holder.itemView;
    }

    /** The text a TextView of the screen shows. */
    public static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The text of the TextView with the given id in the row at a position of a list ("" while there is none). */
    public static String text(RecyclerView list, int position, int id) {
        View row = row(list, position);
        TextView view = row == null ? null : row.findViewById(id);
        return view == null ? "" : view.getText().toString();
    }

    /** The records a list's adapter holds. */
    @SuppressWarnings("unchecked")
    public static <T> List<T> data(View list) {
        return ((BaseQuickAdapter<T, ?>) ((RecyclerView) list).getAdapter()).getData();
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

    /** Types into the input of a dialog and taps the send button beside it. */
    public static void send(Dialog dialog, String text) {
        EditText input = editIn(dialog.getWindow().getDecorView());
        input.setText(text);
        ((ViewGroup) input.getParent()).getChildAt(1).performClick();
    }

    /** Types a value into the text editor screen and completes it. */
    public static void edit(EditTextActivity screen, String value) {
        ((EditText) screen.findViewById(R.id.et_content)).setText(value);
        click(screen, R.id.tv_complete);
    }

    /** The first TextView under root whose text passes the test. */
    public static View find(View root, Predicate<String> text) {
        if (root instanceof TextView && text.test(((TextView) root).getText().toString())) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = find(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The first TextView under root showing this text. */
    public static View withText(View root, String text) {
        return find(root, text::equals);
    }

    /** Taps the view with the given id in the row at a position of a list (the whole row for 0). */
    public static void clickItem(RecyclerView list, int position, int id) {
        View row = row(list, position);
        (id == 0 ? row : row.findViewById(id)).performClick();
    }

    /** Sets the open time picker's year (index in its range) and hour, then confirms. */
    public static void pickTime(int year, int hour) {
        ViewGroup wheels = (ViewGroup) timePicker().getChildAt(1);
        ((WheelView) wheels.getChildAt(0)).setCurrentItem(year);
        ((WheelView) wheels.getChildAt(3)).setCurrentItem(hour);
        confirmTime();
    }

    /** Confirms the open time picker as it stands. */
    public static void confirmTime() {
        ((ViewGroup) timePicker().getChildAt(0)).getChildAt(2).performClick();
    }

    private static ViewGroup timePicker() {
        return (ViewGroup) ((ViewGroup) ShadowDialog.getLatestDialog().findViewById(android.R.id.content)).getChildAt(0);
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
     * Stands in for the bucket until the test ends: each upload the app hands to UploadHelper is
     * stored at once, at the address UploadHelper gives it. Returns those addresses.
     */
    public static List<String> uploads() {
        List<String> urls = new ArrayList<>();
        ReflectionHelpers.setStaticField(UploadHelper.class, "instance", new UploadHelper() {
            @Override
            public void MultipartUpload(OssModel model, String fileName, String srcPath, Osslistener listener) {
                urls.add("https://example-bucket.oss.example/" + fileName);
                listener.uploadSuccess(urls.get(urls.size() - 1));
            }
        });
        return urls;
    }

    /** Scans a code whose text is set (null: unreadable) through the ScanningActivity the activity started last. */
    public static void scan(Activity from, String text) {
        CaptureActivity.setScanText(text);
        ScanningActivity scanning = follow(from, ScanningActivity.class);
        CaptureActivity capture = follow(scanning, CaptureActivity.class);
        shadowOf(scanning).receiveResult(capture.getIntent(), shadowOf(capture).getResultCode(), shadowOf(capture).getResultIntent());
        shadowOf(from).receiveResult(scanning.getIntent(), shadowOf(scanning).getResultCode(), shadowOf(scanning).getResultIntent());
    }

    /** The text of a QR code the backend sent as a Base64 PNG, as a scanner reads it. */
    public static String qrText(Object base64Png) {
        try {
            BufferedImage image = ImageIO.read(new ByteArrayInputStream(Base64.getDecoder().decode((String) base64Png)));
            return qrText(image.getRGB(0, 0, image.getWidth(), image.getHeight(), null, 0, image.getWidth()),
                    image.getWidth(), image.getHeight());
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The text of a QR code a screen shows, as a scanner reads it. */
    public static String qrText(Bitmap bitmap) {
        int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
        bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        return qrText(pixels, bitmap.getWidth(), bitmap.getHeight());
    }

    /** Reads a QR code image as generated, without a camera's noise or skew. */
    private static String qrText(int[] pixels, int width, int height) {
        try {
            return new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(width, height, pixels))),
                    java.util.Collections.singletonMap(DecodeHintType.PURE_BARCODE, true)).getText();
        } catch (com.google.zxing.ReaderException e) {
            throw new AssertionError(e);
        }
    }
}

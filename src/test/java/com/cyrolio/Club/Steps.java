package com.cyrolio.Club;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.cyrolio.OSS.OssModel;
import com.cyrolio.OSS.Osslistener;
import com.cyrolio.OSS.UploadHelper;
import com.cyrolio.Practice.Activity.ScanningActivity;
import com.cyrolio.Robo;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.uuzuche.lib_zxing.activity.CaptureActivity;

import io.rong.eventbus.EventBus;

import org.robolectric.shadows.ShadowLooper;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.util.Base64;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import javax.imageio.ImageIO;

import static org.robolectric.Shadows.shadowOf;

/** Steps the club tests share: setup through the backend, answers of outside screens, list taps. */
final class Steps {

    private Steps() {
    }

    /** Applies for a club in Beijing as the user logged in last (the stand-in approves it) and returns its id. */
    static String club(String name) {
        return club(name, "北京市");
    }

    static String club(String name, String city) {
        Robo.api("app/club/apply", "logo", "https://img.sample.example/" + name + ".png", "clubCategory", "篮球",
                "fullName", name, "abbreviation", name, "mobile", "13900000000", "city", city, "memberNum", "20");
        for (Object c : (List<?>) ((Map<?, ?>) Robo.api("app/club/my/list", "size", 100)).get("records")) {
            if (name.equals(((Map<?, ?>) c).get("fullName"))) {
                return (String) ((Map<?, ?>) c).get("id");
            }
        }
        throw new AssertionError(name);
    }

    /** Scans a code whose text is set (null: unreadable) through the ScanningActivity the activity started last. */
    static void scan(Activity from, String text) {
        CaptureActivity.setScanText(text);
        ScanningActivity scanning = Robo.follow(from, ScanningActivity.class);
        CaptureActivity capture = Robo.follow(scanning, CaptureActivity.class);
        shadowOf(scanning).receiveResult(capture.getIntent(), shadowOf(capture).getResultCode(), shadowOf(capture).getResultIntent());
        shadowOf(from).receiveResult(scanning.getIntent(), shadowOf(scanning).getResultCode(), shadowOf(scanning).getResultIntent());
    }

    /** The text of a QR code the backend sent as a Base64 PNG, as a scanner reads it. */
    static String qrText(Object base64Png) {
        try {
            BufferedImage image = ImageIO.read(new ByteArrayInputStream(Base64.getDecoder().decode((String) base64Png)));
            int w = image.getWidth();
            int h = image.getHeight();
            int[] pixels = image.getRGB(0, 0, w, h, null, 0, w);
            return new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(w, h, pixels))),
                    Collections.singletonMap(DecodeHintType.PURE_BARCODE, true)).getText();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** A picked picture as PictureSelector hands it back. */
    static Intent picture(String path) {
        LocalMedia media = new LocalMedia();
        media.setPath(path);
        media.setRealPath(path);
        media.setFileName(path.substring(path.lastIndexOf('/') + 1));
        media.setMimeType("image/jpeg");
        return PictureSelector.putIntentResult(new java.util.ArrayList<>(Collections.singletonList(media)));
    }

    /** A picker's answer carrying one text under "value". */
    static Intent value(String value) {
        return new Intent().putExtra("value", value);
    }

    /**
     * Ends a test: runs what the looper still holds (ButterKnife re-enables taps there) and lets
     * the screens of the test stop listening for events, as they would once closed.
     */
    static void tearDown() {
        ShadowLooper.idleMainLooper();
        uploadsSucceed(false);
        System.clearProperty("cyrolio.city");
        try {
            java.lang.reflect.Field field = EventBus.class.getDeclaredField("subscribers");
            field.setAccessible(true);
            ((Map<?, ?>) field.get(EventBus.getDefault())).clear();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The addresses of the files uploaded since uploadsSucceed(true). */
    static final List<String> uploaded = new java.util.ArrayList<>();

    /**
     * Stands in for the bucket (uploads are the Home issue's): until the next call with false,
     * every upload is reported stored at once, at the address UploadHelper gives it.
     */
    static void uploadsSucceed(boolean on) {
        uploaded.clear();
        try {
            java.lang.reflect.Field field = UploadHelper.class.getDeclaredField("instance");
            field.setAccessible(true);
            field.set(null, on ? new UploadHelper() {
                @Override
                public void MultipartUpload(OssModel model, String fileName, String srcPath, Osslistener listener) {
                    uploaded.add("https://example-bucket.oss.example/" + fileName);
                    listener.uploadSuccess(uploaded.get(uploaded.size() - 1));
                }
            } : null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The view with the given id (0: the row itself) in the row at a position of a list, once laid out there (null while there is no such row). */
    @SuppressWarnings("unchecked")
    static <T extends View> T row(RecyclerView list, int position, int id) {
        if (position < list.getAdapter().getItemCount()) {
            list.scrollToPosition(position);
        }
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        return holder == null ? null : id == 0 ? (T) holder.itemView : holder.itemView.findViewById(id);
    }

    /** The text of a TextView with the given id in the row at a position ("" while there is none). */
    static String text(RecyclerView list, int position, int id) {
        android.widget.TextView view = row(list, position, id);
        return view == null ? "" : view.getText().toString();
    }

    /** Taps the view with the given id in the row at a position of a list. */
    static void clickItem(RecyclerView list, int position, int id) {
        ShadowLooper.idleMainLooper();
        row(list, position, id).performClick();
    }
}

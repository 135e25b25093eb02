// Stand-in for SenseTime silent liveness SDK (not served): no camera check; returns the face a run sets, else cancels.
package com.sensetime.liveness.silent;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;

import com.sensetime.liveness.silent.util.SimpleImageStore;

public class SilentLivenessActivity extends Activity {
    private static final String RESULT_IMAGE_KEY = "result_image_key";

    private static Bitmap face;

    /** The face the next check captures; null (the default) means the user cancels. */
    public static void setFace(Bitmap bitmap) {
        face = bitmap;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (face == null) {
            setResult(RESULT_CANCELED);
        } else {
            String key = "silent_liveness_" + System.currentTimeMillis();
            SimpleImageStore.getInstance().put(key, face);
            Intent data = new Intent();
            data.putExtra(RESULT_IMAGE_KEY, key);
            setResult(RESULT_OK, data);
        }
        finish();
    }
}

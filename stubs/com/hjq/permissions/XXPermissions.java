// Stand-in for XXPermissions (not served): answers from the host's current permission state, no dialog.
package com.hjq.permissions;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class XXPermissions {
    private final Activity activity;
    private final List<String> permissions = new ArrayList<>();

    private XXPermissions(Activity activity) {
        this.activity = activity;
    }

    public static XXPermissions with(Activity activity) {
        return new XXPermissions(activity);
    }

    /** Re-asking needs a dialog the stand-in does not show, so the first answer is final. */
    public XXPermissions constantRequest() {
        return this;
    }

    public XXPermissions permission(String... permissions) {
        this.permissions.addAll(Arrays.asList(permissions));
        return this;
    }

    public void request(final OnPermission call) {
        final List<String> granted = new ArrayList<>();
        final List<String> denied = new ArrayList<>();
        for (String p : permissions) {
            if (activity.checkSelfPermission(p) == PackageManager.PERMISSION_GRANTED) {
                granted.add(p);
            } else {
                denied.add(p);
            }
        }
        if (denied.isEmpty()) {
            call.hasPermission(granted, true);
            return;
        }
        boolean quick = false;
        for (String p : denied) {
            if (!activity.shouldShowRequestPermissionRationale(p)) {
                quick = true;
            }
        }
        final boolean permanent = quick;
        // Like the real request, a refusal arrives after the call returns.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (!granted.isEmpty()) {
                    call.hasPermission(granted, false);
                }
                call.noPermission(denied, permanent);
            }
        });
    }
}

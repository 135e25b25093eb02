// Stand-in for XXPermissions (not served): permission groups.
package com.hjq.permissions;

public final class Permission {

    public static final class Group {
        public static final String[] LOCATION = {
                "android.permission.ACCESS_FINE_LOCATION",
                "android.permission.ACCESS_COARSE_LOCATION"};
    }
}

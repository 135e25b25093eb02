// Stand-in for RongCloud IMKit (not served): only its dp-to-px helper is used.
package io.rong.imkit.widget.provider;

import android.content.Context;

public class GIFMessageItemProvider {
    public static int dip2px(Context context, float dip) {
        return (int) (dip * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}

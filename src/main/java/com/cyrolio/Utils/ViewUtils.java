package com.cyrolio.Utils;

import android.content.Context;

public class ViewUtils {

    /**
     * dp to whole pixels on this screen.
     */
    public static int dip2px(Context context, double dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5);
    }
}

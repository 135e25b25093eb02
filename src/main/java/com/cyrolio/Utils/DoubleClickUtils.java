package com.cyrolio.Utils;

public class DoubleClickUtils {
    //上次被接受的点击时间
    private static long lastClickTime;

    /**
     * 是否是快速点击
     * avoid press multiple times
     * @return {@code true} yes
     *         {@code false} no
     */
    public static boolean isDoubleClick(){
        long curClickTime = System.currentTimeMillis();
        long interval = curClickTime - lastClickTime;
        // A click within 1500 ms of the last accepted click is rejected and does not restart the
        // window. The timestamp is static, so all callers share it.
        if (0 < interval && interval < 1500) {
            return true;
        }
        lastClickTime = curClickTime;
        return false;
    }
}

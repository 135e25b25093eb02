/*
 * Static wrappers that read and write ints, strings and booleans in MMKV's default instance, which
 * is fetched once when the class loads.
 */
package com.cyrolio.Utils;

import com.tencent.mmkv.MMKV;

public class MmkvUtils {
    private static MMKV kv;
    private volatile static MmkvUtils instance;

    static {
        // MMKV must already be initialized when this class is first touched, because the instance
        // is fetched in the static initializer.
        kv = MMKV.defaultMMKV();
    }

    public static void setIntValue(String key, int value) {
        kv.encode(key, value);
    }

    public static int getIntValue(String key) {
        // A missing key reads as 0 here, while the string getter returns "" and the boolean getter
        // returns false.
        return kv.decodeInt(key);
    }

    public static void setStringValue(String key, String value) {
        kv.encode(key, value);
    }

    public static String getStringValue(String key) {
        return kv.decodeString(key, "");
    }


    public static void setBooleanValue(String key, boolean value) {
        kv.encode(key, value);
    }

    public static boolean getBooleanValue(String key) {
        return kv.decodeBool(key, false);
    }

}

package com.cyrolio;

import com.cyrolio.OSS.UploadHelper;
import com.cyrolio.Utils.DoubleClickUtils;
import com.cyrolio.Utils.SharePreferenceUtil;

import org.robolectric.util.ReflectionHelpers;

import java.util.Map;

import backend.Backend;
import io.rong.eventbus.EventBus;

/**
 * The application of every test (robolectric.properties): the backend stand-in is up before the
 * app's settings are read, and the app starts afresh, so what earlier tests left in static state
 * (tap guards, event bus subscribers, a replaced uploader, the older screens' store) is cleared.
 */
public class TestApp extends App {

    @Override
    public void onCreate() {
        Backend.start();
        super.onCreate();
        ReflectionHelpers.setStaticField(butterknife.internal.DebouncingOnClickListener.class, "enabled", true);
        ReflectionHelpers.setStaticField(com.luck.picture.lib.tools.DoubleUtils.class, "lastClickTime", 0L);
        ReflectionHelpers.setStaticField(DoubleClickUtils.class, "lastClickTime", 0L);
        ReflectionHelpers.setStaticField(UploadHelper.class, "instance", null);
        ((Map<?, ?>) ReflectionHelpers.getField(EventBus.getDefault(), "subscribers")).clear();
        SharePreferenceUtil.getInstance().clear();
    }
}

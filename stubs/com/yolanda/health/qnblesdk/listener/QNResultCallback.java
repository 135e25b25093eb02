// Stand-in for the Yolanda QN Bluetooth scale SDK (not served): result of a call.
package com.yolanda.health.qnblesdk.listener;

public interface QNResultCallback {

    void onResult(int code, String msg);
}

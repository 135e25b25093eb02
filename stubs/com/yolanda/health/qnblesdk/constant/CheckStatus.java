// Stand-in for the Yolanda QN Bluetooth scale SDK (not served): result codes.
package com.yolanda.health.qnblesdk.constant;

public enum CheckStatus {
    OK(0);

    private final int code;

    CheckStatus(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}

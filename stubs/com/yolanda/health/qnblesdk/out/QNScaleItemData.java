// Stand-in for the Yolanda QN Bluetooth scale SDK (not served): one indicator of a measurement.
package com.yolanda.health.qnblesdk.out;

public class QNScaleItemData {
    private final double value;

    QNScaleItemData(double value) {
        this.value = value;
    }

    public double getValue() {
        return value;
    }
}

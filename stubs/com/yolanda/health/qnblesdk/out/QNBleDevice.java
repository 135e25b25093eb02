// Stand-in for the Yolanda QN Bluetooth scale SDK (not served): a scale found by a scan.
package com.yolanda.health.qnblesdk.out;

public class QNBleDevice {

    QNBleDevice() {
    }
}

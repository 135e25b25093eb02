// Stand-in for the Yolanda QN Bluetooth scale SDK (not served): a measurement stored on the scale (none here).
package com.yolanda.health.qnblesdk.out;

public class QNScaleStoreData {
}

// Stand-in for the Yolanda QN Bluetooth scale SDK (not served): a broadcast scale (never found here).
package com.yolanda.health.qnblesdk.out;

public class QNBleBroadcastDevice {
}

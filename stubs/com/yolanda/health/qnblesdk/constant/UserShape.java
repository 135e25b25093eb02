// Stand-in for the Yolanda QN Bluetooth scale SDK (not served): body shape of the scale user.
package com.yolanda.health.qnblesdk.constant;

public enum UserShape {
    SHAPE_NONE, SHAPE_SLIM, SHAPE_NORMAL, SHAPE_STRONG, SHAPE_PLIM
}

// Stand-in for the Yolanda QN Bluetooth scale SDK (not served): the person on the scale.
package com.yolanda.health.qnblesdk.out;

import java.util.Date;

public class QNUser {
    final int height;
    final String gender;
    final Date birthday;
    final double clothesWeight;

    QNUser(int height, String gender, Date birthday, double clothesWeight) {
        this.height = height;
        this.gender = gender;
        this.birthday = birthday;
        this.clothesWeight = clothesWeight;
    }
}

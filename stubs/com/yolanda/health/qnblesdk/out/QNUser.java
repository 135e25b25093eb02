// Stand-in for the Yolanda QN Bluetooth scale SDK (not served): the person on the scale.
package com.yolanda.health.qnblesdk.out;

import com.yolanda.health.qnblesdk.constant.UserGoal;
import com.yolanda.health.qnblesdk.constant.UserShape;

import java.util.Date;

public class QNUser {
    final String userId;
    final int height;
    final String gender;
    final Date birthday;
    final int athleteType;
    final UserShape shape;
    final UserGoal goal;
    final double clothesWeight;

    QNUser(String userId, int height, String gender, Date birthday, int athleteType,
           UserShape shape, UserGoal goal, double clothesWeight) {
        this.userId = userId;
        this.height = height;
        this.gender = gender;
        this.birthday = birthday;
        this.athleteType = athleteType;
        this.shape = shape;
        this.goal = goal;
        this.clothesWeight = clothesWeight;
    }
}

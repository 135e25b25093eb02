// Stand-in for the Yolanda QN Bluetooth scale SDK (not served): one finished measurement.
package com.yolanda.health.qnblesdk.out;

import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

/**
 * Without an impedance reading the indicators are the usual estimates from weight, height, sex and age
 * (BMI; Deurenberg body fat; Mifflin-St Jeor BMR). This scale model has no heart-rate sensor (item 16 is 0).
 */
public class QNScaleData {
    private final Map<Integer, QNScaleItemData> items = new HashMap<>();
    private final Date measureTime;

    QNScaleData(QNUser user, double reading, Date measureTime) {
        this.measureTime = measureTime;
        double w = reading - user.clothesWeight;
        boolean male = "male".equals(user.gender);
        int age = age(user.birthday, measureTime);
        double m = user.height / 100.0;
        double bmi = w / (m * m);
        double fat = Math.max(5, Math.min(50, 1.2 * bmi + 0.23 * age - (male ? 10.8 : 0) - 5.4));
        double idealFat = male ? 15 : 22;
        double lean = w * (1 - fat / 100);
        double bone = lean * 0.05;
        double muscle = lean - bone;
        double water = lean * 0.73;
        int bmiClass = bmi < 18.5 ? 0 : bmi < 24 ? 1 : 2;
        int fatClass = fat < idealFat - 5 ? 0 : fat < idealFat + 5 ? 1 : 2;
        put(1, w);
        put(2, bmi);
        put(3, fat);
        put(4, fat * 0.9);
        put(5, Math.max(1, Math.round(bmi - 14)));
        put(6, water / w * 100);
        put(7, muscle / w * 100);
        put(8, bone);
        put(9, Math.round(10 * w + 6.25 * user.height - 5 * age + (male ? 5 : -161)));
        put(10, bmiClass * 3 + fatClass + 1);
        put(11, (muscle - water) / w * 100);
        put(12, lean);
        put(13, muscle);
        put(14, Math.max(18, age + Math.round(fat - idealFat)));
        put(15, Math.max(0, Math.min(100, 100 - 3 * Math.abs(bmi - 22) - 1.5 * Math.abs(fat - idealFat))));
        put(16, 0);
    }

    private void put(int type, double value) {
        items.put(type, new QNScaleItemData(Math.round(value * 10) / 10.0));
    }

    private static int age(Date birthday, Date now) {
        if (birthday == null) {
            return 0;
        }
        Calendar b = Calendar.getInstance();
        b.setTime(birthday);
        Calendar n = Calendar.getInstance();
        n.setTime(now);
        int age = n.get(Calendar.YEAR) - b.get(Calendar.YEAR);
        if (n.get(Calendar.DAY_OF_YEAR) < b.get(Calendar.DAY_OF_YEAR)) {
            age--;
        }
        return age;
    }

    public QNScaleItemData getItem(int type) {
        return items.get(type);
    }

    public Date getMeasureTime() {
        return measureTime;
    }
}

/*
 * Sorts body-measurement readings into fixed Chinese level labels by comparing each reading with a
 * set of thresholds. Most metrics pair two methods: one returns the thresholds as strings, and a
 * level method parses them back into doubles and picks a label from the half-open bands between
 * them. BMI, water, visceral fat, protein and muscle thresholds are constants. Body-fat bounds
 * depend on sex and age. Weight and bone-mass bounds scale with getWeight's height-based value,
 * and the BMR label compares a reading with a formula result. getContent maps the int constants to
 * explanatory text.
 */
package com.cyrolio.Utils;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

public class BodyTestUtils {

    /**
     * These nine keys (0 to 8) are the item types getContent switches on.
     */
    public static final int BMI = 0;
    public static final int BMR = 1;
    public static final int BODYFATRATE = 2;
    public static final int bodyWaterRate = 3;
    public static final int visceralFat = 4;
    public static final int boneMass = 5;
    public static final int protein = 6;
    public static final int muscleMass = 7;
    public static final int metabolicAge = 8;

    private static String format(double num) {
        // Locale.ROOT keeps '.' as the decimal separator so Double.parseDouble in the level
        // methods can read the output back; the pattern always gives two decimals, e.g. 54 becomes
        // "54.00".
        DecimalFormat df = new DecimalFormat("######0.00", DecimalFormatSymbols.getInstance(Locale.ROOT));
        return df.format(num);
    }

    /**
     * Returns 0.6 * (height - 70) on both branches; e.g. height 170 gives 60.0, and heights under
     * 70 give a negative value.
     */
    public static double getWeight(int sex, double height) {
        double d = 0;
        if (1 == sex) {
            d = 0.6 * (height - 70);
        } else {
            d = 0.6 * (height - 70);
        }

        return d;
    }

    /**
     * Bounds are 90%, 110% and 120% of getWeight; for height 170 they are "54.00", "66.00" and
     * "72.00".
     */
    public static String[] weightLevelValues(int sex, double height) {
        String[] values = new String[3];
        double d1 = 0.9 * getWeight(sex, height);
        double d2 = 1.1 * getWeight(sex, height);
        double d3 = 1.2 * getWeight(sex, height);

        values[0] = format(d1);
        values[1] = format(d2);
        values[2] = format(d3);

        return values;
    }

    public static String getWeightLevel(int sex, double height, double weight) {

        String typeName = "";

        String[] values = weightLevelValues(sex, height);

        // Parsing the formatted strings means the comparisons use bounds rounded to two decimals,
        // not the raw products.
        double d1 = Double.parseDouble(values[0]);
        double d2 = Double.parseDouble(values[1]);
        double d3 = Double.parseDouble(values[2]);

        // Lower bounds are inclusive: for height 170, weight 53.9 gives 偏低, 54 gives 标准, 66 gives
        // 偏高 and 72 or more gives 高.
        if (weight < d1) {
            typeName = "偏低";
        } else if (d1 <= weight && weight < d2) {
            typeName = "标准";
        } else if (d2 <= weight && weight < d3) {
            typeName = "偏高";
        } else {
            typeName = "高";
        }

        return typeName;

    }

    public static String[] BMRValue(int sex, int age, double height, double weight) {
        String[] values = new String[1];
        double tmp = 0;
        // Only sex 1 takes the first formula; any other value takes the second. E.g. sex 1, age
        // 30, height 170, weight 60: 823.8 + 67 + 850 - 207 = 1533.8, returned as "1533.80".
        if (sex == 1) {
            tmp = 13.73 * weight + 67 + 5 * height - 6.9 * age;
        } else {
            tmp = 9.6 * weight + 661 + 1.72 * height - 4.7 * age;
        }

        values[0] = format(tmp);

        return values;
    }

    public static String getBMRLevel(double type, int sex, int age, double height, double weight) {

        // type is the measured value; it is checked against the formula result, with only two
        // possible labels.
        double len = Double.parseDouble(BMRValue(sex, age, height, weight)[0]);

        String typeName = "";

        // Strictly below the computed value is 未达标; equal or above is 标准.
        if (type < len) {
            typeName = "未达标";
        } else {
            typeName = "标准";
        }

        return typeName;
    }


    /**
     * BMI
     */
    public static String[] getBMIValues() {
        // Upper bounds of the 偏低, 标准 and 偏高 bands used by getBMILevel.
        String[] values = new String[3];
        values[0] = "18.5";
        values[1] = "23.9";
        values[2] = "28.0";
        return values;
    }

    public static String getBMILevel(double bmi) {

        String typeName = "";

        String[] values = getBMIValues();

        double d1 = Double.parseDouble(values[0]);
        double d2 = Double.parseDouble(values[1]);
        double d3 = Double.parseDouble(values[2]);

        // A BMI of exactly 23.9 falls into 偏高, since each band includes its lower bound; 28.0 and
        // above is 高.
        if (bmi < d1) {
            typeName = "偏低";
        } else if (d1 <= bmi && bmi < d2) {
            typeName = "标准";
        } else if (d2 <= bmi && bmi < d3) {
            typeName = "偏高";
        } else {
            typeName = "高";
        }

        return typeName;

    }

    /**
     * BODYFATRATE
     */
    public static String[] bodyRateValues(int sex, int age) {
        String[] values = new String[3];

        // Age 30 still counts as the younger group. E.g. sex 1, age 35 gives 16/23/25, so a rate
        // of 24 is 偏高.
        if (sex == 1) {
            if (age <= 30) {
                values[0] = "13.0";
                values[1] = "20.0";
                values[2] = "25.0";
            } else {
                values[0] = "16.0";
                values[1] = "23.0";
                values[2] = "25.0";
            }
        } else {
            if (age <= 30) {
                values[0] = "13.0";
                values[1] = "20.0";
                values[2] = "30.0";
            } else {
                values[0] = "19.0";
                values[1] = "27.0";
                values[2] = "30.0";
            }
        }

        return values;
    }

    public static String getbodyRateLevel(double type, int sex, int age) {

        String typeName = "";

        String[] values = bodyRateValues(sex, age);
        double d1 = Double.parseDouble(values[0]);
        double d2 = Double.parseDouble(values[1]);
        double d3 = Double.parseDouble(values[2]);
        // Same four-band scheme as getBMILevel, with the sex- and age-dependent bounds.
        if (type < d1) {
            typeName = "偏低";
        } else if (d1 <= type && type < d2) {
            typeName = "标准";
        } else if (d2 <= type && type < d3) {
            typeName = "偏高";
        } else {
            typeName = "高";
        }

        return typeName;
    }

    /**
     * bodyWaterRate
     */
    public static String[] getWater() {
        // Two bounds give three bands: below 55 不足, 55 up to 65 标准, 65 or more 优.
        String[] values = new String[2];
        values[0] = "55.0";
        values[1] = "65.0";

        return values;
    }

    public static String getWaterLevel(double water) {

        String typeName = "";

        String[] waters = getWater();
        double d1 = Double.parseDouble(waters[0]);
        double d2 = Double.parseDouble(waters[1]);

        if (water < d1) {
            typeName = "不足";
        } else if (d1 <= water && water < d2) {
            typeName = "标准";
        } else {
            typeName = "优";
        }

        return typeName;
    }

    /**
     * VISCERALFAT
     */

    public static String[] getVisceralFat() {
        // Here the lowest band is the good one, not a low one.
        String[] values = new String[2];
        values[0] = "10.0";
        values[1] = "15.0";

        return values;
    }

    public static String getVisceralFatLevel(double fat) {

        String typeName = "";

        String[] visceralFats = getVisceralFat();

        double d1 = Double.parseDouble(visceralFats[0]);
        double d2 = Double.parseDouble(visceralFats[1]);
        // No low label exists: under 10 is 标准, 10 up to 15 is 偏高 (e.g. 12), 15 or more is 高.
        if (fat < d1) {
            typeName = "标准";
        } else if (d1 <= fat && fat < d2) {
            typeName = "偏高";
        } else {
            typeName = "高";
        }

        return typeName;
    }

    /**
     * PROTEIN
     */
    public static String[] getProtein() {
        String[] values = new String[2];
        values[0] = "16.0";
        values[1] = "20.0";

        return values;
    }

    public static String getProteinLevel(double protein) {

        String typeName = "";

        String[] proteins = getProtein();

        double d1 = Double.parseDouble(proteins[0]);
        double d2 = Double.parseDouble(proteins[1]);

        // Same three-band scheme as getWaterLevel, with 16 and 20 as bounds.
        if (protein < d1) {
            typeName = "不足";
        } else if (d1 <= protein && protein < d2) {
            typeName = "标准";
        } else {
            typeName = "优";
        }

        return typeName;
    }

    /**
     * MUSCLEMASS
     */
    public static String[] getMuscleMass() {
        String[] values = new String[2];
        values[0] = "49.5";
        // Double.parseDouble ignores leading whitespace, so this still reads as 59.5.
        values[1] = " 59.5";

        return values;
    }

    public static String getMuscleMassLevel(double muscleMass) {

        String typeName = "";

        String[] musscleMasses = getMuscleMass();

        double d1 = Double.parseDouble(musscleMasses[0]);
        double d2 = Double.parseDouble(musscleMasses[1]);

        // Below 49.5 is 不足, 49.5 up to 59.5 is 标准, and 59.5 or more is 优.
        if (muscleMass < d1) {
            typeName = "不足";
        } else if (d1 <= muscleMass && muscleMass < d2) {
            typeName = "标准";
        } else {
            typeName = "优";
        }

        return typeName;

    }

    /**
     * BONEMASS
     */

    public static String[] getBoneMass(int sex, int height) {
        String[] values = new String[2];

        // Bounds are 4.5% and 5.5% of getWeight, so height 170 gives about 2.7 and 3.3.
        double d1 = 0.045 * getWeight(sex, height);
        double d2 = 0.055 * getWeight(sex, height);

        // Plain concatenation, not format, so the strings keep full double precision when parsed
        // back.
        values[0] = d1 + "";
        values[1] = d2 + "";

        return values;
    }

    public static String getBoneMassLevel(double boneMass, int sex, int height) {

        String typeName = "";

        String boneMasses[] = getBoneMass(sex, height);

        double d1 = Double.parseDouble(boneMasses[0]);
        double d2 = Double.parseDouble(boneMasses[1]);

        // Lower bound inclusive, as in the other level methods: below d1 不足, up to d2 标准, d2 or
        // more 优.
        if (boneMass < d1) {
            typeName = "不足";
        } else if (d1 <= boneMass && boneMass < d2) {
            typeName = "标准";
        } else {
            typeName = "优";
        }

        return typeName;

    }


    public static String getContent(int itemType){

        String message = "";

        // Any itemType outside the nine constants matches no case and returns the empty string.
        switch (itemType){

            case BMI:
                message = "BMI：体重（公斤）/ 身高（米）的平方。\n\n单看BMI值不能判定“隐性肥胖”，一个BMI标准的人实际上可能体内含有较多的脂肪和较少的肌肉，也就是隐性肥胖。";

                break;
            case BMR:

                message = "基础代谢：是维持生命基本活动所必需的最低热量。基础代谢是由肌肉消耗量多少来决定的，代谢搞的人属于不易胖体质。\n\n通过健身，均衡摄取肉、鱼、豆制品、乳制品等来增加肌肉量，可以维持较高的基础代谢水平。";
                break;

            case BODYFATRATE:
                message = "体脂：指人体内脂肪在总体重中所占的比例，体脂过高除了导致肥胖，还会增加很多肥胖类疾病的患病率；过低则可能引起内分泌失调。";
                break;

            case bodyWaterRate:
                message = "水分：人体水分所占的百分比，指体内含水分的血液、淋巴液、细胞外液、细胞内液等。如果正在减肥，就需要特别注意水分变化了，避免错误的减少水分对健康造成影响，而且会令脂肪率上升。";
                break;

            case visceralFat:
                message = "内脏脂肪：指囤积于内脏缝隙内的脂肪，内脏脂肪指数过高会增加心脏病、高血压、高血脂等慢性病风险。\n\n内脏脂肪易积难减，应该保持均衡的膳食和每天不少于20分钟的有氧运动，并且长期坚持。";
                break;

            case boneMass:
                message = "骨量：指骨骼所包含的钙、磷等的量。特别是由于减肥或者闭经而导致骨量的减少的女性更应关注。\n\n均衡摄取钙质、每天15分钟左右日光浴以及20分钟左右的运动，可以维持稳定健身的骨量水平。";
                break;

            case protein:
                message = "蛋白质水平高，说明你的营养摄入比较充分，请同时注意平衡营养，多食用一些高纤维的蔬菜。";
                break;

            case muscleMass:
                message = "肌肉含量即将低于标准值，合理餐食多运动，良好的肌肉可以更好的保护你。";
                break;

            case metabolicAge:
                message = "你的身体年龄符合实际年龄，表明体内各项机能正常，继续保持哦！\n\n继续健康的生活方式，坚持运动，保持合理作息和营养膳食，让身体一直保持年轻和活力。";
                break;

        }

        return message;
    }
}

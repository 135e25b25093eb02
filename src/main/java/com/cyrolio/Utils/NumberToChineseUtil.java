/*
 * Builds the Chinese reading of an int four digits at a time. intToChinese splits off groups of 万
 * and 亿, and sectionToChinese spells each group with 千, 百 and 十 and its inner zeros.
 */
package com.cyrolio.Utils;

/**
 * Writes an int in Chinese numerals, e.g. 7 gives "七", 15 gives "十五", 1005 gives "一千零五".
 */
public class NumberToChineseUtil {
    private static final String[] DIGITS = {"零", "一", "二", "三", "四", "五", "六", "七", "八", "九"};
    private static final String[] UNITS = {"", "十", "百", "千"};
    private static final String[] SECTION_UNITS = {"", "万", "亿"};

    public static String intToChinese(int number) {
        if (number == 0) {
            return DIGITS[0];
        }
        if (number < 0) {
            return "负" + intToChinese(-number);
        }
        String result = "";
        int unit = 0;
        int lower = 0;
        // Example 100005: the low group 5 gives 五. The next group, 10, gives 一十万, and because the
        // lower group is under 1000 a 零 follows it, giving 一十万零五.
        while (number > 0) {
            int section = number % 10000;
            if (section != 0) {
                String s = sectionToChinese(section) + SECTION_UNITS[unit];
                if (!result.isEmpty() && lower < 1000) {
                    s += DIGITS[0];
                }
                result = s + result;
            }
            lower = section;
            number /= 10000;
            unit++;
        }
        // A leading 一十 drops its 一, so 一十万零五 becomes 十万零五. A 一十 later in the string stays.
        return result.startsWith("一十") ? result.substring(1) : result;
    }

    private static String sectionToChinese(int section) {
        StringBuilder sb = new StringBuilder();
        boolean zero = false;
        int div = 1000;
        for (int i = 3; i >= 0; i--) {
            int d = section / div % 10;
            if (d == 0) {
                // Zeros before a group's first digit are not written. A run of zeros after it
                // becomes one 零 before the next nonzero digit.
                zero = sb.length() > 0;
            } else {
                if (zero) {
                    sb.append(DIGITS[0]);
                    zero = false;
                }
                sb.append(DIGITS[d]).append(UNITS[i]);
            }
            div /= 10;
        }
        return sb.toString();
    }
}

package com.cyrolio.Utils;

import java.text.ParseException;
import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class DateUtil {
    private static final String DAY = "yyyy-MM-dd";
    private static final String SECOND = "yyyy-MM-dd HH:mm:ss";
    /**
     * Patterns tried by getDate(String), longest first, so "2020-05-01 10:30" keeps its time.
     */
    private static final String[] PATTERNS = {SECOND, "yyyy-MM-dd HH:mm", DAY};

    /**
     * Today as "yyyy-MM-dd".
     */
    public static String getDate() {
        return dateToString(new Date(), DAY);
    }

    /**
     * Now as "yyyy-MM-dd HH:mm:ss".
     */
    public static String getDates() {
        return dateToString(new Date(), SECOND);
    }

    /**
     * Parses "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd HH:mm" or "yyyy-MM-dd"; null if none fits.
     */
    public static Date getDate(String text) {
        if (text == null) {
            return null;
        }
        for (String pattern : PATTERNS) {
            ParsePosition pos = new ParsePosition(0);
            Date date = new SimpleDateFormat(pattern, Locale.CHINA).parse(text.trim(), pos);
            if (date != null && pos.getIndex() == text.trim().length()) {
                return date;
            }
        }
        return null;
    }

    /**
     * Parses "yyyy-MM-dd HH:mm:ss".
     */
    public static Date strToDateLong(String text) {
        return new SimpleDateFormat(SECOND, Locale.CHINA).parse(text, new ParsePosition(0));
    }

    public static String dateToString(Date date, String pattern) {
        return new SimpleDateFormat(pattern, Locale.CHINA).format(date);
    }

    public static int dateToYear(Date date) {
        return field(date, Calendar.YEAR);
    }

    /**
     * Month of the year, 1 to 12.
     */
    public static int dateToMonth(Date date) {
        return field(date, Calendar.MONTH) + 1;
    }

    public static int dateToDay(Date date) {
        return field(date, Calendar.DAY_OF_MONTH);
    }

    private static int field(Date date, int field) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        return calendar.get(field);
    }

    /**
     * Whole hours from start to end, both read with pattern; negative when end is earlier.
     * Unparsable input gives 0.
     */
    public static long dateDiff(String start, String end, String pattern) {
        SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.CHINA);
        try {
            return (format.parse(end).getTime() - format.parse(start).getTime()) / (60 * 60 * 1000);
        } catch (ParseException e) {
            return 0;
        }
    }

    /**
     * The time given hours before date, as "yyyy-MM-dd HH:mm:ss". Used for the default sign-up
     * deadline ahead of a start time.
     */
    public static String dateRoll(int hours, String date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(getDate(date));
        calendar.add(Calendar.HOUR_OF_DAY, -hours);
        return dateToString(calendar.getTime(), SECOND);
    }

    /**
     * The day before a "yyyy-MM-dd" day.
     */
    public static String getSpecifiedDayBefore(String day) {
        return addDays(day, -1);
    }

    /**
     * The day after a "yyyy-MM-dd" day.
     */
    public static String getSpecifiedDayAfter(String day) {
        return addDays(day, 1);
    }

    private static String addDays(String day, int days) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(getDate(day));
        calendar.add(Calendar.DAY_OF_MONTH, days);
        return dateToString(calendar.getTime(), DAY);
    }

    /**
     * Seconds as "HH:mm:ss", with a "N天" prefix from one day up, e.g. 90061 gives "1天01:01:01".
     */
    public static String secondToTime(long second) {
        long days = second / 86400;
        String time = String.format(Locale.CHINA, "%02d:%02d:%02d", second % 86400 / 3600, second % 3600 / 60, second % 60);
        return days > 0 ? days + "天" + time : time;
    }

    /**
     * How long ago a time was: 刚刚, N分钟前, N小时前 (same day), 昨天 HH:mm, MM-dd this year,
     * otherwise yyyy-MM-dd. Unparsable text is returned as it is.
     */
    public static String getRecentTimeSpanByNow(String time) {
        Date date = getDate(time);
        if (date == null) {
            return time;
        }
        long span = System.currentTimeMillis() - date.getTime();
        Calendar today = Calendar.getInstance();
        today.set(Calendar.HOUR_OF_DAY, 0);
        today.set(Calendar.MINUTE, 0);
        today.set(Calendar.SECOND, 0);
        today.set(Calendar.MILLISECOND, 0);
        long dayStart = today.getTimeInMillis();
        if (span < 60 * 1000) {
            return "刚刚";
        }
        if (span < 60 * 60 * 1000) {
            return span / (60 * 1000) + "分钟前";
        }
        if (date.getTime() >= dayStart) {
            return span / (60 * 60 * 1000) + "小时前";
        }
        if (date.getTime() >= dayStart - 24 * 60 * 60 * 1000) {
            return "昨天 " + dateToString(date, "HH:mm");
        }
        if (dateToYear(date) == today.get(Calendar.YEAR)) {
            return dateToString(date, "MM-dd");
        }
        return dateToString(date, DAY);
    }
}

/*
 * Month calendar built entirely in code. month holds the first day of the shown month.
 * showCalendar drops all rows and rebuilds a six-by-seven grid that starts on the Sunday on or
 * before that day, so every change of month, background or marks goes through a full rebuild. Each
 * cell's key is used to look up its background and mark, and is passed to the click listener with
 * the cell's row and column.
 */
package com.cyrolio.CustomView;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * A month of days in six rows of seven (Sunday first). Days are named "yyyy-MM-dd"; a tap reports
 * the row, column and day, and moving the month reports the new year and month.
 */
public class KCalendar extends LinearLayout {
    /**
     * Kept on day 1 of the shown month, so adding months never clamps the day, and showCalendar
     * uses it as the grid's anchor.
     */
    private final Calendar month = Calendar.getInstance();
    /**
     * Maps a date key to a background resource id. Keys must match the cell format exactly: a key
     * without leading zeros, such as "Y-3-7", never matches the cell "Y-03-07".
     */
    private final Map<String, Integer> bgColors = new HashMap<>();
    /**
     * Maps a date key to a drawable shown under the day number. Adding the same date again
     * replaces its drawable.
     */
    private final Map<String, Integer> marks = new HashMap<>();
    private OnCalendarClickListener clickListener;
    private OnCalendarDateChangedListener dateChangedListener;

    public interface OnCalendarClickListener {
        void onCalendarClick(int row, int col, String dateFormat);
    }

    public interface OnCalendarDateChangedListener {
        void onCalendarDateChanged(int year, int month);
    }

    public KCalendar(Context context) {
        this(context, null);
    }

    public KCalendar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        month.set(Calendar.DAY_OF_MONTH, 1);
        showCalendar();
    }

    public void setOnCalendarClickListener(OnCalendarClickListener listener) {
        clickListener = listener;
    }

    public void setOnCalendarDateChangedListener(OnCalendarDateChangedListener listener) {
        dateChangedListener = listener;
    }

    public int getCalendarYear() {
        return month.get(Calendar.YEAR);
    }

    public int getCalendarMonth() {
        // Calendar months are zero-based, so one is added: January reports 1.
        return month.get(Calendar.MONTH) + 1;
    }

    public void lastMonth() {
        moveMonth(-1);
    }

    public void nextMonth() {
        moveMonth(1);
    }

    public void removeAllBgColor() {
        bgColors.clear();
        showCalendar();
    }

    public void setCalendarDayBgColor(String date, int color) {
        bgColors.put(date, color);
        showCalendar();
    }

    public void addMarks(List<String> dates, int res) {
        for (String date : dates) {
            marks.put(date, res);
        }
        showCalendar();
    }

    public void showCalendar() {
        removeAllViews();
        Calendar day = (Calendar) month.clone();
        // DAY_OF_WEEK runs from 1 (Sunday) to 7. If the 1st falls on a Wednesday (4), this steps
        // back 3 days; if it falls on a Sunday, it stays put.
        day.add(Calendar.DAY_OF_MONTH, 1 - day.get(Calendar.DAY_OF_WEEK));
        // 42 cells cover the whole month, plus leading days of the previous month and trailing
        // days of the next, whatever the month's length.
        for (int row = 0; row < 6; row++) {
            LinearLayout line = new LinearLayout(getContext());
            for (int col = 0; col < 7; col++) {
                // A fixed locale keeps the key's form independent of the device locale. Month and
                // day are zero-padded, so month 3, day 7 gives "-03-07" after the year.
                String date = String.format(Locale.CHINA, "%d-%02d-%02d", day.get(Calendar.YEAR),
                        day.get(Calendar.MONTH) + 1, day.get(Calendar.DAY_OF_MONTH));
                TextView cell = new TextView(getContext());
                cell.setGravity(Gravity.CENTER);
                cell.setText(String.valueOf(day.get(Calendar.DAY_OF_MONTH)));
                cell.setTag(date);
                // Days outside the shown month are grey. Comparing the month field alone is
                // enough, because the 42 days span at most three consecutive months.
                if (day.get(Calendar.MONTH) != month.get(Calendar.MONTH)) {
                    cell.setTextColor(Color.GRAY);
                }
                if (bgColors.containsKey(date)) {
                    cell.setBackgroundResource(bgColors.get(date));
                }
                if (marks.containsKey(date)) {
                    cell.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, marks.get(date));
                }
                // Copies for the click lambda, which needs effectively final values.
                final int r = row, c = col;
                cell.setOnClickListener(v -> {
                    if (clickListener != null) {
                        clickListener.onCalendarClick(r, c, date);
                    }
                });
                line.addView(cell, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
                day.add(Calendar.DAY_OF_MONTH, 1);
            }
            addView(line, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        }
    }

    private void moveMonth(int by) {
        // Calendar carries the change into the year, so stepping back from January shows December
        // of the previous year.
        month.add(Calendar.MONTH, by);
        showCalendar();
        // Called after the grid is rebuilt, with the month one-based.
        if (dateChangedListener != null) {
            dateChangedListener.onCalendarDateChanged(getCalendarYear(), getCalendarMonth());
        }
    }
}

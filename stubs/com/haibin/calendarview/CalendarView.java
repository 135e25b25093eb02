// Stand-in for haibin CalendarView (not served): a month grid; tap a day to select it, swipe sideways to change month.
package com.haibin.calendarview;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

public class CalendarView extends FrameLayout {

    private static final String[] WEEK = {"日", "一", "二", "三", "四", "五", "六"};

    private final java.util.Calendar today = java.util.Calendar.getInstance();
    private final TextView[] cells = new TextView[42];
    private final int touchSlop;
    private int year;
    private int month;
    private Calendar selected;
    private OnCalendarSelectListener selectListener;
    private OnYearChangeListener yearChangeListener;
    private float downX;
    private float downY;

    public CalendarView(Context context, AttributeSet attrs) {
        // This stub reads no XML attributes: it always starts the week on Sunday and uses fixed
        // colours with no date range, whereas the library takes styling, week start and range from
        // its custom attributes.
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        int cellHeight = (int) (40 * context.getResources().getDisplayMetrics().density);
        LinearLayout grid = new LinearLayout(context);
        grid.setOrientation(LinearLayout.VERTICAL);
        LinearLayout header = new LinearLayout(context);
        for (String name : WEEK) {
            TextView view = cell(context);
            view.setText(name);
            view.setTextColor(0xFF999999);
            header.addView(view, new LinearLayout.LayoutParams(0, cellHeight, 1));
        }
        grid.addView(header);
        for (int row = 0; row < 6; row++) {
            LinearLayout line = new LinearLayout(context);
            for (int col = 0; col < 7; col++) {
                TextView view = cell(context);
                view.setOnClickListener(v -> select((Integer) v.getTag(), true));
                cells[row * 7 + col] = view;
                line.addView(view, new LinearLayout.LayoutParams(0, cellHeight, 1));
            }
            grid.addView(line);
        }
        addView(grid, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        year = getCurYear();
        month = getCurMonth();
        selected = new Calendar(year, month, today.get(java.util.Calendar.DAY_OF_MONTH));
        render();
    }

    private static TextView cell(Context context) {
        TextView view = new TextView(context);
        view.setGravity(Gravity.CENTER);
        view.setTextSize(14);
        return view;
    }

    public int getCurYear() {
        return today.get(java.util.Calendar.YEAR);
    }

    public int getCurMonth() {
        return today.get(java.util.Calendar.MONTH) + 1;
    }

    public void setOnCalendarSelectListener(OnCalendarSelectListener listener) {
        this.selectListener = listener;
    }

    public void setOnYearChangeListener(OnYearChangeListener listener) {
        this.yearChangeListener = listener;
    }

    private void render() {
        java.util.Calendar first = java.util.Calendar.getInstance();
        first.clear();
        first.set(year, month - 1, 1);
        int offset = first.get(java.util.Calendar.DAY_OF_WEEK) - 1;
        int days = first.getActualMaximum(java.util.Calendar.DAY_OF_MONTH);
        for (int i = 0; i < cells.length; i++) {
            TextView view = cells[i];
            int day = i - offset + 1;
            boolean inMonth = day >= 1 && day <= days;
            boolean isSelected = inMonth && selected.getYear() == year && selected.getMonth() == month && selected.getDay() == day;
            view.setText(inMonth ? String.valueOf(day) : "");
            view.setTag(day);
            view.setClickable(inMonth);
            view.setTextColor(isSelected ? 0xFFFFFFFF : 0xFF333333);
            if (isSelected) {
                GradientDrawable circle = new GradientDrawable();
                circle.setShape(GradientDrawable.OVAL);
                circle.setColor(0xFF2CD18A);
                view.setBackground(circle);
            } else {
                view.setBackground(null);
            }
        }
    }

    private void select(int day, boolean isClick) {
        selected = new Calendar(year, month, day);
        render();
        if (selectListener != null) {
            selectListener.onCalendarSelect(selected, isClick);
        }
    }

    /** Moves to the next or previous month and selects its first day, or today in the current month. */
    private void changeMonth(int delta) {
        int oldYear = year;
        month += delta;
        if (month > 12) {
            month = 1;
            year++;
        } else if (month < 1) {
            month = 12;
            year--;
        }
        if (year != oldYear && yearChangeListener != null) {
            yearChangeListener.onYearChange(year);
        }
        boolean current = year == getCurYear() && month == getCurMonth();
        select(current ? today.get(java.util.Calendar.DAY_OF_MONTH) : 1, false);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downX = event.getX();
            downY = event.getY();
            return false;
        }
        float dx = Math.abs(event.getX() - downX);
        return event.getActionMasked() == MotionEvent.ACTION_MOVE && dx > touchSlop && dx > Math.abs(event.getY() - downY);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downX = event.getX();
            downY = event.getY();
        } else if (event.getActionMasked() == MotionEvent.ACTION_UP) {
            float dx = event.getX() - downX;
            if (Math.abs(dx) > touchSlop && Math.abs(dx) > Math.abs(event.getY() - downY)) {
                // The month changes at once when the finger is lifted; the library pages between
                // months with an animated ViewPager.
                changeMonth(dx < 0 ? 1 : -1);
            }
        }
        return true;
    }

    public interface OnCalendarSelectListener {

        /**
         * This stub never calls onCalendarOutOfRange, since it has no date range; the library
         * calls it when a clicked date lies outside its min/max range.
         */
        void onCalendarOutOfRange(Calendar calendar);

        void onCalendarSelect(Calendar calendar, boolean isClick);
    }

    public interface OnYearChangeListener {

        void onYearChange(int year);
    }
}

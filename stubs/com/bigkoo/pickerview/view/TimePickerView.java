// Stand-in for Android-PickerView's TimePickerView (not served): year/month/day/hour/minute/second wheels.
package com.bigkoo.pickerview.view;

import android.view.View;

import com.bigkoo.pickerview.adapter.ArrayWheelAdapter;
import com.bigkoo.pickerview.configure.PickerOptions;
import com.contrarywind.view.WheelView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class TimePickerView extends BasePickerView {

    private final WheelView[] wheelViews = new WheelView[6];
    private final int startYear;

    public TimePickerView(PickerOptions options) {
        super(options);
        Calendar date = options.date != null ? options.date : Calendar.getInstance();
        startYear = options.startDate != null ? options.startDate.get(Calendar.YEAR) : 1900;
        int endYear = options.endDate != null ? options.endDate.get(Calendar.YEAR) : 2100;
        for (int i = 0; i < 6; i++) {
            wheelViews[i] = addWheel(null, options.cyclic, options.labels[i]);
            wheelViews[i].setVisibility(options.type[i] ? View.VISIBLE : View.GONE);
        }
        wheelViews[0].setAdapter(range(startYear, endYear));
        wheelViews[1].setAdapter(range(1, 12));
        wheelViews[2].setAdapter(range(1, 31));
        wheelViews[3].setAdapter(range(0, 23));
        wheelViews[4].setAdapter(range(0, 59));
        wheelViews[5].setAdapter(range(0, 59));
        wheelViews[0].setCurrentItem(Math.max(startYear, Math.min(endYear, date.get(Calendar.YEAR))) - startYear);
        wheelViews[1].setCurrentItem(date.get(Calendar.MONTH));
        wheelViews[2].setCurrentItem(date.get(Calendar.DAY_OF_MONTH) - 1);
        wheelViews[3].setCurrentItem(date.get(Calendar.HOUR_OF_DAY));
        wheelViews[4].setCurrentItem(date.get(Calendar.MINUTE));
        wheelViews[5].setCurrentItem(date.get(Calendar.SECOND));
        updateDays();
        wheelViews[0].setOnItemSelectedListener(index -> updateDays());
        wheelViews[1].setOnItemSelectedListener(index -> updateDays());
    }

    private static ArrayWheelAdapter<Integer> range(int from, int to) {
        List<Integer> items = new ArrayList<>();
        for (int i = from; i <= to; i++) {
            items.add(i);
        }
        return new ArrayWheelAdapter<>(items);
    }

    /** Refills the day wheel with the length of the chosen month, keeping the day where it fits. */
    private void updateDays() {
        Calendar month = Calendar.getInstance();
        month.clear();
        month.set(startYear + wheelViews[0].getCurrentItem(), wheelViews[1].getCurrentItem(), 1);
        int days = month.getActualMaximum(Calendar.DAY_OF_MONTH);
        int day = wheelViews[2].getCurrentItem();
        wheelViews[2].setAdapter(range(1, days));
        wheelViews[2].setCurrentItem(Math.min(day, days - 1));
    }

    @Override
    protected void returnData() {
        if (options.timeSelectListener == null) {
            return;
        }
        Calendar chosen = Calendar.getInstance();
        chosen.clear();
        chosen.set(startYear + wheelViews[0].getCurrentItem(), wheelViews[1].getCurrentItem(), wheelViews[2].getCurrentItem() + 1,
                wheelViews[3].getCurrentItem(), wheelViews[4].getCurrentItem(), wheelViews[5].getCurrentItem());
        // Dates outside startDate..endDate can still be picked on the wheels and are only clamped
        // here on confirm; the library narrows the month and day wheels at the ends of the range.
        if (options.startDate != null && chosen.before(options.startDate)) {
            chosen = options.startDate;
        }
        if (options.endDate != null && chosen.after(options.endDate)) {
            chosen = options.endDate;
        }
        // The clicked view is passed as null, where the library passes the view that was clicked
        // to confirm.
        options.timeSelectListener.onTimeSelect(chosen.getTime(), null);
    }
}

// Stand-in for Android-PickerView's OptionsPickerView (not served): up to three independent option wheels.
package com.bigkoo.pickerview.view;

import com.bigkoo.pickerview.adapter.ArrayWheelAdapter;
import com.bigkoo.pickerview.configure.PickerOptions;
import com.contrarywind.view.WheelView;

import java.util.ArrayList;
import java.util.List;

public class OptionsPickerView<T> extends BasePickerView {

    private final List<WheelView> wheelViews = new ArrayList<>();

    public OptionsPickerView(PickerOptions options) {
        super(options);
    }

    public void setPicker(List<T> optionsItems) {
        setNPicker(optionsItems, null, null);
    }

    public void setNPicker(List<T> options1Items, List<T> options2Items, List<T> options3Items) {
        wheels.removeAllViews();
        wheelViews.clear();
        List<List<T>> lists = new ArrayList<>();
        lists.add(options1Items);
        lists.add(options2Items);
        lists.add(options3Items);
        boolean[] cyclic = {options.cyclic1, options.cyclic2, options.cyclic3};
        for (int i = 0; i < 3; i++) {
            if (lists.get(i) == null) {
                continue;
            }
            WheelView wheel = addWheel(new ArrayWheelAdapter<>(lists.get(i)), cyclic[i], null);
            wheel.setOnItemSelectedListener(index -> {
                if (options.optionsSelectChangeListener != null) {
                    options.optionsSelectChangeListener.onOptionsSelectChanged(item(0), item(1), item(2));
                }
            });
            wheelViews.add(wheel);
        }
    }

    private int item(int i) {
        return i < wheelViews.size() ? wheelViews.get(i).getCurrentItem() : 0;
    }

    @Override
    protected void returnData() {
        if (options.optionsSelectListener != null) {
            // The clicked-view argument is always null in this stub, where the library passes the
            // view that was clicked to confirm.
            options.optionsSelectListener.onOptionsSelect(item(0), item(1), item(2), null);
        }
    }
}

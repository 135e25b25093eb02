/*
 * Code entry made of six boxes with an invisible EditText over them. The EditText is added after
 * the box row, so it lies on top and receives the taps; it holds the digits with transparent text
 * and no cursor. Every text change goes to show, which copies one digit into each box, redraws the
 * borders so the next box to fill is highlighted, and then tells the listener.
 */
package com.cyrolio.CustomView;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Six boxes for an SMS code. A transparent EditText on top takes the digits; each change
 * reports onInput, and the sixth digit reports onSucess with the whole code.
 */
public class PhoneCode extends FrameLayout {
    /**
     * Both the number of boxes and the maximum digits; the length filter and the completion check
     * use it too.
     */
    private static final int COUNT = 6;
    private final TextView[] boxes = new TextView[COUNT];
    private final EditText editText;
    /**
     * Used to turn dp into pixels: 48dp box height, 8dp gap, 4dp corner radius and a 1dp border.
     */
    private final float density;
    private OnInputListener onInputListener;

    public PhoneCode(Context context) {
        this(context, null);
    }

    public PhoneCode(Context context, AttributeSet attrs) {
        super(context, attrs);
        density = context.getResources().getDisplayMetrics().density;
        LinearLayout row = new LinearLayout(context);
        row.setOrientation(LinearLayout.HORIZONTAL);
        for (int i = 0; i < COUNT; i++) {
            TextView box = new TextView(context);
            box.setGravity(Gravity.CENTER);
            box.setTextSize(TypedValue.COMPLEX_UNIT_SP, 22);
            box.setTextColor(Color.parseColor("#333333"));
            // Width 0 with weight 1 makes the six boxes share the row width equally.
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(0, (int) (48 * density), 1);
            // The gap goes only between boxes, not before the first.
            if (i > 0) {
                lp.leftMargin = (int) (8 * density);
            }
            row.addView(box, lp);
            boxes[i] = box;
        }
        addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        editText = new EditText(context);
        editText.setBackground(null);
        editText.setTextColor(Color.TRANSPARENT);
        editText.setCursorVisible(false);
        editText.setInputType(InputType.TYPE_CLASS_NUMBER);
        // Caps entry at COUNT digits, so completion is reported when the length reaches exactly
        // COUNT.
        editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(COUNT)});
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                show(s.toString());
            }
        });
        addView(editText, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        // Draws the empty state at creation; no listener exists yet, so show returns before
        // reporting anything.
        show("");
    }

    public void setOnInputListener(OnInputListener onInputListener) {
        this.onInputListener = onInputListener;
    }

    private void show(String code) {
        for (int i = 0; i < COUNT; i++) {
            boxes[i].setText(i < code.length() ? String.valueOf(code.charAt(i)) : "");
            // The highlighted box is the next one to fill, capped at the last: 0 digits highlights
            // box 0, 3 digits box 3, and 6 digits keeps box 5 highlighted.
            boolean current = i == Math.min(code.length(), COUNT - 1);
            GradientDrawable bg = new GradientDrawable();
            bg.setCornerRadius(4 * density);
            bg.setStroke((int) density, Color.parseColor(current ? "#2CD18A" : "#E4E9EE"));
            boxes[i].setBackground(bg);
        }
        if (onInputListener == null) {
            return;
        }
        // Exactly six digits report the whole code. Any other change, including a deletion from a
        // full code, reports onInput.
        if (code.length() == COUNT) {
            onInputListener.onSucess(code);
        } else {
            onInputListener.onInput();
        }
    }

    public interface OnInputListener {
        void onSucess(String code);

        void onInput();
    }
}

/*
 * Draws equal coloured segments, one per level label, with boundary values under the joins.
 * setStatusList stores the arrays and redraws, and nothing is drawn while status is empty.
 */
package com.cyrolio.CustomView;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * A bar of coloured levels (偏低, 标准 ...) with the boundary values between them.
 */
public class BMIListView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private String[] status = new String[0];
    private String[] values = new String[0];
    private Integer[] colors = new Integer[0];

    public BMIListView(Context context) {
        super(context);
    }

    public BMIListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setStatusList(String[] status, String[] values, Integer[] colors) {
        this.status = status;
        this.values = values;
        this.colors = colors;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (status.length == 0) {
            return;
        }
        // The height splits into thirds: labels on top, bars in the middle, values below. Four
        // levels on a 400 px wide view give 100 px segments.
        float w = getWidth() / (float) status.length;
        float h = getHeight() / 3f;
        paint.setTextSize(h * 0.8f);
        paint.setTextAlign(Paint.Align.CENTER);
        for (int i = 0; i < status.length; i++) {
            // Colours repeat by index, so colors must not be empty when status has entries.
            paint.setColor(colors[i % colors.length]);
            canvas.drawRect(i * w, h, (i + 1) * w, 2 * h, paint);
            canvas.drawText(status[i], i * w + w / 2, h * 0.8f, paint);
            // Value i-1 is centred on the join before segment i, at x = 100 for i = 1 in the
            // example above; surplus values are skipped.
            if (i - 1 < values.length && i > 0) {
                canvas.drawText(values[i - 1], i * w, 3 * h, paint);
            }
        }
    }
}

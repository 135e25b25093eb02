/*
 * TextView whose drawn text is turned 45 degrees about the view's centre, while its measured size
 * and layout stay unrotated.
 */
package com.cyrolio.CustomView;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * TextView drawn turned 45 degrees about its centre, for a corner badge.
 */
public class RotateTextView extends TextView {
    private static final float DEGREES = 45;

    public RotateTextView(Context context) {
        super(context);
    }

    public RotateTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Saving before the rotation and restoring after it keeps the rotation from affecting
        // anything drawn later on the same canvas.
        canvas.save();
        canvas.rotate(DEGREES, getWidth() / 2f, getHeight() / 2f);
        super.onDraw(canvas);
        canvas.restore();
    }
}

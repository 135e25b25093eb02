/*
 * VideoView that takes whatever size its parent offers.
 */
package com.cyrolio.CustomView;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.VideoView;

/**
 * Video background that fills its parent.
 */
public class CustomVideoView extends VideoView {

    public CustomVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // getDefaultSize with 0 uses the spec's size for exact and at-most specs, so the video's
        // aspect ratio is ignored and the picture may stretch.
        setMeasuredDimension(getDefaultSize(0, widthMeasureSpec), getDefaultSize(0, heightMeasureSpec));
    }
}

/*
 * Passes each scroll position change on to one optional listener set through setCallbacks.
 */
package com.cyrolio.CustomView;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

/**
 * ScrollView that reports every scroll change to its Callbacks.
 */
public class CustomScrollView extends ScrollView {
    private Callbacks callbacks;

    public CustomScrollView(Context context) {
        super(context);
    }

    public CustomScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setCallbacks(Callbacks callbacks) {
        this.callbacks = callbacks;
    }

    @Override
    protected void onScrollChanged(int x, int y, int oldX, int oldY) {
        // The ScrollView's own handling runs first; with no listener set, the change is simply not
        // reported.
        super.onScrollChanged(x, y, oldX, oldY);
        if (callbacks != null) {
            callbacks.onScrollChanged(x, y, oldX, oldY);
        }
    }

    /**
     * Receives the new and previous scroll offsets in pixels.
     */
    public interface Callbacks {
        void onScrollChanged(int x, int y, int oldX, int oldY);
    }
}

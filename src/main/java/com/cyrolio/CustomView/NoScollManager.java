package com.cyrolio.CustomView;

import android.content.Context;

import com.cyrolio.Adapter.NoScollLinearManager;

/**
 * Vertical list that does not scroll by itself (it sits inside a scrolling row or page); the
 * name the order and plan rows use for NoScollLinearManager.
 */
public class NoScollManager extends NoScollLinearManager {
    public NoScollManager(Context context) {
        super(context);
    }
}

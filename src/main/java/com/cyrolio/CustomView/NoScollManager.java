package com.cyrolio.CustomView;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;

/**
 * Vertical list that does not scroll by itself (it sits inside a scrolling row or page).
 */
public class NoScollManager extends LinearLayoutManager {
    public NoScollManager(Context context) {
        super(context);
    }

    @Override
    public boolean canScrollVertically() {
        return false;
    }
}

/*
 * Linear layout manager that reports it cannot scroll horizontally or vertically, so its
 * RecyclerView lays items out without scrolling them.
 */
package com.cyrolio.Adapter;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;

public class NoScollLinearManager extends LinearLayoutManager {
    public NoScollLinearManager(Context context) {
        super(context);
    }

    /**
     * Orientation and reverse layout affect only item placement; scrolling stays off either way.
     */
    public NoScollLinearManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }

    @Override
    public boolean canScrollHorizontally() {
        return false;
    }

    @Override
    public boolean canScrollVertically() {
        return false;
    }
}

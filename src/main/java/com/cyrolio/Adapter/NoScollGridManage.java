/*
 * Grid layout manager that reports it cannot scroll in either direction, so a RecyclerView using
 * it lays out its items but does not scroll them itself.
 */
package com.cyrolio.Adapter;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;

public class NoScollGridManage extends GridLayoutManager {
    /**
     * Matches the signature RecyclerView needs to create a layout manager named in a layout XML
     * attribute.
     */
    public NoScollGridManage(Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    public NoScollGridManage(Context context, int spanCount) {
        super(context, spanCount);
    }

    @Override
    public boolean canScrollVertically() {
        return false;
    }

    @Override
    public boolean canScrollHorizontally() {
        return false;
    }
}

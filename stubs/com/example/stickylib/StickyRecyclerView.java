// Stand-in for stickylib's StickyRecyclerView (not served): a RecyclerView whose pinned header takes the taps on it.
package com.example.stickylib;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

public class StickyRecyclerView extends RecyclerView {

    private PinnedHeaderItemDecoration pinned;
    private float downX;
    private float downY;

    public StickyRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setTouchCount(int touchCount) {
        // Every tap on the pinned header goes to it; no count is needed for that.
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            pinned = null;
            downX = event.getX();
            downY = event.getY();
            for (int i = 0; i < getItemDecorationCount(); i++) {
                if (getItemDecorationAt(i) instanceof PinnedHeaderItemDecoration
                        && ((PinnedHeaderItemDecoration) getItemDecorationAt(i)).headerBounds.contains((int) downX, (int) downY)) {
                    pinned = (PinnedHeaderItemDecoration) getItemDecorationAt(i);
                }
            }
        }
        if (pinned == null) {
            return super.dispatchTouchEvent(event);
        }
        int slop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
        if (event.getActionMasked() == MotionEvent.ACTION_UP
                && Math.abs(event.getX() - downX) < slop && Math.abs(event.getY() - downY) < slop) {
            View target = clickableAt(pinned.headerView(), downX - pinned.headerBounds.left, downY - pinned.headerBounds.top);
            if (target != null) {
                target.performClick();
                invalidate();
            }
        }
        return true;
    }

    private static View clickableAt(View view, float x, float y) {
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = group.getChildCount() - 1; i >= 0; i--) {
                View child = group.getChildAt(i);
                if (child.getVisibility() == View.VISIBLE && x >= child.getLeft() && x < child.getRight()
                        && y >= child.getTop() && y < child.getBottom()) {
                    View found = clickableAt(child, x - child.getLeft(), y - child.getTop());
                    if (found != null) {
                        return found;
                    }
                }
            }
        }
        return view.isClickable() ? view : null;
    }
}

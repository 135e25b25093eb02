/*
 * Works out each child's offsets from its adapter position and column so that every column gets
 * the same total width and the gaps between columns equal spacing; rows are separated by top
 * offsets, plus bottom ones when edges are included.
 */
package com.cyrolio.Adapter;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Even spacing between the items of a grid (or a list, one column). includeEdge also puts the
 * spacing around the outer edges.
 */
public class SpaceItemDecoration extends RecyclerView.ItemDecoration {
    private final int spanCount;
    private final int spacing;
    private final boolean includeEdge;

    /**
     * The column count is read from the GridLayoutManager at layout time.
     */
    public SpaceItemDecoration(int spacing) {
        this(0, spacing, false);
    }

    public SpaceItemDecoration(int spanCount, int spacing, boolean includeEdge) {
        this.spanCount = spanCount;
        this.spacing = spacing;
        this.includeEdge = includeEdge;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int spans = spanCount;
        // A span count of 0 means read it from a GridLayoutManager; any other layout manager
        // counts as one column.
        if (spans == 0) {
            RecyclerView.LayoutManager manager = parent.getLayoutManager();
            spans = manager instanceof GridLayoutManager ? ((GridLayoutManager) manager).getSpanCount() : 1;
        }
        int position = parent.getChildAdapterPosition(view);
        int column = position % spans;
        if (includeEdge) {
            // Example with spacing 30 and 3 spans: the columns get left/right of 30/10, 20/20 and
            // 10/30, so each item loses 40 and every gap is 10+20=30.
            outRect.left = spacing - column * spacing / spans;
            outRect.right = (column + 1) * spacing / spans;
            // Only the first row gets top spacing, and every row gets bottom spacing.
            if (position < spans) {
                outRect.top = spacing;
            }
            outRect.bottom = spacing;
        } else {
            // Same example without edges: the columns get 0/20, 10/10 and 20/0, so each item loses
            // 20, the inner gaps are 30 and the outer edges are 0.
            outRect.left = column * spacing / spans;
            outRect.right = spacing - (column + 1) * spacing / spans;
            // Every row except the first gets top spacing, which puts gaps between rows and none
            // above the first.
            if (position >= spans) {
                outRect.top = spacing;
            }
        }
    }
}

// Stand-in for stickylib's PinnedHeaderItemDecoration (not served): draws the last pinned item above the first visible one at the top of the list.
package com.example.stickylib;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

public class PinnedHeaderItemDecoration extends RecyclerView.ItemDecoration {

    private RecyclerView.ViewHolder header;
    private int headerPosition = RecyclerView.NO_POSITION;
    final Rect headerBounds = new Rect();

    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        headerBounds.setEmpty();
        if (!(parent.getAdapter() instanceof PinnedHeaderAdapter) || parent.getChildCount() == 0) {
            return;
        }
        PinnedHeaderAdapter adapter = (PinnedHeaderAdapter) parent.getAdapter();
        View firstChild = parent.getChildAt(0);
        int first = parent.getChildAdapterPosition(firstChild);
        int position = first;
        while (position >= 0 && !adapter.isPinnedPosition(position)) {
            position--;
        }
        if (position < 0 || (position == first && firstChild.getTop() >= parent.getPaddingTop())) {
            return;
        }
        View view = headerView(parent, adapter, position);
        int left = parent.getPaddingLeft();
        int top = parent.getPaddingTop();
        c.save();
        c.translate(left, top);
        view.draw(c);
        c.restore();
        headerBounds.set(left, top, left + view.getWidth(), top + view.getHeight());
    }

    View headerView() {
        return header == null ? null : header.itemView;
    }

    private View headerView(RecyclerView parent, PinnedHeaderAdapter adapter, int position) {
        if (header == null || headerPosition != position) {
            header = adapter.createViewHolder(parent, adapter.getItemViewType(position));
            adapter.bindViewHolder(header, position);
            headerPosition = position;
            View view = header.itemView;
            ViewGroup.LayoutParams params = view.getLayoutParams();
            int width = parent.getWidth() - parent.getPaddingLeft() - parent.getPaddingRight();
            int heightSpec = params != null && params.height > 0
                    ? View.MeasureSpec.makeMeasureSpec(params.height, View.MeasureSpec.EXACTLY)
                    : View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
            view.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY), heightSpec);
            view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
        }
        return header.itemView;
    }
}

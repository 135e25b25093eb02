/*
 * On each down and up touch, finds the clickable span under the finger and stores whether one was
 * found; on up it also runs that span's onClick. Other actions go to LinkMovementMethod unchanged.
 * A click handler can read isSpanClick to tell span taps apart.
 */
package com.cyrolio.CustomView;

import android.text.Layout;
import android.text.Spannable;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.MotionEvent;
import android.widget.TextView;

/**
 * Runs a ClickableSpan under the finger and remembers whether the last touch hit one, so the
 * TextView's own click listener can skip span taps.
 */
public class TextMovementMethods extends LinkMovementMethod {
    private boolean spanClick;

    public boolean isSpanClick() {
        return spanClick;
    }

    @Override
    public boolean onTouchEvent(TextView widget, Spannable buffer, MotionEvent event) {
        int action = event.getAction();
        if (action != MotionEvent.ACTION_DOWN && action != MotionEvent.ACTION_UP) {
            return super.onTouchEvent(widget, buffer, event);
        }
        ClickableSpan span = null;
        Layout layout = widget.getLayout();
        // Turns the touch point from view coordinates into layout coordinates by removing the
        // padding and adding the scroll offset.
        int x = (int) event.getX() - widget.getTotalPaddingLeft() + widget.getScrollX();
        int y = (int) event.getY() - widget.getTotalPaddingTop() + widget.getScrollY();
        int line = layout.getLineForVertical(y);
        // Without this bound, a tap in the blank area to the right of a short line would resolve
        // to the line's last character and hit a span there.
        if (x >= layout.getLineLeft(line) && x <= layout.getLineRight(line)) {
            int offset = layout.getOffsetForHorizontal(line, x);
            ClickableSpan[] spans = buffer.getSpans(offset, offset, ClickableSpan.class);
            if (spans.length > 0) {
                // When spans overlap, only the first one returned runs.
                span = spans[0];
            }
        }
        // Set on both down and up, so it reflects the latest touch.
        spanClick = span != null;
        if (span != null && action == MotionEvent.ACTION_UP) {
            span.onClick(widget);
        }
        return spanClick;
    }
}

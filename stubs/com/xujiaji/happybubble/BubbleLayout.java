// Stand-in for HappyBubble's BubbleLayout (not served): a rounded bubble with a pointer ("look") on its top or bottom edge.
package com.xujiaji.happybubble;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class BubbleLayout extends FrameLayout {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();
    private final float radius;
    private final int bubblePadding;
    private int lookPosition;
    private int lookWidth;
    private int lookLength;
    private boolean lookUp = true;

    public BubbleLayout(Context context) {
        this(context, null);
    }

    public BubbleLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = context.getResources().getDisplayMetrics().density;
        radius = 8 * density;
        bubblePadding = (int) (8 * density);
        lookWidth = (int) (17 * density);
        lookLength = (int) (17 * density);
        paint.setColor(0xFFFFFFFF);
        setWillNotDraw(false);
        updatePadding();
    }

    public void setBubbleColor(int color) {
        paint.setColor(color);
        invalidate();
    }

    /** Distance in px from the left edge to the start of the pointer. */
    public void setLookPosition(int lookPosition) {
        this.lookPosition = lookPosition;
        invalidate();
    }

    public void setLookWidth(int lookWidth) {
        this.lookWidth = lookWidth;
        invalidate();
    }

    public void setLookLength(int lookLength) {
        this.lookLength = lookLength;
        updatePadding();
    }

    /**
     * Only a top or a bottom pointer exists here. The library's BubbleLayout can also put the
     * pointer on the left or right edge.
     */
    void setLookUp(boolean lookUp) {
        this.lookUp = lookUp;
        updatePadding();
    }

    int getLookWidth() {
        return lookWidth;
    }

    private void updatePadding() {
        setPadding(bubblePadding, bubblePadding + (lookUp ? lookLength : 0), bubblePadding, bubblePadding + (lookUp ? 0 : lookLength));
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float top = lookUp ? lookLength : 0;
        float bottom = getHeight() - (lookUp ? 0 : lookLength);
        path.reset();
        path.addRoundRect(new RectF(0, top, getWidth(), bottom), radius, radius, Path.Direction.CW);
        float start = Math.max(radius, Math.min(lookPosition, getWidth() - radius - lookWidth));
        path.moveTo(start, lookUp ? top : bottom);
        path.lineTo(start + lookWidth / 2f, lookUp ? 0 : getHeight());
        path.lineTo(start + lookWidth, lookUp ? top : bottom);
        path.close();
        // The bubble is drawn with no shadow. This stub has no shadow settings, unlike the
        // library's BubbleLayout.
        canvas.drawPath(path, paint);
    }
}

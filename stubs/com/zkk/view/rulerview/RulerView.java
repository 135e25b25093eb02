// Stand-in for zkk RulerView (not served): a horizontal ruler scrolled by drag or fling, reporting the value under its centre line.
package com.zkk.view.rulerview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.widget.Scroller;

import java.math.BigDecimal;
import java.math.RoundingMode;

public class RulerView extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Scroller scroller;
    private final float lineSpace;
    private final float density;
    private VelocityTracker velocityTracker;
    private OnValueChangeListener listener;
    private BigDecimal min = BigDecimal.ZERO;
    private BigDecimal step = BigDecimal.ONE;
    private int lineCount = 1;
    private int index;
    private float scroll;
    private float lastX;

    public RulerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        density = context.getResources().getDisplayMetrics().density;
        lineSpace = 8 * density;
        scroller = new Scroller(context);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14, getResources().getDisplayMetrics()));
    }

    public void setOnValueChangeListener(OnValueChangeListener listener) {
        this.listener = listener;
    }

    /** Shows selectorValue between minValue and maxValue, one tick per step of per. */
    public void setValue(float selectorValue, float minValue, float maxValue, float per) {
        min = new BigDecimal(Float.toString(minValue));
        step = new BigDecimal(Float.toString(per));
        lineCount = valueIndex(maxValue) + 1;
        scroller.forceFinished(true);
        index = Math.max(0, Math.min(valueIndex(selectorValue), lineCount - 1));
        scroll = index * lineSpace;
        notifyValueChange();
        invalidate();
    }

    private int valueIndex(float value) {
        return new BigDecimal(Float.toString(value)).subtract(min).divide(step, 0, RoundingMode.HALF_UP).intValue();
    }

    private float value(int i) {
        return min.add(step.multiply(BigDecimal.valueOf(i))).floatValue();
    }

    private void notifyValueChange() {
        if (listener != null) {
            listener.onValueChange(value(index));
        }
    }

    /** Follows the scroll position and reports each new value it crosses. */
    private void scrollTo(float newScroll) {
        scroll = Math.max(0, Math.min(newScroll, (lineCount - 1) * lineSpace));
        int newIndex = Math.round(scroll / lineSpace);
        if (newIndex != index) {
            index = newIndex;
            notifyValueChange();
        }
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize((int) (80 * density), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float centerX = getWidth() / 2f;
        float position = scroll / lineSpace;
        int half = (int) (centerX / lineSpace) + 1;
        int from = Math.max(0, (int) position - half);
        int to = Math.min(lineCount - 1, (int) position + half + 1);
        paint.setStrokeWidth(density);
        paint.setColor(0xFFCCCCCC);
        canvas.drawLine(0, 0, getWidth(), 0, paint);
        for (int i = from; i <= to; i++) {
            float x = centerX + (i - position) * lineSpace;
            boolean major = i % 10 == 0;
            paint.setColor(0xFF999999);
            canvas.drawLine(x, 0, x, (major ? 24 : 14) * density, paint);
            if (major) {
                paint.setColor(0xFF333333);
                float v = value(i);
                canvas.drawText(v == (int) v ? String.valueOf((int) v) : String.valueOf(v), x, 44 * density, paint);
            }
        }
        paint.setColor(0xFF2CD18A);
        paint.setStrokeWidth(3 * density);
        canvas.drawLine(centerX, 0, centerX, 30 * density, paint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        }
        velocityTracker.addMovement(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                getParent().requestDisallowInterceptTouchEvent(true);
                scroller.forceFinished(true);
                lastX = event.getX();
                break;
            case MotionEvent.ACTION_MOVE:
                scrollTo(scroll + lastX - event.getX());
                lastX = event.getX();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                velocityTracker.computeCurrentVelocity(1000);
                int velocity = (int) velocityTracker.getXVelocity();
                velocityTracker.recycle();
                velocityTracker = null;
                scroller.fling((int) scroll, 0, -velocity, 0, 0, (int) ((lineCount - 1) * lineSpace), 0, 0);
                invalidate();
                break;
        }
        return true;
    }

    @Override
    public void computeScroll() {
        if (scroller.computeScrollOffset()) {
            scrollTo(scroller.getCurrX());
        } else if (scroll != index * lineSpace && velocityTracker == null) {
            scroll = index * lineSpace;
            invalidate();
        }
    }

    public interface OnValueChangeListener {

        void onValueChange(float value);
    }
}

/*
 * Keeps the caller's text in fullText and renders either that text or a folded version, depending
 * on the measured width and the expanded flag. Each external setText resets to folded and calls
 * showText, which measures with a StaticLayout and appends a clickable toggle. Because showText
 * itself calls setText, the inner flag lets those calls reach TextView without replacing fullText.
 */
package com.cyrolio.CustomView;

import android.content.Context;
import android.graphics.Color;
import android.text.Layout;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

/**
 * Text that folds to FOLD_LINES lines ending in "...全文" when longer. Tapping 全文 shows the whole
 * text followed by 收起, which folds it again. Other taps go to the parent.
 */
public class FolderTextView extends TextView {
    private static final int FOLD_LINES = 3;
    private static final String ELLIPSIS = "...";
    private static final String UNFOLD = "全文";
    private static final String FOLD = "收起";
    private static final int TOGGLE_COLOR = Color.parseColor("#2CD18A");

    private CharSequence fullText;
    private boolean expanded;
    /**
     * True only while showText sets the rendered text, so the overridden setText does not treat
     * that text as new content.
     */
    private boolean inner;

    public FolderTextView(Context context) {
        super(context);
    }

    public FolderTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * The text last set from outside, without the fold suffix.
     */
    public String getFullText() {
        return fullText == null ? "" : fullText.toString();
    }

    @Override
    public void setText(CharSequence text, BufferType type) {
        if (inner) {
            super.setText(text, type);
            return;
        }
        // null becomes empty text, and any new text starts folded.
        fullText = text == null ? "" : text;
        expanded = false;
        showText();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Width decides where lines break, so a new width refolds; post runs the refold after the
        // current layout pass.
        if (w != oldw) {
            post(this::showText);
        }
    }

    private void showText() {
        CharSequence shown = fullText;
        int width = getWidth() - getPaddingLeft() - getPaddingRight();
        // Before the view has a width the text shows unfolded; onSizeChanged folds it later.
        if (width > 0 && fullText.length() > 0) {
            StaticLayout layout = new StaticLayout(fullText, getPaint(), width, Layout.Alignment.ALIGN_NORMAL,
                    getLineSpacingMultiplier(), getLineSpacingExtra(), getIncludeFontPadding());
            // Text of exactly FOLD_LINES lines is shown as is, with no toggle.
            if (layout.getLineCount() > FOLD_LINES) {
                shown = expanded ? withToggle(fullText, FOLD) : withToggle(foldedText(layout, width), UNFOLD);
            }
        }
        inner = true;
        super.setText(shown, BufferType.NORMAL);
        inner = false;
    }

    private CharSequence foldedText(Layout layout, int width) {
        // Trims the third line from its end until it plus "...全文" fits the width. If the width is
        // 300 and the suffix measures 40, the line's text must measure 260 or less. A trailing
        // newline is dropped too, so the suffix stays on that line.
        int start = layout.getLineStart(FOLD_LINES - 1);
        int end = layout.getLineEnd(FOLD_LINES - 1);
        TextPaint paint = getPaint();
        float suffix = paint.measureText(ELLIPSIS + UNFOLD);
        while (end > start && (fullText.charAt(end - 1) == '\n'
                || paint.measureText(fullText, start, end) + suffix > width)) {
            end--;
        }
        return new SpannableStringBuilder(fullText, 0, end).append(ELLIPSIS);
    }

    private CharSequence withToggle(CharSequence text, String label) {
        // The span covers only the label's characters at the end, so tapping the label flips
        // expanded and rebuilds the text.
        SpannableStringBuilder builder = new SpannableStringBuilder(text).append(label);
        builder.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                expanded = !expanded;
                showText();
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                ds.setColor(TOGGLE_COLOR);
                ds.setUnderlineText(false);
            }
        }, builder.length() - label.length(), builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return builder;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        ClickableSpan span = spanAt(event);
        if (span == null) {
            return super.onTouchEvent(event);
        }
        // Every event over a span is consumed, down included, so the up event also arrives here
        // and triggers the click.
        if (event.getAction() == MotionEvent.ACTION_UP) {
            span.onClick(this);
        }
        return true;
    }

    private ClickableSpan spanAt(MotionEvent event) {
        Layout layout = getLayout();
        if (layout == null || !(getText() instanceof Spanned)) {
            return null;
        }
        // Turns the touch point into layout coordinates by removing padding and adding scroll.
        int x = (int) event.getX() - getTotalPaddingLeft() + getScrollX();
        int y = (int) event.getY() - getTotalPaddingTop() + getScrollY();
        int line = layout.getLineForVertical(y);
        // getOffsetForHorizontal would snap a tap in blank space beside a line to its nearest
        // character, so taps outside the line's drawn extent count as no span.
        if (x < layout.getLineLeft(line) || x > layout.getLineRight(line)) {
            return null;
        }
        int offset = layout.getOffsetForHorizontal(line, x);
        ClickableSpan[] spans = ((Spanned) getText()).getSpans(offset, offset, ClickableSpan.class);
        return spans.length > 0 ? spans[0] : null;
    }
}

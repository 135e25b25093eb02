package com.cyrolio.CustomView;

import android.graphics.Color;
import android.text.TextPaint;
import android.text.style.ClickableSpan;

import androidx.annotation.NonNull;

/**
 * Clickable name in comment text: coloured, not underlined. Subclasses give onClick.
 */
public abstract class TextClickSpans extends ClickableSpan {

    @Override
    public void updateDrawState(@NonNull TextPaint ds) {
        ds.setColor(Color.parseColor("#576B95"));
        ds.setUnderlineText(false);
    }
}

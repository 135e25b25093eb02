/*
 * Video player clipped, together with the playing video, to corners rounded by 8dp. It also
 * exposes the player's poster image as thumbImageView.
 */
package com.cyrolio.CustomView;

import android.content.Context;
import android.graphics.Outline;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewOutlineProvider;
import android.widget.ImageView;

import cn.jzvd.JzvdStd;

/**
 * JzvdStd clipped to rounded corners. thumbImageView is the cover image (posterImageView in
 * this player version).
 */
public class JzvdStdRound extends JzvdStd {
    private static final float RADIUS_DP = 8;

    public ImageView thumbImageView;

    public JzvdStdRound(Context context) {
        super(context);
    }

    public JzvdStdRound(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void init(Context context) {
        super.init(context);
        thumbImageView = posterImageView;
        // Converts dp to pixels: at density 3, 8dp becomes a 24-pixel radius.
        float radius = RADIUS_DP * context.getResources().getDisplayMetrics().density;
        setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                // The size is read on each call, so the corners stay correct after the view is
                // resized.
                outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), radius);
            }
        });
        setClipToOutline(true);
    }
}

package com.cyrolio.CustomView;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

import cn.jzvd.JzvdStd;

/**
 * The full-screen video page's player. thumbImageView is the cover image (posterImageView in this
 * player version).
 */
public class MyVideoPlayer extends JzvdStd {
    public ImageView thumbImageView;

    public MyVideoPlayer(Context context) {
        super(context);
    }

    public MyVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void init(Context context) {
        super.init(context);
        thumbImageView = posterImageView;
    }
}

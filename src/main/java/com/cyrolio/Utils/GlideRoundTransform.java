/*
 * A Glide transformation that center-crops a bitmap to the target size and then redraws it with
 * rounded corners. transform runs the CenterCrop step first. roundCrop then paints the result
 * through a shader into a new ARGB_8888 bitmap of the same size, taken from Glide's pool when it
 * can be. The radius is fixed in pixels when the object is built.
 */
package com.cyrolio.Utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;

import io.rong.imkit.widget.provider.GIFMessageItemProvider;

import java.security.MessageDigest;

/**
 * 圆角
 * Glide 圆角图片
 *
 */

public class GlideRoundTransform extends CenterCrop {
    private float radius = 10f;
    public GlideRoundTransform(Context context) {
        this(context, 10);
    }
    public GlideRoundTransform(Context context, int dp) {
        // The dp value is converted to pixels once, here. The one-argument constructor passes 10
        // dp, so the field's 10f start value is always replaced.
        radius = GIFMessageItemProvider.dip2px(context, dp);
    }
    @Override
    protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
        return roundCrop(pool, super.transform(pool, toTransform, outWidth, outHeight));
    }
    private Bitmap roundCrop(BitmapPool pool, Bitmap source) {
        if (source == null) return null;
        // The pool may supply a reused bitmap of this size and config. The null check allocates a
        // new one if the pool gives none.
        Bitmap result = pool.get(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
        if (result == null) {
            result = Bitmap.createBitmap(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
        }
        // The rectangle matches the source size exactly, so CLAMP never stretches edge pixels into
        // view. Only pixels inside the rounded rectangle are painted.
        BitmapShader bitmapShader = new BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
        Canvas canvas = new Canvas(result);
        Paint paint = new Paint();
        paint.setShader(bitmapShader);
        paint.setAntiAlias(true);
        RectF rectF = new RectF(0f, 0f, source.getWidth(), source.getHeight());
        canvas.drawRoundRect(rectF, radius, radius, paint);
        return result;
    }
    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
    }
    public String getId() {
        // The key joins the class name with the radius in pixels rounded to a whole number, so a
        // radius of 18.0 gives "com.cyrolio.Utils.GlideRoundTransform18".
        return getClass().getName() + Math.round(radius);
    }
}

/*
 * Glide transformation that crops the source's centre to a square of its shorter side and rounds
 * it into a circle with GlideRoundTransform.roundCrop.
 */
package com.fenvora.qynovels.utils.glide;

import android.content.Context;
import android.graphics.Bitmap;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

/**
 * 圆形图片：取中间的正方形，再切成圆。
 */
public class GlideCircleTransform extends BitmapTransformation {

    public GlideCircleTransform(Context context) {
        super(context);
    }

    @Override
    protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
        // The requested outWidth and outHeight are not used; a 300×200 source yields a 200×200
        // circle.
        int size = Math.min(toTransform.getWidth(), toTransform.getHeight());
        Bitmap square = TransformationUtils.centerCrop(pool.get(size, size, Bitmap.Config.ARGB_8888), toTransform, size, size);
        return GlideRoundTransform.roundCrop(pool, square, size / 2f);
    }

    @Override
    public String getId() {
        // Fixed id, since there are no parameters to tell instances apart.
        return getClass().getName();
    }
}

/*
 * Builds solid-color tinted drawables from bitmap image resources. The name-based getAlphaBitmap
 * resolves a mipmap id with getMipmapResource and parses a color string with getColorResource,
 * while its overload takes a resource id and a color resource id directly. Both keep only the
 * image's alpha mask and paint it in one color onto a new ARGB_8888 bitmap of the same size.
 */
package com.fenvora.qynovels.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

public class ResourceUtils {

	public static int getMipmapResource(Activity activity, String mipmap) {
		Context ctx = activity.getBaseContext();
		// getIdentifier returns 0 when the package has no mipmap with that name, so the later
		// drawable lookup fails for a misspelled name.
		int resId = activity.getResources().getIdentifier(mipmap, "mipmap", ctx.getPackageName());
		return resId;
	}

	public static int getColorResource(String color) {
		// Color.parseColor accepts forms such as "#RRGGBB" or "#AARRGGBB" and throws
		// IllegalArgumentException on text it cannot parse.
		int res = Color.parseColor(color);
		return res;
	}

	public static Drawable getAlphaBitmap(Activity activity, String mipmap, String color) {
		int resId = getMipmapResource(activity, mipmap);
		// The cast requires a bitmap-backed drawable; a vector or shape resource throws
		// ClassCastException here.
		Bitmap bitmap = ((BitmapDrawable) activity.getResources().getDrawable(resId)).getBitmap();
		Bitmap alphaBitmap = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(alphaBitmap);
		Paint paint = new Paint();
		paint.setColor(getColorResource(color));
		// extractAlpha drops the original colors, so every pixel's transparency shapes a fill in
		// the paint color.
		canvas.drawBitmap(bitmap.extractAlpha(), 0, 0, paint);
		BitmapDrawable bitmapDrawable = new BitmapDrawable(alphaBitmap);
		return bitmapDrawable;
	}

	public static Drawable getAlphaBitmap(Activity activity, int resId, int colorId) {
		Bitmap bitmap = ((BitmapDrawable) activity.getResources().getDrawable(resId)).getBitmap();
		Bitmap alphaBitmap = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(alphaBitmap);
		Paint paint = new Paint();
		paint.setColor(activity.getResources().getColor(colorId));
		canvas.drawBitmap(bitmap.extractAlpha(), 0, 0, paint);
		BitmapDrawable bitmapDrawable = new BitmapDrawable(alphaBitmap);
		return bitmapDrawable;
	}



}

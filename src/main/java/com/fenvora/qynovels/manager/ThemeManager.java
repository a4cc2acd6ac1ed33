/*
 * Maps reader background themes onto view backgrounds, screen-sized bitmaps, stroked button
 * drawables and color resource ids. There are two keys: the int constants NORMAL to PINK, and the
 * PageStyle enum, each with its own set of methods. Solid themes are drawn by filling a bitmap
 * with a color resource, while the leather and pink themes decode image resources.
 * getReaderThemeData renders five int themes through getThemeDrawable and packs each one as PNG
 * bytes into a ThemeColorBean for display.
 */
package com.fenvora.qynovels.manager;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.util.TypedValue;
import android.view.View;

import com.fenvora.qynovels.R;
import com.fenvora.qynovels.ReaderApplication;
import com.fenvora.qynovels.bean.support.ThemeColorBean;
import com.fenvora.qynovels.ui.read.view.page.PageStyle;
import com.fenvora.qynovels.utils.AppUtils;
import com.fenvora.qynovels.utils.ScreenUtils;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class ThemeManager {

    /**
     * The int theme ids that the int-keyed switches match on; a value outside 0 to 6 matches no
     * case.
     */
    public static final int NORMAL = 0;
    public static final int YELLOW = 1;
    public static final int GREEN = 2;
    public static final int LEATHER = 3;
    public static final int GRAY = 4;
    public static final int NIGHT = 5;
    public static final int PINK = 6;

    /**
     * 设置正文主背景
     */
    public static void setReaderTheme(int theme, View view) {
        // A null view is ignored, and an unknown theme leaves the current background unchanged.
        if (view == null) {
            return;
        }
        switch (theme) {
            case NORMAL:
                view.setBackgroundResource(R.drawable.theme_white_bg);
                break;
            case YELLOW:
                view.setBackgroundResource(R.drawable.theme_yellow_bg);
                break;
            case GREEN:
                view.setBackgroundResource(R.drawable.theme_green_bg);
                break;
            case LEATHER:
                // Leather is an image in mipmap rather than a drawable resource, so it is set as
                // an image background and not as a solid fill.
                view.setBackgroundResource(R.mipmap.theme_leather_bg);
                break;
            case GRAY:
                view.setBackgroundResource(R.drawable.theme_gray_bg);
                break;
            case NIGHT:
                view.setBackgroundResource(R.drawable.theme_night_bg);
                break;
            case PINK:
                view.setBackgroundResource(R.drawable.theme_pink_bg);
                break;
        }
    }

    /**
     * 主题获取背景图
     *
     * @param theme 主题
     * @return 返回的结果
     */
    public static Bitmap getThemeDrawable(int theme, Context context) {
        // The bitmap is sized to the screen, and the context must be an Activity because it is
        // cast to one to measure the height.
        int w = ScreenUtils.getScreenWidth();
        int h = ScreenUtils.getScreenHeight((Activity) context);
        // RGB_565 has no alpha and uses 2 bytes per pixel, so a 1080 by 1920 screen costs about
        // 4.1 MB per bitmap.
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.RGB_565);
        switch (theme) {
            case NORMAL:
                bitmap.eraseColor(ContextCompat.getColor(ReaderApplication.getsInstance(), R.color.read_theme_white));
                break;
            case YELLOW:
                bitmap.eraseColor(ContextCompat.getColor(ReaderApplication.getsInstance(), R.color.read_theme_yellow));
                break;
            case GREEN:
                bitmap.eraseColor(ContextCompat.getColor(ReaderApplication.getsInstance(), R.color.read_theme_green));
                break;
            case LEATHER:
                // For LEATHER and PINK the screen-sized bitmap is replaced by the decoded image,
                // so the result has the image's own size rather than the screen's. An unknown
                // theme returns the bitmap left unfilled.
                bitmap = getBitmap(AppUtils.getAppContext(), R.mipmap.theme_leather_bg);
                break;
            case GRAY:
                bitmap.eraseColor(ContextCompat.getColor(ReaderApplication.getsInstance(), R.color.read_theme_gray));
                break;
            case NIGHT:
                bitmap.eraseColor(ContextCompat.getColor(ReaderApplication.getsInstance(), R.color.read_theme_night));
                break;
            case PINK:
                bitmap = getBitmap(AppUtils.getAppContext(), R.mipmap.theme_pink_bg);
                break;
        }
        return bitmap;
    }

    /**
     * 从原图里读取位图，保持分辨率，并节省内存
     * @param context   上下文
     * @param resId     资源ID
     * @return  返回生成的位图
     */
    private static Bitmap getBitmap(Context context, int resId) {
        // Decodes an image at the pixel size stored in its resource folder instead of scaling it
        // to the screen density.
        BitmapFactory.Options opt = new BitmapFactory.Options();
        TypedValue value = new TypedValue();
        try {
            // The raw stream is opened only to fill the TypedValue with the resource's density,
            // and it is closed at once because the bytes themselves aren't needed.
            context.getResources().openRawResource(resId, value).close();
        } catch (IOException ignored) {
        }
        // Setting the target density to the source density and turning scaling off makes the
        // decode keep the file's native resolution.
        opt.inTargetDensity = value.density;
        opt.inScaled = false;
        return BitmapFactory.decodeResource(context.getResources(), resId, opt);
    }

    /**
     * 设置view主背景
     *
     * @param view 视图
     */
    public static void setViewThemeBackground(View view, PageStyle pageStyle) {
        // The view must be non-null. NIGHT and BG_3 give the same night color, and BG_0 and any
        // other style fall back to the leather image.
        switch (pageStyle) {
            case NIGHT:
                view.setBackgroundColor(AppUtils.getResource().getColor(R.color.read_theme_night));
                break;
            case BG_0:
                view.setBackgroundResource(R.mipmap.theme_leather_bg);
                break;
            case BG_1:
                view.setBackgroundColor(AppUtils.getResource().getColor(R.color.read_theme_green));
                break;
            case BG_2:
                view.setBackgroundResource(R.mipmap.theme_pink_bg);
                break;
            case BG_3:
                view.setBackgroundColor(AppUtils.getResource().getColor(R.color.read_theme_night));
                break;
            case BG_4:
                view.setBackgroundColor(AppUtils.getResource().getColor(R.color.read_theme_white));
                break;
            default:
                view.setBackgroundResource(R.mipmap.theme_leather_bg);
        }
    }

    /**
     * 获得的主题色列表
     *
     * @return 返回的结果
     */
    public static List<ThemeColorBean> getReaderThemeData(Context context) {
        // Entries are added in a fixed display order: leather, eye-care green, pink, night and
        // snow white. The Chinese strings are their display labels.
        List<ThemeColorBean> readerThemeColorBeens = new ArrayList<>();
        Bitmap b1 = getThemeDrawable(LEATHER, context);
        ByteArrayOutputStream baos1 = new ByteArrayOutputStream();
        // PNG is lossless, so the quality argument has no effect; the bitmap is turned into bytes
        // before it is recycled.
        b1.compress(Bitmap.CompressFormat.PNG, 100, baos1);
        byte[] bitmapByte1 = baos1.toByteArray();
        readerThemeColorBeens.add(new ThemeColorBean(LEATHER, "羊皮纸", bitmapByte1));
        // Once the bitmap is recycled it can't be used again, so compression must come first. Each
        // screen-sized bitmap is freed before the next one is built, which keeps only one in
        // memory at a time.
        b1.recycle();
        Bitmap b2 = getThemeDrawable(GREEN, context);
        ByteArrayOutputStream baos2 = new ByteArrayOutputStream();
        b2.compress(Bitmap.CompressFormat.PNG, 100, baos2);
        byte[] bitmapByte2 = baos2.toByteArray();
        readerThemeColorBeens.add(new ThemeColorBean(GREEN, "护眼", bitmapByte2));
        b2.recycle();
        Bitmap b3 = getThemeDrawable(PINK, context);
        ByteArrayOutputStream baos3 = new ByteArrayOutputStream();
        b3.compress(Bitmap.CompressFormat.PNG, 100, baos3);
        byte[] bitmapByte3 = baos3.toByteArray();
        readerThemeColorBeens.add(new ThemeColorBean(PINK, "贵妃粉", bitmapByte3));
        b3.recycle();
        Bitmap b4 = getThemeDrawable(NIGHT, context);
        ByteArrayOutputStream baos4 = new ByteArrayOutputStream();
        b4.compress(Bitmap.CompressFormat.PNG, 100, baos4);
        byte[] bitmapByte4 = baos4.toByteArray();
        readerThemeColorBeens.add(new ThemeColorBean(NIGHT, "夜精灵", bitmapByte4));
        b4.recycle();
        Bitmap b5 = getThemeDrawable(NORMAL, context);
        ByteArrayOutputStream baos5 = new ByteArrayOutputStream();
        b5.compress(Bitmap.CompressFormat.PNG, 100, baos5);
        byte[] bitmapByte5 = baos5.toByteArray();
        readerThemeColorBeens.add(new ThemeColorBean(NORMAL, "雪精灵", bitmapByte5));
        b5.recycle();
        return readerThemeColorBeens;

    }

    /**
     * Picks a stroked button background that matches the page style, with unknown styles falling
     * back to the same green as BG_1.
     */
    public static Drawable getSortDrawable(PageStyle pageStyle) {
        Drawable drawable;
        switch (pageStyle) {
            case BG_1:
                drawable = AppUtils.getResource().getDrawable(R.drawable.bg_button_stroke_green_3);
                break;
            case BG_2:
                drawable = AppUtils.getResource().getDrawable(R.drawable.bg_button_stroke_pink_3);
                break;
            case BG_0:
                drawable = AppUtils.getResource().getDrawable(R.drawable.bg_button_stroke_yellow_3);
                break;
            case BG_3:
                drawable = AppUtils.getResource().getDrawable(R.drawable.bg_button_stroke_black_3);
                break;
            case BG_4:
                drawable = AppUtils.getResource().getDrawable(R.drawable.bg_button_stroke_grey_3);
                break;
            case NIGHT:
                drawable = AppUtils.getResource().getDrawable(R.drawable.bg_button_stroke_black_3);
                break;
            default:
                drawable = AppUtils.getResource().getDrawable(R.drawable.bg_button_stroke_green_3);
                break;
        }
        // Gives the drawable its intrinsic size as bounds, so callers that draw it without setting
        // bounds still get a visible shape.
        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        return drawable;
    }

    /**
     * 主题获取背景图
     *
     * @param pageStyle 主题
     * @return 返回的结果
     */
    public static Bitmap getThemeBitmap(PageStyle pageStyle, Context context) {
        // Works like getThemeDrawable but is keyed by PageStyle. Here the leather and pink images
        // are decoded with normal density scaling, unlike getBitmap, so their size depends on the
        // device density.
        int w = ScreenUtils.getScreenWidth();
        int h = ScreenUtils.getScreenHeight((Activity) context);
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.RGB_565);
        switch (pageStyle) {
            case NIGHT:
                bitmap.eraseColor(ContextCompat.getColor(ReaderApplication.getsInstance(), R.color.read_theme_night));
                break;
            case BG_0:
                bitmap = BitmapFactory.decodeResource(ReaderApplication.getsInstance()
                        .getResources(), R.mipmap.theme_leather_bg);
                break;
            case BG_1:
                bitmap.eraseColor(ContextCompat.getColor(ReaderApplication.getsInstance(), R.color.read_theme_green));
                break;
            case BG_2:
                bitmap = BitmapFactory.decodeResource(ReaderApplication.getsInstance()
                        .getResources(), R.mipmap.theme_pink_bg);
                break;
            case BG_3:
                bitmap.eraseColor(ContextCompat.getColor(ReaderApplication.getsInstance(), R.color.read_theme_night));
                break;
            case BG_4:
                bitmap.eraseColor(ContextCompat.getColor(ReaderApplication.getsInstance(), R.color.read_theme_white));
                break;
            default:
                bitmap = BitmapFactory.decodeResource(ReaderApplication.getsInstance()
                        .getResources(), R.mipmap.theme_leather_bg);
        }
        return bitmap;
    }

    /**
     * 获得主题颜色
     *
     * @param theme 主题
     * @return 返回的结果
     */
    public static int getThemeColor(int theme) {
        // Returns a color resource id, not a resolved color, and defaults to white for any theme
        // not listed. LEATHER maps to default_read_color rather than to a read_theme color.
        int color = R.color.read_theme_white;
        switch (theme) {
            case PINK:
                color = R.color.read_theme_pink;
                break;
            case GREEN:
                color = R.color.read_theme_green;
                break;
            case YELLOW:
                color = R.color.read_theme_yellow;
                break;
            case GRAY:
                color = R.color.read_theme_gray;
                break;
            case NIGHT:
                color = R.color.read_theme_night;
                break;
            case LEATHER:
                color = R.color.default_read_color;
                break;
            case NORMAL:
                color = R.color.read_theme_white;
                break;
        }
        return color;
    }
}

/*
 * Maps each reading theme to three color resource ids, for text, background and secondary color.
 * The ids are fixed in the constructor and read back through the getters, so a theme is just a
 * choice of constant.
 */
package com.fenvora.qynovels.ui.read.view.page;

import android.support.annotation.ColorRes;

import com.fenvora.qynovels.R;

/**
 * 阅读主题，顺序与主题列表一致：羊皮纸、护眼、贵妃粉、夜精灵、雪精灵，最后是夜间模式。
 * 返回的都是颜色资源 id。
 */
public enum PageStyle {
    BG_0(R.color.textColor35, R.color.read_theme_yellow, R.color.color_A5846C),
    BG_1(R.color.color_333333, R.color.read_theme_green, R.color.color_63856B),
    BG_2(R.color.color_333333, R.color.read_theme_pink, R.color.color_CC7E94),
    /**
     * Uses exactly the same three color resources as NIGHT.
     */
    BG_3(R.color.c999999, R.color.read_theme_night, R.color.color_666666),
    BG_4(R.color.color_333333, R.color.read_theme_white, R.color.color_4B515A),
    NIGHT(R.color.c999999, R.color.read_theme_night, R.color.color_666666);

    private final int fontColor;
    private final int bgColor;
    private final int otherColor;

    PageStyle(@ColorRes int fontColor, @ColorRes int bgColor, @ColorRes int otherColor) {
        this.fontColor = fontColor;
        this.bgColor = bgColor;
        this.otherColor = otherColor;
    }

    public int getFontColor() {
        return fontColor;
    }

    public int getBgColor() {
        return bgColor;
    }

    /**
     * 次要文字、分割线等的颜色
     */
    public int getOtherColor() {
        return otherColor;
    }
}

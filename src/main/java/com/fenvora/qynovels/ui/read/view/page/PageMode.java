/*
 * Lists the page-turn animations that the reader view can switch between.
 */
package com.fenvora.qynovels.ui.read.view.page;

/**
 * 翻页模式：仿真、覆盖、平移、无动画、上下滚动
 */
public enum PageMode {
    SIMULATION, COVER, SLIDE, NONE, SCROLL
}

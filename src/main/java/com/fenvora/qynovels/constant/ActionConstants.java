/*
 * Defines the event names used for tracking, grouped into bottom tabs, API, image, ad and network
 * errors, app-open events, page and click events, and splash-ad stages. Every value is final, so
 * none can change at run time.
 */
package com.fenvora.qynovels.constant;

/**
 * 打点文件参数
 */

public class ActionConstants {
    //底部按钮
    public static final String ACTION_HOME_STACK = "书库";
    /**
     * Unlike the other constants, these values are Chinese labels rather than ASCII words, so
     * anything matching them must compare the exact characters.
     */
    public static final String ACTION_HOME_BOOKSHELF = "书架";
    public static final String ACTION_HOME_RANK = "排行榜";
    public static final String ACTION_HOME_TYPE = "精选";
    public static final String ACTION_HOME_MINE = "我的";
    //API接口返回异常情况
    public static final String ACTION_API_ERROR = "api_error";
    //打开APP相关
    public static final String ACTION_FIRST = "first";
    public static final String ACTION_FIRST_ALL = "first_all";
    public static final String ACTION_ENTER_APP = "app";
    public static final String ACTION_APP_OPEN = "open";
    //页面与点击相关
    public static final String ACTION_PAGE = "page";
    public static final String ACTION_ONCLICK = "onClick";
    public static final String ACTION_READ = "read";
    //加载图片异常情况
    public static final String ACTION_IMG_ERROR = "img_error";
    //广告异常情况
    public static final String ACTION_AD_ERROR = "ad_error";
    //网络异常情况
    public static final String ACTION_NETWORK_ERROR = "network_error";
    //其他异常情况
    public static final String ACTION_ORTHER_ERROR = "other_error";
    //开屏广告 相关
    public static final String ACTION_SPLASH_START = "ad1start";
    public static final String ACTION_SPLASH_SUCC = "ad1succ";
    public static final String ACTION_SPLASH_FAIL = "ad1fail";
}

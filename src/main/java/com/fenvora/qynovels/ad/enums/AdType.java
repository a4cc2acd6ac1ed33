package com.fenvora.qynovels.ad.enums;

/**
 * Ad placement. getType gives the number that is sent, for example BANNER is 3.
 */
public enum AdType {
    CREATE(0),          //页面创建
    SPLASH(1),          // App ：开屏
    INFO_LIU(2),        // 阅读器：资讯流
    BANNER(3),         // 阅读器：banner
    VIDEO(4),           // 阅读器 ：视频广告
    BOOK_DETAIL(5),     //书籍详情页
    SEARCH_LIST(6),     //搜索列表页
    CLASSIFY_LIST(7),     //分类列表页
    SPEECH_VIDEO(8),     //有声读书视频广告位
    INFO_LIU_LAST(9),     //资讯流底部广告位
    AD_VIDEO_RED_PACKET(10),    //广告视频红包位置（视频）
    BOOK_STACK_FREE_AD(11),     //书架免费广告（文字）
    WELFARE_CENTER_RED_PACKET(12),  //福利中心红包(视频)
    BOOK_STACK_RED_PACKET(13),   //书架免费阅读红包
    CHAPTER_END_AD(14);          //章节末尾广告


    private int mType;

    AdType(int type) {
        this.mType = type;
    }

    public int getType() {
        return mType;
    }

    /**
     * Returns the number as text, for example BANNER gives "3", unlike the name-based helpers in
     * the other enums. Throws on null.
     */
    public static String getStringType(AdType adType) {
        return String.valueOf(adType.getType());
    }
}

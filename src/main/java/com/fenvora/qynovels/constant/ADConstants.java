/*
 * Collects the key names of ad switches, the ad slot IDs for several ad networks, and fixed timing
 * and count limits. The getters pick an ID by switching on BuildConfig.APPLICATION_ID, which is
 * fixed for a build, so a build always gets the same ID set. A package not named in a switch falls
 * through to the qynovels constants. The getters return fields declared further down, which Java
 * allows because a static method body only runs after the class is initialised. Most key strings
 * are public static but not final, so any code can reassign them, and later reads see the new
 * value.
 */
package com.fenvora.qynovels.constant;

import com.fenvora.qynovels.BuildConfig;

/**
 * 广告相关的常量
 */
public class ADConstants {

    /**
     * Declared final, unlike most of the key strings below, so it cannot be reassigned at run
     * time.
     */
    public static final String AD_LOG = "ad_log";

    /**
     * These strings are key names, not the values they label, so editing one changes which entry
     * is looked up wherever the key is used.
     */
    public static String AD_SPLASH_SWITCH = "ad_splash_switch";//开屏开关
    public static String AD_SPLASH_SOURCE = "ad_splash_source";//优先显示的SDK开屏
    public static String AD_SPLASH_TIME = "ad_splash_time";//优先开屏Sdk的显示时长

    public static String AD_LIU_SWITCH = "ad_liu_switch";//信息流开关
    public static String AD_LIU_SOURCE = "ad_liu_source";//默认显示信息流的SDK比例
    public static String AD_LIU_INDEX = "ad_liu_index";//信息流广告的位数
    public static String AD_LIU_TYPE = "ad_liu_type";//播放信息流默认展示的样式
    public static String AD_LIU_LAST_SWITCH = "ad_liu_last_switch";//上一次信息流显示的比例
    public static String AD_VIDEO_SWITCH = "ad_video_switch";//视频开关

    public static String AD_VIDEO_SOURCE = "ad_video_source";
    public static String AD_BOOK_DETAIL = "ad_book_detail";//卡片广告
    public static String AD_BANNER_SWITCH = "ad_banner_switch"; //banner 广告显示的位置
    public static String AD_SPEECH_VIDEO_SWITCH = "ad_speech_video_switch"; //主播视频广告显示的位置
    public static String AD_VIDEO_RED_PACKET_SWITCH = "ad_video_red_packet_switch"; //红包开关
    public static String AD_CLASSIFY_LIST = "ad_classify_list";//分类的展示位
    public static String AD_SEARCH_RESULT = "ad_search_result";//搜索结果的广告展示位

    //书库相关开关
    public static String BOOK_STACK_FREE_AD_SWITCH = "BOOK_STACK_FREE_AD_SWITCH";
    public static String BOOK_STACK_RED_PACKET_SWITCH = "BOOK_STACK_RED_PACKET_SWITCH";
    //福利中心红包开关
    public static String WELFARE_CENTER_RED_PACKET_SWITCH = "WELFARE_CENTER_RED_PACKET_SWITCH";

    //篇章末尾广告位开关
    public static String CHAPTER_END_AD_SWITCH = "CHAPTER_END_AD_SWITCH";
    //配置篇章广告穿插出现的位置
    public static String CHAPTER_END_AD_RANDOM = "CHAPTER_END_AD_RANDOM";

    //APP选取的广告渠道
    public static String APP_SOURCE_CHANNEL = "app_source_channel";

    public static String RECORD_AD_SPLASH_SOURCE = "record_ad_splash_source";//记录当前点击的SDK广告开屏

    //Vivo广告
    public static final String VIVO_AD_APP_ID = "YOUR_VIVO_AD_APP_ID"; //应用ID
    /**
     * These slot IDs do not go through a package switch, so they are the same in every build.
     */
    public static final String VIVO_AD_LIU_ID = "a1ca6be340324071ac1569b391caaa29"; //信息流ID
    public static final String VIVO_AD_VIDEO_ID = "84043618ec4d4f6cbf2a8a6515becdc5";//激励视频

    //百度广告相关常量
    public static final String BAIDU_AD_APP_ID = "YOUR_BAIDU_AD_APP_ID";//应用ID
    /**
     * This ID is the same in every build; the per-package key choice is made in
     * BaiDuConstant.getBaiDuAppKey instead.
     */
    public static final String BAIDU_AD_VIDEO_ID = "6972798";//激励视频

    //重启APP的最短时长
    public static final int RESTART_APP_GAPTIME = 1000 * 60 * 60 * 5;
    //切换开屏广告来源的最短间隔时长：
    public static final int SWITCH_SPLASH_AD_MINUTE = 1000 * 60;
    /**
     * SWITCH_SPLASH_AD_MINUTE is 1000 * 60 = 60,000, and this value is 4 * 60,000 = 240,000, four
     * minutes at millisecond scale, so changing the minute constant scales this one too.
     * RESTART_APP_GAPTIME above is 1000 * 60 * 60 * 5 = 18,000,000, five hours at the same scale,
     * well below the int limit of 2,147,483,647.
     */
    public static final int SWITCH_SPLASH_AD_GAPTIME = 4 * SWITCH_SPLASH_AD_MINUTE;
    //阅读页显示的广告次数
    public static final int READ_PAGE_AD = 10;
    /**
     * These are plain counts, not durations, unlike the millisecond values above.
     */
    public static final int READ_PAGE_AD_VIDEO = 10;

    //看视频免广告相关
    public static final int LOOK_VIDEO_FREE_AD = 30;
    /**
     * These are longs at a different scale from the millisecond ints above: the minute and hour
     * values are 60 and 60 * 60 = 3600, counts of seconds, so they need multiplying by 1000 before
     * being compared with those constants.
     */
    public static final long FREE_AD_FIVE_CHAPTERS = 5; //5章
    public static final long FREE_AD_MINUTE_TIME = 60; //一分钟
    public static final long FREE_AD_HOUR_TIMES = 60 * 60; //一小时

    //阅读页底部广告对应的banner的高度
    public static int READ_BOTTOM_BANNER_HEIGHT = 0;

    /**
     * Package names are matched as exact strings, so any other application ID, such as one with an
     * added suffix, takes the default branch and gets the qynovels app ID.
     */
    public static String getAppID() {
        switch (BuildConfig.APPLICATION_ID) {
            case "com.orange.xiaoshuo":
                return GDT_QYNOVELS_APP_ID;
            case "com.xingyue.zhuishu":
                return GDT_QUANBEN_APP_ID;
            case "com.pinpin.xiaoshuo":
                return GDT_PINPIN_APP_ID;
            case "com.xiangyu.jinri":
                return GDT_JINRI_APP_ID;
            default:
                return GDT_QYNOVELS_APP_ID;
        }
    }

    /**
     * Uses the same four package cases and default as getAppID but returns native ad IDs, so the
     * app ID and native ID from these two getters always belong to the same variant.
     */
    public static String getGDT_NativeAdId() {
        switch (BuildConfig.APPLICATION_ID) {
            case "com.orange.xiaoshuo":
                return GDT_QYNOVELS_NATIVE_AD_ID;
            case "com.xingyue.zhuishu":
                return GDT_QUANBEN_NATIVE_AD_ID;
            case "com.pinpin.xiaoshuo":
                return GDT_PINPIN_NATIVE_AD_ID;
            case "com.xiangyu.jinri":
                return GDT_JINRI_NATIVE_AD_ID;
            default:
                return GDT_QYNOVELS_NATIVE_AD_ID;
        }
    }

    /**
     * Same package mapping as getAppID, returning the banner ID; unlisted packages get the
     * qynovels ID.
     */
    public static String getGDT_BannerAdId() {
        switch (BuildConfig.APPLICATION_ID) {
            case "com.orange.xiaoshuo":
                return GDT_QYNOVELS_BANNER_AD_ID;
            case "com.xingyue.zhuishu":
                return GDT_QUANBEN_BANNER_AD_ID;
            case "com.pinpin.xiaoshuo":
                return GDT_PINPIN_BANNER_AD_ID;
            case "com.xiangyu.jinri":
                return GDT_JINRI_BANNER_AD_ID;
            default:
                return GDT_QYNOVELS_BANNER_AD_ID;
        }
    }

    /**
     * Same package cases and default as getAppID, returning the splash slot ID of the matching
     * variant.
     */
    public static String getSplashID() {
        switch (BuildConfig.APPLICATION_ID) {
            case "com.orange.xiaoshuo":
                return GDT_QYNOVELS_SPLASH_POS_ID;
            case "com.xingyue.zhuishu":
                return GDT_QUANBEN_SPLASH_POS_ID;
            case "com.pinpin.xiaoshuo":
                return GDT_PINPIN_SPLASH_POS_ID;
            case "com.xiangyu.jinri":
                return GDT_JINRI_SPLASH_POS_ID;
            default:
                return GDT_QYNOVELS_SPLASH_POS_ID;
        }
    }

    /**
     * Returns a standalone read-page slot ID chosen by package, with the qynovels ID for the first
     * package and for any unlisted one.
     */
    public static String getGDT_LiuAdId() {
        switch (BuildConfig.APPLICATION_ID) {
            case "com.orange.xiaoshuo":
                return GDT_QYNOVELS_READPAGE_POS_ID;
            case "com.xingyue.zhuishu":
                return GDT_QUANBEN_READPAGE_POS_ID;
            case "com.pinpin.xiaoshuo":
                return GDT_PINPIN_READPAGE_POS_ID;
            case "com.xiangyu.jinri":
                return GDT_PINPIN_READPAGE_POS_ID;
            default:
                return GDT_QYNOVELS_READPAGE_POS_ID;
        }
    }

    /*********************************腾讯广告标记位*************************************/

    //清阅
    /*开屏*/
    public static final String GDT_QYNOVELS_SPLASH_POS_ID = "2091926877582755";//开屏
    /*信息流*/
    public static final String GDT_QYNOVELS_LIU_RENDER_POS_ID = "4011220897494086";//信息流
    /**
     * Neither this ID nor the render ID above is returned by any getter in this class.
     */
    public static final String GDT_QYNOVELS_LIU_CHAPTER_LAST_POS_ID = "6031526887895188";//信息流广告  放在章节末尾
    /**
     * Returned by getGDT_LiuAdId for its own package and for any unlisted package.
     */
    public static final String GDT_QYNOVELS_READPAGE_POS_ID = "2071400458038641";//阅读页的独立信息流广告
    //搜索结果广告展示位置
    public static final String GDT_QYNOVELS_SEARCH_RESULT_POS_ID = "7091007218762826";
    //信息流
    public static final String GDT_QYNOVELS_NATIVE_AD_ID = "7061901228879684";
    //banner
    public static final String GDT_QYNOVELS_BANNER_AD_ID = "9061022837495345";


    //品聘
    /*开屏*/
    public static final String GDT_PINPIN_SPLASH_POS_ID = "1070760180287311";//开屏
    /*信息流*/
    public static final String GDT_PINPIN_LIU_RENDER_POS_ID = "3030299417935943";//信息流
    public static final String GDT_PINPIN_LIU_CHAPTER_LAST_POS_ID = "4000693438969886";//信息流广告  放在章节末尾
    /**
     * Last-page and classify slots exist only for some variants, and no getter in this class
     * returns them.
     */
    public static final String GDT_PINPIN_READPAGE_LAST_POS_ID = "2050396176198241";//阅读页最后一页
    public static final String GDT_PINPIN_READPAGE_POS_ID = "5080488130725134";//阅读页的独立信息流广告
    //搜索结果广告展示位置
    public static final String GDT_PINPIN_SEARCH_RESULT_POS_ID = "6000188333698874";
    public static final String GDT_PINPIN_CLASSIFY_POS_ID = "8000580303990878";
    //信息流
    public static final String GDT_PINPIN_NATIVE_AD_ID = "8090079099619639";
    //banner
    public static final String GDT_PINPIN_BANNER_AD_ID = "7090272069119722";


    //全本
    /*开屏*/
    public static final String GDT_QUANBEN_SPLASH_POS_ID = "9010328848865376";//开屏
    /*信息流*/
    public static final String GDT_QUANBEN_BOOKDETAIL_POS_ID = "1000228848069397";//书籍详情即卡片广告
    /**
     * Returned by getGDT_LiuAdId for the xingyue package.
     */
    public static final String GDT_QUANBEN_READPAGE_POS_ID = "6070929898462318";//阅读页的独立信息流广告
    //信息流
    public static final String GDT_QUANBEN_NATIVE_AD_ID = "2080275077211875";
    //banner
    public static final String GDT_QUANBEN_BANNER_AD_ID = "9050278069810721";
    /**
     * This variant has two banner constants; getGDT_BannerAdId returns GDT_QUANBEN_BANNER_AD_ID,
     * not this one.
     */
    public static final String GDT_QUANBEN_BANNER_POS_ID = "7060628900224505";

    //金日
    /*开屏*/
    public static final String GDT_JINRI_SPLASH_POS_ID = "3040264130192487";//开屏
    //信息流
    public static final String GDT_JINRI_NATIVE_AD_ID = "4040277049918760";
    //banner
    public static final String GDT_JINRI_BANNER_AD_ID = "3090178019618793";


    //腾讯广告切换开屏广告的posID
    public static final String GDT_SWITCH_SPLASH_POSID = "1090129838865345";


    //应用ID
    public static final String GDT_QYNOVELS_APP_ID = "YOUR_GDT_QYNOVELS_APP_ID";
    /**
     * The four app IDs returned by getAppID; the qynovels one also serves as the default for
     * unlisted packages.
     */
    public static final String GDT_QUANBEN_APP_ID = "YOUR_GDT_QUANBEN_APP_ID";
    public static final String GDT_PINPIN_APP_ID = "YOUR_GDT_PINPIN_APP_ID";
    public static final String GDT_JINRI_APP_ID = "YOUR_GDT_JINRI_APP_ID";

    /*********************************穿山甲广告标记位*************************************/
    public static String getCSJAppID() {
        // Same package cases and default as getAppID, but returns the app IDs for the CSJ-prefixed
        // constants.
        switch (BuildConfig.APPLICATION_ID) {
            case "com.orange.xiaoshuo":
                return CSJ_QYNOVELS_APP_ID;
            case "com.xingyue.zhuishu":
                return CSJ_QUANBEN_APP_ID;
            case "com.pinpin.xiaoshuo":
                return CSJ_PINPIN_APP_ID;
            case "com.xiangyu.jinri":
                return CSJ_JINRI_APP_ID;
            default:
                return CSJ_QYNOVELS_APP_ID;
        }
    }

    //应用ID
    public static final String CSJ_QYNOVELS_APP_ID = "YOUR_CSJ_QYNOVELS_APP_ID";
    //开屏广告位ID
    public static final String CSJ_QYNOVELS_SPLASH_ID = "887361736";
    //信息流广告ID
    public static final String CSJ_QYNOVELS_LIU_ID = "926447877";
    //信息流广告ID  (模板渲染广告)
    public static final String CSJ_QYNOVELS_LIU_EXPRESS_ID = "945131706";
    //banner 广告ID
    public static final String CSJ_QYNOVELS_BANNER_ID = "945377645";
    //激励视频id  ->  (后台计算时长广告位)
    public static final String CSJ_QYNOVELS_VIDEO_ID = "945377691";
    //激励视频id  ->  (签到获取金币)
    public static final String CSJ_QYNOVELS_SIGN_VIDEO_ID = "945174965";
    //激励视频id  ->  (我的-首页-底部 (点击获取金币))
    public static final String CSJ_QYNOVELS_HOME_BTM_LOOK_VIDEO_GET_GOLD_ID = "945174992";
    //激励视频id  ->  (我的-阅读红包)
    public static final String CSJ_QYNOVELS_WULI_CENTER_LOOK_VIDEO_GET_RED_PACKET_ID = "946156208";
    //激励视频id  ->  (听书红包)
    public static final String CSJ_QYNOVELS_VIDEO_LISTEN_ID = "945377888";
    //信息流广告ID (阅页的独立信息流广告)
    public static final String CSJ_QYNOVELS_READ_MIDDLE_LIU_ID = "945379800";
    //Interaction 阅读页篇章末尾广告
    public static final String CSJ_QYNOVELS_CHAPTER_END_Interaction_ID = "945377798";


    /*-------------------------清阅备用广告ID---------------------------*/
    public static final String CSJ_QYNOVELS_VIDEO_HONGBAO_ID = "945377888";
    /**
     * No getter in this class returns this backup ID or the one above it.
     */
    public static final String CSJ_QYNOVELS_VIDEO_DOWNLOAD_ID = "945377765";

    /**
     * Same four-way mapping as getCSJAppID, returning the CSJ splash slot of the matching variant.
     */
    public static String getCSJSplashID() {
        switch (BuildConfig.APPLICATION_ID) {
            case "com.orange.xiaoshuo":
                return CSJ_QYNOVELS_SPLASH_ID;
            case "com.xingyue.zhuishu":
                return CSJ_QUANBEN_SPLASH_ID;
            case "com.pinpin.xiaoshuo":
                return CSJ_PINPIN_SPLASH_ID;
            case "com.xiangyu.jinri":
                return CSJ_JINRI_SPLASH_ID;
            default:
                return CSJ_QYNOVELS_SPLASH_ID;
        }
    }

    /**
     * Same mapping, returning the CSJ banner ID; unlisted packages get CSJ_QYNOVELS_BANNER_ID.
     */
    public static String getCSReadBannerID() {
        switch (BuildConfig.APPLICATION_ID) {
            case "com.orange.xiaoshuo":
                return CSJ_QYNOVELS_BANNER_ID;
            case "com.xingyue.zhuishu":
                return CSJ_QUANBEN_BANNER_ID;
            case "com.pinpin.xiaoshuo":
                return CSJ_PINPIN_BANNER_ID;
            case "com.xiangyu.jinri":
                return CSJ_JINRI_BANNER_ID;
            default:
                return CSJ_QYNOVELS_BANNER_ID;
        }
    }

    /**
     * Same mapping, returning the CSJ liu ID; unlisted packages get CSJ_QYNOVELS_LIU_ID.
     */
    public static String getCSJLliuID() {
        switch (BuildConfig.APPLICATION_ID) {
            case "com.orange.xiaoshuo":
                return CSJ_QYNOVELS_LIU_ID;
            case "com.xingyue.zhuishu":
                return CSJ_QUANBEN_LIU_ID;
            case "com.pinpin.xiaoshuo":
                return CSJ_PINPIN_LIU_ID;
            case "com.xiangyu.jinri":
                return CSJ_JINRI_LIU_ID;
            default:
                return CSJ_QYNOVELS_LIU_ID;
        }
    }

    /**
     * Same mapping, returning the rewarded-video slot listed under each variant as the
     * time-counting one.
     */
    public static String getCSJVideoID() {
        switch (BuildConfig.APPLICATION_ID) {
            case "com.orange.xiaoshuo":
                return CSJ_QYNOVELS_VIDEO_ID;
            case "com.xingyue.zhuishu":
                return CSJ_QUANBEN_VIDEO_ID;
            case "com.pinpin.xiaoshuo":
                return CSJ_PINPIN_VIDEO_ID;
            case "com.xiangyu.jinri":
                return CSJ_JINRI_VIDEO_ID;
            default:
                return CSJ_QYNOVELS_VIDEO_ID;
        }
    }


    //全本广告ID
    public static final String CSJ_QUANBEN_APP_ID = "YOUR_CSJ_QUANBEN_APP_ID";
    /*开屏*/
    public static final String CSJ_QUANBEN_SPLASH_ID = "801330150";
    //信息流广告ID
    public static final String CSJ_QUANBEN_LIU_ID = "901330581";
    /**
     * Returned by getCSReadBannerID for the xingyue package.
     */
    public static final String CSJ_QUANBEN_BANNER_ID = "901330048";
    //激励视频id  ->  (后台计算时长广告位)
    public static final String CSJ_QUANBEN_VIDEO_ID = "901330904";


    //品聘广告ID
    public static final String CSJ_PINPIN_APP_ID = "YOUR_CSJ_PINPIN_APP_ID";
    /*开屏*/
    public static final String CSJ_PINPIN_SPLASH_ID = "818503851";
    //信息流广告ID
    public static final String CSJ_PINPIN_LIU_ID = "918503729";  //返回items列表的模板流
    /**
     * Of this variant's several liu IDs, only CSJ_PINPIN_LIU_ID is returned by getCSJLliuID; no
     * getter here returns this one or the ones after it.
     */
    public static final String CSJ_PINPIN_LIU_TEMPEATE_ID = "918503071"; //模板渲染流
    public static final String CSJ_PINPIN_LIU_LAST_ID = "918503541"; //最后一页信息流
    public static final String CSJ_PINPIN_LIU_2_ID = "918503653";  //1v2信息流
    public static final String CSJ_PINPIN_LIU_TEMPEATE_NOT_ID = "918503990"; //模板渲染流
    public static final String CSJ_PINPIN_BANNER_ID = "918503722";
    //激励视频id  ->  (后台计算时长广告位)
    public static final String CSJ_PINPIN_VIDEO_ID = "918503101";
    //激励视频id  ->  (下载APP获取金币)
    public static final String CSJ_PINPIN_VIDEO_DOWNLOAD_ID = "918503455";
    //激励视频id  ->  (红包)
    public static final String CSJ_PINPIN_VIDEO_HONGBAO_ID = "918503461";
    //激励视频id  ->  (听书红包)
    public static final String CSJ_PINPIN_VIDEO_LISTEN_ID = "918503238";

    //金日广告ID
    public static final String CSJ_JINRI_APP_ID = "YOUR_CSJ_JINRI_APP_ID";
    /*开屏*/
    public static final String CSJ_JINRI_SPLASH_ID = "818504156";
    //信息流广告ID
    public static final String CSJ_JINRI_LIU_ID = "918504024";
    /**
     * Returned by getCSReadBannerID for the jinri package, just as CSJ_JINRI_VIDEO_ID below is
     * returned by getCSJVideoID.
     */
    public static final String CSJ_JINRI_BANNER_ID = "918504670";
    //激励视频id  ->  (后台计算时长广告位)
    public static final String CSJ_JINRI_VIDEO_ID = "918504180";

}

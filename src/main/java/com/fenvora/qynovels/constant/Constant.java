/*
 * Gathers the app's shared constants: host URLs, string identifiers, date patterns, file suffixes
 * and storage paths. The path fields and BASE_PATH are built once, during class initialization,
 * from the context returned by AppUtils.getAppContext(), so the class must not be loaded before
 * that context exists. Three static methods switch on QYNOVELS_PACKAGE_NAME to pick an API host or
 * display name. Since that field is a final constant, each call always takes the same branch.
 */
package com.fenvora.qynovels.constant;

import com.fenvora.qynovels.utils.AppUtils;
import com.fenvora.qynovels.utils.FileUtils;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class Constant {
    /**
     * Same text as the first-case and fallback result of getAppName(). That method returns its own
     * literal instead of this field, so both must be edited together.
     */
    public static final String QYNOVELS_NAME = "桔子全本免费小说书城";
    /* 包名 */
    public static final String QYNOVELS_PACKAGE_NAME = "com.orange.xiaoshuo";
    /* App Logo */
    public static final String APP_LOGO_URL = "https://logo-bucket.example/logo.png";
    public static final String ALIYUN_MESSAGE_SIGN = "趣阅小说TXT全本免费";


    /* 数据接口host domain */
    public static final String  API_BASE_URL_DEBUG = "https://a.reader-api.example";
    public static final String IMG_BASE_URL = "http://statics.zhuishushenqi.com";
    public static final String API_BASE_URL_RELEASE ="http://release.novel-backend.example";
    public static final String API_BASE_URL_HTML =  "https://a.reader-api.example";
    public static final String API_BASE_URL_HTML_DEBUG =  "https://a.reader-api.example";
    public static final String API_BASE_URL_PINPIN =  "https://a.reader-api.example";
    /* 分享 WebUrl */
    public static final String API_SHARE_BASE_URL_HTML = "http://m.reader-api.example?code=";
    public static final String LAYOUT_MANAGER_MODEL_VERTICAL = "layout_manager_model_vertical";
    public static final String FIRST_HINT_ADD_SHELF = "first_hint_add_shelf";
    public static final String FIRST_GET_SHELF_BOOKS = "first_get_shelf_books";
    public static final int CHOOSE_PHOTO = 666;
    public static final String INVITE_CODE = "invite_code";
    public static final String IS_INVITE_CODE = "is_invite_code";
    public static final String MINE_INVITE_CODE = "mine_invite_code";
    public static final String BOOK_CHOOSE_SECTION = "book_choose_section";
    public static final String BOOK_CHOOSE_SECTION_POSITION = "book_choose_section_position";
    public static final String AC_SEARCH_HISTORY = "ac_search_history";
    /* APP 初始化时间 */
    public static final String APP_INIT_TIME = "app_init_time";

    public static final String ISNIGHT = "isNight";
    public static final String ISBYUPDATESORT = "isByUpdateSort";
    public static final String ISADDDEFAULTBOOKS = "isadddefaultbooks";
    public static final String FLIP_STYLE = "flipStyle";
    /**
     * The quoted T is matched and printed literally between the date and the time; the pattern has
     * no time zone or fractional seconds.
     */
    public static final String FORMAT_BOOK_DATE = "yyyy-MM-dd'T'HH:mm:ss";
    public static final String FORMAT_FILE_DATE = "yyyy-MM-dd";
    public static final String FORMAT_TIME = "HH:mm";

    /* 基本路径 */
    public static String PATH_DATA = FileUtils.createRootPath(AppUtils.getAppContext()) + "/cache";
    /**
     * Static fields initialize top to bottom, so each derived path below must stay after the field
     * it reads; placed above PATH_DATA, PATH_TXT would read null and become null/books/. The
     * derived strings are copied once, so reassigning a non-final root later does not update them.
     */
    public static String PATH_COLLECT = FileUtils.createRootPath(AppUtils.getAppContext()) + "/collect";
    public static String PATH_DOWNLOAD = FileUtils.createDownloadPath(AppUtils.getAppContext()) + "/download";
    /* 数据路径 */
    public static String PATH_TXT = PATH_DATA + "/books/";
    /**
     * Built on the download root, not the cache root. Like PATH_TXT it ends in a slash, so a name
     * can be appended directly; PATH_EPUB and PATH_CHM have no trailing slash.
     */
    public static String PATH_BOOKS = PATH_DOWNLOAD + "/books/";
    public static String PATH_EPUB = PATH_DATA + "/epub";
    public static String PATH_CHM = PATH_DATA + "/chm";

    /* 文件后缀 */
    public static final String SUFFIX_ZIP = ".zip";
    public static final String SUFFIX_EPUB = ".epub";
    public static final String SUFFIX_CHM = ".chm";
    public static final String SUFFIX_PDF = ".pdf";
    public static final String SUFFIX_TXT = ".txt";
    /* 本地保存当前不同章节数据 */
    public static final String BOOK_MARK_START_POSITION = "book_mark_start_position";
    public static final String BOOK_MARK_END_POSITION = "book_mark_end_position";

    /*书币数据缓存*/
    public static final String  READ_SAVE_TIME = "read_save_time";//阅读时长缓存
    public static final String  READ_TOTAL_TIME = "read_total_time";//当前设备阅读时长
    public static final String  WATCH_VIDEO_AD_TIME = "WATCH_VIDEO_AD_TIME";
    /*阅读进度条 缓存*/
    public static final String BOOK_READ_TIME = "book_read_time";
    /* 免费语音时长、免费广告时长、免费广告章节 */
    public static final String FREE_SPEECH_TIMES = "FREE_SPEECH_TIMES";
    public static final String FREE_AD_TIMES = "FREE_AD_TIMES";
    public static final String FREE_AD_CHAPTERS = "FREE_AD_CHAPTERS";
    /*浏览广告总章节*/
    public static final String SHOW_AD_ALL = "show_all_ad";//所有广告章节集合
    public static final String SHOW_CHAPTER_LAST = "show_chapter_last";//最后一章节
    public static final String SHOW_AD_Y="show_ad_y";//显示广告章节集合
    public static final String SHOW_VIDEO_AD_Y="show_video_ad_y";
    public static final String WATCH_VIDEO_ADS="WATCH_VIDEO_ADS";
    public static final String USER_INFO = "user_info";
    public static final String USER_FIRST_USED = "user_first_used";
    public static final String BINDING_INVITE_CODE = "binding_invite_code";
    public static final String USER_FIRST_LOGIN_AWARD = "user_first_login_award_";
    public static final String USER_SEX = "user_SEX";
    public static final String USER_SIGN = "user_SIGN";
    public static final String USER_LIKE = "user_like";
    public static final String FIRST_INSTALL = "first_install";
    public static final String HINT_APPLY_PERMISSION = "hint_apply_permission";
    public static final String FIRST_EXCHANGE = "first_exchange";
    public static final String FIRST_USER ="first_user";
    public static final String HINT_UPDATE_INSTALL="hint_update_install";

    /**
     * This group and the two welfare fields below are not final. They are therefore not
     * compile-time constants, cannot serve as switch case labels and can be reassigned at run
     * time.
     */
    public static String LOOK_VIDEO_GET_GOLD_DATE = "LOOK_VIDEO_GET_GOLD_DATE";//看视频弹窗 获取金币日期
    public static String LOOK_VIDEO_GET_GOLD_NEXT_TIME = "LOOK_VIDEO_GET_GOLD_NEXT_TIME";//看视频弹窗 下次显示时间
    public static String LAST_SHOW_LOOK_VIDEO_FREE_AD_TIME = "LAST_SHOW_LOOK_VIDEO_FREE_AD_TIME";//看视频弹窗 最后显示时间
    public static String BOOK_STACK_HASED_LOOK_VIDEO_IN_THITY_MINITE = "BOOK_STACK_HASED_LOOK_VIDEO_IN_THITY_MINITE";//书架界面30分钟内，看完完整视频

    public static String WELFARE_SIGN_DATE = "WELFARE_SIGN_DATE";//福利签到 签到日期
    public static String WELFARE_SIGN_SUCCESS = "WELFARE_SIGN_SUCCESS";//福利签到 签到成功

    /**
     * SOURCE retention drops this annotation after compilation; its two members are implicitly
     * public static final and are read as Constant.Gender.MALE or Constant.Gender.FEMALE.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface Gender {
        String MALE = "male";
        String FEMALE = "female";
    }

    /**
     * Calls getCacheDir() on the context during class initialization, so a null context at that
     * moment fails loading of the whole class with an initializer error.
     */
    public static String BASE_PATH = AppUtils.getAppContext().getCacheDir().getPath();

    /**
     * The switch compares QYNOVELS_PACKAGE_NAME, a compile-time constant, so the first case always
     * matches and API_BASE_URL_PINPIN is returned. The other cases apply only if that field is set
     * to one of their package strings. Duplicate string case labels do not compile, so that value
     * must differ from the three literals.
     */
    public static String getBaseApiUrl() {
        switch (QYNOVELS_PACKAGE_NAME) {
            case Constant.QYNOVELS_PACKAGE_NAME: //桔子全本免费小说书城
                return API_BASE_URL_PINPIN;
            case "com.xingyue.zhuishu": //全本免费小说
                return API_BASE_URL_RELEASE;
            case "com.pinpin.xiaoshuo": //拼拼免费小说
                return API_BASE_URL_PINPIN;
            case "com.xiangyu.jinri": //今日读书
                return API_BASE_URL_RELEASE;
        }

        return API_BASE_URL_DEBUG;
    }

    /**
     * Uses the same package switch as getBaseApiUrl(). Its first case and its fallback return the
     * same name, so any unmatched package gets that name too.
     */
    public static String getAppName() {
        switch (QYNOVELS_PACKAGE_NAME) {
            case Constant.QYNOVELS_PACKAGE_NAME: //桔子全本免费小说书城
                return "桔子全本免费小说书城";
            case "com.xingyue.zhuishu": //全本免费小说
                return "全本免费小说";
            case "com.pinpin.xiaoshuo": //拼拼免费小说
                return "拼拼免费小说";
            case "com.xiangyu.jinri": //今日读书
                return "今日读书 ";
        }

        return "桔子全本免费小说书城";
    }

    /**
     * Every case and the default return API_BASE_URL_PINPIN, so the result never depends on the
     * package name.
     */
    public static String getBaseHttpsApiUrl() {
        switch (QYNOVELS_PACKAGE_NAME) {
            case Constant.QYNOVELS_PACKAGE_NAME: //桔子全本免费小说书城
                return API_BASE_URL_PINPIN;
            case "com.xingyue.zhuishu": //全本免费小说
                return API_BASE_URL_PINPIN;
            case "com.pinpin.xiaoshuo": //拼拼免费小说
                return API_BASE_URL_PINPIN;
            case "com.xiangyu.jinri": //今日读书
                return API_BASE_URL_PINPIN;

             default:
                 return API_BASE_URL_PINPIN;
        }
    }
}

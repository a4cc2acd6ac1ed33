/*
 * Declares string constants naming app events, grouped by screen or feature. As interface fields
 * they are implicitly public static final compile-time constants. Their values are therefore
 * inlined into the classes that use them, and changing a value requires recompiling those classes.
 */
package com.fenvora.qynovels.constant;

/**
 * All values in this interface are distinct. A new entry that reuses an existing string cannot be
 * told apart from the older one wherever values are compared.
 */
public interface Event {

    String REFRESH_AD_SWITCH = "refresh_ad_switch";
    String WELFARE_TASK_GET_AWARD = "WELFARE_TASK_GET_AWARD";//福利中心 领取积分 更新积分事件
    String BOOK_STACK_LOOK_VIDEO_FOR_FREE_AD = "BOOK_STACK_LOOK_VIDEO_FOR_FREE_AD";//书架界面看视频免广告

    /* app content */
    String SWITCH_BTM_TAB_BOOK_STACK = "SWITCH_BTM_TAB_BOOK_STACK";
    String SWITCH_BTM_TAB_WELFARE = "SWITCH_BTM_TAB_WELFARE";
    String REFRESH_READ_THEME_COLOR = "refresh_read_theme_color";
    String TAB_BOOK_MESSAGE = "tab_book_message";
    String TAB_BOOK_CACHE = "tab_book_cache";
    String TAB_BOOK_REMOVE = "tab_book_remove";
    String TAB_BOOK_ALL_SELECTED = "tab_book_all_selected";
    String TAB_BOOK_MANAGER_TO_GONE = "tab_book_manager_to_gone";
    String TAB_BOOK_MANAGER_TO_SHOW = "tab_book_manager_to_show";
    String GO_RECOMMEND_SHELF = "go_recommend_shelf";
    String ADD_RECOMMEND = "add_recommend";
    String ALL_ADD_RECOMMEND = "all_add_recommend";
    String DELETE_RECOMMEND = "delete_recommend";
    /*清理账户*/
    String CLEAN_ACCOUNT = "CLEAN_ACCOUNT";
    /* 刷新金币数量 */
    String REFRESH_GOLD = "refresh_gold_number";
    String BOOK_STACK_READING_TIME = "book_stack_reading_time";
    String WELFARE_REFRESH = "welfare_refresh";
    String FIRST_FAVORITE_JUMP = "first_favorite_jump";
    String FIRST_FAVORITE_NEXT = "first_favorite_next";
    /**
     * Here and in FINISHANDFRESHPAGE the value does not follow the field name word for word. A
     * String constant is just its value, so any comparison against a raw literal must use the
     * value exactly as written.
     */
    String FROM_WELFARE = "form_welfare_tohome";
    String PUSH_OUT_AUTO_PAGE = "push_out_auto_page";
    String RESET_READ_ICON_SHOW = "reset_read_icon_show";
    String FINISHANDFRESHPAGE="finish_favor_new_page";
    String REFRESH_READ_CHAPTER_LIST = "refresh_read_chapter_list";
    //阅读进度条监听
    String READ_PROGRESS = "read_progress";

    //阅读时长计数
    String READ_TIME = "read_time";

    /* general */
    String REGISTER = "register_success";
    String LOGIN = "login_success";
    String FROM_SETTING_LOGOUT = "from_setting_logout";
    String WECHAT_LOGIN = "wechat_login";
    String WECHAT_SHARE = "wechat_share";
    String LOGOUT = "logout_success";

    /* feedback */
    String REPORT_API_ERROR = "report_api_error_msg";
    String AC_READ_GET_AD_LIST = "ac_read_get_ad_list";

    //关闭搜索结果页面，搜索 开启搜索栈
    String AC_SEARCH_RESULT_GO_STACK = "ac_search_result_go_stack";

    String LOGIN_AWARD = "login_award";

    //我的模块
    String BINDING_ZHIFUBAO_ACCOUNT = "binding_zhifubao_account";
    String BIND_PHONE_SUCCESS = "bind_phone_success";
    String BIND_INVITE_SUCCESS = "bind_invite_success";
    /**
     * Values mix upper and lower case, and string comparison is case-sensitive, so
     * bind_WeChat_success does not equal bind_wechat_success.
     */
    String BIND_WECHAT_SUCCESS = "bind_WeChat_success";
}

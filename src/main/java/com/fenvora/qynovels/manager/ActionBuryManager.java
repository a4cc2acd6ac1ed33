package com.fenvora.qynovels.manager;

import com.fenvora.qynovels.api.BookApi;

import rx.subscriptions.CompositeSubscription;

/**
 * 行为上报统计管理类（各上报方法当前均为空实现）
 */
public class ActionBuryManager {

    /**
     * 上报关键行为
     */
    public static void reportAction(BookApi api, CompositeSubscription mCompositeSubscription, String action) {
    }

    /**
     * 上报关键行为同时上报参数
     */
    public static void reportDescAction(BookApi api, CompositeSubscription mCompositeSubscription, String action, String desc) {
    }

    /**
     * 上报关键行为同时上报参数
     */
    public static void reportReadAction(BookApi api, CompositeSubscription mCompositeSubscription, String action, String bookId) {
    }

    /**
     * 上报关键行为同时上报参数
     */
    public static void reportTimeAction(BookApi api, CompositeSubscription mCompositeSubscription, String action, String bookId) {
    }

    /**
     * 上报关键行为同时上报参数
     */
    public static void reportAdDescAction(BookApi api, CompositeSubscription mCompositeSubscription, String action, String desc, String adId) {
    }

    /**
     * 上报异常行为
     */
    public static void reportApiAction(BookApi api, CompositeSubscription mCompositeSubscription, String action, int code) {
    }
}

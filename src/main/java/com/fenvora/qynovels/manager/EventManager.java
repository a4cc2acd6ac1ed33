/*
 * Static helpers for notifying other pages; refreshSubCategory posts a SubEvent on the default
 * EventBus, while the other two methods have empty bodies.
 */
package com.fenvora.qynovels.manager;

import com.fenvora.qynovels.bean.support.SubEvent;

import org.greenrobot.eventbus.EventBus;

/**
 * 页面间通信管理类
 */

public class EventManager {

    /**
     *  资讯分类选择
     */
    public static void refreshSubCategory(String bookId, String content){
        EventBus.getDefault().post(new SubEvent(bookId,content));
    }

    public static void refreshCollectionList(){
    }

    public static void refreshCollectionIcon(){
    }
}

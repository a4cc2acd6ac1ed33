/*
 * Pairs a string tag with a typed payload; both fields stay public and can be reassigned.
 */
package com.fenvora.qynovels.bean.base;

/**
 * 作用: 带标签和数据的事件实体类
 */

public class BaseEvent<T> {

    public String mTag;
    public T mData;

    public BaseEvent(String mTag, T mData) {
        this.mTag = mTag;
        this.mData = mData;
    }
}

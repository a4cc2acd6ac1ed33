package com.fenvora.qynovels.base;

/**
 * 书源接口返回的外层结构，只读取 data；不经过 NetSubscription 的 code 判断（见 NetSubscription2）
 *
 * @param <T> data 的类型
 */
public class YuanBaseResponse<T> {

    private T data;

    public T getData() {
        return data;
    }
}

/*
 * Gson fills these fields from JSON. code and message have setters, while data can only be read
 * once parsed.
 */
package com.fenvora.qynovels.base;

/**
 * 接口返回的统一外层结构：code 为 1 表示成功（见 NetSubscription），message 为提示信息，data 为数据
 *
 * @param <T> data 的类型
 */
public class BaseResponse<T> {

    private int code;
    private String message;
    private T data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    /**
     * Null when the JSON has no data field.
     */
    public T getData() {
        return data;
    }
}

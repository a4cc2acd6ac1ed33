/*
 * Carries a bookId and a content string as a plain event; both fields are public and mutable.
 */
package com.fenvora.qynovels.bean.support;

/**
 * 作用:资讯分类选择事件
 */
public class SubEvent {

    public String bookId;
    public String content;

    public SubEvent(String bookId, String content) {
        this.bookId = bookId;
        this.content = content;
    }
}

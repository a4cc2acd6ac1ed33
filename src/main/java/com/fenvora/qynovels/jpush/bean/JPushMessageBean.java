/*
 * Holds the bookId read from a push message's extras, readable through a getter only.
 */
package com.fenvora.qynovels.jpush.bean;

import com.fenvora.qynovels.bean.base.Base;

/**
 * 推送附加字段（extras）解析出的内容；bookId 不为空时打开书籍详情。
 */
public class JPushMessageBean extends Base {

    private String bookId;

    public String getBookId() {
        return bookId;
    }
}

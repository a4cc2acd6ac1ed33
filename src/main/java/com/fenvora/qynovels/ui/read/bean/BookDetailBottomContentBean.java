/*
 * Read-only title and content pair for one text block. The class has no setters.
 */
package com.fenvora.qynovels.ui.read.bean;

import com.fenvora.qynovels.bean.base.Base;

/**
 * 书籍详情底部的一段说明文字。
 */
public class BookDetailBottomContentBean extends Base {

    private String title;
    private String content;

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }
}

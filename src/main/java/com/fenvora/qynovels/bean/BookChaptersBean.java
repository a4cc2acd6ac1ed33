/*
 * A read-only chapter entry: with getters only, its fields stay null unless filled directly, as by
 * JSON parsing.
 */
package com.fenvora.qynovels.bean;

import com.fenvora.qynovels.bean.base.Base;

/**
 * 源站章节目录中的一章：id、标题和章节链接。
 */
public class BookChaptersBean extends Base {

    private String id;
    private String title;
    private String link;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getLink() {
        return link;
    }
}

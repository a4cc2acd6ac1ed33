/*
 * Read-only bookmark record: ids of the bookmark and the book, the book name, cover url, chapter
 * and content strings, the start and end position pair, and whether the book was deleted. Only
 * getters are provided, so the values are set outside this class.
 */
package com.fenvora.qynovels.ui.bookmark.mvp.model.response;

import com.fenvora.qynovels.bean.base.Base;

/**
 * 书签：start 为章节位置，end 为页位置；url 为书籍封面。
 */
public class BookMarkItemBean extends Base {

    private String id;
    private String bookId;
    private String name;
    private String url;
    private String chapter;
    private String content;
    private int start;
    private int end;
    private boolean delete; // 书籍是否已被删除

    public String getId() {
        return id;
    }

    public String getBookId() {
        return bookId;
    }

    public String getName() {
        return name;
    }

    public String getUrl() {
        return url;
    }

    public String getChapter() {
        return chapter;
    }

    public String getContent() {
        return content;
    }

    public int getStart() {
        return start;
    }

    public int getEnd() {
        return end;
    }

    public boolean isDelete() {
        return delete;
    }
}

/*
 * Read-only record of one book in search results: name, author, intro, cover image and a
 * serial-status flag, with only getters shown here.
 */
package com.fenvora.qynovels.ui.search.bean;

import com.fenvora.qynovels.bean.base.Base;

/**
 * 搜索结果中的一本书。
 */
public class SearchResultBean extends Base {

    private String name;
    private String author;
    private String intro;
    private String coverImg;
    private String finish; // 0:连载 其他:完结

    public String getName() {
        return name;
    }

    public String getAuthor() {
        return author;
    }

    public String getIntro() {
        return intro;
    }

    public String getCoverImg() {
        return coverImg;
    }

    /**
     * The flag is a raw string, not a boolean, so callers compare the text themselves.
     */
    public String getFinish() {
        return finish;
    }
}

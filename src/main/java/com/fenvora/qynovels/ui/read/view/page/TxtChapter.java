/*
 * Plain holder for one table-of-contents entry: its title, the link used to fetch the chapter
 * text, and its chapter number, each set and read through accessors.
 */
package com.fenvora.qynovels.ui.read.view.page;

/**
 * 目录中的一章。chapter 是从 1 开始的章节序号（缓存文件按它命名），link 是取正文用的章节标识。
 */
public class TxtChapter {
    private String link;
    private String title;
    private int chapter;

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getChapter() {
        return chapter;
    }

    public void setChapter(int chapter) {
        this.chapter = chapter;
    }
}

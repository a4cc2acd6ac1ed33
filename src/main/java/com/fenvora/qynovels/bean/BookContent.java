/*
 * A plain holder that pairs a numeric code and a message with one DataBean carrying a chapter's
 * identifiers and text.
 */
package com.fenvora.qynovels.bean;

/**
 * 作用: 书的内容
 */

public class BookContent {

    public int code;
    public Object flag;
    public Object amount;
    public DataBean data;
    public String mess;
    public Object info;

    public static class DataBean {

        public String chapterId;
        public String bookId;
        public String content;
    }

}

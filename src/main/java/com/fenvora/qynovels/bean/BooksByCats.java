/*
 * Holds a list of book entries with a code, a message and untyped extra fields, and inherits ok
 * and Serializable from Base.
 */
package com.fenvora.qynovels.bean;

import com.fenvora.qynovels.bean.base.Base;

import java.util.List;

public class BooksByCats extends Base {

    public int code;
    public String mess;
    public Object info;
    public Object flag;
    public Object amount;

    public List<DataBean> data;

    public static class DataBean {
        public String bookId;
        public String lastUpdateTime;
        public int id;// id
        public String name;// 书名
        public String author;//  作者
        public String intro;//   介绍
        public String keywords;//   关键词
        public int wordNum;// 字数
        public String coverImg;//封面地址
        public String number;//  章节数

        /**
         * This is the only constructor, so DataBean has no no-argument form, and bookId and
         * lastUpdateTime stay null after it runs; coverImg is the second parameter although the
         * fields declare it later, so callers must follow this parameter order.
         */
        public DataBean(int id, String coverImg, String name, String author, String keywords, String intro, int wordNum, String number) {
            this.id = id;
            this.name = name;
            this.author = author;
            this.intro = intro;
            this.keywords = keywords;
            this.wordNum = wordNum;
            this.coverImg = coverImg;
            this.number = number;
        }

    }
}

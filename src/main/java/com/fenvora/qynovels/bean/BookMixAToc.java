/*
 * Holds a list of chapter entries together with a code, a message and untyped extra fields, and
 * inherits the ok flag and Serializable from Base. Each DataBean carries one chapter's
 * identifiers, title, order, type and word count, plus a selected flag that none of the other
 * fields set. Every entry field has a getter and a setter, and toString prints them all.
 */
package com.fenvora.qynovels.bean;

import com.fenvora.qynovels.bean.base.Base;

import java.io.Serializable;
import java.util.List;

public class BookMixAToc extends Base {

    public int code;
    public List<DataBean> data;
    public String mess;
    public String flag;
    public Object info;
    public Object amount;

    /**
     * Implements Serializable itself because a static nested class gains nothing from the outer
     * class's interfaces; without it, serializing the data list would throw
     * NotSerializableException.
     */
    public static class DataBean implements Serializable {

        public String bookId;
        public int dateTime;
        public int chapterType;
        public String chapterId;
        public int wordNum;
        public String chapterTitle;
        /**
         * chapterOrder is text, so ordering entries by it compares characters: "10" sorts before
         * "9" unless the value is parsed to a number first.
         */
        public String chapterOrder;
        /**
         * Starts false; only setSelected changes it in this class.
         */
        public boolean selected;

        public String getBookId() {
            return bookId;
        }

        public void setBookId(String bookId) {
            this.bookId = bookId;
        }

        public int getDateTime() {
            return dateTime;
        }

        public void setDateTime(int dateTime) {
            this.dateTime = dateTime;
        }

        public int getChapterType() {
            return chapterType;
        }

        public void setChapterType(int chapterType) {
            this.chapterType = chapterType;
        }

        public String getChapterId() {
            return chapterId;
        }

        public void setChapterId(String chapterId) {
            this.chapterId = chapterId;
        }

        public int getWordNum() {
            return wordNum;
        }

        public void setWordNum(int wordNum) {
            this.wordNum = wordNum;
        }

        public String getChapterTitle() {
            return chapterTitle;
        }

        public void setChapterTitle(String chapterTitle) {
            this.chapterTitle = chapterTitle;
        }

        public String getChapterOrder() {
            return chapterOrder;
        }

        public void setChapterOrder(String chapterOrder) {
            this.chapterOrder = chapterOrder;
        }

        public boolean isSelected() {
            return selected;
        }

        public void setSelected(boolean selected) {
            this.selected = selected;
        }

        @Override
        public String toString() {
            return "DataBean{" +
                    "bookId='" + bookId + '\'' +
                    ", dateTime=" + dateTime +
                    ", chapterType=" + chapterType +
                    ", chapterId='" + chapterId + '\'' +
                    ", wordNum=" + wordNum +
                    ", chapterTitle='" + chapterTitle + '\'' +
                    ", chapterOrder='" + chapterOrder + '\'' +
                    ", selected=" + selected +
                    '}';
        }
    }
}

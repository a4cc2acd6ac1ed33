/*
 * Holds a list of RecommendBooks, each a book with display data and shelf-state flags. Two entries
 * are equal when their non-null _id values match; an entry with a null _id equals only itself.
 * hashCode follows the same rule, so lists and hash-based collections treat entries the same way.
 */
package com.fenvora.qynovels.bean;

import com.fenvora.qynovels.bean.base.Base;

import java.util.List;

public class Recommend extends Base {

    public List<RecommendBooks> books;

    /**
     * 作品：{@link #_id}，{@link #author}，{@link #cover}，{@link #shortIntro}，{@link #title}
     */
    public static class RecommendBooks extends Base {
        public String _id;
        public String author;//作者
        public String cover;//封面
        public String shortIntro;//作品简短介绍
        public String title;    //作品名
        public boolean hasCp;
        public boolean isTop=false; //是否置顶
        public boolean isSeleted=false; //是否被选中
        public boolean showCheckBox=false; //是否显示选中框
        public boolean isFromSD = false;//标志书籍是来自内存卡
        public String path="";//在sd中的路径

        public int latelyFollower;
        public double retentionRatio;
        /**
         * updated, path and recentReadingTime start as empty strings rather than null, so string
         * methods on them do not throw before they are assigned.
         */
        public String updated="";
        public int chaptersCount;//章节总数
        public String lastChapter;//最近更新的章节名
        /**
         * chapterId and the inherited ok are the only fields that toString leaves out.
         */
        public String chapterId;
        public String recentReadingTime="";//最近阅读的时间



        @Override
        public boolean equals(Object obj) {
            // Any other type, and null, falls through to Object's identity check and yields false.
            if(obj instanceof RecommendBooks){
                RecommendBooks recommendBooks = (RecommendBooks)obj;
                // Example: two entries with _id "a" are equal even when their titles differ; with
                // a null _id, only the same instance is equal.
                if( _id!=null){
                    return _id.equals(recommendBooks._id);
                }
                return super.equals(obj);
            }
            return super.equals(obj);
        }

        /**
         * Changing _id after an entry has been stored in a HashSet or used as a HashMap key
         * changes its hash, so lookups stop finding it.
         */
        @Override
        public int hashCode() {
            // 与 equals 一致：没有 _id 时按对象本身计算
            return _id != null ? _id.hashCode() : super.hashCode();
        }

        @Override
        public String toString() {
            return "RecommendBooks{" +
                    "_id='" + _id + '\'' +
                    ", author='" + author + '\'' +
                    ", cover='" + cover + '\'' +
                    ", shortIntro='" + shortIntro + '\'' +
                    ", title='" + title + '\'' +
                    ", hasCp=" + hasCp +
                    ", isTop=" + isTop +
                    ", isSeleted=" + isSeleted +
                    ", showCheckBox=" + showCheckBox +
                    ", isFromSD=" + isFromSD +
                    ", path='" + path + '\'' +
                    ", latelyFollower=" + latelyFollower +
                    ", retentionRatio=" + retentionRatio +
                    ", updated='" + updated + '\'' +
                    ", chaptersCount=" + chaptersCount +
                    ", lastChapter='" + lastChapter + '\'' +
                    ", recentReadingTime='" + recentReadingTime + '\'' +
                    '}';
        }
    }
}

/*
 * Rating summary for a book: how many people rated it, the average score, how many times it was
 * searched for, and a retention figure. The retention figure is stored as text, not as a number.
 */
package com.fenvora.qynovels.ui.read.bean;

import com.fenvora.qynovels.bean.base.Base;

public class BookMoodsBean extends Base {
    private int totalPeopleNum; // 累计评价人数
    private int partPeopleNum; // 打分人数
    /**
     * A double. Display code decides how it is rounded.
     */
    private double score; // 平均评分
    private int searchCount; // 累计找书次数
    /**
     * A String, so any percent sign or formatting comes through as received.
     */
    private String retentionRatio; // 留存率

    public int getTotalPeopleNum() {
        return totalPeopleNum;
    }

    public void setTotalPeopleNum(int totalPeopleNum) {
        this.totalPeopleNum = totalPeopleNum;
    }

    public int getPartPeopleNum() {
        return partPeopleNum;
    }

    public void setPartPeopleNum(int partPeopleNum) {
        this.partPeopleNum = partPeopleNum;
    }

    public double getScore() {
        return score;
    }

    public void setScore(double score) {
        this.score = score;
    }

    public int getSearchCount() {
        return searchCount;
    }

    public void setSearchCount(int searchCount) {
        this.searchCount = searchCount;
    }

    public String getRetentionRatio() {
        return retentionRatio;
    }

    public void setRetentionRatio(String retentionRatio) {
        this.retentionRatio = retentionRatio;
    }
}

/*
 * Holds three int counters for a record header, countWing, currentWingCount and today, each
 * defaulting to zero.
 */
package com.fenvora.qynovels.ui.welfare.bean;

import com.fenvora.qynovels.bean.base.Base;

public class MyRecordNewHeadBean extends Base {
    /**
     * These fields have package access rather than private, so classes in this package can read or
     * write them directly without the setters.
     */
    int countWing;
    int currentWingCount;
    int today;

    public int getToday() {
        return today;
    }

    public void setToday(int today) {
        this.today = today;
    }

    public int getCountWing() {
        return countWing;
    }

    public void setCountWing(int countWing) {
        this.countWing = countWing;
    }

    public int getCurrentWingCount() {
        return currentWingCount;
    }

    public void setCurrentWingCount(int currentWingCount) {
        this.currentWingCount = currentWingCount;
    }
}

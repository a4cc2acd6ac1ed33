/*
 * Read-only reading-streak state: a list of nested records, each holding timestamps, a day count
 * and today's reading minutes.
 */
package com.fenvora.qynovels.ui.welfare.bean;

import com.fenvora.qynovels.bean.base.Base;
import java.util.List;

/**
 * 阅读打卡状态：连续阅读记录。
 */
public class ReadingStateBean extends Base {

    /**
     * May be null when nothing was filled in, so callers check it before iterating.
     */
    private List<RecordsBean> records;

    public List<RecordsBean> getRecords() {
        return records;
    }

    public static class RecordsBean extends Base {
        private long createTime;
        private long updateTime;
        /**
         * startDate and endDate bound the streak span. days is stored as given and is not computed
         * from them here.
         */
        private long startDate;
        private long endDate;
        private int days;
        private int todayTimes; // 今日阅读分钟数

        public long getCreateTime() {
            return createTime;
        }

        public long getUpdateTime() {
            return updateTime;
        }

        public long getStartDate() {
            return startDate;
        }

        public long getEndDate() {
            return endDate;
        }

        public int getDays() {
            return days;
        }

        public int getTodayTimes() {
            return todayTimes;
        }
    }
}

/*
 * Read-only sign-in state: the registration time plus a list of nested streak records. Each record
 * has creation, start and end times and a day count.
 */
package com.fenvora.qynovels.ui.welfare.bean;

import com.fenvora.qynovels.bean.base.Base;
import java.util.List;

/**
 * 签到状态：register_day 为注册时间（毫秒），records 为连续签到记录。
 */
public class SignStateBean extends Base {

    private long register_day;
    /**
     * Null when nothing was filled in, so check it before iterating.
     */
    private List<RecordsBean> records;

    public long getRegister_day() {
        return register_day;
    }

    public List<RecordsBean> getRecords() {
        return records;
    }

    public static class RecordsBean extends Base {
        private long createTime;
        private long startDate;
        private long endDate;
        /**
         * Stored as given; nothing here checks it against startDate and endDate.
         */
        private int days;

        public long getCreateTime() {
            return createTime;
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
    }
}

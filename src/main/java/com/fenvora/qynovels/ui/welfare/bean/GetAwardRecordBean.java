/*
 * Read-only entry of the withdraw history.
 */
package com.fenvora.qynovels.ui.welfare.bean;

import com.fenvora.qynovels.bean.base.Base;

/**
 * 提现记录：awardType 见 AwardType，bonusStateType 见 BonusStateType，updateTime 为毫秒。
 */
public class GetAwardRecordBean extends Base {

    private int awardType;
    /**
     * The amount is kept as text exactly as received, and nothing here parses it as a number.
     */
    private String reduceAward;
    /**
     * Stays 0 when no time was filled in.
     */
    private long updateTime;
    private int bonusStateType;

    public int getAwardType() {
        return awardType;
    }

    public String getReduceAward() {
        return reduceAward;
    }

    public long getUpdateTime() {
        return updateTime;
    }

    public int getBonusStateType() {
        return bonusStateType;
    }
}

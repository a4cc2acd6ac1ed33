/*
 * Read-only pair of ints. Both stay 0 when no value was filled in.
 */
package com.fenvora.qynovels.ui.welfare.bean;

import com.fenvora.qynovels.bean.base.Base;

/**
 * 每日领金币：num 为金币数，level 为档位。
 */
public class DailyGoldCoinBean extends Base {

    private int num;
    private int level;

    public int getNum() {
        return num;
    }

    public int getLevel() {
        return level;
    }
}

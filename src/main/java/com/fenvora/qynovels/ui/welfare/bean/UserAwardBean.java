/*
 * Read-only earnings summary. All three amounts are strings, kept exactly as received, so any
 * arithmetic needs parsing first.
 */
package com.fenvora.qynovels.ui.welfare.bean;

import com.fenvora.qynovels.bean.base.Base;

/**
 * 用户收益：余额、今日收益和累计。
 */
public class UserAwardBean extends Base {

    private String num;
    private String maxNum;
    private String lastNum;

    public String getNum() {
        return num;
    }

    public String getMaxNum() {
        return maxNum;
    }

    public String getLastNum() {
        return lastNum;
    }
}

/*
 * Read-only sign-in streak entry. createTime is a string and must be parsed, for example with
 * Long.parseLong, before any time arithmetic.
 */
package com.fenvora.qynovels.ui.welfare.bean;

import com.fenvora.qynovels.bean.base.Base;

/**
 * 签到记录：createTime 为开始时间（毫秒字符串），number 为连续天数。
 */
public class UserSignBean extends Base {

    private String createTime;
    private int number;

    public String getCreateTime() {
        return createTime;
    }

    public int getNumber() {
        return number;
    }
}

/*
 * Mutable withdraw option: an int type and the amount as text. Both have setters, so options can
 * also be built locally.
 */
package com.fenvora.qynovels.ui.welfare.bean;

import com.fenvora.qynovels.bean.base.Base;

/**
 * 可提现金额档位；type 见 AwardType。
 */
public class WithDrawValueBean extends Base {

    private int type;
    private String value;

    public int getType() {
        return type;
    }

    public String getValue() {
        return value;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setValue(String value) {
        this.value = value;
    }
}

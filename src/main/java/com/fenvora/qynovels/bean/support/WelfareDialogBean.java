/*
 * A plain field holder: type and days default to 0, and amount defaults to null.
 */
package com.fenvora.qynovels.bean.support;

/**
 * 作用:福利
 */
public class WelfareDialogBean {
    public int type;
    public int days;
    public String amount;
}

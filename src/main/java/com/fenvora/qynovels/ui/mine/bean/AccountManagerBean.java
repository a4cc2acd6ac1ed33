/*
 * Read-only holder for the bound WeChat name and the mobile number. A field that was never filled
 * stays null.
 */
package com.fenvora.qynovels.ui.mine.bean;

import com.fenvora.qynovels.bean.base.Base;

/**
 * 账号绑定信息：微信昵称和手机号。
 */
public class AccountManagerBean extends Base {

    private String wxName;
    private String mobile;

    public String getWxName() {
        return wxName;
    }

    public String getMobile() {
        return mobile;
    }
}

/*
 * Read-only holder for the two values of the WeChat token response: the access token and the
 * openid.
 */
package com.fenvora.qynovels.ui.login.bean;

import com.fenvora.qynovels.bean.base.Base;

/**
 * 微信 access_token 接口的返回。
 */
public class WeChatTokenBean extends Base {

    private String access_token;
    private String openid;

    public String getAccess_token() {
        return access_token;
    }

    public String getOpenid() {
        return openid;
    }
}

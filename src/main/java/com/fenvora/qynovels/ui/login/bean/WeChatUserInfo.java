/*
 * Read-only holder for WeChat user info: the nickname, the avatar URL in headimgurl, and sex held
 * as an int.
 */
package com.fenvora.qynovels.ui.login.bean;

import com.fenvora.qynovels.bean.base.Base;

/**
 * 微信用户信息接口的返回。
 */
public class WeChatUserInfo extends Base {

    private String nickname;
    private String headimgurl;
    private int sex;

    public String getNickname() {
        return nickname;
    }

    public String getHeadimgurl() {
        return headimgurl;
    }

    public int getSex() {
        return sex;
    }
}

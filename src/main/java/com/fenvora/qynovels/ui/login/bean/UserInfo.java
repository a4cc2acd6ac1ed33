/*
 * Holds the logged-in user's profile: token, name, gender, birth time, avatar URL, mobile and
 * createTime. Only name, gender, birthTime and iconurl have setters. Token, mobile and createTime
 * can only be read here.
 */
package com.fenvora.qynovels.ui.login.bean;

import com.fenvora.qynovels.bean.base.Base;

/**
 * 登录用户信息；createTime 为注册时间（毫秒）。
 */
public class UserInfo extends Base {

    private String token;
    private String name;
    private String gender;
    private String birthTime;
    private String iconurl;
    private String mobile;
    private long createTime;

    public String getToken() {
        return token;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public String getBirthTime() {
        return birthTime;
    }

    public void setBirthTime(String birthTime) {
        this.birthTime = birthTime;
    }

    public String getIconurl() {
        return iconurl;
    }

    public void setIconurl(String iconurl) {
        this.iconurl = iconurl;
    }

    public String getMobile() {
        return mobile;
    }

    /**
     * Returns 0 when the field was never filled, because a long field defaults to 0.
     */
    public long getCreateTime() {
        return createTime;
    }
}

/*
 * Keeps the logged-in user, reading gender, liked categories, own invite code and the new-user
 * exchange flag in SharedPreferences through a lazily created singleton. The user is stored as one
 * Gson JSON string and parsed again on each getUserInfo call, so getToken, getPhone, isLogin and
 * getGender read it fresh and see a logout at once. Login state comes only from a non-empty token
 * inside that JSON, not from a separate flag.
 */
package com.fenvora.qynovels.manager;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.fenvora.qynovels.constant.Constant;
import com.fenvora.qynovels.ui.login.bean.UserInfo;
import com.fenvora.qynovels.utils.SharedPreferencesUtil;

/**
 * 用户信息管理类
 * 登录用户（含token）、阅读性别偏好、喜欢的分类、邀请码等保存在 SharedPreferences 中，重启后仍在
 */
public class UserManager {

    /**
     * 本人的邀请码（"invite_code" 是别人分享来的邀请码，不是这个）
     */
    private static final String USER_INVITE_CODE = "user_invite_code";

    private static final class InnerHolder {
        private static final UserManager INSTANCE = new UserManager();
    }

    private UserManager() {
    }

    public static UserManager getInstance() {
        return InnerHolder.INSTANCE;
    }

    /**
     * 保存登录用户，用户信息整体以 JSON 保存
     */
    public void setUserInfo(UserInfo userInfo) {
        SharedPreferencesUtil.getInstance().putString(Constant.USER_INFO, new Gson().toJson(userInfo));
    }

    /**
     * 读取登录用户；未登录（或已退出）时为 null
     */
    public UserInfo getUserInfo(Context context) {
        String json = SharedPreferencesUtil.getInstance().getString(Constant.USER_INFO);
        // TextUtils.isEmpty covers both a missing key and an empty stored string, so a removed
        // record reads as logged out.
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        return new Gson().fromJson(json, UserInfo.class);
    }

    /**
     * 退出登录：清除用户信息和本人邀请码；性别和喜欢的分类属于本机设置，保留
     */
    public void clearUserInfo(Context context) {
        // Removing this key alone makes isLogin false, since the token lives inside the stored
        // JSON.
        SharedPreferencesUtil.getInstance().remove(Constant.USER_INFO);
        SharedPreferencesUtil.getInstance().remove(USER_INVITE_CODE);
    }

    /**
     * 有保存的用户且其 token 不为空即为已登录
     */
    public boolean isLogin(Context context) {
        return !TextUtils.isEmpty(getToken(context));
    }

    /**
     * 登录token；未登录时为空串
     */
    public String getToken(Context context) {
        UserInfo userInfo = getUserInfo(context);
        // A missing user and a user without a token both map to "", so callers test for emptiness
        // rather than null.
        if (userInfo == null || userInfo.getToken() == null) {
            return "";
        }
        return userInfo.getToken();
    }

    /**
     * 绑定的手机号；未登录或未绑定时为空串
     */
    public String getPhone(Context context) {
        UserInfo userInfo = getUserInfo(context);
        if (userInfo == null || userInfo.getMobile() == null) {
            return "";
        }
        return userInfo.getMobile();
    }

    /**
     * 阅读性别偏好："1" 男，"2" 女，"0" 未选择（默认）；始终是数字，调用方会 Integer.parseInt
     */
    public String GetSex(Context context) {
        return SharedPreferencesUtil.getInstance().getString(Constant.USER_SEX, "0");
    }

    public void setSex(String sex) {
        SharedPreferencesUtil.getInstance().putString(Constant.USER_SEX, sex);
    }

    /**
     * 请求书单用的性别：登录用户资料里有性别时用它，否则用本机保存的性别偏好
     */
    public String getGender(Context context) {
        UserInfo userInfo = getUserInfo(context);
        // Example: a stored user with gender "2" returns "2" even when the local preference is
        // "1"; a user with an empty gender, or no user, falls back to GetSex, which defaults to
        // "0".
        if (userInfo != null && !TextUtils.isEmpty(userInfo.getGender())) {
            return userInfo.getGender();
        }
        return GetSex(context);
    }

    /**
     * 喜欢的分类编号，逗号分隔，如 "3,7,12"；未选择时为空串
     */
    public String getUserLike(Context context) {
        return SharedPreferencesUtil.getInstance().getString(Constant.USER_LIKE, "");
    }

    public void setUserLike(String like) {
        SharedPreferencesUtil.getInstance().putString(Constant.USER_LIKE, like);
    }

    public String getInviteCode(Context context) {
        return SharedPreferencesUtil.getInstance().getString(USER_INVITE_CODE, "");
    }

    public void setInviteCode(String inviteCode) {
        SharedPreferencesUtil.getInstance().putString(USER_INVITE_CODE, inviteCode);
    }

    /**
     * 是否还可以新人兑换（没有兑换过时为 true）
     */
    public boolean getFirstExchange() {
        // Defaults to true when the key was never written; this class only reads it.
        return SharedPreferencesUtil.getInstance().getBoolean(Constant.FIRST_EXCHANGE, true);
    }
}

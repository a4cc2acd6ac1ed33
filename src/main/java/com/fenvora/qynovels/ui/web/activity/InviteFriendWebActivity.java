/*
 * Opens the invite page with the current user's token appended as a query parameter, reusing
 * CommonWebActivity's screen under a caller-chosen title.
 */
package com.fenvora.qynovels.ui.web.activity;

import android.content.Context;

import com.fenvora.qynovels.constant.Constant;
import com.fenvora.qynovels.manager.UserManager;

/**
 * 邀请好友 / 我的好友 / 红包码网页：同一个邀请页，按当前用户的 token 显示，标题由入口传入
 */
public class InviteFriendWebActivity extends CommonWebActivity {

    public static void startActivity(Context context, String title) {
        start(context, InviteFriendWebActivity.class, title,
                Constant.API_BASE_URL_HTML + "/wszs/invite.html?token=" + UserManager.getInstance().getToken(context));
    }
}

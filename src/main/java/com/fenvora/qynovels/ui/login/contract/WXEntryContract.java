/*
 * Pairs a view that has three success callbacks, for binding and for WeChat user info, with a
 * presenter whose only added method, getAccessToken, takes a Context, an app id, an app secret and
 * a code.
 */
package com.fenvora.qynovels.ui.login.contract;

import android.content.Context;

import com.fenvora.qynovels.base.BaseContract;

public interface WXEntryContract {
    interface View extends BaseContract.BaseView {
        void  bindWeChatSuccess();
        void bindSuccess();

        void getWeChatUserInfoSuccess();

    }

    interface Presenter<T> extends BaseContract.BasePresenter<T> {
        void getAccessToken(Context context, String appId, String appSecret, String code);

    }
}

/*
 * Wraps one IWXAPI instance, created and registered with the app id when the singleton is first
 * requested, and uses it to start WeChat authorization login and to share web pages. Both requests
 * first check that the WeChat client is installed and show a toast instead of sending when it is
 * not. Results arrive asynchronously in WXEntryActivity, not as return values.
 */
package com.fenvora.qynovels.manager;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.fenvora.qynovels.R;
import com.fenvora.qynovels.ui.welfare.bean.DailyShareBean;
import com.fenvora.qynovels.utils.AppUtils;
import com.fenvora.qynovels.utils.ToastUtils;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * 微信登录 / 分享管理类
 * 结果由微信回调 wxapi.WXEntryActivity 处理
 */
public class WeChatManager {

    /**
     * 微信开放平台的应用ID（WXEntryActivity 换取 access_token 时也用它）
     */
    public static String mAppid = "YOUR_WX_APP_ID";
    /**
     * 分享缩略图边长（像素），微信要求缩略图小于 32K
     */
    private static final int THUMB_SIZE = 120;

    private static final class InnerHolder {
        private static final WeChatManager INSTANCE = new WeChatManager();
    }

    private IWXAPI mWxApi;

    private WeChatManager() {
        // The application context is passed so the singleton holds no activity; registerApp runs
        // before any sendReq so WeChat accepts requests from this app id.
        mWxApi = WXAPIFactory.createWXAPI(AppUtils.getAppContext(), mAppid, true);
        mWxApi.registerApp(mAppid);
    }

    public static WeChatManager getInstance() {
        return InnerHolder.INSTANCE;
    }

    /**
     * 发起微信授权登录，授权码在 WXEntryActivity 的回调中返回
     */
    public void sendReq() {
        if (!mWxApi.isWXAppInstalled()) {
            ToastUtils.showShort("您还未安装微信客户端");
            return;
        }
        SendAuth.Req req = new SendAuth.Req();
        // snsapi_userinfo asks for user-info authorization, and WeChat returns the state string
        // with the response so the callback can match it to this login.
        req.scope = "snsapi_userinfo";
        req.state = "wechat_login";
        mWxApi.sendReq(req);
    }

    /**
     * 分享网页到微信
     *
     * @param context 上下文
     * @param mBean   分享内容（标题、描述、链接）；为 null 时不分享
     * @param type    0 分享给好友，1 分享到朋友圈
     */
    public void ShareWXPage(Context context, DailyShareBean mBean, int type) {
        if (mBean == null) {
            return;
        }
        if (!mWxApi.isWXAppInstalled()) {
            ToastUtils.showShort("您还未安装微信客户端");
            return;
        }
        WXMediaMessage msg = new WXMediaMessage(new WXWebpageObject(mBean.getUrl()));
        msg.title = mBean.getTitle();
        msg.description = mBean.getInfo();
        // The icon in the bean is a remote URL; the thumbnail is the app logo instead.
        Bitmap logo = BitmapFactory.decodeResource(context.getResources(), R.mipmap.logo);
        if (logo != null) {
            // Scaled to a fixed 120 by 120 square to stay under the thumbnail size limit, which
            // stretches a non-square logo; if the resource cannot be decoded the message goes
            // without a thumbnail.
            msg.setThumbImage(Bitmap.createScaledBitmap(logo, THUMB_SIZE, THUMB_SIZE, true));
        }

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // The time suffix gives each request its own transaction string: "webpage" followed by the
        // current milliseconds.
        req.transaction = "webpage" + System.currentTimeMillis();
        req.message = msg;
        // Only type 1 selects the timeline; 0 and any other value share to a chat session.
        req.scene = type == 1 ? SendMessageToWX.Req.WXSceneTimeline : SendMessageToWX.Req.WXSceneSession;
        mWxApi.sendReq(req);
    }
}

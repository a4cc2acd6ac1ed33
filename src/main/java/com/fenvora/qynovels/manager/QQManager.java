/*
 * Shares a DailyShareBean to QQ or QZone through one lazily created Tencent SDK client. Each
 * public share method turns the bean into a Bundle whose keys depend on the share type. It then
 * adds the app name and req_type and hands the Bundle to a private dispatcher. The dispatcher
 * posts the SDK call to the UI thread. Both dispatchers pass the current activity from AppUtils
 * and the same listener, which reports cancel, success or error as a short toast.
 */
package com.fenvora.qynovels.manager;

import android.content.Context;
import android.os.Bundle;

import com.fenvora.qynovels.R;
import com.fenvora.qynovels.ui.welfare.bean.DailyShareBean;
import com.fenvora.qynovels.utils.AppUtils;
import com.fenvora.qynovels.utils.ToastUtils;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;

import java.util.ArrayList;

/**
 * QQ / QZone 分享管理类
 */

public class QQManager {

    private static final class InnerHolder {
        public static final QQManager INSTANCE = new QQManager();
    }


    /**
     * mTencent has no initialiser, so it is still null here and the client is always created, once
     * per singleton, using whatever mAppid holds at that moment; later changes to mAppid do not
     * reach it.
     */
    private QQManager() {
        if (mTencent == null) {
            mTencent = Tencent.createInstance(mAppid, AppUtils.getAppContext());
        }
    }

    public static QQManager getInstance() {
        return InnerHolder.INSTANCE;
    }

    /**
     * 分享到QQ
     *
     * @param activity  上下文
     * @param mBean     分享内容
     * @param shareType 分享类型，5 为本地图片分享
     */
    public void ShareQQImg(Context activity, DailyShareBean mBean, int shareType) {
        Bundle params = new Bundle();
        // Any type other than 5 sends a link share with title, target URL, summary and remote
        // image, while 5 sends only the icon as a local image path; for example, shareType 5
        // yields just imageLocalUrl, appName and req_type=5.
        if (shareType != 5) {
            params.putString("title", mBean.getTitle());//设置分享的标题
            params.putString("targetUrl", mBean.getUrl());//设置分享内容的跳转URL
            params.putString("summary", mBean.getInfo());//设置分享的消息摘要
            params.putString("imageUrl", mBean.getIcon());
        } else {
            params.putString("imageLocalUrl", mBean.getIcon());
        }
        // The passed Context is used only to resolve the app name; the SDK call itself uses
        // AppUtils.getActivity().
        params.putString("appName", activity.getString(R.string.app_name));
        params.putInt("req_type", shareType);

        doShareToQQ(params);
    }

    /***
     * 分享到QZone
     *
     * @param activity  上下文
     * @param mBean     分享内容
     * @param shareType 分享类型，1 为图文分享
     */
    public void ShareQZoneImg(Context activity, DailyShareBean mBean, int shareType) {
        final Bundle params = new Bundle();
        // The QZone link share takes imageUrl as a string list, so the single icon is wrapped in
        // one; every other type falls back to a local image path.
        if (shareType == 1) {
            params.putString("title", mBean.getTitle());
            params.putString("targetUrl", mBean.getUrl());
            params.putString("summary", mBean.getInfo());
            ArrayList<String> imageUrls = new ArrayList<>();
            imageUrls.add(mBean.getIcon());
            params.putStringArrayList("imageUrl", imageUrls);
        } else {
            params.putString("imageLocalUrl", mBean.getIcon());
        }
        params.putString("appName", activity.getString(R.string.app_name));
        params.putInt("req_type", shareType);
        doShareToQzone(params);
    }


    IUiListener qqShareListener = new IUiListener() {
        @Override
        public void onCancel() {
            ToastUtils.showShort("取消分享");
        }

        @Override
        public void onComplete(Object response) {
            ToastUtils.showShort("分享成功");
        }

        @Override
        public void onError(UiError e) {
            ToastUtils.showShort("分享错误");
        }
    };

    public static String mAppid = "YOUR_QQ_APP_ID";
    private Tencent mTencent;

    private void doShareToQQ(final Bundle params) {
        // QQ分享要在主线程做
        AppUtils.runOnUI(new Runnable() {
            @Override
            public void run() {
                if (null != mTencent) {
                    mTencent.shareToQQ(AppUtils.getActivity(), params, qqShareListener);
                }
            }
        });

    }

    private void doShareToQzone(final Bundle params) {
        // QZone分享要在主线程做
        AppUtils.runOnUI(new Runnable() {

            @Override
            public void run() {
                if (null != mTencent) {
                    mTencent.shareToQzone(AppUtils.getActivity(), params, qqShareListener);
                }
            }
        });

    }

}

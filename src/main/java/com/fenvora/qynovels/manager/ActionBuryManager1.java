/*
 * Holds one lazily created, process-wide reporter whose methods take an action name plus optional
 * book, description, ad or error-code values and currently do nothing with them; callers reach it
 * through getInstance.
 */
package com.fenvora.qynovels.manager;

import android.content.Context;

import com.fenvora.qynovels.ad.presenter.ActionBuryPresenter1;
import com.fenvora.qynovels.utils.AppUtils;

/**
 * 行为上报统计管理类（各上报方法当前均为空实现）
 */
public class ActionBuryManager1 {
    private ActionBuryPresenter1 mActionPresenter;

    /**
     * The nested holder class is initialised on the first getInstance call, so the JVM builds the
     * instance lazily and exactly once.
     */
    private static class ActionManagerHolder {
        private static final ActionBuryManager1 instance = new ActionBuryManager1(AppUtils.getAppContext());
    }

    private ActionBuryManager1(Context context) {
    }

    public static ActionBuryManager1 getInstance() {
        return ActionManagerHolder.instance;
    }

    /**
     * 上报关键行为
     */
    public void reportAction(String action) {
    }

    /**
     * 上报关键行为同时上报参数
     */
    public void reportDescAction(String action,String desc) {
    }

    /**
     * 上报关键行为同时上报参数
     */
    public void reportReadAction(String action,String bookId) {
    }

    /**
     * 上报关键行为同时上报参数
     */
    public void reportAdDescAction(String action,String desc,String adId) {
    }

    /**
     * 上报关键行为同时上报参数
     */
    public void reportTimeAction(String action,String bookId) {
    }

    /**
     * 上报异常行为
     */
    public void reportApiAction(String action,int code) {
    }
}

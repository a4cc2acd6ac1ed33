/*
 * Numbers ad event kinds 1 to 5 for records. getAction gives that code, while getStringAction
 * returns the constant's name, such as "CLICK", not 2.
 */
package com.fenvora.qynovels.ad.enums;

public enum AdAction {
    SHOW(1),            // 展示
    CLICK(2),           // 点击
    DOWNLOAD(3),        // 下载启动
    LINK(4),            // 链接
    LOADING(5);        // 加载

    private int mAction;

    AdAction(int action) {
        this.mAction = action;
    }

    public int getAction() {
        return mAction;
    }

    public static String getStringAction(AdAction adAction) {
        return String.valueOf(adAction);
    }
}

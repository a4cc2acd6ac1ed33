package com.fenvora.qynovels.constant;

import com.fenvora.qynovels.BuildConfig;

/**
 * 百度相关的KEY值
 */

public class BaiDuConstant {
    private static final String QYNOVELS_BAIDU_KEY = "YOUR_QYNOVELS_BAIDU_KEY";

    private static final String PINPIN_BAIDU_KEY = "YOUR_PINPIN_BAIDU_KEY";
    private static final String JINRI_BAIDU_KEY = "YOUR_JINRI_BAIDU_KEY";
    private static final String QUANBEN_BAIDU_KEY = "YOUR_QUANBEN_BAIDU_KEY";

    /**
     * Cases match exact package strings only: "com.fenvora.qynovels", "com.xingyue.zhuishu",
     * "com.pinpin.qynovels" and "com.xiangyu.jinri". Every other package, including ones
     * ADConstants lists, gets the qynovels key.
     */
    public static final String getBaiDuAppKey() {
        switch (BuildConfig.APPLICATION_ID) {
            case "com.fenvora.qynovels":
                return QYNOVELS_BAIDU_KEY;
            case "com.xingyue.zhuishu":
                return QUANBEN_BAIDU_KEY;
            case "com.pinpin.qynovels":
                return PINPIN_BAIDU_KEY;
            case "com.xiangyu.jinri":
                return JINRI_BAIDU_KEY;
            default:
                return QYNOVELS_BAIDU_KEY;
        }
    }
}

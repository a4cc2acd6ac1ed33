/*
 * Integer codes for video ad sources, numbered 1 to 4.
 */
package com.fenvora.qynovels.ad;

public interface AdVideoType {
    //穿山甲
    int AD_CSJ_VIDEO = 1;
    //百青藤
    int AD_BAIDU_VIDEO = 2;

    int AD_VIVO_VIDEO = 3;

    int AD_HUAWEI_VIDEO = 4;
}

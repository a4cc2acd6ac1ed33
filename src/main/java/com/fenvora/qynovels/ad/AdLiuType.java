package com.fenvora.qynovels.ad;

/**
 * Network codes for feed ads; each value must stay distinct.
 */
public interface AdLiuType {
    //穿山甲
    int AD_CSJ_LIU = 1;
    //广点通
    int AD_GDT_LIU = 2;
    //vivo
    int AD_VIVO_LIU = 3;

    //huawei
    int AD_HUAWEI_LIU = 4;
}

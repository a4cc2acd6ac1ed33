package com.fenvora.qynovels.ui.welfare.bean;

import com.fenvora.qynovels.bean.base.Base;

/**
 * 每日积分接口的返回数据；调用方不读取其中字段。
 */
public class IntegralDayBean extends Base {
}

package com.fenvora.qynovels.ui.login.bean;

import com.fenvora.qynovels.bean.base.Base;

/**
 * 注销账号接口的返回体（接口直接返回）；调用方只关心请求是否成功。
 */
public class CleanAccouontBean extends Base {
}

package com.fenvora.qynovels.jpush;

import cn.jpush.android.service.JCommonService;

/**
 * 极光推送的自定义服务。
 */
public class MyPushService extends JCommonService {

}

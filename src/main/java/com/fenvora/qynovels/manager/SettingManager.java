/*
 * Reads app settings from SharedPreferences through a lazily created singleton; at present only
 * the no-cover mode flag, which reads as false when it was never stored.
 */
package com.fenvora.qynovels.manager;

import com.fenvora.qynovels.utils.SharedPreferencesUtil;

/**
 * 应用设置管理类
 */
public class SettingManager {

    /**
     * 无图模式：开启后列表不加载封面，显示默认封面
     */
    private static final String NONE_COVER = "isNoneCover";

    private static final class InnerHolder {
        private static final SettingManager INSTANCE = new SettingManager();
    }

    private SettingManager() {
    }

    public static SettingManager getInstance() {
        return InnerHolder.INSTANCE;
    }

    /**
     * 是否无图模式，默认关闭
     */
    public boolean isNoneCover() {
        return SharedPreferencesUtil.getInstance().getBoolean(NONE_COVER, false);
    }
}

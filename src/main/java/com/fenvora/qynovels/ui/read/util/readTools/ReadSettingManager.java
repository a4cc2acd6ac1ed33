/*
 * Keeps reader preferences in a singleton that sits over SharedPreferencesUtil under fixed keys.
 * Every getter reads storage on each call and supplies its own default when the key is absent, and
 * every setter writes through at once, so the class caches no values. Enum settings are stored as
 * ordinals and checked against the enum's range when they are read back. getInstance builds a new
 * manager whenever the SharedPreferencesUtil singleton is no longer the instance that was
 * captured.
 */
package com.fenvora.qynovels.ui.read.util.readTools;

import com.fenvora.qynovels.ui.read.view.page.PageMode;
import com.fenvora.qynovels.ui.read.view.page.PageStyle;
import com.fenvora.qynovels.utils.ScreenUtils;
import com.fenvora.qynovels.utils.SharedPreferencesUtil;

/**
 * 阅读设置管理类：字号、行距 D 值、翻页模式、主题、亮度、夜间模式、全面屏、音量键翻页、
 * 自动翻页速度和金币计时显示，都存在 SharedPreferences 里。
 */
public class ReadSettingManager {
    /**
     * These key strings identify the stored values, so changing one makes that setting fall back
     * to its getter's default.
     */
    private static final String SHARED_READ_TEXT_SIZE = "shared_read_text_size";
    private static final String SHARED_READ_D_SIZE = "shared_read_d_size";
    private static final String SHARED_READ_PAGE_MODE = "shared_read_mode";
    private static final String SHARED_READ_BG = "shared_read_bg";
    private static final String SHARED_READ_BRIGHTNESS = "shared_read_brightness";
    private static final String SHARED_READ_IS_BRIGHTNESS_AUTO = "shared_read_is_brightness_auto";
    private static final String SHARED_READ_NIGHT_MODE = "shared_night_mode";
    private static final String SHARED_READ_FULL_SCREEN = "shared_read_full_screen";
    private static final String SHARED_READ_VOLUME_TURN_PAGE = "shared_read_volume_turn_page";
    private static final String SHARED_READ_CLICK_SENSITIVITY = "shared_read_click_sensitivity";
    private static final String SHARED_READ_SHOW_TIMER = "shared_read_show_timer";

    /**
     * 默认字号 20dp，与设置弹窗的“默认”按钮一致
     */
    private static final int DEFAULT_TEXT_SIZE = 20;

    /**
     * The field is volatile so that double-checked locking in getInstance publishes a fully
     * constructed instance to other threads.
     */
    private static volatile ReadSettingManager sInstance;

    /**
     * This is captured once at construction, and getInstance compares it by reference to detect
     * that the util singleton has been replaced.
     */
    private final SharedPreferencesUtil sharedPreUtils;

    private ReadSettingManager() {
        sharedPreUtils = SharedPreferencesUtil.getInstance();
    }

    /**
     * 偏好跟着应用的 SharedPreferencesUtil 换
     */
    public static ReadSettingManager getInstance() {
        // The unlocked check is the fast path, and the check inside the lock stops two racing
        // threads from each building a manager.
        if (sInstance == null || sInstance.sharedPreUtils != SharedPreferencesUtil.getInstance()) {
            synchronized (ReadSettingManager.class) {
                if (sInstance == null || sInstance.sharedPreUtils != SharedPreferencesUtil.getInstance()) {
                    sInstance = new ReadSettingManager();
                }
            }
        }
        return sInstance;
    }

    public int getTextSize() {
        // The size is stored in px, and the default is converted from 20dp when it is read, so the
        // default depends on the current screen density.
        return sharedPreUtils.getInt(SHARED_READ_TEXT_SIZE, ScreenUtils.dpToPx(DEFAULT_TEXT_SIZE));
    }

    public void setTextSize(int textSize) {
        sharedPreUtils.putInt(SHARED_READ_TEXT_SIZE, textSize);
    }

    /**
     * Sizes are compared in px, so a size that was set explicitly but equals dpToPx(20) also
     * counts as the default.
     */
    public boolean isDefaultTextSize() {
        return getTextSize() == ScreenUtils.dpToPx(DEFAULT_TEXT_SIZE);
    }

    /**
     * 行距的附加值(px)，0 为默认行距
     */
    public int getDSize() {
        // PageLoader adds this to half the text size to get the line gap and clamps the sum at 0.
        // For example, with text size 60 px and a D value of -40, the gap is max(0, 30 - 40) = 0.
        return sharedPreUtils.getInt(SHARED_READ_D_SIZE, 0);
    }

    public void setDSize(int dSize) {
        sharedPreUtils.putInt(SHARED_READ_D_SIZE, dSize);
    }

    public PageMode getPageMode() {
        // Modes are stored by ordinal, so reordering PageMode's constants changes what stored
        // values mean; a stored value outside the enum falls back to SIMULATION.
        int mode = sharedPreUtils.getInt(SHARED_READ_PAGE_MODE, PageMode.SIMULATION.ordinal());
        return mode >= 0 && mode < PageMode.values().length ? PageMode.values()[mode] : PageMode.SIMULATION;
    }

    public void setPageMode(PageMode mode) {
        sharedPreUtils.putInt(SHARED_READ_PAGE_MODE, mode.ordinal());
    }

    public PageStyle getPageStyle() {
        // Styles use the same ordinal scheme, and an out-of-range value falls back to BG_0.
        int style = sharedPreUtils.getInt(SHARED_READ_BG, PageStyle.BG_0.ordinal());
        return style >= 0 && style < PageStyle.values().length ? PageStyle.values()[style] : PageStyle.BG_0;
    }

    public void setPageStyle(PageStyle pageStyle) {
        sharedPreUtils.putInt(SHARED_READ_BG, pageStyle.ordinal());
    }

    /**
     * 亮度 0~100（设置弹窗的进度条）
     */
    public int getBrightness() {
        // The default is 40 on the same 0~100 scale that BrightnessUtils.setBrightness takes.
        return sharedPreUtils.getInt(SHARED_READ_BRIGHTNESS, 40);
    }

    public void setBrightness(int progress) {
        sharedPreUtils.putInt(SHARED_READ_BRIGHTNESS, progress);
    }

    public boolean isBrightnessAuto() {
        // Automatic brightness is on until it is explicitly turned off.
        return sharedPreUtils.getBoolean(SHARED_READ_IS_BRIGHTNESS_AUTO, true);
    }

    public void setAutoBrightness(boolean isAuto) {
        sharedPreUtils.putBoolean(SHARED_READ_IS_BRIGHTNESS_AUTO, isAuto);
    }

    public boolean isNightMode() {
        return sharedPreUtils.getBoolean(SHARED_READ_NIGHT_MODE, false);
    }

    public void setNightMode(boolean isNight) {
        sharedPreUtils.putBoolean(SHARED_READ_NIGHT_MODE, isNight);
    }

    public boolean isFullScreen() {
        return sharedPreUtils.getBoolean(SHARED_READ_FULL_SCREEN, false);
    }

    public boolean isVolumeTurnPage() {
        return sharedPreUtils.getBoolean(SHARED_READ_VOLUME_TURN_PAGE, false);
    }

    public void setVolumeTurnPage(boolean isTurn) {
        sharedPreUtils.putBoolean(SHARED_READ_VOLUME_TURN_PAGE, isTurn);
    }

    /**
     * 自动翻页的间隔(秒)，5~30
     */
    public int getClickSensitivity() {
        // The stored value defaults to 10, and the 5~30 range is not enforced here because the
        // setter stores whatever it is passed.
        return sharedPreUtils.getInt(SHARED_READ_CLICK_SENSITIVITY, 10);
    }

    public void setClickSensitivity(int clickSensitivity) {
        sharedPreUtils.putInt(SHARED_READ_CLICK_SENSITIVITY, clickSensitivity);
    }

    /**
     * 阅读页是否显示金币计时
     */
    public boolean isShowTimer() {
        // The timer is shown unless it has been turned off.
        return sharedPreUtils.getBoolean(SHARED_READ_SHOW_TIMER, true);
    }

    public void setShowTimer(boolean isShow) {
        sharedPreUtils.putBoolean(SHARED_READ_SHOW_TIMER, isShow);
    }
}

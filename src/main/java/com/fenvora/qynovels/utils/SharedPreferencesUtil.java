/*
 * Wraps one private SharedPreferences file with typed getters that default to false, 0 or null,
 * and setters that each commit a separate edit with apply. getInstance keeps a single instance
 * bound to AppUtils' current application context and rebuilds it when that context object changes.
 */
package com.fenvora.qynovels.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 应用的本地键值存储, 所有数据存放在同一个 SharedPreferences 文件中.
 */
public class SharedPreferencesUtil {

    private static final String PREFS_NAME = "reader_prefs";

    private static SharedPreferencesUtil sInstance;
    private final Context mContext;
    private final SharedPreferences mPrefs;

    private SharedPreferencesUtil(Context context) {
        mContext = context;
        mPrefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    /**
     * 使用 AppUtils 中的应用 Context, 需在 AppUtils.init 之后调用; 应用 Context 换了就跟着换
     */
    public static synchronized SharedPreferencesUtil getInstance() {
        // Compared by identity: a different context object from AppUtils replaces the cached
        // instance.
        if (sInstance == null || sInstance.mContext != AppUtils.getAppContext()) {
            sInstance = new SharedPreferencesUtil(AppUtils.getAppContext());
        }
        return sInstance;
    }

    public boolean getBoolean(String key) {
        return getBoolean(key, false);
    }

    public boolean getBoolean(String key, boolean defValue) {
        return mPrefs.getBoolean(key, defValue);
    }

    public int getInt(String key) {
        return getInt(key, 0);
    }

    public int getInt(String key, int defValue) {
        return mPrefs.getInt(key, defValue);
    }

    public long getLong(String key) {
        return getLong(key, 0);
    }

    public long getLong(String key, long defValue) {
        return mPrefs.getLong(key, defValue);
    }

    public String getString(String key) {
        // Returns null, not an empty string, when the key is absent.
        return getString(key, null);
    }

    public String getString(String key, String defValue) {
        return mPrefs.getString(key, defValue);
    }

    public void putBoolean(String key, boolean value) {
        // apply updates memory at once and writes to disk in the background; each put is its own
        // edit, so several puts are not applied as one unit.
        mPrefs.edit().putBoolean(key, value).apply();
    }

    public void putInt(String key, int value) {
        mPrefs.edit().putInt(key, value).apply();
    }

    public void putLong(String key, long value) {
        mPrefs.edit().putLong(key, value).apply();
    }

    public void putString(String key, String value) {
        mPrefs.edit().putString(key, value).apply();
    }

    public void remove(String key) {
        mPrefs.edit().remove(key).apply();
    }
}

/*
 * Produces one UUID per install and keeps it in a private preferences file. The constructor reuses
 * a saved value, otherwise derives one from ANDROID_ID or falls back to a random UUID, then saves
 * it; getInstance builds the single shared instance.
 */
package com.fenvora.qynovels.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.provider.Settings;
import android.text.TextUtils;

import java.nio.charset.Charset;
import java.util.UUID;

/**
 * 设备唯一标识. 首次生成后保存在本地, 之后一直使用同一个值.
 * 优先由 ANDROID_ID 生成; 取不到或是已知的重复值时使用随机 UUID.
 */
public class DeviceUuidFactory {

    private static final String PREFS_FILE = "device_id";
    private static final String PREFS_DEVICE_ID = "device_id";
    /** 部分 2.2 设备共用的 ANDROID_ID */
    private static final String BAD_ANDROID_ID = "9774d56d682e549c";

    private static DeviceUuidFactory sInstance;
    private final UUID mUuid;

    private DeviceUuidFactory(Context context) {
        SharedPreferences prefs = context.getSharedPreferences(PREFS_FILE, Context.MODE_PRIVATE);
        String id = prefs.getString(PREFS_DEVICE_ID, null);
        if (id != null) {
            // A stored value is used as is, so later changes to ANDROID_ID have no effect.
            mUuid = UUID.fromString(id);
        } else {
            String androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
            if (!TextUtils.isEmpty(androidId) && !BAD_ANDROID_ID.equals(androidId)) {
                // Name-based UUID from the ANDROID_ID bytes, so the same id always gives the same
                // UUID.
                mUuid = UUID.nameUUIDFromBytes(androidId.getBytes(Charset.forName("UTF-8")));
            } else {
                mUuid = UUID.randomUUID();
            }
            prefs.edit().putString(PREFS_DEVICE_ID, mUuid.toString()).apply();
        }
    }

    public static synchronized DeviceUuidFactory getInstance(Context context) {
        if (sInstance == null) {
            // The application context keeps the singleton from holding an Activity; later calls
            // ignore their context argument.
            sInstance = new DeviceUuidFactory(context.getApplicationContext());
        }
        return sInstance;
    }

    public UUID getDeviceUuid() {
        return mUuid;
    }
}

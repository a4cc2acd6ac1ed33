/*
 * Builds storage paths under the external storage root, such as an app folder, a catch subfolder
 * and an apks subfolder. PATH caches the base, so with root "/storage/emulated/0" getApkPath
 * yields "/storage/emulated/0/xiaoshuo/apks/".
 */
package com.fenvora.qynovels.utils;

import android.os.Environment;
import android.text.TextUtils;

public class SDCardUtils {

	/**
	 * Filled with the storage root only while empty, so a value assigned earlier becomes the base
	 * of every path.
	 */
	public static String PATH;

	public static String getRoot() {
		return android.os.Environment.getExternalStorageDirectory().getAbsolutePath();
	}

	public static String getCatchPath() {
		return getPath() + "catch" + "/";
	}

	public static String getPath() {
		if (TextUtils.isEmpty(PATH)) {
			PATH = getRoot();
		}
		// split takes a regular expression, so the dot must be escaped; the last segment names the
		// folder.
		String[] packetName = "com.orange.xiaoshuo".split("\\.");
		String effctName = packetName[packetName.length - 1];
		return PATH + "/" + effctName + "/";
	}

 	public static String getApkPath() {
		return getPath() + "apks" + "/";
	}

 	public static boolean isExitsSdcard() {
		if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
			return true;
		} else {
			return false;
		}
	}



}

/*
 * Resolves the app's cache, download and per-book directories, preferring app-specific external
 * storage when it is mounted and falling back to internal storage.
 */
package com.fenvora.qynovels.utils;

import android.content.Context;
import android.os.Environment;

import com.fenvora.qynovels.constant.Constant;

import java.io.File;

/**
 * 文件路径工具
 */
public class FileUtils {

    /**
     * 缓存根目录: 有外部存储时用应用的外部缓存目录, 否则用内部缓存目录
     */
    public static String createRootPath(Context context) {
        File dir = null;
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            dir = context.getExternalCacheDir();
        }
        // getExternalCacheDir can return null even when storage reports mounted, so this check
        // covers both cases.
        if (dir == null) {
            dir = context.getCacheDir();
        }
        return dir.getPath();
    }

    /**
     * 下载根目录: 有外部存储时用应用的外部文件目录, 否则用内部文件目录
     */
    public static String createDownloadPath(Context context) {
        File dir = null;
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            dir = context.getExternalFilesDir(null);
        }
        if (dir == null) {
            dir = context.getFilesDir();
        }
        return dir.getPath();
    }

    /**
     * 书籍的下载目录, 不存在时创建
     */
    public static File getDownloadBookDir(String bookId) {
        // Plain concatenation of Constant.PATH_BOOKS and bookId; no separator is inserted between
        // them.
        File dir = new File(Constant.PATH_BOOKS + bookId);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir;
    }
}

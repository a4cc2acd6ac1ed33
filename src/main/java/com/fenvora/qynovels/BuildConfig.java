package com.fenvora.qynovels;

/**
 * 构建信息: aapt 不生成 BuildConfig, 这里写出代码读取的成员.
 */
public final class BuildConfig {
    public static final String APPLICATION_ID = "com.fenvora.qynovels";
}

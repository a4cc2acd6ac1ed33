package com.fenvora.qynovels.utils;

import android.net.Uri;

import java.io.File;

/**
 * 头像上传. 应用的接口(BookApiService)里没有上传图片的接口, 也没有接入对象存储 SDK,
 * 所以裁剪后的头像留在本机, 以它的 file:// 地址作为头像 URL 提交给修改资料接口.
 */
public class UploadHelper {

    /**
     * @param localPath 裁剪后的图片路径
     * @return 头像地址
     */
    public static String uploadPortrait(String localPath) {
        return Uri.fromFile(new File(localPath)).toString();
    }
}

/*
 * Read-only update info: a version string, release notes in content, forcedUpdate held as a
 * string, and the package download URL.
 */
package com.fenvora.qynovels.ui.main.bean;

import com.fenvora.qynovels.bean.base.Base;

/**
 * 版本更新信息；forcedUpdate 为 "1" 时强制更新，url 为下载地址。
 */
public class AppVersionBean extends Base {

    private String version;
    private String content;
    private String forcedUpdate;
    private String url; // 安装包下载地址

    public String getVersion() {
        return version;
    }

    public String getContent() {
        return content;
    }

    public String getForcedUpdate() {
        return forcedUpdate;
    }

    public String getUrl() {
        return url;
    }
}

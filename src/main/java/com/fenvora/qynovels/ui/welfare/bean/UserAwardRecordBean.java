/*
 * Read-only line of the earnings history, with a title, a comment and a creation timestamp that
 * stays 0 when unset.
 */
package com.fenvora.qynovels.ui.welfare.bean;

import com.fenvora.qynovels.bean.base.Base;

/**
 * 收益明细；createTime 为毫秒。
 */
public class UserAwardRecordBean extends Base {

    private String title;
    private String comment;
    private long createTime;

    public String getTitle() {
        return title;
    }

    public String getComment() {
        return comment;
    }

    public long getCreateTime() {
        return createTime;
    }
}

/*
 * Read-only entry of the points history: title and content text, a category flag held as a string,
 * a points count and a creation time.
 */
package com.fenvora.qynovels.ui.welfare.bean;

import com.fenvora.qynovels.bean.base.Base;

/**
 * 积分明细：classInfo 为 "0" 是扣除，其他为增加；createTime 为毫秒。
 */
public class RecordDetailBean extends Base {

    private String title;
    private String content;
    /**
     * Compare it with the string "0", not with an int, because the flag is text.
     */
    private String classInfo;
    private int integralNumber;
    private long createTime;

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getClassInfo() {
        return classInfo;
    }

    public int getIntegralNumber() {
        return integralNumber;
    }

    public long getCreateTime() {
        return createTime;
    }
}

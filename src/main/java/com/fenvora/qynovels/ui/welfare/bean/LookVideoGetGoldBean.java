/*
 * Read-only result holding an int code and a text payload. code is 0 and data is null when unset.
 */
package com.fenvora.qynovels.ui.welfare.bean;

import com.fenvora.qynovels.bean.base.Base;

/**
 * 看视频领金币接口的返回（接口直接返回）：code 与 data 文本。
 */
public class LookVideoGetGoldBean extends Base {

    private int code;
    private String data;

    public int getCode() {
        return code;
    }

    public String getData() {
        return data;
    }
}

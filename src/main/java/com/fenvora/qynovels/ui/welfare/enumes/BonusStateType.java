/*
 * Enumerates five bonus states, each pairing a display message with a fixed integer status,
 * numbered 0 for DEFAULT up to 4 for FAILED.
 */
package com.fenvora.qynovels.ui.welfare.enumes;

public enum BonusStateType {

    DEFAULT("无",0),
    SUBMIT("提交中",1),
    CONFIRM("审查中",2),
    PASS("已通过",3),
    FAILED("提现失败",4);

    private String mMsg;
    private int mStatus;

    BonusStateType(String msg, int status) {
        this.mMsg = msg;
        this.mStatus = status;
    }

    public int getStatus(){
        return mStatus;
    }

    public String getMsg(){
        return mMsg;
    }

}

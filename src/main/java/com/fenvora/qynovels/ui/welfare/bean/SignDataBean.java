/*
 * Mutable cell of the sign-in calendar. DateUtil.getDayBackAndHead creates it with time and
 * currentTime set. The sign and show flags start false and are set afterwards by the code that
 * builds the calendar.
 */
package com.fenvora.qynovels.ui.welfare.bean;

import com.fenvora.qynovels.bean.base.Base;

/**
 * 签到日历中的一天：currentTime 为当天时间（毫秒字符串），time 为显示的日期。
 */
public class SignDataBean extends Base {

    /**
     * Holds only the day of the month, such as "7", with no month or year.
     */
    private String time;
    private String currentTime;
    private boolean sign;
    private boolean show;

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getCurrentTime() {
        return currentTime;
    }

    public void setCurrentTime(String currentTime) {
        this.currentTime = currentTime;
    }

    public boolean isSign() {
        return sign;
    }

    public void setSign(boolean sign) {
        this.sign = sign;
    }

    public boolean isShow() {
        return show;
    }

    public void setShow(boolean show) {
        this.show = show;
    }
}

/*
 * One sleep-timer option for listening: a label, a minute value and a checked flag. The label and
 * the minutes are fixed at construction, and only checked can change.
 */
package com.fenvora.qynovels.ui.read.bean;

import com.fenvora.qynovels.bean.base.Base;

/**
 * 听书定时选项：time 为分钟数，0 为不开启，-1 为听完本章节。
 */
public class ChooseTimingBean extends Base {

    private String desc;
    private int time;
    private boolean checked;

    public ChooseTimingBean(String desc, int time, boolean checked) {
        this.desc = desc;
        this.time = time;
        this.checked = checked;
    }

    public String getDesc() {
        return desc;
    }

    public int getTime() {
        return time;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}

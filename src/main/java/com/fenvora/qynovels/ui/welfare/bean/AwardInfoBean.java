/*
 * Holds award settings as plain data: per-group awards, per-group day counts and a sign_day count,
 * with getters and setters that store values unchecked.
 */
package com.fenvora.qynovels.ui.welfare.bean;

import java.util.List;

public class AwardInfoBean {
    /**
     * Nothing here ties this list's size to group_days, so code that pairs them by index must
     * check both lengths.
     */
    private List<Integer> group_awards;//连续阅读或连续签到每组奖励
    private List<Integer> group_days;//每组天数
    private int sign_day;//连签天数

    public List<Integer> getGroup_awards() {
        return group_awards;
    }

    public void setGroup_awards(List<Integer> group_awards) {
        this.group_awards = group_awards;
    }

    public int getSign_day() {
        return sign_day;
    }

    public void setSign_day(int sign_day) {
        this.sign_day = sign_day;
    }

    public List<Integer> getGroup_days() {
        return group_days;
    }

    public void setGroup_days(List<Integer> group_days) {
        this.group_days = group_days;
    }

}

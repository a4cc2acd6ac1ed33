/*
 * Result of reporting reading progress: an award text, the current count and the target count.
 */
package com.fenvora.qynovels.ui.read.bean;

import com.fenvora.qynovels.bean.base.Base;

public class ReportReadingBean extends Base {
    private String award;
    /**
     * The count fields are boxed Integers, so they are null when absent. Unboxing them to int when
     * null throws an exception.
     */
    private Integer count;
    private Integer target_count;

    public Integer getTarget_count() {
        return target_count;
    }

    public void setTarget_count(Integer target_count) {
        this.target_count = target_count;
    }

    public String getAward() {
        return award;
    }

    public void setAward(String award) {
        this.award = award;
    }

    public Integer getCount() {
        return count;
    }

    public void setCount(Integer count) {
        this.count = count;
    }

}

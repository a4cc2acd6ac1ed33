/*
 * Welfare task row, used both for real tasks and for local group headers. id, name and the title
 * flag have setters, and a locally built header row gets its content through them. count,
 * targetCount and complete can also be rewritten, so progress can change after loading. The other
 * fields are read-only.
 */
package com.fenvora.qynovels.ui.welfare.bean;

import com.fenvora.qynovels.bean.base.Base;

/**
 * 福利任务；daily 为每日任务，isTitle 的行只是分组标题（本地创建）；awardType 见 AwardType，为 H5 时打开 h5 链接。
 */
public class TasksInfoBean extends Base {

    private int id;
    private String name;
    private String comment;
    private String icon;
    private String award;
    private int awardType;
    private String h5;
    private boolean daily;
    private int count;
    /**
     * count against targetCount gives the progress, for example 2 of 5. complete is a separate
     * flag and is not derived from them here.
     */
    private int targetCount;
    private boolean complete;
    /**
     * Defaults to false, so only rows marked through set_isTitle count as headers.
     */
    private boolean isTitle;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getComment() {
        return comment;
    }

    public String getIcon() {
        return icon;
    }

    public String getAward() {
        return award;
    }

    public int getAwardType() {
        return awardType;
    }

    public String getH5() {
        return h5;
    }

    public boolean isDaily() {
        return daily;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public int getTargetCount() {
        return targetCount;
    }

    public void setTargetCount(int targetCount) {
        this.targetCount = targetCount;
    }

    public boolean isComplete() {
        return complete;
    }

    public void setComplete(boolean complete) {
        this.complete = complete;
    }

    public boolean isTitle() {
        return isTitle;
    }

    public void set_isTitle(boolean isTitle) {
        this.isTitle = isTitle;
    }
}

/*
 * Read-only progress of one task: its id, its count against the target count, and a done flag.
 */
package com.fenvora.qynovels.ui.welfare.bean;

import com.fenvora.qynovels.bean.base.Base;

/**
 * 用户的任务进度。
 */
public class TaskStatusBean extends Base {

    private int taskId;
    private int count;
    private int targetCount;
    private boolean isComplete;

    public int getTaskId() {
        return taskId;
    }

    public int getCount() {
        return count;
    }

    public int getTargetCount() {
        return targetCount;
    }

    /**
     * Named isIsComplete because the field itself begins with "is".
     */
    public boolean isIsComplete() {
        return isComplete;
    }
}

/*
 * One chapter range in the table of contents, with a checked flag for the current selection. Every
 * field has a setter.
 */
package com.fenvora.qynovels.ui.read.bean;

import com.fenvora.qynovels.bean.base.Base;

/**
 * 目录中的一段章节范围（从 1 开始）；checked 为当前选中的范围。
 */
public class ChooseSectionBean extends Base {

    /**
     * Nothing here keeps the start at or below the end. Callers must set the two values
     * consistently.
     */
    private int startSection;
    private int endSection;
    private boolean checked;

    public int getStartSection() {
        return startSection;
    }

    public void setStartSection(int startSection) {
        this.startSection = startSection;
    }

    public int getEndSection() {
        return endSection;
    }

    public void setEndSection(int endSection) {
        this.endSection = endSection;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}

/*
 * A ranking group with a read-only id, name and comment. checked is the only mutable field. This
 * class does not keep a single group checked, so callers must clear the others themselves.
 */
package com.fenvora.qynovels.ui.bookstack.bean;

import com.fenvora.qynovels.bean.base.Base;

/**
 * 排行榜分组；checked 为当前选中的分组。
 */
public class TopRankItemBean extends Base {

    private int id;
    private String name;
    private String comment;
    private boolean checked;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getComment() {
        return comment;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}

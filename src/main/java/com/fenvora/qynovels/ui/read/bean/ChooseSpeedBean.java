/*
 * A choice of reading speed, holding the speed value and whether it is the checked option. It is
 * used as the row data for ChooseSpeedAdapter.
 */
package com.fenvora.qynovels.ui.read.bean;

import com.fenvora.qynovels.bean.base.Base;

public class ChooseSpeedBean extends Base {
    private float speed;
    private boolean isChecked;

    public float getSpeed() {
        return speed;
    }

    public void setSpeed(float speed) {
        this.speed = speed;
    }

    public boolean isChecked() {
        return isChecked;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }


    /**
     * The only constructor. Both values are needed when the bean is created. Nothing here makes
     * sure only one speed in a list is checked.
     */
    public ChooseSpeedBean(float speed, boolean isChecked) {
        this.speed = speed;
        this.isChecked = isChecked;
    }
}

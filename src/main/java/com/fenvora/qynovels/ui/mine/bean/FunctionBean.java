/*
 * Holds one function entry: an int drawable value, a display name and a type code, all set through
 * the constructor and read or replaced through plain getters and setters.
 */
package com.fenvora.qynovels.ui.mine.bean;

import com.fenvora.qynovels.bean.base.Base;

public class FunctionBean extends Base {

    int drawble;

    String textname;

    int type; // 类型 1 自己的，2奇妙的

    public FunctionBean(int drawble, String textname, int type) {
        this.drawble = drawble;
        this.textname = textname;
        this.type = type;
    }



    public int getDrawble() {
        return drawble;
    }

    public void setDrawble(int drawble) {
        this.drawble = drawble;
    }

    public String getTextname() {
        return textname;
    }

    public void setTextname(String textname) {
        this.textname = textname;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}

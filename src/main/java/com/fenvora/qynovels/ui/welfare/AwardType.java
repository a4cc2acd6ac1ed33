/*
 * Ties each award kind to a fixed integer code, read back through getType.
 */
package com.fenvora.qynovels.ui.welfare;

public enum AwardType {
    YUANBAO(1),
    XIANJIN(2),
    H5(3);

    private int mType;

    AwardType(int type) {
        mType = type;
    }

    public int getType() {
        return mType;
    }
}

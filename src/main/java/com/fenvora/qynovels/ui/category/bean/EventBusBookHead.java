/*
 * Plain data holder extending Base with five int fields and no accessors or logic.
 */
package com.fenvora.qynovels.ui.category.bean;

import com.fenvora.qynovels.bean.base.Base;

public class EventBusBookHead extends Base {

    int type;
    int mSort;
    int mFinish;
    int mMax;
    int mMix;
}

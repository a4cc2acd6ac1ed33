/*
 * A list row holder whose initView and setData do nothing, so the row shows only its inflated
 * layout and ignores the UserAwardRecordBean it is given.
 */
package com.fenvora.qynovels.ui.welfare.viewHolder;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.fenvora.qynovels.base.BaseViewHolder;
import com.fenvora.qynovels.ui.welfare.bean.UserAwardRecordBean;

public class EarningsBottomViewHolder extends BaseViewHolder<UserAwardRecordBean> {

    public EarningsBottomViewHolder(LayoutInflater inflater, ViewGroup parent, int layoutId) {
        super(inflater, parent, layoutId);
    }

    @Override
    protected void initView() {

    }

    @Override
    public void setData(UserAwardRecordBean data) {
        if (data == null) return;
    }
}

/*
 * A footer row holder for SignDataBean lists that binds no views, and whose setData ignores its
 * argument, so only the inflated layout is shown.
 */
package com.fenvora.qynovels.ui.welfare.viewHolder;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.fenvora.qynovels.base.BaseViewHolder;
import com.fenvora.qynovels.ui.welfare.bean.SignDataBean;

public class FootViewHolder extends BaseViewHolder<SignDataBean> {

    public FootViewHolder(LayoutInflater inflater, ViewGroup parent, int layoutId) {
        super(inflater, parent, layoutId);
    }

    @Override
    protected void initView() {

    }

    @Override
    public void setData(SignDataBean data) {

    }
}

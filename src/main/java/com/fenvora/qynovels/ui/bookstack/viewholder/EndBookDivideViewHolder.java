/*
 * Row bound to EndBookItemBean that only inflates its layout through BaseViewHolder; initView and
 * setData are both empty, so every instance looks the same whatever item it receives.
 */
package com.fenvora.qynovels.ui.bookstack.viewholder;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.fenvora.qynovels.base.BaseViewHolder;
import com.fenvora.qynovels.ui.bookstack.bean.EndBookItemBean;

public class EndBookDivideViewHolder extends BaseViewHolder<EndBookItemBean> {

    public EndBookDivideViewHolder(LayoutInflater inflater, ViewGroup parent, int res) {
        super(inflater, parent, res);
    }

    @Override
    protected void initView() {

    }

    @Override
    public void setData(EndBookItemBean data) {

    }

}

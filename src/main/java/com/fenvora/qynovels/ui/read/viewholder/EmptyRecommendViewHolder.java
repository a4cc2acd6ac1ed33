/*
 * Holder with no child views to look up and nothing to bind, so an adapter can display a fixed
 * layout through the same BaseViewHolder type it uses for book rows.
 */
package com.fenvora.qynovels.ui.read.viewholder;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.fenvora.qynovels.base.BaseViewHolder;
import com.fenvora.qynovels.ui.read.bean.UserBookRecommendBean;

public class EmptyRecommendViewHolder extends BaseViewHolder<UserBookRecommendBean> {
    public EmptyRecommendViewHolder(LayoutInflater inflater, ViewGroup parent, int itemLayoutId) {
        super(inflater, parent, itemLayoutId);
    }

    @Override
    protected void initView() {

    }

    /**
     * The item is ignored, and the inflated layout is displayed unchanged at every position.
     */
    @Override
    public void setData(UserBookRecommendBean data) {

    }
}

/*
 * Binds a list of ChooseSectionBean items to rows built from the section catalog item layout,
 * passing each bean to its view holder unchanged.
 */
package com.fenvora.qynovels.ui.read.adapter;

import android.content.Context;
import android.view.ViewGroup;

import com.fenvora.qynovels.R;
import com.fenvora.qynovels.base.BaseRcyAdapter;
import com.fenvora.qynovels.ui.read.bean.ChooseSectionBean;
import com.fenvora.qynovels.ui.read.viewholder.ChooseSectionViewHolder;

public class ChooseSectionAdapter extends BaseRcyAdapter<ChooseSectionBean, ChooseSectionViewHolder> {
    public ChooseSectionAdapter(Context mContext) {
        super(mContext);
    }

    @Override
    protected void onBindViewHolderEX(ChooseSectionViewHolder holder, int position) {
        // mData is the list held by the base adapter, so position must be within its current size.
        holder.setData(mData.get(position));
    }

    @Override
    public ChooseSectionViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ChooseSectionViewHolder(mInflater, parent, R.layout.item_book_choose_section_catalog_layout);
    }
}

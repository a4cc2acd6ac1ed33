/*
 * Shows one hot-search string in a row. It uses the same name view id as the history row.
 */
package com.fenvora.qynovels.ui.search.viewholder;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fenvora.qynovels.R;
import com.fenvora.qynovels.base.BaseViewHolder;

public class SearchHotViewHolder extends BaseViewHolder<String> {
    private TextView mTvName;

    public SearchHotViewHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        super(inflater, parent, viewType);
    }

    @Override
    protected void initView() {
        mTvName = itemView.findViewById(R.id.item_ac_search_tv_name);
    }

    @Override
    public void setData(String data) {
        mTvName.setText(data);
    }
}

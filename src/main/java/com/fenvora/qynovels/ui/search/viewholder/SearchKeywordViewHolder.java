/*
 * Shows one suggested keyword string in a row, using its own item_ac_search_keyword_tv_name text
 * view.
 */
package com.fenvora.qynovels.ui.search.viewholder;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fenvora.qynovels.R;
import com.fenvora.qynovels.base.BaseViewHolder;

public class SearchKeywordViewHolder extends BaseViewHolder<String> {
    private TextView mTvName;

    public SearchKeywordViewHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        super(inflater, parent, viewType);
    }

    @Override
    protected void initView() {
        mTvName = itemView.findViewById(R.id.item_ac_search_keyword_tv_name);
    }

    @Override
    public void setData(String data) {
        mTvName.setText(data);
    }
}

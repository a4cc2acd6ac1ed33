/*
 * Binds each hot-search string in mData to a SearchHotViewHolder inflated from
 * item_search_hot_layout, with one view type for every row.
 */
package com.fenvora.qynovels.ui.search.adapter;

import android.content.Context;
import android.view.ViewGroup;

import com.fenvora.qynovels.R;
import com.fenvora.qynovels.base.BaseRcyAdapter;
import com.fenvora.qynovels.ui.search.viewholder.SearchHotViewHolder;

/**
 * <pre>
 *    @desc  热搜
 * </pre>
 */

public class SearchHotAdapter extends BaseRcyAdapter<String, SearchHotViewHolder> {

    public SearchHotAdapter(Context context) {
        super(context);
    }

    @Override
    protected void onBindViewHolderEX(SearchHotViewHolder holder, int position) {
        // The holder gets the raw string at this position, with no filtering or null check here.
        holder.setData(mData.get(position));
    }

    @Override
    public SearchHotViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new SearchHotViewHolder(mInflater, parent, R.layout.item_search_hot_layout);
    }
}

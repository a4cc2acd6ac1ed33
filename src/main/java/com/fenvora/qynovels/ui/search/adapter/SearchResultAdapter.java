/*
 * Binds each SearchResultBean in mData to a SearchResultViewHolder built from
 * item_search_result_layout; all rows share one view type.
 */
package com.fenvora.qynovels.ui.search.adapter;

import android.content.Context;
import android.view.ViewGroup;

import com.fenvora.qynovels.R;
import com.fenvora.qynovels.base.BaseRcyAdapter;
import com.fenvora.qynovels.ui.search.bean.SearchResultBean;
import com.fenvora.qynovels.ui.search.viewholder.SearchResultViewHolder;

/**
 * <pre>
 *    @desc 搜索结果
 * </pre>
 */

public class SearchResultAdapter extends BaseRcyAdapter<SearchResultBean, SearchResultViewHolder> {

    public SearchResultAdapter(Context context) {
        super(context);
    }

    @Override
    protected void onBindViewHolderEX(SearchResultViewHolder holder, int position) {
        // The bean is passed as is, so any formatting or null handling is done by the holder.
        holder.setData(mData.get(position));
    }

    @Override
    public SearchResultViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new SearchResultViewHolder(mInflater, parent, R.layout.item_search_result_layout);
    }
}

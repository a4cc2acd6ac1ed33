/*
 * Lists the strings in mData, one SearchKeywordViewHolder each, inflated from
 * item_search_keyword_layout with a single view type.
 */
package com.fenvora.qynovels.ui.search.adapter;

import android.content.Context;
import android.view.ViewGroup;

import com.fenvora.qynovels.R;
import com.fenvora.qynovels.base.BaseRcyAdapter;
import com.fenvora.qynovels.ui.search.viewholder.SearchKeywordViewHolder;

public class SearchKeywordAdapter extends BaseRcyAdapter<String, SearchKeywordViewHolder> {

    public SearchKeywordAdapter(Context context) {
        super(context);
    }

    @Override
    protected void onBindViewHolderEX(SearchKeywordViewHolder holder, int position) {
        // The string is passed straight to the holder, which decides how to show it.
        holder.setData(mData.get(position));
    }

    @Override
    public SearchKeywordViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new SearchKeywordViewHolder(mInflater, parent, R.layout.item_search_keyword_layout);
    }
}

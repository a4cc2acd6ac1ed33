/*
 * Shows saved search-history strings, one SearchHistoryViewHolder for each entry. Taps on a row's
 * clear icon are reported as that row's position to the listener set through
 * setOnSearchHistoryClearClickListener.
 */
package com.fenvora.qynovels.ui.search.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.fenvora.qynovels.R;
import com.fenvora.qynovels.base.BaseRcyAdapter;
import com.fenvora.qynovels.ui.search.viewholder.SearchHistoryViewHolder;

/**
 * 搜索历史记录adapter
 */

public class SearchHistoryAdapter extends BaseRcyAdapter<String, SearchHistoryViewHolder> {

    public SearchHistoryAdapter(Context context) {
        super(context);
    }

    @Override
    protected void onBindViewHolderEX(SearchHistoryViewHolder holder, final int position) {
        holder.setData(mData.get(position));

        // A new click listener is attached on every bind and replaces the one from the holder's
        // previous bind, so the reported index is the position of its latest bind.
        holder.getIvClear().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no listener registered, a tap on the icon does nothing.
                if (mListener != null) {
                    mListener.onSearchHistoryClearClick(position);
                }
            }
        });
    }

    @Override
    public SearchHistoryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new SearchHistoryViewHolder(mInflater, parent, R.layout.item_search_history_layout);
    }

    private OnSearchHistoryClearClickListener mListener;

    public void setOnSearchHistoryClearClickListener(OnSearchHistoryClearClickListener listener) {
        mListener = listener;
    }

    /**
     * Receives the adapter position whose clear icon was tapped; this adapter does not change its
     * own list in response.
     */
    public interface OnSearchHistoryClearClickListener {
        void onSearchHistoryClearClick(int pos);
    }
}

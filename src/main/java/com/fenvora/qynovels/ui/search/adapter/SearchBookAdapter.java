/*
 * Shows BookStackItemBookBean entries from the inherited mData list as rows of a RecyclerView.
 * getItemViewType turns a null entry into AD_TYPE and any other entry into DATA_TYPE.
 * onCreateViewHolder builds a SearchBookViewHolder for DATA_TYPE, and onBindViewHolderEX hands the
 * bean at that position to it.
 */
package com.fenvora.qynovels.ui.search.adapter;

import android.content.Context;
import android.view.ViewGroup;

import com.fenvora.qynovels.R;
import com.fenvora.qynovels.base.BaseRcyAdapter;
import com.fenvora.qynovels.base.BaseViewHolder;
import com.fenvora.qynovels.test.Student;
import com.fenvora.qynovels.ui.bookstack.bean.BookStackItemBookBean;
import com.fenvora.qynovels.ui.search.viewholder.SearchBookViewHolder;

/**
 * 搜索
 */

public class SearchBookAdapter extends BaseRcyAdapter<BookStackItemBookBean,BaseViewHolder> {
    private Student test;
    private final int AD_TYPE = 1;
    private final int DATA_TYPE = 2;


    public SearchBookAdapter(Context context) {
        super(context);
    }

    @Override
    protected void onBindViewHolderEX(BaseViewHolder holder, final int position) {
        BookStackItemBookBean bean = mData.get(position);
        // The instanceof check lets a holder of another type pass through without a failed cast.
        if (holder instanceof SearchBookViewHolder) {
            ((SearchBookViewHolder)holder).setData(bean);

        }

    }

    @Override
    public int getItemViewType(int position) {
        BookStackItemBookBean bean = mData.get(position);
        // A null entry in mData marks an advertisement slot, so it gets AD_TYPE instead of
        // DATA_TYPE.
        if (bean == null) {
            return AD_TYPE;
        }
        return DATA_TYPE;
    }

    @Override
    public int getItemCount() {
        // With test null the count is the size of mData, or 0 when mData is null; otherwise one
        // extra row is counted, so 5 beans give 6.
        if (test == null){
            return mData == null ? 0 : mData.size();
        }else {
            return mData == null ? 1 : mData.size()+1;
        }

    }
    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case DATA_TYPE:
                return new SearchBookViewHolder(mInflater, parent, R.layout.item_search_book_layout);
        }
        return null;
    }


}

/*
 * Shows a book's table-of-contents entries, one holder per entry, and marks exactly one entry as
 * selected through setSelection.
 */
package com.fenvora.qynovels.ui.read.adapter;

import android.content.Context;
import android.view.ViewGroup;

import com.fenvora.qynovels.R;
import com.fenvora.qynovels.base.BaseRcyAdapter;
import com.fenvora.qynovels.bean.BookMixAToc;
import com.fenvora.qynovels.ui.read.viewholder.BookCatalogViewHolder;

public class BookCatalogAdapter extends BaseRcyAdapter<BookMixAToc.DataBean, BookCatalogViewHolder> {

    public BookCatalogAdapter(Context mContext) {
        super(mContext);
    }

    @Override
    protected void onBindViewHolderEX(BookCatalogViewHolder holder, int position) {
        BookMixAToc.DataBean bean = mData.get(position);
        holder.setData(bean);
    }

    @Override
    public BookCatalogViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new BookCatalogViewHolder(mInflater, parent, R.layout.item_book_catalog_layout);
    }

    /**
     * Clears the selected flag on every entry, sets it on the entry at position, then redraws the
     * whole list; position must lie within the data or get throws.
     */
    public void setSelection(int position) {
        for (BookMixAToc.DataBean bean : mData) {
            bean.setSelected(false);
        }

        mData.get(position).setSelected(true);
        notifyDataSetChanged();
    }
}

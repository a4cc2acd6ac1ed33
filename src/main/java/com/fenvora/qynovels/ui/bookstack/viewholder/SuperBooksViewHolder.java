/*
 * Holds a row for a single book and looks up its top-hint TextView in initView. setData leaves
 * every view as the layout defines it, so the bound book has no visible effect.
 */
package com.fenvora.qynovels.ui.bookstack.viewholder;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fenvora.qynovels.R;
import com.fenvora.qynovels.base.BaseViewHolder;
import com.fenvora.qynovels.ui.bookstack.bean.BookStackItemBookBean;

public class SuperBooksViewHolder extends BaseViewHolder<BookStackItemBookBean> {
    private TextView mTvTitle;

    public SuperBooksViewHolder(LayoutInflater layoutInflater, ViewGroup parent, int viewId) {
        super(layoutInflater, parent, viewId);
    }

    @Override
    protected void initView() {
        mTvTitle = itemView.findViewById(R.id.item_super_books_tv_top_hint);
    }

    @Override
    public void setData(BookStackItemBookBean data) {

    }
}

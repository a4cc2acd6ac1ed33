/*
 * Binds each BookStackItemBookBean to a SeeMoreHumanSelectViewHoder with one row type and no click
 * wiring of its own.
 */
package com.fenvora.qynovels.ui.bookstack.adapter;

import android.content.Context;
import android.view.ViewGroup;

import com.fenvora.qynovels.R;
import com.fenvora.qynovels.base.BaseRcyAdapter;
import com.fenvora.qynovels.ui.bookstack.bean.BookStackItemBookBean;
import com.fenvora.qynovels.ui.bookstack.viewholder.SeeMoreHumanSelectViewHoder;

/**
 *  "书架-》人工精选 更多" 书籍数据适配器
 */
public class SeeMoreHumanSelectBooksAdapter extends BaseRcyAdapter<BookStackItemBookBean, SeeMoreHumanSelectViewHoder> {



    public SeeMoreHumanSelectBooksAdapter(Context context) {
        super(context);
    }

    @Override
    protected void onBindViewHolderEX(SeeMoreHumanSelectViewHoder holder, int position) {
        // Binds the bean at this position; the holder decides what to show.
        BookStackItemBookBean bookBean = mData.get(position);
        holder.setData(bookBean);
    }

    @Override
    public SeeMoreHumanSelectViewHoder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates the same layout as NewBookBoyGenderAdapter, so a change to that layout affects
        // both lists.
        return new SeeMoreHumanSelectViewHoder(mInflater, parent, R.layout.item_new_book_gender_layout);
    }
}

/*
 * Shows book beans where only the first row uses BookStackSearchViewHolder1 on
 * item_book_stack_search_layout1. Every other row uses BookStackSearchViewHolder2 on
 * item_book_stack_search_layout2. Both are filled with the bean at their position.
 */
package com.fenvora.qynovels.ui.bookstack.adapter;

import android.content.Context;
import android.view.ViewGroup;

import com.fenvora.qynovels.R;
import com.fenvora.qynovels.base.BaseRcyAdapter;
import com.fenvora.qynovels.base.BaseViewHolder;
import com.fenvora.qynovels.ui.bookstack.bean.BookStackItemBookBean;
import com.fenvora.qynovels.ui.bookstack.viewholder.BookStackSearchViewHolder1;
import com.fenvora.qynovels.ui.bookstack.viewholder.BookStackSearchViewHolder2;

public class BookStackSearchAdapter extends BaseRcyAdapter<BookStackItemBookBean, BaseViewHolder> {

    /**
     * Ids that getItemViewType returns and onCreateViewHolder switches on.
     */
    private final int BOOK_STACK_TYPE1 = 1;
    private final int BOOK_STACK_TYPE2 = 2;

    public BookStackSearchAdapter(Context context) {
        super(context);
    }

    @Override
    protected void onBindViewHolderEX(BaseViewHolder holder, final int position) {
        holder.setData(mData.get(position));
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case BOOK_STACK_TYPE1:
                return new BookStackSearchViewHolder1(mInflater, parent, R.layout.item_book_stack_search_layout1);
            case BOOK_STACK_TYPE2:
                return new BookStackSearchViewHolder2(mInflater, parent, R.layout.item_book_stack_search_layout2);
        }
        return null;
    }


    @Override
    public int getItemViewType(int position) {
        // Example: for three beans the types are 1, 2, 2, so reordering the data changes which
        // book gets the first-row layout.
        if (position == 0) {
            return BOOK_STACK_TYPE1;
        } else {
            return BOOK_STACK_TYPE2;
        }
    }


}

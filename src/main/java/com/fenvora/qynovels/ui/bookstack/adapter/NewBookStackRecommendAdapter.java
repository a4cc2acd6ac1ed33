/*
 * Lays out BookStackItemBookBean entries by position only. The first two positions use the
 * quality-recommend holder and the friend layout; every later position uses the fine-list holder.
 * Either holder gets the bean at its position through BaseViewHolder.setData.
 */
package com.fenvora.qynovels.ui.bookstack.adapter;

import android.content.Context;
import android.view.ViewGroup;

import com.fenvora.qynovels.R;
import com.fenvora.qynovels.base.BaseRcyAdapter;
import com.fenvora.qynovels.base.BaseViewHolder;
import com.fenvora.qynovels.ui.bookstack.bean.BookStackItemBookBean;
import com.fenvora.qynovels.ui.bookstack.viewholder.BookQualityRecommendViewHolder;
import com.fenvora.qynovels.ui.bookstack.viewholder.BookStackFineViewHolder;

public class NewBookStackRecommendAdapter extends BaseRcyAdapter<BookStackItemBookBean, BaseViewHolder> {
    /**
     * Type for the two leading rows.
     */
    private final int BOOK_STACK_TYPE1 = 1;
    /**
     * Type for every row from position 2 on.
     */
    private final int BOOK_STACK_TYPE2 = 2;

    public NewBookStackRecommendAdapter(Context context) {
        super(context);
    }

    @Override
    protected void onBindViewHolderEX(BaseViewHolder holder, int position) {
        BookStackItemBookBean bookBean = mData.get(position);
        // Binding goes through the shared base setData, so neither holder type needs a cast here.
        holder.setData(bookBean);
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        BaseViewHolder holder = null;
        switch (viewType) {
            case BOOK_STACK_TYPE1:
                holder = new BookQualityRecommendViewHolder(mInflater, parent, R.layout.item_book_stack_friend_layout1);
                break;
            case BOOK_STACK_TYPE2:
                holder = new BookStackFineViewHolder(mInflater, parent, R.layout.item_book_stack_fine_layout);
                break;
        }
        return holder;
    }

    @Override
    public int getItemViewType(int position) {
        // Example with 5 books: positions 0 and 1 use type 1, and positions 2, 3 and 4 use type 2.
        // The bean's contents play no part.
        if (position == 0 || position == 1) {
            return BOOK_STACK_TYPE1;
        } else {
            return BOOK_STACK_TYPE2;
        }
    }
}

/*
 * Shows a ranked list of book beans. Before binding, each bean is given its 1-based rank, and the
 * first row uses a separate holder and layout from the rest.
 */
package com.fenvora.qynovels.ui.bookstack.adapter;

import android.content.Context;
import android.view.ViewGroup;

import com.fenvora.qynovels.R;
import com.fenvora.qynovels.base.BaseRcyAdapter;
import com.fenvora.qynovels.base.BaseViewHolder;
import com.fenvora.qynovels.ui.bookstack.bean.BookStackItemBookBean;
import com.fenvora.qynovels.ui.bookstack.viewholder.BookStackTopViewHolder;
import com.fenvora.qynovels.ui.bookstack.viewholder.BookStackTopViewHolder1;

public class BookStackTopAdapter extends BaseRcyAdapter<BookStackItemBookBean, BaseViewHolder> {

    /**
     * Ids shared by getItemViewType and onCreateViewHolder.
     */
    private final int STACK_TOP_FIRST_TYPE = 1;
    private final int STACK_TOP_OTHER_TYPE = 2;

    public BookStackTopAdapter(Context context) {
        super(context);
    }

    @Override
    protected void onBindViewHolderEX(BaseViewHolder holder, final int position) {
        BookStackItemBookBean bean = mData.get(position);
        // The rank is written into the bean before setData so the holder sees it: position 0
        // becomes rank 1, position 4 rank 5. The stored bean itself is changed, so its rank
        // follows the latest binding.
        bean.setPosition(position + 1);
        holder.setData(bean);
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case STACK_TOP_FIRST_TYPE:
                return new BookStackTopViewHolder1(mInflater, parent, R.layout.item_book_stack_top_first_layout);
            case STACK_TOP_OTHER_TYPE:
                return new BookStackTopViewHolder(mInflater, parent, R.layout.item_book_stack_top_layout);
        }
        return null;
    }

    @Override
    public int getItemViewType(int position) {
        // Only position 0 gets the first-row holder and layout.
        if (position == 0) {
            return STACK_TOP_FIRST_TYPE;
        } else {
            return STACK_TOP_OTHER_TYPE;
        }
    }
}

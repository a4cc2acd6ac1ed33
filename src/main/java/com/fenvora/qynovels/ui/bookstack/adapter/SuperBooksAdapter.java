/*
 * Drives a RecyclerView whose first row is a header and whose other rows are book rows, all backed
 * by one list of book beans. getItemViewType decides the row type from the position alone.
 * onCreateViewHolder builds a holder for that type. onBindViewHolderEX fills only the book
 * holders, so the header holder is never given data by this adapter.
 */
package com.fenvora.qynovels.ui.bookstack.adapter;

import android.content.Context;
import android.view.ViewGroup;

import com.fenvora.qynovels.R;
import com.fenvora.qynovels.base.BaseRcyAdapter;
import com.fenvora.qynovels.base.BaseViewHolder;
import com.fenvora.qynovels.ui.bookstack.bean.BookStackItemBookBean;
import com.fenvora.qynovels.ui.bookstack.viewholder.NewBookBoyGenderViewHolder;
import com.fenvora.qynovels.ui.bookstack.viewholder.SuperBooksViewHolder;

public class SuperBooksAdapter extends BaseRcyAdapter<BookStackItemBookBean, BaseViewHolder> {

    /**
     * Type for position 0 only; SUPER_BOOK_TYPE is used for every other position.
     */
    private final int SUPER_TITLE_TYPE = 1;
    private final int SUPER_BOOK_TYPE = 2;

    public SuperBooksAdapter(Context context) {
        super(context);
    }

    @Override
    protected void onBindViewHolderEX(BaseViewHolder holder, int position) {
        // Header holders fall through unbound, so mData.get(0) is never shown and book rows read
        // mData at their own adapter position.
        if (holder instanceof NewBookBoyGenderViewHolder) {
            ((NewBookBoyGenderViewHolder) holder).setData(mData.get(position));
        }
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Any other view type, including SUPER_BOOK_TYPE, gets a book-row holder.
        if (viewType == SUPER_TITLE_TYPE) {
            return new SuperBooksViewHolder(mInflater, parent, R.layout.item_super_books_top_layout);
        } else {
            return new NewBookBoyGenderViewHolder(mInflater, parent, R.layout.item_new_book_gender_layout);
        }

    }

    @Override
    public int getItemViewType(int position) {
        // For example, positions 0, 1 and 2 map to types 1, 2 and 2.
        return position == 0 ? SUPER_TITLE_TYPE : SUPER_BOOK_TYPE;
    }
}

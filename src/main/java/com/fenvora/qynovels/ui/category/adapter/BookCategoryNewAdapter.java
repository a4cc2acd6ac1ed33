/*
 * Lays out a category page whose first row is a title strip and whose other rows are category
 * items, all bound from BookCategoryItemBean. Position alone decides the row type. The title
 * holder's item clicks are forwarded to the OnchangeDataClickListener set through
 * setOnchangeDataClickListener.
 */
package com.fenvora.qynovels.ui.category.adapter;

import android.content.Context;
import android.view.ViewGroup;

import com.fenvora.qynovels.R;
import com.fenvora.qynovels.base.BaseRcyAdapter;
import com.fenvora.qynovels.base.BaseViewHolder;
import com.fenvora.qynovels.ui.category.bean.BookCategoryItemBean;
import com.fenvora.qynovels.ui.category.viewholder.BookCategoryNewViewholder;
import com.fenvora.qynovels.ui.category.viewholder.BookCategoryTitleViewHolder;

public class BookCategoryNewAdapter extends BaseRcyAdapter<BookCategoryItemBean, BaseViewHolder> {


    /**
     * Read when a title click happens, not when the holder is built, so it may be set after the
     * list exists; it must be non-null by the first click because the lambda calls it without a
     * check.
     */
    OnchangeDataClickListener mListener;
    public BookCategoryNewAdapter(Context context) {
        super(context);
    }

    private final int BOOK__TITLE=1;
    private final int BOOK_CATEGORY_DATA=2;
    @Override
    protected void onBindViewHolderEX(BaseViewHolder holder, int position) {
        BookCategoryItemBean bookCategoryItemBean = mData.get(position);
        holder.setData(bookCategoryItemBean);
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case BOOK__TITLE:
                BookCategoryTitleViewHolder title = new BookCategoryTitleViewHolder(mInflater, parent, R.layout.category_line_item);
                // Forwards the position reported by the title holder unchanged.
                title.setOnchangeDataClickListener(position -> mListener.itemOnclick(position));
                return title;
            case BOOK_CATEGORY_DATA:
                return new BookCategoryNewViewholder(mInflater, parent, R.layout.category_list_item);
        }
        return null;
    }
    public void setOnchangeDataClickListener(OnchangeDataClickListener mListener) {
        this.mListener = mListener;
    }


    @Override
    public int getItemViewType(int position) {
        int type;
        // Position 0 is the title and every other position is a category row; for example, a
        // five-row list yields types 1, 2, 2, 2, 2.
        if (position == 0) {
            type = BOOK__TITLE;
        } else if (position != 0) {
            type = BOOK_CATEGORY_DATA;
        } else {
            type = BOOK_CATEGORY_DATA;
        }

        return type;
    }


    public interface OnchangeDataClickListener{
        void  itemOnclick(int position);
    }
}

/*
 * Lists theme or type sort options as text labels and highlights the chosen one. The choice is
 * read with getChoosepositionsort from the BookCategoryDetailItemBean stored by setIndex or
 * setOrilData; with no bean, the last index read (0 at first) stays highlighted.
 */
package com.fenvora.qynovels.ui.category.adapter;

import android.content.Context;
import android.view.ViewGroup;

import com.fenvora.qynovels.R;
import com.fenvora.qynovels.base.BaseRcyAdapter;
import com.fenvora.qynovels.ui.category.bean.BookCategoryDetailItemBean;
import com.fenvora.qynovels.ui.category.viewholder.BookCategorySortViewHolder;

/**
 * @describe 主题分类/类型分类的适配器
 */

public class BookCategorySortAdapter extends BaseRcyAdapter<String, BookCategorySortViewHolder> {


    /**
     * Refreshed from data on every bind, and left as it was while data is null.
     */
    private int index = 0;
    private BookCategoryDetailItemBean data;

    public BookCategorySortAdapter(Context context) {
        super(context);
    }

    @Override
    protected void onBindViewHolderEX(BookCategorySortViewHolder holder, int position) {
        String bookCategorySortBean = mData.get(position);
        holder.setData(bookCategorySortBean);
        if (data != null) {
            index = data.getChoosepositionsort();
            // Example: if getChoosepositionsort() returns 2, the third label gets the pressed
            // background and all others get the normal one.
            holder.getTvName().setBackgroundResource(index == position ? R.drawable.shape_book_cotegory_pre : R.drawable.shape_book_cotegory_nor);

        } else {
            holder.getTvName().setBackgroundResource(index == position ? R.drawable.shape_book_cotegory_pre : R.drawable.shape_book_cotegory_nor);
        }
    }

    @Override
    public BookCategorySortViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Uses the same item layout as the finish-status list.
        return new BookCategorySortViewHolder(mInflater, parent, R.layout.item_book_category_sort_finish_layout);
    }


    /**
     * Stores the bean without notifying, so the highlight moves on the next bind.
     */
    public void setIndex(BookCategoryDetailItemBean data) {
        this.data = data;
    }

    public void setOrilData(BookCategoryDetailItemBean data) {
        this.data = data;
    }

    public BookCategoryDetailItemBean getOrilData() {
        return data;
    }

}

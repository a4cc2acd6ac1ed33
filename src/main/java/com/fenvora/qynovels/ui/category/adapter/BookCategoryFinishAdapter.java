/*
 * Lists finish-status options as text labels and highlights the chosen one. The choice comes from
 * a BookCategoryDetailItemBean stored through setIndex or setOrilData, and binding reads it with
 * getChoosepositionfinish; with no bean, the last index read (0 at first) is highlighted.
 */
package com.fenvora.qynovels.ui.category.adapter;

import android.content.Context;
import android.view.ViewGroup;

import com.fenvora.qynovels.R;
import com.fenvora.qynovels.base.BaseRcyAdapter;
import com.fenvora.qynovels.ui.category.bean.BookCategoryDetailItemBean;
import com.fenvora.qynovels.ui.category.viewholder.BookCategoryFinishViewHolder;

/**
 * @describe 完结状态的适配器
 */

public class BookCategoryFinishAdapter extends BaseRcyAdapter<String, BookCategoryFinishViewHolder> {

    /**
     * Overwritten from data on each bind, and kept unchanged while data is null.
     */
    private int index = 0;
    private BookCategoryDetailItemBean data;

    public BookCategoryFinishAdapter(Context context) {
        super(context);
    }

    @Override
    protected void onBindViewHolderEX(BookCategoryFinishViewHolder holder, int position) {
        String bookCategorySortBean = mData.get(position);
        holder.setData(bookCategorySortBean);
        if (data != null) {
            index = data.getChoosepositionfinish();
            // Example: if getChoosepositionfinish() returns 1, only the label at position 1 gets
            // the pressed background.
            holder.getTvName().setBackgroundResource(index == position ? R.drawable.shape_book_cotegory_pre : R.drawable.shape_book_cotegory_nor);

        } else {
            holder.getTvName().setBackgroundResource(index == position ? R.drawable.shape_book_cotegory_pre : R.drawable.shape_book_cotegory_nor);
        }
    }

    @Override
    public BookCategoryFinishViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new BookCategoryFinishViewHolder(mInflater, parent, R.layout.item_book_category_sort_finish_layout);
    }

    /**
     * Only stores the bean and triggers no refresh, so the new choice shows on the next bind.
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

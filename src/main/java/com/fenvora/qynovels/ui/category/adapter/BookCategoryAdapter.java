/*
 * Feeds a category list of BookCategoryItemBean rows into a RecyclerView, using one of three view
 * holders per row. getItemViewType picks the type from the row's title flag and its position,
 * onCreateViewHolder builds the matching holder with its layout, and onBindViewHolderEX hands the
 * row bean to whichever holder was built. A title row at index 0 gets the male title layout, and a
 * title row anywhere else gets the female one.
 */
package com.fenvora.qynovels.ui.category.adapter;

import android.content.Context;
import android.view.ViewGroup;

import com.fenvora.qynovels.R;
import com.fenvora.qynovels.base.BaseRcyAdapter;
import com.fenvora.qynovels.base.BaseViewHolder;
import com.fenvora.qynovels.ui.category.bean.BookCategoryItemBean;
import com.fenvora.qynovels.ui.category.viewholder.BookCategoryFeMaleTitleViewHolder;
import com.fenvora.qynovels.ui.category.viewholder.BookCategoryMaleTitleViewHolder;
import com.fenvora.qynovels.ui.category.viewholder.BookCategoryViewHolder;

/**
 * @describe 书籍分类的适配器
 */

public class BookCategoryAdapter extends BaseRcyAdapter<BookCategoryItemBean, BaseViewHolder> {

    /**
     * 书籍分类 男生标题
     */
    private final int BOOK_CATEGORY_MALE_TITLE = 1;
    /**
     * 书籍分类 女生标题
     */
    private final int BOOK_CATEGORY_FEMALE_TITLE = 2;
    /**
     * 书籍分类 具体的数据
     */
    private final int BOOK_CATEGORY_DATA = 3;


    public BookCategoryAdapter(Context context) {
        super(context);
    }

    @Override
    protected void onBindViewHolderEX(BaseViewHolder holder, int position) {
        // Every holder type takes the same bean through setData, so binding needs no type check.
        BookCategoryItemBean bookCategoryItemBean = mData.get(position);
        holder.setData(bookCategoryItemBean);
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case BOOK_CATEGORY_MALE_TITLE:
                return new BookCategoryMaleTitleViewHolder(mInflater, parent, R.layout.item_book_category_title_male_layout);
            case BOOK_CATEGORY_FEMALE_TITLE:
                return new BookCategoryFeMaleTitleViewHolder(mInflater, parent, R.layout.item_book_category_title_female_layout);
            case BOOK_CATEGORY_DATA:
                return new BookCategoryViewHolder(mInflater, parent, R.layout.item_book_category_layout);
        }
        // getItemViewType only yields 1, 2 or 3, so this line is reached only for a view type it
        // never produces.
        return null;
    }

    @Override
    public int getItemViewType(int position) {
        int type;
        // Example: rows [title, data, data, title] map to types 1, 3, 3, 2.
        if (position == 0 && mData.get(position).isIs_Title()) {
            type = BOOK_CATEGORY_MALE_TITLE;
        } else if (position != 0 && mData.get(position).isIs_Title()) {
            type = BOOK_CATEGORY_FEMALE_TITLE;
        } else {
            type = BOOK_CATEGORY_DATA;
        }
        return type;
    }


}

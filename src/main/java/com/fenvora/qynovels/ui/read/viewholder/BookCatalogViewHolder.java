/*
 * Binds one catalog chapter to a row. The row shows the chapter title, in the theme color when the
 * chapter is selected and in textColor35 otherwise.
 */
package com.fenvora.qynovels.ui.read.viewholder;

import android.support.annotation.LayoutRes;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fenvora.qynovels.R;
import com.fenvora.qynovels.base.BaseViewHolder;
import com.fenvora.qynovels.bean.BookMixAToc;

public class BookCatalogViewHolder extends BaseViewHolder<BookMixAToc.DataBean> {

    private TextView mTvName;

    public BookCatalogViewHolder(LayoutInflater inflater, ViewGroup parent, @LayoutRes int resId) {
        super(inflater, parent, resId);
    }

    @Override
    protected void initView() {
        mTvName = itemView.findViewById(R.id.dialog_book_catalog_tv_name);
    }

    @Override
    public void setData(BookMixAToc.DataBean data) {
        mTvName.setText(data.chapterTitle);
        // Both branches set a color, so a recycled row never keeps the highlight from an earlier
        // chapter.
        if (data.isSelected()) {
            mTvName.setTextColor(mContext.getResources().getColor(R.color.themeColor));
        } else {
            mTvName.setTextColor(mContext.getResources().getColor(R.color.textColor35));
        }
    }
}

/*
 * Binds one category entry to a list row, showing its title and tinting it in the theme colour
 * when the entry is marked chosen, otherwise in a muted text colour.
 */
package com.fenvora.qynovels.ui.bookstack.viewholder;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fenvora.qynovels.R;
import com.fenvora.qynovels.base.BaseViewHolder;
import com.fenvora.qynovels.ui.category.bean.BookCategoryItemBean;

public class TopRankCategoryViewHolder extends BaseViewHolder<BookCategoryItemBean> {
    private TextView mTvName;
    public TopRankCategoryViewHolder(LayoutInflater inflater, ViewGroup parent, int
            resId) {
        super(inflater, parent, resId);
    }

    @Override
    protected void initView() {
       mTvName= itemView.findViewById(R.id.tv_category_name);
    }

    @Override
    public void setData(BookCategoryItemBean data) {
        // Both colours are set on every bind, so a recycled row never keeps a previous entry's
        // highlight.
        mTvName.setTextColor(data.isIs_choose()?mContext.getResources().getColor(R.color.themeColor):
                mContext.getResources().getColor(R.color.textColor35));
        mTvName.setText(data.getTitle());
    }
}

/*
 * Section header of the category chooser whose title text is one of two fixed labels, picked by
 * the item's choosetype.
 */
package com.fenvora.qynovels.ui.bookstack.viewholder;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fenvora.qynovels.R;
import com.fenvora.qynovels.base.BaseViewHolder;
import com.fenvora.qynovels.ui.category.bean.BookCategoryItemBean;

public class ChooseTypeTitileViewHolder extends BaseViewHolder<BookCategoryItemBean> {
    private TextView title;


    public ChooseTypeTitileViewHolder(LayoutInflater inflater, ViewGroup parent, int res) {
        super(inflater, parent, res);
    }


    @Override
    protected void initView() {
        title = itemView.findViewById(R.id.title);
    }

    @Override
    public void setData(BookCategoryItemBean data) {
        // Only choosetype 2 gives the first label; every other value, including 0 or 1, gives the
        // second.
        if (data.getChoosetype() == 2) {
            title.setText("男生分类");
        } else {
            title.setText("女生分类");
        }
    }
}

/*
 * Renders one selectable category chip and reports taps on it through OnchangeDataClickListener,
 * an interface declared here and reused by ChooseTypeEndViewHolder. setData chooses the background
 * and text colour from the item's is_choose and is_man flags. The click handler reads mListener at
 * tap time, so setOnchangeDataClickListener may be called before or after binding.
 */
package com.fenvora.qynovels.ui.bookstack.viewholder;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fenvora.qynovels.R;
import com.fenvora.qynovels.base.BaseViewHolder;
import com.fenvora.qynovels.ui.category.bean.BookCategoryItemBean;

public class ChooseTypeDataViewHolder extends BaseViewHolder<BookCategoryItemBean> {
    private TextView mTvName;
    private OnchangeDataClickListener mListener;

    public ChooseTypeDataViewHolder(LayoutInflater inflater, ViewGroup parent, int res) {
        super(inflater, parent, res);
    }

    @Override
    protected void initView() {
        mTvName = itemView.findViewById(R.id.tv_name);
        // Every use of mTvName is null-checked, so with a layout lacking tv_name, binding and
        // clicking do nothing.
        if (mTvName != null){
            mTvName.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (mListener != null){
                        // The callback carries no item and no position.
                        mListener.itemOnclick();
                    }
                }
            });
        }
    }

    @Override
    public void setData(BookCategoryItemBean data) {
        // A selected chip gets white text on one of two check backgrounds chosen by is_man; an
        // unselected chip gets #353535 text on choosetype_nocheck whatever is_man is.
        if (data.isIs_choose()) {
            if (mTvName != null) {
                if (data.isIs_man()) {
                    mTvName.setBackgroundResource(R.drawable.choosetype_check);
                } else {
                    mTvName.setBackgroundResource(R.drawable.choosetype_womancheck);
                }
                mTvName.setTextColor(Color.parseColor("#FFFFFF"));
            }
        } else {
            if (mTvName != null) {
                mTvName.setTextColor(Color.parseColor("#353535"));
                mTvName.setBackgroundResource(R.drawable.choosetype_nocheck);
            }
        }
        if (mTvName != null) {
            mTvName.setText(data.getTitle());
        }
    }


    /**
     * This holder fires only itemOnclick; endOnclick and jumpOnclick come from
     * ChooseTypeEndViewHolder.
     */
    public  interface OnchangeDataClickListener {
         void endOnclick();
         void itemOnclick();
         void jumpOnclick();
    }


    public void setOnchangeDataClickListener(OnchangeDataClickListener listener) {
        mListener = listener;
    }
}

/*
 * Footer row of the category chooser that binds no data. It only turns taps on its end_tv and
 * end_tv_jump views into endOnclick and jumpOnclick calls on the listener type declared in
 * ChooseTypeDataViewHolder. The handlers read mListener at click time, so a listener set after
 * initView still receives the calls. With no listener set, taps do nothing.
 */
package com.fenvora.qynovels.ui.bookstack.viewholder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fenvora.qynovels.R;
import com.fenvora.qynovels.base.BaseViewHolder;
import com.fenvora.qynovels.ui.category.bean.BookCategoryItemBean;

public class ChooseTypeEndViewHolder extends BaseViewHolder<BookCategoryItemBean> {

    private TextView endTextView, mTvJump;

    private ChooseTypeDataViewHolder.OnchangeDataClickListener mListener;

    public ChooseTypeEndViewHolder(LayoutInflater inflater, ViewGroup parent, int res) {
        super(inflater, parent, res);
    }

    @Override
    protected void initView() {
        endTextView = itemView.findViewById(R.id.end_tv);
        mTvJump = itemView.findViewById(R.id.end_tv_jump);

        if (endTextView != null) {
            endTextView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (mListener != null) {
                        mListener.endOnclick();
                    }
                }
            });
        }

        if (mTvJump != null) {
            mTvJump.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mListener != null) {
                        mListener.jumpOnclick();
                    }
                }
            });
        }
    }

    /**
     * Nothing is bound: the row's text comes from the layout, and the item is ignored.
     */
    @Override
    public void setData(BookCategoryItemBean data) {
    }


    public void setOnchangeDataClickListener(ChooseTypeDataViewHolder.OnchangeDataClickListener listener) {
        mListener = listener;
    }
}

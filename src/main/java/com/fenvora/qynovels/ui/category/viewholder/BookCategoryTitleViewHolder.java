/*
 * Turns taps on four fixed images into an index for the listener: 0, 1, 2 and 3 in the order the
 * images are looked up. setData does nothing, so binding never changes these views.
 */
package com.fenvora.qynovels.ui.category.viewholder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.fenvora.qynovels.R;
import com.fenvora.qynovels.base.BaseViewHolder;
import com.fenvora.qynovels.ui.category.bean.BookCategoryItemBean;

/**
 * Description：分类详情分类标签
 */
public class BookCategoryTitleViewHolder extends BaseViewHolder<BookCategoryItemBean> {

    /**
     * Stays null until setOnchangeDataClickListener is called; taps before then are dropped.
     */
    OnchangeDataClickListener mListener;

    public BookCategoryTitleViewHolder(LayoutInflater inflater, ViewGroup parent, int reLayoutId) {
        super(inflater, parent, reLayoutId);
    }

    @Override
    protected void initView() {
        // Click handlers are attached once, when initView runs, and each reads mListener only at
        // click time. A listener set or replaced after construction is therefore used by the next
        // tap without rebinding.
        ImageView renqi_rank = itemView.findViewById(R.id.renqi_rank);
        ImageView biaoshengRank = itemView.findViewById(R.id.biaosheng_rank);
        ImageView newbookRank = itemView.findViewById(R.id.newbook_rank);
        ImageView liucunRank = itemView.findViewById(R.id.liucun_rank);
        renqi_rank.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null)
                    mListener.itemOnclick(0);
            }
        });
        biaoshengRank.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null)
                    mListener.itemOnclick(1);
            }
        });
        newbookRank.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null)
                    mListener.itemOnclick(2);
            }
        });
        liucunRank.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null)
                    mListener.itemOnclick(3);
            }
        });
    }

    /**
     * Binding leaves the images and their handlers unchanged.
     */
    @Override
    public void setData(BookCategoryItemBean data) {

    }

    /**
     * The position passed is the fixed index of the tapped image, not an adapter position.
     */
    public interface OnchangeDataClickListener {
        void itemOnclick(int position);
    }

    public void setOnchangeDataClickListener(OnchangeDataClickListener listener) {
        mListener = listener;
    }

}

/*
 * Binds rows of the more-bookmarks list, one bookmark per row, and routes each row's delete button
 * to an OnDeleteClickListener set from outside. The bean captured at bind time is the one passed
 * to onDeleteClick, so a tap reports the bookmark that row last showed.
 */
package com.fenvora.qynovels.ui.bookmark.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.fenvora.qynovels.R;
import com.fenvora.qynovels.base.BaseRcyAdapter;
import com.fenvora.qynovels.ui.bookmark.mvp.model.response.BookMarkItemBean;
import com.fenvora.qynovels.ui.bookmark.viewholder.MoreBookMarkViewHolder;

/**
 * describe：更多书签界面的适配器
 */
public class MoreBookMarkAdapter extends BaseRcyAdapter<BookMarkItemBean, MoreBookMarkViewHolder> {

    /**
     * 监听
     */
    private OnDeleteClickListener mListener;

    /**
     * 构造函数
     */
    public MoreBookMarkAdapter(Context context) {
        super(context);
    }

    @Override
    protected void onBindViewHolderEX(MoreBookMarkViewHolder holder, int i) {

        BookMarkItemBean bookMarkItemBean = mData.get(i);
        // Setting the click listener on every bind replaces the one from the holder's previous
        // row.
        holder.setData(bookMarkItemBean);
        /**
         * 删除
         */
        holder.getIvDelete().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    // Without a listener the tap is ignored.
                    mListener.onDeleteClick(bookMarkItemBean);
                }
            }
        });
    }

    @Override
    public MoreBookMarkViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // All rows use item_more_book_mark_layout whatever the view type.
        return new MoreBookMarkViewHolder (mInflater,viewGroup,R.layout.item_more_book_mark_layout);
    }

    /**
     * 删除回调方法
     */
    public interface OnDeleteClickListener {

        /**
         * 删除回调
         *
         * @param bookMarkItemBean 需要删除的章节信息
         */
        void onDeleteClick(BookMarkItemBean bookMarkItemBean);

    }


    /**
     * 设置删除回调
     */
    public void setOnDeleteClickListener(OnDeleteClickListener listener) {
        // Passing null turns delete taps off again.
        this.mListener = listener;
    }

}

/*
 * Binds rows of the all-bookmarks list, where each row holds a list of bookmarks rather than a
 * single one. On bind it hands the row's list to BookMarkViewHolder and wires the two delete
 * buttons, the more button and the row-layout click to a single OnDeleteClickListener set from
 * outside. Every callback checks the listener first, so clicks do nothing until
 * setOnDeleteClickListener is called.
 */
package com.fenvora.qynovels.ui.bookmark.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.fenvora.qynovels.R;
import com.fenvora.qynovels.base.BaseRcyAdapter;
import com.fenvora.qynovels.ui.bookmark.mvp.model.response.BookMarkItemBean;
import com.fenvora.qynovels.ui.bookmark.viewholder.BookMarkViewHolder;

import java.util.List;

/**
 * describe：全部书签界面的适配器
 */
public class BookMarkAdapter extends BaseRcyAdapter<List<BookMarkItemBean>, BookMarkViewHolder> {

    /**
     * 监听
     */
    private OnDeleteClickListener mListener;

    /**
     * 构造函数
     */
    public BookMarkAdapter(Context context) {
        super(context);
    }

    @Override
    protected void onBindViewHolderEX(BookMarkViewHolder holder, int i) {

        // mData.get(i) is one row's group; the first and second delete buttons act on indices 0
        // and 1 of this list.
        List<BookMarkItemBean> chapters = mData.get(i);
        // Listeners are set again on every bind, replacing those left by whatever row a recycled
        // holder showed before.
        holder.setData(chapters);

        /**
         * 删除第一个
         */
        holder.getIvDelete1().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    mListener.onDeleteClick(chapters.get(0));
                }
            }
        });

        /**
         * 删除第二个
         */
        holder.getIvDelete2().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    // Reading index 1 needs the row's list to hold at least two bookmarks when
                    // this button is tapped; with one entry, get(1) throws
                    // IndexOutOfBoundsException.
                    mListener.onDeleteClick(chapters.get(1));
                }
            }
        });

        /**
         * 更多
         */
        holder.getMore().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    // The id and name for the more screen both come from the first bookmark in the
                    // group.
                    mListener.onMoreClick(chapters.get(0).getBookId(),chapters.get(0).getName());
                }
            }
        });

        /**
         * 具体跳到到哪一章节
         */
        holder.setOnBookMarkLayoutClickListener(new BookMarkViewHolder.OnBookMarkLayoutClickListener() {
            @Override
            public void onBookMarkLayoutClick(BookMarkItemBean bookMarkItemBean) {
                // The holder decides which bookmark was tapped and passes it through unchanged.
                if (mListener != null) {
                    mListener.onItemClick(bookMarkItemBean);
                }
            }
        });

    }

    @Override
    public BookMarkViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Each holder inflates item_book_mark_layout, and the view type argument is not used, so
        // all rows share it.
        return new BookMarkViewHolder(mInflater,viewGroup,R.layout.item_book_mark_layout);
    }


    /**
     * 删除回调方法
     */
    public interface OnDeleteClickListener {

        /**
         * 具体跳到哪一章节
         *
         * @param bookMarkItemBean 书签
         */
        void onItemClick(BookMarkItemBean bookMarkItemBean);

        /**
         * 删除回调
         *
         * @param bookMarkItemBean 需要删除的章节信息
         */
        void onDeleteClick(BookMarkItemBean bookMarkItemBean);

        /**
         * 跳转到更多界面
         * @param bookName 书名
         */
        void onMoreClick ( String  bookId,String  bookName);

    }


    /**
     * 设置删除回调
     */
    public void setOnDeleteClickListener(OnDeleteClickListener listener) {
        this.mListener = listener;
    }

}

/*
 * Lists BookStackItemBookBean entries in two row styles that follow a fixed cycle by position.
 * Rows of the first style can add their book to the user's recommendations. onBindViewHolderEX
 * binds each bean and, for those rows, installs a handler that builds and saves a
 * UserBookRecommendBean, copying the chapter order from ReadRecordManager when a read record
 * exists. After saving, the handler tells the host listener and rebinds the row. addData appends
 * to the current list and redraws every row.
 */
package com.fenvora.qynovels.ui.bookstack.adapter;

import android.content.Context;
import android.view.ViewGroup;

import com.fenvora.qynovels.R;
import com.fenvora.qynovels.base.BaseRcyAdapter;
import com.fenvora.qynovels.base.BaseViewHolder;
import com.fenvora.qynovels.manager.ReadRecordManager;
import com.fenvora.qynovels.ui.bookstack.bean.BookStackItemBookBean;
import com.fenvora.qynovels.ui.bookstack.viewholder.BookStackFriendViewHolder1;
import com.fenvora.qynovels.ui.bookstack.viewholder.BookStackFriendViewHolder2;
import com.fenvora.qynovels.ui.read.bean.ReadRecordBean;
import com.fenvora.qynovels.ui.read.bean.UserBookRecommendBean;

import java.util.List;

public class SelectBooksNewAdapter extends BaseRcyAdapter<BookStackItemBookBean, BaseViewHolder> {
    private final int BOOK_STACK_TYPE1 = 1;
    private final int BOOK_STACK_TYPE2 = 2;

    /**
     * Uses BookStackFriendsAdapter's listener interface, which receives the book id and name after
     * a recommend is saved.
     */
    private BookStackFriendsAdapter.OnBookStackFriendAddRecommendClickListener mListener;

    public SelectBooksNewAdapter(Context context) {
        super(context);
    }

    @Override
    protected void onBindViewHolderEX(BaseViewHolder holder, final int position) {
        BookStackItemBookBean bookBean = mData.get(position);
        holder.setData(bookBean);
        if (holder instanceof BookStackFriendViewHolder1) {
            BookStackFriendViewHolder1 viewHolder1 = (BookStackFriendViewHolder1) holder;
            viewHolder1.setOnBookStackFriendLayoutClickListener(new BookStackFriendViewHolder1.OnBookStackFriendLayoutClickListener() {
                @Override
                public void onBookStackFriendAddRecommendClick(BookStackItemBookBean bookBean) {
                    // The recommend record copies the book's name, id and cover from the tapped
                    // bean.
                    UserBookRecommendBean recommendBean = new UserBookRecommendBean();
                    recommendBean.setName(bookBean.getName());
                    recommendBean.setBookId(bookBean.getBookId());
                    recommendBean.setCoverImg(bookBean.getCoverImg());
                    // When the book has a read record, the recommend is marked as reading and
                    // takes that record's chapter order. Otherwise those fields keep their default
                    // values.
                    ReadRecordBean readRecordBean = ReadRecordManager.getInstance().getReadRecord(bookBean.getBookId());
                    if (readRecordBean != null) {
                        recommendBean.setReading(true);
                        recommendBean.setChapterOrder(readRecordBean.getChapterOrder());
                    }
                    // The record is saved before the host is told, and the row is rebound last.
                    recommendBean.save();
                    if (mListener != null) {
                        mListener.onBookStackFriendAddRecommendClick(bookBean.getBookId(), bookBean.getName());
                    }
                    // Rebinds the row at the position captured when this handler was attached.
                    notifyItemChanged(position);
                }
            });
        }
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        BaseViewHolder holder = null;
        switch (viewType) {
            case BOOK_STACK_TYPE1:
                holder = new BookStackFriendViewHolder1(mInflater, parent, R.layout.item_book_stack_friend_layout1);
                break;
            case BOOK_STACK_TYPE2:
                holder = new BookStackFriendViewHolder2(mInflater, parent, R.layout.item_book_stack_friend_layout2);
                break;
        }
        return holder;
    }

    @Override
    public int getItemViewType(int position) {
        // Example: positions 0 and 1 give 0/2 = 0, which is type 1. Positions 2 to 7 give 1 to 3,
        // which is type 2. Positions 8 and 9 give 4 % 4 = 0, which is type 1 again. The result is
        // two rows of style one, then six of style two, repeating every eight rows.
        if ((position / 2) % 4 == 0)
            return BOOK_STACK_TYPE1;
        else
            return BOOK_STACK_TYPE2;
    }

    @Override
    public void addData(List<BookStackItemBookBean> list) {
        // Appends to the list returned by getData(), so that list must already exist, and redraws
        // the whole list instead of only the new range.
        getData().addAll(list);
        notifyDataSetChanged();
    }

    /**
     * Stores the host callback that the recommend handler calls after saving.
     */
    public void setOnBookStackFriendAddRecommendClickListener(BookStackFriendsAdapter.OnBookStackFriendAddRecommendClickListener listener) {
        mListener = listener;
    }

    public interface OnBookStackFriendAddRecommendClickListener {
        void onBookStackFriendAddRecommendClick(String id, String bookName);
    }
}

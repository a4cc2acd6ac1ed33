/*
 * Shows book beans in alternating blocks of three rows, using BookStackFriendViewHolder1 for one
 * block and BookStackFriendViewHolder2 for the next. Rows of the first kind expose an
 * add-recommend action. On a tap the adapter builds a UserBookRecommendBean from the book, copies
 * the chapter order from any stored read record, saves it, tells the registered listener and
 * redraws that row. New pages of data are appended and the whole list is refreshed.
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

public class BookStackFriendsAdapter extends BaseRcyAdapter<BookStackItemBookBean, BaseViewHolder> {

    /**
     * View type ids returned by getItemViewType and switched on in onCreateViewHolder; the two
     * must stay in step.
     */
    private final int BOOK_STACK_TYPE1 = 1;
    private final int BOOK_STACK_TYPE2 = 2;

    private OnBookStackFriendAddRecommendClickListener mListener;

    public BookStackFriendsAdapter(Context context) {
        super(context);

    }

    @Override
    protected void onBindViewHolderEX(BaseViewHolder holder, final int position) {
        // Data is bound first for both holder kinds. Only the first kind also gets a click
        // callback, which replaces whatever callback the recycled holder carried before.
        holder.setData(mData.get(position));
        if(holder instanceof BookStackFriendViewHolder1){
            ((BookStackFriendViewHolder1) holder).setOnBookStackFriendLayoutClickListener(new BookStackFriendViewHolder1.OnBookStackFriendLayoutClickListener() {
                @Override
                public void onBookStackFriendAddRecommendClick(BookStackItemBookBean bookBean) {
                    UserBookRecommendBean userBookRecommendBean = new UserBookRecommendBean();
                    userBookRecommendBean.setName(bookBean.getName());
                    userBookRecommendBean.setBookId(bookBean.getBookId());
                    userBookRecommendBean.setCoverImg(bookBean.getCoverImg());

                    // 设置阅读记录
                    ReadRecordBean readRecord = ReadRecordManager.getInstance().getReadRecord(bookBean.getBookId());
                    // With no read record the bean keeps its default reading state and chapter
                    // order.
                    if (readRecord != null){
                        userBookRecommendBean.setReading(true);
                        userBookRecommendBean.setChapterOrder(readRecord.getChapterOrder());
                    }

                    // Saving happens before the listener call and the redraw, so both run after
                    // the recommendation has been stored.
                    userBookRecommendBean.save();

                    if (mListener != null){
                        mListener.onBookStackFriendAddRecommendClick(bookBean.getBookId(), bookBean.getName());
                    }
                    // Uses the position captured when the row was bound, so that row's holder is
                    // bound again with its bean.
                    notifyItemChanged(position);
                }
            });
        }
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case BOOK_STACK_TYPE1:
                return new BookStackFriendViewHolder1(mInflater, parent, R.layout.item_book_stack_friend_layout1);
            case BOOK_STACK_TYPE2:
                return new BookStackFriendViewHolder2(mInflater, parent, R.layout.item_book_stack_friend_layout2);
        }
        return null;
    }

    // Layouts alternate in groups of three items
    @Override
    public int getItemViewType(int position) {
        // Example: positions 0 to 2 give 0/3 = 0, which is even, so type 1. Positions 3 to 5 give
        // 1, which is odd, so type 2. Position 6 gives 2, even, back to type 1.
        if (((position / 3) % 2) == 0) {
            return BOOK_STACK_TYPE1;
        } else {
            return BOOK_STACK_TYPE2;
        }
    }

    @Override
    public void addData(List<BookStackItemBookBean> data) {
        // Appends to the existing list rather than replacing it, then redraws every row, since
        // view types depend on position.
        getData().addAll(data);
        notifyDataSetChanged();
    }

    public void setOnBookStackFriendAddRecommendClickListener(OnBookStackFriendAddRecommendClickListener mListener) {
        this.mListener = mListener;
    }


    /**
     * Receives the id and name of the book just saved as a recommendation. It is set through
     * setOnBookStackFriendAddRecommendClickListener and skipped while null.
     */
    public interface OnBookStackFriendAddRecommendClickListener {
        void onBookStackFriendAddRecommendClick(String bookId, String bookName);
    }
}

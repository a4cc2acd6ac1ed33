/*
 * Renders a mixed list of EndBookItemBean where each item's tag chooses its row: tag 1 is a title
 * row, tag 2 a book row, and any other value a divider. getItemViewType maps the tag to a view
 * type, and onCreateViewHolder inflates the matching holder and layout. onBindViewHolderEX binds
 * by checking the holder class, so divider rows get no data. Taps on a title row's more control go
 * to the listener set through setOnEndBookBookClickListener.
 */
package com.fenvora.qynovels.ui.bookstack.adapter;

import android.content.Context;
import android.view.ViewGroup;

import com.fenvora.qynovels.R;
import com.fenvora.qynovels.base.BaseRcyAdapter;
import com.fenvora.qynovels.base.BaseViewHolder;
import com.fenvora.qynovels.ui.bookstack.bean.EndBookItemBean;
import com.fenvora.qynovels.ui.bookstack.viewholder.EndBookDivideViewHolder;
import com.fenvora.qynovels.ui.bookstack.viewholder.EndBookItemViewHolder;
import com.fenvora.qynovels.ui.bookstack.viewholder.EndBookTitleViewHolder;

public class EndBookAdapter extends BaseRcyAdapter<EndBookItemBean, BaseViewHolder> {
    private final int BOOK_END_TITLE = 1;
    private final int BOOK_END_ITEM = 2;
    private final int BOOK_END_DIVIDE = 3;

    private OnEndBookBookClickListener mListener;

    public EndBookAdapter(Context context) {
        super(context);
    }

    @Override
    protected void onBindViewHolderEX(BaseViewHolder viewHolder, int position) {
        EndBookItemBean item = mData.get(position);
        // Title rows get a new more-click listener on each bind, and the host listener is checked
        // only when the tap happens.
        if (viewHolder instanceof EndBookTitleViewHolder) {
            EndBookTitleViewHolder holder = (EndBookTitleViewHolder) viewHolder;
            holder.setOnMoreClickListener(new EndBookTitleViewHolder.OnMoreClickListener() {
                @Override
                public void onEndBookMoreClick(EndBookItemBean item) {
                    if (mListener != null) {
                        // Forwards whichever item the title holder passes back.
                        mListener.onEndBookMoreClick(item);
                    }
                }
            });
            holder.setData(item);
        }
        // Divider holders match neither check and are left as inflated.
        if (viewHolder instanceof EndBookItemViewHolder) {
            EndBookItemViewHolder holder = (EndBookItemViewHolder) viewHolder;
            holder.setData(item);
        }
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        BaseViewHolder holder = null;
        switch (viewType) {
            case BOOK_END_TITLE:
                holder = new EndBookTitleViewHolder(mInflater, parent, R.layout.item_end_book_title_layout);
                break;
            case BOOK_END_ITEM:
                holder = new EndBookItemViewHolder(mInflater, parent, R.layout.item_end_book_item_layout);
                break;
            case BOOK_END_DIVIDE:
                holder = new EndBookDivideViewHolder(mInflater, parent, R.layout.item_end_book_divide_layout);
                break;
        }
        return holder;
    }

    @Override
    public int getItemViewType(int position) {
        // Example: tag 1 gives a title row, tag 2 a book row, and tags such as 0 or 5 a divider.
        if (mData.get(position).getTag() == 1) {
            return BOOK_END_TITLE;
        } else if (mData.get(position).getTag() == 2) {
            return BOOK_END_ITEM;
        } else {
            return BOOK_END_DIVIDE;
        }
    }

    public void setOnEndBookBookClickListener(OnEndBookBookClickListener listener) {
        mListener = listener;
    }

    public interface OnEndBookBookClickListener {
        void onEndBookMoreClick(EndBookItemBean item);
    }
}

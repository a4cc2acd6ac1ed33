/*
 * Feeds a RecyclerView with one row per OrderFavoriteBookBean plus one extra row at the end that
 * uses the empty layout. Read and recommend taps from each book row go to a single listener that
 * the host sets. getItemCount adds one to the data size, and getItemViewType marks every position
 * at or past the data size as the trailing type. onBindViewHolderEX binds only positions inside
 * the data, so the trailing row is inflated but never given a bean.
 */
package com.fenvora.qynovels.ui.bookstack.adapter;

import android.content.Context;
import android.view.ViewGroup;

import com.fenvora.qynovels.R;
import com.fenvora.qynovels.base.BaseRcyAdapter;
import com.fenvora.qynovels.base.BaseViewHolder;
import com.fenvora.qynovels.ui.bookstack.bean.OrderFavoriteBookBean;
import com.fenvora.qynovels.ui.bookstack.viewholder.DialogOrderFavoriteEmptyViewHolder;
import com.fenvora.qynovels.ui.bookstack.viewholder.DialogOrderFavoriteViewHolder;

public class DialogOrderFavoriteAdapter extends BaseRcyAdapter<OrderFavoriteBookBean, BaseViewHolder> {
    /**
     * View type for rows that show a book from mData.
     */
    private static final int DATA_TYPE = 1;
    /**
     * View type for the single trailing row after the last book.
     */
    private static final int EMPTY_TYPE = 2;

    private OnDialogOrderFavoriteBookClickListener mListener;

    public DialogOrderFavoriteAdapter(Context context) {
        super(context);
    }

    @Override
    protected void onBindViewHolderEX(BaseViewHolder viewHolder, final int position) {
        // Skips the trailing row: with 3 books the count is 4, and position 3 fails this test and
        // is left unbound.
        if (position < mData.size()) {
            final OrderFavoriteBookBean bookBean = mData.get(position);
            DialogOrderFavoriteViewHolder holder = (DialogOrderFavoriteViewHolder) viewHolder;
            holder.setData(bookBean);
            // A fresh listener is attached on every bind, so a recycled holder reports the bean
            // and position it currently shows.
            holder.setOnDialogOrderFavoriteLayoutClickListener(new DialogOrderFavoriteViewHolder.OnDialogOrderFavoriteLayoutClickListener() {
                @Override
                public void onDialogOrderFavoriteReadClick(OrderFavoriteBookBean bookBean) {
                    // The host listener is read at tap time, so it may be set before or after rows
                    // are bound.
                    if (mListener != null) {
                        mListener.onDialogOrderFavoriteReadClick(bookBean);
                    }
                }

                @Override
                public void onDialogOrderFavoriteRecommendClick(OrderFavoriteBookBean bookBean) {
                    if (mListener != null) {
                        // Passes the position captured when the row was bound, together with the
                        // bean the holder returns.
                        mListener.onDialogOrderFavoriteRecommendClick(position, bookBean);
                    }
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // Null data gives no rows at all, not even the trailing one. An empty list gives exactly
        // one row, the trailing empty row.
        if (mData == null) {
            return 0;
        } else {
            return mData.size() + 1;
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Only called when the count is above zero, which means mData is non-null here.
        return position < mData.size() ? DATA_TYPE : EMPTY_TYPE;
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case DATA_TYPE:
                return new DialogOrderFavoriteViewHolder(mInflater, parent, R.layout.item_dialog_order_favorite_layout);
            case EMPTY_TYPE:
                return new DialogOrderFavoriteEmptyViewHolder(mInflater, parent, R.layout.item_dialog_order_favorite_empty_layout);
        }
        return null;
    }

    /**
     * Replaces any earlier listener; null turns the tap callbacks off.
     */
    public void setOnDialogOrderFavoriteBookClickListener(OnDialogOrderFavoriteBookClickListener listener) {
        mListener = listener;
    }

    public interface OnDialogOrderFavoriteBookClickListener {
        void onDialogOrderFavoriteReadClick(OrderFavoriteBookBean bookBean);

        void onDialogOrderFavoriteRecommendClick(int position, OrderFavoriteBookBean bookBean);
    }
}

/*
 * Shows OrderFavoriteBean entries as a list that mixes title rows and selectable rows. Each bean's
 * is-title flag decides which holder draws it, and the bean is then bound to that holder.
 */
package com.fenvora.qynovels.ui.bookstack.adapter;

import android.content.Context;
import android.view.ViewGroup;

import com.fenvora.qynovels.R;
import com.fenvora.qynovels.base.BaseRcyAdapter;
import com.fenvora.qynovels.base.BaseViewHolder;
import com.fenvora.qynovels.ui.bookstack.bean.OrderFavoriteBean;
import com.fenvora.qynovels.ui.bookstack.viewholder.FavoriteSelectViewHolder;
import com.fenvora.qynovels.ui.bookstack.viewholder.FavoriteTitleViewHolder;

public class OrderFavoriteAdapter extends BaseRcyAdapter<OrderFavoriteBean, BaseViewHolder> {

    /**
     * Type for beans whose is-title flag is true.
     */
    private final int HEAD = 0;
    /**
     * Type for every other bean.
     */
    private final int  CONTENT = 1;


    public OrderFavoriteAdapter(Context context) {
        super(context);
    }

    @Override
    protected void onBindViewHolderEX(BaseViewHolder holder, int position) {
        OrderFavoriteBean bookBean = mData.get(position);
        holder.setData(bookBean);
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        BaseViewHolder holder =null;
        // Any view type other than HEAD falls through to the selectable row holder.
        if (viewType == HEAD){
            holder = new FavoriteTitleViewHolder(mInflater,parent,R.layout.item_order_favorite_title);
        }else {
            holder = new FavoriteSelectViewHolder(mInflater,parent,R.layout.item_order_favorite_select);
        }
        return holder;
    }

    @Override
    public int getItemViewType(int position) {
        // The row style is read from the data, so the same position can change style when its
        // bean's flag changes and the row is rebound.
        return mData.get(position).isIs_title()?HEAD:CONTENT;
    }
}

/*
 * Shows HotSelectCategoriesBean entries with one row style. Each row is a
 * SeleectInterChildViewhoder inflated from the interest layout and given the bean at its position
 * when bound.
 */
package com.fenvora.qynovels.ui.bookstack.adapter;

import android.content.Context;
import android.view.ViewGroup;

import com.fenvora.qynovels.R;
import com.fenvora.qynovels.base.BaseRcyAdapter;
import com.fenvora.qynovels.base.BaseViewHolder;
import com.fenvora.qynovels.ui.bookstack.bean.HotSelectCategoriesBean;
import com.fenvora.qynovels.ui.bookstack.viewholder.SeleectInterChildViewhoder;

public class InterestAdapter  extends BaseRcyAdapter<HotSelectCategoriesBean, BaseViewHolder> {

    /**
     * The only view type. getItemViewType always returns it, so the switch in onCreateViewHolder
     * always takes this case.
     */
    private final int BOOK_STACK_TYPE1 = 1;

    public InterestAdapter(Context context) {
        super(context);
    }

    @Override
    protected void onBindViewHolderEX(BaseViewHolder holder, int position) {
        // The holder works out its own display from the bean; the adapter just hands it over.
        HotSelectCategoriesBean bookBean = mData.get(position);
        holder.setData(bookBean);
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        BaseViewHolder holder = null;
        switch (viewType) {
            case BOOK_STACK_TYPE1:
                holder = new SeleectInterChildViewhoder(mInflater, parent, R.layout.item_book_stack_interest_layout);
                break;
        }
        return holder;
    }

    @Override
    public int getItemViewType(int position) {
        // Every position shares one type, so all rows draw from one recycled holder pool.
        return BOOK_STACK_TYPE1;
    }
}

/*
 * Supplies RecyclerView rows for a list of FunctionBean items. getItemViewType maps each position
 * to BOOK_STACK_TYPE1, and onCreateViewHolder builds a FunctionViewHoder from the
 * item_mine_function layout for that type. onBindViewHolderEX then hands the bean at the same
 * position to the holder's setData.
 */
package com.fenvora.qynovels.ui.mine.adapter;

import android.content.Context;
import android.view.ViewGroup;

import com.fenvora.qynovels.R;
import com.fenvora.qynovels.base.BaseRcyAdapter;
import com.fenvora.qynovels.base.BaseViewHolder;
import com.fenvora.qynovels.ui.mine.ViewHolder.FunctionViewHoder;
import com.fenvora.qynovels.ui.mine.bean.FunctionBean;

public class FunctionAdapter extends BaseRcyAdapter<FunctionBean,BaseViewHolder> {

    private final int BOOK_STACK_TYPE1 = 1;   //我的阅读
    private final int BOOK_STACK_TYPE2 = 2;


    public FunctionAdapter(Context context){
        super(context);
    }

    @Override
    protected void onBindViewHolderEX(BaseViewHolder holder, int position) {
        holder.setData(mData.get(position));
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        BaseViewHolder holder = null;
        switch (viewType) {
            case BOOK_STACK_TYPE1:
                holder = new FunctionViewHoder(mInflater, parent, R.layout.item_mine_function);
                break;
        }
        return holder;
    }

    @Override
    public int getItemViewType(int position) {
        // The switch has only a default branch, so the position never changes the view type that
        // is returned.
        switch (position) {
            default:
                return BOOK_STACK_TYPE1;
        }
    }
}

/*
 * Binds ranked book rows from a list of TopRankBookBean. Every row receives the single category
 * string held by the adapter before its own book bean.
 */
package com.fenvora.qynovels.ui.bookstack.adapter;

import android.content.Context;
import android.view.ViewGroup;

import com.fenvora.qynovels.R;
import com.fenvora.qynovels.base.BaseRcyAdapter;
import com.fenvora.qynovels.ui.bookstack.bean.TopRankBookBean;
import com.fenvora.qynovels.ui.bookstack.viewholder.TopRankBookViewHolder;

public class TopRankBookAdapter extends BaseRcyAdapter<TopRankBookBean, TopRankBookViewHolder> {
    /**
     * Stays null until setCategory is called.
     */
    private String mCategory;

    public TopRankBookAdapter(Context context) {
        super(context);
    }

    @Override
    protected void onBindViewHolderEX(TopRankBookViewHolder holder, int position) {
        TopRankBookBean bean = mData.get(position);
        // Set on every bind because holders are recycled and a reused one may still carry an older
        // category.
        holder.setCategory(mCategory);
        holder.setData(bean);
    }

    @Override
    public TopRankBookViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new TopRankBookViewHolder(mInflater, parent, R.layout.item_top_rank_layout);
    }

    /**
     * Does not notify the adapter, so rows already on screen keep the old value until they are
     * bound again.
     */
    public void setCategory(String Category){
        mCategory = Category;
    }
}

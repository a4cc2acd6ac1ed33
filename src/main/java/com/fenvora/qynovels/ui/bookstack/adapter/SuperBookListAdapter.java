/*
 * Binds each SuperBookListBean to a SuperBookListViewHolder inflated from the super book list
 * layout, with one row type.
 */
package com.fenvora.qynovels.ui.bookstack.adapter;

import android.content.Context;
import android.view.ViewGroup;

import com.fenvora.qynovels.R;
import com.fenvora.qynovels.base.BaseRcyAdapter;
import com.fenvora.qynovels.ui.bookstack.bean.SuperBookListBean;
import com.fenvora.qynovels.ui.bookstack.viewholder.SuperBookListViewHolder;

/**
 * "超级书单-》更多" 书籍数据适配器
 */
public class SuperBookListAdapter extends BaseRcyAdapter<SuperBookListBean, SuperBookListViewHolder> {



    public SuperBookListAdapter(Context context) {
        super(context);
    }

    @Override
    protected void onBindViewHolderEX(SuperBookListViewHolder holder, int position) {
        SuperBookListBean bookBean = mData.get(position);
        // The holder renders the whole bean; no listener is attached by this adapter.
        holder.setData(bookBean);
    }

    @Override
    public SuperBookListViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new SuperBookListViewHolder(mInflater, parent, R.layout.item_super_book_list_layout);
    }
}

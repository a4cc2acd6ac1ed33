/*
 * Binds each BookStackItemBookBean to a SoftReadViewHolder inflated from the soft-read layout,
 * with one row type.
 */
package com.fenvora.qynovels.ui.bookstack.adapter;

import android.content.Context;
import android.view.ViewGroup;

import com.fenvora.qynovels.R;
import com.fenvora.qynovels.base.BaseRcyAdapter;
import com.fenvora.qynovels.ui.bookstack.bean.BookStackItemBookBean;
import com.fenvora.qynovels.ui.bookstack.viewholder.SoftReadViewHolder;

/**
 * "轻松阅读 更多" 书籍数据适配器
 */
public class SoftReadAdapter extends BaseRcyAdapter<BookStackItemBookBean, SoftReadViewHolder> {



    public SoftReadAdapter(Context context) {
        super(context);
    }

    @Override
    protected void onBindViewHolderEX(SoftReadViewHolder holder, int position) {
        BookStackItemBookBean bookBean = mData.get(position);
        // The holder draws the row from the bean; no click handling is added here.
        holder.setData(bookBean);
    }

    @Override
    public SoftReadViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new SoftReadViewHolder(mInflater, parent, R.layout.item_soft_read_layout);
    }
}

/*
 * Row for the favorite dialog whose initView and setData do nothing, so it shows only what its
 * inflated layout contains.
 */
package com.fenvora.qynovels.ui.bookstack.viewholder;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.fenvora.qynovels.base.BaseViewHolder;
import com.fenvora.qynovels.ui.bookstack.bean.OrderFavoriteBookBean;

public class DialogOrderFavoriteEmptyViewHolder extends BaseViewHolder{

    private ImageView mIvLogo;
    private TextView mTvName;
    private TextView mTvDesc;

    private OrderFavoriteBookBean mData;

    public DialogOrderFavoriteEmptyViewHolder(LayoutInflater inflater, ViewGroup parent, int res) {
        super(inflater, parent, res);
    }


    @Override
    protected void initView() {

    }

    /**
     * Takes Object because the class extends the raw BaseViewHolder type; the argument is ignored.
     */
    @Override
    public void setData(Object data) {

    }
}

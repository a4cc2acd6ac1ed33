/*
 * Binds one OrderFavoriteBean row: the title text, plus two marker images that are shown together
 * only while the bean's selection flag is true.
 */
package com.fenvora.qynovels.ui.bookstack.viewholder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.fenvora.qynovels.R;
import com.fenvora.qynovels.base.BaseViewHolder;
import com.fenvora.qynovels.ui.bookstack.bean.OrderFavoriteBean;

public class FavoriteSelectViewHolder extends BaseViewHolder<OrderFavoriteBean> {

    private TextView mTitle;
    private ImageView mIvSelected;
    private ImageView mIvRight;

    public FavoriteSelectViewHolder(LayoutInflater inflater, ViewGroup parent, int layoutId) {
        super(inflater, parent, layoutId);
    }

    @Override
    protected void initView() {
        mTitle = (TextView) itemView.findViewById(R.id.item_order_tv_title);
        mIvSelected = (ImageView) itemView.findViewById(R.id.item_order_iv_selected);
        mIvRight = (ImageView) itemView.findViewById(R.id.item_order_iv_right);
    }

    @Override
    public void setData(OrderFavoriteBean data) {
        mTitle.setText(data.getTitle());
        // Both markers use GONE rather than INVISIBLE, so an unselected row gives them no space.
        // The flag is read again on every bind, so a recycled row always shows the current bean's
        // state.
        mIvRight.setVisibility(data.isIs_select() ? View.VISIBLE : View.GONE);
        mIvSelected.setVisibility(data.isIs_select() ? View.VISIBLE : View.GONE);
    }
}

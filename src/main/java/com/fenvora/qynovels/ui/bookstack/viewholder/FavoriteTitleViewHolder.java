/*
 * Shows an OrderFavoriteBean as a header row by putting its title into a text view.
 */
package com.fenvora.qynovels.ui.bookstack.viewholder;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.fenvora.qynovels.R;
import com.fenvora.qynovels.base.BaseViewHolder;
import com.fenvora.qynovels.ui.bookstack.bean.OrderFavoriteBean;

public class FavoriteTitleViewHolder extends BaseViewHolder<OrderFavoriteBean> {

    private TextView mTitle;
    private ImageView mIvIcon;

    public FavoriteTitleViewHolder(LayoutInflater inflater, ViewGroup parent, int layoutId) {
        super(inflater, parent, layoutId);
    }

    @Override
    protected void initView() {
        mTitle = (TextView) itemView.findViewById(R.id.item_favorite_title_tv);
        // The icon view is looked up here, but setData never changes it, so it keeps whatever the
        // layout gives it.
        mIvIcon = (ImageView) itemView.findViewById(R.id.item_favorite_title_iv);
    }

    @Override
    public void setData(OrderFavoriteBean data) {
        // Only the title is read from the bean. Its selection flag plays no part in this row.
        mTitle.setText(data.getTitle());
    }
}

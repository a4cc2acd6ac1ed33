/*
 * Binds ThemeColorBean entries to rows of the reading-theme item layout. Each row gets the bean at
 * its position.
 */
package com.fenvora.qynovels.ui.read.adapter;

import android.content.Context;
import android.view.ViewGroup;

import com.fenvora.qynovels.R;
import com.fenvora.qynovels.base.BaseRcyAdapter;
import com.fenvora.qynovels.bean.support.ThemeColorBean;
import com.fenvora.qynovels.ui.read.viewholder.ReadThemeViewHolder;

public class ReadThemeAdapter extends BaseRcyAdapter<ThemeColorBean, ReadThemeViewHolder> {
    public ReadThemeAdapter(Context mContext) {
        super(mContext);
    }
    @Override
    protected void onBindViewHolderEX(ReadThemeViewHolder holder, int position) {
            // How a theme is drawn, and whether it looks selected, is up to the view holder.
            holder.setData(mData.get(position));
    }
    @Override
    public ReadThemeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ReadThemeViewHolder(mInflater, parent, R.layout.item_read_theme_layout);
    }
}

/*
 * Shows one search-history string in the row's name TextView.
 */
package com.fenvora.qynovels.ui.search.viewholder;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.fenvora.qynovels.R;
import com.fenvora.qynovels.base.BaseViewHolder;

public class SearchHistoryViewHolder extends BaseViewHolder<String> {
    private TextView mTvName;
    private ImageView mIvClear;

    public SearchHistoryViewHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        super(inflater, parent, viewType);
    }

    @Override
    protected void initView() {
        mTvName = itemView.findViewById(R.id.item_ac_search_tv_name);
        mIvClear = itemView.findViewById(R.id.item_ac_search_iv_clear);
    }

    @Override
    public void setData(String data) {
        mTvName.setText(data);
    }

    /**
     * setData attaches nothing to the clear icon. Code that holds the holder reaches the icon
     * through this getter to give it behaviour.
     */
    public ImageView getIvClear() {
        return mIvClear;
    }
}

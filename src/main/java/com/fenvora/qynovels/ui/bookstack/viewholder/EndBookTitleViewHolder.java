/*
 * Section title row over EndBookItemBean items that shows the category title and a more button,
 * which reports the bound item to OnMoreClickListener. setData stores the item so that onClick can
 * pass it on. The more button is hidden for category number 0, the case in which
 * EndBookItemViewHolder shows a score.
 */
package com.fenvora.qynovels.ui.bookstack.viewholder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fenvora.qynovels.R;
import com.fenvora.qynovels.base.BaseViewHolder;
import com.fenvora.qynovels.ui.bookstack.bean.EndBookItemBean;

public class EndBookTitleViewHolder extends BaseViewHolder<EndBookItemBean> implements View.OnClickListener {
    private TextView mTvName;
    private TextView mTvMore;
    private EndBookItemBean mData;
    private  OnMoreClickListener mListener;
    public EndBookTitleViewHolder(LayoutInflater inflater, ViewGroup parent, int res) {
        super(inflater, parent, res);
    }


    @Override
    protected void initView() {
        mTvName = itemView.findViewById(R.id.item_end_title_title);
        mTvMore = itemView.findViewById(R.id.item_end_title_more);
        mTvMore.setOnClickListener(this);
    }

    @Override
    public void setData(EndBookItemBean data) {
        if (data == null) {
            return;
        }
        this.mData = data;
        if (mData.getCategory() != null) {
            mTvName.setText(mData.getCategory().getTitle());
        }
        // A null category counts as not 0, so the more button shows and the title text is left
        // unchanged.
        if ((mData.getCategory() != null) && (mData.getCategory().getNumber() == 0)) {
            mTvMore.setVisibility(View.GONE);
        } else {
            mTvMore.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onClick(View v) {
        // Taps before any non-null setData, or with no listener set, are ignored.
        if (mData != null) {
            if (mListener != null) {
                mListener.onEndBookMoreClick(mData);
            }
        }
    }

    public interface OnMoreClickListener {
        void onEndBookMoreClick(EndBookItemBean data);
    }

    public void setOnMoreClickListener(OnMoreClickListener listener) {
        this.mListener = listener;
    }
}

/*
 * Binds a fixed row of five entry tiles, each opening its own bookstack screen through an explicit
 * Intent started from the holder's context. initView makes this holder the click listener on all
 * five tiles, and onClick picks the target activity by the clicked view's id: classify, top rank,
 * new books, book lists and finished books. The row shows no bound data, so setData leaves the
 * views untouched and any value passed in, including null, has no effect.
 */
package com.fenvora.qynovels.ui.bookstack.viewholder;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.fenvora.qynovels.R;
import com.fenvora.qynovels.base.BaseViewHolder;
import com.fenvora.qynovels.ui.bookstack.activity.ClassifyHumanActivity;
import com.fenvora.qynovels.ui.bookstack.activity.EndBookActivity;
import com.fenvora.qynovels.ui.bookstack.activity.NewBookActivity;
import com.fenvora.qynovels.ui.bookstack.activity.SuperBookListActivity;
import com.fenvora.qynovels.ui.bookstack.activity.TopRankActivity;

public class SelectTitleViewHolder extends BaseViewHolder implements View.OnClickListener {
    public SelectTitleViewHolder(LayoutInflater layoutInflater, ViewGroup parent, int viewId) {
        super(layoutInflater, parent, viewId);
    }

    @Override
    protected void initView() {
        itemView.findViewById(R.id.layout_classify).setOnClickListener(this);
        itemView.findViewById(R.id.layout_top_rank).setOnClickListener(this);
        itemView.findViewById(R.id.layout_new_book).setOnClickListener(this);
        itemView.findViewById(R.id.layout_book_list).setOnClickListener(this);
        itemView.findViewById(R.id.layout_end).setOnClickListener(this);
    }

    @Override
    public void setData(Object data) {

    }

    /**
     * An id that matches none of the five cases falls through the switch and starts nothing, so a
     * new tile needs both a listener in initView and a case here.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.layout_classify:
                mContext.startActivity(new Intent(mContext, ClassifyHumanActivity.class));
                break;
            case R.id.layout_top_rank:
                mContext.startActivity(new Intent(mContext, TopRankActivity.class));
                break;
            case R.id.layout_new_book:
                mContext.startActivity(new Intent(mContext, NewBookActivity.class));
                break;
            case R.id.layout_book_list:
                mContext.startActivity(new Intent(mContext, SuperBookListActivity.class));
                break;
            case R.id.layout_end:
                mContext.startActivity(new Intent(mContext, EndBookActivity.class));
                break;
        }
    }
}

/*
 * Binds one recommended book to a small tile showing its cover and name. initView finds the two
 * views and setData fills them on each bind.
 */
package com.fenvora.qynovels.ui.read.viewholder;

import android.support.annotation.LayoutRes;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.fenvora.qynovels.R;
import com.fenvora.qynovels.base.BaseViewHolder;
import com.fenvora.qynovels.ui.bookstack.bean.BookStackItemBookBean;
import com.fenvora.qynovels.utils.glide.GlideRoundTransform;

public class BookDetailRecommendViewHolder extends BaseViewHolder<BookStackItemBookBean> {

    private ImageView mIvLogo;
    private TextView mTvName;

    public BookDetailRecommendViewHolder(LayoutInflater inflater, ViewGroup parent, @LayoutRes int resId) {
        super(inflater, parent, resId);
    }

    @Override
    protected void initView() {
        mIvLogo = itemView.findViewById(R.id.item_book_detail_recommend_iv_logo);
        mTvName = itemView.findViewById(R.id.item_book_detail_recommend_tv_name);
    }

    @Override
    public void setData(BookStackItemBookBean data) {
        // Loads the cover through Glide with a rounded-corner transform, showing cover_default
        // until the image arrives. Unlike the banner list rows, no asBitmap call is made here.
        Glide.with(mContext)
                .load(data.getCoverImg())
                .placeholder(R.drawable.cover_default)
                .transform(new GlideRoundTransform(mContext))
                .into(mIvLogo);
        mTvName.setText(data.getName());
    }
}

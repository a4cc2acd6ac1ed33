/*
 * Binds one ranked book row. setData loads the cover through Glide with the cover_default
 * placeholder and a GlideRoundTransform, and writes the book's position into the tag view. It also
 * picks the tag's background from that position and shows a popularity count derived from the
 * book's evaluate data. initView must have run and found the five views before setData uses them.
 */
package com.fenvora.qynovels.ui.bookstack.viewholder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.fenvora.qynovels.R;
import com.fenvora.qynovels.base.BaseViewHolder;
import com.fenvora.qynovels.ui.bookstack.bean.BookStackItemBookBean;
import com.fenvora.qynovels.ui.read.bean.BookMoodsBean;
import com.fenvora.qynovels.utils.glide.GlideRoundTransform;

import java.text.DecimalFormat;

public class BookStackTopViewHolder extends BaseViewHolder<BookStackItemBookBean> {

    private ImageView mIvLogo;
    private TextView mTvName;
    private TextView mTvHotHint;
    private TextView mTvHot;
    private TextView mTvTag;

    public BookStackTopViewHolder(LayoutInflater inflater, ViewGroup parent, int res) {
        super(inflater, parent, res);
    }

    @Override
    protected void initView() {
        mIvLogo = itemView.findViewById(R.id.item_book_stack_top_iv_logo);
        mTvName = itemView.findViewById(R.id.item_book_stack_top_tv_name);
        mTvHotHint = itemView.findViewById(R.id.item_book_stack_top_tv_hot_hint);
        mTvHot = itemView.findViewById(R.id.item_book_stack_top_tv_hot);
        mTvTag = itemView.findViewById(R.id.item_book_stack_top_tv_tag);
    }

    @Override
    public void setData(BookStackItemBookBean data) {
        Glide.with(mContext).load(data.getCoverImg()).placeholder(R.drawable.cover_default).transform(new GlideRoundTransform(mContext, 6)).into(mIvLogo);
        mTvTag.setText(String.valueOf(data.getPosition()));
        mTvName.setText(data.getName());
        // Positions of 3 and below, including 0 or negatives, get fontbiaoqian_shuku_default;
        // positions of 4 and above get paihang_shuku_default.
        mTvTag.setBackgroundResource(data.getPosition() <= 3 ? R.mipmap.fontbiaoqian_shuku_default : R.mipmap.paihang_shuku_default);
        BookMoodsBean evaluate = data.getEvaluate();
        // With no evaluate, the hint is hidden and the count is cleared.
        if (evaluate != null) {
            mTvHotHint.setVisibility(View.VISIBLE);
            DecimalFormat df = new DecimalFormat("#0.0");
            // The count is divided as a float and printed with one decimal: 123456 people gives
            // 12.3456, printed as "12.3", and 5000 gives "0.5" because #0.0 keeps a leading zero.
            String number = df.format((float) evaluate.getTotalPeopleNum() / 10000);
            mTvHot.setText(String.format(mContext.getString(R.string.fg_book_stack_hot), number));
        } else {
            mTvHotHint.setVisibility(View.GONE);
            // Clearing matters when setData runs again on the same holder, so that a book without
            // evaluate data does not keep an earlier count.
            mTvHot.setText("");
        }
    }

}

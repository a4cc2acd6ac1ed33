/*
 * Binds a book item into a compact search row: a rounded cover, the name, an optional tag icon,
 * and a search count with its hint. The hint and count show only when the item has an evaluation.
 * initView supplies the views that setData fills, so it must run first.
 */
package com.fenvora.qynovels.ui.bookstack.viewholder;

import android.text.TextUtils;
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

public class BookStackSearchViewHolder2 extends BaseViewHolder<BookStackItemBookBean> {
    private ImageView mIvLogo;
    private ImageView mIvTag;
    private TextView  mTvName;
    private TextView  mTvSearch;
    private TextView  mTvSearchHint;

    public BookStackSearchViewHolder2(final LayoutInflater inflater, final ViewGroup parent, final int layoutId) {
        super(inflater, parent, layoutId);
    }

    @Override
    protected void initView() {
        mIvLogo = itemView.findViewById(R.id.item_book_stack_search_iv_logo);
        mIvTag = itemView.findViewById(R.id.item_book_stack_search_iv_tag);
        mTvName = itemView.findViewById(R.id.item_book_stack_search_tv_name);
        mTvSearchHint = itemView.findViewById(R.id.item_book_stack_search_tv_search_hint);
        mTvSearch = itemView.findViewById(R.id.item_book_stack_search_tv_search);
    }

    @Override
    public void setData(BookStackItemBookBean data) {
        Glide.with(mContext)
                .load(data.getCoverImg())
                .placeholder(R.drawable.cover_default)
                .transform(new GlideRoundTransform(mContext))
                .into(mIvLogo);
        mTvName.setText(data.getName());
        // Each branch sets the tag's visibility, so binding an item without an icon hides a tag
        // left from an earlier item.
        if (TextUtils.isEmpty(data.getIcon())) {
            mIvTag.setVisibility(View.GONE);
        }else {
            Glide.with(mContext)
                    .load(data.getIcon())
                    .into(mIvTag);
            mIvTag.setVisibility(View.VISIBLE);
        }
        BookMoodsBean evaluate = data.getEvaluate();
        if (evaluate != null) {
            // The hint only turns visible here. An item without an evaluation hides it and clears
            // the search count.
            mTvSearchHint.setVisibility(View.VISIBLE);
            DecimalFormat df1 = new DecimalFormat("#0.0");
            String search = df1.format(evaluate.getSearchCount() / 10000f);
            // The count goes into fg_book_stack_hot_search1 exactly as getSearchCount returns it,
            // so the resource's format specifier must match that value's type.
            mTvSearch.setText(String.format(mContext.getString(R.string.fg_book_stack_hot_search1), evaluate.getSearchCount()));
        } else {
            // Hiding the hint and emptying the count together keeps a row without an evaluation
            // from showing either part from an item bound earlier.
            mTvSearchHint.setVisibility(View.GONE);
            mTvSearch.setText("");
        }
    }
}

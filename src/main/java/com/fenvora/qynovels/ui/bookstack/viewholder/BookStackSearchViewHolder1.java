/*
 * Binds a book item into a search row: a rounded cover, an optional tag icon, the name, the intro,
 * the word count in units of ten thousand, a serial or finished label, and a search count with its
 * hint. The hint and the count depend on the item's evaluation. setData shows both when there is
 * an evaluation and hides or clears them when there is none. The views come from initView, which
 * must run before setData.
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

import java.math.BigDecimal;
import java.text.DecimalFormat;

public class BookStackSearchViewHolder1 extends BaseViewHolder<BookStackItemBookBean> {
    private ImageView mIvLogo;
    private ImageView mIvTag;
    private TextView  mTvName;
    private TextView  mTvContent;
    private TextView  mTvSearch;
    private TextView  mTvSearchHint;
    private TextView  mTvEnd;
    private TextView  mTvWordNumber;

    public BookStackSearchViewHolder1(final LayoutInflater inflater, final ViewGroup parent, final int layoutId) {
        super(inflater, parent, layoutId);
    }

    @Override
    protected void initView() {
        mIvLogo = itemView.findViewById(R.id.item_book_stack_search_iv_logo);
        mIvTag = itemView.findViewById(R.id.item_book_stack_search_iv_tag);
        mTvName = itemView.findViewById(R.id.item_book_stack_search_tv_name);
        mTvContent = itemView.findViewById(R.id.item_book_stack_search_tv_content);
        mTvSearchHint = itemView.findViewById(R.id.item_book_stack_search_tv_search_hint);
        mTvEnd = itemView.findViewById(R.id.item_book_stack_search_tv_end);
        mTvWordNumber = itemView.findViewById(R.id.item_book_stack_search_tv_word_number);
        mTvSearch = itemView.findViewById(R.id.item_book_stack_search_tv_search);
    }

    @Override
    public void setData(BookStackItemBookBean data) {
        Glide.with(mContext)
                .load(data.getCoverImg())
                .placeholder(R.drawable.cover_default)
                .transform(new GlideRoundTransform(mContext))
                .into(mIvLogo);
        // Each branch sets the tag's visibility, so no tag from an earlier item stays visible.
        if (TextUtils.isEmpty(data.getIcon())) {
            mIvTag.setVisibility(View.GONE);
        }else {
            Glide.with(mContext)
                    .load(data.getIcon())
                    .into(mIvTag);
            mIvTag.setVisibility(View.VISIBLE);
        }
        mTvName.setText(data.getName());
        mTvContent.setText(data.getIntro());
        // The word count is divided by ten thousand and rounded half-up on its decimal string to
        // one place. For example, 98000 shows 9.8, and 99950 gives 9.995, which rounds up to 10.0.
        double bookNumber = data.getWordNum() / 10000.0;
        BigDecimal bc = BigDecimal.valueOf(bookNumber);
        bookNumber = bc.setScale(1, BigDecimal.ROUND_HALF_UP).doubleValue();
        mTvWordNumber.setText(String.format(mContext.getString(R.string.book_detail_word_num), String.valueOf(bookNumber)));
        // getFinish() must be non-null. Only "0" shows the serial label.
        mTvEnd.setText(data.getFinish().equals("0") ? "连载" : "完结");

        BookMoodsBean evaluate = data.getEvaluate();
        if (evaluate != null) {
            // The hint only turns visible here. An item without an evaluation hides it and
            // clears the search count.
            mTvSearchHint.setVisibility(View.VISIBLE);
            DecimalFormat df1 = new DecimalFormat("#0.0");
            String search = df1.format(evaluate.getSearchCount() / 10000f);
            // The search count goes into fg_book_stack_hot_search1 exactly as getSearchCount
            // returns it, so the resource's format specifier must match that value's type.
            mTvSearch.setText(String.format(mContext.getString(R.string.fg_book_stack_hot_search1), evaluate.getSearchCount()));
        } else {
            // The hint is hidden and the count emptied together, so the row shows neither part
            // without an evaluation.
            mTvSearchHint.setVisibility(View.GONE);
            mTvSearch.setText("");
        }
    }
}

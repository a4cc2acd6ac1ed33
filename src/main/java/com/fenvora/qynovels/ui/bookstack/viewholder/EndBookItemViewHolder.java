/*
 * Binds one book tile from an EndBookItemBean, which pairs a book with a category. setData fills
 * the name and cover only when both parts are present. It shows a bold, enlarged score line only
 * for category number 0, the same value at which EndBookTitleViewHolder hides its more button. A
 * null item, or one missing either part, leaves the views as they were.
 */
package com.fenvora.qynovels.ui.bookstack.viewholder;

import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.fenvora.qynovels.R;
import com.fenvora.qynovels.base.BaseViewHolder;
import com.fenvora.qynovels.ui.bookstack.bean.EndBookItemBean;
import com.fenvora.qynovels.utils.ScreenUtils;
import com.fenvora.qynovels.utils.glide.GlideRoundTransform;

import java.text.DecimalFormat;

public class EndBookItemViewHolder extends BaseViewHolder<EndBookItemBean> {

    private ImageView mIvLogo;
    private TextView mTvName;
    private TextView mTvGrade;
    private EndBookItemBean mData;

    public EndBookItemViewHolder(LayoutInflater inflater, ViewGroup parent, int res) {
        super(inflater, parent, res);
    }


    @Override
    protected void initView() {
        mIvLogo = itemView.findViewById(R.id.item_end_book_item_logo);
        mTvName = itemView.findViewById(R.id.item_end_book_item_name);
        mTvGrade = itemView.findViewById(R.id.item_end_book_item_grade);
    }

    @Override
    public void setData(EndBookItemBean data) {
        if (data == null) {
            return;
        }
        this.mData = data;

        // Both the book and the category must be non-null; otherwise nothing below runs, not even
        // the grade visibility change.
        if ((mData.getItemBookBean() != null) && (mData.getCategory() != null)) {
            mTvName.setText(mData.getItemBookBean().getName());
            Glide.with(mContext).load(data.getItemBookBean().getCoverImg()).placeholder(R.drawable.cover_default).transform(new GlideRoundTransform(mContext)).into(mIvLogo);
            if (mData.getCategory().getNumber() == 0) {
                // The #.0 pattern always prints one decimal but no leading zero: 8.56 becomes
                // "8.6" and 0.5 becomes ".5".
                DecimalFormat df = new DecimalFormat("#.0");
                String result = df.format(mData.getItemBookBean().getEvaluate().getScore());
                String content = String.format(mContext.getString(R.string.fg_book_stack_score), result);
                SpannableString msp = new SpannableString(content);
                // The size and bold spans cover characters 0 to result.length() of content, for
                // example the first three characters for "8.6". The size is 13dp converted to
                // pixels by ScreenUtils.dpToPx.
                msp.setSpan(new AbsoluteSizeSpan(ScreenUtils.dpToPx(13)), 0, result.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                msp.setSpan(new StyleSpan(Typeface.BOLD), 0, result.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                mTvGrade.setText(msp);
                mTvGrade.setVisibility(View.VISIBLE);
            } else {
                mTvGrade.setVisibility(View.GONE);
            }
        }
    }
}

/*
 * Binds one book to a list row: cover, optional tag icon, name, author, intro, finish state and a
 * popularity figure. setData runs per row and sets or clears every view, so a recycled row never
 * keeps the previous book's tag or popularity.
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

public class ItemGenderHumanViewHolder1 extends BaseViewHolder<BookStackItemBookBean> {
    private ImageView mIvLogo;
    private ImageView mIvTag;
    private TextView mTvName;
    private TextView mTvAuthor;
    private TextView mTvHotHint;
    private TextView mTvHot;
    private TextView mTvEnd;
    private TextView mTvContent;

    public ItemGenderHumanViewHolder1(LayoutInflater inflater, ViewGroup parent, int layoutID) {
        super(inflater, parent, layoutID);
    }

    @Override
    protected void initView() {
        mIvLogo = itemView.findViewById(R.id.item_gender_human_iv_logo);
        mIvTag = itemView.findViewById(R.id.item_gender_human_iv_tag);
        mTvName = itemView.findViewById(R.id.item_gender_human_tv_name);
        mTvAuthor = itemView.findViewById(R.id.item_gender_human_tv_author);
        mTvHotHint = itemView.findViewById(R.id.item_gender_human_tv_hot_hint);
        mTvHot = itemView.findViewById(R.id.item_gender_human_tv_hot);
        mTvEnd = itemView.findViewById(R.id.item_gender_human_tv_end);
        mTvContent = itemView.findViewById(R.id.item_gender_human_tv_content);
    }

    @Override
    public void setData(BookStackItemBookBean data) {

        // The placeholder shows until the cover loads, then the image passes through
        // GlideRoundTransform.
        Glide.with(mContext)
                .load(data.getCoverImg())
                .placeholder(R.drawable.cover_default)
                .transform(new GlideRoundTransform(mContext))
                .into(mIvLogo);

        // An empty or null icon hides the tag instead of leaving a recycled row's old image
        // visible.
        if (TextUtils.isEmpty(data.getIcon())) {
            mIvTag.setVisibility(View.GONE);
        } else {
            Glide.with(mContext)
                    .load(data.getIcon().toString()).into(mIvTag);
            mIvTag.setVisibility(View.VISIBLE);
        }

        mTvName.setText(data.getName());
        mTvAuthor.setText(data.getAuthor());
        mTvContent.setText(data.getIntro());
        //判断是否完结，0-未完结
        String finishState = data.getFinish().equals("0") ? "连载" : "完结";
        mTvEnd.setText(finishState);

        BookMoodsBean evaluate = data.getEvaluate();
        if (evaluate != null) {

            mTvHotHint.setVisibility(View.VISIBLE);
            // Popularity is the people count in units of ten thousand with one decimal: 123456
            // gives 12.3456, shown as "12.3"; the leading #0 keeps one integer digit, so 800 gives
            // "0.1".
            String format = new DecimalFormat("#0.0").format(evaluate.getTotalPeopleNum() / 10000f);
            mTvHot.setText(String.format(mContext.getString(R.string.fg_book_stack_hot), format));
        } else {
            // With no evaluation the label is hidden and the number cleared, so a recycled row
            // shows no stale figure.
            mTvHotHint.setVisibility(View.GONE);
            mTvHot.setText("");
        }

    }
}

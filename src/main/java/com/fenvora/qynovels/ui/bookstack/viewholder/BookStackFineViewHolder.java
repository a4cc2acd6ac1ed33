/*
 * Fills a featured-book cell from a BookStackItemBookBean. initView looks up the views, and
 * setData loads the cover with a rounded transform and shows the tag icon only when one is given.
 * When the evaluate data is present, it writes a popularity text whose value part is coloured,
 * hides the score view, and still formats a score with a 12 dp bold number into it. Without the
 * evaluate data, both texts are cleared.
 */
package com.fenvora.qynovels.ui.bookstack.viewholder;

import android.graphics.Color;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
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
import com.fenvora.qynovels.utils.ScreenUtils;
import com.fenvora.qynovels.utils.glide.GlideRoundTransform;

import java.text.DecimalFormat;

/**
 * 描述：书城精品数据的ViewHolder
 */
public class BookStackFineViewHolder extends BaseViewHolder<BookStackItemBookBean> {

	private ImageView mIvLogo;
	private ImageView mIvTag;
	private TextView mTvName;
	private TextView mTvSearchHint;
	private TextView mTvSearch;
	private TextView mTvScore;

	public BookStackFineViewHolder(
			LayoutInflater inflater, ViewGroup parent, int itemLayoutId) {
		super(inflater, parent, itemLayoutId);
	}

	@Override
	protected void initView() {
		mIvLogo = (ImageView) itemView.findViewById(R.id.item_book_stack_fine_iv_logo);
		mIvTag = (ImageView) itemView.findViewById(R.id.item_book_stack_fine_iv_tag);
		mTvName = (TextView) itemView.findViewById(R.id.item_book_stack_fine_tv_name);
		mTvSearchHint = (TextView) itemView.findViewById(R.id.item_book_stack_fine_tv_search_hint);
		mTvSearch = (TextView) itemView.findViewById(R.id.item_book_stack_fine_tv_search);
		mTvScore = (TextView) itemView.findViewById(R.id.item_book_stack_search_tv_score);
	}

	@Override
	public void setData(BookStackItemBookBean data) {
		// The cover uses a GlideRoundTransform built with the argument 6, while the recommendation
		// holder uses the single-argument form.
		Glide.with(mContext)
				.load(data.getCoverImg())
				.placeholder(R.drawable.cover_default)
				.transform(new GlideRoundTransform(mContext, 6))
				.into(mIvLogo);
		mTvName.setText(data.getName());
		// The icon is hidden when empty and shown after loading. This resets the tag view for each
		// bound item.
		if (TextUtils.isEmpty(data.getIcon())){
			mIvTag.setVisibility(View.GONE);
		} else {
			Glide.with(mContext)
					.load(data.getIcon())
					.into(mIvTag);
			mIvTag.setVisibility(View.VISIBLE);
		}

		BookMoodsBean evaluate = data.getEvaluate();
		if (evaluate != null) {
			DecimalFormat df = new DecimalFormat("#0.0");
			String totalPeople = df.format(evaluate.getTotalPeopleNum() / 10000.0f);
			// The prefix "热度:" is 3 characters long, which is why the colour span starts at index
			// 3. For 25000 people the text is "热度:2.5万", and "2.5万" is coloured.
			StringBuffer sbTotal = new StringBuffer();
			sbTotal.append("热度:");
			sbTotal.append(totalPeople + "万");
			SpannableString style = new SpannableString(sbTotal.toString());
			style.setSpan(new ForegroundColorSpan(Color.parseColor("#FE7236")), 3, sbTotal.toString().length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
			mTvSearch.setText(style);
			// The score view is hidden in this branch, and the else branch never makes it visible
			// again.
			mTvScore.setVisibility(View.GONE);
			String score = df.format(evaluate.getScore());
			String temp = String.format(mContext.getString(R.string.fg_book_stack_score), score);
			SpannableString sp = new SpannableString(temp);
			// The size span covers the first score.length() characters, so it marks the number
			// only if the score format puts the number first.
			sp.setSpan(new AbsoluteSizeSpan((int) ScreenUtils.dpToPx(12.0f)), 0, score.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
			StyleSpan boldSpan = new StyleSpan(Typeface.BOLD);//样式，粗体样式
			sp.setSpan(boldSpan, 0, score.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
			mTvScore.setText(sp);
		} else {
			// Clears both texts; the visibility of the score view stays as an earlier bind left
			// it.
			mTvSearch.setText("");
			mTvScore.setText("");
		}
	}
}

/*
 * Binds one BookStackItemBookBean into a recommendation row. initView looks up the views once, and
 * setData fills them for each bound item. Glide loads the rounded cover and the optional tag icon.
 * The serial state is shown as a label. When the evaluate data is present, it fills a popularity
 * value in units of ten thousand and a score with its number enlarged and bold; otherwise both
 * texts are cleared.
 */
package com.fenvora.qynovels.ui.bookstack.viewholder;

import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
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
import com.fenvora.qynovels.ui.bookstack.bean.BookStackItemBookBean;
import com.fenvora.qynovels.ui.read.bean.BookMoodsBean;
import com.fenvora.qynovels.utils.ScreenUtils;
import com.fenvora.qynovels.utils.glide.GlideRoundTransform;

import java.text.DecimalFormat;

/**
 * 描述：书城推荐数据的ViewHolder
 */
public class BookQualityRecommendViewHolder extends BaseViewHolder<BookStackItemBookBean> {

	private ImageView mIvLogo;
	private ImageView mIvTag;
	private TextView mTvName;
	private TextView mTvContent;
	private TextView mTvEnd;
	private TextView mTvWordNumber;
	private TextView mTvRecommend;
	private ImageView mIvRecommend;
	private TextView mTvScore;

	private BookStackItemBookBean mData;

	/**
	 * itemLayoutId must name a layout that contains every view id looked up in initView.
	 */
	public BookQualityRecommendViewHolder(
			LayoutInflater inflater, ViewGroup parent, int itemLayoutId) {
		super(inflater, parent, itemLayoutId);
	}

	@Override
	protected void initView() {
		mIvLogo = (ImageView) itemView.findViewById(R.id.item_book_stack_friend_iv_logo);
		mIvTag = (ImageView) itemView.findViewById(R.id.item_book_stack_friend_iv_tag);
		mTvName = (TextView) itemView.findViewById(R.id.item_book_stack_friend_tv_name);
		mTvScore = (TextView) itemView.findViewById(R.id.item_book_stack_friend_tv_score);
		mTvContent = (TextView) itemView.findViewById(R.id.item_book_stack_friend_tv_content);
		mTvEnd = (TextView) itemView.findViewById(R.id.item_book_stack_friend_tv_end);
		mTvWordNumber = (TextView) itemView.findViewById(R.id.item_book_stack_friend_tv_words_number);
		mTvRecommend = (TextView) itemView.findViewById(R.id.item_book_stack_friend_tv_recommend);
	}

	@Override
	public void setData(BookStackItemBookBean data) {
		// Keeps the bound item in mData so that the later steps read from it.
		this.mData = data;
		Glide.with(mContext)
				.load(mData.getCoverImg())
				.placeholder(R.drawable.cover_default)
				.transform(new GlideRoundTransform(mContext))
				.into(mIvLogo);
		// With no icon, the tag view is hidden. This also stops an icon from an earlier bound item
		// from staying visible.
		if (TextUtils.isEmpty(mData.getIcon())) {
			mIvTag.setVisibility(View.GONE);
		} else {
			Glide.with(mContext)
					.load(mData.getIcon())
					.into(mIvTag);
			mIvTag.setVisibility(View.VISIBLE);
		}
		mTvName.setText(mData.getName());
		mTvContent.setText(mData.getIntro());
		// Only "0" shows the serialized label; any other value shows the finished label.
		// getFinish() must not be null, because equals is called on it.
		boolean end = mData.getFinish().equals("0");
		mTvEnd.setText(end ? "连载" : "完结");

		// The author name is placed in mTvRecommend.
		mTvRecommend.setText(mData.getAuthor());
		BookMoodsBean evaluate = mData.getEvaluate();
		if (evaluate != null){
			DecimalFormat df = new DecimalFormat("#0.0");
			// The head count is divided by 10000 and formatted with one decimal place. For
			// example, 123456 becomes 12.3456, which is formatted as "12.3".
			String totalPeople = df.format(evaluate.getTotalPeopleNum() / 10000.0f);
			mTvWordNumber.setText(String.format(mContext.getString(R.string.fg_book_stack_hots), totalPeople));
			String score = df.format(evaluate.getScore());
			String temp = String.format(mContext.getString(R.string.fg_book_stack_score), score);
			SpannableString sp = new SpannableString(temp);
			// Both spans cover the first score.length() characters. They mark the score only if
			// fg_book_stack_score puts it at the very start; for a score of "8.5" that means
			// characters 0 to 3.
			sp.setSpan(new AbsoluteSizeSpan(ScreenUtils.dpToPx(18)), 0, score.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
			StyleSpan boldSpan = new StyleSpan(Typeface.BOLD);//样式，粗体样式
			sp.setSpan(boldSpan,0,score.length(),Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
			mTvScore.setText(sp);
		} else {
			// Both texts are cleared so that values from an earlier bound item do not stay
			// visible.
			mTvWordNumber.setText("");
			mTvScore.setText("");
		}
	}
}

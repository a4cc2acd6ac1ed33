/*
 * Shows one recommended book from a list of recommendations. The constructor inflates the item
 * layout into this view, hooks this view up as the click handler for the card and the "more" text,
 * then fills the views from the first element of the list. A card click reports that first bean to
 * the listener, and a "more" click reports the whole list. The listener is set after construction,
 * so clicks before then do nothing.
 */
package com.fenvora.qynovels.ui.read.view;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.fenvora.qynovels.R;
import com.fenvora.qynovels.ui.read.bean.BookRecommendBannerBean;
import com.fenvora.qynovels.utils.glide.GlideRoundTransform;

import java.util.List;

/**
 * 猜你喜欢 item
 */

public class BookRecommendBannerItemView extends RelativeLayout implements View.OnClickListener {
	
	private RelativeLayout mLayout;
	private ImageView mImageView;
	private TextView mTvName;
	private TextView mTvDesc;
	private TextView mTvAuthor;
	private TextView mTvClass;
	private TextView mTvCount;
	private TextView mTvMore;
	
	private Context mContext;
	private List<BookRecommendBannerBean> mData;
	private BookRecommendBannerBean mBean;
	
	private OnBookRecommendBannerItemClickListener mListener;
	
	/**
	 * The order matters: initView must run first, because initListener and initData both use the
	 * views it looks up. Only the first list element is shown, but the list is kept so that "more"
	 * can hand all of it on.
	 */
	public BookRecommendBannerItemView(Context context, List<BookRecommendBannerBean> data) {
		super(context);
		mContext = context;
		mData = data;
		
		initView();
		
		initListener();
		
		initData();
	}
	
	private void initView() {
		View view = View.inflate(mContext, R.layout.fg_recommend_banner_item, this);
		mLayout = (RelativeLayout) view.findViewById(R.id.banner_recommend_layout);
		mImageView = (ImageView) view.findViewById(R.id.banner_recommend_iv_logo);
		mTvName = (TextView) view.findViewById(R.id.banner_recommend_tv_name);
		mTvDesc = (TextView) view.findViewById(R.id.banner_recommend_tv_desc);
		mTvAuthor = (TextView) view.findViewById(R.id.banner_recommend_tv_author);
		mTvClass = (TextView) view.findViewById(R.id.banner_recommend_tv_class);
		mTvCount = (TextView) view.findViewById(R.id.banner_recommend_tv_words_count);
		mTvMore = (TextView) view.findViewById(R.id.item_recommend_banner_tv_more);
	}
	
	private void initData() {
		// With a null or empty list, the views keep their layout defaults and mBean stays null.
		// Card clicks are then ignored, while "more" still passes a non-null empty list.
		if(null==mData||mData.isEmpty()) return;
		mBean = mData.get(0);
		// Glide loads the cover URL as a bitmap, shows cover_default until the load finishes, and
		// applies GlideRoundTransform before drawing into mImageView.
		Glide.with(mContext)
				.load(mBean.getImg())
				.asBitmap()
				.placeholder(R.drawable.cover_default)
				.transform(new BitmapTransformation[]{new GlideRoundTransform(mContext)})
				.into(mImageView);
		mTvName.setText(mBean.getBookName());
		mTvDesc.setText(mBean.getIntroduce());
		mTvAuthor.setText(mBean.getAuthor());
		mTvClass.setText(mBean.getClassName());
		mTvCount.setText(mBean.getWordsCount());
	}
	
	private void initListener() {
		mTvMore.setOnClickListener(this);
		mLayout.setOnClickListener(this);
	}
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.banner_recommend_layout:
				// A null mBean means initData returned early, so there is no book to report.
				if(null!=mListener&&null!=mBean){
					mListener.onBookRecommendBannerItemClick(mBean);
				}
				break;
			case R.id.item_recommend_banner_tv_more:
				if (null != mListener && null != mData) {
					mListener.onBookRecommendBannerMoreClick(mData);
				}
				break;
		}
	}
	
	/**
	 * The view holds a single listener: a later call replaces the earlier one, and passing null
	 * turns off both callbacks.
	 */
	public void setOnBookRecommendBannerItemClickListener(OnBookRecommendBannerItemClickListener l) {
		this.mListener = l;
	}
	
	public interface OnBookRecommendBannerItemClickListener {
		void onBookRecommendBannerMoreClick(List<BookRecommendBannerBean> data);
		void onBookRecommendBannerItemClick(BookRecommendBannerBean bean);
	}
}

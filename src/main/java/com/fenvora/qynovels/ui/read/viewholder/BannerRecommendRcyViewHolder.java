/*
 * Binds one BookRecommendBannerBean to a row of the expanded recommendation list. initView looks
 * up the cover, name, intro, author, category, word-count and "more" views. setData fills those
 * views on each bind, loading the cover through Glide as a rounded bitmap. The "more" label is
 * exposed through getTvMore so the owner can attach the read action to it.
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
import com.fenvora.qynovels.ui.read.bean.BookRecommendBannerBean;
import com.fenvora.qynovels.utils.glide.GlideRoundTransform;

public class BannerRecommendRcyViewHolder extends BaseViewHolder<BookRecommendBannerBean> {

    private ImageView mImageView;
    private TextView mTvName;
    private TextView mTvDesc;
    private TextView mTvAuthor;
    private TextView mTvClass;
    private TextView mTvCount;

    private TextView mTvMore;

    public BannerRecommendRcyViewHolder(LayoutInflater inflater, ViewGroup parent, @LayoutRes int resId) {
        super(inflater, parent, resId);
    }

    @Override
    protected void initView() {
        mImageView = itemView.findViewById(R.id.banner_recommend_iv_logo);
        mTvName = itemView.findViewById(R.id.banner_recommend_tv_name);
        mTvDesc = itemView.findViewById(R.id.banner_recommend_tv_desc);
        mTvAuthor = itemView.findViewById(R.id.banner_recommend_tv_author);
        mTvClass = itemView.findViewById(R.id.banner_recommend_tv_class);
        mTvCount = itemView.findViewById(R.id.banner_recommend_tv_words_count);

        mTvMore = itemView.findViewById(R.id.item_recommend_banner_tv_more);
    }

    @Override
    public void setData(BookRecommendBannerBean data) {

        // Glide shows cover_default until the image loads, decodes the image as a still bitmap and
        // then applies the rounded-corner transform.
        Glide.with(mContext)
                .load(data.getImg())
                .asBitmap()
                .placeholder(R.drawable.cover_default)
                .transform(new GlideRoundTransform(mContext))
                .into(mImageView);
        mTvName.setText(data.getBookName());
        mTvDesc.setText(data.getIntroduce());
        mTvAuthor.setText(data.getAuthor());
        mTvClass.setText(data.getClassName());
        mTvCount.setText(data.getWordsCount());
        // The label is set on every bind, so a recycled row always shows the read text.
        mTvMore.setText(mContext.getString(R.string.fg_recommend_read));
    }

    /**
     * 点击阅读的事件
     */
    public TextView getTvMore() {
        return mTvMore;
    }
}

/*
 * Binds a category card by loading the same url twice: once blurred into a half-transparent
 * background and once rounded into the logo. After that it sets the title and content texts. The
 * background alpha is set on every bind, before its image loads.
 */
package com.fenvora.qynovels.ui.category.viewholder;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.fenvora.qynovels.R;
import com.fenvora.qynovels.base.BaseViewHolder;
import com.fenvora.qynovels.ui.category.bean.BookCategoryItemBean;
import com.fenvora.qynovels.utils.glide.GlideRoundTransform;

import jp.wasabeef.glide.transformations.BlurTransformation;

/**
 * Description：分类页
 * 背景使用glide实现高斯模糊
 */
public class BookCategoryViewHolder extends BaseViewHolder<BookCategoryItemBean> {

    private ImageView mIvBg;
    private ImageView mIvLogo;
    private TextView mTvName;
    private TextView mTvContent;

    public BookCategoryViewHolder(LayoutInflater inflater, ViewGroup parent, int reLayoutId) {
        super(inflater, parent, reLayoutId);
    }

    @Override
    protected void initView() {
        mIvBg = (ImageView) itemView.findViewById(R.id.item_book_category_iv_bg);
        mIvLogo = (ImageView) itemView.findViewById(R.id.item_book_category_iv_logo);
        mTvName = (TextView) itemView.findViewById(R.id.item_book_category_tv_name);
        mTvContent = (TextView) itemView.findViewById(R.id.item_book_category_tv_content);
    }

    @Override
    public void setData(BookCategoryItemBean data) {
        // The blurred background draws at half opacity.
        mIvBg.setAlpha(0.5f);
        // dontAnimate skips Glide's crossfade, and BlurTransformation applies blur radius 20 after
        // downsampling by 3.
        Glide.with(mContext).load(data.getUrl()).dontAnimate()
                .bitmapTransform(new BlurTransformation(mContext, 20, 3))
                .into(mIvBg);

        // The placeholder drawable shows in the logo until the url loads.
        Glide.with(mContext).load(data.getUrl())
                .placeholder(R.drawable.cover_default)
                .transform(new GlideRoundTransform(mContext))
                .into(mIvLogo);

        mTvName.setText(data.getTitle());
        mTvContent.setText(data.getContent());
    }

}

/*
 * Binds a book item into a recommendation cell that shows the rounded cover, an optional tag icon,
 * the name and the author. initView looks up the four views by id, and setData fills them from the
 * item. This holder does no click handling and reads no evaluation data.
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
import com.fenvora.qynovels.utils.glide.GlideRoundTransform;

public class BookStackRecommendViewHolder extends BaseViewHolder<BookStackItemBookBean> {
    private ImageView mIvLogo;
    private ImageView mIvTag;
    private TextView  mTvName;
    private TextView  mTvAuth;

    public BookStackRecommendViewHolder(final LayoutInflater inflater, final ViewGroup parent, final int layoutId) {
        super(inflater, parent, layoutId);
    }

    @Override
    protected void initView() {
        mIvLogo = itemView.findViewById(R.id.item_book_stack_iv_logo);
        mIvTag = itemView.findViewById(R.id.item_book_stack_recommend_iv_tag);
        mTvName = itemView.findViewById(R.id.tv_name);
        mTvAuth = itemView.findViewById(R.id.tv_auth);
    }

    @Override
    public void setData(BookStackItemBookBean data) {
        // The cover_default drawable stays in place until the cover image has loaded.
        Glide.with(mContext)
                .load(data.getCoverImg())
                .placeholder(R.drawable.cover_default)
                .transform(new GlideRoundTransform(mContext))
                .into(mIvLogo);
        // Each branch sets the tag's visibility, so a cell bound to an item without an icon shows
        // no tag left from an earlier item.
        if (TextUtils.isEmpty(data.getIcon())) {
            mIvTag.setVisibility(View.GONE);
        }else {
            Glide.with(mContext)
                    .load(data.getIcon())
                    .into(mIvTag);
            mIvTag.setVisibility(View.VISIBLE);
        }
        mTvName.setText(data.getName());
        mTvAuth.setText(data.getAuthor());
    }
}

/*
 * Binds a book-list banner: a title and an image loaded by URL through Glide with a gray
 * placeholder. A null bean returns before touching either view, so the holder keeps whatever it
 * showed before.
 */
package com.fenvora.qynovels.ui.bookstack.viewholder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.fenvora.qynovels.R;
import com.fenvora.qynovels.base.BaseViewHolder;
import com.fenvora.qynovels.ui.bookstack.bean.SuperBookListBean;
import com.fenvora.qynovels.utils.glide.GlideRoundTransform;

public class SuperBookListViewHolder extends BaseViewHolder<SuperBookListBean> {
    private TextView mTvTitle;
    private ImageView mIvImg;

    public SuperBookListViewHolder(LayoutInflater layoutInflater, ViewGroup parent, int viewId) {
        super(layoutInflater, parent, viewId);
    }

    @Override
    protected void initView() {
        mTvTitle = itemView.findViewById(R.id.tv_super_list_title);
        mIvImg = itemView.findViewById(R.id.iv_img);
    }

    @Override
    public void setData(SuperBookListBean data) {
        if (data == null) return;
        mTvTitle.setText(data.getTitle());
        Glide.with(mContext)
                .load(data.getUrl())
                .placeholder(R.drawable.bg_button_gray_12)
                .transform(new GlideRoundTransform(mContext))
                .into(mIvImg);
    }

    /**
     * Returns the root view of this holder, so code outside it can reach the whole row.
     */
    public View getItemView() {
        return itemView;
    }
}

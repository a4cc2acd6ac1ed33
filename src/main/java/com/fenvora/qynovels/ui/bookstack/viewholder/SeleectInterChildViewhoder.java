/*
 * Binds one category tile: a name and two cover images taken from the category's photo list,
 * loaded through Glide with a default cover as placeholder. setData stores the bean, chooses which
 * photo goes to each image view according to the list's size, then sets the name. A listener for
 * add-recommend clicks can be registered and is kept in a field. The bound bean must be non-null,
 * since its photos are read without a check.
 */
package com.fenvora.qynovels.ui.bookstack.viewholder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.fenvora.qynovels.R;
import com.fenvora.qynovels.base.BaseViewHolder;
import com.fenvora.qynovels.ui.bookstack.bean.BookStackItemBookBean;
import com.fenvora.qynovels.ui.bookstack.bean.HotSelectCategoriesBean;
import com.fenvora.qynovels.utils.glide.GlideRoundTransform;

public class SeleectInterChildViewhoder extends BaseViewHolder<HotSelectCategoriesBean> implements View.OnClickListener{
    private ImageView mIvLogo;
    private ImageView mIvTag;
    private TextView mTvName;
    private RelativeLayout item_rl_all;
    private HotSelectCategoriesBean mData;
    private OnBookStackFriendLayoutClickListener mListener;

    public SeleectInterChildViewhoder(LayoutInflater layoutInflater, ViewGroup parent, int viewId) {
        super(layoutInflater, parent, viewId);
    }

    @Override
    protected void initView() {
        mIvLogo = itemView.findViewById(R.id.item_inter_pic);

        mIvTag = itemView.findViewById(R.id.item_inter_coverpic);
        mTvName = itemView.findViewById(R.id.item_inter_name);
        item_rl_all = itemView.findViewById(R.id.item_rl_all);
    }

    @Override
    public void setData(HotSelectCategoriesBean data) {
        mData = data;
        // With no photos both views show the default cover, so a recycled tile does not keep the
        // images from its previous binding.
        if (mData.getPhotos() != null && mData.getPhotos().size() != 0) {
            // One photo fills both views. With two or more, the first goes to the logo and the
            // second to the tag view, so photos [a, b, c] show a and b and drop c.
            if (mData.getPhotos().size() == 1) {
                Glide.with(mContext)
                        .load(mData.getPhotos().get(0))
                        .placeholder(R.drawable.cover_default)
                        .transform(new GlideRoundTransform(mContext))
                        .into(mIvLogo);

                Glide.with(mContext)
                        .load(mData.getPhotos().get(0))
                        .placeholder(R.drawable.cover_default)
                        .transform(new GlideRoundTransform(mContext))
                        .into(mIvTag);
            } else {
                Glide.with(mContext)
                        .load(mData.getPhotos().get(0))
                        .placeholder(R.drawable.cover_default)
                        .transform(new GlideRoundTransform(mContext))
                        .into(mIvLogo);

                Glide.with(mContext)
                        .load(mData.getPhotos().get(1))
                        .placeholder(R.drawable.cover_default)
                        .transform(new GlideRoundTransform(mContext))
                        .into(mIvTag);
            }
        } else {
            // Loading the drawable through Glide rather than setting it directly replaces any
            // request Glide still has pending on these views from an earlier binding.
            Glide.with(mContext)
                    .load(R.drawable.cover_default)
                    .into(mIvLogo);

            Glide.with(mContext)
                    .load(R.drawable.cover_default)
                    .into(mIvTag);
        }
        // Set after the images, from the same bean; a null name leaves the TextView empty.
        mTvName.setText(mData.getName());

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

        }
    }



    public interface OnBookStackFriendLayoutClickListener{
        void onBookStackFriendAddRecommendClick(BookStackItemBookBean data);
    }

    public void setOnBookStackFriendLayoutClickListener(OnBookStackFriendLayoutClickListener mListener) {
        this.mListener = mListener;
    }
}

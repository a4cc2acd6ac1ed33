/*
 * Binds one book in the favorite dialog and forwards taps on its recommend and read buttons to
 * OnDialogOrderFavoriteLayoutClickListener. setData keeps the bound bean in mData, and onClick
 * hands that same bean to the listener, so a tap refers to the book most recently bound. A tap
 * before any setData would pass null. The holder itself is the click listener for both buttons and
 * tells them apart by view ID.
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
import com.fenvora.qynovels.ui.bookstack.bean.OrderFavoriteBookBean;
import com.fenvora.qynovels.utils.glide.GlideRoundTransform;

public class DialogOrderFavoriteViewHolder extends BaseViewHolder<OrderFavoriteBookBean> implements View.OnClickListener {

    private ImageView mIvLogo;
    private TextView mTvName;
    private TextView mTvDesc;
    private TextView mTvRecommend;

    private OrderFavoriteBookBean mData;

    private OnDialogOrderFavoriteLayoutClickListener mListener;

    public DialogOrderFavoriteViewHolder(LayoutInflater inflater, ViewGroup parent, int res) {
        super(inflater, parent, res);
    }


    @Override
    protected void initView() {
        mIvLogo = itemView.findViewById(R.id.item_dialog_order_favorite_iv_logo);
        mTvName = itemView.findViewById(R.id.item_dialog_order_favorite_tv_name);
        mTvDesc = itemView.findViewById(R.id.item_dialog_order_favorite_tv_desc);
        mTvRecommend = itemView.findViewById(R.id.item_dialog_order_favorite_tv_recommend);
        mTvRecommend.setOnClickListener(this);
        // The read button is reached only through its ID here and is not kept in a field; onClick
        // matches it by ID alone.
        itemView.findViewById(R.id.item_dialog_order_favorite_tv_read).setOnClickListener(this);
    }

    @Override
    public void setData(OrderFavoriteBookBean data) {
        this.mData = data;
        Glide.with(mContext)
                .load(data.getCoverImg())
                .placeholder(R.drawable.cover_default)
                .transform(new GlideRoundTransform(mContext))
                .into(mIvLogo);
        // A book that is already recommended shows the had_recommend text, and the button is
        // disabled, so Android delivers no further clicks to it. Otherwise the recommend text
        // shows and the button is enabled again.
        mTvRecommend.setText(data.isRecommend() ? mContext.getText(R.string.dialog_order_favorite_had_recommend) : mContext.getText(R.string.dialog_order_favorite_recommend));
        mTvRecommend.setEnabled(!data.isRecommend());
        mTvName.setText(data.getName());
        mTvDesc.setText(data.getIntro());
    }

    @Override
    public void onClick(View v) {
        // IDs other than the two buttons fall through without action, and with no listener set,
        // both cases do nothing.
        switch (v.getId()) {
            case R.id.item_dialog_order_favorite_tv_recommend:
                if (mListener != null) {
                    mListener.onDialogOrderFavoriteRecommendClick(mData);
                }
                break;
            case R.id.item_dialog_order_favorite_tv_read:
                if (mListener != null) {
                    mListener.onDialogOrderFavoriteReadClick(mData);
                }
                break;
        }
    }

    public void setOnDialogOrderFavoriteLayoutClickListener(OnDialogOrderFavoriteLayoutClickListener l) {
        this.mListener = l;
    }

    public interface OnDialogOrderFavoriteLayoutClickListener {
        void onDialogOrderFavoriteRecommendClick(OrderFavoriteBookBean data);

        void onDialogOrderFavoriteReadClick(OrderFavoriteBookBean data);
    }
}

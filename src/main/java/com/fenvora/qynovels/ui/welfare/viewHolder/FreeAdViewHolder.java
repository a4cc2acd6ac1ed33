/*
 * Renders one ad-free reward offer: a logo, the task name, the reward text and an action button
 * whose label depends on the offer's status and the user's amount. setData keeps the bean, so the
 * click handler installed once in initView can pass the currently bound item to the listener.
 */
package com.fenvora.qynovels.ui.welfare.viewHolder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.fenvora.qynovels.R;
import com.fenvora.qynovels.base.BaseViewHolder;
import com.fenvora.qynovels.ui.welfare.bean.WelfareViewBean;
import com.fenvora.qynovels.utils.glide.GlideRoundTransform;

/**
 * 描述：免广告的ViewHolder
 */
public class FreeAdViewHolder extends BaseViewHolder<WelfareViewBean> {

    private WelfareViewBean mData;

    private OnButtonClickListener mListener;

    private ImageView mIvLogo;
    private TextView mTvTitle;
    private TextView mTvContent;
    private TextView mTvButton;

    public FreeAdViewHolder(LayoutInflater inflater, ViewGroup parent, int layoutId) {
        super(inflater, parent, layoutId);
    }

    @Override
    protected void initView() {
        mIvLogo = itemView.findViewById(R.id.item_free_ad_iv_logo);
        mTvTitle = itemView.findViewById(R.id.item_free_ad_tv_title);
        mTvContent = itemView.findViewById(R.id.item_free_ad_tv_desc);
        mTvButton = itemView.findViewById(R.id.item_free_ad_tv_button);

        // The handler reads mData at click time, so after a rebind it reports the new item rather
        // than the one bound when the handler was set.
        mTvButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    mListener.onButtonClick(mData);
                }
            }
        });
    }

    @Override
    public void setData(WelfareViewBean data) {
        this.mData = data;
        // The placeholder mipmap shows until the URL loads, and GlideRoundTransform rounds the
        // image's corners.
        Glide.with(mContext)
                .load(data.getUrl())
                .placeholder(R.mipmap.hour_duihuan_default)
                .transform(new GlideRoundTransform(mContext))
                .into(mIvLogo);

        mTvTitle.setText(data.getTaskName());
        mTvContent.setText(String.format(mContext.getString(R.string.item_free_ad_number_yuanbao),data.getReward()));

        // Status 0 chooses between the convert and get labels; any other status shows the in-use
        // label.
        if (data.getStatus() == 0) {

            // The reward string is parsed as an integer. With amount 50 and reward "30" the
            // convert label is chosen, while equal values such as 30 and "30" pick the get label.
            // A non-numeric reward makes valueOf throw NumberFormatException.
            if (data.getAmount() > Integer.valueOf(data.getReward())) {
                mTvButton.setText(mContext.getString(R.string.go_convert));
            } else {
                mTvButton.setText(mContext.getString(R.string.get_yuanbao));
            }

        } else {
            mTvButton.setText(mContext.getString(R.string.in_use_yuanbao));
        }
    }

    public void setButtonClickListener(OnButtonClickListener l) {
        this.mListener = l;
    }

    public interface OnButtonClickListener {
        void onButtonClick(WelfareViewBean item);
    }

}

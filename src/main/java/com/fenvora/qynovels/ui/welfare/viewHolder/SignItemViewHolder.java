/*
 * Draws one day of the sign-in strip: either the day number, with a signed icon below it when
 * signed, or a miss image. Shown days always show the number; days that are not shown swap to the
 * miss image only when unsigned.
 */
package com.fenvora.qynovels.ui.welfare.viewHolder;

import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.fenvora.qynovels.R;
import com.fenvora.qynovels.base.BaseViewHolder;
import com.fenvora.qynovels.ui.welfare.bean.SignDataBean;

public class SignItemViewHolder extends BaseViewHolder<SignDataBean> {

    private TextView mTvDay;
    private ImageView mIvMiss;

    public SignItemViewHolder(LayoutInflater inflater, ViewGroup parent, int res) {
        super(inflater, parent, res);
    }

    @Override
    protected void initView() {
        mTvDay = (TextView) itemView.findViewById(R.id.text);
        mIvMiss = (ImageView) itemView.findViewById(R.id.iv_miss);

    }

    @Override
    public void setData(SignDataBean data) {

        if (data == null) {
            return;
        }

        mTvDay.setText(data.getTime());


        // Shown days keep their number visible whether or not they are signed, and never show the
        // miss image.
        if (data.isShow()) {
            mTvDay.setVisibility(View.VISIBLE);
            mIvMiss.setVisibility(View.GONE);

            if (data.isSign()) {
                Drawable push = mContext.getResources().getDrawable(R.mipmap.has_sign_icon);
                // Bounds are required for setCompoundDrawables; this uses the drawable's minimum
                // size.
                push.setBounds(0, 0, push.getMinimumWidth(), push.getMinimumHeight());
                mTvDay.setCompoundDrawables(null, null, null, push);
            } else {
                // Clears any icon left from an earlier bind of this reused holder.
                mTvDay.setCompoundDrawables(null, null, null, null);
            }
        } else {
            if (data.isSign()) {
                Drawable push = mContext.getResources().getDrawable(R.mipmap.has_sign_icon);
                push.setBounds(0, 0, push.getMinimumWidth(), push.getMinimumHeight());
                mTvDay.setCompoundDrawables(null, null, null, push);
                mTvDay.setVisibility(View.VISIBLE);
                mIvMiss.setVisibility(View.GONE);
            } else {
                mTvDay.setCompoundDrawables(null, null, null, null);
                mTvDay.setVisibility(View.GONE);
                mIvMiss.setVisibility(View.VISIBLE);
            }
        }

    }
}

/*
 * Binds one withdrawal amount option and highlights it or greys it out by comparing it with the
 * user's balance. setData stores the bean and styles the option using the balance held in mYue;
 * setYue later updates that balance and restyles the option. setYue does nothing until setData has
 * run once, and the balance it stores carries over into later setData calls. For the option valued
 * "10000", the registration time from UserManager decides whether a days-left note appears.
 */
package com.fenvora.qynovels.ui.welfare.viewHolder;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fenvora.qynovels.R;
import com.fenvora.qynovels.base.BaseViewHolder;
import com.fenvora.qynovels.manager.UserManager;
import com.fenvora.qynovels.ui.login.bean.UserInfo;
import com.fenvora.qynovels.ui.welfare.AwardType;
import com.fenvora.qynovels.ui.welfare.bean.WithDrawValueBean;
import com.fenvora.qynovels.utils.DateUtil;

import java.math.BigDecimal;
import java.util.Date;

public class WithDrawValueHolder extends BaseViewHolder<WithDrawValueBean> {
    private RelativeLayout mLayout;
    private TextView mTvValue;
    private TextView mTvHint;
    private TextView mTvOneDay;

    private WithDrawValueBean mData;
    /**
     * Balance in the same units as the raw option value; it stays 0.0 until setYue receives a
     * positive amount.
     */
    private double mYue;

    public WithDrawValueHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        super(inflater, parent, viewType);
    }

    @Override
    protected void initView() {
        mTvValue = itemView.findViewById(R.id.item_with_draw_value);
        mTvHint = itemView.findViewById(R.id.item_with_draw_content);
        mTvOneDay = itemView.findViewById(R.id.item_with_draw_one_day);
        mLayout = itemView.findViewById(R.id.item_with_draw_layout);
    }

    @Override
    public void setData(WithDrawValueBean object) {
        if (object == null) {
            return;
        }
        // Kept so that setYue can compare a later balance against this option's value.
        mData = object;
        if (object.getType() == AwardType.YUANBAO.getType()) {
            // For YUANBAO the value is divided by 10000, so "30000" shows as 3 and "5000" as 0.5.
            // The hint shows the raw value.
            mTvValue.setText(String.format(mContext.getString(R.string.ac_with_draw_value), new BigDecimal(object.getValue()).movePointLeft(4).stripTrailingZeros().toPlainString()));
            mTvHint.setVisibility(View.VISIBLE);
            mTvHint.setText(String.format(mContext.getString(R.string.ac_with_draw_value_hint), object.getValue()));
        } else {
            mTvValue.setText(String.format(mContext.getString(R.string.ac_with_draw_value), object.getValue()));
            mTvHint.setVisibility(View.GONE);
        }

        //注册7天内显示剩余天数
        mTvOneDay.setVisibility(View.GONE);
        if (TextUtils.equals("10000", object.getValue())) {
            UserInfo userInfo = UserManager.getInstance().getUserInfo(mContext);
            if (userInfo != null) {
                int day = DateUtil.daysOfTwoDate(new Date(userInfo.getCreateTime()), new Date(System.currentTimeMillis()));
                if (day <= 7) {
                    mTvOneDay.setVisibility(View.VISIBLE);
                    mTvOneDay.setText(String.format(mContext.getString(R.string.ac_with_draw_value_one), 7 - day));
                }
            }
        }
        // The raw value is compared, not the divided display value: a balance of 12000 lights up
        // the "10000" option, which shows as 1 for YUANBAO. With the default 0.0 balance, only
        // values of 0 or less light up. A non-numeric value throws NumberFormatException here.
        if (mYue >= Double.valueOf(mData.getValue())) {
            mLayout.setBackground(mContext.getResources().getDrawable(R.drawable.bg_button_draw_money_7));
            mTvValue.setTextColor(mContext.getResources().getColor(R.color.white));
            mTvHint.setTextColor(mContext.getResources().getColor(R.color.white));
        } else {
            mLayout.setBackground(mContext.getResources().getDrawable(R.drawable.bg_button_f5_7));
            mTvValue.setTextColor(mContext.getResources().getColor(R.color.c999999));
            mTvHint.setTextColor(mContext.getResources().getColor(R.color.c999999));
        }
    }

    public void setYue(double yue) {
        // A zero or negative balance is ignored and leaves the previous mYue and style in place. A
        // call made before any setData is dropped, because there is no value to compare with yet.
        if (yue <= 0 || mData == null) {
            return;
        }
        mYue = yue;
        if (mYue >= Double.valueOf(mData.getValue())) {
            mLayout.setBackground(mContext.getResources().getDrawable(R.drawable.bg_button_draw_money_7));
            mTvValue.setTextColor(mContext.getResources().getColor(R.color.white));
            mTvHint.setTextColor(mContext.getResources().getColor(R.color.white));
        } else {
            mLayout.setBackground(mContext.getResources().getDrawable(R.drawable.bg_button_f5_7));
            mTvValue.setTextColor(mContext.getResources().getColor(R.color.c999999));
            mTvHint.setTextColor(mContext.getResources().getColor(R.color.c999999));
        }
    }
}

/*
 * Renders one day cell of a 30-day reward calendar. The bean's time string holds the day number.
 * Days 7, 14, 21 and 30 are reward days that show a cash amount with an icon: the selected icon
 * when signed, the default icon otherwise. Logged-out users only get the day text, greyed on
 * non-reward days. For logged-in users a marker image appears on the cell whose current time is
 * today, and isShow decides whether a reward day also keeps its day label.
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
import com.fenvora.qynovels.manager.UserManager;
import com.fenvora.qynovels.ui.welfare.bean.SignDataBean;
import com.fenvora.qynovels.utils.AppUtils;
import com.fenvora.qynovels.utils.DateUtil;

import java.util.Date;

public class ReadingItemViewHolder extends BaseViewHolder<SignDataBean> {

    private TextView mTvDay;
    /**
     * Shows the text from getFuliAmount with a leading icon on reward days, and is hidden on other
     * days in the logged-in branches.
     */
    private TextView mTvJiangli;
    private ImageView mIvPic;

    public ReadingItemViewHolder(LayoutInflater inflater, ViewGroup parent, int res) {
        super(inflater, parent, res);
    }

    @Override
    protected void initView() {
        mTvDay = (TextView) itemView.findViewById(R.id.text);
        mTvJiangli = (TextView) itemView.findViewById(R.id.text_jiangli);
        mIvPic = (ImageView) itemView.findViewById(R.id.pic);

    }

    @Override
    public void setData(SignDataBean data) {

        if (data == null) {
            return;
        }

        mTvDay.setText(data.getTime());

        // setCompoundDrawables draws nothing unless bounds are set, so each drawable gets its
        // intrinsic size here on every bind.
        Drawable defaultDrawable = AppUtils.getResource().getDrawable(R.mipmap.jiangli_fuli_default);
        defaultDrawable.setBounds(0, 0, defaultDrawable.getIntrinsicWidth(), defaultDrawable.getIntrinsicHeight());

        Drawable selectedDrawable = AppUtils.getResource().getDrawable(R.mipmap.jiangli_fuli_selected);
        selectedDrawable.setBounds(0, 0, selectedDrawable.getIntrinsicWidth(), selectedDrawable.getIntrinsicHeight());

        // Returns before mIvPic and mTvJiangli are touched, so for logged-out users they keep
        // their layout or previously bound state.
        if (!UserManager.getInstance().isLogin(mContext)) {
            if (!isFuliDay(data.getTime())) {
                mTvDay.setVisibility(View.VISIBLE);
                mTvDay.setTextColor(mContext.getResources().getColor(R.color.c999999));
            }
            return;
        }

        // The current time is parsed as epoch milliseconds; a non-numeric value throws
        // NumberFormatException.
        if (DateUtil.isToday(new Date(Long.parseLong(data.getCurrentTime())))) {
            mIvPic.setVisibility(View.VISIBLE);
        } else {
            mIvPic.setVisibility(View.GONE);
        }
        // Four cases, isShow × isSign, each split again by whether the day is a reward day.
        if (data.isShow()) {
            if (data.isSign()) {
                if (isFuliDay(data.getTime())) {
                    mTvDay.setVisibility(View.VISIBLE);
                    mTvJiangli.setTextColor(AppUtils.getResource().getColor(R.color.themeColor));
                    mTvJiangli.setVisibility(View.VISIBLE);
                    mTvJiangli.setCompoundDrawables(selectedDrawable, null, null, null);
                    mTvJiangli.setText(getFuliAmount(data.getTime()));
                } else {
                    mTvDay.setTextColor(mContext.getResources().getColor(R.color.themeColor));
                    mTvDay.setVisibility(View.VISIBLE);
                    mTvJiangli.setVisibility(View.GONE);
                }
            } else {
                if (isFuliDay(data.getTime())) {
                    mTvDay.setVisibility(View.VISIBLE);
                    mTvJiangli.setVisibility(View.VISIBLE);
                    mTvJiangli.setCompoundDrawables(defaultDrawable, null, null, null);
                    mTvJiangli.setText(getFuliAmount(data.getTime()));
                } else {
                    mTvDay.setTextColor(mContext.getResources().getColor(R.color.c999999));
                    mTvDay.setVisibility(View.VISIBLE);
                    mTvJiangli.setVisibility(View.GONE);
                }
            }
        } else {
            // Cells that are not shown hide the day number on reward days and show only the reward
            // label.
            if (data.isSign()) {
                mTvDay.setTextColor(mContext.getResources().getColor(R.color.themeColor));
                // Signed cells use the theme colour for both texts; reward days also get the
                // selected icon below.
                mTvJiangli.setTextColor(AppUtils.getResource().getColor(R.color.themeColor));
                if (isFuliDay(data.getTime())) {
                    mTvDay.setVisibility(View.GONE);
                    mTvJiangli.setVisibility(View.VISIBLE);
                    mTvJiangli.setCompoundDrawables(selectedDrawable, null, null, null);
                    mTvJiangli.setText(getFuliAmount(data.getTime()));
                } else {
                    mTvDay.setVisibility(View.VISIBLE);
                    mTvJiangli.setVisibility(View.GONE);
                }
            } else {
                if (isFuliDay(data.getTime())) {
                    mTvDay.setVisibility(View.GONE);
                    mTvJiangli.setVisibility(View.VISIBLE);
                    mTvJiangli.setCompoundDrawables(defaultDrawable, null, null, null);
                    mTvJiangli.setText(getFuliAmount(data.getTime()));
                } else {
                    // An unsigned non-reward day is greyed and shows only its number.
                    mTvDay.setTextColor(mContext.getResources().getColor(R.color.c999999));
                    mTvDay.setVisibility(View.VISIBLE);
                    mTvJiangli.setVisibility(View.GONE);
                }
            }
        }

    }

    /**
     * Parses the day number; a non-numeric or null string throws NumberFormatException.
     */
    private boolean isFuliDay(String time) {
        int day = Integer.valueOf(time);
        if (day == 7 || day == 14 || day == 21 || day == 30) {
            return true;
        }
        return false;
    }

    /**
     * Returns an empty string for non-reward days; setData only calls it after isFuliDay has
     * returned true.
     */
    private String getFuliAmount(String time) {
        int day = Integer.valueOf(time);
        if (day == 7) {
            return "0.1元";
        }
        if (day == 14) {
            return "0.2元";
        }
        if (day == 21) {
            return "0.3元";
        }
        if (day == 30) {
            return "0.5元";
        }
        return "";
    }
}

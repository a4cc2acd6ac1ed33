/*
 * Binds one ranking group to a list row, with the checked flag driving four visual changes
 * together: marker view, text size, text colour and row background. Each bind sets both branches,
 * so recycled rows carry no stale selection.
 */
package com.fenvora.qynovels.ui.bookstack.viewholder;

import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fenvora.qynovels.R;
import com.fenvora.qynovels.base.BaseViewHolder;
import com.fenvora.qynovels.ui.bookstack.bean.TopRankItemBean;

public class TopRankViewHolder extends BaseViewHolder<TopRankItemBean> {
    private RelativeLayout mLayout;
    private TextView mTvName;
    private View mView;
    public TopRankViewHolder(LayoutInflater inflater, ViewGroup parent, int
            resId) {
        super(inflater, parent, resId);
    }

    @Override
    protected void initView() {
       mLayout= (RelativeLayout) itemView.findViewById(R.id.re_rank);
        mView = itemView.findViewById(R.id.rank_v);
        mTvName= (TextView) itemView.findViewById(R.id.tvRankGroupName);
    }

    @Override
    public void setData(TopRankItemBean data) {
        boolean checked = data.isChecked();
        mTvName.setText(data.getName());
                mView.setVisibility(checked?View.VISIBLE:View.GONE);
        // A checked row grows from 13sp to 14sp, so a checked entry shows 14sp theme-coloured
        // text.
        mTvName.setTextSize(TypedValue.COMPLEX_UNIT_SP, checked?14:13);
        mTvName.setTextColor(checked?mContext.getResources().getColor(R.color.themeColor):
                mContext.getResources().getColor(R.color.textColor35));
        // Unchecked rows take the grey background, so the checked row stands out in white.
        mLayout.setBackgroundColor(checked?mContext.getResources().getColor(R.color.white):
                mContext.getResources().getColor(R.color.color_F2F4F7));
    }
}

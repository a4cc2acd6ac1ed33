/*
 * Binds one chapter-range choice in a catalog selection dialog. The label is a string resource
 * filled with the range's start and end sections, and the icon reflects whether the range is
 * checked.
 */
package com.fenvora.qynovels.ui.read.viewholder;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.fenvora.qynovels.R;
import com.fenvora.qynovels.base.BaseViewHolder;
import com.fenvora.qynovels.ui.read.bean.ChooseSectionBean;

public class ChooseSectionViewHolder extends BaseViewHolder<ChooseSectionBean> {

    private TextView mTvName;
    private ImageView mIvFlag;

    public ChooseSectionViewHolder(LayoutInflater inflater, ViewGroup parent, int itemLayoutId) {
        super(inflater, parent, itemLayoutId);
    }

    @Override
    protected void initView() {
        mTvName = (TextView) itemView.findViewById(R.id.dialog_book_chose_catalog_tv_name);
        mIvFlag = (ImageView) itemView.findViewById(R.id.dialog_book_chose_catalog_iv_flag);
    }

    @Override
    public void setData(ChooseSectionBean data) {
        // The start section is passed first and the end section second, filling the resource's two
        // placeholders in that order.
        mTvName.setText(String.format(mContext.getString(R.string.dialog_book_choose_start_end_catalog), data.getStartSection(), data.getEndSection()));
        // Both states set an image, so a recycled row always shows the current checked state.
        mIvFlag.setImageResource(data.isChecked() ? R.mipmap.xuanze_shujixiangqing_default : R.mipmap.weixuanze_shujixiangqing_default);
    }
}

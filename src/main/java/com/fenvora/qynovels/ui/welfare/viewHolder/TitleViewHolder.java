/*
 * Binds a section header row in the welfare list by showing the bean's task name; a null bean
 * leaves the previous title in place.
 */
package com.fenvora.qynovels.ui.welfare.viewHolder;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fenvora.qynovels.R;
import com.fenvora.qynovels.base.BaseViewHolder;
import com.fenvora.qynovels.ui.welfare.bean.WelfareViewBean;

public class TitleViewHolder extends BaseViewHolder<WelfareViewBean>{

    private TextView mTvTitle;

    public TitleViewHolder(LayoutInflater inflater, ViewGroup parent,
                          int id) {
        super(inflater, parent, id);
    }

    @Override
    protected void initView() {
        mTvTitle = itemView.findViewById(R.id.tv_item_title_title);
    }

    @Override
    public void setData(WelfareViewBean data) {
        if (data == null) {
            return;
        }

        mTvTitle.setText(data.getTaskName());
    }

}

/*
 * Shows a single task's name as a section title; a null bean leaves the previous title in place.
 */
package com.fenvora.qynovels.ui.welfare.viewHolder;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fenvora.qynovels.R;
import com.fenvora.qynovels.base.BaseViewHolder;
import com.fenvora.qynovels.ui.welfare.bean.TasksInfoBean;

public class NewTitleViewHolder extends BaseViewHolder<TasksInfoBean> {

    private TextView mTvTitle;

    public NewTitleViewHolder(LayoutInflater inflater, ViewGroup parent, int layoutId) {
        super(inflater, parent, layoutId);
    }

    @Override
    protected void initView() {
        mTvTitle = itemView.findViewById(R.id.tv_item_title_title);
    }

    @Override
    public void setData(TasksInfoBean data) {
        if (data == null) return;
        // getName supplies the text directly, and none of the bean's other fields are read.
        mTvTitle.setText(data.getName());
    }
}

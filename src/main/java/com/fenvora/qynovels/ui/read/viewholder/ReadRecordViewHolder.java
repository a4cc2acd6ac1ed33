/*
 * Binds one reading-history row: cover, title, chapter, an edit-mode checkbox, and an add button
 * whose label reflects whether the book is already added. The add button's listener is installed
 * once in initView and reads mData when clicked, so it always reports the most recently bound
 * item. The receiver is registered with setOnAddCallback and can be swapped at any time.
 */
package com.fenvora.qynovels.ui.read.viewholder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.fenvora.qynovels.R;
import com.fenvora.qynovels.base.BaseViewHolder;
import com.fenvora.qynovels.ui.read.bean.ReadRecordShowBean;
import com.fenvora.qynovels.utils.glide.GlideRoundTransform;

public class ReadRecordViewHolder extends BaseViewHolder<ReadRecordShowBean> {

    private ImageView mIvImg;
    private CheckBox mCheckbox;
    private TextView mTvTitle;
    private TextView mTvChapter;
    private TextView mTvAdd;
    private OnAddCallback mCallBack;
    /**
     * Replaced on every setData call, so after recycling a click reports the new item rather than
     * the one the holder first showed.
     */
    private ReadRecordShowBean mData;

    public ReadRecordViewHolder(LayoutInflater inflater, ViewGroup parent, int itemLayoutId) {
        super(inflater, parent, itemLayoutId);
    }

    @Override
    protected void initView() {
        mIvImg = (ImageView) itemView.findViewById(R.id.item_read_record_iv_img);
        mCheckbox = (CheckBox) itemView.findViewById(R.id.item_read_record_checkbox);
        mTvTitle = (TextView) itemView.findViewById(R.id.item_read_record_tv_title);
        mTvChapter = (TextView) itemView.findViewById(R.id.item_read_record_tv_chapter);
        mTvAdd = (TextView) itemView.findViewById(R.id.item_read_record_tv_add);

        // Installed once per holder instead of per bind; the item comes from mData at click time.
        mTvAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Without a callback the click is ignored. A click before the first bind would
                // pass null.
                if (mCallBack != null) {
                    mCallBack.onAdd(mData);
                }
            }
        });
    }

    @Override
    public void setData(ReadRecordShowBean data) {
        mData = data;
        Glide.with(mContext).load(data.getUrl()).placeholder(R.drawable.cover_default).transform(new GlideRoundTransform(mContext)).into(mIvImg);
        // The checked state is refreshed only in edit mode; a hidden checkbox keeps its old state
        // until an edit-mode bind sets it.
        if (data.isEdite()) {
            mCheckbox.setVisibility(View.VISIBLE);
            mCheckbox.setChecked(data.isChecked());
        } else {
            mCheckbox.setVisibility(View.GONE);
        }
        mTvTitle.setText(data.getName());
        mTvChapter.setText(data.getChapter());
        // Only the label depends on the added flag; the add click fires the callback in both
        // states.
        mTvAdd.setText(data.isAdded() ? mContext.getString(R.string.item_read_record_added_read) : mContext.getString(R.string.item_read_record_add_shelf));
    }

    public void setOnAddCallback(OnAddCallback callBack) {
        mCallBack = callBack;
    }

    public interface OnAddCallback {
        void onAdd(ReadRecordShowBean item);
    }
}

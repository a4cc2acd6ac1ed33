/*
 * Shows read-record rows and forwards each row's "add" action to one listener registered on the
 * adapter. That listener receives the row position along with the record.
 */
package com.fenvora.qynovels.ui.read.adapter;

import android.content.Context;
import android.view.ViewGroup;

import com.fenvora.qynovels.R;
import com.fenvora.qynovels.base.BaseRcyAdapter;
import com.fenvora.qynovels.ui.read.bean.ReadRecordShowBean;
import com.fenvora.qynovels.ui.read.viewholder.ReadRecordViewHolder;

public class ReadRecordAdapter extends BaseRcyAdapter<ReadRecordShowBean, ReadRecordViewHolder> {
    public ReadRecordAdapter(Context mContext) {
        super(mContext);
    }

    /**
     * May be null. Until setOnAddCallback is called, add taps are dropped.
     */
    private OnAddCallback mCallBack;

    public interface OnAddCallback {
        void onAdd(int position, ReadRecordShowBean bean);
    }

    @Override
    protected void onBindViewHolderEX(ReadRecordViewHolder holder, int position) {
        holder.setData(mData.get(position));
        // A new listener is attached on every bind. It captures the position of that bind, and
        // that is the index reported to mCallBack.
        holder.setOnAddCallback(new ReadRecordViewHolder.OnAddCallback() {
            @Override
            public void onAdd(ReadRecordShowBean bean) {
                // The field is read when the tap happens, not at bind time. A callback set after
                // rows are bound still takes effect.
                if (mCallBack != null) {
                    mCallBack.onAdd(position, bean);
                }
            }
        });
    }

    @Override
    public ReadRecordViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ReadRecordViewHolder(mInflater, parent, R.layout.item_read_record_layout);
    }

    public void setOnAddCallback(OnAddCallback callback) {
        mCallBack = callback;
    }
}

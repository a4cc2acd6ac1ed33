/*
 * Binds download-center rows to a RecyclerView: each row is inflated from
 * item_download_center_layout into a DownloadViewHolder, and the DownloadNode at that row's
 * position in the inherited mData list is handed to the holder's setData.
 */
package com.fenvora.qynovels.download.adapter;

import android.content.Context;
import android.view.ViewGroup;

import com.fenvora.qynovels.R;
import com.fenvora.qynovels.base.BaseRcyAdapter;
import com.fenvora.qynovels.download.bean.DownloadNode;
import com.fenvora.qynovels.download.viewholder.DownloadViewHolder;

public class DownloadAdapter extends BaseRcyAdapter<DownloadNode, DownloadViewHolder> {

    public DownloadAdapter(Context context) {
        super(context);
    }

    @Override
    protected void onBindViewHolderEX(DownloadViewHolder viewHolder, int position) {
        viewHolder.setData(mData.get(position));
    }

    @Override
    public DownloadViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new DownloadViewHolder(mInflater, viewGroup, R.layout.item_download_center_layout);
    }

}

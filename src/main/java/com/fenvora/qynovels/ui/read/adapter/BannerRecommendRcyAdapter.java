/*
 * Lists banner recommendation beans in a RecyclerView, each row inflated from one item layout and
 * filled by its view holder. The only interaction is the holder's more text: tapping it reports
 * that row's bean to the listener registered with setOnReadClickListener.
 */
package com.fenvora.qynovels.ui.read.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.fenvora.qynovels.R;
import com.fenvora.qynovels.base.BaseRcyAdapter;
import com.fenvora.qynovels.ui.read.bean.BookRecommendBannerBean;
import com.fenvora.qynovels.ui.read.viewholder.BannerRecommendRcyViewHolder;

public class BannerRecommendRcyAdapter extends BaseRcyAdapter<BookRecommendBannerBean, BannerRecommendRcyViewHolder> {

    private OnReadClickListener mListener;

    public BannerRecommendRcyAdapter(Context mContext) {
        super(mContext);
    }

    @Override
    protected void onBindViewHolderEX(BannerRecommendRcyViewHolder holder, int position) {
        final BookRecommendBannerBean bookRecommendBannerBean = mData.get(position);

        // A new click listener replaces the old one on each bind, so a recycled holder reports the
        // bean of its current position, captured in the final local above.
        holder.getTvMore().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps made before a listener is set are ignored.
                if (mListener != null) {
                    mListener.onReadClick(bookRecommendBannerBean);
                }
            }
        });

        holder.setData(bookRecommendBannerBean);
    }

    @Override
    public BannerRecommendRcyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new BannerRecommendRcyViewHolder(mInflater, parent, R.layout.fg_recommend_banner_item);
    }

    public interface OnReadClickListener {

        void onReadClick(BookRecommendBannerBean bean);
    }

    public void setOnReadClickListener(OnReadClickListener listener) {
        mListener = listener;
    }
}

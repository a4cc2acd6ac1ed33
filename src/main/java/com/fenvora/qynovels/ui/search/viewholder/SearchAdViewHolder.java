/*
 * Shows a native express ad inside the row's FrameLayout. setData returns early when that same ad
 * view is already the first child. Otherwise it empties the container and detaches the ad from any
 * earlier parent, because an Android View can have only one parent and addView throws if it
 * already has one. Only after that does it attach and render the ad.
 */
package com.fenvora.qynovels.ui.search.viewholder;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.fenvora.qynovels.R;
import com.fenvora.qynovels.base.BaseViewHolder;
import com.qq.e.ads.nativ.NativeExpressADView;

public class SearchAdViewHolder extends BaseViewHolder<NativeExpressADView> {
    private FrameLayout mLayout;

    public SearchAdViewHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        super(inflater, parent, viewType);
    }

    @Override
    protected void initView() {
        mLayout = itemView.findViewById(R.id.express_ad_container);
    }

    @Override
    public void setData(NativeExpressADView data) {
        if (mLayout.getChildCount() > 0 && mLayout.getChildAt(0) == data)
            return;
        if (mLayout.getChildCount() > 0)
            mLayout.removeAllViews();
        if (data.getParent() != null)
            ((ViewGroup) data.getParent()).removeView(data);
        mLayout.addView(data);
        data.render();
    }
}

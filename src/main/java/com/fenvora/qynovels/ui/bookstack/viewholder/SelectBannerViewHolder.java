/*
 * Shows a list of banner entries in an auto-playing MZBannerView carousel, with one
 * QualityBannerViewHolder page per entry. setData rebuilds the pages and starts playback on every
 * bind. onVisible lets the host pause or resume playback as the row is shown or hidden.
 */
package com.fenvora.qynovels.ui.bookstack.viewholder;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.fenvora.qynovels.R;
import com.fenvora.qynovels.base.BaseViewHolder;
import com.fenvora.qynovels.ui.bookstack.bean.QualityBannerBean;
import com.fenvora.qynovels.ui.read.viewholder.QualityBannerViewHolder;
import com.fenvora.qynovels.utils.ScreenUtils;
import com.zhouwei.mzbanner.MZBannerView;
import com.zhouwei.mzbanner.holder.MZHolderCreator;

import java.util.List;

public class SelectBannerViewHolder extends BaseViewHolder<List<QualityBannerBean>> {

    private MZBannerView mBanner;

    public SelectBannerViewHolder(LayoutInflater inflater, ViewGroup parent, int holderType) {
        super(inflater, parent, holderType);
    }

    @Override
    protected void initView() {
        mBanner = (MZBannerView) itemView.findViewById(R.id.item_select_banner);
    }

    @Override
    public void setData(List<QualityBannerBean> datas) {

        MZHolderCreator mzHolderCreator=new MZHolderCreator<QualityBannerViewHolder>(){
            @Override
            public QualityBannerViewHolder createViewHolder() {
                return new QualityBannerViewHolder();
            }
        };
        // The indicator container's parent is cast to RelativeLayout and its bottom margin is set
        // to 10 dp, lifting the indicator above the bottom edge; the params object is changed in
        // place.
        RelativeLayout parent = (RelativeLayout) mBanner.getIndicatorContainer().getParent();
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) parent.getLayoutParams();
        layoutParams.bottomMargin = (int) ScreenUtils.dpToPx(10);
        mBanner.setPages(datas,mzHolderCreator);
        mBanner.start();
    }

    /**
     * mBanner stays null until initView runs, so each branch checks it before calling start or
     * pause.
     */
    public void onVisible(boolean isVisiable) {
        //控制轮播
        if (isVisiable) {
            if (mBanner != null)
                mBanner.start();
        } else {
            if (mBanner != null)
                mBanner.pause();
        }
    }
}

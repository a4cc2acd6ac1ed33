// Stand-in for MZBannerView's com.zhouwei.mzbanner.holder.MZHolderCreator (the library is not
// served for this build): gives the banner a new view holder for each page.
package com.zhouwei.mzbanner.holder;

public interface MZHolderCreator<VH extends MZViewHolder> {

    VH createViewHolder();
}

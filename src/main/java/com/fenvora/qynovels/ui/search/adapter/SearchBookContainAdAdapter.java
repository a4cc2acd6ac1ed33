/*
 * Keeps book entries and NativeExpressADView advertisement views in one untyped mData list and
 * shows each with a matching holder. getItemViewType picks the view type from the runtime class of
 * the entry, onCreateViewHolder builds SearchAdViewHolder or SearchBookViewHolder for that type,
 * and onBindViewHolderEX casts the same entry back. setDataObj replaces the list, addDataObj
 * appends more entries, addADViewToPosition inserts an ad view before an existing entry, and
 * removeADView drops an entry when its ad is closed.
 */
package com.fenvora.qynovels.ui.search.adapter;

import android.content.Context;
import android.view.ViewGroup;

import com.fenvora.qynovels.R;
import com.fenvora.qynovels.base.BaseRcyAdapter;
import com.fenvora.qynovels.base.BaseViewHolder;
import com.fenvora.qynovels.test.Student;
import com.fenvora.qynovels.ui.bookstack.bean.BookStackItemBookBean;
import com.fenvora.qynovels.ui.search.viewholder.SearchAdViewHolder;
import com.fenvora.qynovels.ui.search.viewholder.SearchBookViewHolder;
import com.qq.e.ads.nativ.NativeExpressADView;

import java.util.List;

/**
 * 搜索
 */

public class SearchBookContainAdAdapter extends BaseRcyAdapter<Object, BaseViewHolder> {
    private Student test;
    private final int AD_TYPE = 1;
    private final int DATA_TYPE = 2;
    private int countAd = 9;


    public SearchBookContainAdAdapter(Context context) {
        super(context);
    }

    @Override
    protected void onBindViewHolderEX(BaseViewHolder holder, final int position) {
        // Each holder type is checked on its own, so the cast to BookStackItemBookBean or
        // NativeExpressADView matches the type that getItemViewType chose for this position.
        if (holder instanceof SearchBookViewHolder) {
            BookStackItemBookBean bean = (BookStackItemBookBean)mData.get(position);
            ((SearchBookViewHolder)holder).setData(bean);
        }
        if (holder instanceof SearchAdViewHolder) {
            NativeExpressADView bean = (NativeExpressADView) mData.get(position);
            ((SearchAdViewHolder)holder).setData(bean);
        }

    }

    @Override
    public int getItemViewType(int position) {
        // Any entry that is not a NativeExpressADView, null included, is treated as a book row.
        boolean bool = mData.get(position) instanceof NativeExpressADView;
        if (bool){
            return AD_TYPE;
        }else {
            return DATA_TYPE;
        }

    }

    @Override
    public int getItemCount() {
        if (test == null){
            return mData == null ? 0 : mData.size();
        }else {
            return mData == null ? 1 : mData.size()+1;
        }

    }
    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case AD_TYPE:
                return new SearchAdViewHolder(mInflater, parent, R.layout.item_search_ad_layout);
            case DATA_TYPE:
                return new SearchBookViewHolder(mInflater, parent, R.layout.item_search_book_layout);
        }
        return null;
    }


    /**
     * 设置广告加载初始值
     *  data 广告列表
     */
    public void setDataObj(List data) {
        // Clearing first makes this a full replacement, and a null list leaves the adapter empty.
        mData.clear();
        if (data != null) {
            mData.addAll(data);
        }
        notifyDataSetChanged();
    }

    /**
     *  下拉刷新的广告数据
     * @param data
     */
    public void addDataObj(List data) {
        // Appends without clearing, so earlier books and ads keep their places; a null list only
        // triggers a refresh.
        if (data != null) {
            mData.addAll(data);
        }
        notifyDataSetChanged();
    }

    /**
     * * 添加广告数据
     * position 广告添加在 position 之前
     */
    public void addADViewToPosition(int position, NativeExpressADView nativeExpressADView) {
        // Only an index inside the current list is accepted, so an ad can't be added after the
        // last entry: with 10 entries, position 10 is ignored. No notify call follows, so the list
        // shows the insert only after a later refresh.
        if (position >= 0 && position < mData.size() && nativeExpressADView != null) {
            mData.add(position, nativeExpressADView);
        }
    }


    /**
     * 广告关闭时，删除广告条目
     *  position 广告的位置
     */
    public void removeADView(int position, NativeExpressADView nativeExpressADView) {
        // Removal is by index; notifyItemRemoved animates just that row before the range refresh
        // rebinds the rows that remain.
        mData.remove(position);
        notifyItemRemoved(position); // position 为 ViewHolder 的位置
        notifyItemRangeChanged(0, mData.size() - 1);
    }
}

/*
 * Draws one row of the category-detail header, and the row's kind comes from the bean's headtype:
 * 0 gives a word-count grid, 1 gives a finish-status strip, and any other value gives a sort
 * strip. A tap stores the chosen position in the bean, redraws the row's adapter, updates the
 * shared filter fields (mMix, mMax, mFinish, mSort) and reports them to the listener. The
 * setXxxIndex methods go the other way, turning a filter code back into a highlighted position.
 * Each of them needs the matching adapter, so it may only be called after setData has built that
 * kind of row.
 */
package com.fenvora.qynovels.ui.category.viewholder;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.fenvora.qynovels.R;
import com.fenvora.qynovels.base.BaseRcyAdapter;
import com.fenvora.qynovels.base.BaseViewHolder;
import com.fenvora.qynovels.ui.category.adapter.BookCategoryFinishAdapter;
import com.fenvora.qynovels.ui.category.adapter.BookCategorySortAdapter;
import com.fenvora.qynovels.ui.category.adapter.BookCategoryWordNumberAdapter;
import com.fenvora.qynovels.ui.category.bean.BookCategoryDetailItemBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Description：分类详情头部viewholder
 */
public class BookCategoryHeadViewHolder extends BaseViewHolder<BookCategoryDetailItemBean> {

    /**
     * This single list hosts whichever option row the holder shows, and each setData call replaces
     * its layout manager and adapter.
     */
    private RecyclerView recyclerView;
    /**
     * setData creates only one of these three adapters, chosen by headtype; any other one stays
     * null unless an earlier bind on this holder created it.
     */
    private BookCategorySortAdapter mSortAdapter;
    private BookCategoryWordNumberAdapter mWordNumberAdapter;
    private BookCategoryFinishAdapter mFinishAdapter;

    /**
     * These label lists are rebuilt on every bind and handed to the matching adapter, and their
     * order fixes the positions that the index mapping relies on.
     */
    private List<String> mSortData;
    private List<String> mFinishData;
    private List<String> mWordNumberData;

    /**
     * Taps and the setXxxIndex methods overwrite these filter values, and they are what the
     * listener receives.
     */
    private int mSort = 7;// 7 综合排序  1 人气排序  5 留存排序
    private int mFinish = -1;// -1不限制状态 0 连载 1 完结
    private int mMix = 0;// 最小字数
    private int mMax = 0;//最大字数

    private OnChangeDataClickListener mListener;

    /**
     * Maps a min/max pair to a highlighted position: (0, 1000000) gives 1, (1000000, 3000000)
     * gives 2, and any pair with min 3000000 gives 3. Every other pair, including (0,
     * Integer.MAX_VALUE), gives 0.
     */
    public void setWordNumberIndex(int mMix, int mMax) {
        this.mMix = mMix;
        this.mMax = mMax;
        // The bean handed over at bind time is edited in place, so the data item bound to this row
        // also changes.
        BookCategoryDetailItemBean orilData = mWordNumberAdapter.getOrilData();
        if (this.mMix == 0 && this.mMax == 1000000)
            orilData.setChoosepositionword(1);
        else
            if (this.mMix == 1000000 && this.mMax == 3000000)
                orilData.setChoosepositionword(2);
            else
                if (this.mMix == 3000000)
                    orilData.setChoosepositionword(3);
                else
                    orilData.setChoosepositionword(0);
        // setIndex alone does not redraw; notifyDataSetChanged makes the new highlight appear.
        mWordNumberAdapter.setIndex(orilData);
        mWordNumberAdapter.notifyDataSetChanged();

    }

    /**
     * Maps the finish code to a position: -1 gives 0, 0 gives 1, and any other value (for example
     * 1) gives 2, matching the label order in initFinishData.
     */
    public void setFinishIndex(int mFinish) {
        this.mFinish = mFinish;
        BookCategoryDetailItemBean orilData = mFinishAdapter.getOrilData();
        orilData.setChoosepositionfinish(this.mFinish == -1 ? 0 : this.mFinish == 0 ? 1 : 2);
        mFinishAdapter.setIndex(orilData);
        mFinishAdapter.notifyDataSetChanged();
    }

    /**
     * Maps the sort code to a position: 7 gives 0, 1 gives 1, and any other value (for example 5)
     * gives 2, matching the label order in initSortData.
     */
    public void setSortIndex(int mSort) {
        this.mSort = mSort;
        BookCategoryDetailItemBean orilData = mSortAdapter.getOrilData();
        orilData.setChoosepositionsort(this.mSort == 7 ? 0 : this.mSort == 1 ? 1 : 2);
        mSortAdapter.setIndex(orilData);
        mSortAdapter.notifyDataSetChanged();
    }

    /**
     * Each callback carries the current word range together with the newly chosen value.
     */
    public interface OnChangeDataClickListener {
        void onWordOnclck(int mMix, int mMax);

        void onFinishOnclick(int mMix, int mMax, int mFinish);

        void onSortClick(int mMix, int mMax, int mSort);
    }

    /**
     * The listener may stay null; every tap checks for it, so without one a tap only moves the
     * highlight and updates the fields.
     */
    public void setOnChangeDataClickListener(OnChangeDataClickListener listener) {
        mListener = listener;
    }

    public BookCategoryHeadViewHolder(LayoutInflater inflater, ViewGroup parent, int reLayoutId) {
        super(inflater, parent, reLayoutId);
    }

    @Override
    protected void initView() {
        recyclerView = itemView.findViewById(R.id.cry);
    }

    @Override
    public void setData(final BookCategoryDetailItemBean data) {
        // With four word-count labels and a span of 4, the whole choice fits on one grid row.
        if (data.getHeadtype() == 0) {
            recyclerView.setLayoutManager(new GridLayoutManager(mContext, 4));
            mWordNumberAdapter = new BookCategoryWordNumberAdapter(mContext);
            initWordNumberData();
            // The adapter keeps this bean so that setWordNumberIndex can later change its chosen
            // position.
            mWordNumberAdapter.setOrilData(data);
            recyclerView.setAdapter(mWordNumberAdapter);
            mWordNumberAdapter.setRecyclerViewCallBack(new BaseRcyAdapter.RecyclerViewCallBack<String>() {
                @Override
                public void onItemClick(int position, String item) {
                    // The position is written into the bean itself, so the choice stays with the
                    // data item when the row is bound again.
                    data.setChoosepositionword(position);
                    mWordNumberAdapter.setIndex(data);
                    mWordNumberAdapter.notifyDataSetChanged();
                    // Matching is on the label text, so a label needs an exact case here; a label
                    // with no case moves the highlight but never calls the listener.
                    switch (item) {
                        case "\u4e0d\u9650\u5b57\u6570":
                            mMix = 0;
                            // Integer.MAX_VALUE serves as the open upper bound for the unlimited
                            // options.
                            mMax = Integer.MAX_VALUE;
                            if (mListener != null)
                                mListener.onWordOnclck(mMix, mMax);
                            break;
                        case "100\u4e07\u5185":
                            mMix = 0;
                            mMax = 1000000;
                            if (mListener != null)
                                mListener.onWordOnclck(mMix, mMax);
                            break;
                        case "100-300\u4e07":
                            mMix = 1000000;
                            mMax = 3000000;
                            if (mListener != null)
                                mListener.onWordOnclck(mMix, mMax);
                            break;
                        case "30-50\u4e07":
                            mMix = 300000;
                            mMax = 500000;
                            if (mListener != null)
                                mListener.onWordOnclck(mMix, mMax);
                            break;
                        case "50-100\u4e07":
                            mMix = 500000;
                            mMax = 1000000;
                            if (mListener != null)
                                mListener.onWordOnclck(mMix, mMax);
                            break;
                        case "300\u4e07+":
                            mMix = 3000000;
                            mMax = Integer.MAX_VALUE;
                            if (mListener != null)
                                mListener.onWordOnclck(mMix, mMax);
                            break;
                    }
                }
            });
        } else
            if (data.getHeadtype() == 1) {
                // A finish row is a single horizontal strip of three labels.
                recyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
                mFinishAdapter = new BookCategoryFinishAdapter(mContext);
                initFinishData();
                mFinishAdapter.setOrilData(data);
                recyclerView.setAdapter(mFinishAdapter);
                mFinishAdapter.setRecyclerViewCallBack(new BaseRcyAdapter.RecyclerViewCallBack<String>() {
                    @Override
                    public void onItemClick(int position, String item) {
                        data.setChoosepositionfinish(position);
                        mFinishAdapter.setIndex(data);
                        mFinishAdapter.notifyDataSetChanged();
                        // The range is cleared to 0/0 before reporting, so the finish callback
                        // always receives min 0 and max 0.
                        mMix = 0;
                        mMax = 0;
                        switch (item) {
                            case "\u8fde\u8f7d\u4e2d":
                                mFinish = 0;
                                if (mListener != null)
                                    mListener.onFinishOnclick(mMix, mMax, mFinish);
                                break;
                            case "\u5df2\u5b8c\u7ed3":
                                mFinish = 1;
                                if (mListener != null)
                                    mListener.onFinishOnclick(mMix, mMax, mFinish);
                                break;
                            case "\u4e0d\u9650\u72b6\u6001":
                                mFinish = -1;
                                if (mListener != null)
                                    mListener.onFinishOnclick(mMix, mMax, mFinish);
                                break;
                        }

                    }
                });
            } else {
                // Any headtype other than 0 or 1 falls through to the sort row.
                recyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
                mSortAdapter = new BookCategorySortAdapter(mContext);
                initSortData();
                mSortAdapter.setOrilData(data);
                recyclerView.setAdapter(mSortAdapter);
                mSortAdapter.setRecyclerViewCallBack(new BaseRcyAdapter.RecyclerViewCallBack<String>() {
                    @Override
                    public void onItemClick(int position, String item) {
                        data.setChoosepositionsort(position);
                        mSortAdapter.setIndex(data);
                        mSortAdapter.notifyDataSetChanged();
                        // As with the finish row, the sort callback always receives a 0/0 range.
                        mMix = 0;
                        mMax = 0;
                        switch (item) {
                            case "\u6309\u7efc\u5408\u6392":
                                mSort = 7;
                                if (mListener != null) {
                                    mListener.onSortClick(mMix, mMax, mSort);
                                }
                                break;
                            case "\u6309\u4eba\u6c14":
                                mSort = 1;
                                if (mListener != null) {
                                    mListener.onSortClick(mMix, mMax, mSort);
                                }
                                break;
                            case "\u6309\u7559\u5b58":
                                mSort = 5;
                                if (mListener != null) {
                                    mListener.onSortClick(mMix, mMax, mSort);
                                }
                                break;
                        }

                    }
                });
            }

    }

    /**
     * The label at index 0 reports finish -1, index 1 reports 0 and index 2 reports 1, which is
     * the inverse of setFinishIndex.
     */
    private void initFinishData() {
        mFinishData = new ArrayList<>();
        mFinishData.add("\u4e0d\u9650\u72b6\u6001");
        mFinishData.add("\u8fde\u8f7d\u4e2d");
        mFinishData.add("\u5df2\u5b8c\u7ed3");
        mFinishAdapter.setData(mFinishData);
    }

    /**
     * The label at index 0 reports sort 7, index 1 reports 1 and index 2 reports 5, which is the
     * inverse of setSortIndex.
     */
    private void initSortData() {
        mSortData = new ArrayList<>();
        mSortData.add("\u6309\u7efc\u5408\u6392");
        mSortData.add("\u6309\u4eba\u6c14");
        mSortData.add("\u6309\u7559\u5b58");
        mSortAdapter.setData(mSortData);
    }

    /**
     * The four positions report the ranges (0, MAX), (0, 1000000), (1000000, 3000000) and
     * (3000000, MAX); setWordNumberIndex maps the last three back to positions 1 to 3.
     */
    private void initWordNumberData() {
        mWordNumberData = new ArrayList<>();
        mWordNumberData.add("\u4e0d\u9650\u5b57\u6570");
        mWordNumberData.add("100\u4e07\u5185");
        mWordNumberData.add("100-300\u4e07");
        mWordNumberData.add("300\u4e07+");
        mWordNumberAdapter.setData(mWordNumberData);
    }
}

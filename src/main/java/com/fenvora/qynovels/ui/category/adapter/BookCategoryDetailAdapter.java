/*
 * Shows the category detail list as one Object list. Positions 0 to 2 hold three filter header
 * beans (word count, finish status and type, per the field comments), and later positions hold
 * book beans mixed with NativeExpressADView ads. getItemViewType chooses the type by position, and
 * from index 3 by whether the element is an ad. onCreateViewHolder keeps each header holder in a
 * field so setTOPONE, setTOPTWO and setTOPTHREE can change its selection later. Header clicks are
 * relayed to the listener given to setOnChangeDataClickListener.
 */
package com.fenvora.qynovels.ui.category.adapter;

import android.content.Context;
import android.view.ViewGroup;

import com.fenvora.qynovels.R;
import com.fenvora.qynovels.base.BaseRcyAdapter;
import com.fenvora.qynovels.base.BaseViewHolder;
import com.fenvora.qynovels.ui.category.bean.BookCategoryDetailItemBean;
import com.fenvora.qynovels.ui.category.viewholder.BookCategoryDetailViewHolder;
import com.fenvora.qynovels.ui.category.viewholder.BookCategoryHeadViewHolder;
import com.fenvora.qynovels.ui.search.viewholder.SearchAdViewHolder;
import com.qq.e.ads.nativ.NativeExpressADView;

import java.util.List;

/**
 * @describe 书籍分类详情的适配器
 */

public class BookCategoryDetailAdapter extends BaseRcyAdapter<Object, BaseViewHolder> {

    /**
     * 筛选-----字数
     */
    private final int TOPONE = 1;
    /**
     * 筛选------状态是否完结
     */
    private final int TOPTWO = 2;
    /**
     * 筛选----------类型
     */
    private final int TOPTHREE = 3;
    /**
     * 书籍分类 的数据
     */
    private final int BOOKSDATA = 4;
    /**
     * 广告数据
     */
    private final int ADDATA = 5;

    /**
     * The most recently created holder for each header type; each stays null until RecyclerView
     * has created that row, and the setTOP methods act on these references.
     */
    private BookCategoryHeadViewHolder mOneHeadViewHolder;
    private BookCategoryHeadViewHolder mTwoHeadViewHolder;
    private BookCategoryHeadViewHolder mThreeHeadViewHolder;


    /**
     * Receives filter clicks relayed from the header holders; while it is null, those clicks are
     * dropped.
     */
    private OnChangeDataClickListener mListener;

    public BookCategoryDetailAdapter(Context context) {
        super(context);
    }

    @Override
    protected void onBindViewHolderEX(BaseViewHolder holder, int position) {

        // The holder's class decides how the element is cast: header and book rows expect a
        // BookCategoryDetailItemBean at this position, and ad rows expect a NativeExpressADView.
        if (holder instanceof BookCategoryDetailViewHolder) {
            BookCategoryDetailItemBean bookCategoryDetailItemBean = (BookCategoryDetailItemBean) mData.get(position);
            BookCategoryDetailViewHolder bookCategoryDetailViewHolder = (BookCategoryDetailViewHolder) holder;
            bookCategoryDetailViewHolder.setData(bookCategoryDetailItemBean);
        }

        if (holder instanceof BookCategoryHeadViewHolder) {
            BookCategoryDetailItemBean bookCategoryDetailItemBean = (BookCategoryDetailItemBean) mData.get(position);
            BookCategoryHeadViewHolder bookCategoryHeadViewHolder = (BookCategoryHeadViewHolder) holder;
            // A new relay is attached on every bind and reads mListener only at click time, so a
            // listener set after binding still receives clicks.
            bookCategoryHeadViewHolder.setOnChangeDataClickListener(new BookCategoryHeadViewHolder.OnChangeDataClickListener() {
                @Override
                public void onWordOnclck(int position, int orinname) {
                    if (mListener != null) {
                        mListener.onWordOnclck(position, orinname);
                    }
                }

                @Override
                public void onFinishOnclick(int position, int orinname, int modeltye) {
                    if (mListener != null) {
                        mListener.onFinishOnclick(position, orinname, modeltye);
                    }
                }

                @Override
                public void onSortClick(int position, int orinname, int modeltype) {
                    if (mListener != null) {
                        mListener.onSortClick(position, orinname, modeltype);
                    }
                }
            });
            bookCategoryHeadViewHolder.setData(bookCategoryDetailItemBean);
        }

        if (holder instanceof SearchAdViewHolder) {
            NativeExpressADView ad = (NativeExpressADView) mData.get(position);
            SearchAdViewHolder viewHolder = (SearchAdViewHolder) holder;
            viewHolder.setData(ad);
        }
    }

    public interface OnChangeDataClickListener {
        void onWordOnclck(int position, int orinname);

        void onFinishOnclick(int position, int orinname, int modeltype);

        void onSortClick(int position, int orinname, int modeltype);
    }


    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case TOPONE:
                // The word-count header has its own layout, while the finish and type headers
                // share item_bookcate_head.
                mOneHeadViewHolder = new BookCategoryHeadViewHolder(mInflater, parent, R.layout.item_bookcate_headtwo);
                return mOneHeadViewHolder;
            case TOPTWO:
                mTwoHeadViewHolder = new BookCategoryHeadViewHolder(mInflater, parent, R.layout.item_bookcate_head);
                return mTwoHeadViewHolder;
            case TOPTHREE:
                mThreeHeadViewHolder = new BookCategoryHeadViewHolder(mInflater, parent, R.layout.item_bookcate_head);
                return mThreeHeadViewHolder;
            case BOOKSDATA:
                return new BookCategoryDetailViewHolder(mInflater, parent, R.layout.item_book_category_detail_layout);
            case ADDATA:
                return new SearchAdViewHolder(mInflater, parent, R.layout.item_search_ad_layout);
        }
        return null;
    }

    @Override
    public int getItemViewType(int position) {
        int type;
        // Example: [bean, bean, bean, book, ad, book] gives types 1, 2, 3, 4, 5, 4; the final else
        // is reached only for negative positions.
        if (position == 0) {
            type = TOPONE;
        } else if (position == 1) {
            type = TOPTWO;
        } else if (position == 2) {
            type = TOPTHREE;
        } else if (position >= 3) {
            type = (mData.get(position) instanceof NativeExpressADView) ? ADDATA : BOOKSDATA;
        } else {
            type = BOOKSDATA;
        }

        return type;
    }

    /**
     * 改变的数据传值
     *
     * @param mListener
     */
    public void setOnChangeDataClickListener(OnChangeDataClickListener mListener) {
        this.mListener = mListener;
    }

    /**
     * Casts without a check, so calling this on an ad position throws ClassCastException.
     */
    public BookCategoryDetailItemBean getBookData(int position) {
        return (BookCategoryDetailItemBean) mData.get(position);
    }

    /**
     * 专求数据用的
     *
     * @param dataBeans
     */
    public void setDataObj(List dataBeans) {
        // Replaces the whole list; null input leaves it empty and still refreshes the view.
        mData.clear();
        if (dataBeans != null) {
            mData.addAll(dataBeans);
        }
        notifyDataSetChanged();
    }

    /**
     * 上拉加载的适配器
     *
     * @param dataBeans
     */
    public void addDataObj(List dataBeans) {
        // Appends a load-more page; null input changes nothing and skips the refresh.
        if (dataBeans != null) {
            mData.addAll(dataBeans);
            notifyDataSetChanged();
        }
    }


    /**
     * 字数的标签
     *
     * @param position
     * @param orinname
     */
    public void setTOPONE(int position, int orinname) {
        // Requires that the word-count header already exists, because mOneHeadViewHolder is null
        // until onCreateViewHolder builds type 1.
        mOneHeadViewHolder.setWordNumberIndex(position, orinname);
    }

    /**
     * 完结状态刷新
     *
     * @param position
     */
    public void setTOPTWO(int position) {
        // Like setTOPONE, this depends on the finish header holder having been created.
        mTwoHeadViewHolder.setFinishIndex(position);
    }

    /**
     * 分类标签
     *
     * @param position
     */
    public void setTOPTHREE(int position) {
        // Depends on the type header holder having been created.
        mThreeHeadViewHolder.setSortIndex(position);

    }

    public void addADViewToPosition(int position, NativeExpressADView nativeAD) {
        // Inserts only at indexes 0 to size-1, so an ad cannot be appended at the very end, and a
        // null ad is ignored. No change notification is sent, so the RecyclerView shows the ad
        // only after a later notify call.
        if (position >= 0 && position < mData.size() && nativeAD != null) {
            mData.add(position, nativeAD);
        }
    }

    public void removeADView(int index, NativeExpressADView nativeExpressADView) {
        // Removes by index alone, and an index outside the list throws IndexOutOfBoundsException;
        // the range call that follows then rebinds size-1 rows starting at 0.
        mData.remove(index);
        notifyItemRemoved(index); // index为该广告在列表中的位置
        // notifyItemRemoved用于提示用户的Recyclerview中指定位置的Item已经被移除
        notifyItemRangeChanged(0, mData.size() - 1); // 通知用户Recyclerview可见数组已经改变
    }
}

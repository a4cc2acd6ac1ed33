/*
 * Builds the recommended bookstore page as a RecyclerView driven by mRows, a list of view types
 * that resetRows rebuilds whenever a displayed section's data changes. Each fixed section shows
 * once and only with a non-empty list; a non-empty guess-you-like list adds a header row and then
 * one row per group, all at the end. The mood, search and new-books holders relay change-batch
 * clicks to the outside listener, and the banner holder is kept for onVisible. setSuperBooks
 * stores its list without rebuilding rows.
 */
package com.fenvora.qynovels.ui.bookstack.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.fenvora.qynovels.R;
import com.fenvora.qynovels.base.BaseViewHolder;
import com.fenvora.qynovels.ui.bookstack.bean.BookStackItemBookBean;
import com.fenvora.qynovels.ui.bookstack.bean.BookStackSelectBookBean;
import com.fenvora.qynovels.ui.bookstack.bean.HotSelectCategoriesBean;
import com.fenvora.qynovels.ui.bookstack.bean.QualityBannerBean;
import com.fenvora.qynovels.ui.bookstack.bean.SuperBookListBean;
import com.fenvora.qynovels.ui.bookstack.viewholder.SelectBannerViewHolder;
import com.fenvora.qynovels.ui.bookstack.viewholder.SelectDailyViewHolder;
import com.fenvora.qynovels.ui.bookstack.viewholder.SelectInterestViewhoder;
import com.fenvora.qynovels.ui.bookstack.viewholder.SelectMoodViewHolder;
import com.fenvora.qynovels.ui.bookstack.viewholder.SelectRecommendViewHolder;
import com.fenvora.qynovels.ui.bookstack.viewholder.SelectSearchViewHolder;
import com.fenvora.qynovels.ui.bookstack.viewholder.SelectTitleViewHolder;
import com.fenvora.qynovels.ui.bookstack.viewholder.SelectYouLikeViewHoder;
import com.fenvora.qynovels.ui.bookstack.viewholder.SelectYoucanLikeTopViewholder;

import java.util.ArrayList;
import java.util.List;

/**
 * @describe 书城"推荐"页的适配器：快捷入口、轮播、每日排行、推荐、心情、好书搜索、最新推荐、兴趣分类，
 * 最后是"猜你喜欢"的各组书籍。没有数据的栏目不显示。
 */
public class SelectNewAdapter extends RecyclerView.Adapter<BaseViewHolder> {

    /**
     * Type values double as the row markers stored in mRows, so each must stay distinct.
     */
    private static final int TYPE_TITLE = 1;
    private static final int TYPE_BANNER = 2;
    private static final int TYPE_DAILY = 3;
    private static final int TYPE_RECOMMEND = 4;
    private static final int TYPE_MOOD = 5;
    private static final int TYPE_SEARCH = 6;
    private static final int TYPE_NEW_BOOKS = 7;
    private static final int TYPE_INTEREST = 8;
    private static final int TYPE_YOU_LIKE_TOP = 9;
    private static final int TYPE_YOU_LIKE = 10;

    private LayoutInflater mInflater;

    /**
     * Section lists are held by reference as passed and may be null; only the guess-you-like list
     * is an owned copy.
     */
    private List<QualityBannerBean> mBannerData;
    private List<BookStackItemBookBean> mDailyData;
    private List<BookStackItemBookBean> mRecommendData;
    private List<BookStackItemBookBean> mMoodData;
    private List<BookStackItemBookBean> mSearchData;
    private List<BookStackItemBookBean> mNewsBookData;
    private List<HotSelectCategoriesBean> mInterData;
    /**
     * 超级书单：本页没有对应的栏目（由快捷入口"书单"进入），只保存数据
     */
    private List<SuperBookListBean> mSuperBooks;
    private List<BookStackSelectBookBean> mFriendData = new ArrayList<>();

    /**
     * 当前显示的各行的类型
     */
    private List<Integer> mRows = new ArrayList<>();
    /**
     * The banner holder created most recently, kept so onVisible can pause or resume its rotation.
     */
    private SelectBannerViewHolder mBannerViewHolder;
    private OnChangeDataClickListener mListener;

    public SelectNewAdapter(Context context) {
        mInflater = LayoutInflater.from(context);
        // With no data yet, the only row is the title.
        resetRows();
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case TYPE_BANNER:
                mBannerViewHolder = new SelectBannerViewHolder(mInflater, parent, R.layout.item_select_banner_layout);
                return mBannerViewHolder;
            case TYPE_DAILY:
                return new SelectDailyViewHolder(mInflater, parent, R.layout.item_select_daily_layout);
            case TYPE_RECOMMEND:
                return new SelectRecommendViewHolder(mInflater, parent, R.layout.item_select_recommend_layout);
            case TYPE_MOOD:
                SelectMoodViewHolder moodViewHolder = new SelectMoodViewHolder(mInflater, parent, R.layout.item_select_mood_layout);
                // The listener is read at click time, so one set after the holder exists is still
                // used; with none set, the click does nothing.
                moodViewHolder.setOnchangeDataClickListener(new SelectMoodViewHolder.OnchangeDataClickListener() {
                    @Override
                    public void onchangeDataClick() {
                        if (mListener != null) {
                            mListener.onMoodChangeClick();
                        }
                    }
                });
                return moodViewHolder;
            case TYPE_SEARCH:
                SelectSearchViewHolder searchViewHolder = new SelectSearchViewHolder(mInflater, parent, R.layout.item_select_search_layout);
                searchViewHolder.setOnchangeDataClickListener(new SelectSearchViewHolder.OnchangeDataClickListener() {
                    @Override
                    public void onchangeDataClick() {
                        if (mListener != null) {
                            mListener.onSearchChangeClick();
                        }
                    }
                });
                return searchViewHolder;
            case TYPE_NEW_BOOKS:
                SelectNewBooksViewHolder newBooksViewHolder = new SelectNewBooksViewHolder(mInflater, parent, R.layout.item_select_new_books_layout);
                newBooksViewHolder.setOnchangeDataClickListener(new SelectNewBooksViewHolder.OnchangeDataClickListener() {
                    @Override
                    public void onchangeDataClick() {
                        if (mListener != null) {
                            mListener.onNewRecommendClick();
                        }
                    }
                });
                return newBooksViewHolder;
            case TYPE_INTEREST:
                return new SelectInterestViewhoder(mInflater, parent, R.layout.item_select_interest_layout);
            case TYPE_YOU_LIKE_TOP:
                return new SelectYoucanLikeTopViewholder(mInflater, parent, R.layout.item_select_you_like_top_layout);
            case TYPE_YOU_LIKE:
                return new SelectYouLikeViewHoder(mInflater, parent, R.layout.item_book_stack_human_layout);
            default:
                // TYPE_TITLE and any unexpected type use the title holder.
                return new SelectTitleViewHolder(mInflater, parent, R.layout.item_select_title_layout);
        }
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        switch (getItemViewType(position)) {
            case TYPE_BANNER:
                holder.setData(mBannerData);
                break;
            case TYPE_DAILY:
                holder.setData(mDailyData);
                break;
            case TYPE_RECOMMEND:
                holder.setData(mRecommendData);
                break;
            case TYPE_MOOD:
                holder.setData(mMoodData);
                break;
            case TYPE_SEARCH:
                holder.setData(mSearchData);
                break;
            case TYPE_NEW_BOOKS:
                holder.setData(mNewsBookData);
                break;
            case TYPE_INTEREST:
                holder.setData(mInterData);
                break;
            case TYPE_YOU_LIKE:
                // "猜你喜欢"的各组排在最后，组的下标 = 位置 - 第一组的位置
                BookStackSelectBookBean bean = mFriendData.get(position - mRows.indexOf(TYPE_YOU_LIKE));
                ((SelectYouLikeViewHoder) holder).setTitle(bean.getName());
                // Example: with every section present, the header sits at 8 and groups start at 9,
                // so position 11 binds group 2.
                holder.setData(bean.getBooks());
                break;
            default:
                // The title and guess-you-like header rows have no data of their own, so they get
                // null.
                holder.setData(null);
                break;
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Types are read straight from mRows, which keeps getItemViewType and getItemCount
        // consistent.
        return mRows.get(position);
    }

    @Override
    public int getItemCount() {
        return mRows.size();
    }

    /**
     * 按数据重新排列各行并刷新
     */
    private void resetRows() {
        mRows.clear();
        // Title first, then this fixed display order, with the guess-you-like rows last so the
        // group index can be computed from the first TYPE_YOU_LIKE position.
        mRows.add(TYPE_TITLE);
        addRow(TYPE_BANNER, mBannerData);
        addRow(TYPE_DAILY, mDailyData);
        addRow(TYPE_RECOMMEND, mRecommendData);
        addRow(TYPE_MOOD, mMoodData);
        addRow(TYPE_SEARCH, mSearchData);
        addRow(TYPE_NEW_BOOKS, mNewsBookData);
        addRow(TYPE_INTEREST, mInterData);
        // The header uses the same non-empty rule as the group rows, so it shows only when at
        // least one group follows it.
        addRow(TYPE_YOU_LIKE_TOP, mFriendData);
        for (int i = 0; i < mFriendData.size(); i++) {
            // One row per group; three groups add three rows after the header.
            mRows.add(TYPE_YOU_LIKE);
        }
        // A full refresh, since adding or removing any section shifts every later position.
        notifyDataSetChanged();
    }

    private void addRow(int type, List data) {
        // Null and empty lists both hide the section.
        if (data != null && !data.isEmpty()) {
            mRows.add(type);
        }
    }

    public void setBannerData(List<QualityBannerBean> data) {
        // Kept by reference; whether the row shows is decided only when resetRows runs.
        mBannerData = data;
        resetRows();
    }

    public void setDailyData(List<BookStackItemBookBean> data) {
        mDailyData = data;
        resetRows();
    }

    public void setRecommendData(List<BookStackItemBookBean> data) {
        mRecommendData = data;
        resetRows();
    }

    public void setMoodData(List<BookStackItemBookBean> data) {
        mMoodData = data;
        resetRows();
    }

    public void setSearchData(List<BookStackItemBookBean> data) {
        mSearchData = data;
        resetRows();
    }

    public void setNewsBookData(List<BookStackItemBookBean> data) {
        mNewsBookData = data;
        resetRows();
    }

    public void setInterData(List<HotSelectCategoriesBean> data) {
        mInterData = data;
        resetRows();
    }

    public void setSuperBooks(List<SuperBookListBean> data) {
        // Stores the reference only; rows are not rebuilt and nothing is rebound.
        mSuperBooks = data;
    }

    /**
     * 猜你喜欢：刷新时替换
     */
    public void setFriendData(List<BookStackSelectBookBean> data) {
        // Clearing first turns the append into a replace; null empties the list and removes the
        // header and all group rows.
        mFriendData.clear();
        addFriendData(data);
    }

    /**
     * 猜你喜欢：加载更多时追加到末尾
     */
    public void addFriendData(List<BookStackSelectBookBean> data) {
        if (data != null) {
            // New groups go after the existing ones, so earlier groups keep their positions.
            mFriendData.addAll(data);
        }
        resetRows();
    }

    /**
     * 页面可见时轮播，不可见时暂停
     */
    public void onVisible(boolean isVisible) {
        // Does nothing until the banner row has been created.
        if (mBannerViewHolder != null) {
            mBannerViewHolder.onVisible(isVisible);
        }
    }

    public void setOnChangeDataClickListener(OnChangeDataClickListener listener) {
        // Replaces any earlier listener; with null, change-batch clicks do nothing.
        mListener = listener;
    }

    /**
     * "换一批"点击
     */
    public interface OnChangeDataClickListener {
        /**
         * 心情情绪 换一批
         */
        void onMoodChangeClick();

        /**
         * 好书搜索 换一批
         */
        void onSearchChangeClick();

        /**
         * 最新推荐 换一批
         */
        void onNewRecommendClick();
    }
}

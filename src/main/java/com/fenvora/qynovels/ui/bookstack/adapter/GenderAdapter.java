/*
 * Builds the boy or girl bookstore page as a RecyclerView whose rows are listed in mRows, a list
 * of view types that resetRows rebuilds from the section data after each data setter. Each fixed
 * section appears once and only when its list is non-empty; category lists add one row per list,
 * and the popular list adds one row at the end. onCreateViewHolder picks a holder per type, and
 * onBindViewHolder feeds it the matching data plus mGender. The recommend and mood holders relay
 * change-batch clicks to the outside listener, and the banner holder is kept so onVisible can
 * start or stop its rotation.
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
import com.fenvora.qynovels.ui.bookstack.bean.QualityBannerBean;
import com.fenvora.qynovels.ui.bookstack.viewholder.GenderFriendViewHolder;
import com.fenvora.qynovels.ui.bookstack.viewholder.GenderHumanViewHoder;
import com.fenvora.qynovels.ui.bookstack.viewholder.GenderHumanViewHoder1;
import com.fenvora.qynovels.ui.bookstack.viewholder.GenderHumanViewHoder2;
import com.fenvora.qynovels.ui.bookstack.viewholder.GenderMoodViewHolder;
import com.fenvora.qynovels.ui.bookstack.viewholder.GenderTitleViewHolder;
import com.fenvora.qynovels.ui.bookstack.viewholder.NewGenderRecommendViewHolder;
import com.fenvora.qynovels.ui.bookstack.viewholder.SelectBannerViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * @describe 书城"男生"/"女生"页的适配器：快捷入口、轮播、推荐、高分、各分类书单，最后是热门。
 * 没有数据的栏目不显示。gender 为 "1" 是男生，"2" 是女生。
 */
public class GenderAdapter extends RecyclerView.Adapter<BaseViewHolder> {

    private static final int TYPE_TITLE = 1;
    private static final int TYPE_BANNER = 2;
    private static final int TYPE_RECOMMEND = 3;
    private static final int TYPE_MOOD = 4;
    /**
     * 分类书单依次用三种样式：四列、两列、竖排列表
     */
    private static final int TYPE_HUMAN = 5;
    /**
     * These three values must stay consecutive because resetRows computes a category row's type as
     * TYPE_HUMAN plus i mod 3.
     */
    private static final int TYPE_HUMAN1 = 6;
    private static final int TYPE_HUMAN2 = 7;
    private static final int TYPE_FRIEND = 8;

    private LayoutInflater mInflater;
    private String mGender;

    /**
     * Banner, recommend and mood lists are held by reference as passed and may be null; the
     * category and popular lists are owned copies that the setters clear and refill.
     */
    private List<QualityBannerBean> mBannerData;
    private List<BookStackItemBookBean> mRecommendData;
    private List<BookStackItemBookBean> mMoodData;
    private List<BookStackSelectBookBean> mSelectHumanBooks = new ArrayList<>();
    private List<BookStackItemBookBean> mFriendData = new ArrayList<>();

    /**
     * 当前显示的各行的类型
     */
    private List<Integer> mRows = new ArrayList<>();
    /**
     * The banner holder created most recently, kept so onVisible can reach it; resetRows adds at
     * most one banner row.
     */
    private SelectBannerViewHolder mBannerViewHolder;
    private OnChangeDataClickListener mListener;

    public GenderAdapter(Context context) {
        mInflater = LayoutInflater.from(context);
        // Starts with only the title row, since no section has data yet.
        resetRows();
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case TYPE_BANNER:
                mBannerViewHolder = new SelectBannerViewHolder(mInflater, parent, R.layout.item_select_banner_layout);
                return mBannerViewHolder;
            case TYPE_RECOMMEND:
                NewGenderRecommendViewHolder recommendViewHolder = new NewGenderRecommendViewHolder(mInflater, parent, R.layout.item_gender_recommend_layout);
                // mListener is read at click time, so a listener set after the holder exists still
                // receives the click; with none set, the click does nothing.
                recommendViewHolder.setOnchangeDataClickListener(new NewGenderRecommendViewHolder.OnchangeDataClickListener() {
                    @Override
                    public void onchangeDataClick() {
                        if (mListener != null) {
                            mListener.onRecommendChangeClick();
                        }
                    }
                });
                return recommendViewHolder;
            case TYPE_MOOD:
                GenderMoodViewHolder moodViewHolder = new GenderMoodViewHolder(mInflater, parent, R.layout.item_gender_mood_layout);
                moodViewHolder.setOnchangeDataClickListener(new GenderMoodViewHolder.OnchangeDataClickListener() {
                    @Override
                    public void onchangeDataClick() {
                        if (mListener != null) {
                            mListener.onMoodChangeClick();
                        }
                    }
                });
                return moodViewHolder;
            case TYPE_HUMAN:
                return new GenderHumanViewHoder(mInflater, parent, R.layout.item_book_stack_human_layout);
            case TYPE_HUMAN1:
                return new GenderHumanViewHoder1(mInflater, parent, R.layout.item_book_stack_human_layout);
            case TYPE_HUMAN2:
                return new GenderHumanViewHoder2(mInflater, parent, R.layout.item_book_stack_human_layout);
            case TYPE_FRIEND:
                return new GenderFriendViewHolder(mInflater, parent, R.layout.item_gender_friend_layout);
            default:
                // TYPE_TITLE and any unexpected type use the title holder.
                return new GenderTitleViewHolder(mInflater, parent, R.layout.item_gender_title_layout);
        }
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        switch (getItemViewType(position)) {
            case TYPE_BANNER:
                holder.setData(mBannerData);
                break;
            case TYPE_RECOMMEND:
                ((NewGenderRecommendViewHolder) holder).setGender(mGender);
                holder.setData(mRecommendData);
                break;
            case TYPE_MOOD:
                ((GenderMoodViewHolder) holder).setGender(mGender);
                holder.setData(mMoodData);
                break;
            case TYPE_HUMAN:
            case TYPE_HUMAN1:
            case TYPE_HUMAN2:
                bindHuman(holder, position);
                break;
            case TYPE_FRIEND:
                ((GenderFriendViewHolder) holder).setGender(mGender);
                holder.setData(mFriendData);
                break;
            default:
                // The title row gets the gender string as its data.
                holder.setData(mGender);
                break;
        }
    }

    /**
     * 分类书单：标题、"更多"用的书单 id 和书籍
     */
    private void bindHuman(BaseViewHolder holder, int position) {
        // The first category row always has type TYPE_HUMAN (i = 0), so its position is the base.
        // Example: title, banner, recommend and mood at 0 to 3, categories at 4 to 7 with types 5,
        // 6, 7, 5; position 7 maps to index 3.
        int index = position - mRows.indexOf(TYPE_HUMAN);
        BookStackSelectBookBean bean = mSelectHumanBooks.get(index);
        // The three styles are separate classes with the same setter, so the cast follows the
        // holder created for this row's type.
        if (holder instanceof GenderHumanViewHoder) {
            ((GenderHumanViewHoder) holder).setGender(bean.getName(), bean.getId());
        } else if (holder instanceof GenderHumanViewHoder1) {
            ((GenderHumanViewHoder1) holder).setGender(bean.getName(), bean.getId());
        } else {
            ((GenderHumanViewHoder2) holder).setGender(bean.getName(), bean.getId());
        }
        // Each category row binds its own book list, identified by the index computed above.
        holder.setData(bean.getBooks());
    }

    @Override
    public int getItemViewType(int position) {
        // Types are read straight from mRows, which keeps item types and getItemCount in step with
        // resetRows.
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
        // Insertion order is display order: title first, then banner, recommend, mood, the
        // category rows, and popular last.
        mRows.clear();
        mRows.add(TYPE_TITLE);
        addRow(TYPE_BANNER, mBannerData);
        addRow(TYPE_RECOMMEND, mRecommendData);
        addRow(TYPE_MOOD, mMoodData);
        for (int i = 0; i < mSelectHumanBooks.size(); i++) {
            // Example: five category lists get types 5, 6, 7, 5, 6, cycling the four-column,
            // two-column and vertical styles.
            mRows.add(TYPE_HUMAN + i % 3);
        }
        addRow(TYPE_FRIEND, mFriendData);
        // The whole list is refreshed because a section appearing or disappearing shifts every
        // later position.
        notifyDataSetChanged();
    }

    private void addRow(int type, List data) {
        // Null and empty lists both hide the section.
        if (data != null && !data.isEmpty()) {
            mRows.add(type);
        }
    }

    public void setGender(String gender) {
        mGender = gender;
        // Rows do not change, so only a rebind is needed, which hands the new gender to the
        // holders.
        notifyDataSetChanged();
    }

    public void setBannerData(List<QualityBannerBean> data) {
        // Kept by reference; whether the row shows is decided only when resetRows runs.
        mBannerData = data;
        resetRows();
    }

    public void setRecommendData(List<BookStackItemBookBean> data) {
        mRecommendData = data;
        resetRows();
    }

    /**
     * 高分
     */
    public void setMoodData(List<BookStackItemBookBean> data) {
        mMoodData = data;
        resetRows();
    }

    public void setSelectHumanBooks(List<BookStackSelectBookBean> data) {
        // Copied into the owned list so later changes to the caller's list do not shift rows
        // unnoticed; null clears all category rows.
        mSelectHumanBooks.clear();
        if (data != null) {
            mSelectHumanBooks.addAll(data);
        }
        resetRows();
    }

    /**
     * 热门：刷新时替换
     */
    public void setFriendData(List<BookStackItemBookBean> data) {
        // Clearing before the append turns it into a replace; null leaves the list empty, which
        // removes the popular row.
        mFriendData.clear();
        addFriendData(data);
    }

    /**
     * 热门：加载更多时追加到末尾
     */
    public void addFriendData(List<BookStackItemBookBean> data) {
        if (data != null) {
            // Appended books stay in the single popular row; only that holder's data grows, not
            // the row count.
            mFriendData.addAll(data);
        }
        resetRows();
    }

    /**
     * 页面可见时轮播，不可见时暂停
     */
    public void onVisible(boolean isVisible) {
        // Nothing happens until the banner row has been created.
        if (mBannerViewHolder != null) {
            mBannerViewHolder.onVisible(isVisible);
        }
    }

    /**
     * Replaces any earlier listener; with null, change-batch clicks do nothing.
     */
    public void setOnChangeDataClickListener(OnChangeDataClickListener listener) {
        mListener = listener;
    }

    /**
     * "换一批"点击
     */
    public interface OnChangeDataClickListener {
        /**
         * 推荐 换一批
         */
        void onRecommendChangeClick();

        /**
         * 高分 换一批
         */
        void onMoodChangeClick();
    }
}

/*
 * Drives a recommendation list whose row 0 is always a banner and whose later rows show the user's
 * books at data index position - 1, as vertical or grid cells depending on a stored preference.
 * Bound rows forward clicks, long clicks, box taps, empty-row taps and banner item taps to one
 * OnBookRecommendClickListener. The banner data comes from setBanner and is bound only once it is
 * non-null.
 */
package com.fenvora.qynovels.ui.read.adapter;

import android.content.Context;
import android.text.SpannableString;
import android.view.View;
import android.view.ViewGroup;

import com.fenvora.qynovels.R;
import com.fenvora.qynovels.base.BaseRcyAdapter;
import com.fenvora.qynovels.base.BaseViewHolder;
import com.fenvora.qynovels.ui.read.bean.BookRecommendBannerBean;
import com.fenvora.qynovels.ui.read.bean.UserBookRecommendBean;
import com.fenvora.qynovels.ui.read.viewholder.BookRackBannerViewHolder;
import com.fenvora.qynovels.ui.read.viewholder.BookRecommendGridViewHolder;
import com.fenvora.qynovels.ui.read.viewholder.BookRecommendViewHolder;
import com.fenvora.qynovels.ui.read.viewholder.EmptyRecommendViewHolder;
import com.fenvora.qynovels.utils.SharedPreferencesUtil;

public class BookRecommendAdapter extends BaseRcyAdapter<UserBookRecommendBean, BaseViewHolder> {

    /**
     * View-type codes returned by getItemViewType and switched on in onCreateViewHolder.
     */
    private final int TITLE_TYPE = 1;
    private final int BANNER_TYPE = 2;
    private final int DATA_TYPE_VERTICAL = 3;
    private final int EMPTY_TYPE = 4;
    private final int DATA_TYPE_GRID = 5;

    private SpannableString mReadTime;
    private OnBookRecommendClickListener mListener;
    private BookRecommendBannerBean mBannerData;

    public BookRecommendAdapter(Context mContext) {
        super(mContext);
    }

    @Override
    protected void onBindViewHolderEX(BaseViewHolder holder, final int position) {

        // Book rows sit one below the banner, so adapter position 3 shows mData.get(2).
        if (holder instanceof BookRecommendViewHolder) {
            final BookRecommendViewHolder daRecommendViewHolder = (BookRecommendViewHolder) holder;
            UserBookRecommendBean userBookRecommendBean = mData.get(position - 1);
            daRecommendViewHolder.setData(userBookRecommendBean);
            // Only the first book row, position 1, can get the last-read mark, and only when its
            // bean reports reading.
            if (position == 1 && userBookRecommendBean.isReading()) {
                daRecommendViewHolder.setLastRead(true);
            }
            daRecommendViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mListener != null) {
                        // position is the final parameter captured at bind time and the bean is
                        // looked up again at click time, so the list must not change without a
                        // rebind in between.
                        mListener.onBookRecommendClick(position, mData.get(position - 1));
                    }
                }
            });
            daRecommendViewHolder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    if (mListener != null) {
                        mListener.onBookRecommendLongClick();
                    }
                    // Returning false leaves the long press unconsumed, so releasing the press can
                    // still deliver the item's click.
                    return false;
                }
            });
            daRecommendViewHolder.getBox().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mListener != null) {
                        mListener.onBookRecommendClick(position, mData.get(position - 1));
                    }
                }
            });
        }
        // The grid branch repeats the vertical one exactly, against the grid holder.
        if (holder instanceof BookRecommendGridViewHolder) {
            final BookRecommendGridViewHolder grid = (BookRecommendGridViewHolder) holder;
            UserBookRecommendBean userBookRecommendBean = mData.get(position - 1);
            grid.setData(userBookRecommendBean);
            if (position == 1 && userBookRecommendBean.isReading()) {
                grid.setLastRead(true);
            }
            grid.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mListener != null) {
                        mListener.onBookRecommendClick(position, mData.get(position - 1));
                    }
                }
            });
            grid.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    if (mListener != null) {
                        mListener.onBookRecommendLongClick();
                    }
                    return false;
                }
            });

            grid.getBox().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mListener != null) {
                        mListener.onBookRecommendClick(position, mData.get(position - 1));
                    }
                }
            });
        }

        // The empty holder gets only a tap handler; it has no bean to bind.
        if (holder instanceof EmptyRecommendViewHolder) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mListener != null) {
                        mListener.onBookRecommendEmptyClick();
                    }
                }
            });
        }

        // Without banner data the banner holder is left unbound; setBanner later stores the data
        // and redraws everything.
        if (holder instanceof BookRackBannerViewHolder && mBannerData != null) {
            BookRackBannerViewHolder bookRackBannerViewHolder = (BookRackBannerViewHolder) holder;
            bookRackBannerViewHolder.setOnBannerClickListener(new BookRackBannerViewHolder.OnBannerClickListener() {
                @Override
                public void onBannerClick(BookRecommendBannerBean data) {
                    if (mListener != null) {
                        mListener.onBookRecommendBannerItemClick(data);
                    }
                }
            });
            bookRackBannerViewHolder.setData(mBannerData);
        }
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        BaseViewHolder baseViewHolder = null;
        // Any code other than banner, vertical, grid or empty leaves the holder null.
        switch (viewType) {
            case BANNER_TYPE:
                baseViewHolder = new BookRackBannerViewHolder(mInflater, parent, R.layout.item_fg_recommend_top_banner_layout);
                break;

            case DATA_TYPE_VERTICAL:
                baseViewHolder = new BookRecommendViewHolder(mInflater, parent, R.layout.item_fg_recommend_vertical_layout);
                break;

            case DATA_TYPE_GRID:
                baseViewHolder = new BookRecommendGridViewHolder(mInflater, parent, R.layout.item_fg_recommend_layout);
                break;

            case EMPTY_TYPE:
                baseViewHolder = new EmptyRecommendViewHolder(mInflater, parent, R.layout.item_fg_recommend_empty_layout);
                break;
        }
        return baseViewHolder;
    }

    @Override
    public int getItemCount() {
        // One row more than the data, for the banner: 3 books give 4 rows, and a null or empty
        // list gives 1 row, the banner.
        return mData == null || mData.isEmpty() ? 1 : mData.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        if (position == 0) {
            return BANNER_TYPE;
        } else {
            // With a null or empty list, every row after the banner is typed EMPTY_TYPE.
            if (mData != null && mData.size() > 0 && position > 0) {
                // 初始默认为grid样式
                final boolean isVertical = SharedPreferencesUtil.getInstance().getBoolean("layout_manager_model_vertical", false);
                if (isVertical) {
                    return DATA_TYPE_VERTICAL;
                } else {
                    return DATA_TYPE_GRID;
                }
            } else {
                return EMPTY_TYPE;
            }
        }
    }

    /**
     * Stores the banner bean and redraws the whole list so row 0 can be bound with it.
     */
    public void setBanner(BookRecommendBannerBean data) {
        mBannerData = data;
        notifyDataSetChanged();
    }

    /**
     * Callbacks for every interactive row kind; each fires only when a listener is set.
     */
    public interface OnBookRecommendClickListener {

        void onBookRecommendClick(int position, UserBookRecommendBean userBookRecommendBean);

        void onBookRecommendEmptyClick();

        void onBookRecommendLongClick();

        void onBookRecommendBannerItemClick(BookRecommendBannerBean data);
    }

    /**
     * Only one listener is kept; a later call replaces the earlier one.
     */
    public void setOnBookRecommendClickListener(OnBookRecommendClickListener listener) {
        mListener = listener;
    }
}

/*
 * Shows only the three filter header rows of the category detail screen, each bound from a
 * BookCategoryDetailItemBean. getItemViewType maps positions 0, 1 and 2 to the three header types.
 * onCreateViewHolder builds each header and keeps it in a field, so setTOPONE, setTOPTWO and
 * setTOPTHREE can later move the selection inside a header without rebinding. During binding, each
 * header gets a relay that passes its word, finish and sort clicks to the listener set with
 * setOnChangeDataClickListener.
 */
package com.fenvora.qynovels.ui.category.adapter;

import android.content.Context;
import android.view.ViewGroup;

import com.fenvora.qynovels.R;
import com.fenvora.qynovels.base.BaseRcyAdapter;
import com.fenvora.qynovels.base.BaseViewHolder;
import com.fenvora.qynovels.ui.category.bean.BookCategoryDetailItemBean;
import com.fenvora.qynovels.ui.category.viewholder.BookCategoryHeadViewHolder;

import java.util.List;

public class BookCategoryHeadAdapter extends BaseRcyAdapter<BookCategoryDetailItemBean, BaseViewHolder> {

    private final int TOPONE = 1;
    private final int TOPTWO = 2;
    private final int TOPTHREE = 3;

    /**
     * The latest holder created for each header type; each stays null until RecyclerView has built
     * that row.
     */
    private BookCategoryHeadViewHolder mOneHeadViewHolder;
    private BookCategoryHeadViewHolder mTwoHeadViewHolder;
    private BookCategoryHeadViewHolder mThreeHeadViewHolder;


    private OnChangeDataClickListener mListener;


    public BookCategoryHeadAdapter(Context context) {
        super(context);
    }

    @Override
    protected void onBindViewHolderEX(BaseViewHolder holder, int position) {

        if (holder instanceof BookCategoryHeadViewHolder) {
            BookCategoryDetailItemBean bookCategoryDetailItemBean = mData.get(position);
            BookCategoryHeadViewHolder bookCategoryHeadViewHolder = (BookCategoryHeadViewHolder) holder;
            // Installed again on every bind and reads mListener only at click time, so a listener
            // set later still gets clicks, while a null listener turns them into no-ops.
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
                // Position 0 uses its own layout; positions 1 and 2 share item_bookcate_head.
                mOneHeadViewHolder = new BookCategoryHeadViewHolder(mInflater, parent, R.layout.item_bookcate_headtwo);
                return mOneHeadViewHolder;
            case TOPTWO:
                mTwoHeadViewHolder = new BookCategoryHeadViewHolder(mInflater, parent, R.layout.item_bookcate_head);
                return mTwoHeadViewHolder;
            case TOPTHREE:
                mThreeHeadViewHolder = new BookCategoryHeadViewHolder(mInflater, parent, R.layout.item_bookcate_head);
                return mThreeHeadViewHolder;
        }
        return null;
    }

    @Override
    public int getItemViewType(int position) {
        // Only positions 0 to 2 get a header type; any later position keeps 0, for which
        // onCreateViewHolder returns null.
        int type = 0;
        if (position == 0) {
            type = TOPONE;
        } else if (position == 1) {
            type = TOPTWO;
        } else if (position == 2) {
            type = TOPTHREE;
        }
        return type;
    }

    /**
     * Plain lookup by position, with no bounds check beyond the list's own.
     */
    public BookCategoryDetailItemBean getBookData(int position) {
        return mData.get(position);
    }


    @Override
    public void setData(List<BookCategoryDetailItemBean> data) {
        // Clears the list before adding, so it replaces the contents instead of appending, then
        // redraws every row.
        mData.clear();
        mData.addAll(data);
        notifyDataSetChanged();
    }


    /**
     * 字数的标签
     *
     * @param position
     * @param orinname
     */
    public void setTOPONE(int position, int orinname) {
        // If the word-count header has not been created yet, the call does nothing.
        if (mOneHeadViewHolder != null) {
            mOneHeadViewHolder.setWordNumberIndex(position, orinname);
        }

    }

    /**
     * 完结状态刷新
     *
     * @param position
     */
    public void setTOPTWO(int position) {
        // Skipped when the finish header has not been created yet.
        if (mTwoHeadViewHolder != null) {
            mTwoHeadViewHolder.setFinishIndex(position);

        }
    }

    /**
     * 分类标签
     *
     * @param position
     */
    public void setTOPTHREE(int position) {
        // Skipped when the type header has not been created yet.
        if (mThreeHeadViewHolder != null) {
            mThreeHeadViewHolder.setSortIndex(position);
        }

    }



    public void setOnChangeDataClickListener(OnChangeDataClickListener mListener) {
        this.mListener = mListener;
    }


}

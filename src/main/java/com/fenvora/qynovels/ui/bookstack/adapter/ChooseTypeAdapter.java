/*
 * Builds a type-choosing list from BookCategoryItemBean entries whose choosetype field picks the
 * row: a head, a male or female section title, an end row, or an ordinary data row. Data rows
 * report taps with their position, and the end row reports its two actions, both through the one
 * OnchangeDataClickListener set on the adapter. Title and head rows are only bound.
 */
package com.fenvora.qynovels.ui.bookstack.adapter;

import android.content.Context;
import android.view.ViewGroup;

import com.fenvora.qynovels.R;
import com.fenvora.qynovels.base.BaseRcyAdapter;
import com.fenvora.qynovels.base.BaseViewHolder;
import com.fenvora.qynovels.ui.bookstack.viewholder.ChooseTypeDataViewHolder;
import com.fenvora.qynovels.ui.bookstack.viewholder.ChooseTypeEndViewHolder;
import com.fenvora.qynovels.ui.bookstack.viewholder.ChooseTypeTitileViewHolder;
import com.fenvora.qynovels.ui.category.bean.BookCategoryItemBean;
import com.fenvora.qynovels.ui.category.viewholder.BookCategoryFeMaleTitleViewHolder;

public class ChooseTypeAdapter extends BaseRcyAdapter<BookCategoryItemBean, BaseViewHolder> {
    /**
     * View type ids. They differ from the choosetype values in the beans, which getItemViewType
     * translates.
     */
    private final int CHOOSETYPE_MALE_TITLE = 1;
    private final int CHOOSETYPE_FEMALE_TITLE = 2;
    private final int CHOOSETYPE_HEAD = 3;
    private final int CHOOSETYPE_END = 4;
    private final int CHOOSETYPE_DATA = 5;

    private OnchangeDataClickListener mListener;


    public ChooseTypeAdapter(Context context) {
        super(context);

    }

    @Override
    protected void onBindViewHolderEX(BaseViewHolder holder, int position) {
        // Binding comes first for all rows. The callbacks below are attached afresh on every bind,
        // replacing the one a recycled holder had.
        holder.setData(mData.get(position));
        if(holder instanceof ChooseTypeDataViewHolder){
            ((ChooseTypeDataViewHolder) holder).setOnchangeDataClickListener(new ChooseTypeDataViewHolder.OnchangeDataClickListener() {
                @Override
                public void itemOnclick() {
                    // Reports the position captured at bind time; nothing is sent while no adapter
                    // listener is set.
                    if (mListener!=null)mListener.itemOnclick(position);
                }

                @Override
                public void endOnclick() {

                }

                @Override
                public void jumpOnclick() {

                }
            });
        }
        if(holder instanceof ChooseTypeEndViewHolder){
            ((ChooseTypeEndViewHolder) holder).setOnchangeDataClickListener(new ChooseTypeDataViewHolder.OnchangeDataClickListener() {
                @Override
                public void itemOnclick() {

                }

                @Override
                public void endOnclick() {
                    if (mListener!=null)mListener.endOnclick();
                }

                @Override
                public void jumpOnclick() {
                    if (mListener!=null)mListener.jumpOnclick();
                }
            });
        }

    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (viewType){
            case CHOOSETYPE_MALE_TITLE:
                // Male and female titles share the same holder and layout; they differ only in the
                // bound bean.
                return new ChooseTypeTitileViewHolder(mInflater, parent, R.layout.item_choosetype_mantitle);
            case CHOOSETYPE_FEMALE_TITLE:
                return new ChooseTypeTitileViewHolder(mInflater, parent, R.layout.item_choosetype_mantitle);
            case CHOOSETYPE_HEAD:
                return new BookCategoryFeMaleTitleViewHolder(mInflater,parent,R.layout.item_choosetype_head);
            case CHOOSETYPE_DATA:
                return new ChooseTypeDataViewHolder(mInflater,parent,R.layout.item_choosetypedata);
            case CHOOSETYPE_END:
                return new ChooseTypeEndViewHolder(mInflater,parent,R.layout.item_choosetype_end);
        }
        return null;
    }

    @Override
    public int getItemViewType(int position) {
        // Mapping: choosetype 1 gives the head, 2 the male title, 3 the female title, 4 the end
        // row, and any other value, such as 0 or 5, a data row. Example: a bean with choosetype 1
        // becomes view type 3.
        if(mData.get(position).getChoosetype()==1){
            return CHOOSETYPE_HEAD;
        }else if(mData.get(position).getChoosetype()==2){
            return CHOOSETYPE_MALE_TITLE;
        }else if(mData.get(position).getChoosetype()==3){
            return CHOOSETYPE_FEMALE_TITLE;
        }else if(mData.get(position).getChoosetype()==4){
            return CHOOSETYPE_END;
        }else {
            return CHOOSETYPE_DATA;
        }
    }

    @Override
    public int getItemCount() {
        // Counts every entry, head, titles and end row included, since they all live in mData.
        return mData.size();
    }

    public void setOnchangeDataClickListener(OnchangeDataClickListener mListener) {
        this.mListener = mListener;
    }

    /**
     * itemOnclick carries the data row's adapter position; endOnclick and jumpOnclick come only
     * from the end row.
     */
    public interface OnchangeDataClickListener{
        void itemOnclick(int position);
        void endOnclick();
        void jumpOnclick();
    }
}

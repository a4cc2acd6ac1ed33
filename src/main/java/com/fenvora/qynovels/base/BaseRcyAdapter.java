package com.fenvora.qynovels.base;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * RecyclerView适配器基类：持有数据列表，行点击回调 RecyclerViewCallBack
 *
 * @param <T>  列表数据类型
 * @param <VH> ViewHolder类型
 */
public abstract class BaseRcyAdapter<T, VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {

    protected Context mContext;
    protected LayoutInflater mInflater;
    protected List<T> mData = new ArrayList<>();
    private RecyclerViewCallBack<T> mRecyclerViewCallBack;

    public BaseRcyAdapter(Context context) {
        mContext = context;
        mInflater = LayoutInflater.from(context);
    }

    /**
     * The row click is set before onBindViewHolderEX, so a subclass that sets its own click on the
     * item view replaces it.
     */
    @Override
    public void onBindViewHolder(VH holder, final int position) {
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mRecyclerViewCallBack != null) {
                    mRecyclerViewCallBack.onItemClick(position, mData.get(position));
                }
            }
        });
        onBindViewHolderEX(holder, position);
    }

    /**
     * 子类绑定每一行的数据
     */
    protected abstract void onBindViewHolderEX(VH holder, int position);

    @Override
    public int getItemCount() {
        return mData == null ? 0 : mData.size();
    }

    /**
     * Keeps the caller's list itself, not a copy, so later changes to that list show after the
     * next notify. Null shows no rows (an empty list, as subclasses count mData.size()).
     */
    public void setData(List<T> data) {
        mData = data == null ? new ArrayList<T>() : data;
        notifyDataSetChanged();
    }

    /**
     * 追加数据（加载更多）
     */
    public void addData(List<T> data) {
        mData.addAll(data);
        notifyDataSetChanged();
    }

    public List<T> getData() {
        return mData;
    }

    public T getItem(int position) {
        return mData.get(position);
    }

    public void removeItem(T item) {
        mData.remove(item);
        notifyDataSetChanged();
    }

    public void setRecyclerViewCallBack(RecyclerViewCallBack<T> callBack) {
        mRecyclerViewCallBack = callBack;
    }

    /**
     * 列表行点击回调
     */
    public interface RecyclerViewCallBack<T> {
        void onItemClick(int position, T data);
    }
}

/*
 * Shows the chapter list in a vertical RecyclerView. mIndex remembers the highlighted chapter
 * separately from the adapter, so a position passed to show before any data arrives, or before the
 * adapter is rebuilt, is applied to the next adapter that setData creates. show records the
 * position, updates the adapter's highlight and scrolls that chapter to the top.
 */
package com.fenvora.qynovels.ui.read.view;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

import com.fenvora.qynovels.bean.BookMixAToc;
import com.fenvora.qynovels.ui.read.adapter.ChapterListAdapter;

import java.util.List;

/**
 * 阅读页侧栏的目录列表，当前章节高亮，已缓存的章节带标记
 */
public class ChapterListView extends RecyclerView {
    private ChapterListAdapter mAdapter;
    /**
     * This index outlives each adapter because setData passes it to every new adapter.
     */
    private int mIndex;

    public ChapterListView(Context context) {
        this(context, null);
    }

    public ChapterListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setLayoutManager(new LinearLayoutManager(context));
    }

    /**
     * 每次都重建适配器，主题色和缓存标记随之刷新；当前章节保持不变
     */
    public void setData(List<BookMixAToc.DataBean> list, String source, OnItemClickListener itemClickListener) {
        mAdapter = new ChapterListAdapter(list, source, itemClickListener);
        mAdapter.setIndex(mIndex);
        setAdapter(mAdapter);
    }

    /**
     * 高亮并定位到第 position 章
     */
    public void show(int position) {
        mIndex = position;
        // Before the first setData call, the position is only remembered here.
        if (mAdapter == null) return;
        mAdapter.setIndex(position);
        // The highlight index is passed on even when it is out of range, but scrolling happens
        // only for a position that exists.
        if (position >= 0 && position < mAdapter.getItemCount()) {
            ((LinearLayoutManager) getLayoutManager()).scrollToPositionWithOffset(position, 0);
        }
    }

    public interface OnItemClickListener {
        void itemClick(int pos);
    }
}

/*
 * A two-column GridView of option labels from an OptionWrapper, whose inner adapter draws each
 * label with a rounded border in the checked or grey colour. Clicks toggle positions in
 * mCheckedIndex, clearing the others first in single-choice mode, then redraw and notify the
 * listener. setOptionWrapper resets the selection, and onMeasure lets every row be laid out.
 */
package com.fenvora.qynovels.view.check;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.TextView;

import com.fenvora.qynovels.view.check.entity.OptionWrapper;

import java.util.ArrayList;
import java.util.List;

/**
 * 选项组：两列显示 OptionWrapper 的选项，点击切换选中（单选时只保留一个），选中项用 checkedColor
 * 描边和文字。每次点击后回调 OnChangeListener。高度随内容，可放进 ScrollView。
 */
public class CheckGroup extends GridView implements AdapterView.OnItemClickListener {

    private static final int UNCHECKED_COLOR = Color.parseColor("#666666");

    private OptionWrapper mOptionWrapper;
    /**
     * Checked positions in click order; they index the current OptionWrapper's options array.
     */
    private final List<Integer> mCheckedIndex = new ArrayList<>();
    private int mCheckedColor = Color.RED;
    private OnChangeListener mListener;
    private final OptionAdapter mAdapter = new OptionAdapter();

    public CheckGroup(Context context) {
        this(context, null);
    }

    public CheckGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
        setNumColumns(2);
        int space = dp(10);
        setHorizontalSpacing(space);
        setVerticalSpacing(space);
        setAdapter(mAdapter);
        setOnItemClickListener(this);
    }

    public void setOptionWrapper(OptionWrapper optionWrapper) {
        mOptionWrapper = optionWrapper;
        // Old positions would point at the wrong options, so the selection is cleared.
        mCheckedIndex.clear();
        mAdapter.notifyDataSetChanged();
    }

    public void setCheckedColor(int color) {
        mCheckedColor = color;
        mAdapter.notifyDataSetChanged();
    }

    public void setOnChangeListener(OnChangeListener listener) {
        mListener = listener;
    }

    /**
     * Positions of the checked options, in the order they were checked.
     */
    public List<Integer> getCheckedIndex() {
        // Returns the live list, not a copy; edits through it change the state, but no redraw
        // happens until the next internal notify.
        return mCheckedIndex;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Boxed so that remove(Object) drops the value rather than the element at that index: with
        // [3, 0], removing 0 as an int would drop 3.
        Integer index = position;
        if (mCheckedIndex.contains(index)) {
            mCheckedIndex.remove(index);
        } else {
            // mOptionWrapper is non-null here because without it the adapter reports no items, so
            // there is nothing to click.
            if (mOptionWrapper.isSingleChoice()) {
                mCheckedIndex.clear();
            }
            mCheckedIndex.add(index);
        }
        mAdapter.notifyDataSetChanged();
        if (mListener != null) {
            mListener.onChange(parent, view, position);
        }
    }

    /**
     * Integer.MAX_VALUE >> 2 fits the size bits of a MeasureSpec, so AT_MOST with it lets the grid
     * take the height of all its rows.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // 展开全部行，不在自身内部滚动
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST));
    }

    private int dp(int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    private class OptionAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            // Zero items until an OptionWrapper is set, which keeps getView from reading a null
            // wrapper.
            return mOptionWrapper == null ? 0 : mOptionWrapper.getOptions().length;
        }

        @Override
        public Object getItem(int position) {
            return mOptionWrapper.getOptions()[position];
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Reuses the recycled TextView; only new views get gravity, size and padding, while
            // colour, background and text are set for every position.
            TextView tv = (TextView) convertView;
            if (tv == null) {
                tv = new TextView(getContext());
                tv.setGravity(Gravity.CENTER);
                tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
                tv.setPadding(0, dp(10), 0, dp(10));
            }
            int color = mCheckedIndex.contains(position) ? mCheckedColor : UNCHECKED_COLOR;
            // A fresh drawable per bind keeps cells from sharing one mutable drawable.
            GradientDrawable bg = new GradientDrawable();
            bg.setCornerRadius(dp(4));
            bg.setStroke(dp(1), color);
            tv.setBackground(bg);
            tv.setTextColor(color);
            tv.setText(mOptionWrapper.getOptions()[position]);
            return tv;
        }
    }

    public interface OnChangeListener {
        void onChange(AdapterView<?> parent, View view, int position);
    }
}

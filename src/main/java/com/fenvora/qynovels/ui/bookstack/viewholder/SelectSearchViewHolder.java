/*
 * Shows up to four books in a two-column grid with a refresh button whose icon spins while new
 * data is fetched. A tap on the button disables it, starts the icon spinning and asks the
 * registered OnchangeDataClickListener for a new batch. The next setData call re-enables the
 * button, so it cannot be pressed again until data arrives. A tap on a book opens its detail page
 * with the book id converted to a string. initView must run before setData, because setData uses
 * the adapter and button that initView creates.
 */
package com.fenvora.qynovels.ui.bookstack.viewholder;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.fenvora.qynovels.R;
import com.fenvora.qynovels.base.BaseRcyAdapter;
import com.fenvora.qynovels.base.BaseViewHolder;
import com.fenvora.qynovels.ui.bookstack.adapter.BookStackHumanBottomAdapter1;
import com.fenvora.qynovels.ui.bookstack.bean.BookStackItemBookBean;
import com.fenvora.qynovels.ui.read.activity.BookDetailActivity;

import java.util.List;

public class SelectSearchViewHolder extends BaseViewHolder<List<BookStackItemBookBean>> implements View.OnClickListener {
    private BookStackHumanBottomAdapter1 mSearchAdapter;
    private RelativeLayout mReplaceLayout;
    private OnchangeDataClickListener mListener;
    private ImageView mIvSearch;
    private Animation mAnimation;
    public SelectSearchViewHolder(LayoutInflater layoutInflater, ViewGroup parent, int viewId) {
        super(layoutInflater, parent, viewId);
    }

    @Override
    protected void initView() {
        // The duration is forced to 1000 ms over whatever the animation resource declares, and
        // fillAfter keeps the icon at its final angle after each spin.
        mAnimation = AnimationUtils.loadAnimation(mContext, R.anim.roate_0_360);
        mAnimation.setFillAfter(true);
        mAnimation.setDuration(1000);
        RecyclerView rcy = itemView.findViewById(R.id.fg_select_search_rcy);
        mIvSearch = itemView.findViewById(R.id.fg_select_iv_replace_search);
        mReplaceLayout = itemView.findViewById(R.id.fg_select_replace_search_layout);
        mReplaceLayout.setOnClickListener(this);
        // Disabled until the first setData, so the button cannot request a change before any books
        // are shown.
        mReplaceLayout.setEnabled(false);

        mSearchAdapter = new BookStackHumanBottomAdapter1(mContext);
        rcy.setAdapter(mSearchAdapter);
        rcy.setLayoutManager(new GridLayoutManager(mContext, 2));
        mSearchAdapter.setRecyclerViewCallBack(new BaseRcyAdapter.RecyclerViewCallBack<BookStackItemBookBean>() {
            @Override
            public void onItemClick(int position, BookStackItemBookBean itemData) {
                BookDetailActivity.startActivity(mContext, String.valueOf(itemData.getBookId()));
            }
        });
    }

    @Override
    public void setData(List<BookStackItemBookBean> data) {
        // Trimmed to the first four books for the 2x2 grid: six books become books 0 to 3, while
        // three books or null pass through unchanged. subList returns a view of the caller's list,
        // not a copy.
        if (data != null && data.size() > 4) {
            data = data.subList(0, 4);
        }
        mReplaceLayout.setEnabled(true);
        mSearchAdapter.setData(data);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.fg_select_replace_search_layout:
                // With no listener set, the button still goes disabled and spins, and it stays
                // disabled until setData is next called.
                mReplaceLayout.setEnabled(false);
                mIvSearch.startAnimation(mAnimation);
                if (mListener != null) {
                    mListener.onchangeDataClick();
                }
                break;
        }

    }

    public interface OnchangeDataClickListener{
        void onchangeDataClick();
    }

    public void setOnchangeDataClickListener(OnchangeDataClickListener mListener) {
        this.mListener = mListener;
    }
}

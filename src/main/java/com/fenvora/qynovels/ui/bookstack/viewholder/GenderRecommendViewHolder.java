/*
 * Shows a titled four-column grid of recommended books with a hint chosen by gender; tapping a
 * book opens its detail screen by book id. initView builds the grid and adapter once, setData
 * swaps in the list and sets the fixed title, and setGender sets the hint on its own, so callers
 * can make those two calls in either order.
 */
package com.fenvora.qynovels.ui.bookstack.viewholder;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fenvora.qynovels.R;
import com.fenvora.qynovels.base.BaseRcyAdapter;
import com.fenvora.qynovels.base.BaseViewHolder;
import com.fenvora.qynovels.ui.bookstack.adapter.BookStackRecommendAdapter;
import com.fenvora.qynovels.ui.bookstack.bean.BookStackItemBookBean;
import com.fenvora.qynovels.ui.read.activity.BookDetailActivity;
import com.fenvora.qynovels.utils.Tools;
import com.fenvora.qynovels.utils.newdecoration.NormalGridDecoration;

import java.util.List;

/**
 * 男生/女生推荐
 */

public class GenderRecommendViewHolder extends BaseViewHolder<List<BookStackItemBookBean>> {

    private TextView mTvTitle;
    private TextView mTvHint;

    private BookStackRecommendAdapter mRecommendAdapter;

    public GenderRecommendViewHolder(LayoutInflater inflater, ViewGroup parent, int layoutID) {
        super(inflater, parent, layoutID);
    }

    @Override
    protected void initView() {
        mTvTitle = itemView.findViewById(R.id.fg_book_stack_recommend_tv_recommend_title);
        mTvHint = itemView.findViewById(R.id.fg_book_stack_recommend_tv_recommend_hint);

        RecyclerView rcv = itemView.findViewById(R.id.fg_gender_recommend_rcy);
        rcv.setLayoutManager(new GridLayoutManager(mContext, 4));

        // Space left after 324 dp, divided among the three gaps of a four-column row; for a 1080
        // px screen where 324 dp is 972 px, each gap is 36 px.
        int widthOffset = (int) ((Tools.getPMWidth(mContext) - Tools.dip2px(mContext, 324)) / 3f);

        rcv.addItemDecoration(new NormalGridDecoration(widthOffset));

        mRecommendAdapter = new BookStackRecommendAdapter(mContext);
        rcv.setAdapter(mRecommendAdapter);

        mRecommendAdapter.setRecyclerViewCallBack(new BaseRcyAdapter.RecyclerViewCallBack<BookStackItemBookBean>() {
            @Override
            public void onItemClick(int position, BookStackItemBookBean data) {
                BookDetailActivity.startActivity(mContext, data.getBookId());
            }
        });
    }

    @Override
    public void setData(List<BookStackItemBookBean> data) {
        // The title doesn't depend on the data or gender; it is simply rewritten on every bind.
        mTvTitle.setText(mContext.getString(R.string.fg_book_stack_gender_recommend));
        mRecommendAdapter.setData(data);
    }

    public void setGender(String gender) {
        // Only "1" gives the male hint; null or any other value shows the female hint.
        mTvHint.setText("1".equals(gender) ?
                mContext.getString(R.string.fg_book_stack_male_hint) :
                mContext.getString(R.string.fg_book_stack_female_hint));
    }
}

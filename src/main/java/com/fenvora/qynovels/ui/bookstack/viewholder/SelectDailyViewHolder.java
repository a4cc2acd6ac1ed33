/*
 * Renders a ranking block: a header label that opens TopRankActivity, a timestamp line, and a
 * two-column grid of books whose first entry fills a whole row. initView builds the grid, adapter
 * and decoration once. setData only hands the list to that adapter and sets the click callback
 * that opens a book's detail page.
 */
package com.fenvora.qynovels.ui.bookstack.viewholder;

import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fenvora.qynovels.R;
import com.fenvora.qynovels.base.BaseRcyAdapter;
import com.fenvora.qynovels.base.BaseViewHolder;
import com.fenvora.qynovels.ui.bookstack.activity.TopRankActivity;
import com.fenvora.qynovels.ui.bookstack.adapter.BookStackTopAdapter;
import com.fenvora.qynovels.ui.bookstack.bean.BookStackItemBookBean;
import com.fenvora.qynovels.ui.read.activity.BookDetailActivity;
import com.fenvora.qynovels.utils.DateUtil;
import com.fenvora.qynovels.utils.ScreenUtils;
import com.fenvora.qynovels.utils.decoration.BookStackTopItemNewDecoration;

import java.util.Date;
import java.util.List;

public class SelectDailyViewHolder extends BaseViewHolder<List<BookStackItemBookBean>>implements View.OnClickListener{

    private TextView mTvTime;
    private RecyclerView mRcy;
    private BookStackTopAdapter mTopAdapter;

    public SelectDailyViewHolder(LayoutInflater inflater, ViewGroup parent, int holderType) {
        super(inflater, parent, holderType);
    }

    @Override
    protected void initView() {
        itemView.findViewById(R.id.fg_book_stack_recommend_tv_top).setOnClickListener(this);
        mTvTime = (TextView) itemView.findViewById(R.id.fg_book_stack_recommend_tv_top_time);
        mRcy = (RecyclerView) itemView.findViewById(R.id.fg_book_stack_recommend_top_rcy);
        GridLayoutManager topLayoutManager = new GridLayoutManager(mContext,2);
        mRcy.setLayoutManager(topLayoutManager);
        mTopAdapter = new BookStackTopAdapter(mContext);
        mRcy.setAdapter(mTopAdapter);
        mRcy.addItemDecoration(new BookStackTopItemNewDecoration((int)ScreenUtils.dpToPx(20f)));

        // Position 0 spans both columns and every later item takes one, so five books lay out as
        // one wide row followed by rows of two (1–2, then 3–4).
        topLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                if(position == 0){
                    return 2;
                } else {
                    return 1;
                }
            }
        });

        // The time text is the current date from DateUtil.dateToStr1 with " 更新" appended; it is
        // set once when the holder is built, so it shows the build time rather than the bind time.
        mTvTime.setText(DateUtil.dateToStr1(new Date(System.currentTimeMillis()), " 更新") );
    }

    @Override
    public void setData(List<BookStackItemBookBean> datas) {

        // A new callback object is created on each bind, and the book id is converted with
        // String.valueOf before the detail page opens.
        mTopAdapter.setData(datas);
        mTopAdapter.setRecyclerViewCallBack(new BaseRcyAdapter.RecyclerViewCallBack<BookStackItemBookBean>() {
            @Override
            public void onItemClick(int pos, BookStackItemBookBean data) {
                BookDetailActivity.startActivity(mContext,String.valueOf(data.getBookId()));
            }
        });
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.fg_book_stack_recommend_tv_top){
            mContext.startActivity(new Intent(mContext, TopRankActivity.class));
        }
    }
}

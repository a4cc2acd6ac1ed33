/*
 * Shows a recommendation section whose grid mixes full-width and one-column books, with a gender
 * hint and a replace control. initView sets up the grid and its span pattern, the adapter, book
 * clicks and the spinning icon; setData fills the grid and enables the replace control; setGender
 * sets the hint. A replace tap disables the control, spins the icon and asks the listener for new
 * data, and the control stays off until the next setData call.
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
import android.widget.TextView;

import com.fenvora.qynovels.R;
import com.fenvora.qynovels.base.BaseRcyAdapter;
import com.fenvora.qynovels.base.BaseViewHolder;
import com.fenvora.qynovels.ui.bookstack.adapter.NewBookStackRecommendAdapter;
import com.fenvora.qynovels.ui.bookstack.bean.BookStackItemBookBean;
import com.fenvora.qynovels.ui.read.activity.BookDetailActivity;
import com.fenvora.qynovels.utils.Tools;
import com.fenvora.qynovels.utils.newdecoration.TwoTopGridDecoration;

import java.util.List;

/**
 * 男生/女生推荐
 */

public class NewGenderRecommendViewHolder extends BaseViewHolder<List<BookStackItemBookBean>> implements View.OnClickListener {

    private TextView mTvTitle;
    private TextView mTvHint;

    private NewBookStackRecommendAdapter mRecommendAdapter;

    private RelativeLayout mReplaceLayout;
    private ImageView mIvReplace;

    private Animation mAnimation;

    public NewGenderRecommendViewHolder(LayoutInflater inflater, ViewGroup parent, int layoutID) {
        super(inflater, parent, layoutID);
    }

    @Override
    protected void initView() {
        mTvTitle = itemView.findViewById(R.id.fg_book_stack_recommend_tv_recommend_title);
        mTvHint = itemView.findViewById(R.id.fg_book_stack_recommend_tv_recommend_hint);

        RecyclerView rcv = itemView.findViewById(R.id.fg_gender_recommend_rcy);
        GridLayoutManager layoutManager = new GridLayoutManager(mContext, 4);
        // Spans repeat every eight positions: two full-width items, then six one-column items.
        // Position 1 gives (1 / 2) % 4 = 0, span 4; position 5 gives 2, span 1; position 9 gives 4
        // % 4 = 0, full width again. Of the six, four fill a row and two share the next, because
        // the following full-width item needs a row of its own.
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                int p = (position / 2) % 4;
                return p == 0 ? 4 : 1;
            }
        });
        rcv.setLayoutManager(layoutManager);

        // Space left after 324 dp, split into three gaps; with a 1080 px width and 324 dp at 972
        // px, each gap is 36 px.
        int widthOffset = (int) ((Tools.getPMWidth(mContext) - Tools.dip2px(mContext, 324)) / 3f);

        rcv.addItemDecoration(new TwoTopGridDecoration(widthOffset));

        mRecommendAdapter = new NewBookStackRecommendAdapter(mContext);
        rcv.setAdapter(mRecommendAdapter);

        mRecommendAdapter.setRecyclerViewCallBack(new BaseRcyAdapter.RecyclerViewCallBack<BookStackItemBookBean>() {
            @Override
            public void onItemClick(int position, BookStackItemBookBean data) {
                BookDetailActivity.startActivity(mContext, data.getBookId());
            }
        });

        mReplaceLayout = itemView.findViewById(R.id.fg_gender_replace_layout);
        mReplaceLayout.setOnClickListener(this);
        // Disabled until setData supplies a list, so no replace request can come before there is
        // data.
        mReplaceLayout.setEnabled(false);
        mIvReplace = itemView.findViewById(R.id.fg_gender_iv_replace_fine);

        mAnimation = AnimationUtils.loadAnimation(mContext, R.anim.roate_0_360);
        mAnimation.setFillAfter(true);
        // Fill-after holds the icon at its final angle, and the fixed one-second length overrides
        // the resource's own duration.
        mAnimation.setDuration(1000);

    }

    @Override
    public void setData(List<BookStackItemBookBean> data) {
        mReplaceLayout.setEnabled(true);
        mTvTitle.setText(mContext.getString(R.string.fg_book_stack_gender_recommend));
        mRecommendAdapter.setData(data);
    }

    public void setGender(String gender) {
        mTvHint.setText("1".equals(gender) ?
                mContext.getString(R.string.fg_book_stack_male_hint) :
                mContext.getString(R.string.fg_book_stack_female_hint));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.fg_gender_replace_layout:
                // Turned off before the listener runs, so further taps are ignored until setData
                // re-enables it.
                mReplaceLayout.setEnabled(false);
                mIvReplace.startAnimation(mAnimation);
                // Without a listener the icon spins but no data is requested, and the control
                // remains disabled.
                if (mListener != null) {
                    mListener.onchangeDataClick();
                }
                break;
            default:
                break;
        }
    }

    public interface OnchangeDataClickListener {
        void onchangeDataClick();
    }

    private OnchangeDataClickListener mListener;

    public void setOnchangeDataClickListener(OnchangeDataClickListener listener) {
        this.mListener = listener;
    }

}

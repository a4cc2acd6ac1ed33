/*
 * Shows recommended books in a plain four-column grid with a replace control that asks the host
 * for another set. The control follows the same cycle as in SelectMoodViewHolder: disabled until
 * the first setData, disabled again with its icon spinning on each press, then re-enabled by the
 * next setData. Its OnchangeDataClickListener is its own nested type, so a listener written for
 * the mood holder does not fit here.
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
import com.fenvora.qynovels.ui.bookstack.adapter.BookStackFineAdapter;
import com.fenvora.qynovels.ui.bookstack.bean.BookStackItemBookBean;
import com.fenvora.qynovels.ui.read.activity.BookDetailActivity;
import com.fenvora.qynovels.utils.Tools;
import com.fenvora.qynovels.utils.newdecoration.NormalGridDecoration;

import java.util.List;

public class SelectRecommendViewHolder extends BaseViewHolder<List<BookStackItemBookBean>> implements View.OnClickListener{

    private RelativeLayout mReplaceLayout;
    private ImageView mIvMood;
    private Animation mAnimation;
    private OnchangeDataClickListener mListener;
    private BookStackFineAdapter mRecommendAdapter;

    public SelectRecommendViewHolder(LayoutInflater inflater, ViewGroup parent, int holderType) {
        super(inflater, parent, holderType);
    }

    @Override
    protected void initView() {
        mAnimation = AnimationUtils.loadAnimation(mContext,R.anim.roate_0_360);
        mAnimation.setFillAfter(true);
        mAnimation.setDuration(1000);
        mIvMood = (ImageView) itemView.findViewById(R.id.fg_book_stack_recommend_iv_replace);
        mReplaceLayout = (RelativeLayout) itemView.findViewById(R.id.fg_book_stack_recommend_replace_fine_layout);
        mReplaceLayout.setOnClickListener(this);
        // Starting disabled stops a press from requesting new books before any list has been
        // bound.
        mReplaceLayout.setEnabled(false);

        RecyclerView recyclerView = (RecyclerView) itemView.findViewById(R.id.fg_select_recommend_rcy);
        // No span lookup is set, so every item takes one of the four columns and each row holds
        // four books.
        GridLayoutManager fineLayoutManager = new GridLayoutManager(mContext,4);
        recyclerView.setLayoutManager(fineLayoutManager);
        // This is the same gap split as in the mood grid: (screen width − Tools.dip2px(324)) / 3,
        // truncated to int after the division.
        int emptyWidth = (int) ( (Tools.getPMWidth(mContext) - Tools.dip2px(mContext,324) ) / 3f);
        recyclerView.addItemDecoration(new NormalGridDecoration(emptyWidth));
        mRecommendAdapter = new BookStackFineAdapter(mContext);
        recyclerView.setAdapter(mRecommendAdapter);
    }

    @Override
    public void setData(List<BookStackItemBookBean> datas) {
        mReplaceLayout.setEnabled(true);
        mRecommendAdapter.setData(datas);
        mRecommendAdapter.setRecyclerViewCallBack(new BaseRcyAdapter.RecyclerViewCallBack<BookStackItemBookBean>() {
            @Override
            public void onItemClick(int pos, BookStackItemBookBean data) {
                // The book id is converted with String.valueOf before the detail page opens.
                BookDetailActivity.startActivity(mContext,String.valueOf(data.getBookId()));
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.fg_book_stack_recommend_replace_fine_layout:
                // Disabling the control before notifying the listener means a second tap cannot
                // fire another request until setData re-enables it.
                mReplaceLayout.setEnabled(false);
                mIvMood.startAnimation(mAnimation);
                if(mListener!=null){
                    mListener.onchangeDataClick();
                }
                break;
            default:
                break;
        }
    }

    public void setOnchangeDataClickListener(OnchangeDataClickListener listener){
        this.mListener=listener;
    }

    public interface OnchangeDataClickListener{
        void onchangeDataClick();
    }
}

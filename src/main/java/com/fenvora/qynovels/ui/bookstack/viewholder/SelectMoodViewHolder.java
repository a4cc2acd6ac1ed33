/*
 * Shows a block of books in a four-column grid where the first two entries each take a full row,
 * with a replace control that asks the host for a new set. The control is disabled until setData
 * first runs. Each press disables it again, spins its icon and tells the listener. Only the next
 * setData call re-enables it, so repeated presses while a new list is pending are ignored.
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
import com.fenvora.qynovels.ui.bookstack.adapter.BookStackMoodAdapter;
import com.fenvora.qynovels.ui.bookstack.bean.BookStackItemBookBean;
import com.fenvora.qynovels.ui.read.activity.BookDetailActivity;
import com.fenvora.qynovels.utils.Tools;
import com.fenvora.qynovels.utils.newdecoration.TwoTopGridDecoration;

import java.util.List;

public class SelectMoodViewHolder extends BaseViewHolder<List<BookStackItemBookBean>> implements View.OnClickListener{

    private RelativeLayout mReplaceLayout;
    private ImageView mIvMood;
    private Animation mAnimation;
    private BookStackMoodAdapter mMoodAdapter;
    private GridLayoutManager mWoodLayoutManager;
    private OnchangeDataClickListener mListener;

    public SelectMoodViewHolder(LayoutInflater inflater, ViewGroup parent, int holderType) {
        super(inflater, parent, holderType);
    }

    @Override
    protected void initView() {
        // fillAfter keeps the icon at the final frame once the 1000 ms run ends, instead of
        // letting it snap back to its start.
        mAnimation = AnimationUtils.loadAnimation(mContext,R.anim.roate_0_360);
        mAnimation.setFillAfter(true);
        mAnimation.setDuration(1000);
        mIvMood = (ImageView) itemView.findViewById(R.id.fg_select_iv_replace_mood);
        RecyclerView recyclerView = (RecyclerView) itemView.findViewById(R.id.fg_select_wood_rcy);
        mReplaceLayout = (RelativeLayout) itemView.findViewById(R.id.fg_select_replace_mood_layout);
        mReplaceLayout.setOnClickListener(this);
        mReplaceLayout.setEnabled(false);

        mMoodAdapter = new BookStackMoodAdapter(mContext);
        recyclerView.setAdapter(mMoodAdapter);
        // The leftover width is split into three gaps: the screen width from Tools.getPMWidth
        // minus Tools.dip2px(324), divided by 3. A 1080-wide screen where the 324 converts to 972
        // gives 36 per gap.
        int emptyWidth = (int) ( (Tools.getPMWidth(mContext) - Tools.dip2px(mContext,324) ) / 3f);
        recyclerView.addItemDecoration(new TwoTopGridDecoration(emptyWidth));
        mWoodLayoutManager = new GridLayoutManager(mContext,4);
        recyclerView.setLayoutManager(mWoodLayoutManager);
        mWoodLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // Positions 0 and 1 span all four columns and the rest take one each, so ten books
                // give two wide rows and then rows of four (2–5, then 6–9).
                if (position == 0 || position == 1){
                    return 4;
                } else {
                    return 1;
                }
            }
        });
    }

    @Override
    public void setData(List<BookStackItemBookBean> datas) {
        mReplaceLayout.setEnabled(true);
        mMoodAdapter.setData(datas);
        mMoodAdapter.setRecyclerViewCallBack(new BaseRcyAdapter.RecyclerViewCallBack<BookStackItemBookBean>() {
            @Override
            public void onItemClick(int pos, BookStackItemBookBean data) {
                BookDetailActivity.startActivity(mContext,data.getBookId());
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.fg_select_replace_mood_layout:
                mReplaceLayout.setEnabled(false);
                mIvMood.startAnimation(mAnimation);

                // The listener is optional; without one, a press only disables the control and
                // spins the icon, and the control stays disabled until setData is called again.
                if(mListener!=null){
                    mListener.onchangeDataClick();
                }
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

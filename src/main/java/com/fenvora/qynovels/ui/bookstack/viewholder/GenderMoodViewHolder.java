/*
 * Shows a titled section with a four-column grid of books, a hint chosen by gender and a replace
 * control. initView wires the grid, its adapter, book clicks and the spinning icon once; setData
 * then fills the adapter and enables the replace control, and setGender sets the hint. A tap on
 * the replace control disables it, spins its icon and asks the registered listener for new data,
 * so the control stays off until the next setData call.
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
import com.fenvora.qynovels.ui.bookstack.adapter.BookStackFineAdapter;
import com.fenvora.qynovels.ui.bookstack.bean.BookStackItemBookBean;
import com.fenvora.qynovels.ui.read.activity.BookDetailActivity;
import com.fenvora.qynovels.utils.Tools;
import com.fenvora.qynovels.utils.newdecoration.NormalGridDecoration;

import java.util.List;

/**
 * 精品推荐
 */

public class GenderMoodViewHolder extends BaseViewHolder<List<BookStackItemBookBean>> implements View.OnClickListener {
    private TextView mTvTitle;
    private TextView mTvHint;
    private RecyclerView mRcy;
    private RelativeLayout mReplaceLayout;
    private ImageView mIvReplace;

    private Animation mAnimation;

    private BookStackFineAdapter mFineAdapter;

    public GenderMoodViewHolder(LayoutInflater inflater, ViewGroup parent, int layoutID) {
        super(inflater, parent, layoutID);
    }

    @Override
    protected void initView() {
        mTvTitle = itemView.findViewById(R.id.fg_book_stack_recommend_tv_fine_title);
        mTvHint = itemView.findViewById(R.id.fg_book_stack_recommend_tv_fine_hint);
        mRcy = itemView.findViewById(R.id.fg_gender_fine_rcy);

        // Width left over after 324 dp of columns, split into three parts to match the three gaps
        // between four columns; on a 1080 px screen where 324 dp is 972 px, each gap gets (1080 -
        // 972) / 3 = 36 px.
        int widthOffset = (int) ((Tools.getPMWidth(mContext) - Tools.dip2px(mContext, 324)) / 3f);

        mRcy.addItemDecoration(new NormalGridDecoration(widthOffset));
        mRcy.setLayoutManager(new GridLayoutManager(mContext, 4));

        mReplaceLayout = itemView.findViewById(R.id.fg_gender_replace_fine_layout);
        mReplaceLayout.setOnClickListener(this);
        // Off until setData delivers the first list, so no replace request can be made before
        // there is data to replace.
        mReplaceLayout.setEnabled(false);
        mIvReplace = itemView.findViewById(R.id.fg_gender_iv_replace_fine);

        mFineAdapter = new BookStackFineAdapter(mContext);
        mRcy.setAdapter(mFineAdapter);

        mAnimation = AnimationUtils.loadAnimation(mContext, R.anim.roate_0_360);
        mAnimation.setFillAfter(true);
        mAnimation.setDuration(1000);

        mFineAdapter.setRecyclerViewCallBack(new BaseRcyAdapter.RecyclerViewCallBack<BookStackItemBookBean>() {
            @Override
            public void onItemClick(int position, BookStackItemBookBean data) {
                BookDetailActivity.startActivity(mContext, data.getBookId());
            }
        });
    }

    @Override
    public void setData(List<BookStackItemBookBean> data) {
        // Re-enabled on every bind because onClick turns the control off; each new list, including
        // one fetched after a replace tap, unlocks it again.
        mReplaceLayout.setEnabled(true);
        mFineAdapter.setData(data);
        mTvTitle.setText(mContext.getString(R.string.fg_book_stack_male_fine_title));
    }

    public void setGender(String gender) {
        // Only the exact string "1" selects the male hint; null or any other value falls to the
        // female one.
        mTvHint.setText("1".equals(gender) ?
                mContext.getString(R.string.fg_book_stack_male_fine_hint) :
                mContext.getString(R.string.fg_book_stack_female_fine_hint));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.fg_gender_replace_fine_layout:
                // Disabled before notifying, so repeated taps can't stack requests while a new
                // list is on its way.
                mReplaceLayout.setEnabled(false);
                mIvReplace.startAnimation(mAnimation);
                if (mListener != null) {
                    mListener.onchangeDataClick();
                }
                break;
            default:
                break;
        }
    }

    /**
     * Callback through which the owner is told to fetch a replacement list; a later setData call
     * is what re-enables the replace control.
     */
    public interface OnchangeDataClickListener {
        void onchangeDataClick();
    }

    private OnchangeDataClickListener mListener;

    public void setOnchangeDataClickListener(OnchangeDataClickListener listener) {
        this.mListener = listener;
    }

}

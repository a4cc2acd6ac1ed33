/*
 * Binds one BookRecommendBannerBean to a top banner row showing its cover, title and introduction,
 * and makes the whole row tappable. setData skips null beans. Each bind installs a new click
 * listener that captures the current bean, so a recycled row reports the book it now shows. The
 * tap goes to the listener registered through setOnBannerClickListener.
 */
package com.fenvora.qynovels.ui.read.viewholder;

import android.support.annotation.LayoutRes;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.fenvora.qynovels.R;
import com.fenvora.qynovels.base.BaseViewHolder;
import com.fenvora.qynovels.ui.read.bean.BookRecommendBannerBean;
import com.fenvora.qynovels.utils.glide.GlideRoundTransform;

public class BookRackBannerViewHolder extends BaseViewHolder<BookRecommendBannerBean> {

    private ImageView mIvLogo;
    private TextView mTvName;
    private TextView mTvIntro;

    public BookRackBannerViewHolder(LayoutInflater inflater, ViewGroup parent, @LayoutRes int resId) {
        super(inflater, parent, resId);
    }

    @Override
    protected void initView() {
        mIvLogo = itemView.findViewById(R.id.item_recommend_top_banner_iv_cover);
        mTvName = itemView.findViewById(R.id.item_recommend_top_banner_tv_title);
        mTvIntro = itemView.findViewById(R.id.item_recommend_top_banner_tv_intro);
    }

    @Override
    public void setData(final BookRecommendBannerBean data) {
        // A null bean leaves the row's earlier content and click listener unchanged.
        if (data == null) {
            return;
        }
        Glide.with(mContext)
                .load(data.getImg())
                .placeholder(R.drawable.cover_default)
                .transform(new GlideRoundTransform(mContext))
                .into(mIvLogo);
        mTvName.setText(data.getBookName());
        mTvIntro.setText(data.getIntroduce());
        // mListener is read when the row is clicked, not when it is bound, so
        // setOnBannerClickListener may be called after setData. With no listener set, a tap does
        // nothing.
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    mListener.onBannerClick(data);
                }
            }
        });
    }

    /**
     * Called with the shown banner when its row is tapped.
     */
    private OnBannerClickListener mListener;

    public void setOnBannerClickListener(OnBannerClickListener listener) {
        mListener = listener;
    }

    /**
     * 点击阅读的事件
     */
    public interface OnBannerClickListener {
        void onBannerClick(BookRecommendBannerBean data);
    }
}

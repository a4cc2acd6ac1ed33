/*
 * Builds and fills one page of an MZBanner carousel that shows a single recommended book. The
 * banner calls createView to inflate the page and cache its child views in fields, then onBind to
 * fill them, so onBind depends on createView having run first. Only the first element of the bound
 * list is shown, and it is kept in mBean for the "more" click handler. A listener registered
 * through setOnBannerClickListener receives that click.
 */
package com.fenvora.qynovels.ui.read.viewholder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.fenvora.qynovels.R;
import com.fenvora.qynovels.ui.read.bean.BookRecommendBannerBean;
import com.fenvora.qynovels.utils.glide.GlideRoundTransform;
import com.zhouwei.mzbanner.holder.MZViewHolder;

import java.util.List;

public class BookRecommendBannerViewHolder implements MZViewHolder<List<BookRecommendBannerBean>> {

    ImageView mImageView;
    /**
     * Item last bound by onBind, read later by the "more" click handler rather than captured at
     * bind time.
     */
    private BookRecommendBannerBean mBean;
    private TextView mTvName;
    private TextView mTvAuthor;
    private TextView mTvClass;
    private TextView mTvDesc;
    private TextView mTvCount;
    private TextView mTvMore;
    private Context mContext;
    private View view;
    private OnBannerClickListener mListener;

    @Override
    public View createView(Context context) {
        mContext = context;
        // 返回页面布局文件
        view = LayoutInflater.from(context).inflate(R.layout.fg_recommend_banner_item, null);
        mImageView = (ImageView) view.findViewById(R.id.banner_recommend_iv_logo);
        mTvName = (TextView) view.findViewById(R.id.banner_recommend_tv_name);
        mTvDesc = (TextView) view.findViewById(R.id.banner_recommend_tv_desc);
        mTvAuthor = (TextView) view.findViewById(R.id.banner_recommend_tv_author);
        mTvClass = (TextView) view.findViewById(R.id.banner_recommend_tv_class);
        mTvCount = (TextView) view.findViewById(R.id.banner_recommend_tv_words_count);
        mTvMore = (TextView) view.findViewById(R.id.item_recommend_banner_tv_more);
        return view;
    }

    @Override
    public void onBind(Context context, int position, List<BookRecommendBannerBean> data) {
        // A null or empty list returns early and leaves the views exactly as the previous bind
        // left them.
        if (data == null || data.isEmpty()) {
            return;
        }
        mBean = data.get(0);
        // The cover is loaded as a bitmap with the rounded-corner transform, and cover_default
        // shows until the image arrives.
        Glide.with(mContext).load(mBean.getImg()).asBitmap().placeholder(R.drawable.cover_default).transform(new GlideRoundTransform(mContext)).into(mImageView);
        mTvName.setText(mBean.getBookName());
        mTvDesc.setText(mBean.getIntroduce());
        mTvAuthor.setText(mBean.getAuthor());
        mTvClass.setText(mBean.getClassName());
        mTvCount.setText(mBean.getWordsCount());

        // Each bind installs a new listener. Because it reads mListener at click time, a listener
        // registered after binding still receives the click, while clicks made before any
        // registration are ignored.
        mTvMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mListener != null) {
                    if (mBean != null) {
                        mListener.onBannerMoreClick();
                    }
                }
            }
        });
    }

    /**
     * Can be called before or after onBind; passing null turns the "more" click into a no-op.
     */
    public void setOnBannerClickListener(OnBannerClickListener listener) {
        this.mListener = listener;
    }

    public interface OnBannerClickListener {
        void onBannerClick(BookRecommendBannerBean bannerBean);

        void onBannerMoreClick();
    }
}

/*
 * Builds one page of an MZBanner carousel that shows a recommendation image. A tap opens either an
 * external browser or the book detail screen, depending on the item's book id. createView caches
 * the image view that onBind later fills, so it must run first.
 */
package com.fenvora.qynovels.ui.read.viewholder;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.fenvora.qynovels.R;
import com.fenvora.qynovels.ui.bookstack.bean.QualityBannerBean;
import com.fenvora.qynovels.ui.read.activity.BookDetailActivity;
import com.fenvora.qynovels.utils.JumpExternalBrowserUtils;
import com.fenvora.qynovels.utils.glide.GlideRoundTransform;
import com.zhouwei.mzbanner.holder.MZViewHolder;

public class QualityBannerViewHolder implements MZViewHolder<QualityBannerBean> {
    private ImageView mImageView;
    private Context mContext;

    @Override
    public View createView(Context context) {
        mContext = context;
        // 返回页面布局文件
        View view = LayoutInflater.from(context).inflate(R.layout.fm_recommend_banner_item, null);
        mImageView = (ImageView) view.findViewById(R.id.banner_image);
        return view;
    }

    @Override
    public void onBind(final Context context, int position, final QualityBannerBean data) {
        // A null item returns early, leaving the previous image and click listener in place.
        if (data == null) return;
        // 数据绑定
        Glide.with(mContext).load(data.getImg()).asBitmap().transform(new GlideRoundTransform(mContext)).into(mImageView);
        // A fresh listener is attached on each bind and captures this item, so a tap always acts
        // on the currently shown data.
        mImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A book id of "0" takes the URL path, and a null or empty URL makes the tap do
                // nothing. Any other id, including null, opens BookDetailActivity with that id.
                if ("0".equals(data.getBookId())){
                    if (!TextUtils.isEmpty(data.getUrl())) {
                        JumpExternalBrowserUtils.jumpBrowser(context,data.getUrl());
                    }
                }else {
                    BookDetailActivity.startActivity(mContext,data.getBookId());
                }
            }
        });
    }
}

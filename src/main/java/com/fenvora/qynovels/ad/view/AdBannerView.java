/*
 * Shows one native ad inside an inflated layout and reports what the user does with it. The
 * constructors run initView, which inflates the layout and caches its child views. setData then
 * fills title, description, image, icon and logo from a TTNativeAd and labels the creative button
 * by interaction type. It also registers this view and the button with the SDK, whose callbacks
 * post banner click and show records through AdManager. For download ads, a listener field
 * relabels the button as the download moves on and posts download records.
 */
package com.fenvora.qynovels.ad.view;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.bytedance.sdk.openadsdk.TTImage;
import com.bytedance.sdk.openadsdk.TTNativeAd;
import com.fenvora.qynovels.R;
import com.fenvora.qynovels.ReaderApplication;
import com.fenvora.qynovels.ad.enums.AdAction;
import com.fenvora.qynovels.ad.enums.AdDownloadStatus;
import com.fenvora.qynovels.ad.enums.AdType;
import com.fenvora.qynovels.ad.presenter.AdsPresenter;
import com.fenvora.qynovels.constant.ADConstants;
import com.fenvora.qynovels.manager.AdManager;
import com.fenvora.qynovels.utils.AppLog;

import java.util.ArrayList;
import java.util.List;

public class AdBannerView extends RelativeLayout {

    private static final String TAG = "AdBannerView";

    /**
     * Context given at construction; Glide loads with it, and the download and dislike paths cast
     * it to Activity, so those paths need an Activity context.
     */
    private Context mContext;
    /**
     * Ad from the latest setData call; adRegister reads this field, so it must be set first.
     */
    private TTNativeAd nativeAd;
    private TextView mAdTitle;
    /**
     * Bound to tv_native_ad_desc; setData writes the ad description into it.
     */
    private TextView mAdDisLike;
    private Button mCreativeButton;
    private ImageView mIvLogo;
    private TextView mTvBottomAd;
    private View inflate;
    private RelativeLayout imgDislike;
    /**
     * Built in initView from the application's reader API.
     */
    AdsPresenter mAdPresenter;

    public AdBannerView(Context context) {
        this(context, null);
    }

    public AdBannerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The one- and two-argument constructors chain here, so initView runs on every construction
     * path before any setData call.
     */
    public AdBannerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * 绑定数据，处理广告
     */
    public void setData(TTNativeAd nativeAd) {
        // Stored first because adRegister and the rest of this method read the field rather than
        // the parameter.
        this.nativeAd = nativeAd;

        // The button is forced visible again because an earlier bind with an unknown interaction
        // type may have set it to GONE.
        if (mTvBottomAd.getVisibility() != View.VISIBLE) {
            mTvBottomAd.setVisibility(View.VISIBLE);
        }
        if (mCreativeButton.getVisibility() != View.VISIBLE) {
            mCreativeButton.setVisibility(View.VISIBLE);
        }

        mAdTitle.setText(this.nativeAd.getTitle());
        mAdDisLike.setText(this.nativeAd.getDescription());

        // Only the first image is used; a null or empty list, or an invalid image, leaves the
        // image view as it was.
        if (this.nativeAd.getImageList() != null && !this.nativeAd.getImageList().isEmpty()) {
            TTImage image = this.nativeAd.getImageList().get(0);
            if (image != null && image.isValid()) {
                ImageView iv_native_image = (ImageView) findViewById(R.id.iv_native_image);
                Glide.with(mContext).load(image.getImageUrl()).into(iv_native_image);
            }
        }

        TTImage icon = this.nativeAd.getIcon();
        if (icon != null && icon.isValid()) {
            ImageView iv_native_icon = (ImageView) findViewById(R.id.iv_native_icon);
            Glide.with(mContext).load(icon.getImageUrl()).into(iv_native_icon);
        }

        // A null logo leaves whatever bitmap the logo view already holds.
        Bitmap adLogo = this.nativeAd.getAdLogo();
        if (adLogo != null) {
            mIvLogo.setImageBitmap(adLogo);
        }

        //设置广告互动类型，可根据广告互动类型判断views是否可点击
        switch (this.nativeAd.getInteractionType()) {
            case 4:
                // Throws ClassCastException if the view was built with a non-Activity context.
                this.nativeAd.setActivityForDownloadApp((Activity) mContext);
                mCreativeButton.setVisibility(View.VISIBLE);
                mCreativeButton.setText("开始下载");
                this.nativeAd.setDownloadListener(mDownloadListener); // 注册下载监听器
                break;
            case 5:
                mCreativeButton.setVisibility(View.VISIBLE);
                mCreativeButton.setText("立即拨打");
                break;
            case 3:
            case 2:
                mCreativeButton.setVisibility(View.VISIBLE);
                mCreativeButton.setText("查看详情");
                break;
            default:
                // The button stays GONE until the next setData makes it visible again.
                mCreativeButton.setVisibility(View.GONE);
                AppLog.d(TAG, "交互类型异常");
        }

        //绑定View的交互，关键代码
        List<View> mAdInteractionViewList = new ArrayList<>();
        // The whole banner is the clickable area and the button is the creative area; both lists
        // are rebuilt and registered on every setData call.
        mAdInteractionViewList.add(this);
        List<View> viewList = new ArrayList<>();
        viewList.add(mCreativeButton);
        adRegister(mAdInteractionViewList, viewList);
    }

    private void initView(Context context) {
        mContext = context;
        // Needs the application instance and its component ready before any banner is constructed.
        mAdPresenter = new AdsPresenter(ReaderApplication.getsInstance().getAppComponent().getReaderApi());
        // Inflation must come before the findViewById calls, which read children of the inflated
        // layout.
        View.inflate(context, R.layout.include_native_ad_layout, this);
        mAdTitle = (TextView) findViewById(R.id.tv_native_ad_title);
        mAdDisLike = (TextView) findViewById(R.id.tv_native_ad_desc);
        mCreativeButton = (Button) findViewById(R.id.btn_native_creative);
        mIvLogo = (ImageView) findViewById(R.id.iv_img_logo);
        mTvBottomAd = (TextView) findViewById(R.id.tv_text_ad);
    }

    /**
     * @param mAdInteractionViewList 可点击view
     * @param viewList               创意按钮view
     */
    private void adRegister(List<View> mAdInteractionViewList, List<View> viewList) {

        // The SDK calls back on clicks in either list and on impression; each callback posts a
        // record under the reading-banner code id with a stateless download status, and a null ad
        // posts nothing.
        nativeAd.registerViewForInteraction(this, mAdInteractionViewList, viewList, imgDislike, new TTNativeAd.AdInteractionListener() {
            @Override
            public void onAdClicked(View view, TTNativeAd ad) {
                if (ad != null) {
                    AppLog.d(TAG, "广告" + ad.getTitle() + "被点击");
                    AdManager.getInstance().postAdsRecord(ADConstants.getCSReadBannerID(), AdType.BANNER, AdAction.CLICK, AdDownloadStatus.STATELESS);
                }
            }

            @Override
            public void onAdCreativeClick(View view, TTNativeAd ad) {
                // A creative-button click posts the same CLICK record as a plain click, so the two
                // are not told apart in reports.
                if (ad != null) {
                    AppLog.d(TAG, "广告" + ad.getTitle() + "被创意按钮被点击");
                    AdManager.getInstance().postAdsRecord(ADConstants.getCSReadBannerID(), AdType.BANNER, AdAction.CLICK, AdDownloadStatus.STATELESS);
                }
            }

            @Override
            public void onAdShow(TTNativeAd ad) {
                if (ad != null) {
                    AppLog.d(TAG, "广告" + ad.getTitle() + "展示");
                    AdManager.getInstance().postAdsRecord(ADConstants.getCSReadBannerID(), AdType.BANNER, AdAction.SHOW, AdDownloadStatus.STATELESS);
                }
            }
        });
    }

    /**
     * 绑定Dislike弹窗，使得在点击Dislike时可以弹出弹窗提供给用户反馈人为反馈途径
     */
    private void bindDislikeAction(TTNativeAd ad, View dislikeView) {
        // The dialog may be null; then no callback is set and a click on dislikeView does nothing.
        final TTAdDislike ttAdDislike = ad.getDislikeDialog((Activity) mContext);
        if (ttAdDislike != null) {
            ttAdDislike.setDislikeInteractionCallback(new TTAdDislike.DislikeInteractionCallback() {
                @Override
                public void onSelected(int position, String value) {
                    // Choosing a dislike reason clears every child, leaving this layout empty.
                    removeAllViews();
                }

                @Override
                public void onCancel() {
                }
            });
        }

        dislikeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ttAdDislike != null) {
                    ttAdDislike.showDislikeDialog();
                }
            }
        });
    }

    /**
     * Updates the button text and posts DOWNLOADING, DOWNLOADED and INSTALLED records; the button
     * null checks guard each update.
     */
    private final TTAppDownloadListener mDownloadListener = new TTAppDownloadListener() {
        // Keeps DOWNLOADING to one record per active stretch; pause, failure and finish reset it,
        // so a resumed download posts again.
        private boolean mHasShowDownloadActive = false;

        @Override
        public void onIdle() {
            if (mCreativeButton != null) {
                mCreativeButton.setText("开始下载");
            }
        }

        @Override
        @SuppressLint("SetTextI18n")
        public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
            if (!mHasShowDownloadActive) {
                mHasShowDownloadActive = true;
                AdManager.getInstance().postAdsRecord(ADConstants.getCSReadBannerID(), AdType.BANNER, AdAction.DOWNLOAD, AdDownloadStatus.DOWNLOADING);
                if (mCreativeButton != null) {
                    AppLog.d("ad_log", "下载中...");
                    mCreativeButton.setText("下载中...");
                }
            }
        }

        @Override
        @SuppressLint("SetTextI18n")
        public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {
            mHasShowDownloadActive = false;
            // The totalBytes guard avoids division by zero; e.g. 512 of 2048 bytes gives
            // 512*100/2048 = 25, and integer division truncates.
            if (mCreativeButton != null && totalBytes > 0) {
                mCreativeButton.setText("下载暂停 percent: " + (currBytes * 100 / totalBytes));
            }
        }

        @Override
        public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {
            mHasShowDownloadActive = false;
            if (mCreativeButton != null) {
                mCreativeButton.setText("重新下载");
            }
        }

        @Override
        public void onInstalled(String fileName, String appName) {
            if (mCreativeButton != null) {
                AppLog.d("ad_log", appName + "安装完成");
                mCreativeButton.setText("点击打开");
                // INSTALLED is posted only when the button exists, inside the same null check as
                // the label.
                AdManager.getInstance().postAdsRecord(ADConstants.getCSReadBannerID(), AdType.BANNER, AdAction.DOWNLOAD, AdDownloadStatus.INSTALLED);
            }
        }

        @Override
        public void onDownloadFinished(long totalBytes, String fileName, String appName) {
            mHasShowDownloadActive = false;
            if (mCreativeButton != null) {
                AppLog.d("ad_log", appName + "下载完成");
                mCreativeButton.setText("点击安装");
                AdManager.getInstance().postAdsRecord(ADConstants.getCSReadBannerID(), AdType.BANNER, AdAction.DOWNLOAD, AdDownloadStatus.DOWNLOADED);
            }
        }
    };

}

/*
 * Shows a paged, auto-scrolling banner of recommendation groups with a dot indicator. Tapping a
 * group's "more" hides the banner, shows a vertical list of that group's books and animates the
 * list container open. The close label animates the container back and then restores the banner.
 * initView builds the pager with a 300 ms page scroll and sets up the list adapter. setBannerData
 * builds one page and one dot per group and starts a thread that advances the page every three
 * seconds. Book taps from pages and list rows go to the OnBannerClickListener.
 */
package com.fenvora.qynovels.ui.read.viewholder;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.support.annotation.LayoutRes;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fenvora.qynovels.R;
import com.fenvora.qynovels.base.BaseRcyAdapter;
import com.fenvora.qynovels.base.BaseViewHolder;
import com.fenvora.qynovels.ui.main.activity.MainActivity;
import com.fenvora.qynovels.ui.read.adapter.BannerRecommendRcyAdapter;
import com.fenvora.qynovels.ui.read.adapter.BookRecommendBannerAdapter;
import com.fenvora.qynovels.ui.read.bean.BookRecommendBannerBean;
import com.fenvora.qynovels.ui.read.bean.UserBookRecommendBean;
import com.fenvora.qynovels.ui.read.util.FixedSpeedScroller;
import com.fenvora.qynovels.ui.read.view.BookRecommendBannerItemView;
import com.fenvora.qynovels.ui.read.view.ImageDetailViewpager;
import com.fenvora.qynovels.utils.AppLog;
import com.fenvora.qynovels.utils.ScreenUtils;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

public class BannerRecommendViewHolder extends BaseViewHolder<UserBookRecommendBean> {

    private RelativeLayout mLayout;
    private ImageDetailViewpager mBanner;
    private LinearLayout mPointLayout;
    private RecyclerView mRcy;
    private LinearLayout mRcyLayout;
    private TextView mTvClose;
    private RelativeLayout mCloseLayout;

    private BookRecommendBannerAdapter vpAdapter;
    private BannerRecommendRcyAdapter mAdapter;
    /**
     * These are the list container's layout params. They are fetched when "more" is tapped and
     * changed on every animation frame, and the close animation reuses them.
     */
    private ViewGroup.LayoutParams mLayoutParams;

    /**
     * Holds the groups passed to the first setBannerData call. Once this is non-null, later calls
     * return early, so pages, dots and the auto-scroll thread are built only once.
     */
    private List<List<BookRecommendBannerBean>> mData;

    /**
     * Cleared on touch down. It is set on touch up and at the start of every setBannerData call.
     * The auto-scroll tick only advances the page while it is true.
     */
    private boolean mIsLoop = true;

    private boolean mIsLoad;

    private Thread mThread;

    /**
     * The expanded list height. It is computed when "more" is tapped and is the starting height of
     * the close animation.
     */
    private int mHeight;
    /**
     * The banner's measured height, captured just before the banner is hidden. The expand
     * animation starts from it and the close animation returns to it.
     */
    private int mStart;

    public BannerRecommendViewHolder(LayoutInflater inflater, ViewGroup parent, @LayoutRes int resId) {
        super(inflater, parent, resId);
    }

    @Override
    protected void initView() {

        mLayout = itemView.findViewById(R.id.item_recommend_banner_layout);
        mBanner = itemView.findViewById(R.id.item_recommend_banner);
        mPointLayout = itemView.findViewById(R.id.item_recommend_banner_point_layout);
        mRcy = itemView.findViewById(R.id.item_recommend_rcy);
        mRcyLayout = itemView.findViewById(R.id.item_recommend_rcy_layout);
        mCloseLayout = itemView.findViewById(R.id.item_recommend_close_layout);
        mTvClose = itemView.findViewById(R.id.item_recommend_tv_close);

        vpAdapter = new BookRecommendBannerAdapter(mContext);
        mBanner.setAdapter(vpAdapter);

        // Replaces ViewPager's private mScroller through reflection with a FixedSpeedScroller, so
        // page changes take 300 ms on an accelerating curve. If the lookup or the set fails, the
        // error is logged and the default scroller stays.
        Class cl = ViewPager.class;
        try {
            Field field = cl.getDeclaredField("mScroller");
            field.setAccessible(true);
            FixedSpeedScroller scroller = new FixedSpeedScroller(mContext, new AccelerateInterpolator());
            field.set(mBanner, scroller);
            scroller.setmDuration(300);
        } catch (Exception e) {
            AppLog.e("BannerRecommendViewHolder", e.getMessage());
        }

        mRcy.setLayoutManager(new LinearLayoutManager(mContext));
        mAdapter = new BannerRecommendRcyAdapter(mContext);
        mRcy.setAdapter(mAdapter);
    }

    @Override
    public void setData(UserBookRecommendBean data) {
    }

    public void setBannerData(List<List<BookRecommendBannerBean>> data) {

        // Looping is reset before the early return, so a later rebind turns auto-scroll back on
        // even though the rest of the method is skipped.
        mIsLoop = true;

        if (mData != null) {
            return;
        }

        mData = data;

        // Pauses auto-scroll while a finger is down on the pager and resumes it on release.
        mBanner.setOnViewPagerTouchEventListener(new ImageDetailViewpager.OnViewPagerTouchEvent() {
            @Override
            public void onTouchDown() {
                mIsLoop = false;
            }

            @Override
            public void onTouchUp() {
                mIsLoop = true;
            }
        });

        mPointLayout.removeAllViews();

        mLayout.setVisibility(View.VISIBLE);

        List<BookRecommendBannerItemView> views = new ArrayList<>();
        for (int i = 0; i < data.size(); i++) {
            BookRecommendBannerItemView view = new BookRecommendBannerItemView(mContext, data.get(i));
            ImageView iv = new ImageView(mContext);
            // Dot 0 starts highlighted to match the first page shown. Each dot is 6 dp square, and
            // every dot after the first has a 6 dp left gap.
            iv.setBackgroundResource(i == 0 ? R.drawable.shape_banner_iv_pre : R.drawable.shape_banner_iv_nor);
            LinearLayout.LayoutParams lp =
                    new LinearLayout.LayoutParams((int) ScreenUtils.dpToPx(6), (int) ScreenUtils.dpToPx(6));
            if (i != 0) {
                lp.leftMargin = (int) ScreenUtils.dpToPx(6);
            }
            iv.setLayoutParams(lp);
            mPointLayout.addView(iv);

            // A book tap on a page goes straight to mListener. A "more" tap switches to the list
            // view for that page's group.
            view.setOnBookRecommendBannerItemClickListener(new BookRecommendBannerItemView.OnBookRecommendBannerItemClickListener() {
                @Override
                public void onBookRecommendBannerItemClick(BookRecommendBannerBean data) {
                    if (mListener != null) {
                        mListener.onBannerClick(data);
                    }
                }

                @Override
                public void onBookRecommendBannerMoreClick(List<BookRecommendBannerBean> list) {

                    // Rebinds the shared list adapter to this group and reattaches the read-button
                    // and row callbacks, both of which forward the book to mListener.
                    mAdapter.setData(list);
                    mAdapter.setOnReadClickListener(new BannerRecommendRcyAdapter.OnReadClickListener() {
                        @Override
                        public void onReadClick(BookRecommendBannerBean data) {
                            if (mListener != null) {
                                mListener.onBannerClick(data);
                            }
                        }
                    });
                    mAdapter.setRecyclerViewCallBack(new BaseRcyAdapter.RecyclerViewCallBack<BookRecommendBannerBean>() {
                        @Override
                        public void onItemClick(int position, BookRecommendBannerBean data) {
                            if (mListener != null) {
                                mListener.onBannerClick(data);
                            }
                        }
                    });
                    // The height is captured before the banner is hidden, so the list container
                    // grows from the banner's current height.
                    mStart = mBanner.getMeasuredHeight();
                    mBanner.setVisibility(View.GONE);
                    mPointLayout.setVisibility(View.GONE);
                    mRcyLayout.setVisibility(View.VISIBLE);
                    mRcy.setVisibility(View.VISIBLE);
                    mCloseLayout.setVisibility(View.VISIBLE);
                    mTvClose.setVisibility(View.VISIBLE);

                    mLayoutParams = mRcyLayout.getLayoutParams();
                    // Measures the close label with unbounded specs to get its natural height
                    // before any layout pass.
                    int w = View.MeasureSpec.makeMeasureSpec(0,
                            View.MeasureSpec.UNSPECIFIED);
                    int h = View.MeasureSpec.makeMeasureSpec(0,
                            View.MeasureSpec.UNSPECIFIED);
                    mTvClose.measure(w, h);

                    // Allows 103 dp per book, plus the close label, plus 10 dp. For example, three
                    // books and a 40 px label on a density-2 screen give 618 + 40 + 20 = 678 px.
                    mHeight =
                            (int) (ScreenUtils.dpToPx(103) * list.size()
                                    + mTvClose.getMeasuredHeight() + ScreenUtils.dpToPx(10));
                    // Grows the container from mStart to mHeight over 500 ms. Each frame's value
                    // is written into the layout params, and the params are reapplied so the
                    // layout updates.
                    ValueAnimator valueAnimator =
                            ValueAnimator.ofInt(mStart, mHeight);
                    valueAnimator.setDuration(500);
                    valueAnimator.setInterpolator(new DecelerateInterpolator());
                    valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                        @Override
                        public void onAnimationUpdate(ValueAnimator animation) {

                            int value = (int) animation.getAnimatedValue();
                            mLayoutParams.height = value;
                            mRcyLayout.setLayoutParams(mLayoutParams);
                        }
                    });
                    valueAnimator.start();
                }
            });
            views.add(view);
        }

        vpAdapter.setData(views);

        BannerVpListener listener = new BannerVpListener();
        mBanner.setOnPageChangeListener(listener);
        // Jumps to a multiple of the page count near the middle of the int range, so position
        // modulo count is 0 and matches dot 0. With 4 pages the position is 1073741823 - 3 =
        // 1073741820.
        mBanner.setCurrentItem((Integer.MAX_VALUE / 2) - (Integer.MAX_VALUE / 2) % views.size());
        mPointLayout.getChildAt(0).setBackgroundResource(R.drawable.shape_banner_iv_pre);

        // Close runs the expand animation in reverse, from mHeight to mStart. The list and close
        // views are hidden, and the banner and dots shown, only in onAnimationEnd, so the list
        // stays visible while it shrinks.
        mTvClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                ValueAnimator valueAnimator =
                        ValueAnimator.ofInt(mHeight, mStart);
                valueAnimator.setDuration(500);
                valueAnimator.setInterpolator(new DecelerateInterpolator());
                valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                    @Override
                    public void onAnimationUpdate(ValueAnimator animation) {

                        int value = (int) animation.getAnimatedValue();
                        mLayoutParams.height = value;
                        mRcyLayout.setLayoutParams(mLayoutParams);
                    }
                });
                valueAnimator.addListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        mBanner.setVisibility(View.VISIBLE);
                        mPointLayout.setVisibility(View.VISIBLE);
                        mRcyLayout.setVisibility(View.GONE);
                        mRcy.setVisibility(View.GONE);
                        mCloseLayout.setVisibility(View.GONE);
                        mTvClose.setVisibility(View.GONE);
                    }
                });
                valueAnimator.start();
            }
        });

        // This thread sleeps three seconds, then posts one step to the UI thread. It repeats until
        // the host activity is finishing, or exits when interrupted. The step advances the pager
        // by one only while looping is on and the banner is shown, so the expanded state pauses
        // it. The context must be a MainActivity for these casts.
        new Thread(new Runnable() {
            @Override
            public void run() {
                while (!((MainActivity) mContext).isFinishing()) {
                    try {
                        Thread.sleep(3000);
                        ((MainActivity) mContext).runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                if (mIsLoop && mBanner.isShown()) {
                                    mBanner.setCurrentItem(mBanner.getCurrentItem() + 1, true);
                                }
                            }
                        });
                    } catch (InterruptedException e) {
                        return;
                    }
                }
            }
        }).start();

    }

    /**
     * Receives every book tapped on a banner page, on the list's read button or on a list row.
     * When it is null, taps are ignored.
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


    /**
     * Keeps the dots in step with the pager by mapping each page position to a dot through
     * position modulo the dot count.
     */
    public class BannerVpListener implements ViewPager.OnPageChangeListener {

        private int mPreRedPointIndex = 0;

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        }

        @Override
        public void onPageSelected(int position) {
            mPointLayout.getChildAt(mPreRedPointIndex)
                    .setBackgroundResource(R.drawable.shape_banner_iv_nor);
            mPointLayout.getChildAt(position % mPointLayout.getChildCount())
                    .setBackgroundResource(R.drawable.shape_banner_iv_pre);
            mPreRedPointIndex = position % mPointLayout.getChildCount();
        }

        @Override
        public void onPageScrollStateChanged(int state) {
        }
    }

}

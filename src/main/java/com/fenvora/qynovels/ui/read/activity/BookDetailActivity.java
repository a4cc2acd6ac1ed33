/*
 * Shows one book's detail page: cover, blurred header, stats, intro, chapter count,
 * recommendations, and the shelf, read and download buttons. Data arrives in stages through the
 * presenter's callbacks. showBookDetail stores mData and then asks either for the server chapter
 * list or for a source list. showBookSourceList picks a source and asks for that source's
 * chapters, and showChapter stores listMixA and builds the catalogue dialog. Tap handlers check
 * mData, listMixA and mCurrentSourceBean before acting. configViews uses the mBookId that
 * initDatas reads from the intent, and the EventBus registration in initDatas is paired with the
 * unregister in onDestroy.
 */
package com.fenvora.qynovels.ui.read.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.fenvora.qynovels.R;
import com.fenvora.qynovels.base.BaseActivity;
import com.fenvora.qynovels.base.BaseRcyAdapter;
import com.fenvora.qynovels.bean.BookMixAToc;
import com.fenvora.qynovels.bean.base.BaseEvent;
import com.fenvora.qynovels.component.AppComponent;
import com.fenvora.qynovels.component.DaggerBookComponent;
import com.fenvora.qynovels.constant.ADConstants;
import com.fenvora.qynovels.dialog.BookCatalogDialog;
import com.fenvora.qynovels.dialog.DetailDownloadDialog;
import com.fenvora.qynovels.dialog.DownloadBookDialog;
import com.fenvora.qynovels.download.DownState;
import com.fenvora.qynovels.download.activity.DownloadCenterActivity;
import com.fenvora.qynovels.download.bean.DownloadNode;
import com.fenvora.qynovels.download.bean.DownloadTask;
import com.fenvora.qynovels.download.manager.DownloadBookManager;
import com.fenvora.qynovels.download.manager.DownloadQueue;
import com.fenvora.qynovels.manager.AdManager;
import com.fenvora.qynovels.manager.ReadRecordManager;
import com.fenvora.qynovels.manager.UserBookRecommendManager;
import com.fenvora.qynovels.ui.bookstack.bean.BookStackItemBookBean;
import com.fenvora.qynovels.ui.read.adapter.BookDetailRecommendAdapter;
import com.fenvora.qynovels.ui.read.bean.BookDetailBean;
import com.fenvora.qynovels.ui.read.bean.BookDetailBottomContentBean;
import com.fenvora.qynovels.ui.read.bean.BookMoodsBean;
import com.fenvora.qynovels.ui.read.bean.BookSourceBean;
import com.fenvora.qynovels.ui.read.bean.ReadRecordBean;
import com.fenvora.qynovels.ui.read.bean.UserBookRecommendBean;
import com.fenvora.qynovels.ui.read.contract.BookDetailContract;
import com.fenvora.qynovels.ui.read.presenter.BookDetailPresenter;
import com.fenvora.qynovels.utils.AppLog;
import com.fenvora.qynovels.utils.DateUtil;
import com.fenvora.qynovels.utils.FileUtils;
import com.fenvora.qynovels.utils.ScreenUtils;
import com.fenvora.qynovels.utils.SharedPreferencesUtil;
import com.fenvora.qynovels.utils.StatusBarTextUtils;
import com.fenvora.qynovels.utils.ToastUtils;
import com.fenvora.qynovels.utils.Tools;
import com.fenvora.qynovels.utils.glide.GlideRoundTransform;
import com.fenvora.qynovels.utils.newdecoration.NormalGridDecoration;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.inject.Inject;

import jp.wasabeef.glide.transformations.BlurTransformation;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.litepal.LitePal;

/**
 * Acts as the view side of BookDetailContract. Each presenter result lands in one of the show,
 * fail or success callbacks below, and those callbacks update widgets and shared fields.
 */
public class BookDetailActivity extends BaseActivity implements BookDetailContract.View {

    @Bind(R.id.ac_book_detail_iv_black_bg)
    ImageView mIvBlackBg;
    @Bind(R.id.ac_book_detail_iv_bg)
    ImageView mIvBg;//上面的背景
    @Bind(R.id.ac_book_detail_iv_more)
    ImageView mIvMore;//全文
    @Bind(R.id.ac_book_detail_tv_catalogue)
    TextView mTvCatalogue;//目录
    @Bind(R.id.ac_book_detail_iv_logo)
    ImageView mIvLogo;//封面图片
    @Bind(R.id.ac_book_detail_tv_name)
    TextView mTvBookTitle;//标题
    @Bind(R.id.ac_book_detail_tv_author)
    TextView mTvAuthor;//作者
    @Bind(R.id.ac_book_detail_tv_type)
    TextView mTvType;//类型
    @Bind(R.id.ac_book_detail_tv_desc)
    TextView mTvIntro;//简介
    @Bind(R.id.ac_book_detail_tv_message)
    TextView mTvMessage;//公告
    @Bind(R.id.tv_details_collection)
    TextView tv_details_collection;//收藏
    @Bind(R.id.ac_book_detail_iv_top)
    ImageView mIvTop;
    @Bind(R.id.ac_book_detail_iv_top_bg)
    ImageView mIvTopbg;
    @Bind(R.id.ac_book_detail_scrollview)
    NestedScrollView mScrollView;
    @Bind(R.id.ac_book_detail_tv_title)
    TextView mTvTitle;//标题
    @Bind(R.id.ac_book_detail_tv_copyright)
    TextView mTvCopyright;//内容
    @Bind(R.id.ac_book_detail_rcy)
    RecyclerView mRcy;
    @Bind(R.id.ac_book_detail_ad_layout)
    RelativeLayout mAdLayout;//广告
    @Bind(R.id.ac_book_detail_mood_layout)
    LinearLayout mMoodLayout;//自定义评价
    @Bind(R.id.ac_book_detail_tv_total_people)
    TextView mTvTotalPeople;//总共多少人读过
    @Bind(R.id.ac_book_detail_tv_score)
    TextView mTvScore;//评分
    @Bind(R.id.ac_book_detail_tv_part_people)
    TextView mTvPartPeople;//留存率
    @Bind(R.id.ac_book_detail_tv_word_number)
    TextView mTvWordNumber;//字数
    @Bind(R.id.tv_read)
    TextView mTvRead;//开始阅读
    @Bind(R.id.ac_book_detail_tv_update_time)
    TextView mTvUpdateTime;//更新时间
    @Bind(R.id.ac_book_detail_tv_copyright_title)
    TextView mTvCopyTitle;
    @Bind(R.id.ac_book_detail_iv_catalogue)
    ImageView mIvCatalogue;//目录还是全文图片
    @Bind(R.id.rl_download)
    TextView mRl_download;//下载书籍
    @Bind(R.id.ac_book_detail_ll_books)
    LinearLayout mLlBooks;
    @Bind(R.id.fg_select_replace_search_layout)
    RelativeLayout mReplaceLayout;
    @Bind(R.id.ac_book_detail_rl_await)
    RelativeLayout mRlAwait;
    @Bind(R.id.ac_book_detail_ll_not_network)
    LinearLayout mLlNotNetwork;
    @Bind(R.id.ac_book_detail_ad_line)
    View mAdLine;

    /**
     * anim1 turns the more arrow from 0 to 180 degrees and anim2 turns it back. Both are built
     * once in initDatas and reused on every tap.
     */
    private Animation anim1;
    private Animation anim2;

    /**
     * Request code matched in onActivityResult. It queues a download of the whole chapter list,
     * from 1 to listMixA.size().
     */
    public static final int DETAIL_DOWNLOAD_TO_VIDEO_CODE = 10;

    private String mBookId;
    /**
     * True while the intro is clamped to four lines. It starts true to match setMaxLines(4) in
     * initDatas, and each tap on the more arrow flips it.
     */
    private boolean collapseLongIntro = true;
    /**
     * Written only by initCollection. It decides whether a tap on the shelf button adds the book
     * or removes it.
     */
    private boolean isJoinedCollections = false;//是否已加入书架

    /**
     * Null until showBookDetail receives non-null data. Several tap handlers return early while it
     * is null, and complete shows the no-network panel in that case.
     */
    private BookDetailBean mData;
    /**
     * Set only in showBookSourceList. On the server-source path it stays null, so download nodes
     * get an empty or null source site.
     */
    private BookSourceBean mCurrentSourceBean;//当前的数据来源

    public static String INTENT_BOOK_ID = "bookId";
    //悦文搜索数据判断
    private boolean isSearch;
    /**
     * Intent extra key. It is read with a default of false, so the one-argument startActivity
     * yields a non-search lookup.
     */
    public static String INTENT_SEARCH = "search";

    @Inject
    BookDetailPresenter mPresenter;
    /**
     * True when the source list has more than one entry. showChapter then shows a notice instead
     * of a chapter count, and taps on the catalogue do nothing.
     */
    private boolean isMoreSources = false;//是否有多个书源

    /**
     * Holds the latest chapter list from showChapter and stays null until then. The catalogue,
     * download and onActivityResult paths all require it.
     */
    private List<BookMixAToc.DataBean> listMixA;
    private BookCatalogDialog mCatalogDialog;//章节弹窗
    /**
     * Holds the node the user picked in the download dialog. Result code 103 saves it and queues
     * it, and it does nothing while the field is null.
     */
    private DownloadNode mDownloadNode;

    public static void startActivity(Context mContext, String bookId) {
        Intent intent = new Intent(mContext, BookDetailActivity.class)
                .putExtra(INTENT_BOOK_ID, bookId);
        mContext.startActivity(intent);
    }

    public static void startActivity(Context mContext, String bookId, boolean isSearch) {
        Intent intent = new Intent(mContext, BookDetailActivity.class)
                .putExtra(INTENT_BOOK_ID, bookId)
                .putExtra(INTENT_SEARCH, isSearch);
        mContext.startActivity(intent);
    }


    /**
     * mPresenter stays null until this injection runs. configViews and the presenter callbacks all
     * dereference it.
     */
    @Override
    protected void setupActivityComponent(AppComponent appComponent) {
        DaggerBookComponent.builder()
                .appComponent(appComponent)
                .build().inject(this);
    }

    @Override
    public void initDatas() {
        //获取广告开关
        boolean useAd = SharedPreferencesUtil.getInstance().getBoolean(ADConstants.AD_BOOK_DETAIL, false);
        // The ad switch defaults to false. When it is off, the ad line and the download button
        // keep whatever visibility the layout gives them, so here the download button is only made
        // visible together with the ad.
        if (useAd) {
            AdManager.getInstance().loadGDT_NativeAD(ADConstants.getGDT_NativeAdId(), mAdLayout);
            mAdLine.setVisibility(View.VISIBLE);
            mRl_download.setVisibility(View.VISIBLE);//下载
        }
        mBookId = getIntent().getStringExtra(INTENT_BOOK_ID);
        isSearch = getIntent().getBooleanExtra(INTENT_SEARCH, false);
        //注册EventBus
        EventBus.getDefault().register(this);

        // The EventBus registration on the line above lets refreshStatus receive events. Because
        // it is undone only in onDestroy, this method must not run twice for the same instance.
        StatusBarTextUtils.setLightStatusBar(this, false);
        mTvIntro.setMaxLines(4);

        //推荐书籍
        mRcy.setLayoutManager(new GridLayoutManager(this, 4));

        //间距：（屏幕宽度 - 324dp） / 3
        int divideSize = (int) ((Tools.getPMWidth(mContext) - Tools.dip2px(mContext, 324f)) / 3f);
        // Four columns leave three gaps, so the space left after 324dp of items is split three
        // ways. For example, at a width of 1080px and density 3, (1080 - 972) / 3 = 36px. Nested
        // scrolling on the grid is turned off below so it scrolls with the outer NestedScrollView.
        mRcy.addItemDecoration(new NormalGridDecoration(divideSize));

        //禁止嵌套滑动
        mRcy.setNestedScrollingEnabled(false);

        // Pivot values of 0.5 relative to self rotate the arrow about its own centre. setFillAfter
        // keeps the final angle after the animation ends.
        anim1 = new RotateAnimation(0, 180, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        anim2 = new RotateAnimation(180, 0, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        anim1.setFillAfter(true);
        anim2.setFillAfter(true);
        anim1.setDuration(200);
        anim2.setDuration(200);
        anim1.setInterpolator(new AccelerateInterpolator());
        anim2.setInterpolator(new AccelerateInterpolator());
    }

    @Override
    public void configViews() {
        mPresenter.attachView(this);
        getBookData();


        // Fades in the top bar as the page scrolls: alpha is scrollY / 60 capped at 1. For
        // example, a scrollY of 30 gives 0.5, and 60 or more gives 1. The bar is made visible on
        // the first scroll event and never hidden again. The title switches to the book name past
        // 100px, but only once mData is loaded.
        mScrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView nestedScrollView, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {

                float alpha = scrollY / 60f;
                if (alpha > 1) {
                    alpha = 1f;
                }
                AppLog.d(TAG, String.valueOf(alpha));
                if (mIvTop.getVisibility() != View.VISIBLE) {
                    mIvTop.setVisibility(View.VISIBLE);
                    mIvTopbg.setVisibility(View.VISIBLE);
                }
                mIvTop.setAlpha(alpha);
                mIvTopbg.setAlpha(alpha);
                if (scrollY > 100 && mData != null) {
                    mTvTitle.setText(mData.getName());
                } else {
                    mTvTitle.setText(getString(R.string.book_detail));
                }
            }
        });
    }

    /**
     * Sends three independent requests, whose results come back through showBookDetail,
     * showDetailContentBean and showSentiment or failSentiment. The no-network refresh button
     * calls this again, and 8 matches the count used by the replace button.
     */
    private void getBookData() {
        //获取书籍信息
        mPresenter.getBookDetail(mBookId, isSearch);
        mPresenter.loadAppMessages();
        //获取书籍推荐列表
        mPresenter.getReadingBooks(mBookId, 8);
    }


    //加载章节列表
    @Override
    public void showChapter(List<BookMixAToc.DataBean> list) {
        // A fresh list is made on each call, so a later chapter load replaces the earlier one. The
        // dialog is built from the list passed in, using mIvBg's height at this moment.
        listMixA = new ArrayList<>();
        //初始化目录使用的控件，用于跳转到目录时的定位
        mCatalogDialog = new BookCatalogDialog(this, mBookId, list, mIvBg.getHeight());
        listMixA.addAll(list);
        String str;
        // In the multi-source case the text is a fixed notice, and the catalogue arrow and update
        // time are hidden. Otherwise a finish value of "1" picks the total-count string, and any
        // other value, or a null mData, picks the latest-chapter string. Both are formatted with
        // list.size().
        if (isMoreSources) {
            str = "目录    本书含多个书源，阅读页查看最新章节";

            gone(mIvCatalogue, mTvUpdateTime);
        } else {
            str = (mData != null && TextUtils.equals("1", mData.getFinish())) ?
                    String.format(mContext.getString(R.string.book_detail_last_chapter_total_number), list.size()) :
                    String.format(mContext.getString(R.string.book_detail_last_chapter_number), list.size());
        }

        // The bold and colour spans cover characters 0 to 2, the two-character label at the start,
        // such as 目录 in the multi-source text. Any resource string used here must also begin with
        // a two-character label.
        SpannableString spannable = new SpannableString(str);
        spannable.setSpan(new StyleSpan(Typeface.BOLD), 0, 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannable.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.textColor35)), 0, 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        mTvCatalogue.setText(spannable);
    }

    @Override
    public void errorChapter() {
        // Greys out and disables the read button. This is the same state showBookSourceList sets
        // for an empty list, and it is never re-enabled on this page.
        mTvRead.setBackground(getResources().getDrawable(R.drawable.bg_bt_grey));
        mTvRead.setText(getString(R.string.book_detail_not_book_info));
        mTvRead.setEnabled(false);
    }

    /**
     * A null result is ignored, so mData stays null and complete later shows the no-network panel.
     * Otherwise the chapter request is chosen by isServiceSource: the server chapter list
     * directly, or the source list first.
     */
    @Override
    public void showBookDetail(BookDetailBean data) {
        if (data == null) {
            return;
        }
        mData = data;
        //没有本地源，走服务器阅读，有章节列表
        if (mData.isServiceSource()) {
            mPresenter.getBookMixAToc(true, mBookId, null);
        } else {
            mPresenter.getYueWenBookSource(mBookId);
        }

        // Hides the waiting overlay as soon as detail data exists, while the images and chapters
        // are still loading.
        mRlAwait.setVisibility(View.GONE);

        //封面
        Glide.with(mContext)
                .load(data.getCoverImg())
                .placeholder(R.drawable.cover_default)
                .transform(new GlideRoundTransform(mContext))
                .into(mIvLogo);


        //加载模糊背景图
        Glide.with(mContext)
                .load(data.getCoverImg())
                .crossFade(2000)
                .bitmapTransform(new BlurTransformation(BookDetailActivity.this, 20, 3))//模糊半径20，采样3
                .listener(new RequestListener<String, GlideDrawable>() {
                    // Returning false from both callbacks lets Glide still place the result into
                    // mIvBg. On success the same blurred drawable is copied into mIvTop for the
                    // top bar, and the dark overlay is shown. On failure the overlay is hidden.
                    @Override
                    public boolean onException(Exception e, String s, Target<GlideDrawable> target, boolean b) {
                        mIvBlackBg.setVisibility(View.GONE);
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(GlideDrawable glideDrawable, String s, Target<GlideDrawable> target, boolean b, boolean b1) {
                        mIvBlackBg.setVisibility(View.VISIBLE);
                        mIvTop.setImageDrawable(glideDrawable);
                        return false;
                    }
                })
                .into(mIvBg);
        //标题
        mTvBookTitle.setText(data.getName());
        //作者
        mTvAuthor.setText(data.getAuthor());
        //字数
        double f = data.getWordNum();
        // Converts the word count to units of 10,000 rounded half up to one decimal. For example,
        // 123456 becomes 12.3456 and then 12.3, and 125500 becomes 12.55 and then 12.6.
        BigDecimal b = BigDecimal.valueOf(f / 10000.00);
        //四舍五入取小数点后一位
        double f1 = b.setScale(1, BigDecimal.ROUND_HALF_UP).doubleValue();
        //类型
        mTvType.setText(TextUtils.equals("0", data.getFinish()) ? "连载" : "完结");
        // The type label shows serialising only for a finish value of "0". Any other value,
        // including null, shows it as complete.
        mTvWordNumber.setText(String.format(getString(R.string.book_detail_word_num), String.valueOf(f1)));

        //公告
        mTvMessage.setVisibility(View.VISIBLE);
        mTvMessage.setText(data.getTitle());

        //简介
        String str = String.format(getString(R.string.book_detail_abstract_info), data.getIntro());
        // The spans cover the first two characters of the formatted template, so the intro
        // template must begin with a two-character label.
        SpannableString spannable = new SpannableString(str);
        spannable.setSpan(new StyleSpan(Typeface.BOLD), 0, 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        int color = getResources().getColor(R.color.textColor35);
        spannable.setSpan(new ForegroundColorSpan(color), 0, 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        mTvIntro.setText(spannable);

        //最后更新时间
        //书籍连载——显示更新时间
        if (TextUtils.equals("0", mData.getFinish())) {

            // The update time only appears for serialising books. lastUpdateTime is read as a
            // millisecond timestamp string, and Long.valueOf throws if it is not numeric.
            Date date = new Date(Long.valueOf(mData.getLastUpdateTime()));
            long time = System.currentTimeMillis();
            long date1 = Long.valueOf(mData.getLastUpdateTime());
            Date date3 = new Date(date1);
            int day = DateUtil.daysOfTwoDate(date, new Date(time));
            String dateStr = DateUtil.dateTimeToStr(date3);
            //获取时间
            String str1 = dateStr.substring(dateStr.length() - 8, dateStr.length() - 3);


            AppLog.e("detail_time", day + "天" + "---" + dateStr + "---" + str1);
            String timeStr = "";

            // day is 0 for today and 1 for yesterday; both show a prefix plus the time sliced from
            // the last eight characters, minus the final three. For example, a string ending
            // 14:05:33 yields 14:05. For larger gaps the full string is shown without its last
            // three characters, the seconds.
            if (day == 0) {//今天
                timeStr = "今天" + str1;
            } else if (day == 1) {//昨天
                timeStr = "昨天" + str1;
            } else {
                timeStr = dateStr.substring(0,dateStr.length() - 3);
            }
            mTvUpdateTime.setText(String.format(getString(R.string.book_detail_last_update), timeStr));
        } else {
            mTvUpdateTime.setText("已完结");
        }
        //评分等
        BookMoodsBean evalute = data.getEvalute();
        // Without evaluation data the mood layout keeps its layout visibility and its texts stay
        // untouched.
        if (evalute != null) {
            DecimalFormat df = new DecimalFormat("#0.0");
            mMoodLayout.setVisibility(View.VISIBLE);

            // Reader count is shown in units of 10,000, so 123456 becomes "12.3". The size and
            // bold spans cover only the number at the start of the template.
            String people = df.format(evalute.getTotalPeopleNum() / 10000.0f);
            String score = df.format(evalute.getScore());

            String totalPeople = String.format(getString(R.string.book_detail_total_people), people);
            SpannableString span1 = new SpannableString(totalPeople);

            int size1 = ScreenUtils.dpToPx(21);
            span1.setSpan(new AbsoluteSizeSpan(size1), 0, people.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            span1.setSpan(new StyleSpan(Typeface.BOLD), 0, people.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

            mTvTotalPeople.setText(span1);
            //留存率
            String partPeople = df.format(Double.valueOf(evalute.getRetentionRatio()));
            // The retention ratio is parsed with Double.valueOf, which throws on a non-numeric
            // value. A non-zero ratio gets its spans over the number plus one character. A zero
            // ratio switches to the fallback template with 暂无, and the spans then cover those two
            // characters.
            String keepStr = String.format(getString(R.string.book_detail_part_people_keep), partPeople);
            SpannableString span2;
            if (!TextUtils.isEmpty(partPeople) && Double.valueOf(evalute.getRetentionRatio()) != 0) {
                span2 = new SpannableString(keepStr);
                int size = ScreenUtils.dpToPx(21);
                span2.setSpan(new AbsoluteSizeSpan(size), 0, partPeople.length() + 1, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                span2.setSpan(new StyleSpan(Typeface.BOLD), 0, partPeople.length() + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            } else {
                partPeople = String.format(getString(R.string.book_detail_part_people_keep_not), "暂无");
                span2 = new SpannableString(partPeople);
                int size = ScreenUtils.dpToPx(21);
                span2.setSpan(new AbsoluteSizeSpan(size), 0, "暂无".length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                span2.setSpan(new StyleSpan(Typeface.BOLD), 0, "暂无".length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            mTvPartPeople.setText(span2);
            //评分
            String scoreStr = String.format(getString(R.string.book_detail_score), score);
            // The score is formatted with the same one-decimal pattern, and its spans cover the
            // leading number.
            SpannableString span3 = new SpannableString(scoreStr);
            int size2 = ScreenUtils.dpToPx(21);
            span3.setSpan(new AbsoluteSizeSpan(size2), 0, score.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            span3.setSpan(new StyleSpan(Typeface.BOLD), 0, score.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            mTvScore.setText(span3);
        }

        //刷新书架和下载状态
        refreshCollectionIcon();
        // The shelf and download buttons are refreshed from local records each time detail data
        // arrives.
        refreshDownloadStatus();

    }

    //加载悦文书源列表
    @Override
    public void showBookSourceList(List<BookSourceBean> list) {
        // An empty or null list disables the read button and requests no chapters. Otherwise the
        // saved source for this book, if there is one, chooses the default position. When several
        // entries share its link, the last one wins: matches at 1 and 3 give 3. With no match, the
        // first entry is used.
        if (list == null || list.isEmpty()) {
            mTvRead.setBackground(getResources().getDrawable(R.drawable.bg_bt_grey));
            mTvRead.setText(getString(R.string.book_detail_not_book_info));
            mTvRead.setEnabled(false);
            return;
        }
        int defPos = 0;
        isMoreSources = list.size() > 1;
        List<BookSourceBean> listSource = LitePal.where("bookId=?", mBookId).find(BookSourceBean.class);
        if (listSource != null && !listSource.isEmpty()) {
            for (int i = 0; i < list.size(); i++) {
                String link = list.get(i).getLink();
                if (TextUtils.equals(link, listSource.get(0).getLink())) {
                    defPos = i;
                }
            }
        }
        mCurrentSourceBean = list.get(defPos);
        // Asks for the chapters of the chosen source. They come back through showChapter, or
        // errorChapter on failure.
        mPresenter.getBookMixAToc(false, mBookId, String.valueOf(mCurrentSourceBean.getId()));

    }

    @Override
    public void showSentiment(List<BookStackItemBookBean> list) {
        // Re-enables the replace button that onClick disabled, whatever the result. An empty
        // result hides the whole recommendation block.
        mReplaceLayout.setEnabled(true);
        if (list == null || list.isEmpty()) {
            mLlBooks.setVisibility(View.GONE);
            return;
        }
        BookDetailRecommendAdapter adapter = new BookDetailRecommendAdapter(this);
        mRcy.setAdapter(adapter);
        adapter.setData(list);
        adapter.setRecyclerViewCallBack(new BaseRcyAdapter.RecyclerViewCallBack<BookStackItemBookBean>() {
            @Override
            public void onItemClick(int position, BookStackItemBookBean itemBean) {
                // Opening a recommended book starts a new detail page and finishes this one, so
                // detail pages do not stack.
                BookDetailActivity.startActivity(mContext, itemBean.getBookId());
                finish();
            }
        });
    }

    @Override
    public void failSentiment() {
        mLlBooks.setVisibility(View.GONE);
    }

    @Override
    public void joinBookRecommendSuccess(BookDetailBean bean) {
        //添加成功
        ToastUtils.showToast(String.format(getString(R.string.book_detail_has_joined_the_book_shelf), mData.getName()));
        // The join request is only sent when mData is non-null, so reading its name here is
        // covered. Passing false switches the button to its remove state.
        initCollection(false);
    }

    @Override
    public void deleteBookRecommendSuccess(BookDetailBean bean) {
        //删除成功
        LitePal.deleteAll(UserBookRecommendBean.class, "bookId= ?", mData.getBookId());
        // The local shelf record is deleted only after the server confirms, whereas a join saves
        // locally before the server call. The posted event then tells other listeners that the
        // shelf changed.
        ToastUtils.showToast(String.format(getString(R.string.book_detail_has_remove_the_book_shelf), mData.getName()));
        initCollection(true);
        EventBus.getDefault().post(new BaseEvent<>("delete_recommend", null));
    }

    @Override
    public void showDetailContentBean(BookDetailBottomContentBean bean) {
        // The bottom text block is shown only when the content is non-empty. Otherwise both views
        // keep their layout visibility.
        if (bean != null && !TextUtils.isEmpty(bean.getContent())) {
            mTvCopyTitle.setVisibility(View.VISIBLE);
            mTvCopyright.setVisibility(View.VISIBLE);

            mTvCopyTitle.setText(bean.getTitle());
            mTvCopyright.setText(bean.getContent());
        }
    }


    /**
     * 初始化书籍收藏状态按钮
     */
    private void refreshCollectionIcon() {
        //收藏书籍
        UserBookRecommendBean bean = UserBookRecommendManager.getInstance().getRecommendBook(mBookId);
        // Whether a local shelf record exists decides the button state: a record means the button
        // offers removal.
        if (bean != null) {
            initCollection(false);
        } else {
            initCollection(true);
        }
    }

    /**
     * 初始化书籍下载状态
     */
    private void refreshDownloadStatus() {
        // Only the case with no download record is handled. When a record exists, the button keeps
        // its current text and colour.
        List<DownloadNode> list = LitePal.where("bookId= ?", mBookId).find(DownloadNode.class);
        if (list == null || list.isEmpty()) {
            mRl_download.setText("下载书籍");
            mRl_download.setTextColor(getResources().getColor(R.color.textColor35));
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshStatus(final BaseEvent event) {
        // Delivered on the main thread. Only the "add_recommend" tag triggers a re-read of the
        // local shelf record, and every other tag is ignored.
        switch (event.mTag) {
            // 说明有更新
            case "add_recommend":
                refreshCollectionIcon();
                break;
            default:
                break;
        }
    }

    /**
     * 设置加入/移出书架
     */
    private void initCollection(boolean isJoin) {
        // true means the book is not on the shelf, so the button offers to join it. The button is
        // re-enabled here, after the tap handler disabled it.
        tv_details_collection.setEnabled(true);
        if (isJoin) {
            tv_details_collection.setText(R.string.book_detail_join_collection);
            tv_details_collection.setTextColor(getResources().getColor(R.color.textColor35));
            isJoinedCollections = false;
        } else {
            tv_details_collection.setText(R.string.book_detail_remove_collection);
            tv_details_collection.setTextColor(getResources().getColor(R.color.bt_gray));
            isJoinedCollections = true;
        }
    }

    @Override
    public void initToolBar() {

    }

    /**
     * One handler for every bound tap, dispatched by view id.
     */
    @OnClick({R.id.ac_book_detail_iv_back,
            R.id.ac_book_detail_iv_more, R.id.ac_book_detail_catalogue_layout,
            R.id.fg_select_replace_search_layout, R.id.rl_download,
            R.id.tv_details_collection, R.id.tv_read,
            R.id.ac_book_detail_tv_not_network_refresh})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ac_book_detail_iv_back://返回
                finish();
                break;
            case R.id.ac_book_detail_iv_more://全文
                //向上转动
                mIvMore.startAnimation(collapseLongIntro ? anim1 : anim2);
                mTvIntro.setMaxLines(collapseLongIntro ? Integer.MAX_VALUE : 4);
                collapseLongIntro = !collapseLongIntro;
                break;
            case R.id.ac_book_detail_catalogue_layout://目录
                // The catalogue opens only for a single source with a non-empty chapter list. Each
                // tap replaces the dialog listener, and a picked position starts reading at that
                // chapter index on page 0.
                if (isMoreSources || listMixA == null || listMixA.isEmpty()) {
                    return;
                }
                if (mCatalogDialog != null) {
                    mCatalogDialog.setOnItemClickListener(new BookCatalogDialog.OnItemClickListener() {
                        @Override
                        public void onItemClick(BookMixAToc.DataBean tocBean, int position) {
                            ReadRecordBean bean = new ReadRecordBean();
                            bean.setBookId(mBookId);
                            bean.setName(mData == null ? "" : mData.getName());
                            bean.setChapterPos(position);
                            bean.setPagePos(0);
                            NewReadActivity.startActivity(BookDetailActivity.this, bean);

                        }
                    });
                    mCatalogDialog.show();
                }
                break;
            case R.id.rl_download:
                // downloadBook reads mData and listMixA without its own checks, so this guard is
                // what keeps them non-null.
                if (mData == null ||listMixA == null || listMixA.isEmpty())return;
                downloadBook();
                break;
            case R.id.tv_details_collection://书架
                // The button stays disabled until a success callback calls initCollection. Adding
                // stores the local record before the server request is sent.
                tv_details_collection.setEnabled(false);
                if (!isJoinedCollections) {
                    //添加到书架(这里判断，因为在详情页需要点击按钮，切换状态)
                    if (mData != null) {
                        //存到数据库
                        UserBookRecommendManager.getInstance().saveRecommendBook(mData);
                        //存到服务器
                        mPresenter.joinBookRecommend(mContext, mData);
                    }
                } else {
                    if (mData != null)
                        mPresenter.deleteBookRecommend(mContext, mData);
                }
                break;
            case R.id.fg_select_replace_search_layout://换一批
                // The replace button is disabled until showSentiment re-enables it, which blocks
                // overlapping requests.
                mPresenter.getReadingBooks(mBookId, 8);
                mReplaceLayout.setEnabled(false);
                break;
            case R.id.tv_read://开始阅读
                if (mData == null) return;
                NewReadActivity.startActivity(this, mData.getName(), mData.getBookId(), false);
                break;
            case R.id.ac_book_detail_tv_not_network_refresh://刷新
                // Re-sends all three page requests and hides the panel. complete shows it again if
                // detail data still does not arrive.
                getBookData();
                mLlNotNetwork.setVisibility(View.GONE);
                break;
            default:
                break;
        }
    }

    /**
     * 下载该书籍
     */
    public void downloadBook() {
        // The download starts from the chapter last read (its 0-based position + 1), or 1 with no read record.
        ReadRecordBean readRecord = ReadRecordManager.getInstance().getReadRecord(mBookId);
        // The node is only filled in here and not saved. The dialog callback keeps the chosen node
        // in mDownloadNode, and result code 103 later saves and queues it.
        DownloadNode downloadNode = new DownloadNode();
        downloadNode.setSourceSite(mCurrentSourceBean == null ? "" : mCurrentSourceBean.getSite());
        downloadNode.setBookId(mBookId);
        downloadNode.setName(mData.getName());
        downloadNode.setCoverImg(mData.getCoverImg());
        downloadNode.setAuthor(mData.getAuthor());
        downloadNode.setFinish(mData.getFinish());
        downloadNode.setWordNum(mData.getWordNum());
        downloadNode.setIntro(mData.getIntro());
        downloadNode.setKeywords(mData.getKeywords());
        downloadNode.setTocList(listMixA);
        downloadNode.setCurrent(readRecord == null ? 1 : readRecord.getChapterPos() + 1);
        downloadNode.setState(DownState.WAIT);
        downloadNode.setFilePath(FileUtils.getDownloadBookDir(mBookId).getPath());
        DownloadBookDialog dialog = new DownloadBookDialog(mContext, downloadNode);
        dialog.setDialogClickCallback(new DownloadBookDialog.DialogClickCallback() {
            @Override
            public void onItemClick(DownloadNode node) {
                mDownloadNode = node;
                dialog.dismiss();
            }

            @Override
            public void onClickToDownloadCenter() {
                dialog.dismiss();
            }
        });
        dialog.show();
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Both request codes act only on RESULT_OK. Code 10 builds a new node for the whole book,
        // and code 103 queues the node chosen in the download dialog.
        switch (requestCode) {
            case DETAIL_DOWNLOAD_TO_VIDEO_CODE:
                if (resultCode == RESULT_OK) {
                    if (mData == null || listMixA == null) {
                        ToastUtils.showShort("添加失败，请稍后重试！");
                        return;
                    }
                    DownloadNode node = new DownloadNode();
                    node.setSourceSite(mCurrentSourceBean == null ? null
                            : mCurrentSourceBean.getSite());
                    node.setBookId(mBookId);
                    node.setName(mData.getName());
                    node.setAuthor(mData.getAuthor());
                    node.setCoverImg(mData.getCoverImg());
                    node.setFinish(mData.getFinish());
                    node.setWordNum(mData.getWordNum());
                    node.setTocList(listMixA);
                    // Covers every chapter, so a 250-chapter list gives start 1 and end 250. The
                    // node is saved before its task is queued.
                    node.setStart(1);
                    node.setEnd(listMixA.size());
                    node.setFilePath(FileUtils.getDownloadBookDir(mBookId).getPath());
                    node.save();

                    DownloadQueue.getInstance().addTask(new DownloadTask(node));
                    DownloadQueue.getInstance().notifyChanged();

                    //弹出下载提示dialog
                    showDownloadDetail();
                }
                break;
            case 103:
                if (resultCode == RESULT_OK) {
                    // Nothing happens unless the download dialog stored a node first.
                    if (mDownloadNode == null) return;
                    DownloadBookManager.getInstance().saveBookDownloadTask(mDownloadNode);
                    DownloadQueue.getInstance().addTask(new DownloadTask(mDownloadNode), true);
                    DownloadQueue.getInstance().notifyChanged();
                    //弹出下载提示dialog
                    showDownloadDetail();
                }
                break;
        }
    }

    /**
     * Confirming opens the download centre, and closing does nothing else.
     */
    private void showDownloadDetail() {
        DetailDownloadDialog dialog = new DetailDownloadDialog(mContext,
                getString(R.string.dialog_download_hind),
                getString(R.string.dialog_download_content),
                getString(R.string.dialog_download_watch_center),
                getString(R.string.dialog_download_next)
        );
        dialog.setOnConfirmClickListener(new DetailDownloadDialog.OnConfirmClickListener() {
            @Override
            public void onConfirmClick() {
                startActivity(new Intent(mContext, DownloadCenterActivity.class));
            }

            @Override
            public void onCloseClick() {
            }
        });

        dialog.show();
    }

    @Override
    public void showError() {

    }

    /**
     * Called when a request finishes. If the detail still has not arrived, the no-network panel is
     * shown so the user can retry.
     */
    @Override
    public void complete() {
        dismissDialog();
        if (mData == null) {
            mLlNotNetwork.setVisibility(View.VISIBLE);
        }
    }


    /**
     * Unregisters from EventBus to balance the registration in initDatas, and detaches the
     * presenter so later results do not reach this finished page.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();

        EventBus.getDefault().unregister(this);
        if (mPresenter != null) {
            mPresenter.detachView();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.ac_book_detail_layout;
    }

}

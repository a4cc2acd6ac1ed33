/*
 * Shows one novel category as a paged, filterable list with native express ads mixed in. Callers
 * launch it with the category name, number and gender as extras. initDatas builds two adapters
 * whose filter callbacks share mMix/mMax, mFinish and mSort, and any filter change scrolls to the
 * top and triggers a refresh. refreshData resets mIndex and asks the presenter for the first page,
 * load-more asks for the next page, and showCategoryList either replaces the list (keeping three
 * filter rows at the top) or appends to it, then places ads. complete ends a request and replays a
 * refresh that was deferred while another request was in flight.
 */
package com.fenvora.qynovels.ui.category.activity;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.fenvora.qynovels.R;
import com.fenvora.qynovels.base.BaseActivity;
import com.fenvora.qynovels.base.BaseRcyAdapter;
import com.fenvora.qynovels.component.AppComponent;
import com.fenvora.qynovels.component.DaggerFindComponent;
import com.fenvora.qynovels.constant.ADConstants;
import com.fenvora.qynovels.ui.category.adapter.BookCategoryDetailAdapter;
import com.fenvora.qynovels.ui.category.adapter.BookCategoryHeadAdapter;
import com.fenvora.qynovels.ui.category.bean.BookCategoryDetailItemBean;
import com.fenvora.qynovels.ui.category.contract.BookCategoryActivityContract;
import com.fenvora.qynovels.ui.category.presenter.BookCategoryActivityPresenter;
import com.fenvora.qynovels.ui.read.activity.BookDetailActivity;
import com.fenvora.qynovels.utils.AppLog;
import com.fenvora.qynovels.utils.HiddenAnimUtils;
import com.fenvora.qynovels.utils.SharedPreferencesUtil;
import com.fenvora.qynovels.utils.StatusBarTextUtils;
import com.qq.e.ads.nativ.ADSize;
import com.qq.e.ads.nativ.NativeExpressAD;
import com.qq.e.ads.nativ.NativeExpressADView;
import com.qq.e.comm.util.AdError;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;

/**
 * Serves as the presenter's view and as the listener for the ad loader, so ad callbacks arrive on
 * this activity.
 */
public class BookCategoryListActivity extends BaseActivity implements BookCategoryActivityContract.View,
        NativeExpressAD.NativeExpressADListener {

    public static final String INTENT_CATE_NAME = "name";
    public static final String INTENT_GENDER = "gender";
    public static final String INTENT_NUMBER = "number";

    @Inject
    BookCategoryActivityPresenter mPresenter;
    @Bind(R.id.ac_sub_category_refresh_layout)
    SmartRefreshLayout mRefreshLayout;
    @Bind(R.id.ac_sub_category_rcy)
    RecyclerView mBookRcy;
    @Bind(R.id.ac_category_head_rcy)
    RecyclerView mHeadRcy;
    @Bind(R.id.ac_sub_tv_condition)
    TextView mTvCondition;
    @Bind(R.id.ac_sub_category_rl_top)
    RelativeLayout mRlTop;

    private BookCategoryDetailAdapter mDataAdapter;
    private BookCategoryHeadAdapter mHeadAdapter;
    private LinearLayoutManager mLayoutManager;

    /**
     * True while a first-page request runs; set in refreshData and cleared in complete.
     */
    private boolean mIsLoading;
    /**
     * True while a next-page request runs; set by the load-more listener and cleared in complete.
     */
    private boolean mIsLoadingMore;
    /**
     * Set when a page arrives empty; while it is true, load-more ends at once without sending a
     * request.
     */
    private boolean mIsNoMore;
    /**
     * Records a refresh that arrived during another request, so that complete can run it again.
     */
    private boolean mRefreshPending;

    /**
     * Filter state sent with each request. With the defaults (sort 7, finish -1, word range 0..0),
     * getConditionString gives "不限字数/不限状态/按综合排".
     */
    private int mSort = 7;
    private int mFinish = -1;
    /**
     * Counts loaded pages; load-more sends mIndex * 50 as the offset, e.g. 50 after the first
     * page.
     */
    private int mIndex = 0;
    private int mMix = 0;
    private int mMax = 0;
    private int mNumber;
    private String mTitle;
    private String mGender;
    private final int PAGE_SIZE = 50; // 定义一页请求的数据量

    /**
     * Stores the category name, number and gender under the same keys that initToolBar reads back.
     */
    public static void startActivity(Context context, String name, int mNumber, String gender) {
        Intent intent = new Intent(context, BookCategoryListActivity.class);
        intent.putExtra(INTENT_CATE_NAME, name);
        intent.putExtra(INTENT_NUMBER, mNumber);
        intent.putExtra(INTENT_GENDER, gender);
        context.startActivity(intent);
    }

    @Override
    protected void setupActivityComponent(AppComponent appComponent) {
        DaggerFindComponent.builder().appComponent(appComponent).build().inject(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_sub_category_list;
    }

    @Override
    public void initToolBar() {
        mTitle = getIntent().getStringExtra(INTENT_CATE_NAME);
        mGender = getIntent().getStringExtra(INTENT_GENDER);
        // A missing number extra becomes 0.
        mNumber = getIntent().getIntExtra(INTENT_NUMBER, 0);
        // The toolbar's own title is blanked so the name shows only in the centered title view.
        mCommonToolbar.setTitle("");
        mCenterToolbarTitle.setText(mTitle);
        mCommonToolbar.setNavigationIcon(R.mipmap.ab_back);
    }

    @Override
    public void initDatas() {
        // Attaches the view before any listener can start a presenter request.
        mPresenter.attachView(this);
        mLayoutManager = new LinearLayoutManager(this);
        mBookRcy.setLayoutManager(mLayoutManager);
        mDataAdapter = new BookCategoryDetailAdapter(this);
        // Handles filter choices made in the list's own header rows: each one updates the shared
        // filter field, jumps to the top, starts a refresh and mirrors the choice into the
        // floating head adapter, so both show the same selection.
        mDataAdapter.setOnChangeDataClickListener(new BookCategoryDetailAdapter.OnChangeDataClickListener() {
            @Override
            public void onWordOnclck(int mix, int max) {
                mMix = mix;
                mMax = max;
                mBookRcy.scrollToPosition(0);
                // autoRefresh goes through the refresh listener, so the request is made by
                // refreshData with its in-flight guard.
                mRefreshLayout.autoRefresh();
                mTvCondition.setText(getConditionString());
                mHeadAdapter.setTOPONE(mMix, mMax);
            }

            @Override
            public void onFinishOnclick(int d, int Maxsize, int finishstate) {
                mFinish = finishstate;
                mBookRcy.scrollToPosition(0);
                mRefreshLayout.autoRefresh();
                mTvCondition.setText(getConditionString());
                mHeadAdapter.setTOPTWO(mFinish);
            }

            @Override
            public void onSortClick(int index, int Maxsize, int sort) {
                mSort = sort;
                mBookRcy.scrollToPosition(0);
                mRefreshLayout.autoRefresh();
                mTvCondition.setText(getConditionString());
                mHeadAdapter.setTOPTHREE(mSort);
            }
        });
        mDataAdapter.setRecyclerViewCallBack(new BaseRcyAdapter.RecyclerViewCallBack<Object>() {
            @Override
            public void onItemClick(int position, Object bean) {
                // Rows 0-2 are the filter rows, not books, so clicks on them are ignored; a bean
                // of any other type fails the cast and the click is dropped.
                if (position > 2) {
                    try {
                        String bookId = ((BookCategoryDetailItemBean) bean).getBookId();
                        BookDetailActivity.startActivity(mContext, bookId);
                    } catch (Exception e) {
                    }
                }
            }
        });
        mBookRcy.setAdapter(mDataAdapter);
        mBookRcy.addOnScrollListener(new RecyclerView.OnScrollListener() {

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // Toggles the floating filter list with true on every scroll event, then shows or
                // hides the condition summary according to whether the three filter rows have
                // scrolled out of view.
                HiddenAnimUtils newInstance = HiddenAnimUtils.newInstance(
                        mContext, mHeadRcy, null, 150);
                newInstance.toggle(true);
                int first = mLayoutManager.findFirstVisibleItemPosition();
                // Position 3 is the first book row. Past it, the summary bar is toggled with false
                // if it isn't shown; back at the top, it is toggled with true if it is shown, so
                // each toggle fires only on a change of state.
                if (first >= 3) {
                    if (!mTvCondition.isShown()) {
                        HiddenAnimUtils newInstance1 = HiddenAnimUtils.newInstance(
                                mContext, mTvCondition, null, 40);
                        newInstance1.toggle(false);
                    }
                } else {
                    if (mTvCondition.isShown()) {
                        HiddenAnimUtils newInstance1 = HiddenAnimUtils.newInstance(
                                mContext, mTvCondition, null, 40);
                        newInstance1.toggle(true);
                    }
                }
                super.onScrolled(recyclerView, dx, dy);
            }
        });

        mHeadRcy.setLayoutManager(new LinearLayoutManager(this));
        mHeadAdapter = new BookCategoryHeadAdapter(this);
        // Same three filter callbacks as the list adapter, but these mirror into mDataAdapter
        // instead, keeping the two sets of filter rows in step.
        mHeadAdapter.setOnChangeDataClickListener(new BookCategoryHeadAdapter.OnChangeDataClickListener() {
            @Override
            public void onWordOnclck(int mix, int max) {
                mMix = mix;
                mMax = max;
                mBookRcy.scrollToPosition(0);
                mRefreshLayout.autoRefresh();
                mTvCondition.setText(getConditionString());
                mDataAdapter.setTOPONE(mMix, mMax);
            }

            @Override
            public void onFinishOnclick(int d, int Maxsize, int finishstate) {
                mFinish = finishstate;
                mBookRcy.scrollToPosition(0);
                mRefreshLayout.autoRefresh();
                mTvCondition.setText(getConditionString());
                mDataAdapter.setTOPTWO(mFinish);
            }

            @Override
            public void onSortClick(int index, int Maxsize, int sort) {
                mSort = sort;
                mBookRcy.scrollToPosition(0);
                mRefreshLayout.autoRefresh();
                mTvCondition.setText(getConditionString());
                mDataAdapter.setTOPTHREE(mSort);
            }
        });
        // Three placeholder beans with head types 0, 1 and 2 give the floating list one row per
        // filter group, matching the three rows that showCategoryList puts at the top of the book
        // list.
        List<BookCategoryDetailItemBean> linshi = new ArrayList<>();
        for (int i = 0; i < 3; i++) {
            BookCategoryDetailItemBean bean = new BookCategoryDetailItemBean();
            bean.setHeadtype(i);
            linshi.add(i, bean);
        }
        mHeadRcy.setAdapter(mHeadAdapter);
        mHeadAdapter.setData(linshi);
    }


    /**
     * Builds the summary text from the current filters: word range, then status, then sort, joined
     * by slashes. E.g. mMix 1000000, mMax 3000000, mFinish 1 and mSort 5 give "100-300万/已完结/按留存".
     */
    private String getConditionString() {
        StringBuffer stringBuffer = new StringBuffer();
        // Only these exact ranges get a label, and any mMix of 3000000 matches the third label
        // whatever mMax is; every other pair, including the default 0..0, falls to the unlimited
        // label.
        if (mMix == 0 && mMax == 1000000) {
            stringBuffer.append("100万内");
        } else if (mMix == 1000000 && mMax == 3000000) {
            stringBuffer.append("100-300万");
        } else if (mMix == 3000000) {
            stringBuffer.append("300万+");
        } else {
            stringBuffer.append("不限字数");
        }
        // A status other than -1, 0 or 1 appends nothing, so the string then has no status
        // segment.
        switch (mFinish) {
            case -1:
                stringBuffer.append("/");
                stringBuffer.append("不限状态");
                break;
            case 0:
                stringBuffer.append("/");
                stringBuffer.append("连载中");
                break;
            case 1:
                stringBuffer.append("/");
                stringBuffer.append("已完结");
                break;
        }
        // Any sort value other than 1 or 5 shows the same label as 7.
        switch (mSort) {
            case 1:
                stringBuffer.append("/");
                stringBuffer.append("按人气");
                break;
            case 5:
                stringBuffer.append("/");
                stringBuffer.append("按留存");
                break;
            case 7:
                stringBuffer.append("/");
                stringBuffer.append("按综合排");
                break;
            default:
                stringBuffer.append("/");
                stringBuffer.append("按综合排");
                break;
        }
        return stringBuffer.toString();
    }

    @Override
    public void configViews() {
        StatusBarTextUtils.setLightStatusBar(this, true); //状态栏亮色模式，代表"白色"，状态栏字体深色黑色
        mRefreshLayout.autoRefresh();
        // Every refresh, whether from a pull, a filter change or autoRefresh, ends up in
        // refreshData.
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                refreshData();
            }
        });
        mRefreshLayout.setEnableLoadMore(true);
        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // After an empty page no request is sent; complete clears the flags and stops both
                // spinners.
                if (mIsNoMore) {
                    complete();
                    mRefreshLayout.finishLoadMore(true);
                } else {
                    mIsLoadingMore = true;
                    // The offset is the page count times 50; mIndex advances only in
                    // showCategoryList, so a page that never arrives is requested again with the
                    // same offset.
                    mPresenter.getPointsInfo(mNumber, mSort, mFinish, mIndex * 50, mMax, mMix);
                }
            }
        });
    }

    @OnClick(R.id.ac_sub_tv_condition)
    public void onViewClicked() {
        HiddenAnimUtils newInstance = HiddenAnimUtils.newInstance(mContext, mTvCondition, null, 40);
        newInstance.toggle(true);
        HiddenAnimUtils newInstance1 = HiddenAnimUtils.newInstance(mContext, mHeadRcy, null, 150);
        newInstance1.toggle(false);
    }

    private void refreshData() {
        // Each refresh also starts a new ad load, provided ads are enabled.
        initNativeExpressAD();
        // Only one request at a time; a pull during a refresh or load-more stops the refresh
        // spinner and is run again once the pending request completes.
        if (mIsLoading) {
            mRefreshPending = true;
            mRefreshLayout.finishRefresh(true);
            return;
        } else if (mIsLoadingMore) {
            mRefreshPending = true;
            mRefreshLayout.finishRefresh(true);
            return;
        }
        this.mIsLoading = true;
        // Resets paging, so this request fetches offset 0 and showCategoryList will replace the
        // list.
        this.mIndex = 0;
        mPresenter.getPointsInfo(mNumber, mSort, mFinish, mIndex, mMax, mMix);
    }

    /**
     * The list currently shown, with the three filter rows at indexes 0-2; ads are inserted
     * through the adapter rather than added here.
     */
    private List<BookCategoryDetailItemBean> mData;
    /*广告数据填充部分*/
    public static int FIRST_AD_POSITION = 3; // 广告插入位置，每插入一条前后移 ITEMS_PER_AD
    public static int ITEMS_PER_AD = 9; // 每隔9个条目之后出现一个广告
    /**
     * Recreated by every initNativeExpressAD call.
     */
    private NativeExpressAD mADManager;
    /**
     * Holds every ad view loaded so far, in arrival order, so that onDestroy can release them.
     */
    private List<NativeExpressADView> mAdViewList = new ArrayList<>();
    /**
     * Records where each ad was inserted, so onADClosed can remove it by position.
     */
    private HashMap<NativeExpressADView, Integer> mAdViewPositionMap = new HashMap<>();
    public static int LIST_POSITION_AD; // 下一条待插入广告在 mAdViewList 中的下标
    public static final int AD_COUNT = 2; // 加载广告的条数

    @Override
    public void showCategoryList(List<BookCategoryDetailItemBean> data) {
        // An empty or null page marks the end; mIndex doesn't advance. An empty first page leaves
        // only the three filter rows.
        if (data == null || data.isEmpty()) {
            mIsNoMore = true;
            mRefreshLayout.setNoMoreData(true);
            if (mIndex == 0 && !first) {
                mData.subList(3, mData.size()).clear();
                mDataAdapter.setDataObj(mData);
            }
            return;
        }
        mIsNoMore = false;
        // First page: on the first load, three fresh filter beans go in front; on later refreshes,
        // the adapter's current rows 0-2 are reused so the filter rows keep their state. Both
        // paths reset the ad cursor.
        if (mIndex == 0) {
            if (first) {
                for (int i = 0; i < 3; i++) {
                    BookCategoryDetailItemBean bean = new BookCategoryDetailItemBean();
                    bean.setHeadtype(i);
                    data.add(i, bean);
                }
                mData = data;
                mDataAdapter.setDataObj(data);
                first = false;
            } else {
                data.add(0, mDataAdapter.getBookData(0));
                data.add(1, mDataAdapter.getBookData(1));
                data.add(2, mDataAdapter.getBookData(2));
                mData = data;
                mDataAdapter.setDataObj(mData);
            }
            // Ad placement restarts from the top of the list for a fresh first page.
            FIRST_AD_POSITION = 3;
            LIST_POSITION_AD = 0;
        } else {
            // Later pages are appended to both the kept list and the adapter.
            mData.addAll(data);
            mDataAdapter.addDataObj(data);
        }

        // Example: a first page of 50 books gives 53 rows, and with both indexes reset, (53 + 0 -
        // 3) / 9 = 5 slots. With two ads loaded they go in at 12 and 21, while the position keeps
        // stepping up to 48 across the slots that get no ad.
        int adlistSize = (mData.size() + LIST_POSITION_AD - FIRST_AD_POSITION) / ITEMS_PER_AD;
        // Places ads only when more than LIST_POSITION_AD + 1 are loaded; otherwise it asks for
        // more, and onADLoaded places them when they arrive.
        if (mAdViewList.size() > LIST_POSITION_AD + 1) {
            // 每隔ITEMS_PER_AD条内容加入一条广告，若内容不够添加广告的话，则不添加
            for (int i = 0; i < adlistSize; i++) {
                FIRST_AD_POSITION += ITEMS_PER_AD;
                if (mAdViewList.size() > LIST_POSITION_AD) {
                    mAdViewPositionMap.put(mAdViewList.get(LIST_POSITION_AD), FIRST_AD_POSITION); // 把每个广告在列表总的位置纪录下来
                    mDataAdapter.addADViewToPosition(FIRST_AD_POSITION, mAdViewList.get(LIST_POSITION_AD));
                    LIST_POSITION_AD++;
                }
            }
        } else {
            initNativeExpressAD();
        }

        // Advanced only after a non-empty page, so the next load-more asks for the following
        // offset.
        mIndex += 1;
    }

    @Override
    public void complete() {
        // Clears both request flags and stops both spinners, whichever request just ended.
        mIsLoading = false;
        mIsLoadingMore = false;
        mRefreshLayout.finishRefresh(true);
        mRefreshLayout.finishLoadMore(true);
        // A refresh deferred in refreshData runs now, with the filters as they currently stand.
        if (mRefreshPending) {
            mRefreshPending = false;
            refreshData();
        }
    }

    @Override
    public void showError() {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Every loaded ad view is destroyed, whether or not it was placed.
        if (mAdViewList != null) {
            for (NativeExpressADView view : mAdViewList) {
                view.destroy();
            }
        }
        if (mPresenter != null) {
            // The null check covers a presenter that was never injected.
            mPresenter.detachView();
        }
    }


    private void initNativeExpressAD() {
        // Ads load only when the stored flag is true; the default is false, so without the flag no
        // ad request is made.
        boolean result = SharedPreferencesUtil.getInstance().getBoolean(ADConstants.AD_CLASSIFY_LIST, false);
        if (!result) return;
        ADSize adSize = new ADSize(ADSize.FULL_WIDTH, ADSize.AUTO_HEIGHT); // 消息流中用AUTO_HEIGHT
        mADManager = new NativeExpressAD(this, adSize, ADConstants.getAppID(),
                "YOUR_NATIVE_AD_POS_ID", this);
        mADManager.setMaxVideoDuration(15);
        mADManager.loadAD(AD_COUNT);
    }

    @Override
    public void onADLoaded(List<NativeExpressADView> list) {
        // New ads are appended and placed against the current list straight away.
        mAdViewList.addAll(list);
        addADToList();
    }

    private void addADToList() {
        // Before the first page arrives there are no rows to place ads between, so loaded ads wait
        // in mAdViewList.
        if (mData == null || mData.isEmpty()) {
            return;
        }
        // Unlike showCategoryList, this count leaves out LIST_POSITION_AD: 53 rows counted from
        // position 3 give (53 - 3) / 9 = 5 slots, each taking the next unused ad if one is left.
        int adlistSize = (mData.size() - FIRST_AD_POSITION) / ITEMS_PER_AD;
        for (int i = 0; i < adlistSize; i++) {
            FIRST_AD_POSITION += ITEMS_PER_AD;
            if (mAdViewList.size() > LIST_POSITION_AD) {
                mAdViewPositionMap.put(mAdViewList.get(LIST_POSITION_AD), FIRST_AD_POSITION); // 把每个广告在列表总的位置纪录下来
                mDataAdapter.addADViewToPosition(FIRST_AD_POSITION, mAdViewList.get(LIST_POSITION_AD));
                LIST_POSITION_AD++;
            }
        }
    }

    @Override
    public void onRenderFail(NativeExpressADView nativeExpressADView) {
        AppLog.e(TAG, "onRenderFail: " + nativeExpressADView.toString());
    }

    @Override
    public void onRenderSuccess(NativeExpressADView nativeExpressADView) {
        AppLog.e(TAG, "onRenderSuccess: " + nativeExpressADView.toString());
    }

    @Override
    public void onADExposure(NativeExpressADView nativeExpressADView) {
        AppLog.e(TAG, "onADExposure: " + nativeExpressADView.toString());
    }

    @Override
    public void onADClicked(NativeExpressADView nativeExpressADView) {
        AppLog.e(TAG, "onADClicked: " + nativeExpressADView.toString());
    }

    @Override
    public void onADClosed(NativeExpressADView nativeExpressADView) {
        AppLog.e(TAG, "onADClosed: " + nativeExpressADView.toString());
        if (mDataAdapter != null) {
            // Uses the position recorded at insertion to remove the closed ad from the adapter.
            int removedPosition = mAdViewPositionMap.get(nativeExpressADView);
            mDataAdapter.removeADView(removedPosition, nativeExpressADView);
        }
    }

    @Override
    public void onADLeftApplication(NativeExpressADView nativeExpressADView) {
        AppLog.e(TAG, "onADLeftApplication: " + nativeExpressADView.toString());
    }

    @Override
    public void onADOpenOverlay(NativeExpressADView nativeExpressADView) {
        AppLog.e(TAG, "onADOpenOverlay: " + nativeExpressADView.toString());
    }

    @Override
    public void onADCloseOverlay(NativeExpressADView nativeExpressADView) {
        AppLog.e(TAG, "onADCloseOverlay");
    }

    @Override
    public void onNoAD(AdError adError) {
        AppLog.e(TAG, String.format("onNoAD, error code: %d, error msg: %s",
                adError.getErrorCode(), adError.getErrorMsg()));
    }
    /**
     * True until the first non-empty first page lands; decides between building new filter rows
     * and reusing the adapter's rows.
     */
    private boolean first=true;

}

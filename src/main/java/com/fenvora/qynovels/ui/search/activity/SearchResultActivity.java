/*
 * Sends a keyword from the launching intent, the search button or the keyboard's search action to
 * the injected presenter, which answers through showSearchResultList, showBookSearch and
 * showSearchWords. Result pages arrive through the refresh layout's load-more footer, and the
 * flags mIsNewKeyword, mIsLoadingMore and mIsNoMore decide whether a page replaces or extends the
 * list. Native express ads are loaded into one shared pool and placed every ITEMS_PER_AD rows into
 * the visible list. Two counters track the next ad slot and the next unused pool entry.
 */
package com.fenvora.qynovels.ui.search.activity;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.fenvora.qynovels.R;
import com.fenvora.qynovels.base.BaseActivity;
import com.fenvora.qynovels.base.BaseRcyAdapter;
import com.fenvora.qynovels.bean.base.BaseEvent;
import com.fenvora.qynovels.component.AppComponent;
import com.fenvora.qynovels.component.DaggerBookComponent;
import com.fenvora.qynovels.constant.ADConstants;
import com.fenvora.qynovels.ui.bookstack.bean.BookStackItemBookBean;
import com.fenvora.qynovels.ui.read.activity.BookDetailActivity;
import com.fenvora.qynovels.ui.search.adapter.SearchBookContainAdAdapter;
import com.fenvora.qynovels.ui.search.adapter.SearchKeywordAdapter;
import com.fenvora.qynovels.ui.search.contact.SearchResultContract;
import com.fenvora.qynovels.ui.search.presenter.SearchResultPresenter;
import com.fenvora.qynovels.utils.AppLog;
import com.fenvora.qynovels.utils.SharedPreferencesUtil;
import com.fenvora.qynovels.utils.StatusBarTextUtils;
import com.fenvora.qynovels.utils.ToastUtils;
import com.qq.e.ads.nativ.ADSize;
import com.qq.e.ads.nativ.NativeExpressAD;
import com.qq.e.ads.nativ.NativeExpressADView;
import com.qq.e.comm.util.AdError;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

/**
 * Search result screen. Keyword results go in mRcy. A fresh search that finds nothing shows the
 * empty layout with recommended books in mEmptyRcy. Typing offers keyword suggestions, and native
 * express ads are inserted into whichever of the two lists is shown.
 */
public class SearchResultActivity extends BaseActivity implements SearchResultContract.View, NativeExpressAD.NativeExpressADListener {
    /**
     * Intent extra key that startActivity writes and configViews reads once to run the first
     * search.
     */
    private static final String SEARCH_KEY = "search_key";

    @Bind(R.id.ac_search_result_rcy)
    RecyclerView mRcy;
    @Bind(R.id.edit)
    EditText editText;
    @Bind(R.id.iv_clear)
    ImageView mIvClear;
    @Bind(R.id.ac_search_result_empty_layout)
    RelativeLayout mEmptyLayout;
    @Bind(R.id.ac_search_result_ad_layout)
    RelativeLayout mAdLayout;
    @Bind(R.id.ac_search_result_tv_hint)
    TextView mTvHint;
    @Bind(R.id.ac_search_result_keyword_rcy)
    RecyclerView mKeyWorkRcy;
    @Bind(R.id.ac_search_result_empty_rcy)
    RecyclerView mEmptyRcy;
    @Bind(R.id.ac_search_result_refresh_layout)
    SmartRefreshLayout mRefreshLayout;
    @Inject
    SearchResultPresenter mPresenter;

    private SearchBookContainAdAdapter mAdapter;
    private SearchBookContainAdAdapter mEmptyAdapter;

    private SearchKeywordAdapter mKeyWordAdapter;

    //关键字搜索结果
    private List<BookStackItemBookBean> mData;

    /**
     * Also called when a keyword suggestion is clicked, which opens another instance of this
     * screen on top of the current one.
     */
    public static void startActivity(Context context, String keyWord) {
        context.startActivity(new Intent(context, SearchResultActivity.class).putExtra(SEARCH_KEY, keyWord));
    }

    @Override
    protected void setupActivityComponent(AppComponent appComponent) {
        DaggerBookComponent
                .builder()
                .appComponent(appComponent)
                .build()
                .inject(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.ac_search_result_layout;
    }

    @Override
    public void initToolBar() {

    }

    @Override
    public void initDatas() {
        editText.setCursorVisible(true);
        editText.setMaxLines(1);
        // Both lists use the ad-capable adapter, so onADLoaded and onADClosed can work on either.
        // mAdapter holds search results and mEmptyAdapter holds recommendations.
        mRcy.setHasFixedSize(true);
        mRcy.setNestedScrollingEnabled(false);
        mRcy.setLayoutManager(new LinearLayoutManager(mContext));
        mAdapter = new SearchBookContainAdAdapter(mContext);
        mRcy.setAdapter(mAdapter);
        mEmptyRcy.setHasFixedSize(true);
        mEmptyRcy.setNestedScrollingEnabled(false);
        mEmptyRcy.setLayoutManager(new LinearLayoutManager(mContext));
        mEmptyAdapter = new SearchBookContainAdAdapter(mContext);
        mEmptyRcy.setAdapter(mEmptyAdapter);
        //书籍关键字搜索
        mKeyWordAdapter = new SearchKeywordAdapter(this);
        mKeyWorkRcy.setLayoutManager(new LinearLayoutManager(mContext));
        mKeyWorkRcy.setAdapter(mKeyWordAdapter);

        //只允许加载更多，不允许下拉刷新
        mRefreshLayout.setEnableRefresh(false);
        mRefreshLayout.setEnableLoadMore(true);
        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // With no more pages, the footer is finished at once and no request is made.
                // Otherwise the flag makes showSearchResultList append the page, and false tells
                // the presenter the keyword is unchanged.
                if (mIsNoMore) {
                    complete();
                    mRefreshLayout.finishLoadMore(true);
                } else {
                    mIsLoadingMore = true;
                    mIsNewKeyword = false;
                    mPresenter.searchBooksNew(value, mIsNewKeyword);
                }
            }
        });
    }

    //关键字
    String value;

    @Override
    public void configViews() {
        // The view is attached before the keyword from the intent is searched. Nothing is
        // requested when that extra is absent or empty.
        mPresenter.attachView(this);
        StatusBarTextUtils.setLightStatusBar(this, true);
        Intent intent = getIntent();
        if (intent != null) {
            value = intent.getStringExtra(SEARCH_KEY);
            if (!TextUtils.isEmpty(value)) {
                mIsNewKeyword = true;
                mPresenter.searchBooksNew(value, mIsNewKeyword);
                // setText runs before the TextWatcher below is added, so the prefilled keyword
                // does not request suggestions. The selection then puts the cursor after the last
                // character.
                editText.setText(value);
                mIvClear.setVisibility(View.VISIBLE);
                editText.setSelection(value.length());
            }
        }
        editText.setCursorVisible(true);
        editText.setMaxLines(1);
        editText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                // Only the search action is handled. Returning false leaves the event unconsumed,
                // so the input method still applies its default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    value = textView.getText().toString().trim();
                    if (TextUtils.isEmpty(value)) {
                        ToastUtils.showLongToast("请输入书籍");
                    } else {
                        //存入缓存
                        mPresenter.setSearchRecord(value);
                        // Records the trimmed keyword, starts a first-page search and hides the
                        // suggestions, the same steps as the search button in onClick.
                        mIsNewKeyword = true;
                        mPresenter.searchBooksNew(value, mIsNewKeyword);
                        showSearchWords(null);
                    }
                }
                return false;
            }
        });

        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1,
                                          int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1,
                                      int i2) {
                String s = charSequence.toString().trim();
                mIvClear.setVisibility(s.length() == 0 ? View.GONE : View.VISIBLE);
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Each non-empty edit asks the presenter for suggestions, and an empty box hides
                // them. onTextChanged and afterTextChanged both toggle the clear icon from the
                // trimmed text.
                String s = editable.toString().trim();
                mIvClear.setVisibility(s.length() == 0 ? View.GONE : View.VISIBLE);
                if (s.length() > 0) {
                    mPresenter.getSearchWords(s);
                } else {
                    showSearchWords(null);
                }
            }
        });
    }

    @Override
    public void showError() {

    }

    @Override
    public void showSearchResultList(List<BookStackItemBookBean> list) {
        // During load-more, an empty page marks the end of the results. On a fresh search it shows
        // the empty layout, clears the old recommendations and asks for new ones, which come back
        // through showBookSearch.
        if (list == null || list.isEmpty()) {
            if (mIsLoadingMore) {
                mIsNoMore = true;
                mRefreshLayout.setNoMoreData(true);
            } else {
                mEmptyAdapter.setDataObj(null);
                mEmptyLayout.setVisibility(View.VISIBLE);
                mPresenter.getSearchBook(mContext);
            }
        } else {
            mEmptyLayout.setVisibility(View.GONE);
            mTvHint.setVisibility(View.GONE);
            if (list.size() > 0 && value != null) {
                for (int i = 0; i < list.size(); i++) {
                    list.get(i).setSearchResult(value);
                }
            }

            // A load-more page is appended to mData and to the adapter. Any other page replaces
            // both.
            if (mIsLoadingMore) {
                mData.addAll(list);
                mAdapter.addDataObj(list);
            } else {
                mData = list;
                mAdapter.setDataObj(mData);
                // A new first page restarts ad placement from its top and the pool from index 0.
                FIRST_AD_POSITION = 0;
                LIST_POSITION_AD = 0;
            }
            // Reset because data arrived, the footer's no-more state with it.
            mIsNoMore = false;
            mRefreshLayout.setNoMoreData(false);
            //判断需要展示广告的位置
            int repeat = (mData.size() + LIST_POSITION_AD - FIRST_AD_POSITION) / ITEMS_PER_AD;
            // Ads are placed from the pool only while it holds more than LIST_POSITION_AD + 1
            // views. Otherwise a new batch is requested, and onADLoaded places it.
            if (mAdViewList.size() > (LIST_POSITION_AD + 1)) {
                for (int i = 0; i < repeat; i++) {
                    FIRST_AD_POSITION += ITEMS_PER_AD;
                    if (mAdViewList.size() > LIST_POSITION_AD) {
                        mAdViewPositionMap.put(mAdViewList.get(LIST_POSITION_AD), FIRST_AD_POSITION);
                        mAdapter.addADViewToPosition(FIRST_AD_POSITION, mAdViewList.get(LIST_POSITION_AD));
                        LIST_POSITION_AD++;
                    }
                }
            } else {
                //加载广告
                initNativeExpressAD();
            }
            initClick();
        }
    }

    private void initClick() {
        // Every page installs a new callback that replaces the previous one. An item that is not a
        // BookStackItemBookBean throws on the cast, and the exception is caught, so that click
        // does nothing.
        mAdapter.setRecyclerViewCallBack(new BaseRcyAdapter.RecyclerViewCallBack<Object>() {
            @Override
            public void onItemClick(int position, Object item) {
                try {
                    BookStackItemBookBean bean = (BookStackItemBookBean) item;
                    BookDetailActivity.startActivity(mContext, bean.getBookId(), true);
                } catch (Exception e) {
                }
            }
        });
    }

    @Override
    public void showBookSearch(List<BookStackItemBookBean> list) {
        // mData now points at the recommendations, so ad placement counts them, from their top. A
        // null or empty list leaves the views unchanged.
        mData = list;
        if (list != null && !list.isEmpty()) {
            //实力查找得到
            mTvHint.setVisibility(View.VISIBLE);
            // Recommendations go to the empty-layout list and the result list is cleared. Both ad
            // counters restart, so a fresh ad batch is placed among the recommendations from the
            // top.
            mEmptyAdapter.setDataObj(list);
            mAdapter.setDataObj(null);
            FIRST_AD_POSITION = 0;
            LIST_POSITION_AD = 0;
            //加载广告
            initNativeExpressAD();
            initClick();
        }

    }

    @Override
    public void showSearchWords(List<String> list) {
        // A null or empty list hides the suggestion list, but the adapter is given the list in
        // either case.
        if (list == null || list.isEmpty()) {
            mKeyWorkRcy.setVisibility(View.GONE);
        } else {
            mKeyWorkRcy.setVisibility(View.VISIBLE);
        }
        mKeyWordAdapter.setData(list);
        // Picking a suggestion records it and opens a new result screen for it rather than
        // searching on this one.
        mKeyWordAdapter.setRecyclerViewCallBack(new BaseRcyAdapter.RecyclerViewCallBack<String>() {
            @Override
            public void onItemClick(int position, String item) {
                mPresenter.setSearchRecord(item);
                startActivity(mContext, item);
            }
        });
    }

    /**
     * Most recent ad loader; each call to initNativeExpressAD replaces it with a new instance.
     */
    private NativeExpressAD mADManager;
    /**
     * Passed to the presenter's search: true for a first page from the intent, keyboard or button,
     * and false for load-more.
     */
    private boolean mIsNewKeyword;
    /**
     * Set when load-more starts and cleared in complete. It decides whether showSearchResultList
     * appends or replaces, and whether an empty page means no more data.
     */
    private boolean mIsLoadingMore;
    /**
     * Set by an empty load-more page and cleared by any non-empty page. While it is set, load-more
     * finishes without a request.
     */
    private boolean mIsNoMore;
    /**
     * Pool of every ad view loaded so far, across all searches. Entries before LIST_POSITION_AD
     * have been placed since the last reset, and onDestroy destroys every entry.
     */
    private List<NativeExpressADView> mAdViewList = new ArrayList<>();
    /**
     * Adapter position where each ad view was inserted; onADClosed reads it to remove that ad.
     */
    private HashMap<NativeExpressADView, Integer> mAdViewPositionMap = new HashMap<>();
    /**
     * Adapter position of the last ad placed. Each new ad goes ITEMS_PER_AD rows further down, so
     * the first one after a reset to 0 lands at 9.
     */
    public int FIRST_AD_POSITION;
    public static int ITEMS_PER_AD = 9;
    /**
     * Index in mAdViewList of the next ad to place.
     */
    public int LIST_POSITION_AD = 0;
    public static final int AD_COUNT = 4;

    @Override
    public void complete() {
        // Finishes both the header and the footer animation as successful and clears
        // mIsLoadingMore, so an empty page is again treated as a fresh search.
        dismissDialog();
        mRefreshLayout.finishRefresh(true);
        mRefreshLayout.finishLoadMore(true);
        mIsLoadingMore = false;

    }

    @OnClick({R.id.ac_search_result_empty_layout, R.id.iv_back, R.id.iv_clear, R.id.tv_search})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_clear:
                // Clearing the text also fires the TextWatcher, which hides the suggestions.
                editText.setText("");
                mIvClear.setVisibility(View.GONE);
                break;
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_search:
                value = editText.getText().toString().trim();
                if (TextUtils.isEmpty(value)) {
                    ToastUtils.showLongToast("请输入书籍");
                } else {
                    //存入缓存
                    mPresenter.setSearchRecord(value);
                    mIsNewKeyword = true;
                    mPresenter.searchBooksNew(value, mIsNewKeyword);
                    showSearchWords(null);
                }
                break;
            case R.id.ac_search_result_empty_layout:
                // Posts an event with the key ac_search_result_go_stack and no payload before
                // closing this screen.
                EventBus.getDefault().post(new BaseEvent<Object>("ac_search_result_go_stack", null));
                finish();
                break;
            default:
                break;
        }
    }


    private void initNativeExpressAD() {
        //是否配置
        if (SharedPreferencesUtil.getInstance().getBoolean(ADConstants.AD_SEARCH_RESULT, false)) {
            ADSize adSize = new ADSize(ADSize.FULL_WIDTH, ADSize.AUTO_HEIGHT);
            mADManager = new NativeExpressAD(this, adSize, ADConstants.getAppID(), "YOUR_SEARCH_RESULT_AD_POS_ID", this);
            // Video length is limited to 15, then AD_COUNT ads are requested. The answer arrives
            // in onADLoaded or onNoAD.
            mADManager.setMaxVideoDuration(15);
            mADManager.loadAD(AD_COUNT);
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Every pooled ad view is destroyed, including ones never placed, and then the presenter
        // is detached.
        if (mAdViewList != null) {
            for (NativeExpressADView adView : mAdViewList) {
                adView.destroy();
            }
        }
        if (mPresenter != null) {
            mPresenter.detachView();
        }
    }

    @Override
    public void onADLoaded(List<NativeExpressADView> ads) {
        mAdViewList.addAll(ads);
        // Ads that arrive before any results are only stored. The next result page places them.
        // While nothing was found, mData holds the recommendations shown in the empty layout.
        SearchBookContainAdAdapter adapter = mEmptyLayout.getVisibility() == View.VISIBLE ? mEmptyAdapter : mAdapter;
        if (mData != null && !mData.isEmpty()) {
            //判断需要展示广告的位置
            int repeat = (mData.size() - FIRST_AD_POSITION) / ITEMS_PER_AD;
            for (int i = 0; i < repeat; i++) {
                FIRST_AD_POSITION += ITEMS_PER_AD;
                if (mAdViewList.size() > LIST_POSITION_AD) {
                    mAdViewPositionMap.put(mAdViewList.get(LIST_POSITION_AD), FIRST_AD_POSITION);
                    adapter.addADViewToPosition(FIRST_AD_POSITION, mAdViewList.get(LIST_POSITION_AD));
                    LIST_POSITION_AD++;
                }
            }
        }
    }

    @Override
    public void onRenderFail(NativeExpressADView adView) {
        // This and the other listener callbacks below only log the event with the ad view under
        // the activity's tag.
        AppLog.e(TAG, "onRenderFail: " + adView.toString());
    }

    @Override
    public void onRenderSuccess(NativeExpressADView adView) {
        AppLog.e(TAG, "onRenderSuccess: " + adView.toString());
    }

    @Override
    public void onADExposure(NativeExpressADView adView) {
        AppLog.e(TAG, "onADExposure: " + adView.toString());

    }

    @Override
    public void onADClicked(NativeExpressADView adView) {
        AppLog.e(TAG, "onADClicked: " + adView.toString());
    }

    @Override
    public void onADClosed(NativeExpressADView adView) {
        AppLog.e(TAG, "onADClosed: " + adView.toString());
        if (mAdapter != null) {
            // Uses the position recorded when the ad was placed, and removes the ad from whichever
            // list is visible now.
            int index = mAdViewPositionMap.get(adView);
            (mEmptyLayout.getVisibility() == View.VISIBLE ? mEmptyAdapter : mAdapter).removeADView(index, adView);
        }
    }

    @Override
    public void onADLeftApplication(NativeExpressADView adView) {
        AppLog.e(TAG, "onADLeftApplication: " + adView.toString());
    }

    @Override
    public void onADOpenOverlay(NativeExpressADView adView) {
        AppLog.e(TAG, "onADOpenOverlay: " + adView.toString());
    }

    @Override
    public void onADCloseOverlay(NativeExpressADView adView) {
        AppLog.e(TAG, "onADCloseOverlay");
    }

    @Override
    public void onNoAD(AdError adError) {
        // A failed load is only logged with its code and message. Nothing is retried, and the
        // lists stay without ads.
        AppLog.e(TAG,
                String.format("onNoAD, error code: %d, error msg: %s",
                        adError.getErrorCode(), adError.getErrorMsg()));
    }
}

/*
 * Shows the user's shelf of recommended books in a RecyclerView inside a pull-to-refresh layout,
 * together with a header banner, a rotating advert image and today's reading time. The list is
 * first filled from local storage through UserBookRecommendManager and then from
 * RecommendPresenter, which reports back through the View callbacks such as
 * getRecommendListSuccess, refreshBannerUI, getBookCaseAds and the delete pair. A long press
 * enters batch-management mode: items show checkboxes, ticked books collect in mSelectList and the
 * bottom manager bar enables or disables its buttons. EventBus events tagged
 * "tab_book_manager_to_show" and "tab_book_manager_to_gone" keep that mode in step with other
 * screens, and pausing or leaving the fragment exits it. A popup menu switches between grid and
 * list layout, stored in SharedPreferences, and opens local files after a storage permission
 * check.
 */
package com.fenvora.qynovels.ui.read.fragment;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.annotation.RequiresApi;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.fenvora.qynovels.R;
import com.fenvora.qynovels.base.BaseFragment;
import com.fenvora.qynovels.bean.base.BaseEvent;
import com.fenvora.qynovels.component.AppComponent;
import com.fenvora.qynovels.component.DaggerMainComponent;
import com.fenvora.qynovels.manager.UserBookRecommendManager;
import com.fenvora.qynovels.manager.UserManager;
import com.fenvora.qynovels.popupwindow.ShelfPopupWindow;
import com.fenvora.qynovels.ui.bookstack.bean.BookCaseAdsBean;
import com.fenvora.qynovels.ui.localfile.activity.FileSystemActivity;
import com.fenvora.qynovels.ui.login.activity.WechatLoginActivity;
import com.fenvora.qynovels.ui.main.activity.MainActivity;
import com.fenvora.qynovels.ui.read.activity.BookDetailActivity;
import com.fenvora.qynovels.ui.read.activity.NewReadActivity;
import com.fenvora.qynovels.ui.read.activity.ReadRecordActivity;
import com.fenvora.qynovels.ui.read.adapter.BookRecommendAdapter;
import com.fenvora.qynovels.ui.read.bean.BookRecommendBannerBean;
import com.fenvora.qynovels.ui.read.bean.UserBookRecommendBean;
import com.fenvora.qynovels.ui.read.contract.RecommendContract;
import com.fenvora.qynovels.ui.read.presenter.RecommendPresenter;
import com.fenvora.qynovels.ui.search.activity.SearchActivity;
import com.fenvora.qynovels.ui.web.activity.CommonWebActivity;
import com.fenvora.qynovels.ui.welfare.activity.SignActivity;
import com.fenvora.qynovels.ui.welfare.bean.SignStateBean;
import com.fenvora.qynovels.utils.AppLog;
import com.fenvora.qynovels.utils.DateUtil;
import com.fenvora.qynovels.utils.ScreenUtils;
import com.fenvora.qynovels.utils.SharedPreferencesUtil;
import com.fenvora.qynovels.utils.ToastUtils;
import com.fenvora.qynovels.utils.WindowAlphaUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 书架推荐列表 UI
 */

public class RecommendFragment extends BaseFragment implements RecommendContract.View {

    @Bind(R.id.fg_book_recommend_swipe_layout)
    SmartRefreshLayout mRefreshLayout;
    @Bind(R.id.fg_recommend_rcy)
    RecyclerView mRcy;
    @Bind(R.id.fg_recommend_manager_layout)
    LinearLayout mManagerLayout;

    /**
     * Injected in setupActivityComponent and null before that, which is why onDestroy checks it
     * before detaching.
     */
    @Inject
    RecommendPresenter mPresenter;
    private BookRecommendAdapter mAdapter;

    @Bind(R.id.fg_recommend_tv_top)
    TextView mTvToTop;
    @Bind(R.id.fg_recommend_tv_select_all)
    TextView mTvAllSelect;
    @Bind(R.id.fg_recommend_tv_download)
    TextView mTvCache;
    @Bind(R.id.fg_recommend_tv_message)
    TextView mTvMessage;
    @Bind(R.id.fg_recommend_tv_delete)
    TextView mTvRemove;
    @Bind(R.id.fg_book_recommend_line_view)
    View mLineView;
    @Bind(R.id.ll_read_more)
    LinearLayout ll_read_more;
    @Bind(R.id.ll_top_head)
    RelativeLayout ll_top_head;
    @Bind(R.id.fr_bg)
    RelativeLayout fr_bg;
    @Bind(R.id.recommend_ll_empty)
    LinearLayout mLlEmpty;
    @Bind(R.id.recommend_iv_ad)
    ImageView mIvAd;
    @Bind(R.id.tv_reading_today_time)
    TextView tv_reading_today_time;
    /**
     * Books ticked in batch mode, created in initDatas. After most changes the bar buttons are
     * enabled or disabled according to whether this list is empty.
     */
    private List<UserBookRecommendBean> mSelectList;
    /**
     * State of the select-all toggle. It is true after a "select all" tap, so the next tap clears
     * everything. goneBatchManagementAndRefreshUI resets it.
     */
    private boolean mIsSelected;

    /**
     * The storage permissions still missing at the moment of a local-file request. It is rebuilt
     * on each request.
     */
    private List<String> mPermissionList = new ArrayList<>();
    /**
     * A pool of banners flattened from the presenter's result. Each refresh shows the first entry
     * and removes it, so repeated pulls step through the pool and fetch again only once it is
     * empty.
     */
    private List<BookRecommendBannerBean> mBannerData;
    /**
     * All adverts from the last load. mBookCaseAdsBean below is the one currently shown and the
     * one a click opens.
     */
    private List<BookCaseAdsBean> mBookCaseAds;
    private BookCaseAdsBean mBookCaseAdsBean;

    @Override
    public int getLayoutResId() {
        return R.layout.fg_recommend_layout;
    }

    @Override
    public void initDatas() {
        initReadingTime();
        // Registered here and unregistered in onDestroyView, so events are only handled while the
        // view exists.
        EventBus.getDefault().register(this);

        mSelectList = new ArrayList<>();
        // Keeps the list from taking focus. Turning off nested scrolling stops the RecyclerView
        // from scrolling on its own inside its scrolling parent.
        mRcy.setFocusable(false);
        mRcy.setHasFixedSize(true);
        mRcy.setNestedScrollingEnabled(false);

        // The flag true means list layout. The default false gives a three-column grid.
        if (SharedPreferencesUtil.getInstance()
                .getBoolean("layout_manager_model_vertical", false)) {
            mLinearLayoutManager = new LinearLayoutManager(mContext);
            mRcy.setLayoutManager(mLinearLayoutManager);
        } else {
            mLayoutManager = new GridLayoutManager(mContext, 3);
            mLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    // The first item spans all 3 columns and every other item takes one, so books
                    // sit three to a row below a full-width first row.
                    return position == 0 ? 3 : 1;
                }
            });
            mRcy.setLayoutManager(mLayoutManager);
        }
        mAdapter = new BookRecommendAdapter(mContext);
        mRcy.setAdapter(mAdapter);
    }

    @RequiresApi(api = Build.VERSION_CODES.M)
    @Override
    public void configViews() {
        // Only pull-to-refresh is offered; the whole list arrives in one load, so load-more is
        // off.
        mRefreshLayout.setEnableRefresh(true);
        mRefreshLayout.setEnableLoadMore(false);

        // Runs a refresh once at once so the shelf fills without the user pulling.
        RefreshData();
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                RefreshData();
            }
        });

        // 用于更新 UI 标识显示 CheckBox 和选中当前
        mAdapter.setOnBookRecommendClickListener(new BookRecommendAdapter.OnBookRecommendClickListener() {
            @Override
            public void onBookRecommendClick(int position, UserBookRecommendBean bean) {
                // 根据 UI 显示判断是否可以更新选中标记
                if (bean.isShowCheckBox()) {
                    bean.setSelected(!bean.isSelected());
                    if (bean.isSelected()) {
                        mSelectList.add(bean);
                    } else {
                        mSelectList.remove(bean);
                    }

                    if (!mSelectList.isEmpty()) {
                        enabledViewTrue();
                    } else {
                        enabledViewFalse();
                    }
                    // 刷新选中状态
                    mAdapter.notifyItemChanged(position);
                } else {
                    AppLog.d("BookRecommendProgress", "bookId===" + bean.getBookId());
                    NewReadActivity.startActivity(mContext, bean.getName(), bean.getBookId(), bean.isFromSD());
                }
            }

            @Override
            public void onBookRecommendLongClick() {
                // Shows checkboxes on every item but keeps any earlier selection, so the bar
                // buttons follow mSelectList rather than being reset.
                for (UserBookRecommendBean bean : mAdapter.getData())
                    bean.setShowCheckBox(true);
                mAdapter.notifyDataSetChanged();

                // 根据选择列表判断
                if (!mSelectList.isEmpty()) {
                    enabledViewTrue();
                } else {
                    enabledViewFalse();
                }
                showBatchManagementLayout();
                // This fragment is itself subscribed, so recommendEvent also receives this tag and
                // calls showBatchManagementLayout. Other subscribers receive it too.
                EventBus.getDefault().post(new BaseEvent<>("tab_book_manager_to_show", null));
            }

            // Casts the host to MainActivity and moves it to page index 1, so this needs the
            // fragment to be hosted there.
            @Override
            public void onBookRecommendEmptyClick() {
                ((MainActivity) activity).setCurrentItem(1);
            }

            @Override
            public void onBookRecommendBannerItemClick(BookRecommendBannerBean bean) {
                BookDetailActivity.startActivity(mContext, bean.getBookId());
            }
        });

        mRcy.addOnScrollListener(new RecyclerView.OnScrollListener() {

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // The preference is read on each scroll so that the check follows whichever
                // manager resetLayoutManager installed last. A manager that was never created
                // leaves position 0.
                int firstVisibleItemPosition = 0;
                if (SharedPreferencesUtil.getInstance()
                        .getBoolean("layout_manager_model_vertical", false)) {
                    if (mLinearLayoutManager != null) {
                        firstVisibleItemPosition = mLinearLayoutManager.findFirstVisibleItemPosition();
                    }
                } else {
                    if (mLayoutManager != null) {
                        firstVisibleItemPosition = mLayoutManager.findFirstVisibleItemPosition();
                    }
                }

                // The header background is fully transparent once item 1 or later is the first one
                // visible, and opaque while item 0 shows. For example, when scrolled so that item
                // 4 is on top, the alpha becomes 0. mutate keeps the alpha change from reaching
                // other users of the same drawable.
                if (firstVisibleItemPosition >= 1) {
                    fr_bg.getBackground().mutate().setAlpha(0);
                } else {
                    fr_bg.getBackground().mutate().setAlpha(255);
                }

                super.onScrolled(recyclerView, dx, dy);
            }
        });

    }

    @Override
    protected void setupActivityComponent(AppComponent appComponent) {
        DaggerMainComponent.builder()
                .appComponent(appComponent)
                .build()
                .inject(this);
    }

    @Override
    public void attachView() {
        mPresenter.attachView(this);
    }

    @Override
    public void showRecommendList(List<UserBookRecommendBean> list) {
        mRcy.setVisibility(View.VISIBLE);

        // A null list is treated as empty, so the empty view shows and the adapter never receives
        // null.
        if (list == null) {
            list = new ArrayList<>();
        }

        if (list.isEmpty()) {
            mLlEmpty.setVisibility(View.VISIBLE);
        } else {
            mLlEmpty.setVisibility(View.GONE);
        }

        mAdapter.setData(list);
        // Ends any running pull-to-refresh animation once data is in place.
        mRefreshLayout.finishRefresh(true);
    }

    @Override
    public void refreshBannerUI(List<List<BookRecommendBannerBean>> list) {
        // Nested lists are flattened and null inner lists skipped. Example: [[a,b], null, [c]]
        // gives the pool [a,b,c]; a becomes the banner and [b,c] is kept for later refreshes. A
        // null or empty result leaves the old pool untouched.
        if (list != null && !list.isEmpty()) {
            mBannerData = new ArrayList<>();
            for (int i = 0; i < list.size(); i++) {
                if (list.get(i) != null) {
                    mBannerData.addAll(list.get(i));
                }
            }
            if (!mBannerData.isEmpty()) {
                mAdapter.setBanner(mBannerData.get(0));
                mBannerData.remove(0);
            }
        }
    }

    @Override
    public void deleteBookRecommendSuccess(List<UserBookRecommendBean> list) {
        // Removes each book from storage and from the adapter's list. The adapter is not notified
        // here; deleteBookRecommendFinish calls notifyDataSetChanged afterwards.
        for (UserBookRecommendBean bean : list) {
            bean.delete();
            mAdapter.getData().remove(bean);
        }
    }

    @Override
    public void deleteBookRecommendFinish() {
        mSelectList.clear();
        mAdapter.notifyDataSetChanged();
        mManagerLayout.setVisibility(View.GONE);
        mLineView.setVisibility(View.GONE);
        // The empty view is decided from the stored books rather than from the adapter's list.
        List<UserBookRecommendBean> allRecommendBooks = UserBookRecommendManager.getInstance().getAllRecommendBooks();
        boolean isShowEmpty = allRecommendBooks == null || allRecommendBooks.isEmpty();

        if (isShowEmpty) {
            mLlEmpty.setVisibility(View.VISIBLE);
        } else {
            mLlEmpty.setVisibility(View.GONE);
        }
        EventBus.getDefault().post(new BaseEvent<>("tab_book_manager_to_gone", null));
    }

    @Override
    public void getRecommendListSuccess(List<UserBookRecommendBean> list) {
        // The server list is merged through the manager before it is shown. The flag is cleared
        // after a successful load and set back to true on login or logout.
        showRecommendList(UserBookRecommendManager.getInstance().getAndRefreshRecommendBooks(list));
        SharedPreferencesUtil.getInstance().putBoolean("first_get_shelf_books", false);
    }

    @Override
    public void resetSignDays(SignStateBean bean) {
        // Returns early when there is no bean or no record. Only the first record's creation time
        // and day count are passed on together with the current time.
        if (null == bean) {
            return;
        }
        List<SignStateBean.RecordsBean> records = bean.getRecords();
        if (null == records || records.isEmpty())
            return;
        DateUtil.isStartToDays(String.valueOf(System.currentTimeMillis()),
                String.valueOf(records.get(0).getCreateTime()), records.get(0).getDays());
    }

    @Override
    public void getBookCaseAds(List<BookCaseAdsBean> bookCaseAdsBeen) {
        // An empty or null result keeps whatever advert was shown before. The first advert is
        // shown as a GIF, with its source data cached on disk.
        if (null == bookCaseAdsBeen || bookCaseAdsBeen.isEmpty())
            return;
        mBookCaseAds = bookCaseAdsBeen;
        mBookCaseAdsBean = bookCaseAdsBeen.get(0);
        Glide.with(mContext).load(mBookCaseAdsBean.getPhotoUrl()).asGif().diskCacheStrategy(DiskCacheStrategy.SOURCE).into(mIvAd);
    }

    //切换下一个广告
    private void resetCurBookCaseAdsBean(List<BookCaseAdsBean> bookCaseAdsBeen) {
        if (null == bookCaseAdsBeen || bookCaseAdsBeen.isEmpty())
            return;
        // Steps to the next advert and wraps around. With three adverts, index 2 goes back to 0
        // and index 0 goes to 1. If the current advert is not in the list, indexOf gives -1 and
        // the else branch picks index 0.
        if (bookCaseAdsBeen.indexOf(mBookCaseAdsBean) >= bookCaseAdsBeen.size() - 1) {
            mBookCaseAdsBean = bookCaseAdsBeen.get(0);
        } else {
            mBookCaseAdsBean = bookCaseAdsBeen.get(bookCaseAdsBeen.indexOf(mBookCaseAdsBean) + 1);
        }
        Glide.with(mContext).load(mBookCaseAdsBean.getPhotoUrl()).asGif().into(mIvAd);
    }


    @Override
    public void complete() {
        // Called when a presenter request ends. It stops the refresh animation and hides the
        // loading dialog.
        mRefreshLayout.finishRefresh(true);
        dismissDialog();
    }

    public void goneBatchManagementAndRefreshUI() {
        // Null checks are needed because this runs from setUserVisibleHint and onPause, which can
        // happen before the views or the adapter exist.
        if (null != mManagerLayout) {
            mManagerLayout.setVisibility(View.GONE);
            mLineView.setVisibility(View.GONE);
        }

        if (mSelectList != null && !mSelectList.isEmpty()) {
            mSelectList.clear();
        }
        mIsSelected = false;

        if (null == mAdapter)
            return;

        // Clears both the tick and the checkbox on every item so the list returns to normal
        // browsing.
        for (UserBookRecommendBean bean : mAdapter.getData()) {
            bean.setSelected(false);
            bean.setShowCheckBox(false);
        }
        mAdapter.notifyDataSetChanged();
    }

    /**
     * 显示长按书籍推荐列表时的批量管理布局
     */
    private void showBatchManagementLayout() {
        // Reached both from the long-press path and from the "tab_book_manager_to_show" event, so
        // it re-derives the button state from mSelectList on its own.
        for (UserBookRecommendBean bean : mAdapter.getData())
            bean.setShowCheckBox(true);
        mAdapter.notifyDataSetChanged();

        if (mSelectList.isEmpty()) {
            enabledViewFalse();
        } else {
            enabledViewTrue();
        }

        mManagerLayout.setVisibility(View.VISIBLE);
        mLineView.setVisibility(View.VISIBLE);
    }

    @Override
    public void showError() {
        dismissDialog();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Refreshes the reading time whenever the fragment is shown again after being hidden.
        if (!hidden) {
            initReadingTime();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // When the page stops being visible, batch mode is left and other screens are told to hide
        // their manager state.
        if (!getUserVisibleHint()) {
            goneBatchManagementAndRefreshUI();
            EventBus.getDefault().post(new BaseEvent<>("tab_book_manager_to_gone", null));
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        initReadingTime();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
        // Clears every bound view field, so no view method may be called after this point.
        ButterKnife.unbind(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mPresenter != null)
            mPresenter.detachView();
    }

    @OnClick({R.id.fg_recommend_tv_top, R.id.fg_recommend_tv_select_all, R.id.fg_recommend_tv_download,
            R.id.fg_recommend_tv_message, R.id.fg_recommend_tv_delete, R.id.ll_read_more,
            R.id.ll_read_record, R.id.ll_read_suosuo, R.id.ll_read_sign, R.id.recommend_tv_stack,
            R.id.recommend_iv_ad, R.id.recommend_layout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // The top button is accepted here but does nothing.
            case R.id.fg_recommend_tv_top:
                break;
            case R.id.fg_recommend_tv_select_all:
                // Toggles between ticking every book and clearing them all. For example, with 5
                // books and mIsSelected false, all 5 are ticked and added once each, skipping any
                // that are already present, and the buttons are enabled.
                List<UserBookRecommendBean> data = mAdapter.getData();
                if (null == data || data.isEmpty()) {
                    return;
                }
                if (mIsSelected) {
                    for (UserBookRecommendBean bean : data) {
                        bean.setSelected(false);
                        mSelectList.remove(bean);
                    }
                    enabledViewFalse();
                } else {
                    for (UserBookRecommendBean bean : data) {
                        bean.setSelected(true);
                        if (!mSelectList.contains(bean)) {
                            mSelectList.add(bean);
                        }
                    }
                    enabledViewTrue();
                }
                mIsSelected = !mIsSelected;
                mAdapter.notifyDataSetChanged();
                break;
            case R.id.fg_recommend_tv_download:
                // The download button only shows a toast.
                ToastUtils.showToast("正在紧急开发中");
                break;
            case R.id.fg_recommend_tv_message:
                List<UserBookRecommendBean> books = mAdapter.getData();
                if (books == null || books.isEmpty()) {
                    return;
                }

                // Opens the detail page of the first ticked book in adapter order. If nothing is
                // ticked, nothing opens.
                for (UserBookRecommendBean bean : books) {
                    if (bean.isSelected()) {
                        BookDetailActivity.startActivity(mContext, bean.getBookId());
                        return;
                    }
                }
                break;
            case R.id.fg_recommend_tv_delete:
                // With no selection a toast is shown. Otherwise the presenter deletes the books
                // and reports back through deleteBookRecommendSuccess and
                // deleteBookRecommendFinish.
                if (mSelectList.isEmpty()) {
                    ToastUtils.showLongToast(activity.getString(R.string.has_not_selected_delete_book));
                } else {
                    mPresenter.deleteBookRecommend(mSelectList);
                }
                break;
            case R.id.ll_read_more:
                showMenuPop();
                break;
            case R.id.ll_read_suosuo:
                startActivity(new Intent(mContext, SearchActivity.class));
                break;
            case R.id.ll_read_sign:
                // Signing in requires a logged-in user; anyone else is sent to the login screen
                // instead.
                if (UserManager.getInstance().isLogin(mContext)) {
                    SignActivity.startActivity(mContext);
                } else {
                    startActivity(new Intent(mContext, WechatLoginActivity.class));
                }
                break;
            case R.id.ll_read_record:
                mContext.startActivity(new Intent(mContext, ReadRecordActivity.class));
                break;
            case R.id.recommend_tv_stack:
                ((MainActivity) activity).setCurrentItem(1);
                break;
            case R.id.recommend_iv_ad:
                // Opens the current advert and then moves on, so the next click opens the
                // following one.
                CommonWebActivity.startActivity(mContext, mBookCaseAdsBean);
                resetCurBookCaseAdsBean(mBookCaseAds);
                break;
            case R.id.recommend_layout:
                EventBus.getDefault().post(new BaseEvent<>("tab_book_manager_to_gone", null));
                break;
        }
    }


    /**
     * Only the manager for the stored mode is created in initDatas. The other stays null until
     * resetLayoutManager needs it.
     */
    private LinearLayoutManager mLinearLayoutManager;
    private GridLayoutManager mLayoutManager;
    /**
     * Created on first use and reused after that.
     */
    private ShelfPopupWindow mPopupWindow;


    /**
     * 更多点击事件
     */
    private void showMenuPop() {
        // Leaves batch mode before the menu opens.
        EventBus.getDefault().post(new BaseEvent<>("tab_book_manager_to_gone", null));
        if (mPopupWindow == null) {
            // Dims the window to 0.8 alpha while the menu shows. The dismiss listener restores it
            // to 1.0.
            WindowAlphaUtil.backgroundAlpha(getActivity(), 0.8f);
            mPopupWindow = new ShelfPopupWindow(getActivity());
            mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    WindowAlphaUtil.backgroundAlpha(getActivity(), 1.0f);
                }
            });

            mPopupWindow.setOnclickListerner(new ShelfPopupWindow.OnPopClickListener() {
                @Override
                public void checkoutLocation() {
                    // 本地书籍
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        mPermissionList.clear();
                        // Collects every storage permission not yet granted. If any is missing,
                        // all are requested and the result arrives in onRequestPermissionsResult.
                        // Below Android M permissions are granted at install, so the file screen
                        // opens directly.
                        for (int i = 0; i < PERMISSIONS.length; i++) {
                            int chechPermission = ContextCompat.checkSelfPermission(mContext, PERMISSIONS[i]);
                            if (chechPermission != PackageManager.PERMISSION_GRANTED) {
                                mPermissionList.add(PERMISSIONS[i]);
                            }
                        }
                        if (mPermissionList.size() > 0) {
                            requestPermissions(PERMISSIONS, PERMISSIONS_REQUEST_STORAGE);
                        } else {
                            startActivity(new Intent(mContext, FileSystemActivity.class));
                        }
                    } else {
                        startActivity(new Intent(mContext, FileSystemActivity.class));
                    }
                }

                @Override
                public void refreshLayoutManager() {
                    resetLayoutManager();
                }
            });
        } else {
            WindowAlphaUtil.backgroundAlpha(getActivity(), 0.8f);
        }
        // Measuring with unspecified specs gives the popup its natural width before it is shown.
        // The x offset lines up its right edge with the anchor's right edge. For example, an
        // anchor 100 px wide and a popup 300 px wide give an offset of -200.
        mPopupWindow.getContentView().measure(0, 0);
        int popupWidth = mPopupWindow.getContentView().getMeasuredWidth();
        mPopupWindow.showAsDropDown(ll_read_more, ll_read_more.getWidth() - popupWidth, 0);
    }


    /**
     * 刷新布局
     */
    private void resetLayoutManager() {
        boolean isVertical = SharedPreferencesUtil.getInstance()
                .getBoolean("layout_manager_model_vertical", false);
        // Toggles the layout: stored true (list) switches to the grid, and false switches to the
        // list. The grid manager is reused if it exists, and its span rule is set again.
        if (isVertical) {
            if (mLayoutManager == null) {
                mLayoutManager = new GridLayoutManager(mContext, 3);
            }
            mRcy.setLayoutManager(mLayoutManager);
            mLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    return position == 0 ? 3 : 1;
                }
            });
            mAdapter.notifyDataSetChanged();
        } else {
            mLinearLayoutManager = new LinearLayoutManager(mContext);
            mRcy.setLayoutManager(mLinearLayoutManager);
            mAdapter.notifyDataSetChanged();
        }
        // Saves the flipped mode only after the new manager is installed, so initDatas and the
        // scroll listener read the layout now on screen.
        SharedPreferencesUtil.getInstance().putBoolean("layout_manager_model_vertical", !isVertical);
    }

    /**
     * Request code that ties onRequestPermissionsResult back to the storage request made in
     * showMenuPop.
     */
    private static final int PERMISSIONS_REQUEST_STORAGE = 1;
    static final String[] PERMISSIONS = new String[]{
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE};

    @Override
    public void onRequestPermissionsResult(final int requestCode, @NonNull final String[] permissions, @NonNull final int[] grantResults) {
        switch (requestCode) {
            case PERMISSIONS_REQUEST_STORAGE:
                boolean hasDenid = false;
                // The file screen opens only if no permission was denied. An empty grantResults
                // array contains no denial, so it also opens the screen.
                for (int i = 0; i < grantResults.length; i++) {
                    boolean isDenid = (grantResults[i] == PackageManager.PERMISSION_DENIED);
                    if (isDenid) {
                        hasDenid = true;
                    }
                }
                if (!hasDenid) {
                    startActivity(new Intent(mContext, FileSystemActivity.class));
                }
                break;
        }
    }


    /**
     * 禁用控件
     */
    private void enabledViewFalse() {
        // The select-all button is not in this set, so it stays usable while nothing is ticked.
        mTvToTop.setEnabled(false);
        mTvMessage.setEnabled(false);
        mTvRemove.setEnabled(false);
        mTvCache.setEnabled(false);
        mTvRemove.setEnabled(false);
    }

    /**
     * 启用控件
     */
    private void enabledViewTrue() {
        mTvToTop.setEnabled(true);
        mTvMessage.setEnabled(true);
        mTvRemove.setEnabled(true);
        mTvCache.setEnabled(true);
        mTvRemove.setEnabled(true);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Leaving the screen ends batch mode here and in any listener of the event.
        EventBus.getDefault().post(new BaseEvent<>("tab_book_manager_to_gone", null));
        goneBatchManagementAndRefreshUI();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void recommendEvent(BaseEvent event) {
        String tag = event.mTag;

        // Handled on the main thread because every branch touches views.
        switch (tag) {
            // 隐藏批量管理布局
            case "tab_book_manager_to_gone":
                mManagerLayout.setVisibility(View.GONE);
                mLineView.setVisibility(View.GONE);
                goneBatchManagementAndRefreshUI();
                break;
            // 显示批量管理布局
            case "tab_book_manager_to_show":
                showBatchManagementLayout();
                break;
            // 添加单个推荐书籍
            case "add_recommend":
                // The add, delete and reading-progress tags all reload the whole list from local
                // storage.
                showRecommendList(UserBookRecommendManager.getInstance().getAllRecommendBooks());
                break;
            // 添加多个推荐书籍
            case "all_add_recommend":
                showRecommendList(UserBookRecommendManager.getInstance().getAllRecommendBooks());
                break;
            // 删除单个推荐书籍
            case "delete_recommend":
                showRecommendList(UserBookRecommendManager.getInstance().getAllRecommendBooks());
                break;
            // 刷新阅读进度
            case "read_progress":
                showRecommendList(UserBookRecommendManager.getInstance().getAllRecommendBooks());
                break;
            case "login_success":
            case "logout_success":
                // Marks the next load as a first fetch again, because the signed-in user changed,
                // then reloads from the server.
                SharedPreferencesUtil.getInstance().putBoolean("first_get_shelf_books", true);
                mPresenter.getRecommendList(mContext);
                break;
            case "book_stack_reading_time":
                initReadingTime();
                break;
        }
    }

    private void RefreshData() {
        // Batch mode is reset first, then the stored list is shown at once, while the server list
        // and adverts load in the background. The banner is taken from the pool if one is left;
        // otherwise it is fetched.
        goneBatchManagementAndRefreshUI();
        showRecommendList(UserBookRecommendManager.getInstance().getAllRecommendBooks());
        mPresenter.getRecommendList(mContext);
        mPresenter.getBookCaseAds();
        if (mBannerData != null && !mBannerData.isEmpty()) {
            mAdapter.setBanner(mBannerData.get(0));
            mBannerData.remove(0);
        } else {
            mPresenter.getBannerData();
        }
    }

    private void initReadingTime() {
        long readSaveTime = SharedPreferencesUtil.getInstance().getLong("read_save_time", 0L);
        boolean isSaveTime = DateUtil.isToday(new Date(readSaveTime));
        // The stored total counts only if it was saved today; otherwise the count starts at 0.
        int readTime = isSaveTime ? SharedPreferencesUtil.getInstance().getInt("read_total_time", 0) : 0;

        // Integer division by 60, so 150 gives 2.
        Integer integer = readTime / 60;
        String parameter = String.valueOf(integer);
        String format = String.format(mContext.getString(R.string.fg_recommend_read_time), integer);

        SpannableString spannableString = new SpannableString(format);
        // The span covers the first parameter.length() characters, which assumes the formatted
        // text begins with the number. Example: "2" gets a one-character span drawn at 32 dp and
        // in bold.
        spannableString.setSpan(new AbsoluteSizeSpan(ScreenUtils.dpToPx(32)),
                0, parameter.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        //加粗
        spannableString.setSpan(new StyleSpan(Typeface.BOLD), 0, parameter.length(),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        tv_reading_today_time.setText(spannableString);
    }


}

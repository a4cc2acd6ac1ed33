/*
 * Runs the search screen: a wrapping set of hot words that can be cycled one batch at a time, an
 * autocomplete list shown while the user types, a list of suggested books, and the user's search
 * history. The presenter is asked for data in configViews and answers through the show callbacks.
 * mHistoryList is the shared state: a typed search, a hot word, a suggestion or a book pick moves
 * its text to the front without duplicates and calls refreshHistoryUI. The list is saved as JSON
 * on pause and read back in initSearchHistory, and initDatas must run before configViews, which
 * uses the adapters it creates.
 */
package com.fenvora.qynovels.ui.search.activity;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.fenvora.qynovels.R;
import com.fenvora.qynovels.base.BaseActivity;
import com.fenvora.qynovels.base.BaseRcyAdapter;
import com.fenvora.qynovels.bean.base.BaseEvent;
import com.fenvora.qynovels.component.AppComponent;
import com.fenvora.qynovels.component.DaggerBookComponent;
import com.fenvora.qynovels.ui.bookstack.bean.BookStackItemBookBean;
import com.fenvora.qynovels.ui.read.activity.BookDetailActivity;
import com.fenvora.qynovels.ui.search.adapter.SearchBookAdapter;
import com.fenvora.qynovels.ui.search.adapter.SearchHistoryAdapter;
import com.fenvora.qynovels.ui.search.adapter.SearchHotAdapter;
import com.fenvora.qynovels.ui.search.adapter.SearchKeywordAdapter;
import com.fenvora.qynovels.ui.search.contact.SearchContract;
import com.fenvora.qynovels.ui.search.presenter.SearchPresenter;
import com.fenvora.qynovels.utils.SharedPreferencesUtil;
import com.fenvora.qynovels.utils.StatusBarTextUtils;
import com.fenvora.qynovels.utils.ToastUtils;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * @描述 搜索界面
 */
public class SearchActivity extends BaseActivity implements SearchContract.View {
    //传递搜索词的key
    public static final String INTENT_QUERY = "query";

    /**
     * Filled by the generated SearchActivity$$ViewBinder and set back to null when
     * ButterKnife.unbind runs in onDestroy.
     */
    @Bind(R.id.ac_search_hot_rcy)
    RecyclerView mHotRcy;
    @Bind(R.id.ac_search_separate_view)
    View mSeparateView;
    @Bind(R.id.ac_search_history_rcy)
    RecyclerView mHistoryRcy;
    @Bind(R.id.ac_search_tv_change)
    TextView mTvChange;
    @Bind(R.id.ac_search_tv_clear)
    TextView mTvClear;
    @Bind(R.id.ac_search_tv_all_clear)
    TextView mTvAllClear;
    @Bind(R.id.ac_search_line_view)
    View mLineView;
    @Bind(R.id.ac_search_iv_pack)
    ImageView mIvPack;
    @Bind(R.id.edit)
    EditText editText;
    @Bind(R.id.ac_search_iv_change)
    ImageView mIvChange;
    @Bind(R.id.ac_search_all_rcy)
    RecyclerView mSearchRcy;
    @Bind(R.id.iv_clear)
    ImageView mIvClear;
    @Bind(R.id.ac_search_keyword_rcy)
    RecyclerView mKeyWorkRcy;

    /**
     * Set by Dagger through SearchActivity_MembersInjector when setupActivityComponent injects
     * this activity.
     */
    @Inject
    SearchPresenter mPresenter;

    private Gson mGson;
    //是否折叠
    private boolean mIsSeparate;
    /**
     * Shows either all of mHistoryList or, while mIsSeparate is true, only its first three
     * entries; refreshHistoryUI decides which.
     */
    private SearchHistoryAdapter mHistoryAdapter;
    //历史数据源
    private List<String> mHistoryList;
    private SearchHotAdapter mHotAdapter;
    private SearchKeywordAdapter mKeyWordAdapter;
    private SearchBookAdapter mBookAdapter;

    private String key;

    @Override
    public int getLayoutId() {
        return R.layout.ac_search_layout;
    }

    /**
     * Opens the screen with the given text under INTENT_QUERY; initDatas reads it back into key.
     */
    public static void startActivity(Context context, String key) {
        context.startActivity(new Intent(context, SearchActivity.class).putExtra(INTENT_QUERY, key));
    }

    @Override
    protected void setupActivityComponent(AppComponent appComponent) {
        // Builds the book component on top of the app component and injects this activity, which
        // fills mPresenter; configViews calls the presenter, so injection must come first.
        DaggerBookComponent.builder()
                .appComponent(appComponent)
                .build()
                .inject(this);
    }

    @Override
    public void showError() {

    }

    @Override
    public void initToolBar() {

    }

    @Override
    public void initDatas() {
        // Start with the history collapsed to at most three visible entries.
        mIsSeparate = true;

        // An empty list is in place before anything reads it, so refreshHistoryUI and the add and
        // remove calls work even when nothing has been saved yet.
        mHistoryList = new ArrayList<>();

        // Must exist before initSearchHistory, which parses the saved history with it.
        mGson = new Gson();

        key = getIntent().getStringExtra(INTENT_QUERY);

        //初始化热搜数据
        FlexboxLayoutManager layoutManager = new FlexboxLayoutManager(this);
        // Rows that wrap and start at the start edge, so hot words of different lengths sit side
        // by side and flow onto new lines.
        layoutManager.setFlexDirection(FlexboxLayoutManager.ROW);
        layoutManager.setFlexWrap(FlexboxLayoutManager.FLEX_WRAP_WRAP);
        layoutManager.setJustifyContent(FlexboxLayoutManager.JUSTIFY_CONTENT_FLEX_START);
        mHotAdapter = new SearchHotAdapter(this);
        mHotRcy.setLayoutManager(layoutManager);
        mHotRcy.setAdapter(mHotAdapter);

        //初始化联想关键词数据
        mKeyWordAdapter = new SearchKeywordAdapter(this);
        mKeyWorkRcy.setLayoutManager(new LinearLayoutManager(mContext));
        mKeyWorkRcy.setAdapter(mKeyWordAdapter);

        //初始化搜索历史数据
        mHistoryAdapter = new SearchHistoryAdapter(this);
        mHistoryRcy.setLayoutManager(new LinearLayoutManager(mContext));
        mHistoryRcy.setAdapter(mHistoryAdapter);

        //初始化搜索结果数据
        mBookAdapter = new SearchBookAdapter(this);
        mSearchRcy.setLayoutManager(new LinearLayoutManager(mContext));
        mSearchRcy.setAdapter(mBookAdapter);
        // Tells each of these lists that adapter changes do not alter its own size, so it can skip
        // a full layout pass on updates.
        mSearchRcy.setHasFixedSize(true);
        mHistoryRcy.setHasFixedSize(true);
        mHotRcy.setHasFixedSize(true);

        mHotRcy.setNestedScrollingEnabled(false);
        mSearchRcy.setNestedScrollingEnabled(false);
        mHistoryRcy.setNestedScrollingEnabled(false);
        // Runs last, after mGson and mHistoryAdapter exist, since it uses both.
        initSearchHistory();
    }

    @Override
    public void configViews() {
        // The view is attached before the requests below so the presenter has somewhere to deliver
        // results; EventBus registration lets searchEvent receive events and is undone in
        // onDestroy.
        mPresenter.attachView(this);
        EventBus.getDefault().register(this);
        StatusBarTextUtils.setLightStatusBar(this, true);
        //获取热搜数据
        mPresenter.getHotWordList();
        //获取搜索结果
        mPresenter.getSearchBook(mContext);
        //搜索历史列表的条目点击事件
        mHistoryAdapter.setRecyclerViewCallBack(new BaseRcyAdapter.RecyclerViewCallBack<String>() {
            @Override
            public void onItemClick(int position, String keyWord) {
                // A history click records the search and opens results but leaves the order of
                // mHistoryList unchanged, unlike the other search paths.
                mPresenter.setSearchRecord(keyWord);
                SearchResultActivity.startActivity(mContext, keyWord);
            }
        });
        //清除搜索历史点击事件
        mHistoryAdapter.setOnSearchHistoryClearClickListener(new SearchHistoryAdapter.OnSearchHistoryClearClickListener() {
            @Override
            public void onSearchHistoryClearClick(int position) {
                // Positions come from the shown rows; while collapsed those are the first three
                // entries, which match the same indices in mHistoryList, and an index past the end
                // is ignored.
                if (position < mHistoryList.size()) {
                    mHistoryList.remove(position);
                    refreshHistoryUI();
                }
            }
        });
        editText.setCursorVisible(true);
        editText.setMaxLines(1);
        editText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                // Only the keyboard's search action is handled; returning false leaves the event
                // unconsumed so the editor's default handling still runs.
                if (i == EditorInfo.IME_ACTION_SEARCH) {
                    String keyword = textView.getText().toString().trim();
                    if (TextUtils.isEmpty(keyword)) {
                        ToastUtils.showLongToast("请输入书籍");
                    } else {
                        mPresenter.setSearchRecord(keyword);
                        SearchResultActivity.startActivity(mContext, keyword);
                        // Remove then insert at the front keeps each keyword once, most recent
                        // first: with history [a, b, c], searching b gives [b, a, c].
                        if (mHistoryList.contains(keyword)) {
                            mHistoryList.remove(keyword);
                        }
                        mHistoryList.add(0, keyword);
                        refreshHistoryUI();
                        // Hides the suggestion list now that a search has started.
                        showSearchWords(null);
                    }
                }
                return false;
            }
        });
        //搜索框监听
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Trimmed, so text made only of spaces counts as empty: the clear icon hides and
                // suggestions are hidden instead of requested.
                String word = s.toString().trim();
                if (word.length() == 0) {
                    mIvClear.setVisibility(View.GONE);
                } else {
                    mIvClear.setVisibility(View.VISIBLE);
                }
                if (word.length() > 0) {
                    // Asks for suggestions on every change; they come back through
                    // showSearchWords.
                    mPresenter.getSearchWords(word);
                } else {
                    showSearchWords(null);
                }
            }
        });
        // Spin for the change-batch icon, with fillAfter keeping the final rotation; onClick uses
        // it, so it must be loaded before any click arrives.
        operatingAnim = AnimationUtils.loadAnimation(mContext, R.anim.roate_0_360);
        operatingAnim.setFillAfter(true);
        operatingAnim.setDuration(1000);
    }

    @Override
    public void showHotWordList(List<List<String>> list) {
        // Stored before the empty check, so changeHotWorld sees a null or empty list and only
        // re-enables the change controls; set 0 is shown first, which is why mHotWordIndex starts
        // at 1.
        mHotWordList = list;
        if (list == null || list.isEmpty()) {
            return;
        }
        //默认显示第一套热词
        mHotAdapter.setData(list.get(0));
        // Picking a hot word opens results directly and moves the word to the front of the
        // history.
        mHotAdapter.setRecyclerViewCallBack(new BaseRcyAdapter.RecyclerViewCallBack<String>() {
            @Override
            public void onItemClick(int position, String keyWord) {
                SearchResultActivity.startActivity(mContext, keyWord);   //直接看结果
                mPresenter.setSearchRecord(keyWord);
                if (mHistoryList.contains(keyWord)) {
                    mHistoryList.remove(keyWord);
                }
                mHistoryList.add(0, keyWord);
                refreshHistoryUI();
            }
        });
    }

    @Override
    public void showSearchWords(List<String> wordList) {
        // A null or empty list hides the suggestions; either way the list, even null, is passed on
        // to the adapter.
        if (wordList != null && !wordList.isEmpty()) {
            mKeyWorkRcy.setVisibility(View.VISIBLE);
        } else {
            mKeyWorkRcy.setVisibility(View.GONE);
        }
        mKeyWordAdapter.setData(wordList);
        // The click callback is set again on every call, each time with the same behaviour.
        mKeyWordAdapter.setRecyclerViewCallBack(new BaseRcyAdapter.RecyclerViewCallBack<String>() {
            @Override
            public void onItemClick(int position, String keyWord) {
                SearchResultActivity.startActivity(mContext, keyWord);   //直接看结果
                mPresenter.setSearchRecord(keyWord);
                if (mHistoryList.contains(keyWord)) {
                    mHistoryList.remove(keyWord);
                }
                mHistoryList.add(0, keyWord);
                refreshHistoryUI();
            }
        });
    }

    @Override
    public void getHotWorldFinish() {
        // Re-enables the change controls that onClick disabled while switching sets.
        mTvChange.setEnabled(true);
        mIvChange.setEnabled(true);
    }

    @Override
    public void showBookSearch(List<BookStackItemBookBean> searchBookList) {
        // A missing or empty result keeps whatever books are already shown.
        if (searchBookList == null || searchBookList.isEmpty()) {
            return;
        }
        mBookAdapter.setData(searchBookList);
        mBookAdapter.setRecyclerViewCallBack(new BaseRcyAdapter.RecyclerViewCallBack<BookStackItemBookBean>() {
            @Override
            public void onItemClick(int position, BookStackItemBookBean bookStackItemBookBean) {
                // Choosing a book opens its detail page and puts the book's name at the front of
                // the history; unlike the word paths it does not call setSearchRecord.
                BookDetailActivity.startActivity(mContext, bookStackItemBookBean.getBookId());
                if (mHistoryList.contains(bookStackItemBookBean.getName())) {
                    mHistoryList.remove(bookStackItemBookBean.getName());
                }
                mHistoryList.add(0, bookStackItemBookBean.getName());
                refreshHistoryUI();
            }
        });
    }

    /**
     * 初始化搜索历史
     */
    private void initSearchHistory() {

        // Same key that onPause writes, so the history survives leaving and reopening the screen.
        String recordJson = SharedPreferencesUtil.getInstance().getString("ac_search_history");
        if (!TextUtils.isEmpty(recordJson)) {
            // getRawType gives the plain ArrayList class, so Gson builds the list without a
            // declared element type; the stored JSON is the array of strings written by onPause.
            Type type = new TypeToken<ArrayList<String>>() {
            }.getRawType();
            // Replaces the empty list from initDatas only when something was saved.
            mHistoryList = mGson.fromJson(recordJson, type);
        }
        refreshHistoryUI();
    }

    /**
     * 刷新搜索历史UI
     */
    private void refreshHistoryUI() {
        // With five entries, collapsed shows entries 0 to 2 through a subList view of mHistoryList
        // and expanded shows all five.
        if (mIsSeparate && mHistoryList.size() > 3) {
            mHistoryAdapter.setData(mHistoryList.subList(0, 3));
        } else {
            mHistoryAdapter.setData(mHistoryList);
        }
        if (mHistoryList == null || mHistoryList.isEmpty()) {
            mSeparateView.setVisibility(View.GONE);
        } else {
            mSeparateView.setVisibility(View.VISIBLE);
        }
        // The clear and toggle controls appear only when there are more than three entries;
        // mTvAllClear shows while collapsed and mIvPack while expanded, and both flip mIsSeparate
        // in onClick.
        if (mHistoryList.size() > 3) {
            mTvClear.setVisibility(View.VISIBLE);
            mTvAllClear.setVisibility(mIsSeparate ? View.VISIBLE : View.GONE);
            mLineView.setVisibility(View.VISIBLE);
            mIvPack.setVisibility(mIsSeparate ? View.GONE : View.VISIBLE);
        } else {
            mTvClear.setVisibility(View.GONE);
            mTvAllClear.setVisibility(View.GONE);
            mLineView.setVisibility(View.GONE);
            mIvPack.setVisibility(View.GONE);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Saves the whole list, not just the visible part, each time the screen pauses.
        SharedPreferencesUtil.getInstance().putString("ac_search_history", mGson.toJson(mHistoryList));
    }

    @OnClick({R.id.iv_back, R.id.iv_clear, R.id.tv_search, R.id.ac_search_iv_pack, R.id.ac_search_tv_clear, R.id.ac_search_tv_all_clear, R.id.ac_search_iv_change, R.id.ac_search_tv_change})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.ac_search_iv_change:
            case R.id.ac_search_tv_change:   //换一批，展示另一套热词
                // Both change controls are disabled here, and changeHotWorld re-enables them on
                // every path, including when no sets have loaded.
                mIvChange.startAnimation(operatingAnim);
                mTvChange.setEnabled(false);
                mIvChange.setEnabled(false);
                changeHotWorld();
                break;
            case R.id.tv_search:
                String keyword = editText.getText().toString().trim();
                if (TextUtils.isEmpty(keyword)) {
                    ToastUtils.showLongToast("请输入书籍");
                } else {
                    mPresenter.setSearchRecord(keyword);
                    SearchResultActivity.startActivity(mContext, keyword);
                    if (mHistoryList.contains(keyword)) {
                        mHistoryList.remove(keyword);
                    }
                    mHistoryList.add(0, keyword);
                    refreshHistoryUI();
                    showSearchWords(null);
                }
                break;
            case R.id.ac_search_iv_pack:   //搜索历史  收起和展开
                mIsSeparate = !mIsSeparate;
                refreshHistoryUI();
                break;
            case R.id.ac_search_tv_clear:   //搜索历史   清空
                // Drops every entry, including those hidden while collapsed; the empty list is
                // saved on the next pause.
                mHistoryList.clear();
                refreshHistoryUI();
                break;
            case R.id.ac_search_tv_all_clear:    //搜索历史   展开和收起
                mIsSeparate = !mIsSeparate;
                refreshHistoryUI();
                break;
            case R.id.iv_clear:    //清除搜索框
                // Setting empty text also fires afterTextChanged, which hides the suggestion list.
                editText.setText("");
                mIvClear.setVisibility(View.GONE);
                break;
            default:
                break;
        }
    }

    /**
     * Index of the next hot-word set to show.
     */
    private int mHotWordIndex = 1;
    private List<List<String>> mHotWordList;
    private Animation operatingAnim;

    /**
     * 热搜换一批切换数据
     */
    private void changeHotWorld() {

        if (mHotWordList == null || mHotWordList.isEmpty()) {
            mTvChange.setEnabled(true);
            mIvChange.setEnabled(true);
            return;
        }
        // The index wraps by modulo: with three sets, successive clicks show sets 1, 2, 0, 1 and
        // so on.
        mHotAdapter.setData(mHotWordList.get(mHotWordIndex % mHotWordList.size()));
        mHotWordIndex++;
        mTvChange.setEnabled(true);
        mIvChange.setEnabled(true);
    }

    @Override
    public void complete() {
        dismissDialog();
    }

    /**
     * Delivered on the main thread; an event tagged ac_search_result_go_stack closes this screen
     * as well.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void searchEvent(BaseEvent event) {
        switch (event.mTag) {
            case "ac_search_result_go_stack":
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // Undoes what configViews and binding set up: unregisters from EventBus, detaches the
        // presenter and clears the bound fields.
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        if (mPresenter != null) {
            mPresenter.detachView();
        }
        ButterKnife.unbind(this);
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                // While suggestions are showing, back only hides them and consumes the key;
                // otherwise the screen finishes and the key still reaches super.onKeyUp.
                if (mKeyWorkRcy.getVisibility() == View.VISIBLE) {
                    showSearchWords(null);
                    return true;
                } else {
                    finish();
                    break;
                }
        }
        return super.onKeyUp(keyCode, event);
    }
}

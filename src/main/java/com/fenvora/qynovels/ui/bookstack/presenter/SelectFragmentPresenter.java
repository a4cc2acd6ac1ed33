/*
 * Loads each section of the book stack's selection page from BookApi and pushes the results to the
 * attached view. Every public method follows one pattern: it subscribes to a BookApi call with the
 * request on an io thread and callbacks on the Android main thread, and registers the subscription
 * through addSubscrebe. On success it hands the data to the view, and for most sections it also
 * saves that data as Gson JSON through CacheManager under a per-section key. It then reports the
 * outcome to ActionBuryManager with 1 for success or 0 for failure. Three sections page through
 * results using offsets kept in this object, which refreshIndex rewinds to zero.
 */
package com.fenvora.qynovels.ui.bookstack.presenter;

import android.content.Context;
import android.view.Gravity;

import com.google.gson.Gson;
import com.fenvora.qynovels.R;
import com.fenvora.qynovels.api.BookApi;
import com.fenvora.qynovels.base.BaseResponse;
import com.fenvora.qynovels.base.NetSubscription;
import com.fenvora.qynovels.base.RxPresenter;
import com.fenvora.qynovels.bean.base.BaseEvent;
import com.fenvora.qynovels.manager.ActionBuryManager;
import com.fenvora.qynovels.manager.CacheManager;
import com.fenvora.qynovels.manager.UserManager;
import com.fenvora.qynovels.ui.bookstack.bean.BookCaseAdsBean;
import com.fenvora.qynovels.ui.bookstack.bean.BookStackItemBookBean;
import com.fenvora.qynovels.ui.bookstack.bean.BookStackSelectBookBean;
import com.fenvora.qynovels.ui.bookstack.bean.HotSelectCategoriesBean;
import com.fenvora.qynovels.ui.bookstack.bean.QualityBannerBean;
import com.fenvora.qynovels.ui.bookstack.bean.SuperBookListBean;
import com.fenvora.qynovels.ui.bookstack.contract.SelectFragmentContract;
import com.fenvora.qynovels.utils.AppUtils;
import com.fenvora.qynovels.utils.ToastUtils;

import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class SelectFragmentPresenter extends RxPresenter<SelectFragmentContract.View> implements SelectFragmentContract.Presenter<SelectFragmentContract.View> {

    private final int POPLE_PAGE_SIZE = 8;//好友热读几本
    private final int SEARCH_PAGE_SIZE = 6;//大家都搜几本
    /**
     * Offset sent with the next friends-reading request. getMoodsSentiment advances it by
     * POPLE_PAGE_SIZE only after a successful response, giving 0, 8, 16 on successive pages. A
     * failed call leaves it where it is, so the same page is asked for again.
     */
    private int mMoodIndex = 0;
    /**
     * Offset for the search-trend section, moved by SEARCH_PAGE_SIZE in the same way: 0, 6, 12.
     */
    private int mSearchIndex = 0;
    /**
     * Offset for the new-arrivals section. getNewBooksList moves it by NewBook_PAGE_SIZE after
     * each success, whatever size the caller asked for.
     */
    private int mNewbooksIndex = 0;
    /**
     * Request source for every method in this class; it is set once by the injected constructor.
     */
    private BookApi bookApi;
    private final int NewBook_PAGE_SIZE = 6;//最新上架每次加载几本

    @Inject
    public SelectFragmentPresenter(BookApi bookApi) {
        this.bookApi = bookApi;
    }

    /**
     * Rewinds all three paging offsets so the next getMoodsSentiment, getBookSearch and
     * getNewBooksList calls ask for their first page. Without this, those sections continue from
     * where the last load stopped.
     */
    public void refreshIndex() {
        this.mMoodIndex = 0;
        this.mSearchIndex = 0;
        this.mNewbooksIndex = 0;
    }

    /**
     * Fetches size recommended books for the given token. Unlike the paged sections it keeps no
     * offset, so repeated calls send the same arguments.
     */
    public void getListRecommend(String token, int size) {
        // subscribeOn takes effect on the source wherever it sits in the chain, so the network
        // call runs on an io thread. observeOn delivers every callback below on the main thread,
        // where touching mView and showing toasts is allowed.
        addSubscrebe(bookApi.getListRecommend(token,size)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .subscribe(new NetSubscription<BaseResponse<List<BookStackItemBookBean>>>() {
                    @Override
                    public void onStart() {

                    }

                    @Override
                    public void onSuccess(BaseResponse<List<BookStackItemBookBean>> response) {
                        // The view gets the list first; only then is it serialised and cached.
                        mView.showListRecommend(response.getData());

                        // Each section writes its latest result as JSON to CacheManager under its
                        // own fixed key. The keys used in this class are all distinct, so sections
                        // never share a slot.
                        String key = "select_recommend";
                        CacheManager.getInstance().saveBookList(AppUtils.getAppContext(),
                                key, new Gson().toJson(response.getData()));

                        // Reports the call with 1 here and 0 in onFail. The request is recorded
                        // under the label string passed.
                        ActionBuryManager.reportApiAction(bookApi, mCompositeSubscription,
                                "getListRecommend", 1);
                    }

                    @Override
                    public void onFail(String message) {
                        // Failure shows the message as a single toast. The noNetWork callback
                        // below is empty, so that path gives no feedback for this section.
                        ToastUtils.showSingleToast(message);
                        ActionBuryManager.reportApiAction(bookApi, mCompositeSubscription,
                                "getListRecommend", 0);
                    }

                    @Override
                    public void onFinish() {

                    }

                    @Override
                    public void noNetWork() {

                    }
                }));
    }

    /**
     * 最新上架推荐好友热读
     *
     * @param token
     */
    public void getMoodsSentiment(String token) {
        // Requests POPLE_PAGE_SIZE (8) books starting at mMoodIndex. The offset is read when the
        // call is built, so two calls made before the first one succeeds both ask for the same
        // offset.
        addSubscrebe(bookApi.getSentiment(token, mMoodIndex, POPLE_PAGE_SIZE)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .subscribe(new NetSubscription<BaseResponse<List<BookStackItemBookBean>>>() {
                    @Override
                    public void onStart() {

                    }

                    @Override
                    public void onSuccess(BaseResponse<List<BookStackItemBookBean>> response) {
                        // The offset moves by the requested page size, not by how many books came
                        // back: a reply holding 3 books still moves it from 0 to 8.
                        mMoodIndex += POPLE_PAGE_SIZE;
                        mView.showMoodsSentiment(response.getData());

                        String key = "select_MoodsSentiment";
                        CacheManager.getInstance().saveBookList(AppUtils.getAppContext(),
                                key, new Gson().toJson(response.getData()));

                        // Recorded under the label getGroupBooks, not this method's name; reports
                        // for this section are found by that label.
                        ActionBuryManager.reportApiAction(bookApi, mCompositeSubscription,
                                "getGroupBooks", 1);
                    }

                    @Override
                    public void onFail(String message) {
                        ToastUtils.showSingleToast(message);
                        ActionBuryManager.reportApiAction(bookApi, mCompositeSubscription,
                                "getGroupBooks", 0);
                    }

                    @Override
                    public void onFinish() {

                    }

                    @Override
                    public void noNetWork() {

                    }
                }));
    }

    /**
     * 大家都在搜
     *
     * @param token
     */
    public void getBookSearch(String token) {
        // Same paging as getMoodsSentiment, requesting SEARCH_PAGE_SIZE (6) books from
        // mSearchIndex.
        addSubscrebe(bookApi.getSearchBooks(token, mSearchIndex, SEARCH_PAGE_SIZE)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .subscribe(new NetSubscription<BaseResponse<List<BookStackItemBookBean>>>() {
                    @Override
                    public void onStart() {

                    }

                    @Override
                    public void onSuccess(BaseResponse<List<BookStackItemBookBean>> response) {
                        // Advances 0 to 6 to 12 on successive successes; refreshIndex returns it
                        // to 0.
                        mSearchIndex += SEARCH_PAGE_SIZE;
                        mView.showBookSearch(response.getData());

                        String key = "select_search";
                        CacheManager.getInstance().saveBookList(AppUtils.getAppContext(),
                                key, new Gson().toJson(response.getData()));

                        ActionBuryManager.reportApiAction(bookApi, mCompositeSubscription,
                                "getSearchBooks", 1);
                    }

                    @Override
                    public void onFail(String message) {
                        ToastUtils.showSingleToast(message);
                        ActionBuryManager.reportApiAction(bookApi, mCompositeSubscription,
                                "getSearchBooks", 0);
                    }

                    @Override
                    public void onFinish() {

                    }

                    @Override
                    public void noNetWork() {

                    }
                }));


    }

    /**
     * 将书籍加入到书架中
     *
     * @param book_id
     */
    public void addRecommendBook(final Context context, String book_id, final String bookName) {
        // joinBookRecommend takes an array of ids, so the single id is wrapped in a one-element
        // array.
        String[] bids = new String[1];
        bids[0] = book_id;
        // The token comes from UserManager for the given context rather than from a parameter.
        addSubscrebe(bookApi.joinBookRecommend(UserManager.getInstance().getToken(context),bids)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .subscribe(new NetSubscription<BaseResponse>() {
                    @Override
                    public void onStart() {

                    }

                    @Override
                    public void onSuccess(BaseResponse response) {
                        // Posts an add_recommend event with no payload on the default EventBus, so
                        // BaseEvent subscribers registered elsewhere can react to the shelf
                        // change.
                        BaseEvent<Object> baseEvent = new BaseEvent<>("add_recommend", null);
                        EventBus.getDefault().post(baseEvent);
                        // The string resource is a format pattern filled with bookName, so the
                        // toast names the book just added. context and bookName are final so this
                        // callback can use them.
                        String content = context.getString(R.string.book_detail_has_joined_the_book_shelf);
                        ToastUtils.showToast(String.format(content, bookName));

                        ActionBuryManager.reportApiAction(bookApi, mCompositeSubscription,
                                "joinBookCase", 1);
                    }

                    @Override
                    public void onFail(String errorMsg) {
                        ToastUtils.showSingleToast(errorMsg);
                        ActionBuryManager.reportApiAction(bookApi, mCompositeSubscription,
                                "joinBookCase", 0);
                    }

                    @Override
                    public void onFinish() {

                    }

                    @Override
                    public void noNetWork() {

                    }
                }));
    }

    /**
     * Loads daily picks by page number. Paging is left to the caller; no offset is kept here.
     */
    public void getDailyList(int page) {
        addSubscrebe(bookApi.getDailyList(page).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io()).subscribe(new NetSubscription<BaseResponse<List<BookStackItemBookBean>>>() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(BaseResponse<List<BookStackItemBookBean>> data) {
                mView.refreshDailyList(data.getData());

                String key = "select_daily";
                CacheManager.getInstance().saveBookList(AppUtils.getAppContext(), key, new Gson().toJson(data.getData()));

                ActionBuryManager.reportApiAction(bookApi,mCompositeSubscription,"getDailyList", 1);
            }

            @Override
            public void onFail(String message) {
                ToastUtils.showSingleToast(message);
                ActionBuryManager.reportApiAction(bookApi,mCompositeSubscription,"getDailyList", 0);
            }

            @Override
            public void onFinish() {

            }

            // The only section here that reacts to a missing connection. It sets the toast gravity
            // to the screen centre just before showing the message.
            @Override
            public void noNetWork() {
                ToastUtils.setGravity(Gravity.CENTER, 0, 0);
                ToastUtils.showSingleToast("请检查网络");
            }
        }));
    }

    /**
     * 加载banner
     */
    public void getQualityBanners() {
        // Banners arrive as a list of lists of QualityBannerBean. They are passed to the view
        // unchanged and cached with the same nested shape.
        addSubscrebe(bookApi.getQualityBanners().observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io())
                .subscribe(new NetSubscription<BaseResponse<List<List<QualityBannerBean>>>>() {
                    @Override
                    public void onStart() {

                    }

                    @Override
                    public void onSuccess(BaseResponse<List<List<QualityBannerBean>>> data) {
                        mView.showQualityBanner(data.getData());

                        String key = "select_banner";
                        CacheManager.getInstance().saveBookList(AppUtils.getAppContext(), key, new Gson().toJson(data.getData()));

                        ActionBuryManager.reportApiAction(bookApi,mCompositeSubscription,
                                "getQualityBanners", 1);
                    }

                    // Failure is only reported, with no toast, so a banner error stays silent for
                    // the user.
                    @Override
                    public void onFail(String message) {
                        ActionBuryManager.reportApiAction(bookApi,mCompositeSubscription,
                                "getQualityBanners", 0);
                    }

                    @Override
                    public void onFinish() {

                    }

                    @Override
                    public void noNetWork() {

                    }
                }));
    }

    /**
     * 最新上架
     */
    public void getNewBooksList(int gender, int size) {
        // Requests from mNewbooksIndex with the caller's gender and size; the offset is read when
        // the call is built.
        addSubscrebe(bookApi.getNewBooksList(mNewbooksIndex, gender, size).observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .subscribe(new NetSubscription<BaseResponse<List<BookStackItemBookBean>>>() {
                    @Override
                    public void onStart() {

                    }

                    @Override
                    public void onSuccess(BaseResponse<List<BookStackItemBookBean>> response) {
                        // The offset step is fixed at NewBook_PAGE_SIZE (6), independent of size:
                        // three successes take it 0, 6, 12, 18.
                        mNewbooksIndex += NewBook_PAGE_SIZE;
                        mView.showNewbooksList(response.getData());

                        String key = "select_new";
                        CacheManager.getInstance().saveBookList(AppUtils.getAppContext(), key, new Gson().toJson(response.getData()));
                        ActionBuryManager.reportApiAction(bookApi,mCompositeSubscription,
                                "getLatestBookGroup", 1);
                    }

                    @Override
                    public void onFail(String message) {
                        ToastUtils.showSingleToast(message);
                        ActionBuryManager.reportApiAction(bookApi,mCompositeSubscription,
                                "getLatestBookGroup", 0);
                    }

                    @Override
                    public void onFinish() {

                    }

                    @Override
                    public void noNetWork() {

                    }
                }));
    }

    /**
     * 有可能感兴趣的
     *
     */
    public void getInterestList(int categoryId) {
        // Fetches the category-based list for categoryId. No offset is kept, so each call replaces
        // what the view shows.
        addSubscrebe(bookApi.getSelectCategoryList(categoryId).observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .subscribe(new NetSubscription<BaseResponse<List<HotSelectCategoriesBean>>>() {

                    @Override
                    public void onStart() {

                    }

                    @Override
                    public void onSuccess(BaseResponse<List<HotSelectCategoriesBean>> response) {
                        mView.showInterestList(response.getData());

                        String key = "select_interest";
                        CacheManager.getInstance().saveBookList(AppUtils.getAppContext(), key, new Gson().toJson(response.getData()));
                        ActionBuryManager.reportApiAction(bookApi,mCompositeSubscription,
                                "loadHotCategories", 1);
                    }

                    @Override
                    public void onFail(String message) {
                        ToastUtils.showSingleToast(message);
                        ActionBuryManager.reportApiAction(bookApi,mCompositeSubscription,
                                "loadHotCategories", 0);
                    }

                    @Override
                    public void onFinish() {

                    }

                    @Override
                    public void noNetWork() {

                    }
                }));
    }

    /**
     * 猜你喜欢
     */
    public void getYouCanLike(int num) {
        // Fetches num books and passes them to the view through showFriendsSentimentMore; this
        // result is not cached.
        addSubscrebe(bookApi.getYouCanlike(num).observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .subscribe(new NetSubscription<BaseResponse<List<BookStackSelectBookBean>>>() {
                    @Override
                    public void onStart() {

                    }

                    @Override
                    public void onSuccess(BaseResponse<List<BookStackSelectBookBean>> response) {
                        mView.showFriendsSentimentMore(response.getData());
                        ActionBuryManager.reportApiAction(bookApi,mCompositeSubscription,
                                "loadQualityRecommend", 1);
                    }

                    @Override
                    public void onFail(String message) {
                        ActionBuryManager.reportApiAction(bookApi,mCompositeSubscription,
                                "loadQualityRecommend", 0);
                    }

                    @Override
                    public void onFinish() {
                        // complete() sits in onFinish, apart from the success and failure
                        // handlers.
                        mView.complete();
                    }

                    @Override
                    public void noNetWork() {

                    }
                }));
    }

    /**
     * 超级书单界面
     */
    public void getSuperBookList() {
        // Calls the same getReadingLists endpoint that SuperBookListPresenter uses, but the result
        // goes to this view's showSuperBookList and is not cached.
        addSubscrebe(bookApi.getReadingLists().observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .subscribe(new NetSubscription<BaseResponse<List<SuperBookListBean>>>() {
                    @Override
                    public void onStart() {

                    }

                    @Override
                    public void onSuccess(BaseResponse<List<SuperBookListBean>> response) {
                        mView.showSuperBookList(response.getData());
                        ActionBuryManager.reportApiAction(bookApi,mCompositeSubscription,
                                "getReadingLists", 1);
                    }

                    @Override
                    public void onFail(String message) {
                        // On failure the view switches to its error display instead of showing a
                        // toast.
                        mView.showError();
                        ActionBuryManager.reportApiAction(bookApi,mCompositeSubscription,
                                "getReadingLists", 0);
                    }

                    @Override
                    public void onFinish() {
                        mView.complete();
                    }

                    @Override
                    public void noNetWork() {

                    }
                }));
    }

    /**
     * 获取书架广告页
     */
    public void getBookCaseAds() {
        // Ads are handed to the view's getBookCaseAds and not cached. Failure is only reported.
        addSubscrebe(bookApi.getBookCaseAds().observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .subscribe(new NetSubscription<BaseResponse<List<BookCaseAdsBean>>>() {
                    @Override
                    public void onStart() {

                    }

                    @Override
                    public void onSuccess(BaseResponse<List<BookCaseAdsBean>> response) {
                        mView.getBookCaseAds(response.getData());
                        ActionBuryManager.reportApiAction(bookApi,mCompositeSubscription,
                                "getBookCaseAds", 1);
                    }

                    @Override
                    public void onFail(String message) {
                        ActionBuryManager.reportApiAction(bookApi,mCompositeSubscription,
                                "getBookCaseAds", 0);
                    }

                    @Override
                    public void onFinish() {

                    }

                    @Override
                    public void noNetWork() {

                    }
                }));
    }
}

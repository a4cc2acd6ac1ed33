/*
 * Loads the sections of a book-stack page and adds a book to the recommendation list. The sections
 * are recommendations, sentiment books, search results, friends' readings, well-rated books,
 * quality banners and selected books. Every request is built from the injected BookApi, runs on an
 * IO thread and calls back on the main thread, where the data goes to a matching mView method.
 * Three offsets (mIndex, mSearchIndex and mHighOpinionIndex) each page their own request and
 * advance by PAGE_SIZE only on success. Several success paths also save the list as Gson JSON
 * through CacheManager under a fixed key, and every outcome is reported through ActionBuryManager.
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
import com.fenvora.qynovels.ui.bookstack.bean.BookStackItemBookBean;
import com.fenvora.qynovels.ui.bookstack.bean.BookStackSelectBookBean;
import com.fenvora.qynovels.ui.bookstack.bean.QualityBannerBean;
import com.fenvora.qynovels.ui.bookstack.contract.MaleContract;
import com.fenvora.qynovels.utils.AppUtils;
import com.fenvora.qynovels.utils.ToastUtils;

import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class MalePresenter extends RxPresenter<MaleContract.View> implements MaleContract.Presenter<MaleContract.View> {
    /**
     * Used for every request and also passed to ActionBuryManager so the reports go through the
     * same API.
     */
    private BookApi bookApi;
    //推荐图书时的传递递增参数
    private final int PAGE_SIZE = 6;
    /**
     * Offsets of getMoodsSentiment and of getBookSearch, each advanced only in onSuccess.
     */
    private int mIndex = 0;
    private int mSearchIndex = 0;
    /**
     * Offset used only by getHighOpinionList.
     */
    private int mHighOpinionIndex = 0;

    @Inject
    public MalePresenter(BookApi bookApi){
        this.bookApi = bookApi;
    }

    /**
     * Sends gender and limit unchanged; the result is shown and then cached under
     * "human_male_recommend".
     */
    public void getListRecommend(String gender,  int limit) {
        addSubscrebe(bookApi.getListRecommend(gender,  limit)
        .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .subscribe(new NetSubscription<BaseResponse<List<BookStackItemBookBean>>>() {
                    @Override
                    public void onSuccess(BaseResponse<List<BookStackItemBookBean>> listBaseResponse) {
                        // The list is shown first and then serialised and written to the cache on
                        // this same main-thread callback.
                        mView.showListRecommend(listBaseResponse.getData());

                        CacheManager.getInstance().saveBookList(AppUtils.getAppContext(),
                                "human_male_recommend",new Gson().toJson(listBaseResponse.getData()));


                        //上报
                        ActionBuryManager.reportApiAction(bookApi,mCompositeSubscription,"getListRecommend",1);
                    }

                    @Override
                    public void onFail(String msg) {
                        ToastUtils.showSingleToast(msg);
                        ActionBuryManager.reportApiAction(bookApi,mCompositeSubscription,"getListRecommend",0);
                    }

                    @Override
                    public void onFinish() {

                    }

                    @Override
                    public void noNetWork() {
                        // Centers the toast before the fixed no-network message is shown; no other
                        // method in this presenter reacts to a missing network.
                        ToastUtils.setGravity(Gravity.CENTER,0,0);
                        ToastUtils.showSingleToast("请检查网络");
                    }

                    @Override
                    public void onStart() {

                    }
                }));
    }

    /**
     * With mIndex at 12, the request goes out with offset 12 and size 6, and only a success moves
     * mIndex to 18. Outcomes are reported under "getGroupBooks", not this method's own name.
     */
    public void getMoodsSentiment(String gender) {
        // The first call sends offset 0 and the next 6. A failed request leaves the offset.
        addSubscrebe(bookApi.getSentiment(gender,mIndex,PAGE_SIZE)
        .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .subscribe(new NetSubscription<BaseResponse<List<BookStackItemBookBean>>>() {
                    @Override
                    public void onSuccess(BaseResponse<List<BookStackItemBookBean>> listBaseResponse) {
                        // The offset moves before the view is updated, so a new call started from
                        // showMoodsSentiment already asks for the next page.
                        mIndex+=PAGE_SIZE;
                        mView.showMoodsSentiment(listBaseResponse.getData());

                        ActionBuryManager.reportApiAction(bookApi,mCompositeSubscription,"getGroupBooks",1);
                    }

                    @Override
                    public void onFail(String msg) {
                        ToastUtils.showSingleToast(msg);
                        ActionBuryManager.reportApiAction(bookApi,mCompositeSubscription,"getGroupBooks",0);
                    }

                    @Override
                    public void onFinish() {
                        // getHighOpinionList also calls getMoodFinish on finish, so this call
                        // alone does not tell the view which request ended.
                        mView.getMoodFinish();
                    }

                    @Override
                    public void noNetWork() {

                    }

                    @Override
                    public void onStart() {

                    }
                }));
    }

    /**
     * A failure shows a toast and reports 0 but leaves mSearchIndex unchanged, so the next call
     * asks for the same page again.
     */
    public void getBookSearch(String text) {
        // Pages the search books from their own offset, 0, 6, 12.
        addSubscrebe(bookApi.getSearchBooks(text,mSearchIndex,PAGE_SIZE)
        .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .subscribe(new NetSubscription<BaseResponse<List<BookStackItemBookBean>>>() {
                    @Override
                    public void onSuccess(BaseResponse<List<BookStackItemBookBean>> listBaseResponse) {
                        mSearchIndex+=PAGE_SIZE;
                        mView.showBookSearch(listBaseResponse.getData());
                        //上报
                        ActionBuryManager.reportApiAction(bookApi,mCompositeSubscription,"getSearchBooks",1);
                    }

                    @Override
                    public void onFail(String msg) {
                        ToastUtils.showSingleToast(msg);
                        ActionBuryManager.reportApiAction(bookApi,mCompositeSubscription,"getSearchBooks",0);
                    }

                    @Override
                    public void onFinish() {

                    }

                    @Override
                    public void noNetWork() {

                    }

                    @Override
                    public void onStart() {

                    }
                }));
    }

    /**
     * loadMore only chooses the view method and the caching; the request itself is the same for
     * both modes.
     */
    public void getFriendsSentiment(final boolean loadMore,String gender, int limit) {
        addSubscrebe(bookApi.getFriendReadings(gender,limit)
        .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .subscribe(new NetSubscription<BaseResponse<List<BookStackItemBookBean>>>() {
                    @Override
                    public void onSuccess(BaseResponse<List<BookStackItemBookBean>> listBaseResponse) {
                        // True sends the data to showFriendsSentimentMore. False sends it to
                        // showFriendsSentiment and also caches it under "human_male_friends", so
                        // the cache only ever holds a first load, never a load-more page.
                        if(loadMore){
                            mView.showFriendsSentimentMore(listBaseResponse.getData());
                        }else {
                            mView.showFriendsSentiment(listBaseResponse.getData());

                            CacheManager.getInstance().saveBookList(AppUtils.getAppContext(),
                                    "human_male_friends",new Gson().toJson(listBaseResponse.getData()));
                        }
                        //上报
                        ActionBuryManager.reportApiAction(bookApi,mCompositeSubscription,"getSynBookList",1);
                    }

                    @Override
                    public void onFail(String msg) {
                        ToastUtils.showSingleToast(msg);
                        ActionBuryManager.reportApiAction(bookApi,mCompositeSubscription,"getSynBookList",0);
                    }

                    @Override
                    public void onFinish() {
                        // complete() runs on finish in both load modes.
                        mView.complete();
                    }

                    @Override
                    public void noNetWork() {

                    }

                    @Override
                    public void onStart() {

                    }
                }));
    }

    /**
     * bookid is wrapped in a one-element array because joinBookRecommend takes an array of ids;
     * the user token is read from UserManager with the given context.
     */
    public void addRecommendBook(final Context context, String bookid, final String bookName) {
        String[] books = {bookid};
        addSubscrebe(bookApi.joinBookRecommend(UserManager.getInstance().getToken(context),books)
        .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .subscribe(new NetSubscription<BaseResponse>() {
                    @Override
                    public void onSuccess(BaseResponse baseBookStackShelfSaveBeans) {
                        // The event carries the tag "add_recommend" and null data, so EventBus
                        // subscribers learn only that a book was added. It is posted before the
                        // toast.
                        EventBus.getDefault().post(new BaseEvent<>("add_recommend",null));
                        // bookName is formatted into the resource string read from the given
                        // context.
                        ToastUtils.showToast(String.format(context.getString(R.string.book_detail_has_joined_the_book_shelf),bookName));
                        // Reported under "joinBookCase", not this method's own name.
                        ActionBuryManager.reportApiAction(bookApi,mCompositeSubscription,"joinBookCase",1);
                    }

                    @Override
                    public void onFail(String msg) {
                        ToastUtils.showSingleToast(msg);
                        ActionBuryManager.reportApiAction(bookApi,mCompositeSubscription,"joinBookCase",0);
                    }

                    @Override
                    public void onFinish() {

                    }

                    @Override
                    public void noNetWork() {

                    }

                    @Override
                    public void onStart() {

                    }
                }));
    }


    /**
     * Results go to showMoodsSentiment, the same view method getMoodsSentiment uses. Each success
     * saves that page under "human_male_HighOpinion".
     */
    public void getHighOpinionList(String gender, int limit) {
        // This call sends the current mHighOpinionIndex without advancing it first. The first
        // call sends 0 and the next sends 6.
        addSubscrebe(bookApi.getHighOpinionList(mHighOpinionIndex,gender,limit)
        .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .subscribe(new NetSubscription<BaseResponse<List<BookStackItemBookBean>>>() {
                    @Override
                    public void onSuccess(BaseResponse<List<BookStackItemBookBean>> listBaseResponse) {
                        mHighOpinionIndex+=PAGE_SIZE;
                        mView.showMoodsSentiment(listBaseResponse.getData());

                        //缓存数据
                        CacheManager.getInstance().saveBookList(AppUtils.getAppContext(),
                                "human_male_HighOpinion",new Gson().toJson(listBaseResponse.getData()));

                        //上报
                        ActionBuryManager.reportApiAction(bookApi,mCompositeSubscription,"getHighOpinionList",1);
                    }

                    @Override
                    public void onFail(String msg) {
                        ToastUtils.showSingleToast(msg);
                        //上报
                        ActionBuryManager.reportApiAction(bookApi,mCompositeSubscription,"getHighOpinionList",0);
                    }

                    @Override
                    public void onFinish() {
                        // Ends both the view's general loading state and its sentiment loading
                        // state.
                        mView.complete();
                        mView.getMoodFinish();
                    }

                    @Override
                    public void noNetWork() {

                    }

                    @Override
                    public void onStart() {

                    }
                }));
    }

    /**
     * The data is a list of lists of QualityBannerBean; it is shown, cached under
     * "human_male_banner" and reported.
     */
    public void getQualityBanners() {
        addSubscrebe(bookApi.getQualityBanners()
        .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .subscribe(new NetSubscription<BaseResponse<List<List<QualityBannerBean>>>>() {
                    @Override
                    public void onSuccess(BaseResponse<List<List<QualityBannerBean>>> listBaseResponse) {
                        mView.showQualityBanner(listBaseResponse.getData());
                        //保存记录
                        CacheManager.getInstance().saveBookList(AppUtils.getAppContext(),
                                "human_male_banner",new Gson().toJson(listBaseResponse.getData()));
                        //上报
                        ActionBuryManager.reportApiAction(bookApi,mCompositeSubscription,"getQualityBanners",1);
                    }

                    // A failure is only reported with 0; no toast is shown.
                    @Override
                    public void onFail(String msg) {
                        //上报
                        ActionBuryManager.reportApiAction(bookApi,mCompositeSubscription,"getQualityBanners",0);
                    }

                    @Override
                    public void onFinish() {

                    }

                    @Override
                    public void noNetWork() {

                    }

                    @Override
                    public void onStart() {

                    }
                }));
    }

    /**
     * Only gender is sent to getHumanSelectBooks. The result goes to showSeleHumanData, is cached
     * under "human_male_class" and is reported as "getClassBookLists".
     */
    public void getManSelected(boolean refresh,int limit, String gender) {
        addSubscrebe(bookApi.getHumanSelectBooks(gender)
        .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .subscribe(new NetSubscription<BaseResponse<List<BookStackSelectBookBean>>>() {
                    @Override
                    public void onSuccess(BaseResponse<List<BookStackSelectBookBean>> listBaseResponse) {
                        mView.showSeleHumanData(listBaseResponse.getData());
                        //保存
                        CacheManager.getInstance().saveBookList(AppUtils.getAppContext(),
                                "human_male_class",new Gson().toJson(listBaseResponse.getData()));
                        //上报
                        ActionBuryManager.reportApiAction(bookApi,mCompositeSubscription,"getClassBookLists",1);
                    }

                    @Override
                    public void onFail(String msg) {
                        ToastUtils.showSingleToast(msg);
                        //上报
                        ActionBuryManager.reportApiAction(bookApi,mCompositeSubscription,"getClassBookLists",0);
                    }

                    @Override
                    public void onFinish() {
                        // complete() is called from onFinish, after either outcome.
                        mView.complete();
                    }

                    @Override
                    public void noNetWork() {

                    }

                    @Override
                    public void onStart() {

                    }
                }));
    }
}

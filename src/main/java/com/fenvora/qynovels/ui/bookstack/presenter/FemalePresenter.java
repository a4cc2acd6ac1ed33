/*
 * Drives the female book-stack screen. Each public method starts one BookApi request on the IO
 * scheduler, switches back to the Android main thread, and hands the data to a FemaleContract
 * view. It then reports the outcome through ActionBuryManager, with 1 on success and 0 on failure.
 * Several successes also store the data as Gson JSON through CacheManager under a
 * "human_female_..." key. Paging state is kept in mIndex, shared by getMoodsSentiment and
 * getHighOpinionList, and in mSearchIndex for getBookSearch. The callbacks call mView directly, so
 * the view has to be set while requests run.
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
import com.fenvora.qynovels.ui.bookstack.contract.FemaleContract;
import com.fenvora.qynovels.utils.AppUtils;
import com.fenvora.qynovels.utils.ToastUtils;

import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class FemalePresenter extends RxPresenter<FemaleContract.View>
        implements FemaleContract.Presenter<FemaleContract.View> {


    /**
     * Set once by the injected constructor and used by every request and every ActionBuryManager
     * report.
     */
    private BookApi bookApi;

    /**
     * This is the step for the offsets mIndex and mSearchIndex and also the page size sent.
     */
    private final int PAGE_SIZE = 6;

    /**
     * One offset starting at 1 is shared by getMoodsSentiment and getHighOpinionList, so a call to
     * either moves the next page for both. getBookSearch pages from mSearchIndex. Both move only
     * in onSuccess.
     */
    private int mIndex = 1;
    /**
     * Nothing in this class sets either offset back, so calling getBookSearch with a different id
     * keeps counting from the offset already reached. The same holds for mIndex.
     */
    private int mSearchIndex = 0;

    @Inject
    public FemalePresenter(BookApi bookApi) {
        this.bookApi = bookApi;
    }


    /**
     * Fetches recommended books for the given gender and page index, with paging left to the
     * caller. On success the list is shown and cached under "human_female_recommend". On failure
     * the server message is toasted, and with no network a fixed message is shown.
     */
    public void getListRecommend(String gender,int index) {
        addSubscrebe(bookApi.getListRecommend(gender,index)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
            .subscribe(new NetSubscription<BaseResponse<List<BookStackItemBookBean>>>(){

            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(BaseResponse<List<BookStackItemBookBean>> response) {
                mView.showListRecommend(response.getData());
                // The JSON is built from the same list the view just received, so the cache holds
                // exactly what was shown.
                CacheManager.getInstance().saveBookList(AppUtils.getAppContext(), "human_female_recommend", new Gson().toJson(response.getData()));
                ActionBuryManager.reportApiAction(
                        bookApi,
                        mCompositeSubscription,
                        "getListRecommend",
                        1
                );
            }

            @Override
            public void onFail(String message) {
                ToastUtils.showSingleToast(message);
                ActionBuryManager.reportApiAction(
                        bookApi,
                        mCompositeSubscription,
                        "getListRecommend",
                        0
                );
            }

            @Override
            public void noNetWork() {

                // The gravity is set before the toast is shown, so this message appears centered.
                ToastUtils.setGravity(Gravity.CENTER, 0, 0);
                ToastUtils.showSingleToast("请检查网络");
            }

            @Override
            public void onFinish() {

            }
        }));

    }

    /**
     * The first call sends offset 1, the next 7, and so on. A failed request leaves the offset.
     */
    public void getMoodsSentiment(String id) {
        // The offset is read when the request is built. If two calls start before either succeeds,
        // both send offset 1, and both then add 6, leaving mIndex at 13.
        addSubscrebe(bookApi.getSentiment(id,mIndex,PAGE_SIZE)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
            .subscribe(new NetSubscription<BaseResponse<List<BookStackItemBookBean>>>(){
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(BaseResponse<List<BookStackItemBookBean>> response) {
                // The offset moves before the view sees the data, so a request started from inside
                // showMoodsSentiment already sends the next offset.
                mIndex += PAGE_SIZE;
                mView.showMoodsSentiment(response.getData());
                // The report for this request is filed under "getGroupBooks", which is not the
                // name of the API method called here.
                ActionBuryManager.reportApiAction(
                        bookApi,
                        mCompositeSubscription,
                        "getGroupBooks",
                        1
                );
            }

            @Override
            public void onFail(String message) {
                ToastUtils.showSingleToast(message);
                ActionBuryManager.reportApiAction(
                        bookApi,
                        mCompositeSubscription,
                        "getGroupBooks",
                        0
                );
            }

            @Override
            public void noNetWork() {

            }

            @Override
            public void onFinish() {

                // getMoodFinish is the only end signal this request gives the view; complete is
                // not called.
                mView.getMoodFinish();
            }
        }));

    }

    /**
     * Pages the search books from mSearchIndex, 0, 6, 12, and delivers them through showBookSearch.
     */
    public void getBookSearch(String id) {
        addSubscrebe(bookApi.getSearchBooks(id,mSearchIndex,PAGE_SIZE)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .subscribe(new NetSubscription<BaseResponse<List<BookStackItemBookBean>>>(){

                    @Override
                    public void onStart() {

                    }

                    @Override
                    public void onSuccess(BaseResponse<List<BookStackItemBookBean>> response) {
                        // Advancing before showBookSearch means a follow-up search started by the
                        // view asks for the next page, for example 0 becomes 6.
                        mSearchIndex += PAGE_SIZE;
                        mView.showBookSearch(response.getData());
                        ActionBuryManager.reportApiAction(
                                bookApi,
                                mCompositeSubscription,
                                "getSearchBooks",
                                1
                        );
                    }

                    @Override
                    public void onFail(String message) {
                        ToastUtils.showSingleToast(message);
                        ActionBuryManager.reportApiAction(
                                bookApi,
                                mCompositeSubscription,
                                "getSearchBooks",
                                0
                        );
                    }

                    @Override
                    public void noNetWork() {

                    }

                    // Searches give the view no end signal; showBookSearch on success is the only
                    // view call.
                    @Override
                    public void onFinish() {

                    }
                })
        );

    }


    /**
     * Loads friends' reading books for id at the caller's page index. isLoadMore picks the view
     * method: true goes to showFriendsSentimentMore, false goes to showFriendsSentiment and also
     * caches under "human_female_friends". As a result, only non-load-more pages are cached.
     */
    public void getFriendsSentiment(boolean isLoadMore,String id,int index) {
        addSubscrebe(bookApi.getFriendReadings(id,index)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .subscribe(
                        new NetSubscription<BaseResponse<List<BookStackItemBookBean>>>(){

                            @Override
                            public void onStart() {

                            }

                            @Override
                            public void onSuccess(BaseResponse<List<BookStackItemBookBean>> response) {
                                // isLoadMore is captured by the anonymous subscriber, which Java
                                // permits because the parameter is never reassigned.
                                if(isLoadMore){
                                    mView.showFriendsSentimentMore(response.getData());
                                }else{
                                    mView.showFriendsSentiment(response.getData());
                                    CacheManager.getInstance().saveBookList(AppUtils.getAppContext(), "human_female_friends", new Gson().toJson(response.getData()));
                                }
                                ActionBuryManager.reportApiAction(
                                        bookApi,
                                        mCompositeSubscription,
                                        "getSynBookList",
                                        1
                                );
                            }

                            @Override
                            public void onFail(String message) {
                                ToastUtils.showSingleToast(message);
                                ActionBuryManager.reportApiAction(
                                        bookApi,
                                        mCompositeSubscription,
                                        "getSynBookList",
                                        0
                                );
                            }

                            @Override
                            public void noNetWork() {

                            }

                            @Override
                            public void onFinish() {

                                // complete is signalled for both first loads and load-more
                                // requests.
                                mView.complete();
                            }

                        }
                )
        );

    }

    /**
     * Adds one book to the user's recommend list, sending the token UserManager returns for
     * context. On success it posts an "add_recommend" BaseEvent with a null payload on the default
     * EventBus, and it fills bookName into the joined-to-shelf string for a toast.
     */
    public void addRecommendBook(Context context,String id,String bookName) {
        // joinBookRecommend takes an array of ids, and this method always sends exactly one.
        String[] arr = {
                id
        };
        addSubscrebe(bookApi.joinBookRecommend(
                UserManager.getInstance().getToken(context),
                arr
        )
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .subscribe(new NetSubscription<BaseResponse>(){
                    @Override
                    public void onStart() {

                    }

                    @Override
                    public void onSuccess(BaseResponse response) {
                        // Subscribers that are delivered on the posting thread run inside post,
                        // before the toast below appears.
                        EventBus.getDefault().post(new BaseEvent<>("add_recommend", null));
                        //在这里弹toast提醒即可
                        ToastUtils.showToast(String.format(context.getString(R.string.book_detail_has_joined_the_book_shelf), bookName));
                        ActionBuryManager.reportApiAction(
                                bookApi,
                                mCompositeSubscription,
                                "joinBookCase",
                                1
                        );
                    }

                    @Override
                    public void onFail(String message) {
                        ToastUtils.showSingleToast(message);
                        ActionBuryManager.reportApiAction(
                                bookApi,
                                mCompositeSubscription,
                                "joinBookCase",
                                0
                        );
                    }

                    @Override
                    public void noNetWork() {

                    }

                    @Override
                    public void onFinish() {

                    }
                })
        );

    }

    /**
     * Pages high-opinion books, passing mIndex first, then id, then the caller's index. Because
     * mIndex is shared, one successful getMoodsSentiment call moves it from 1 to 7, so the next
     * call here sends 7.
     */
    public void getHighOpinionList(String id, int index) {
        addSubscrebe(bookApi.getHighOpinionList(mIndex, id, index)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .subscribe(new NetSubscription<BaseResponse<List<BookStackItemBookBean>>>() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(BaseResponse<List<BookStackItemBookBean>> response) {
                // Each success adds 6 to the shared offset and delivers through
                // showMoodsSentiment, the same view method getMoodsSentiment uses. The page is
                // then cached under "human_female_HighOpinion".
                mIndex += PAGE_SIZE;
                mView.showMoodsSentiment(response.getData());
                CacheManager.getInstance().saveBookList(AppUtils.getAppContext(), "human_female_HighOpinion", new Gson().toJson(response.getData()));
                ActionBuryManager.reportApiAction(
                        bookApi,
                        mCompositeSubscription,
                        "getHighOpinionList",
                        1
                );
            }

            @Override
            public void onFail(String message) {
                ToastUtils.showSingleToast(message);
                ActionBuryManager.reportApiAction(
                        bookApi,
                        mCompositeSubscription,
                        "getHighOpinionList",
                        0
                );
            }

            @Override
            public void noNetWork() {

            }

            @Override
            public void onFinish() {
                // Unlike getMoodsSentiment, this request signals both complete and getMoodFinish.
                mView.complete();
                mView.getMoodFinish();
            }
        }));

    }


    /**
     * Loads banners as a list of lists of QualityBannerBean and caches the whole nested structure
     * as JSON under "human_female_banner". A failure is only reported and shows no toast, unlike
     * every other request in this class.
     */
    public void getQualityBanners() {
        addSubscrebe(bookApi.getQualityBanners()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
            .subscribe(new NetSubscription<BaseResponse<List<List<QualityBannerBean>>>>() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(BaseResponse<List<List<QualityBannerBean>>> response) {
                mView.showQualityBanner(response.getData());
                CacheManager.getInstance().saveBookList(AppUtils.getAppContext(), "human_female_banner", new Gson().toJson(response.getData()));
                ActionBuryManager.reportApiAction(
                        bookApi,
                        mCompositeSubscription,
                        "getQualityBanners",
                        1
                );
            }

            @Override
            public void onFail(String message) {

                ActionBuryManager.reportApiAction(
                        bookApi,
                        mCompositeSubscription,
                        "getQualityBanners",
                        0
                );
            }

            @Override
            public void noNetWork() {

            }

            @Override
            public void onFinish() {

            }
        }));
    }

    /**
     * Requests selected books by sex. The result goes to showSeleHumanData, is cached under
     * "human_female_class", and is reported as "getClassBookLists".
     */
    public void getManSelected(boolean isLoadMore, int index, String sex) {
        addSubscrebe(bookApi.getHumanSelectBooks(
                sex

        )
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .subscribe(new NetSubscription<BaseResponse<List<BookStackSelectBookBean>>>() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(BaseResponse<List<BookStackSelectBookBean>> response) {
                mView.showSeleHumanData(response.getData());
                CacheManager.getInstance().saveBookList(AppUtils.getAppContext(), "human_female_class", new Gson().toJson(response.getData()));

                ActionBuryManager.reportApiAction(
                        bookApi,
                        mCompositeSubscription,
                        "getClassBookLists",
                        1

                );
            }

            @Override
            public void onFail(String message) {
                ToastUtils.showSingleToast(message);

                ActionBuryManager.reportApiAction(
                        bookApi,
                        mCompositeSubscription,
                        "getClassBookLists",
                        0

                );
            }

            @Override
            public void noNetWork() {

            }

            @Override
            public void onFinish() {
                // complete is the end signal here, as in getFriendsSentiment.
                mView.complete();
            }
        }));
    }
}

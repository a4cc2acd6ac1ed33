/*
 * Handles the reading screen's network work and hands the results to the attached
 * BookReadContract.View on the Android main thread. Each call runs on the io scheduler. Book
 * sources and the table of contents come first, then chapters are fetched in batches; their text
 * goes into CacheManager, and the view hears about it through finishChapter or errorChapter. Most
 * requests are registered through addSubscrebe in the RxPresenter base and report their outcome to
 * ActionBuryManager, with 1 in onSuccess and 0 in onFail. The bookmark, shelf, reading-state and
 * reading-record calls all read the user token from UserManager before the request is built.
 */
package com.fenvora.qynovels.ui.read.presenter;

import android.content.Context;
import android.text.TextUtils;

import com.fenvora.qynovels.ReaderApplication;
import com.fenvora.qynovels.api.BookApi;
import com.fenvora.qynovels.api.BookApi2;
import com.fenvora.qynovels.base.BaseResponse;
import com.fenvora.qynovels.base.NetSubscription;
import com.fenvora.qynovels.base.NetSubscription2;
import com.fenvora.qynovels.base.RxPresenter;
import com.fenvora.qynovels.base.YuanBaseResponse;
import com.fenvora.qynovels.bean.BookChaptersBean;
import com.fenvora.qynovels.bean.BookContent;
import com.fenvora.qynovels.bean.BookMixAToc;
import com.fenvora.qynovels.bean.support.ThemeColorBean;
import com.fenvora.qynovels.manager.ActionBuryManager;
import com.fenvora.qynovels.manager.ActionBuryManager1;
import com.fenvora.qynovels.manager.CacheManager;
import com.fenvora.qynovels.manager.ThemeManager;
import com.fenvora.qynovels.manager.UserManager;
import com.fenvora.qynovels.ui.bookmark.mvp.model.response.BookMarkItemBean;
import com.fenvora.qynovels.ui.read.bean.BookDetailBean;
import com.fenvora.qynovels.ui.read.bean.BookSourceBean;
import com.fenvora.qynovels.ui.read.bean.ReportReadingBean;
import com.fenvora.qynovels.ui.read.contract.BookReadContract;
import com.fenvora.qynovels.ui.read.view.page.TxtChapter;
import com.fenvora.qynovels.ui.welfare.bean.ReadingStateBean;
import com.fenvora.qynovels.utils.AppLog;
import com.fenvora.qynovels.utils.SharedPreferencesUtil;
import com.fenvora.qynovels.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

import rx.Observable;
import rx.Observer;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * mView, mCompositeSubscription and TAG are not declared here and are inherited from RxPresenter,
 * so every callback below depends on the base class's view attachment.
 */
public class BookReadPresenter extends RxPresenter<BookReadContract.View> implements BookReadContract.Presenter<BookReadContract.View> {

    /**
     * Public field that every network call here uses, except the parsed-text chapter downloads in
     * loadChapter1.
     */
    public BookApi bookApi;
    /**
     * Read only by loadChapter1 when isGoBook is false, where each chapter arrives as a plain
     * String instead of a BookContent.
     */
    private BookApi2 bookApi2;

    private Context mContext;
    /**
     * Holds the batch started by the most recent loadChapter1 call, so the next call can cancel it
     * before starting its own; loadChapter never touches it.
     */
    private Subscription mSubscribe;


    /**
     * All dependencies arrive through this injected constructor; the presenter creates none of its
     * API objects itself.
     */
    @Inject
    public BookReadPresenter(Context context, BookApi bookApi,BookApi2 bookApi2) {
        this.mContext = context;
        this.bookApi = bookApi;
        this.bookApi2 = bookApi2;

    }

    /**
     * Requests the book source list for a key that contains one '-'. A null or empty key returns
     * at once. A key that does not split into exactly two parts sends no request, so "abc" and
     * "a-b-c" do nothing, while "abc-123" queries with "123".
     */
    public void getYueWenBookSource(String bk) {
        if (TextUtils.isEmpty(bk)){
            return;
        }
        String[] split = bk.split("-");
        if (split.length == 2) {
            String chapterListId = split[1];
            // observeOn puts the callbacks on the main thread, and the later subscribeOn still
            // starts the request on io, because subscribeOn acts on subscription wherever it sits
            // in the chain.
            addSubscrebe(bookApi.getYueWenBookSource(chapterListId)
                    .observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
                    .unsubscribeOn(Schedulers.io())
                    .subscribe(new NetSubscription2<YuanBaseResponse<List<BookSourceBean>>>() {
                        @Override
                        public void onSuccess(YuanBaseResponse<List<BookSourceBean>> listYuanBaseResponse) {
                            // A response without data ends here without a sound: the view gets
                            // neither a list nor a failure, and nothing is reported.
                            if (listYuanBaseResponse.getData()==null)
                                return;
                            AppLog.d(TAG, listYuanBaseResponse.getData().toString());
                            mView.showBookSourceList(listYuanBaseResponse.getData());
                            // Success is reported only after a non-null list has been handed to
                            // the view.
                            ActionBuryManager.reportApiAction(bookApi,mCompositeSubscription,"getBookSources",1);
                        }

                        @Override
                        public void onFail(String msg) {
                            if (mView!=null)
                            mView.failBookSourceList();
                            // After telling the view, the table of contents is requested directly,
                            // using the whole original key as eqId. isGoBook is true here, so the
                            // null third argument is never read.
                            getBookMixAToc(true,bk,null);
                            AppLog.e(TAG, msg);
                            ActionBuryManager.reportApiAction(bookApi,mCompositeSubscription,"getBookSources",0);
                        }

                        @Override
                        public void noNetWork() {
                            //无网不需要处理
                        }

                        @Override
                        public void onStart() {

                        }

                        @Override
                        public void onFinish() {
                        }
                    }));
        }



    }

    //获取目录
    @Override
    public void getBookMixAToc(boolean isGoBook,final String eqId, String bk) {
        // isGoBook picks the endpoint. True queries by eqId and gets a wrapped BaseResponse. False
        // queries the chapter list by bk and gets a bare list that must be converted. The raw
        // Observable type lets both branches share this variable.
        Observable ob;
        if (isGoBook){
            ob = bookApi.getBookMixAToc(eqId)
                    .retryWhen(new RetryWithDelay(1,2));
            addSubscrebe(ob.observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
                    .unsubscribeOn(Schedulers.io())
                    .subscribe(new NetSubscription<BaseResponse<List<BookMixAToc.DataBean>>>() {
                        @Override
                        public void onSuccess(BaseResponse<List<BookMixAToc.DataBean>> listBaseResponse) {
                            AppLog.d(TAG, listBaseResponse.getData().toString());
                            mView.showBookToc(listBaseResponse.getData());
                            ActionBuryManager.reportApiAction(bookApi,mCompositeSubscription,"getBookDirectory",1);
                        }

                        @Override
                        public void onFail(String msg) {
                            // Failure shows only a toast, and the view gets no callback in this
                            // branch.
                            ToastUtils.showSingleToast(msg);
                            ActionBuryManager.reportApiAction(bookApi,mCompositeSubscription,"getBookDirectory",0);
                        }

                        @Override
                        public void noNetWork() {

                        }

                        @Override
                        public void onStart() {
                        }

                        @Override
                        public void onFinish() {
                        }
                    }));
        }else{
            // The fallback from the source-list failure always passes isGoBook true, so this
            // branch runs only with a bk supplied by an outside caller.
            ob = bookApi.getBookChapterList(bk);
            addSubscrebe(ob.observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
                    .unsubscribeOn(Schedulers.io())
                    .subscribe(new NetSubscription2<List<BookChaptersBean>>() {
                        @Override
                        public void onSuccess(List<BookChaptersBean> listBaseResponse) {
                            AppLog.d(TAG, listBaseResponse.toString());
                            // Each chapter bean is copied into the DataBean shape the other branch
                            // produces, so showBookToc always takes one list type. The server's
                            // order is kept.
                            List<BookMixAToc.DataBean> bookMixAToc =new ArrayList<>();
                            for (BookChaptersBean bean:listBaseResponse){
                                BookMixAToc.DataBean dataBean= new BookMixAToc.DataBean();
                                dataBean.setChapterTitle(bean.getTitle());
                                // The id maps to chapterId, and on the next line the link is
                                // stored into chapterOrder, not a numeric order.
                                dataBean.setChapterId(bean.getId());
                                dataBean.setChapterOrder(bean.getLink());
                                bookMixAToc.add(dataBean);
                            }

                            mView.showBookToc(bookMixAToc);
                            ActionBuryManager.reportApiAction(bookApi,mCompositeSubscription,"http://api.reader.example/rauth/book/chapters/",1);
                        }

                        @Override
                        public void onFail(String msg) {
                            AppLog.e(TAG, msg);
                            ToastUtils.showSingleToast(msg);
                            ActionBuryManager.reportApiAction(bookApi,mCompositeSubscription,"http://api.reader.example/rauth/book/chapters/",0);
                        }

                        @Override
                        public void noNetWork() {

                        }

                        @Override
                        public void onStart() {
                        }

                        @Override
                        public void onFinish() {
                        }
                    }));
        }

    }




    //加载相邻章节小说
    public void loadChapter(boolean isGoBook, final String bookId, final List<TxtChapter> bookChapters, String sourceId) {

        // Builds one content request per chapter in list order, plus a parallel queue of chapter
        // numbers. The two lists stay aligned by index, and the subscriber relies on that to know
        // which chapter each response belongs to.
        final int size = bookChapters.size();
        List<Observable<BookContent>> chapterContentObservableList = new ArrayList<>(bookChapters.size());
        final List<Integer> integers = new ArrayList<>();
        // action takes the name from the last iteration's branch. isGoBook does not change inside
        // the loop, so the name is the same for every chapter; it stays empty only for an empty
        // list.
        String action = "";
        for (int i = 0; i < size; i++) {
            TxtChapter txtChapter = bookChapters.get(i);
            AppLog.d(TAG,"当前章节"+txtChapter.getLink().toString());
            Observable<BookContent> observable;
            if (isGoBook){
                // The link drives the request, while getChapter below supplies the number used as
                // the cache key and in errorChapter.
                observable = bookApi.goBookContent(txtChapter.getLink());
                action = "getBookChapter";
            }else{
                observable = bookApi.getYueWenBookContent(txtChapter.getLink());
                action="getYueWenBookContent";
            }
            chapterContentObservableList.add(observable);
            integers.add(txtChapter.getChapter());

        }
        //合并小说章节请求任务
        final String fAction = action;
        // concat subscribes to the requests one after another and emits results in the same order,
        // so the n-th onSuccess is the n-th chapter. An error ends the concatenated stream, so
        // later chapters in the batch are not requested.
        addSubscrebe(Observable.concat(chapterContentObservableList).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NetSubscription2<BookContent>() {

                    // current starts as the first chapter number. Reading integers.get(0) while
                    // the subscriber is built requires a non-empty list.
                    int current = integers.get(0);

                    @Override
                    public void onSuccess(BookContent result) {
                        // Popping the head of the queue makes current the chapter this result
                        // belongs to. With chapters 5, 6 and 7, the first result is saved as
                        // chapter 5 and the queue becomes 6, 7.
                        current = integers.get(0);
                        integers.remove(0);
                        if (result.data!=null) {
                            // Content is cached by book, source and chapter number. A result with
                            // null data is not cached, but it still uses up its queue slot and
                            // still counts as finished.
                            CacheManager.getInstance().saveChapterFile(bookId, sourceId, current, result.data);
                        }

                        if (mView != null) {
                            // finishChapter fires once per received chapter, so a batch of three
                            // gives up to three calls, and the view is not told which chapter
                            // finished.
                            mView.finishChapter();
                            ActionBuryManager.reportApiAction(bookApi,mCompositeSubscription,fAction,1);
                        }
                    }

                    @Override
                    public void onFail(String msg) {
                        // An error reaches the view only while current equals the batch's first
                        // chapter, which holds before any result and right after the first is
                        // saved. With 5, 6 and 7, a failure on 5 or 6 reports the range 5 to 7. A
                        // failure on 7 comes after current became 6, so it is neither shown nor
                        // reported.
                        if (bookChapters.get(0).getChapter() == current && mView != null) {
                            mView.errorChapter(bookChapters.get(0).getChapter(), bookChapters.get(bookChapters.size() - 1).getChapter());
                            ActionBuryManager.reportApiAction(bookApi,mCompositeSubscription,fAction,0);
                        }
                    }

                    @Override
                    public void noNetWork() {
                    }

                    @Override
                    public void onStart() {

                    }

                    @Override
                    public void onFinish() {

                    }
                }));

    }
    /**
     * Works like loadChapter but keeps at most one loadChapter1 batch running: it cancels the
     * batch held in mSubscribe, then downloads either BookContent objects from bookApi or plain
     * strings from bookApi2. A null list returns before anything is cancelled.
     */
    public void loadChapter1(boolean isGoBook, final String bookId, final List<TxtChapter> bookChapters, String sourceId) {

        if (bookChapters==null){
            return;
        }
        //去资源站获取指定章节内容

        final int size = bookChapters.size();
        AppLog.d(TAG,"bookChapters.size():"+size);

        List<Observable<BookContent>> chapterContentObservableList = new ArrayList<>(bookChapters.size());
        // Only one of the two request lists is filled, depending on isGoBook; the other stays
        // empty.
        List<Observable<String>> threeContentObservableList = new ArrayList<>(bookChapters.size());
        final List<Integer> integers = new ArrayList<>();
        //取消章节下载任务
        if (null != mSubscribe&&!mSubscribe.isUnsubscribed()) {
            // Cancelling stops the old concat chain, so chapters still queued there are never
            // requested or cached. It happens before the new requests are built.
            mSubscribe.unsubscribe();
        }
        if (isGoBook){
            for (int i = 0; i < size; i++) {
                TxtChapter txtChapter = bookChapters.get(i);
                AppLog.d(TAG,"当前章节"+txtChapter.getLink().toString());
                // Each link becomes a BookContent request and its chapter number joins the queue,
                // just as in loadChapter.
                Observable<BookContent> observable = bookApi.goBookContent(txtChapter.getLink());
                chapterContentObservableList.add(observable);
                integers.add(txtChapter.getChapter());

            }
            //合并小说章节请求任务
            mSubscribe = Observable.concat(chapterContentObservableList).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new NetSubscription2<BookContent>() {

                        // Same bookkeeping as loadChapter: current starts at the first chapter
                        // number, and the queue is popped once per result.
                        int current = integers.get(0);

                        @Override
                        public void onSuccess(BookContent result) {
                            current = integers.get(0);
                            integers.remove(0);
                            if (result.data!=null) {
                                CacheManager.getInstance().saveChapterFile(bookId, sourceId, current, result.data);
                            }

                            if (mView != null) {
                                mView.finishChapter();
                                // Reported through the ActionBuryManager1 singleton instead of the
                                // static helper used elsewhere, and only when a view is attached.
                                ActionBuryManager1.getInstance().reportApiAction("getBookChapter",1);
                            }
                        }

                        @Override
                        public void onFail(String msg) {
                            // Same first-chapter rule as loadChapter: only a failure while current
                            // still equals the first chapter reaches errorChapter with the batch's
                            // full range.
                            if (bookChapters.get(0).getChapter() == current && mView != null) {
                                mView.errorChapter(bookChapters.get(0).getChapter(), bookChapters.get(bookChapters.size() - 1).getChapter());
                                ActionBuryManager1.getInstance().reportApiAction("getBookChapter",0);
                            }
                        }

                        @Override
                        public void noNetWork() {
                            // noNetWork uses the same first-chapter rule as onFail, so a lost
                            // connection also reaches errorChapter, but unlike onFail it reports
                            // no action.
                            if (bookChapters.get(0).getChapter() == current && mView != null) {
                                mView.errorChapter(bookChapters.get(0).getChapter(), bookChapters.get(bookChapters.size() - 1).getChapter());
                            }
                        }

                        @Override
                        public void onStart() {

                        }

                        @Override
                        public void onFinish() {

                        }
                    });
        }else{
            for (int i = 0; i < size; i++) {
                TxtChapter txtChapter = bookChapters.get(i);
                // This endpoint returns the chapter body directly as a String, so there is no data
                // field to unwrap before caching.
                Observable<String> thObservable = bookApi2.getThreeBookContent(txtChapter.getLink());
                threeContentObservableList.add(thObservable);
                integers.add(txtChapter.getChapter());

            }
            //合并小说章节请求任务
            mSubscribe = Observable.concat(threeContentObservableList).subscribeOn(Schedulers.io())
                    .unsubscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new NetSubscription2<String>() {

                        int current = integers.get(0);

                        @Override
                        public void onSuccess(String result) {
                            current = integers.get(0);
                            integers.remove(0);
                            // A null or empty string is not cached, but the chapter still counts
                            // as finished for the view.
                            if (!TextUtils.isEmpty(result)) {
                                CacheManager.getInstance().saveChapterFile(bookId, sourceId, current, result);
                            }

                            if (mView != null) {
                                mView.finishChapter();
                                ActionBuryManager1.getInstance().reportApiAction("http://api.reader.example/rauth/book/parser/",1);
                            }
                        }

                        @Override
                        public void onFail(String msg) {
                            if (bookChapters.get(0).getChapter() == current && mView != null) {
                                mView.errorChapter(bookChapters.get(0).getChapter(), bookChapters.get(bookChapters.size() - 1).getChapter());
                                ActionBuryManager1.getInstance().reportApiAction("http://api.reader.example/rauth/book/parser/",0);
                            }
                        }

                        @Override
                        public void noNetWork() {
                            if (bookChapters.get(0).getChapter() == current && mView != null) {
                                // Like the other branch, a lost connection during the first or
                                // second request shows the error range, and it reports nothing.
                                mView.errorChapter(bookChapters.get(0).getChapter(), bookChapters.get(bookChapters.size() - 1).getChapter());
                            }
                        }

                        @Override
                        public void onStart() {

                        }

                        @Override
                        public void onFinish() {

                        }
                    });
        }

        // Both branches assign mSubscribe, so for any non-null list the new batch is also
        // registered with the base class's subscription container.
        if (mSubscribe != null) {
            addSubscrebe(mSubscribe);
        }
    }

    /**
     * Fetches book details. The view is updated and success is reported only when data is present,
     * so an empty response changes nothing and reports nothing.
     */
    public void getBookDetail(String bookId) {
        addSubscrebe(bookApi.getBookDetail(bookId)
                .observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .subscribe(new NetSubscription<BaseResponse<BookDetailBean>>() {
                    @Override
                    public void onSuccess(BaseResponse<BookDetailBean> baseResponse) {
                        if (baseResponse.getData()!=null){
                            mView.showBookDetail(baseResponse.getData());
                            ActionBuryManager.reportApiAction(bookApi,mCompositeSubscription,"getBookInfo",1);
                        }
                    }

                    @Override
                    public void onFail(String msg) {
                        // Failure is reported but the view gets no callback.
                        ActionBuryManager.reportApiAction(bookApi,mCompositeSubscription,"getBookInfo",0);
                    }

                    @Override
                    public void noNetWork() {

                    }

                    @Override
                    public void onStart() {

                    }

                    @Override
                    public void onFinish() {

                    }
                }));
    }

    //获取可选的书籍背景主题样式
    public void getReaderThemeData(final Context context) {
        // The source emits the single list that ThemeManager builds for the given context, and it
        // never calls onCompleted.
        Observable<List<ThemeColorBean>> formatWords = Observable.create(new Observable.OnSubscribe<List<ThemeColorBean>>() {
            @Override
            public void call(Subscriber<? super List<ThemeColorBean>> subscriber) {
                subscriber.onNext(ThemeManager.getReaderThemeData(context));
            }

        });

        // Only onNext acts. An exception thrown while the list is built arrives at onError, which
        // ignores it, so the view gets no refresh.
        Observer<List<ThemeColorBean>> observer = new Observer<List<ThemeColorBean>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(List<ThemeColorBean> colorBeanList) {
                mView.refreshThemeColor(colorBeanList);
            }
        };

        // This subscription is not passed to addSubscrebe, unlike the network calls in this class.
        formatWords.subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).subscribe(observer);
    }

    /**
     * Loads the user's bookmarks for one book. Success hands the list to the view, failure passes
     * the message to onBookMarkFail, and complete() is called from onFinish.
     */
    public void getMoreBookMars(String bookId) {
        // The token is read through the application instance, not a Context argument.
        addSubscrebe(bookApi.getMoreMarks(UserManager.getInstance().getToken(ReaderApplication.getsInstance()), bookId)
                .observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .subscribe(new NetSubscription<BaseResponse<List<BookMarkItemBean>>>() {
                    @Override
                    public void onSuccess(BaseResponse<List<BookMarkItemBean>> baseResponse) {
                        mView.refreshBookMarkUI(baseResponse.getData());
                        ActionBuryManager.reportApiAction(bookApi,mCompositeSubscription,"getMoreMarks",1);
                    }

                    @Override
                    public void onFail(String msg) {
                        mView.onBookMarkFail(msg);
                        ActionBuryManager.reportApiAction(bookApi,mCompositeSubscription,"getMoreMarks",0);
                    }

                    @Override
                    public void noNetWork() {

                    }

                    @Override
                    public void onStart() {

                    }

                    @Override
                    public void onFinish() {
                        mView.complete();
                    }
                }));
    }

    /**
     * Deletes one bookmark by its id. On success the same bean goes back to the view's
     * deleteBookMark; failure shows only a toast.
     */
    public void deleteBookMark(final BookMarkItemBean bookMarkItemBean) {
        addSubscrebe(bookApi.deleteBookMarkList(UserManager.getInstance().getToken(ReaderApplication.getsInstance()), bookMarkItemBean.getId())
                .observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .subscribe(new NetSubscription<BaseResponse>() {
                    @Override
                    public void onSuccess(BaseResponse baseResponse) {
                        mView.deleteBookMark(bookMarkItemBean);
                        ActionBuryManager.reportApiAction(bookApi,mCompositeSubscription,"delMarks",1);
                    }

                    @Override
                    public void onFail(String msg) {
                        ToastUtils.showSingleToast(msg);
                        ActionBuryManager.reportApiAction(bookApi,mCompositeSubscription,"delMarks",0);
                    }

                    @Override
                    public void noNetWork() {

                    }

                    @Override
                    public void onStart() {

                    }

                    @Override
                    public void onFinish() {
                        mView.complete();
                    }
                }));
    }

    /**
     * Sends a bookmark whose start and end offsets travel as strings. On success the same offsets
     * are also stored locally.
     */
    public void postBookMark(Context context, final String bookId, final String link, String title, String chapterName, String sourceId, final int start, final int end) {
        final String token = UserManager.getInstance().getToken(context);
        addSubscrebe(bookApi.postBookMark(token,bookId,link,title,chapterName,sourceId,String.valueOf(start),String.valueOf(end))
                .observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .subscribe(new NetSubscription<BaseResponse>() {
                    @Override
                    public void onSuccess(BaseResponse baseResponse) {
                        if(!TextUtils.isEmpty(baseResponse.getMessage()) )
                          ToastUtils.showSingleToast( baseResponse.getMessage());
                        // Preference keys join the token, book id and link with a fixed suffix,
                        // giving each user, book and link its own pair. For example, token "t",
                        // bookId "b" and link "l" give "tblbook_mark_start_position".
                        SharedPreferencesUtil.getInstance().putInt(token+bookId+link+"book_mark_start_position",start);
                        SharedPreferencesUtil.getInstance().putInt(token+bookId+link+"book_mark_end_position",end);
                        // After a successful save, the view's deleteBookMark receives a new, empty
                        // bean, not the saved bookmark.
                        mView.deleteBookMark(new BookMarkItemBean());
                        ActionBuryManager.reportApiAction(bookApi,mCompositeSubscription,"setMarks",1);
                    }

                    @Override
                    public void onFail(String msg) {
                        ActionBuryManager.reportApiAction(bookApi,mCompositeSubscription,"setMarks",0);
                    }

                    @Override
                    public void noNetWork() {

                    }

                    @Override
                    public void onStart() {

                    }

                    @Override
                    public void onFinish() {
                        // postBookMarkFinish runs from onFinish, not from onSuccess or onFail.
                        mView.postBookMarkFinish();
                    }


                }));
    }

    @Override
    public void detachView() {
        // Adds nothing beyond the base class's detach behaviour.
        super.detachView();
    }

    /**
     * Adds the book to the shelf by calling modifyBooksShelf with true. The result is only logged
     * and reported, and the view is never called.
     */
    public void joinBookRecommend(Context context, BookDetailBean bookDetailBean) {
        String token = UserManager.getInstance().getToken(context);
        addSubscrebe(bookApi.modifyBooksShelf(token,bookDetailBean.getBookId(),true)
                .observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .subscribe(new NetSubscription<BaseResponse>() {
                    @Override
                    public void onSuccess(BaseResponse baseResponse) {
                        AppLog.i(TAG,baseResponse.getMessage());
                        ActionBuryManager.reportApiAction(bookApi,mCompositeSubscription,"modifyBooksShelf",1);
                    }

                    @Override
                    public void onFail(String msg) {
                        AppLog.i(TAG,msg);
                        ActionBuryManager.reportApiAction(bookApi,mCompositeSubscription,"modifyBooksShelf",0);
                    }

                    @Override
                    public void noNetWork() {

                    }

                    @Override
                    public void onStart() {

                    }

                    @Override
                    public void onFinish() {

                    }
                }));
    }



    /**
     * Fetches the reading state with one delayed retry and passes it to resetReadingDays. A
     * failure is reported, but the view is not told.
     */
    public void getReadingState(Context context) {
        String token = UserManager.getInstance().getToken(context);
        addSubscrebe(bookApi.getReadingState(token)
                .retryWhen(new RetryWithDelay(1,2))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new NetSubscription2<ReadingStateBean>() {
                @Override
                public void onSuccess(ReadingStateBean readingStateBean) {
                    mView.resetReadingDays(readingStateBean);
                    ActionBuryManager.reportApiAction(bookApi,mCompositeSubscription,"getReadingState",1);
                }

                @Override
                public void onFail(String msg) {
                    ActionBuryManager.reportApiAction(bookApi,mCompositeSubscription,"getReadingState",0);
                }

                @Override
                public void noNetWork() {

                }

                @Override
                public void onStart() {

                }

                @Override
                public void onFinish() {

                }
            }));
    }
    //获取阅读奖励接口
    public void reportReading(Context context, String bookId, String chapterId, String chapterOrder, int count, int target_count, String target_date) {
        // Sends the reading progress with its count, target and target date, then decides from the
        // reply whether a reward applies.
        String token = UserManager.getInstance().getToken(context);
        addSubscrebe(bookApi.reportReading(token, bookId, chapterId, chapterOrder, count, target_count,target_date)
                .observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .subscribe(new NetSubscription<BaseResponse<ReportReadingBean>>() {
                    @Override
                    public void onSuccess(BaseResponse<ReportReadingBean> baseResponse) {
                        AppLog.i(TAG,baseResponse.getMessage());
                        ReportReadingBean data = baseResponse.getData();
                        // Uses the count and target from the server's reply, not the arguments.
                        // Count 30 with target_count 30 calls addGoldBack, 29 with 30 does not,
                        // and null data skips it.
                        if (data!=null&&data.getCount()>=data.getTarget_count()){
                            //显示奖励金币的dialog
                            mView.addGoldBack();
                        }
                        ActionBuryManager.reportApiAction(bookApi,mCompositeSubscription,"reportReading",1);
                    }

                    @Override
                    public void onFail(String msg) {
                        AppLog.i(TAG,msg);
                        ActionBuryManager.reportApiAction(bookApi,mCompositeSubscription,"reportReading",0);
                    }

                    @Override
                    public void noNetWork() {

                    }

                    @Override
                    public void onStart() {

                    }

                    @Override
                    public void onFinish() {

                    }
                }));
    }

    /**
     * Posts a reading record that adds a duration to the fields sent by reportReading. Success
     * calls postReadingTimeSucc, and the reply's data is never read.
     */
    public void recordReading(Context context, String bookId, String chapterId, String chapterOrder, int count, int target_count, String target_date, int duration) {
        String token = UserManager.getInstance().getToken(context);
        addSubscrebe(bookApi.recordReading(token, bookId, chapterId, chapterOrder, count, target_count,target_date,duration)
                .observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .subscribe(new NetSubscription<BaseResponse>() {
                    @Override
                    public void onSuccess(BaseResponse baseResponse) {
                        AppLog.i(TAG,baseResponse.getMessage());
                        mView.postReadingTimeSucc();
                        ActionBuryManager.reportApiAction(bookApi,mCompositeSubscription,"recordReading",1);
                    }

                    @Override
                    public void onFail(String msg) {
                        AppLog.i(TAG,msg);
                        ActionBuryManager.reportApiAction(bookApi,mCompositeSubscription,"recordReading",0);
                    }

                    @Override
                    public void noNetWork() {

                    }

                    @Override
                    public void onStart() {

                    }

                    @Override
                    public void onFinish() {

                    }
                }));
    }

    public void modifyReadingRecord(Context context, String bookId, boolean delete_all, String chapterId, String chapterOrder) {
        String token = UserManager.getInstance().getToken(context);
        Observable<BaseResponse> baseResponseObservable;
        // delete_all true calls the overload without chapterId and chapterOrder, so those
        // arguments are ignored. False sends the chapter position as well.
        if (delete_all){
            baseResponseObservable = bookApi.modifyReadingRecord(token, bookId, delete_all);
        }else {
            baseResponseObservable = bookApi.modifyReadingRecord(token, bookId, delete_all, chapterId, chapterOrder);
        }
        addSubscrebe(baseResponseObservable
                .observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .subscribe(new NetSubscription<BaseResponse>() {
                    @Override
                    public void onSuccess(BaseResponse baseResponse) {
                        AppLog.i(TAG,baseResponse.getMessage());
                        // Shares postReadingTimeSucc with recordReading, so the view gets the same
                        // callback for either call.
                        mView.postReadingTimeSucc();
                        ActionBuryManager.reportApiAction(bookApi,mCompositeSubscription,"modifyReadingRecord",1);
                    }

                    @Override
                    public void onFail(String msg) {
                        AppLog.i(TAG,msg);
                        ActionBuryManager.reportApiAction(bookApi,mCompositeSubscription,"modifyReadingRecord",0);
                    }

                    @Override
                    public void noNetWork() {

                    }

                    @Override
                    public void onStart() {

                    }

                    @Override
                    public void onFinish() {

                    }
                }));
    }




}

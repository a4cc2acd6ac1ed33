/*
 * Loads what the book detail screen shows and passes it to the attached view: the book's detail,
 * its source list or table of contents, related book lists, the bottom content block, and adding
 * or removing the book from the shelf. Every method follows one pattern. An Observable from the
 * injected BookApi runs on the io scheduler, its callbacks arrive on the Android main thread, and
 * the subscription is registered through addSubscrebe. Each callback hands data to mView and
 * reports 1 for success or 0 for failure to ActionBuryManager under an action name.
 * getYueWenBookSource falls back to getBookMixAToc when it fails, and getSentiment and
 * getReadingBooks share the mIndex counter, which only getReadingBooks advances.
 */
package com.fenvora.qynovels.ui.read.presenter;

import android.content.Context;

import com.fenvora.qynovels.api.BookApi;
import com.fenvora.qynovels.base.BaseResponse;
import com.fenvora.qynovels.base.NetSubscription;
import com.fenvora.qynovels.base.NetSubscription2;
import com.fenvora.qynovels.base.RxPresenter;
import com.fenvora.qynovels.base.YuanBaseResponse;
import com.fenvora.qynovels.bean.BookChaptersBean;
import com.fenvora.qynovels.bean.BookMixAToc;
import com.fenvora.qynovels.manager.ActionBuryManager;
import com.fenvora.qynovels.manager.UserManager;
import com.fenvora.qynovels.ui.bookstack.bean.BookStackItemBookBean;
import com.fenvora.qynovels.ui.read.bean.BookDetailBean;
import com.fenvora.qynovels.ui.read.bean.BookDetailBottomContentBean;
import com.fenvora.qynovels.ui.read.bean.BookSourceBean;
import com.fenvora.qynovels.ui.read.contract.BookDetailContract;
import com.fenvora.qynovels.utils.AppLog;
import com.fenvora.qynovels.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * description:图书详情
 */

public class BookDetailPresenter extends RxPresenter<BookDetailContract.View> implements BookDetailContract.Presenter<BookDetailContract.View> {

    /**
     * Source of every request Observable; it is set once by the injected constructor and never
     * replaced.
     */
    private BookApi bookApi;


    /**
     * Offset sent by both getSentiment and getReadingBooks. It starts at 0, is incremented only
     * after a successful getReadingBooks response, and is never reset here, so one presenter
     * instance keeps advancing it. Example: after two successful getReadingBooks calls, the next
     * getSentiment request sends 2.
     */
    private int mIndex = 0;
    /**
     * Page size sent only by getSentiment; getReadingBooks sends the index alone.
     */
    private final int PAGE_SIZE = 6;


    /**
     * The constructor receives only BookApi; mView and mCompositeSubscription are not declared
     * here and come from the RxPresenter base.
     */
    @Inject
    public BookDetailPresenter(BookApi bookApi) {
        this.bookApi = bookApi;
    }

    @Override
    public void getBookDetail(String bookId, boolean isOverseas) {
        // isOverseas is passed to the API unchanged. subscribeOn moves the network work to the io
        // scheduler wherever it sits in the chain, and observeOn puts every callback on the main
        // thread so mView can be touched from them.
        addSubscrebe(bookApi.getBookDetail(bookId, isOverseas)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .subscribe(new NetSubscription<BaseResponse<BookDetailBean>>() {
                    @Override
                    public void onStart() {
                        // Showing the dialog here is paired with mView.complete() in onFinish
                        // below.
                        mView.showDialog();
                    }

                    @Override
                    public void onSuccess(BaseResponse<BookDetailBean> response) {
                        // A response with null data is dropped without showing anything and
                        // without a report, so neither 1 nor 0 is recorded for it.
                        if (response.getData() != null) {
                            mView.showBookDetail(response.getData());
                            ActionBuryManager.reportApiAction(bookApi, mCompositeSubscription, "getBookInfo", 1);
                        }
                    }

                    @Override
                    public void onFail(String desc) {
                        // Only the failure path shows the error text to the user. The report uses
                        // the same action name as success, with 0.
                        ToastUtils.showSingleToast(desc);
                        ActionBuryManager.reportApiAction(bookApi, mCompositeSubscription, "getBookInfo", 0);
                    }

                    @Override
                    public void noNetWork() {

                    }

                    @Override
                    public void onFinish() {
                        mView.complete();
                    }
                })
        );
    }

    //取悦文获取书源的接口
    public void getYueWenBookSource(String bookIds) {
        // The incoming id is expected as two parts joined by a hyphen, and only the second part is
        // sent to the source lookup. Example: "agg-12345" splits into ["agg", "12345"] and
        // requests sources for "12345". An id with no hyphen, or with more than one, gives a
        // length other than 2, and the method returns without a request or any view call.
        String[] split = bookIds.split("-");
        int length = split.length;
        if (length == 2) {
            //悦文书源ID
            String yuewenBookId = split[1];
            addSubscrebe(bookApi.getYueWenBookSource(yuewenBookId)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .unsubscribeOn(Schedulers.io())
                    .subscribe(new NetSubscription2<YuanBaseResponse<List<BookSourceBean>>>() {
                        @Override
                        public void onSuccess(YuanBaseResponse<List<BookSourceBean>> response) {
                            // Null data shows nothing and reports nothing; a non-null but empty
                            // list is still passed to the view.
                            if (response.getData() != null) {
                                mView.showBookSourceList(response.getData());
                                ActionBuryManager.reportApiAction(bookApi, mCompositeSubscription, "getBookSources", 1);
                            }
                        }

                        // On failure the table of contents is loaded instead, through the
                        // aggregation route. It passes the full original id, both parts and the
                        // hyphen included, as aggregationId and no bookId, so the view still gets
                        // chapters or, if that also fails, errorChapter(). The error text is only
                        // logged here, not shown.
                        @Override
                        public void onFail(String desc) {
                            //获取书源失败时，改为加载目录
                            getBookMixAToc(true, bookIds, null);
                            AppLog.e(TAG, desc);
                            ActionBuryManager.reportApiAction(bookApi, mCompositeSubscription, "getBookSources", 0);
                        }

                        @Override
                        public void noNetWork() {

                        }

                        @Override
                        public void onFinish() {

                        }

                        @Override
                        public void onStart() {

                        }
                    })
            );
        }
    }

    /**
     * Loads chapters by one of two routes chosen by isCommentBooks. True uses aggregationId with
     * the aggregated table-of-contents call and ignores bookId; false uses bookId with the
     * chapter-list call and ignores aggregationId. Both end in mView.showChapter with
     * BookMixAToc.DataBean items, or in mView.errorChapter on failure.
     */
    @Override
    public void getBookMixAToc(boolean isCommentBooks, String aggregationId, String bookId) {

        Observable<BaseResponse<List<BookMixAToc.DataBean>>> bookMixAToc;
        if (isCommentBooks) {

            bookMixAToc = bookApi.getBookMixAToc(aggregationId);
            addSubscrebe(bookMixAToc
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .unsubscribeOn(Schedulers.io())
                    .subscribe(new NetSubscription<BaseResponse<List<BookMixAToc.DataBean>>>() {
                                   @Override
                                   public void onSuccess(BaseResponse<List<BookMixAToc.DataBean>> response) {
                                       // Null or empty data returns early with no showChapter, no
                                       // errorChapter and no report, so the view is left as it
                                       // was.
                                       if (response.getData() == null || response.getData().isEmpty()) {
                                           return;
                                       }
                                       mView.showChapter(response.getData());
                                       ActionBuryManager.reportApiAction(bookApi, mCompositeSubscription, "getBookDirectory", 1);
                                   }

                                   @Override
                                   public void onFail(String desc) {
                                       // This route shows the failure text as a toast and also
                                       // puts the view in its error state; the report reuses the
                                       // success action name.
                                       ToastUtils.showSingleToast(desc);
                                       //展示重试按钮
                                       mView.errorChapter();
                                       ActionBuryManager.reportApiAction(bookApi, mCompositeSubscription, "getBookDirectory", 0);
                                   }

                                   @Override
                                   public void noNetWork() {

                                   }

                                   @Override
                                   public void onFinish() {

                                   }

                                   @Override
                                   public void onStart() {

                                   }
                               }

                    )

            );
        } else {

            // This call yields a bare list rather than a wrapped response, and the list is
            // converted below into the same DataBean type the other route delivers.
            addSubscrebe(bookApi.getBookChapterList(bookId)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .unsubscribeOn(Schedulers.io())
                    .subscribe(new NetSubscription2<List<BookChaptersBean>>() {
                        @Override
                        public void onSuccess(List<BookChaptersBean> list) {

                            // Logs the whole list; this call and the loop below both dereference
                            // the list, so a non-null list is expected.
                            AppLog.d(TAG, list.toString());

                            List<BookMixAToc.DataBean> dataList = new ArrayList<>();

                            // Each chapter is copied in source order: title to chapter title, id
                            // to chapter id, and the link value into the chapter order field, so
                            // code reading chapter order gets whatever link held. An empty list
                            // yields an empty dataList that is still shown, whereas the aggregated
                            // route drops empty data.
                            for (BookChaptersBean item : list) {

                                BookMixAToc.DataBean dataBean = new BookMixAToc.DataBean();
                                dataBean.setChapterTitle(item.getTitle());
                                dataBean.setChapterId(item.getId());
                                dataBean.setChapterOrder(item.getLink());

                                dataList.add(dataBean);
                            }
                            mView.showChapter(dataList);
                            // The action name here is the request path string rather than a short
                            // name, so this route's counts appear under that string.
                            ActionBuryManager.reportApiAction(bookApi, mCompositeSubscription, "http://api.novels.example/rauth/book/chapters", 1);
                        }

                        @Override
                        public void onFail(String desc) {

                            // Here the failure text is only logged and no toast is shown;
                            // errorChapter is still called.
                            AppLog.e(TAG, desc);
                            //展示重试按钮
                            mView.errorChapter();
                            ActionBuryManager.reportApiAction(bookApi, mCompositeSubscription, "http://api.novels.example/rauth/book/chapters", 0);
                        }

                        @Override
                        public void noNetWork() {

                        }

                        @Override
                        public void onFinish() {

                        }

                        @Override
                        public void onStart() {

                        }
                    })
            );
        }
    }

    @Override
    public void getSentiment(String bookId) {

        // Sends mIndex and PAGE_SIZE without advancing mIndex, so repeated calls send the same
        // offset unless getReadingBooks has moved it in between. Results go to the same
        // showSentiment that getReadingBooks uses.
        addSubscrebe(bookApi.getSentiment(bookId, mIndex, PAGE_SIZE)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .subscribe(new NetSubscription<BaseResponse<List<BookStackItemBookBean>>>() {
                    @Override
                    public void onSuccess(BaseResponse<List<BookStackItemBookBean>> response) {
                        // Data is passed to the view even when null; there is no null check on
                        // this path.
                        mView.showSentiment(response.getData());
                        ActionBuryManager.reportApiAction(bookApi, mCompositeSubscription, "getGroupBooks", 1);
                    }

                    @Override
                    public void onFail(String desc) {
                        // Failure only shows a toast; failSentiment is not called here, while
                        // getReadingBooks calls it.
                        ToastUtils.showSingleToast(desc);
                        ActionBuryManager.reportApiAction(bookApi, mCompositeSubscription, "getGroupBooks", 0);
                    }

                    @Override
                    public void noNetWork() {

                    }

                    @Override
                    public void onFinish() {

                    }

                    @Override
                    public void onStart() {

                    }
                }));
    }

    public void joinBookRecommend(final Context context, final BookDetailBean bean) {
        // Adds the book to the shelf by calling modifyBooksShelf with the current user's token
        // from UserManager, the book's id and true. On success the view gets back the same bean it
        // passed in.
        addSubscrebe(bookApi.modifyBooksShelf(UserManager.getInstance().getToken(context), bean.getBookId(), true)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .subscribe(new NetSubscription<BaseResponse>() {
                    @Override
                    public void onSuccess(BaseResponse s) {
                        mView.joinBookRecommendSuccess(bean);
                        ActionBuryManager.reportApiAction(bookApi, mCompositeSubscription, "modifyBooksShelf", 1);
                    }

                    @Override
                    public void onFail(String desc) {
                        // Failure gives the user no message and only reports 0. Join and delete
                        // both report under modifyBooksShelf, so these counts do not tell them
                        // apart.
                        ActionBuryManager.reportApiAction(bookApi, mCompositeSubscription, "modifyBooksShelf", 0);
                    }

                    @Override
                    public void noNetWork() {

                    }

                    @Override
                    public void onFinish() {

                    }

                    @Override
                    public void onStart() {

                    }
                }));
    }

    public void deleteBookRecommend(Context context, final BookDetailBean bean) {
        // Same request as joinBookRecommend but with false, which removes the book; success calls
        // deleteBookRecommendSuccess with the passed bean.
        addSubscrebe(bookApi.modifyBooksShelf(UserManager.getInstance().getToken(context), bean.getBookId(), false)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .subscribe(new NetSubscription<BaseResponse>() {
                    @Override
                    public void onSuccess(BaseResponse s) {
                        mView.deleteBookRecommendSuccess(bean);
                        ActionBuryManager.reportApiAction(bookApi, mCompositeSubscription, "modifyBooksShelf", 1);
                    }

                    @Override
                    public void onFail(String desc) {
                        // Failure is silent to the user and only reported.
                        ActionBuryManager.reportApiAction(bookApi, mCompositeSubscription, "modifyBooksShelf", 0);
                    }

                    @Override
                    public void noNetWork() {

                    }

                    @Override
                    public void onFinish() {

                    }

                    @Override
                    public void onStart() {

                    }
                }));
    }

    public void getReadingBooks(String codeId, int codeType) {

        // Sends codeId, codeType and mIndex, with no page size. Each success increments mIndex
        // before showing the data, so the next call, and any later getSentiment, asks for the
        // following offset. A failure leaves mIndex unchanged, so a retry repeats the same offset.
        addSubscrebe(bookApi.getReadingBooks(codeId, codeType, mIndex)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .subscribe(new NetSubscription<BaseResponse<List<BookStackItemBookBean>>>() {
                    @Override
                    public void onSuccess(BaseResponse<List<BookStackItemBookBean>> listBaseResponse) {
                        mIndex++;
                        mView.showSentiment(listBaseResponse.getData());
                        ActionBuryManager.reportApiAction(bookApi, mCompositeSubscription, "getReadingBooks", 1);
                    }

                    @Override
                    public void onFail(String desc) {
                        // Failure calls failSentiment on the view instead of showing a toast.
                        mView.failSentiment();
                        ActionBuryManager.reportApiAction(bookApi, mCompositeSubscription, "getReadingBooks", 0);
                    }

                    @Override
                    public void noNetWork() {

                    }

                    @Override
                    public void onFinish() {

                    }

                    @Override
                    public void onStart() {

                    }
                }));
    }

    public void loadAppMessages() {
        // Takes no arguments and passes the data to the view without a null check; failure shows
        // the message as a toast.
        addSubscrebe(bookApi.loadAppMessages()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .subscribe(new NetSubscription<BaseResponse<BookDetailBottomContentBean>>() {
                    @Override
                    public void onSuccess(BaseResponse<BookDetailBottomContentBean> bookDetailBottomContentBeanBaseResponse) {
                        mView.showDetailContentBean(bookDetailBottomContentBeanBaseResponse.getData());
                        ActionBuryManager.reportApiAction(bookApi, mCompositeSubscription, "loadAppMessages", 1);
                    }

                    @Override
                    public void onFail(String desc) {
                        ToastUtils.showSingleToast(desc);
                        ActionBuryManager.reportApiAction(bookApi, mCompositeSubscription, "loadAppMessages", 0);
                    }

                    @Override
                    public void noNetWork() {

                    }

                    @Override
                    public void onFinish() {

                    }

                    @Override
                    public void onStart() {

                    }
                }));
    }
}

/*
 * Supplies the read-aloud screen with a book's detail and chapter list and lets the user add the
 * book to the shelf, all through the injected BookApi. Each method subscribes a BookApi Observable
 * on the io scheduler, delivers callbacks on the Android main thread, registers the subscription
 * with addSubscrebe, passes data to mView, and reports 1 or 0 to ActionBuryManager. Failures here
 * are mostly quiet: only the aggregated table-of-contents route shows a toast, and no method calls
 * an error or retry method on the view.
 */
package com.fenvora.qynovels.ui.read.presenter;

import android.content.Context;

import com.fenvora.qynovels.api.BookApi;
import com.fenvora.qynovels.base.BaseResponse;
import com.fenvora.qynovels.base.NetSubscription;
import com.fenvora.qynovels.base.NetSubscription2;
import com.fenvora.qynovels.base.RxPresenter;
import com.fenvora.qynovels.bean.BookChaptersBean;
import com.fenvora.qynovels.bean.BookMixAToc;
import com.fenvora.qynovels.manager.ActionBuryManager;
import com.fenvora.qynovels.manager.UserManager;
import com.fenvora.qynovels.ui.read.bean.BookDetailBean;
import com.fenvora.qynovels.ui.read.contract.ReadAloudContract;
import com.fenvora.qynovels.utils.AppLog;
import com.fenvora.qynovels.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ReadAloudPresenter extends RxPresenter<ReadAloudContract.View> implements ReadAloudContract.Presenter<ReadAloudContract.View> {

    /**
     * Source of every request; set once in the injected constructor.
     */
    private BookApi bookApi;
    private int mIndex = 0;
    private final int PAGE_SIZE = 6;


    @Inject
    public ReadAloudPresenter(BookApi bookApi) {
        this.bookApi = bookApi;
    }

    @Override
    public void getBookDetail(String bookId) {
        // Requests the detail by bookId alone, with no overseas flag. No loading dialog is shown,
        // and a failure is only reported, never shown.
        addSubscrebe(bookApi.getBookDetail(bookId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .subscribe(new NetSubscription<BaseResponse<BookDetailBean>>() {
                    @Override
                    public void onSuccess(BaseResponse<BookDetailBean> response) {
                        // Null data is dropped without any report.
                        if(response.getData() != null){
                            mView.showBookDetail(response.getData());
                            ActionBuryManager.reportApiAction(bookApi, mCompositeSubscription, "getBookInfo", 1);
                        }
                    }

                    @Override
                    public void onFail(String desc) {
                        ActionBuryManager.reportApiAction(bookApi, mCompositeSubscription, "getBookInfo", 0);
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
                                       // Null or empty data returns early with no view call and no
                                       // report.
                                       if(response.getData() == null || response.getData().isEmpty()){
                                           return;
                                       }
                                       mView.showChapter(response.getData());
                                       ActionBuryManager.reportApiAction(bookApi, mCompositeSubscription, "getBookDirectory", 1);
                                   }

                                   @Override
                                   public void onFail(String desc) {
                                       // The only failure in this class that the user sees, shown
                                       // as a toast.
                                       ToastUtils.showSingleToast(desc);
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

            addSubscrebe(bookApi.getBookChapterList(bookId)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .unsubscribeOn(Schedulers.io())
                    .subscribe(new NetSubscription2<List<BookChaptersBean>>() {
                        @Override
                        public void onSuccess(List<BookChaptersBean> list) {

                            AppLog.d(TAG, list.toString());

                            List<BookMixAToc.DataBean> dataList = new ArrayList<>();

                            // Each chapter becomes a DataBean with title, id, and the link value
                            // stored as chapter order. Order is kept, and an empty list still
                            // reaches showChapter.
                            for (BookChaptersBean item : list) {

                                BookMixAToc.DataBean dataBean = new BookMixAToc.DataBean();
                                dataBean.setChapterTitle(item.getTitle());
                                dataBean.setChapterId(item.getId());
                                dataBean.setChapterOrder(item.getLink());

                                dataList.add(dataBean);
                            }
                            mView.showChapter(dataList);
                            // Reported under the request path string instead of a short action
                            // name.
                            ActionBuryManager.reportApiAction(bookApi, mCompositeSubscription, "http://api.novels.example/rauth/book/chapters", 1);
                        }

                        @Override
                        public void onFail(String desc) {

                            // Failure is logged and reported only; the view gets no call.
                            AppLog.e(TAG, desc);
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

    public void joinBookRecommend(final Context context, final BookDetailBean bean) {
        String[] ids = { bean.getBookId() };
        // Adds the book to the shelf with the current user's token, the book's id and true;
        // success returns the same bean to the view.
        addSubscrebe(bookApi.modifyBooksShelf(UserManager.getInstance().getToken(context),bean.getBookId(), true)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .subscribe(new NetSubscription<BaseResponse>() {
                    @Override
                    public void onSuccess(BaseResponse s) {
                        mView.joinBookRecommendSuccess(bean);
                        // This class reports the shelf addition under joinBookCase, while
                        // BookDetailPresenter reports the same modifyBooksShelf call as
                        // modifyBooksShelf.
                        ActionBuryManager.reportApiAction(bookApi, mCompositeSubscription, "joinBookCase", 1);

                    }

                    @Override
                    public void onFail(String desc) {
                        // Failure is silent to the user and only reported with 0.
                        ActionBuryManager.reportApiAction(bookApi, mCompositeSubscription, "joinBookCase", 0);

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

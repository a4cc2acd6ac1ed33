/*
 * Drives the custom recommendation screen: it loads a first-level list of OrderFavoriteBean
 * entries, loads the books for one chosen taste, and adds recommended books to the user's shelf,
 * either a whole list at once or a single book. Every request follows the same pattern: the
 * BookApi call runs on the io scheduler, callbacks arrive on the Android main thread, the
 * subscription goes through addSubscrebe, and the outcome is reported to ActionBuryManager with 1
 * for success or 0 for failure. The two join methods share one server call and the
 * joinDeleteBookRecommendFinish end hook, and differ only in what they hand back to the view.
 */
package com.fenvora.qynovels.ui.bookstack.presenter;

import android.content.Context;

import com.fenvora.qynovels.api.BookApi;
import com.fenvora.qynovels.base.BaseResponse;
import com.fenvora.qynovels.base.NetSubscription;
import com.fenvora.qynovels.base.RxPresenter;
import com.fenvora.qynovels.manager.ActionBuryManager;
import com.fenvora.qynovels.manager.UserManager;
import com.fenvora.qynovels.ui.bookstack.bean.OrderFavoriteBean;
import com.fenvora.qynovels.ui.bookstack.bean.OrderFavoriteBookBean;
import com.fenvora.qynovels.ui.bookstack.contract.OrderFavoriteContract;
import com.fenvora.qynovels.utils.ToastUtils;

import java.util.List;

import javax.inject.Inject;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 标题: 定制推荐(热门、人物、兴趣推荐列表) 接口
 */

public class OrderFavoritePresenter extends RxPresenter<OrderFavoriteContract.View> implements OrderFavoriteContract.Presenter<OrderFavoriteContract.View> {

    /**
     * Single BookApi used for all four requests and for their reports.
     */
    private BookApi mBookApi;

    @Inject
    public OrderFavoritePresenter(BookApi mBookApi){
        this.mBookApi = mBookApi;
    }

    /**
     * TODO: 【点】热点与明星推荐一级
     * 获取定制推荐(热门、人物)列表
     */
    @Override
    public void getPointsClass() {
        // Takes no arguments; the returned list goes straight to refreshPointUI without a null or
        // empty check.
        addSubscrebe(mBookApi.getPointsClass().observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io())
                .subscribe(new NetSubscription<BaseResponse<List<OrderFavoriteBean>>>() {
                    @Override
                    public void onStart() {
                        // Shows the view's dialog when the request starts; onFinish then calls
                        // complete() on the view.
                        mView.showDialog();
                    }

                    @Override
                    public void onSuccess(BaseResponse<List<OrderFavoriteBean>> result) {
                        mView.refreshPointUI(result.getData());
                        //TODO: 统计-接口上报
                        ActionBuryManager.reportApiAction(mBookApi,mCompositeSubscription,"getPointsClass", 1);
                    }

                    @Override
                    public void onFail(String message) {
                        ToastUtils.showSingleToast(message);
                        //TODO: 统计-接口上报
                        ActionBuryManager.reportApiAction(mBookApi,mCompositeSubscription,"getPointsClass", 0);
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
     * TODO: 【点】二级分类下书籍
     * 获取定制书籍推荐列表
     * @param tasteId
     */
    @Override
    public void getTasteRecommend(String tasteId) {
        // tasteId is sent unchanged, and the result list feeds refreshRecommendUI as is; this
        // request also shows the dialog at start.
        addSubscrebe(mBookApi.getTasteRecommend(tasteId).observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io())
                .subscribe(new NetSubscription<BaseResponse<List<OrderFavoriteBookBean>>>() {
                    @Override
                    public void onStart() {
                        mView.showDialog();
                    }

                    @Override
                    public void onSuccess(BaseResponse<List<OrderFavoriteBookBean>> result) {
                        mView.refreshRecommendUI(result.getData());
                        //TODO: 统计-接口上报
                        ActionBuryManager.reportApiAction(mBookApi,mCompositeSubscription,"getTasteRecommend", 1);
                    }

                    @Override
                    public void onFail(String message) {
                        ToastUtils.showSingleToast(message);
                        //TODO: 统计-接口上报
                        ActionBuryManager.reportApiAction(mBookApi,mCompositeSubscription,"getTasteRecommend", 0);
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
     * TODO: 【点】一键加入
     * 加入书架接口-一键
     */
    @Override
    public void joinBookRecommend(Context context,List<OrderFavoriteBookBean> favoriteBookBeanList) {
        // Collects the book ids in list order, so a list of three books yields a three-element
        // array whose index i matches book i. An empty list gives an empty array that is still
        // sent, and a null list throws before any request is made.
        String[] joinListIds = new String[favoriteBookBeanList.size()];
        for (int i = 0; i < favoriteBookBeanList.size(); i++) {
            joinListIds[i] = favoriteBookBeanList.get(i).getBookId();
        }
        // The token is read from UserManager at call time with the given context, then sent
        // together with all ids in one request.
        addSubscrebe(mBookApi.joinBookRecommend(UserManager.getInstance().getToken(context),joinListIds).observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io())
                .subscribe(new NetSubscription<BaseResponse>() {
                    @Override
                    public void onStart() {
                    }

                    @Override
                    public void onSuccess(BaseResponse result) {
                        // On success the view gets back the same list object that was passed in,
                        // not data taken from the response.
                        mView.joinBookRecommendSuccess(favoriteBookBeanList);
                        //TODO: 统计-接口上报
                        ActionBuryManager.reportApiAction(mBookApi,mCompositeSubscription,"joinBookCase", 1);
                    }

                    @Override
                    public void onFail(String message) {
                        ToastUtils.showSingleToast(message);
                        //TODO: 统计-接口上报
                        ActionBuryManager.reportApiAction(mBookApi,mCompositeSubscription,"joinBookCase", 0);
                    }

                    @Override
                    public void onFinish() {
                        // Calls the join-specific finish hook instead of complete(); no dialog is
                        // shown when a join starts.
                        mView.joinDeleteBookRecommendFinish();
                    }

                    @Override
                    public void noNetWork() {

                    }
                }));
    }

    /**
     * TODO: 【点】单独加入
     * 加入书架接口
     * @param position
     * @param favoriteBookBeanList
     */
    @Override
    public void joinBookRecommend(Context context,int position,OrderFavoriteBookBean favoriteBookBeanList) {
        // Wraps the one book's id in a one-element array so the same batch join call serves both
        // cases; a null book throws here, before any request.
        String[] joinListIds = new String[]{favoriteBookBeanList.getBookId()};
        addSubscrebe(mBookApi.joinBookRecommend(UserManager.getInstance().getToken(context),joinListIds).observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io())
                .subscribe(new NetSubscription<BaseResponse>() {
                    @Override
                    public void onStart() {

                    }

                    @Override
                    public void onSuccess(BaseResponse result) {
                        // position is never sent to the server; it is only handed back unchanged
                        // with the book.
                        mView.joinBookRecommendSuccess(position, favoriteBookBeanList);
                        //TODO: 统计-接口上报
                        ActionBuryManager.reportApiAction(mBookApi,mCompositeSubscription,"joinBookCase", 1);
                    }

                    @Override
                    public void onFail(String message) {
                        // On failure the view is not told which book failed; only the toast and
                        // the 0 report happen here.
                        ToastUtils.showSingleToast(message);
                        //TODO: 统计-接口上报
                        ActionBuryManager.reportApiAction(mBookApi,mCompositeSubscription,"joinBookCase", 0);
                    }

                    @Override
                    public void onFinish() {
                        mView.joinDeleteBookRecommendFinish();
                    }

                    @Override
                    public void noNetWork() {

                    }
                }));
    }
}

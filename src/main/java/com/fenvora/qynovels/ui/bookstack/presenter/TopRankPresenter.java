/*
 * Loads three data sets for the ranking screen through BookApi: the list of rankings, the books of
 * one ranking, and the category list. Each request is subscribed on the io scheduler and delivers
 * its results on the Android main thread. Its subscription goes through addSubscrebe. On success
 * the data goes to the view and is also saved as JSON through CacheManager under a fixed key. Each
 * method reports outcome 1 on success and 0 on failure to ActionBuryManager, and each uses its own
 * action name.
 */
package com.fenvora.qynovels.ui.bookstack.presenter;

import android.text.TextUtils;
import android.view.Gravity;

import com.google.gson.Gson;
import com.fenvora.qynovels.api.BookApi;
import com.fenvora.qynovels.base.BaseResponse;
import com.fenvora.qynovels.base.NetSubscription;
import com.fenvora.qynovels.base.RxPresenter;
import com.fenvora.qynovels.manager.ActionBuryManager;
import com.fenvora.qynovels.manager.CacheManager;
import com.fenvora.qynovels.ui.bookstack.bean.TopRankBookBean;
import com.fenvora.qynovels.ui.bookstack.bean.TopRankItemBean;
import com.fenvora.qynovels.ui.bookstack.contract.TopRankContract;
import com.fenvora.qynovels.ui.category.bean.BookCategoryItemBean;
import com.fenvora.qynovels.utils.AppLog;
import com.fenvora.qynovels.utils.AppUtils;
import com.fenvora.qynovels.utils.ToastUtils;

import java.util.List;

import javax.inject.Inject;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class TopRankPresenter extends RxPresenter<TopRankContract.View>
		implements TopRankContract.Presenter<TopRankContract.View>{

	private BookApi bookApi;
	
	@Inject
	public TopRankPresenter(BookApi bookApi) {
		this.bookApi = bookApi;
	}
	
	@Override
	public void getRankList() {
		// On failure this is the only request that calls getRankListFailed on the view and shows
		// the error message. When there is no network, it shows a centred toast.
		addSubscrebe(bookApi.getRanking()
				.observeOn(AndroidSchedulers.mainThread())
				.subscribeOn(Schedulers.io())
				.unsubscribeOn(Schedulers.io())
				.subscribe(new NetSubscription<BaseResponse<List<TopRankItemBean>>>() {
					
					@Override
					public void onSuccess(BaseResponse<List<TopRankItemBean>> response) {
						mView.showTopRankList(response.getData());
						// Gson serialises the same list that was shown, and it is stored under the
						// key "top_rank_list".
						CacheManager.getInstance().saveBookList(AppUtils.getAppContext(), "top_rank_list", new Gson().toJson(response.getData()));
						ActionBuryManager.reportApiAction(bookApi, mCompositeSubscription, "getBookList", 1);
					}
					@Override
					public void onStart() {
						
					}
					
					@Override
					public void onFinish() {
						
					}
					@Override
					public void onFail(String msg) {
						mView.getRankListFailed();
						ToastUtils.showSingleToast(msg);
						ActionBuryManager.reportApiAction(bookApi, mCompositeSubscription, "getBookList", 0);
					}
					
					@Override
					public void noNetWork() {  // 无网情况下吐司
						// The toast gravity is set before the toast is shown, so this message
						// appears centred on the screen.
						ToastUtils.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL, 0, 0);
						ToastUtils.showSingleToast("请检查网络");
					}
				}));
	}

	/**
	 * status and type are both required. If either one is null or empty, the method returns before
	 * any request is made, so neither complete() nor the view is called. period and limit are
	 * passed through unchecked.
	 */
	public void getRankBookListNew(String status, String type, String period, int limit) {
		AppLog.d(TAG, status + "=====" + type);
		if (TextUtils.isEmpty(status) || TextUtils.isEmpty(type)){
			return;
		}
		addSubscrebe(bookApi.getRankingNew(status, type, period, limit)
				.observeOn(AndroidSchedulers.mainThread())
				.subscribeOn(Schedulers.io())
				.unsubscribeOn(Schedulers.io())
				.subscribe(new NetSubscription<BaseResponse<List<TopRankBookBean>>>() {

					@Override
					public void onSuccess(BaseResponse<List<TopRankBookBean>> response) {
						mView.showTopRankBookList(response.getData());
						// The cache key includes type, so each ranking type has its own entry. For
						// example, type "1" is stored under "top_rank_books1".
						CacheManager.getInstance().saveBookList(AppUtils.getAppContext(), "top_rank_books" + type, new Gson().toJson(response.getData()));
						ActionBuryManager.reportApiAction(bookApi, mCompositeSubscription, "getRanking", 1);
					}

					@Override
					public void onStart() {

					}

					@Override
					public void onFinish() {
						// complete() is called only here in this presenter; getRankList and
						// getCategoryList leave onFinish empty.
						mView.complete();
					}

					@Override
					public void onFail(String msg) {
						ToastUtils.showSingleToast(msg);
						ActionBuryManager.reportApiAction(bookApi, mCompositeSubscription, "getRanking", 0);
					}

					@Override
					public void noNetWork() {

					}
				}));
	}


	/**
	 * Fetches the categories, shows them, and caches them under "top_rank_category". On failure
	 * only the message is shown; the view is not told.
	 */
	public void getCategoryList() {
		addSubscrebe(bookApi.getCategoryList()
				.observeOn(AndroidSchedulers.mainThread())
				.subscribeOn(Schedulers.io())
				.unsubscribeOn(Schedulers.io())
				.subscribe(new NetSubscription<BaseResponse<List<BookCategoryItemBean>>>() {

					@Override
					public void onSuccess(BaseResponse<List<BookCategoryItemBean>> response) {
						mView.showCategoryList(response.getData());
						CacheManager.getInstance().saveBookList(AppUtils.getAppContext(), "top_rank_category", new Gson().toJson(response.getData()));
						ActionBuryManager.reportApiAction(bookApi, mCompositeSubscription, "getPointsClass", 1);
					}
					
					@Override
					public void onStart() {
						
					}
					
					@Override
					public void onFinish() {
						
					}
					@Override
					public void onFail(String msg) {
						ToastUtils.showSingleToast(msg);
						ActionBuryManager.reportApiAction(bookApi, mCompositeSubscription, "getPointsClass", 0);
					}
					
					@Override
					public void noNetWork() {
						
					}
				}));
	}

	/**
	 * Only delegates to RxPresenter.detachView and adds no cleanup of its own.
	 */
	@Override
	public void detachView() {
		super.detachView();
	}
}

/*
 * The presenter declares nothing beyond BaseContract. The view has two callbacks that both take
 * List<UserBookRecommendBean>, banners grouped as a list of lists, and a deletion result followed
 * by a separate finish callback. It also has callbacks for sign-in state and case ads.
 */
package com.fenvora.qynovels.ui.read.contract;

import com.fenvora.qynovels.base.BaseContract;
import com.fenvora.qynovels.ui.bookstack.bean.BookCaseAdsBean;
import com.fenvora.qynovels.ui.read.bean.BookRecommendBannerBean;
import com.fenvora.qynovels.ui.read.bean.UserBookRecommendBean;
import com.fenvora.qynovels.ui.welfare.bean.SignStateBean;

import java.util.List;

public interface RecommendContract {
    interface Presenter<T> extends BaseContract.BasePresenter<T> {
    }

    interface View extends BaseContract.BaseView {
        void showRecommendList(List<UserBookRecommendBean> list);

        void getRecommendListSuccess(List<UserBookRecommendBean> list);

        void refreshBannerUI(List<List<BookRecommendBannerBean>> banners);

        void deleteBookRecommendSuccess(List<UserBookRecommendBean> bean);

        void deleteBookRecommendFinish();

        void resetSignDays(SignStateBean bean);

        void getBookCaseAds(List<BookCaseAdsBean> bean);
    }
}

/*
 * One presenter request, getRankList, feeds several view callbacks. Categories, rank groups and
 * ranked books use the bean types that TopRankCategoryAdapter, TopRankAdapter and
 * TopRankBookAdapter hold. Banners arrive as nested groups, and failure is reported through its
 * own callback.
 */
package com.fenvora.qynovels.ui.bookstack.contract;

import com.fenvora.qynovels.base.BaseContract;
import com.fenvora.qynovels.ui.bookstack.bean.QualityBannerBean;
import com.fenvora.qynovels.ui.bookstack.bean.TopRankBookBean;
import com.fenvora.qynovels.ui.bookstack.bean.TopRankItemBean;
import com.fenvora.qynovels.ui.category.bean.BookCategoryItemBean;

import java.util.List;

public interface TopRankContract {
    interface Presenter<T> extends BaseContract.BasePresenter<T> {

        void getRankList();
    }

    interface View extends BaseContract.BaseView {
        void showCategoryList(List<BookCategoryItemBean> list);

        void showTopRankList(List<TopRankItemBean> list);

        void showTopRankBookList(List<TopRankBookBean> list);
        void showQualityBanner(List<List<QualityBannerBean>> qualityBannerBeans);

        /**
         * Failure callback carrying no error detail.
         */
        void getRankListFailed();
    }
}

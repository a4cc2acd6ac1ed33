/*
 * Lists every section callback a selection page view can receive: daily picks, banners, special
 * lists, interests, new books, popularity lists, search, bookcase ads and rankings. The presenter
 * adds nothing to the base contract.
 */
package com.fenvora.qynovels.ui.bookstack.contract;

import com.fenvora.qynovels.base.BaseContract;
import com.fenvora.qynovels.ui.bookstack.bean.BookCaseAdsBean;
import com.fenvora.qynovels.ui.bookstack.bean.BookStackItemBookBean;
import com.fenvora.qynovels.ui.bookstack.bean.BookStackSelectBookBean;
import com.fenvora.qynovels.ui.bookstack.bean.HotSelectCategoriesBean;
import com.fenvora.qynovels.ui.bookstack.bean.QualityBannerBean;
import com.fenvora.qynovels.ui.bookstack.bean.SuperBookListBean;

import java.util.List;

public interface SelectFragmentContract {
    interface Presenter<T> extends BaseContract.BasePresenter<T> {

    }

    interface View extends BaseContract.BaseView {

        void refreshDailyList(List<BookStackItemBookBean> list);

        void showQualityBanner(List<List<QualityBannerBean>> qualityBannerBeans);

        void showSuperBookList(List<SuperBookListBean> list);

        void showInterestList(List<HotSelectCategoriesBean> list);

        void showNewbooksList(List<BookStackItemBookBean> list);

        void showMoodsSentiment(List<BookStackItemBookBean> list);

        void showFriendsSentiment(List<BookStackItemBookBean> list);

        /**
         * Takes BookStackSelectBookBean, whereas the same-named method in FemaleContract and
         * MaleContract takes BookStackItemBookBean.
         */
        void showFriendsSentimentMore(List<BookStackSelectBookBean> list);

        void showBookSearch(List<BookStackItemBookBean> list);

        /**
         * A callback that delivers ads to the view, despite its getter-style name.
         */
        void getBookCaseAds(List<BookCaseAdsBean> list);

        /**
         * 显示书籍排行榜单
         *
         * @param list
         */
        void showListRecommend(List<BookStackItemBookBean> list);
    }
}

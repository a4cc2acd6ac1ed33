/*
 * Declares the same view callbacks as FemaleContract.View, but as a separate type, so a change to
 * one does not reach the other. The presenter adds nothing to the base contract.
 */
package com.fenvora.qynovels.ui.bookstack.contract;

import com.fenvora.qynovels.base.BaseContract;
import com.fenvora.qynovels.ui.bookstack.bean.BookStackItemBookBean;
import com.fenvora.qynovels.ui.bookstack.bean.BookStackSelectBookBean;
import com.fenvora.qynovels.ui.bookstack.bean.QualityBannerBean;

import java.util.List;

public interface MaleContract {
    interface Presenter<T> extends BaseContract.BasePresenter<T> {

    }

    interface View extends BaseContract.BaseView {
        /**
         * Each inner list is a separate group of banners.
         */
        void showQualityBanner(List<List<QualityBannerBean>> qualityBannerBeans);

        void showSeleHumanData(List<BookStackSelectBookBean> list);

        void showMoodsSentiment(List<BookStackItemBookBean> list);

        void showBookSearch(List<BookStackItemBookBean> list);

        void showFriendsSentiment(List<BookStackItemBookBean> list);

        /**
         * A completion callback with no data, despite its getter-style name.
         */
        void getMoodFinish();

        /**
         * 显示书籍排行榜单
         *
         * @param list
         */
        void showListRecommend(List<BookStackItemBookBean> list);

        /**
         * 显示更多相关的书籍
         *
         * @param list
         */
        void showFriendsSentimentMore(List<BookStackItemBookBean> list);
    }
}

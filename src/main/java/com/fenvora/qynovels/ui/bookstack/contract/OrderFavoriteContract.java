/*
 * The presenter loads point classes, then recommendations for a chosen taste id, and can add books
 * either as a batch or one at a time. The view gets matching refresh and success callbacks, plus a
 * separate finish signal.
 */
package com.fenvora.qynovels.ui.bookstack.contract;

import android.content.Context;

import com.fenvora.qynovels.base.BaseContract;
import com.fenvora.qynovels.ui.bookstack.bean.OrderFavoriteBean;
import com.fenvora.qynovels.ui.bookstack.bean.OrderFavoriteBookBean;

import java.util.List;

public interface OrderFavoriteContract {
    interface Presenter<T> extends BaseContract.BasePresenter<T> {
        void getPointsClass();

        void getTasteRecommend(String tasteId);

        void joinBookRecommend(Context context, List<OrderFavoriteBookBean> favoriteBookBeanList);

        /**
         * This single-book form carries the row position, which the view's matching
         * joinBookRecommendSuccess overload gets back so it can update that one row.
         */
        void joinBookRecommend(Context context, int position, OrderFavoriteBookBean favoriteBookBean);
    }

    interface View extends BaseContract.BaseView {
        void refreshPointUI(List<OrderFavoriteBean> mPointData);

        void refreshRecommendUI(List<OrderFavoriteBookBean> list);

        void joinBookRecommendSuccess(List<OrderFavoriteBookBean> mShelfList);

        void joinBookRecommendSuccess(int position, OrderFavoriteBookBean bean);

        /**
         * Signals completion without data.
         */
        void joinDeleteBookRecommendFinish();
    }
}

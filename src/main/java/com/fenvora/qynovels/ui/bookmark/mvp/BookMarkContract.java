package com.fenvora.qynovels.ui.bookmark.mvp;

import com.fenvora.qynovels.base.BaseContract;
import com.fenvora.qynovels.ui.bookmark.mvp.model.response.BookMarkItemBean;

import java.util.List;

/**
 * Contract shared by the all-bookmarks screen, which gets rows grouped as lists, and the
 * more-bookmarks screen, which gets one flat list.
 */
public interface BookMarkContract {
    interface View extends BaseContract.BaseView {
        /**
         * 全部书签界面刷新
         * @param data 书签列表
         */
        void refreshBookMarkUI(List<List<BookMarkItemBean>> data);

        /**
         * 更多书签界面刷新
         * @param data 书签列表
         */
        void refreshMoreBookMarkUI(List<BookMarkItemBean> data);

        /**
         * 书签界面访问服务器失败
         * @param msg 消息体
         */
        void onBookMarkFail(String msg);

        /**
         * 删除书签成功
         * @param data 需要删除的书签
         */
        void deleteBookMark(BookMarkItemBean data);
    }


    /**
     * Adds no methods beyond BasePresenter.
     */
    interface Presenter<T> extends BaseContract.BasePresenter<T> {

    }
}

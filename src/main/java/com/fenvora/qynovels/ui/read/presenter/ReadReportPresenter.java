/*
 * Presenter for the read-report contract. It receives a BookApi through its injected constructor
 * and gets its view and subscription handling from RxPresenter. Its two contract methods,
 * getChapterErrorContent and setChapterErrorInfo, start no request here.
 */
package com.fenvora.qynovels.ui.read.presenter;

import com.fenvora.qynovels.api.BookApi;
import com.fenvora.qynovels.base.RxPresenter;
import com.fenvora.qynovels.ui.read.contract.ReadReportContract;

import javax.inject.Inject;

public class ReadReportPresenter extends RxPresenter<ReadReportContract.View> implements ReadReportContract.Presenter<ReadReportContract.View> {
    private BookApi mBookApi;

    @Inject
    public ReadReportPresenter(BookApi bookApi){
        this.mBookApi = bookApi;
    }

    @Override
    public void getChapterErrorContent() {

    }

    @Override
    public void setChapterErrorInfo(String bookId, String chapterId, String chapterPath, String position,
                                    String contentType) {

    }
}

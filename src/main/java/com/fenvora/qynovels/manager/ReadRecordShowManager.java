/*
 * Keeps one LitePal row of ReadRecordShowBean per book, looked up by bookId, that mirrors the
 * reading position held in a ReadRecordBean. A single instance is reached through getInstance.
 * Every database call catches LitePalSupportException and only logs it. So a failed read returns
 * null, and a failed write or delete does nothing.
 */
package com.fenvora.qynovels.manager;

import android.text.TextUtils;

import com.fenvora.qynovels.ui.read.bean.ReadRecordBean;
import com.fenvora.qynovels.ui.read.bean.ReadRecordShowBean;
import com.fenvora.qynovels.utils.AppLog;

import java.util.List;

import org.litepal.LitePal;
import org.litepal.exceptions.LitePalSupportException;

/**
 * 阅读记录管理工具类
 */
public class ReadRecordShowManager {

    private ReadRecordShowManager() {

    }

    /**
     * The JVM initializes the holder class once, on the first call here, so the instance is
     * created lazily and never duplicated.
     */
    public static final ReadRecordShowManager getInstance() {
        return ReadRecordManagerHolder.INSTANCE;
    }

    private static class ReadRecordManagerHolder {
        private static final ReadRecordShowManager INSTANCE = new ReadRecordShowManager();
    }

    /**
     * Returns null rather than an empty list when LitePal throws, so callers must check for null
     * as well as for empty.
     */
    public List<ReadRecordShowBean> getAllReadRecords() {
        List<ReadRecordShowBean> readRecordBeans = null;
        try {
            readRecordBeans = LitePal.findAll(ReadRecordShowBean.class);
        } catch (LitePalSupportException e) {
            AppLog.e(e.getMessage());
        }
        return readRecordBeans;
    }


    public void saveReadRecordPosition(ReadRecordBean readRecordBean) {
        try {
            // Only the first row that matches is reused, so saving a book that is already stored
            // updates that row in place instead of inserting a second one.
            List<ReadRecordShowBean> readRecordBeans = LitePal.where("bookId= ?", readRecordBean.getBookId()).find(ReadRecordShowBean.class);
            ReadRecordShowBean readRecordShowBean;
            if (readRecordBeans != null && !readRecordBeans.isEmpty()) {
                readRecordShowBean = readRecordBeans.get(0);
            } else {
                readRecordShowBean = new ReadRecordShowBean();
            }
            // Every field is copied on each call, so a reused row takes all of its values from the
            // given record and keeps none of its old ones.
            readRecordShowBean.setBookId(readRecordBean.getBookId());
            readRecordShowBean.setName(readRecordBean.getName());
            readRecordShowBean.setUrl(readRecordBean.getUrl());
            readRecordShowBean.setChapter(readRecordBean.getChapter());
            readRecordShowBean.setChapterId(readRecordBean.getChapterId());
            readRecordShowBean.setChapterOrder(readRecordBean.getChapterOrder());
            readRecordShowBean.setChapterPos(readRecordBean.getChapterPos());
            readRecordShowBean.setPagePos(readRecordBean.getPagePos());
            readRecordShowBean.setRead_num(readRecordBean.getRead_num());
            readRecordShowBean.setDefaultSource(readRecordBean.isDefaultSource());
            readRecordShowBean.setBookSource(readRecordBean.getBookSource());
            // On a row loaded from the database, save() updates it; on the freshly created bean it
            // inserts a new row.
            readRecordShowBean.save();
        } catch (LitePalSupportException e) {
            AppLog.e(e.getMessage());
        }
    }

    /**
     * Removes only the first row matching bookId, and does nothing when there is none.
     */
    public void deleteReadRecord(String bookId) {
        try {
            List<ReadRecordShowBean> readRecordBeans = LitePal.where("bookId= ?", bookId).find(ReadRecordShowBean.class);
            if (readRecordBeans != null && !readRecordBeans.isEmpty()) {
                readRecordBeans.get(0).delete();
            }
        } catch (LitePalSupportException e) {
            AppLog.e(e.getMessage());
        }
    }

    /**
     * Splits a comma-separated id list and skips empty pieces: "12,,34" deletes the records for 12
     * and 34. A null or empty string deletes nothing.
     */
    public void deleteReadRecordBooks(String bookIdsStr) {
        if (!TextUtils.isEmpty(bookIdsStr)) {
            String[] bookIds = bookIdsStr.split(",");
            for (int i = 0; i < bookIds.length; i++) {
                if (!TextUtils.isEmpty(bookIds[i])) {
                    deleteReadRecord(bookIds[i]);
                }
            }
        }
    }
}

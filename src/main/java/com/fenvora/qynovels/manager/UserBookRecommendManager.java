/*
 * Keeps the LitePal table of UserBookRecommendBean shelf rows. Adding a book and saving reading
 * progress both rebuild the whole table with the affected book saved first, ahead of the other
 * existing rows. getAndRefreshRecommendBooks merges a list fetched from the server into the local
 * rows. It copies update flags to books that match, and inserts missing books only while the
 * "first_get_shelf_books" preference reads true, which it defaults to. Adding a book posts an
 * "add_recommend" EventBus event after the rows are saved.
 */
package com.fenvora.qynovels.manager;

import android.text.TextUtils;

import com.fenvora.qynovels.bean.base.BaseEvent;
import com.fenvora.qynovels.ui.read.bean.BookDetailBean;
import com.fenvora.qynovels.ui.read.bean.ReadRecordBean;
import com.fenvora.qynovels.ui.read.bean.UserBookRecommendBean;
import com.fenvora.qynovels.utils.AppLog;
import com.fenvora.qynovels.utils.SharedPreferencesUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.litepal.LitePal;
import org.litepal.exceptions.LitePalSupportException;

/**
 * 用户推荐书籍管理类
 */
public class UserBookRecommendManager {

    private UserBookRecommendManager() {
    }

    public static final UserBookRecommendManager getInstance() {
        return UserBookRecommendManagerHolder.INSTANCE;
    }

    private static class UserBookRecommendManagerHolder {
        private static final UserBookRecommendManager INSTANCE = new UserBookRecommendManager();
    }

    //保存推荐书籍的进度
    public void saveBookRecommendProgress(ReadRecordBean readRecordBean) {
        // Holds the rows in the order they will be saved: the updated book first, then every other
        // existing row.
        List<UserBookRecommendBean> bookRecommendBeens = new ArrayList<>();
        UserBookRecommendBean userBookRecommendBean = getRecommendBook(readRecordBean.getBookId());
        // Progress is recorded only for a book that is already on the shelf; any other book is
        // ignored.
        if (userBookRecommendBean == null) {
            return;
        }
        // The row is deleted before getAllRecommendBooks runs, so it is not read back and ends up
        // in the new list only once, at the front.
        userBookRecommendBean.delete();
        userBookRecommendBean.setChapterOrder(readRecordBean.getChapterOrder());
        userBookRecommendBean.setReading(true);
        // The read count is stored as a string, so 12 becomes "12".
        userBookRecommendBean.setReadNum(String.valueOf(readRecordBean.getRead_num()));
        userBookRecommendBean.setIsUpdate(false);

        List<UserBookRecommendBean> allrecommendBeens = getAllRecommendBooks();
        bookRecommendBeens.add(0, userBookRecommendBean);
        bookRecommendBeens.addAll(allrecommendBeens);
        //直接删除所有的数据，避免数据出现重复
        LitePal.deleteAll(UserBookRecommendBean.class);
        for (UserBookRecommendBean recommendBean : allrecommendBeens) {
            recommendBean.delete();
            recommendBean.clearSavedState(); //清除原来保存的状态，非常重要，避免无法保存数据
        }
        // Inserts the rebuilt list in order, with the updated book saved first.
        LitePal.saveAll(bookRecommendBeens);
    }

    //添加推荐书籍到书架
    public void saveRecommendBook(BookDetailBean bookDetailBean) {
        // A null book saves nothing and posts no event.
        if (bookDetailBean != null) {
            List<UserBookRecommendBean> recommendBeen = new ArrayList<>();
            List<UserBookRecommendBean> allrecommendBeens = getAllRecommendBooks();
            UserBookRecommendBean newUserBookRecommendBean = new UserBookRecommendBean();
            newUserBookRecommendBean.setBookId(bookDetailBean.getBookId());
            newUserBookRecommendBean.setAuthor(bookDetailBean.getAuthor());
            newUserBookRecommendBean.setCoverImg(bookDetailBean.getCoverImg());
            newUserBookRecommendBean.setIntro(bookDetailBean.getIntro());
            newUserBookRecommendBean.setName(bookDetailBean.getName());
            newUserBookRecommendBean.setFromSD(bookDetailBean.isLocal());
            newUserBookRecommendBean.setLocalPath(bookDetailBean.getLocalPath());

            // If a reading record already exists for this book, the new shelf entry starts marked
            // as being read, with its read count.
            ReadRecordBean readRecordBean = ReadRecordManager.getInstance().getReadRecord(newUserBookRecommendBean.getBookId());
            if (readRecordBean != null) {
                newUserBookRecommendBean.setReading(true);
                newUserBookRecommendBean.setReadNum(String.valueOf(readRecordBean.getRead_num()));
            }
            recommendBeen.add(0, newUserBookRecommendBean);
            if (allrecommendBeens != null) {
                recommendBeen.addAll(allrecommendBeens);
            }
            // The table is rebuilt the same way as in saveBookRecommendProgress: clear all rows,
            // reset saved state, then insert the new book followed by the old rows.
            LitePal.deleteAll(UserBookRecommendBean.class);
            for (UserBookRecommendBean recommendBean : allrecommendBeens) {
                recommendBean.delete();
                recommendBean.clearSavedState(); //清除原来保存的状态，非常重要，避免无法保存数据
            }
            LitePal.saveAll(recommendBeen);
            // The event carries no payload and is posted only after the rows are saved.
            EventBus.getDefault().post(new BaseEvent<>("add_recommend", null));
        }
    }

    /**
     * Each book is added by its own full table rewrite and event, so the last one ends up first.
     * Adding A, B and C gives three rewrites, three events and the order C, B, A.
     */
    public void saveRecommendBookds(List<BookDetailBean> bookDetailBeens) {
        for (BookDetailBean bookDetailBean : bookDetailBeens) {
            saveRecommendBook(bookDetailBean);
        }
    }

    /**
     * Returns the first row whose bookId matches, or null when none matches or LitePal throws.
     */
    public UserBookRecommendBean getRecommendBook(String bookId) {
        try {
            List<UserBookRecommendBean> userBookRecommendBeens = LitePal.where("bookId= ?", bookId).find(UserBookRecommendBean.class);
            if (userBookRecommendBeens != null && !userBookRecommendBeens.isEmpty()) {
                return userBookRecommendBeens.get(0);
            }
        } catch (LitePalSupportException e) {
            AppLog.e(e.getMessage());
        }
        return null;
    }

    /**
     * Returns null rather than an empty list when LitePal throws.
     */
    public List<UserBookRecommendBean> getAllRecommendBooks() {
        List<UserBookRecommendBean> userBookRecommendBeans = null;
        try {
            userBookRecommendBeans = LitePal.findAll(UserBookRecommendBean.class);
        } catch (LitePalSupportException e) {
            AppLog.e(e.getMessage());
        }
        return userBookRecommendBeans;
    }

    //获取刷新后的本地书籍
    public List<UserBookRecommendBean> getAndRefreshRecommendBooks(List<UserBookRecommendBean> retrofitRecommendBeens) {

        try {
            List<UserBookRecommendBean> localBeens = getAllRecommendBooks();
            // When there are no local rows, the server list is saved whole, but only while the
            // first-fetch flag is true (true when it was never set).
            if (localBeens == null || localBeens.isEmpty()) {
                if (SharedPreferencesUtil.getInstance().getBoolean("first_get_shelf_books", true)) {
                    LitePal.saveAll(retrofitRecommendBeens);
                }
            } else {
                if (retrofitRecommendBeens != null && !retrofitRecommendBeens.isEmpty()) {
                    // Each local row is compared with every server row by bookId, and
                    // TextUtils.equals treats two null ids as equal. A match copies the server's
                    // update flag and saves the local row.
                    for (UserBookRecommendBean localBean : localBeens) {
                        for (UserBookRecommendBean retrofitBean : retrofitRecommendBeens) {
                            if (TextUtils.equals(retrofitBean.getBookId(), localBean.getBookId())) {
                                //同步更新状态
                                localBean.setIsUpdate(retrofitBean.getIsUpdate());
                                localBean.save();
                            }
                        }
                    }
                    for (UserBookRecommendBean retrofitBean : retrofitRecommendBeens) {
                        //第一次获取到了书籍，就不会再保存从网络拿到的书籍
                        if (getRecommendBook(retrofitBean.getBookId()) == null && SharedPreferencesUtil.getInstance().getBoolean("first_get_shelf_books", true)) {
                            retrofitBean.save();
                        }
                    }
                }
            }
        } catch (LitePalSupportException e) {
            AppLog.e(e.getMessage());
        }
        // The table is read again after the merge, even when the merge threw and was only logged.
        return getAllRecommendBooks();
    }

    /**
     * Returns true when a shelf row with this bookId exists.
     */
    public boolean isAddBookRecommend(String bookId) {
        UserBookRecommendBean userBookRecommendBean = getRecommendBook(bookId);
        return userBookRecommendBean != null;
    }
}

/*
 * Persists per-book reading state as ReadRecordBean rows with LitePal, keyed by bookId. Every
 * lookup queries by bookId and uses only the first matching row, so the save methods act as
 * upserts on that key. initReadRecord, saveReadRecord and both saveReadRecordPosition overloads
 * fill or update a row. The getters read it back and the delete methods remove it. Storage
 * failures are logged or printed and swallowed, so callers see null or an unchanged table rather
 * than an exception.
 */
package com.fenvora.qynovels.manager;

import android.text.TextUtils;

import com.fenvora.qynovels.bean.BookMixAToc;
import com.fenvora.qynovels.ui.read.bean.BookDetailBean;
import com.fenvora.qynovels.ui.read.bean.ReadRecordBean;
import com.fenvora.qynovels.utils.AppLog;

import java.util.List;

import org.litepal.LitePal;
import org.litepal.exceptions.LitePalSupportException;

/**
 * 阅读记录表管理类
 * 利用LitePal实现对阅读记录的本地持久化
 * 功能：
 * 1.保存检索一本书籍的阅读记录
 * 2.保存书籍详情中的相关书籍信息
 * 3.保存阅读时阅读位置的记录
 * 4.根据书籍id检索阅读记录和章节列表信息
 *
 */
public class ReadRecordManager {

    private static final class ReadRecordManagerHolder {
        private static final ReadRecordManager INSTANCE = new ReadRecordManager();
    }

    private ReadRecordManager(){}

    public static final ReadRecordManager getInstance() {
        return ReadRecordManagerHolder.INSTANCE;
    }

    /**
     * @return 返回所有阅读记录;
     */
    public List<ReadRecordBean> getAllReadRecords(){
        // Stays null when LitePal throws, so callers must handle null as well as an empty list.
        List<ReadRecordBean> readRecordList = null;
        try {
           readRecordList = LitePal.findAll(ReadRecordBean.class);
        } catch (LitePalSupportException e) {
            AppLog.e(e.getMessage());
        }
        return readRecordList;
    }

    /**
     *
     * @param bookId 书籍id;
     * @param order  章节顺序号;
     */
    public void initReadRecord(String bookId,String order){
        try {
            List<ReadRecordBean> savedRecordlist = LitePal.where("bookId= ?", bookId).find(ReadRecordBean.class);
            ReadRecordBean readRecordBean;
            // Creates a new row when none exists for the book, otherwise reuses the first match;
            // only bookId and chapter order are written, so other stored fields are kept.
            if (savedRecordlist == null || savedRecordlist.isEmpty()) {
                readRecordBean = new ReadRecordBean();
            }else{
                readRecordBean = savedRecordlist.get(0);
            }
            readRecordBean.setBookId(bookId);
            readRecordBean.setChapterOrder(order);
            readRecordBean.save();
        } catch (LitePalSupportException e) {
            AppLog.e(e.getMessage());
        }
    }

    /**
     *@param bookId  书籍id;
     * @return 该书籍的阅读记录，没有则为null;
     */
    public ReadRecordBean getReadRecord(String bookId){
        ReadRecordBean readRecordBean = null;
        // Unlike the other methods this catches every Exception, so any failure reads as no record
        // and returns null.
        try {
            List<ReadRecordBean> savedRecordlist = LitePal.where("bookId= ?", bookId).find(ReadRecordBean.class);
            if (savedRecordlist != null && !savedRecordlist.isEmpty()) {
                readRecordBean = savedRecordlist.get(0);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return readRecordBean;
    }


    /**
     * @param bookId 书籍id;
     * @return 阅读记录保存章节表;
     */
    public List<BookMixAToc.DataBean> getReadRecordTocList(String bookId){
        ReadRecordBean readRecordBean = getReadRecord(bookId);
        List<BookMixAToc.DataBean> chapterlist = null;
        // Returns null when the book has no record; otherwise returns whatever chapter list the
        // record holds.
        if(readRecordBean != null){
            chapterlist = readRecordBean.getBookChapters();
        }
        return chapterlist;
    }

    /**
     * @param bookId 书籍id；
     * @return 是否为默认书源，没有阅读记录时为true;
     */

    public boolean isDefaultBookSource(String bookId){
       ReadRecordBean readRecordBean = getReadRecord(bookId);
       return readRecordBean == null || readRecordBean.isDefaultSource();
    }

    /**
     * 保存书籍详情中的相关信息
     *
     * @param bookDetailBean 书籍详细信息;
     */
    public void saveReadRecord(BookDetailBean bookDetailBean){
        try {
            List<ReadRecordBean> savedRecordlist = LitePal.where("bookId= ?", bookDetailBean.getBookId()).find(ReadRecordBean.class);
            ReadRecordBean readRecordBean;
            // Overwrites name, cover URL, chapter list and source flag from the detail bean,
            // leaving the reading position fields of an existing row untouched.
            if (savedRecordlist == null || savedRecordlist.isEmpty()) {
                readRecordBean = new ReadRecordBean();
            }else{
                readRecordBean = savedRecordlist.get(0);
            }
            readRecordBean.setBookId(bookDetailBean.getBookId());
            readRecordBean.setName(bookDetailBean.getName());
            readRecordBean.setUrl(bookDetailBean.getCoverImg());
            readRecordBean.setBookChapters(bookDetailBean.getBookChapters());
            readRecordBean.setDefaultSource(bookDetailBean.isServiceSource());
            readRecordBean.save();
        } catch (LitePalSupportException e) {
            AppLog.e(e.getMessage());
        }
    }

    /**
     * @param readRecord 用户阅读的记录;
     */
    public void saveReadRecordPosition(ReadRecordBean readRecord){
        try {
            List<ReadRecordBean> savedRecordlist = LitePal.where("bookId= ?", readRecord.getBookId()).find(ReadRecordBean.class);
            ReadRecordBean readRecordBean;
            // With no existing row, the caller's object itself is inserted and the method returns,
            // so all its fields are stored as given.
            if (savedRecordlist == null || savedRecordlist.isEmpty()) {
                readRecord.save();
                return;
            }else{
                readRecordBean = savedRecordlist.get(0);
            }
            //以下参数可变
            readRecordBean.setName(readRecord.getName());
            readRecordBean.setUrl(readRecord.getUrl());
            readRecordBean.setChapter(readRecord.getChapter());
            readRecordBean.setChapterId(readRecord.getChapterId());
            readRecordBean.setChapterOrder(readRecord.getChapterOrder());
            readRecordBean.setChapterPos(readRecord.getChapterPos());
            readRecordBean.setPagePos(readRecord.getPagePos());
            readRecordBean.setRead_num(readRecord.getRead_num());
            readRecordBean.setBookChapters(readRecord.getBookChapters());
            readRecordBean.setDefaultSource(readRecord.isDefaultSource());
            readRecordBean.setBookSource(readRecord.getBookSource());
            // The existing row is deleted, its saved state is cleared so LitePal treats it as
            // unsaved, and it is then saved again, which inserts the updated values as a fresh
            // row; delete must run before clearSavedState because delete needs the row's saved id.
            readRecordBean.delete();//清除原来的记录
            readRecordBean.clearSavedState();
            readRecordBean.save();
        } catch (LitePalSupportException e) {
            AppLog.e(e.getMessage());
        }
    }



    /**
     * @param bookId 用户阅读选择的书籍id;
     * @param order 章节位置;
     */
    public void saveReadRecordPosition(String bookId,Integer order){
        try {
            List<ReadRecordBean> savedRecordlist = LitePal.where("bookId= ?", bookId).find(ReadRecordBean.class);
            ReadRecordBean readRecordBean;
            // Only updates an existing record; for an unknown bookId nothing is created and the
            // call returns silently.
            if (savedRecordlist == null || savedRecordlist.isEmpty()) {
                return;
            }else{
                readRecordBean = savedRecordlist.get(0);
            }
            // Sets chapterPos, not chapter order, and leaves every other stored field as it was.
            readRecordBean.setChapterPos(order);
            readRecordBean.save();
        } catch (LitePalSupportException e) {
            AppLog.e(e.getMessage());
        }
    }

    public void deleteReadRecord(String bookId){
        try {
            List<ReadRecordBean> saverecordlist = LitePal.where("bookId= ?", bookId).find(ReadRecordBean.class);
            ReadRecordBean readRecordBean;
            if (saverecordlist == null || saverecordlist.isEmpty()) {
                return;
            }else{
                readRecordBean = saverecordlist.get(0);
            }
            // Only the first matching row is removed; any further rows with the same bookId
            // remain.
            readRecordBean.delete();
        } catch (LitePalSupportException e) {
            AppLog.e(e.getMessage());
        }
    }

    /**
     * 根据bookId进行批量删除
     * @param bookIds 删除的BookId拼接字符串
     */
    public void deleteReadRecordBooks(String bookIds) {
        if (!TextUtils.isEmpty(bookIds)) {
            // A null or empty string does nothing; otherwise the string is split on commas and
            // empty pieces are skipped, so "a,,b" deletes records for a and b only, and "a,b,"
            // also yields two ids because split drops trailing empties.
            String[] bookIdArr = bookIds.split(",");
            for (int i = 0; i < bookIdArr.length; i++) {
                if (!TextUtils.isEmpty(bookIdArr[i])) {
                    this.deleteReadRecord(bookIdArr[i]);
                }
            }
        }
    }
}

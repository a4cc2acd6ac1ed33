/*
 * Reads and writes downloaded-book records stored as DownloadNode rows through LitePal, behind one
 * lazily created singleton. Lookups return null when nothing matches or when LitePal throws, after
 * logging the error. An existing record can be refreshed from a new node, and a recommended book
 * can be moved to the front of the stored list by rewriting every row.
 */
package com.fenvora.qynovels.download.manager;

import com.fenvora.qynovels.download.DownState;
import com.fenvora.qynovels.download.bean.DownloadNode;
import com.fenvora.qynovels.ui.read.bean.BookDetailBean;
import com.fenvora.qynovels.utils.AppLog;
import com.fenvora.qynovels.utils.FileUtils;

import java.util.ArrayList;
import java.util.List;

import org.litepal.LitePal;
import org.litepal.exceptions.LitePalSupportException;

public class DownloadBookManager {

    private DownloadBookManager() {
        super();
    }

    /**
     * The holder class is loaded only on the first call, so INSTANCE is created once without
     * locking.
     */
    public final static DownloadBookManager getInstance() {
        return DownloadBookManagerHolder.INSTANCE;
    }

    /**
     * Only updates a record that is already stored: the stored row takes the node's book fields,
     * table of contents and start/end range, and is reset to WAIT.
     */
    public  void saveBookDownloadTask(DownloadNode node){
        List<DownloadNode> tasks = new ArrayList<>();
        //持久存储中没有该下载task时直接返回
        DownloadNode downloadBook = getDownloadBook(node.getBookId());
        if (downloadBook == null) {
            return;
        }
        //组装更新数据
        downloadBook.setSourceSite(node.getSourceSite());
        downloadBook.setBookId(node.getBookId());
        downloadBook.setName(node.getName());
        downloadBook.setCoverImg(node.getCoverImg());
        downloadBook.setAuthor(node.getAuthor());
        downloadBook.setFinish(node.getFinish());
        downloadBook.setWordNum(node.getWordNum());
        downloadBook.setIntro(node.getIntro());
        downloadBook.setKeywords(node.getKeywords());
        downloadBook.setTocList(node.getTocList());//章节目录
        downloadBook.setStart(node.getStart());
        downloadBook.setEnd(node.getEnd());
        downloadBook.setState(DownState.WAIT);//初始状态为等待下载
        // The stored path is the directory FileUtils derives from the node's file path, not the
        // node's path itself.
        downloadBook.setFilePath(FileUtils.getDownloadBookDir(node.getFilePath()).getPath());
        downloadBook.update();

    }

    /**
     * Rewrites the whole table so the recommended book comes first. If a stored row has the same
     * bookId, that stored row replaces the fresh node and keeps its data; e.g. stored A, B, C with
     * B recommended saves B, A, C, while an unknown D saves D, A, B, C.
     */
    public  void saveRecommendBook(BookDetailBean bookDetailBean){
        if (bookDetailBean != null) {
            List<DownloadNode> tasks = new ArrayList<>();
            List<DownloadNode> allDownloadBooks = getAllDownloadBooks();
            //将推荐小说存入数据库
            DownloadNode node = new DownloadNode();
            node.setBookId(bookDetailBean.getBookId());
            node.setAuthor(bookDetailBean.getAuthor());
            node.setCoverImg(bookDetailBean.getCoverImg());
            node.setIntro(bookDetailBean.getIntro());
            node.setName(bookDetailBean.getName());
            for (DownloadNode book : allDownloadBooks) {
                if (node.getBookId() != null && node.getBookId().equals(book.getBookId())) {
                    node = book;
                } else {
                    tasks.add(book);
                }
            }
            tasks.add(0, node);

            // Each loaded object is deleted and has its saved state cleared so saveAll inserts it
            // again as a new row instead of updating a removed one.
            LitePal.deleteAll(DownloadNode.class);

            for (DownloadNode task : allDownloadBooks) {
                task.delete();
                task.clearSavedState();
            }

            LitePal.saveAll(tasks);

        }
    }

    /**
     * Returns the first row whose bookId matches; any further matches are ignored.
     */
    public  DownloadNode getDownloadBook(String bookId) {
        DownloadNode downloadTaskNode = null;
        //持久化存储中是否存在已下载的小说
        try {
            List<DownloadNode> allDownloadTaskNodes = LitePal.where("bookId= ?", bookId)
                    .find(DownloadNode.class);
            if (allDownloadTaskNodes != null && !allDownloadTaskNodes.isEmpty()) {
                downloadTaskNode = allDownloadTaskNodes.get(0);
            }
        } catch (LitePalSupportException e) {
            AppLog.e(e.getMessage());
        }

        return downloadTaskNode;
    }



    public  List<DownloadNode> getAllDownloadBooks() {
        List<DownloadNode> allDownloadTaskNodes = null;
        try {
            allDownloadTaskNodes = LitePal.findAll(DownloadNode.class);
        } catch (LitePalSupportException e) {
            AppLog.e(e.getMessage());
        }
        return allDownloadTaskNodes;
    }
    /**
     * True whenever a record exists for bookId, whatever its download state.
     */
    public  boolean isDownloading(String bookId){
        DownloadNode downloadTaskNode = getDownloadBook(bookId);
        return downloadTaskNode != null;
    }


    private static class DownloadBookManagerHolder {
        private static final DownloadBookManager INSTANCE = new DownloadBookManager();
    }

}

/*
 * Stores bookstore list JSON and book tables of contents as files under the app cache directory,
 * and chapter text as per-chapter files in a reading-cache tree and a download tree. Every save
 * and read goes through writeFile and readFile, which encode and decode UTF-8 and log I/O errors
 * instead of throwing them. Saving, existence checks and lookup build chapter paths with the same
 * helpers, so a chapter is found only under the same bookId, sourceId and chapter number it was
 * saved with. One instance is created lazily through InnerHolder.
 */
package com.fenvora.qynovels.manager;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.fenvora.qynovels.bean.BookContent;
import com.fenvora.qynovels.bean.BookMixAToc;
import com.fenvora.qynovels.constant.Constant;
import com.fenvora.qynovels.utils.AppLog;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.List;

/**
 * 本地缓存管理类
 * 1.书城各栏目的列表 JSON 和书籍目录：应用缓存目录下的文件
 * 2.阅读时缓存的章节正文：Constant.PATH_TXT/书籍id/书源/章节序号.txt
 * 3.下载的章节正文：Constant.PATH_BOOKS/书籍id/书源/章节序号.txt（书籍目录同 FileUtils.getDownloadBookDir）
 * 章节序号从 1 开始。
 */
public class CacheManager {

    private static final String TAG = "CacheManager";

    /**
     * The JVM initializes this holder class only on the first getInstance call, so INSTANCE is
     * built once, at that moment, without explicit locking.
     */
    private static final class InnerHolder {
        private static final CacheManager INSTANCE = new CacheManager();
    }

    private CacheManager() {
    }

    public static CacheManager getInstance() {
        return InnerHolder.INSTANCE;
    }

    /**
     * 保存书城栏目列表（JSON），同一 key 覆盖旧数据
     */
    public void saveBookList(Context context, String key, String json) {
        // The key becomes a file name under book_list, so a key containing a separator creates
        // subdirectories, which writeFile makes as needed.
        writeFile(new File(context.getCacheDir(), "book_list/" + key), json);
    }

    /**
     * 读取书城栏目列表（JSON）；没有缓存时为 null
     */
    public String getBookList(Context context, String key) {
        return readFile(new File(context.getCacheDir(), "book_list/" + key));
    }

    /**
     * 保存书籍目录
     */
    public void saveTocList(Context context, String bookId, List<BookMixAToc.DataBean> list) {
        // The whole list is written as one JSON array per book; FileOutputStream truncates the
        // file, so the newest list replaces the old one.
        writeFile(new File(context.getCacheDir(), "book_toc/" + bookId), new Gson().toJson(list));
    }

    /**
     * 读取书籍目录；没有缓存时为 null
     */
    public List<BookMixAToc.DataBean> getTocList(Context context, String bookId) {
        String json = readFile(new File(context.getCacheDir(), "book_toc/" + bookId));
        // With no file, readFile gives null and Gson returns null for a null string, which is the
        // null result callers see; the TypeToken keeps the element type so entries come back as
        // DataBean objects.
        return new Gson().fromJson(json, new TypeToken<List<BookMixAToc.DataBean>>() {
        }.getType());
    }

    /**
     * 缓存阅读时获取的章节正文
     */
    public void saveChapterFile(String bookId, String sourceId, int chapter, BookContent.DataBean data) {
        // Only data.content is stored; the other fields of the bean are not kept.
        saveChapterFile(bookId, sourceId, chapter, data.content);
    }

    public void saveChapterFile(String bookId, String sourceId, int chapter, String content) {
        writeFile(getCachedChapterFile(bookId, sourceId, chapter), content);
    }

    /**
     * 保存下载的章节正文
     */
    public void saveDownloadChapterFile(String bookId, String sourceId, int chapter, BookContent.DataBean data) {
        saveDownloadChapterFile(bookId, sourceId, chapter, data.content);
    }

    public void saveDownloadChapterFile(String bookId, String sourceId, int chapter, String content) {
        writeFile(getDownloadChapterFile(bookId, sourceId, chapter), content);
    }

    /**
     * Checks only the reading-cache tree; a chapter that exists only as a download reports false
     * here, while getChapterFile finds either copy.
     */
    public boolean isChapterCached(String bookId, String sourceId, int chapter) {
        return getCachedChapterFile(bookId, sourceId, chapter).exists();
    }

    public boolean isChapterDownloaded(String bookId, String sourceId, int chapter) {
        return getDownloadChapterFile(bookId, sourceId, chapter).exists();
    }

    /**
     * 章节正文文件：优先下载的，其次阅读时缓存的；都没有时为 null
     */
    public File getChapterFile(String bookId, String sourceId, int chapter) {
        // Downloads are checked first, so when both copies exist the downloaded file wins.
        File file = getDownloadChapterFile(bookId, sourceId, chapter);
        if (file.exists()) {
            return file;
        }
        file = getCachedChapterFile(bookId, sourceId, chapter);
        return file.exists() ? file : null;
    }

    /**
     * 删除一本书下载的全部文件（各书源的章节）
     */
    public void deletedBookFile(String bookId) {
        // Removes the whole bookId directory under the download root, every source and chapter,
        // recursively; files under Constant.PATH_TXT stay.
        deleteFile(new File(Constant.PATH_BOOKS + bookId));
    }

    private File getCachedChapterFile(String bookId, String sourceId, int chapter) {
        // Example: bookId "b1", sourceId "s2", chapter 3 gives directory PATH_TXT + "b1" +
        // separator + "s2" and a file name of "3" followed by SUFFIX_TXT.
        return new File(Constant.PATH_TXT + bookId + File.separator + sourceId, chapter + Constant.SUFFIX_TXT);
    }

    private File getDownloadChapterFile(String bookId, String sourceId, int chapter) {
        return new File(Constant.PATH_BOOKS + bookId + File.separator + sourceId, chapter + Constant.SUFFIX_TXT);
    }

    private void writeFile(File file, String text) {
        // Parents are created first because FileOutputStream fails when the directory is missing;
        // mkdirs also returns false for an existing directory, so its result is not checked.
        file.getParentFile().mkdirs();
        OutputStream out = null;
        try {
            out = new FileOutputStream(file);
            out.write(text.getBytes("UTF-8"));
        } catch (IOException e) {
            AppLog.e(TAG, e);
            // The stream is closed before the delete so no partly written file stays behind to
            // pass the exists() checks as a complete chapter; the second close in finally has no
            // effect on an already closed stream.
            close(out);
            file.delete();
        } finally {
            close(out);
        }
    }

    private String readFile(File file) {
        // A missing file gives null, which callers treat as no cache.
        if (!file.exists()) {
            return null;
        }
        InputStream in = null;
        try {
            in = new FileInputStream(file);
            byte[] bytes = new byte[(int) file.length()];
            int off = 0;
            // read may return fewer bytes than asked, so the loop continues until the buffer is
            // full or read returns -1; if the file shrank meanwhile, only the off bytes actually
            // read are decoded.
            while (off < bytes.length) {
                int n = in.read(bytes, off, bytes.length - off);
                if (n < 0) {
                    break;
                }
                off += n;
            }
            return new String(bytes, 0, off, "UTF-8");
        } catch (IOException e) {
            AppLog.e(TAG, e);
            return null;
        } finally {
            close(in);
        }
    }

    private void deleteFile(File file) {
        // listFiles returns null for a plain file or a missing path, which ends the recursion;
        // children go first because File.delete cannot remove a non-empty directory.
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                deleteFile(child);
            }
        }
        file.delete();
    }

    private void close(java.io.Closeable closeable) {
        // Null is skipped so a stream that never opened can be passed; errors on close are
        // ignored.
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException ignored) {
            }
        }
    }
}

/*
 * A user's reading record for one book. It holds a server-side id, chapter and page position,
 * source, and list-editing flags. It is persisted through LitePal and serialized by Gson. The
 * chapter list is stored through CacheManager under the book id: setBookChapters writes it to the
 * cache, and getBookChapters reads the cache whenever the in-memory list is empty.
 */
package com.fenvora.qynovels.ui.read.bean;

import com.google.gson.annotations.SerializedName;
import com.fenvora.qynovels.bean.BookMixAToc;
import com.fenvora.qynovels.manager.CacheManager;
import com.fenvora.qynovels.utils.AppUtils;

import java.io.Serializable;
import java.util.List;

import org.litepal.crud.LitePalSupport;

public class ReadRecordBean extends LitePalSupport implements Serializable {

    /**
     * Gson maps the JSON key "id" to this field. getId and setId expose it under that name.
     */
    @SerializedName("id")
    private String beanId;
    private String bookId;
    private String name;
    private String url;
    private String chapter;
    private String chapterId;
    private String bookSource; // 书源
    private String chapterOrder;
    private int read_num;
    /**
     * Together with pagePos, this is where reading resumes.
     */
    private int chapterPos;
    private int pagePos;

    /**
     * These flags hold state for the list and editing screens. They are kept alongside the
     * record's data.
     */
    private boolean isDefaultSource;
    private boolean added;
    private boolean isChecked;
    private boolean isEdite;
    private boolean delete; // 是否被删除

    private List<BookMixAToc.DataBean> bookChapterList;

    public String getId() {
        return beanId;
    }

    public void setId(String id) {
        this.beanId = id;
    }

    public String getBookId() {
        return bookId;
    }

    public void setBookId(String bookId) {
        this.bookId = bookId;
    }

    public String getChapterId() {
        return chapterId;
    }

    public void setChapterId(String chapterId) {
        this.chapterId = chapterId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getChapter() {
        return chapter;
    }

    public void setChapter(String chapter) {
        this.chapter = chapter;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }


    public boolean isAdded() {
        return added;
    }

    public void setAdded(boolean added) {
        this.added = added;
    }

    public boolean isChecked() {
        return isChecked;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }

    public boolean isEdite() {
        return isEdite;
    }

    public void setEdite(boolean edite) {
        isEdite = edite;
    }

    public String getChapterOrder() {
        return chapterOrder;
    }

    public void setChapterOrder(String chapterOrder) {
        this.chapterOrder = chapterOrder;
    }

    public int getRead_num() {
        return read_num;
    }

    public void setRead_num(int read_num) {
        this.read_num = read_num;
    }

    public int getChapterPos() {
        return chapterPos;
    }

    public void setChapterPos(int chapterPos) {
        this.chapterPos = chapterPos;
    }

    public int getPagePos() {
        return pagePos;
    }

    public void setPagePos(int pagePos) {
        this.pagePos = pagePos;
    }

    public boolean isDelete() {
        return delete;
    }

    public void setDelete(boolean delete) {
        this.delete = delete;
    }

    public boolean isDefaultSource() {
        return isDefaultSource;
    }

    public void setDefaultSource(boolean defaultSource) {
        isDefaultSource = defaultSource;
    }

    public String getBookSource() {
        return bookSource;
    }

    public void setBookSource(String bookSource) {
        this.bookSource = bookSource;
    }


    /**
     * A null argument is ignored, and whatever list was there before is kept. Otherwise every
     * chapter is stamped with this record's bookId, and the list is written to CacheManager under
     * the same id. Set bookId before calling, because both the stamping and the cache key read it.
     */
    public void setBookChapters(List<BookMixAToc.DataBean> chaptersBean) {
        if (chaptersBean == null) return;
        this.bookChapterList = chaptersBean;
        for (BookMixAToc.DataBean chapterBean : bookChapterList) {
            chapterBean.bookId = getBookId();
        }
        CacheManager.getInstance().saveTocList(AppUtils.getAppContext(), bookId, bookChapterList);
    }

    /**
     * The in-memory list is returned only if it is non-null and non-empty. An empty list falls
     * through to the cache. The cached result is not stored back in the field, so each call with
     * no in-memory list repeats the lookup.
     */
    public List<BookMixAToc.DataBean> getBookChapters() {
        if (bookChapterList != null && !bookChapterList.isEmpty()) {
            return bookChapterList;
        }
        return CacheManager.getInstance().getTocList(AppUtils.getAppContext(), bookId);
    }
}

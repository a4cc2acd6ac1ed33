/*
 * Mutable data holder for one book in the user's list, extending RecommendItemBean with reading
 * progress, list-editing flags, source details and local-file details. Every field is private and
 * is reached only through a plain getter/setter pair, so nothing is validated or derived from
 * another field. Defaults are null, 0 or false until a setter runs. Callers that hold the same
 * instance see each other's changes, including the per-row selection state.
 */
package com.fenvora.qynovels.ui.read.bean;

import com.fenvora.qynovels.bean.RecommendItemBean;

public class UserBookRecommendBean extends RecommendItemBean {
    /**
     * Reading position is kept as chapter name, chapter key, total chapter count and page. Nothing
     * ties page to chapterCount or bounds either value, so a negative or out-of-range page is
     * stored as given.
     */
    private String chapterName;
    private String chapterKey;
    private int chapterCount;
    private int page;
    /**
     * Read time and read count are kept as strings and returned exactly as stored, with no parsing
     * or formatting.
     */
    private String readTime;

    /**
     * List-editing state: whether this row is ticked and whether its checkbox is shown. These
     * fields change only through setSelected and setShowCheckBox.
     */
    private boolean isSelected;
    private boolean showCheckBox;
    private boolean isUpdate; // 书架是否更新
    private boolean onShelf;
    private String readNum;
    /**
     * 是否在阅读当中
     */
    private boolean reading;

    private String sourceId;
    private String sourceSite;

    private boolean delete;// 是否可以删除的书籍

    private String localPath; // 文件缓存地址
    private boolean isFromSD; // 当前小说是否来自存储卡(手机或SDCard)

    public String getChapterName() {
        return chapterName;
    }

    public void setChapterName(String chapterName) {
        this.chapterName = chapterName;
    }

    public String getChapterKey() {
        return chapterKey;
    }

    public void setChapterKey(String chapterKey) {
        this.chapterKey = chapterKey;
    }

    public int getChapterCount() {
        return chapterCount;
    }

    public void setChapterCount(int chapterCount) {
        this.chapterCount = chapterCount;
    }

    public int getPage() {
        return page;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public String getReadTime() {
        return readTime;
    }

    public void setReadTime(String readTime) {
        this.readTime = readTime;
    }

    public boolean isOnShelf() {
        return onShelf;
    }

    public void setOnShelf(boolean onShelf) {
        this.onShelf = onShelf;
    }

    public String getSourceSite() {
        return sourceSite;
    }

    public void setSourceSite(String sourceSite) {
        this.sourceSite = sourceSite;
    }

    public String getSourceId() {
        return sourceId;
    }

    public void setSourceId(String sourceId) {
        this.sourceId = sourceId;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public boolean isShowCheckBox() {
        return showCheckBox;
    }

    public void setShowCheckBox(boolean showCheckBox) {
        this.showCheckBox = showCheckBox;
    }

    public boolean isReading() {
        return reading;
    }

    public void setReading(boolean reading) {
        this.reading = reading;
    }

    public String getReadNum() {
        return readNum;
    }

    public void setReadNum(String readNum) {
        this.readNum = readNum;
    }

    /**
     * This pair is named getIsUpdate/setIsUpdate, not isUpdate/setUpdate like the other boolean
     * flags, so callers must use these exact names.
     */
    public boolean getIsUpdate() {
        return isUpdate;
    }

    public void setIsUpdate(boolean update) {
        isUpdate = update;
    }

    public boolean isDelete() {
        return delete;
    }

    public void setDelete(boolean delete) {
        this.delete = delete;
    }

    /**
     * isFromSD and localPath are set independently, so a true flag with a null localPath is
     * possible and is not checked here.
     */
    public boolean isFromSD() {
        return isFromSD;
    }

    public void setFromSD(boolean fromSD) {
        isFromSD = fromSD;
    }

    public String getLocalPath() {
        return localPath;
    }

    public void setLocalPath(String localPath) {
        this.localPath = localPath;
    }
}

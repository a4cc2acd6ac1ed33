/*
 * Holds one ranked book as TopRankBookAdapter receives it: identifiers, title, author, intro,
 * keywords, word count, cover, last update, list id, number, finish flag, category and an
 * evaluation bean. Every field is stored and returned exactly as given, with no parsing or checks.
 * toString labels itself DataBean and prints only the fields up to finish, so categoryId, evaluate
 * and categoryName never appear in its output.
 */
package com.fenvora.qynovels.ui.bookstack.bean;

import com.fenvora.qynovels.bean.base.Base;
import com.fenvora.qynovels.ui.read.bean.BookMoodsBean;

public class TopRankBookBean extends Base {
    /**
     * Numeric id kept separately from the string bookId; nothing links the two.
     */
    private int id;
    private String bookId;
    private String name;
    private String author;
    private String intro;
    private String keywords;
    /**
     * Plain int; any formatting for display happens elsewhere.
     */
    private int wordNum;
    private String coverImg;
    private String lastUpdateTime;
    private String bookListId;
    /**
     * number and finish are held as strings, so comparisons on them are text comparisons unless
     * the caller parses them.
     */
    private String number;
    private String finish;
    /**
     * categoryId and categoryName are set independently, and nothing keeps them in step.
     */
    private int categoryId;
    /**
     * Evaluation data reuses the reader module's BookMoodsBean and stays null until set.
     */
    private BookMoodsBean evaluate;
    private String categoryName;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getBookId() {
        return bookId;
    }

    public void setBookId(String bookId) {
        this.bookId = bookId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAuthor() {
        return author;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    public String getIntro() {
        return intro;
    }

    public void setIntro(String intro) {
        this.intro = intro;
    }

    public String getKeywords() {
        return keywords;
    }

    public void setKeywords(String keywords) {
        this.keywords = keywords;
    }

    public int getWordNum() {
        return wordNum;
    }

    public void setWordNum(int wordNum) {
        this.wordNum = wordNum;
    }

    public String getCoverImg() {
        return coverImg;
    }

    public void setCoverImg(String coverImg) {
        this.coverImg = coverImg;
    }

    public String getLastUpdateTime() {
        return lastUpdateTime;
    }

    public void setLastUpdateTime(String lastUpdateTime) {
        this.lastUpdateTime = lastUpdateTime;
    }

    public String getBookListId() {
        return bookListId;
    }

    public void setBookListId(String bookListId) {
        this.bookListId = bookListId;
    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public String getFinish() {
        return finish;
    }

    public void setFinish(String finish) {
        this.finish = finish;
    }

    public int getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(int categoryId) {
        this.categoryId = categoryId;
    }

    public BookMoodsBean getEvaluate() {
        return evaluate;
    }

    public void setEvaluate(BookMoodsBean evaluate) {
        this.evaluate = evaluate;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    @Override
    public String toString() {
        // bookId is printed without quotes, unlike the other string fields.
        return "DataBean{" +
                "id=" + id +
                ", bookId=" + bookId +
                ", name='" + name + '\'' +
                ", author='" + author + '\'' +
                ", intro='" + intro + '\'' +
                ", keywords='" + keywords + '\'' +
                ", wordNum=" + wordNum +
                ", coverImg='" + coverImg + '\'' +
                ", lastUpdateTime='" + lastUpdateTime + '\'' +
                ", bookListId='" + bookListId + '\'' +
                ", number='" + number + '\'' +
                ", finish='" + finish + '\'' +
                '}';
    }
}

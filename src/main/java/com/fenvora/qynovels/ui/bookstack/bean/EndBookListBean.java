/*
 * Carries a list of books and a list of categories together; it is the single payload that
 * EndBookContract.View.showEndList receives.
 */
package com.fenvora.qynovels.ui.bookstack.bean;

import com.fenvora.qynovels.bean.base.Base;
import com.fenvora.qynovels.ui.category.bean.BookCategoryItemBean;

import java.util.List;

public class EndBookListBean extends Base {

    /**
     * Both lists stay null until their setters run; callers should check before iterating.
     */
    private List<BookStackItemBookBean> books;
    private List<BookCategoryItemBean> categories;


    public List<BookStackItemBookBean> getBooks() {
        return books;
    }

    public void setBooks(List<BookStackItemBookBean> books) {
        this.books = books;
    }

    public List<BookCategoryItemBean> getCategories() {
        return categories;
    }

    public void setCategories(List<BookCategoryItemBean> categories) {
        this.categories = categories;
    }
}

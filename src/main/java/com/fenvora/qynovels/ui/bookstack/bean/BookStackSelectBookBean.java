/*
 * Groups books under an id and a name. getBooks returns the stored list reference itself, so a
 * caller's edits to that list change this object. The list stays null unless it is populated.
 */
package com.fenvora.qynovels.ui.bookstack.bean;

import com.fenvora.qynovels.bean.base.Base;
import java.util.List;

/**
 * 一组精选书籍（分类书单 / 猜你喜欢）：书单 id、名称和其中的书籍。
 */
public class BookStackSelectBookBean extends Base {

    private int id;
    private String name;
    private List<BookStackItemBookBean> books;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public List<BookStackItemBookBean> getBooks() {
        return books;
    }
}

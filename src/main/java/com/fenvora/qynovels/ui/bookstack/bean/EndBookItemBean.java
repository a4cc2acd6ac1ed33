/*
 * Pairs an integer tag with a category bean and a book bean. The getters and setters pass values
 * through unchecked, so the beans stay null and the tag stays 0 until they are set.
 */
package com.fenvora.qynovels.ui.bookstack.bean;

import com.fenvora.qynovels.bean.base.Base;
import com.fenvora.qynovels.ui.category.bean.BookCategoryItemBean;

public class EndBookItemBean extends Base {

    private int tag;
    private BookCategoryItemBean categoryBean;
    private BookStackItemBookBean itemBookBean;

    public int getTag() {
        return tag;
    }

    public void setTag(int tag) {
        this.tag = tag;
    }

    /**
     * The accessors are named getCategory and setCategory, not after the field categoryBean.
     */
    public BookCategoryItemBean getCategory() {
        return categoryBean;
    }

    public void setCategory(BookCategoryItemBean categoryBean) {
        this.categoryBean = categoryBean;
    }

    public BookStackItemBookBean getItemBookBean() {
        return itemBookBean;
    }

    public void setItemBookBean(BookStackItemBookBean bookItemBookBean) {
        this.itemBookBean = bookItemBookBean;
    }
}

/*
 * Holds a category name, a numeric id spelled catagoryId, and a list of image strings, all read
 * through getters only. getPhotos returns the stored list itself rather than a copy.
 */
package com.fenvora.qynovels.ui.bookstack.bean;

import com.fenvora.qynovels.bean.base.Base;
import java.util.List;

/**
 * 兴趣分类：分类名、分类编号和封面图片。
 */
public class HotSelectCategoriesBean extends Base {

    private String name;
    private int catagoryId;
    private List<String> photos;

    public String getName() {
        return name;
    }

    public int getCatagoryId() {
        return catagoryId;
    }

    public List<String> getPhotos() {
        return photos;
    }
}

/*
 * Holds a category-detail row whose initView and setData both do nothing, so the inflated layout
 * is shown exactly as inflated. The declared text and image fields are never assigned and stay
 * null.
 */
package com.fenvora.qynovels.ui.category.viewholder;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.fenvora.qynovels.base.BaseViewHolder;
import com.fenvora.qynovels.ui.category.bean.BookCategoryItemBean;

/**
 * Description：每个分类详情的viewholder
 */
public class BookCategoryLineViewholder extends BaseViewHolder<BookCategoryItemBean> {

    private TextView tv_category_name;
    private TextView tv_category_content;
    private ImageView iv_image_top;
    private ImageView iv_image_btm;

    public BookCategoryLineViewholder(LayoutInflater inflater, ViewGroup parent, int reLayoutId) {
        super(inflater, parent, reLayoutId);
    }

    @Override
    protected void initView() {

    }

    /**
     * The bound bean is ignored, so rebinding with different data changes nothing on screen.
     */
    @Override
    public void setData(BookCategoryItemBean data) {
    }
}

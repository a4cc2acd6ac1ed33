/*
 * Fills the four view fields of a BookDetailFragment from its inflated layout and clears them
 * again. bind looks each view up by id in the source, casts it to the field's type and stores it
 * on the target, while unbind resets every field to null.
 */
package com.fenvora.qynovels.ui.read.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.fenvora.qynovels.R;

/**
 * 说    明：ButterKnife绑定插件生成的类,请勿修改
 */
public class BookDetailFragment$$ViewBinder<T extends BookDetailFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        View view;
        // Fails with an error naming the field when the id is missing from the layout.
        view = finder.findRequiredView(source, R.id.fg_read_detail_cover, "field 'mIvCover'");
        target.mIvCover = finder.castView(view, R.id.fg_read_detail_cover, "field 'mIvCover'");
        view = finder.findRequiredView(source, R.id.fg_read_detail_name, "field 'mTvName'");
        target.mTvName = finder.castView(view, R.id.fg_read_detail_name, "field 'mTvName'");
        view = finder.findRequiredView(source, R.id.fg_read_detail_author, "field 'mTvAuthor'");
        target.mTvAuthor = finder.castView(view, R.id.fg_read_detail_author, "field 'mTvAuthor'");
        view = finder.findRequiredView(source, R.id.fg_read_detail_des, "field 'mTvDes'");
        target.mTvDes = finder.castView(view, R.id.fg_read_detail_des, "field 'mTvDes'");
    }

    @Override
    public void unbind(T target) {
        // After these nulls, BookDetailFragment.setData sees mIvCover as null and returns before
        // touching any view.
        target.mIvCover = null;
        target.mTvName = null;
        target.mTvAuthor = null;
        target.mTvDes = null;
    }
}

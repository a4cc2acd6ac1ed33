/*
 * Binds the bookmark RecyclerView and the empty-list text of a MarkListFragment by id, casting
 * each view to its field type, and clears both fields in unbind so MarkListFragment.setData stops
 * at its mRcy null check.
 */
package com.fenvora.qynovels.ui.read.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.fenvora.qynovels.R;

/**
 * 说    明：ButterKnife绑定插件生成的类,请勿修改
 */
public class MarkListFragment$$ViewBinder<T extends MarkListFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.fg_book_mark_rcy, "field 'mRcy'");
        target.mRcy = finder.castView(view, R.id.fg_book_mark_rcy, "field 'mRcy'");
        view = finder.findRequiredView(source, R.id.tv_not_marks, "field 'mTvNotMarks'");
        target.mTvNotMarks = finder.castView(view, R.id.tv_not_marks, "field 'mTvNotMarks'");
    }

    @Override
    public void unbind(T target) {
        target.mRcy = null;
        target.mTvNotMarks = null;
    }
}

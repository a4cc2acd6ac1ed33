/*
 * Binds the chapter list view of a DirectoryListFragment by id and clears it in unbind, after
 * which setData and setDurChapter return without touching the list.
 */
package com.fenvora.qynovels.ui.read.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.fenvora.qynovels.R;

/**
 * 说    明：ButterKnife绑定插件生成的类,请勿修改
 */
public class DirectoryListFragment$$ViewBinder<T extends DirectoryListFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.clp_chapterlist, "field 'mChapterList'");
        target.mChapterList = finder.castView(view, R.id.clp_chapterlist, "field 'mChapterList'");
    }

    @Override
    public void unbind(T target) {
        target.mChapterList = null;
    }
}

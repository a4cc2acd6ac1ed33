/*
 * ButterKnife binder for the combined category fragment: looks up the refresh layout and recycler
 * view by id, casting each to its field type, and clears both fields on unbind. A missing id fails
 * with the quoted field name.
 */
package com.fenvora.qynovels.ui.category.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.fenvora.qynovels.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class BookCategoryFragment$$ViewBinder<T extends BookCategoryFragment> implements ButterKnife.ViewBinder<T> {

	@Override
	public void bind(ButterKnife.Finder finder, final T target, Object source) {

		View view;
		view = finder.findRequiredView(source, R.id.fg_book_category_swipe_layout, "field 'mRefreshLayout'");
		target.mRefreshLayout = finder.castView(view, R.id.fg_book_category_swipe_layout, "field 'mRefreshLayout'");
		view = finder.findRequiredView(source, R.id.fg_book_category_rcy, "field 'mRcy'");
		target.mRcy = finder.castView(view, R.id.fg_book_category_rcy, "field 'mRcy'");
	}

	@Override
	public void unbind(T target) {

		target.mRefreshLayout = null;
		target.mRcy = null;
	}
}

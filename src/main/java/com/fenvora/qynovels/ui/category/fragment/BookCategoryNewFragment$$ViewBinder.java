/*
 * ButterKnife binder for the category tab host: finds the header layout, tab strip, pager and
 * search icon by id and stores them in the fragment's fields. The search icon also gets a
 * debouncing click listener that forwards to onViewClicked. unbind nulls the four fields but
 * leaves that listener on the view.
 */
package com.fenvora.qynovels.ui.category.fragment;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fenvora.qynovels.R;
import com.fenvora.qynovels.view.tablayout.SlidingTabLayout;

public class BookCategoryNewFragment$$ViewBinder<T extends BookCategoryNewFragment> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {

        View view;
        view = finder.findRequiredView(source, R.id.relative, "field 'mRelative'");
        target.mRelative = finder.castView(view, R.id.relative, "field 'mRelative'");
        view = finder.findRequiredView(source, R.id.fg_book_new_tab_layout, "field 'mTabLayout'");
        target.mTabLayout = finder.castView(view, R.id.fg_book_new_tab_layout, "field 'mTabLayout'");
        view = finder.findRequiredView(source, R.id.fg_book_new_vp, "field 'mViewPager'");
        target.mViewPager = finder.castView(view, R.id.fg_book_new_vp, "field 'mViewPager'");
        // The description names both the field and the method, so a missing search icon reports
        // that both depend on it.
        view = finder.findRequiredView(source, R.id.iv_search, "field 'mIvSearch' and method 'onViewClicked'");
        target.mIvSearch = finder.castView(view, R.id.iv_search, "field 'mIvSearch'");
        ((View) view).setOnClickListener(new DebouncingOnClickListener() {

            // Runs through ButterKnife's debouncing listener, which drops a tap that follows the
            // previous one too closely, then forwards to onViewClicked.
            @Override
            public void doClick(View clickedView) {

                target.onViewClicked(clickedView);
            }
        });
    }

    @Override
    public void unbind(T target) {

        target.mRelative = null;
        target.mTabLayout = null;
        target.mViewPager = null;
        target.mIvSearch = null;
    }
}

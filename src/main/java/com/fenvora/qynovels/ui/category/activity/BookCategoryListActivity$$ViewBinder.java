/*
 * Looks up the five required views of the activity's layout by id, casts each into the matching
 * activity field, and wires clicks on the condition text view to onViewClicked; unbind clears the
 * same five fields. Each lookup carries a description of its field, so a missing or wrongly typed
 * view fails with that name.
 */
package com.fenvora.qynovels.ui.category.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fenvora.qynovels.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class BookCategoryListActivity$$ViewBinder<T extends BookCategoryListActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        target.mRefreshLayout = (SmartRefreshLayout) finder.castView((View) finder.findRequiredView(source, R.id.ac_sub_category_refresh_layout, "field 'mRefreshLayout'"), R.id.ac_sub_category_refresh_layout, "field 'mRefreshLayout'");
        target.mBookRcy = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.ac_sub_category_rcy, "field 'mBookRcy'"), R.id.ac_sub_category_rcy, "field 'mBookRcy'");
        target.mHeadRcy = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.ac_category_head_rcy, "field 'mHeadRcy'"), R.id.ac_category_head_rcy, "field 'mHeadRcy'");
        // The condition view is fetched once and serves both the field and the click listener, so
        // its description names both uses.
        View view = (View) finder.findRequiredView(source, R.id.ac_sub_tv_condition, "field 'mTvCondition' and method 'onViewClicked'");
        target.mTvCondition = (TextView) finder.castView(view, R.id.ac_sub_tv_condition, "field 'mTvCondition'");
        // The debouncing listener drops clicks that arrive too close together, so a quick double
        // tap runs onViewClicked only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked();
            }
        });
        target.mRlTop = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.ac_sub_category_rl_top, "field 'mRlTop'"), R.id.ac_sub_category_rl_top, "field 'mRlTop'");
    }

    /**
     * Nulls exactly the fields bind set; the click listener stays on the view itself.
     */
    @Override
    public void unbind(T target) {
        target.mRefreshLayout = null;
        target.mBookRcy = null;
        target.mHeadRcy = null;
        target.mTvCondition = null;
        target.mRlTop = null;
    }
}

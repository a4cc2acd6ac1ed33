/*
 * Supplies the first guide page's layout; every other base-fragment hook is empty, so the page is
 * static content with no injection or data loading.
 */
package com.fenvora.qynovels.ui.main.fragment;

import com.fenvora.qynovels.R;
import com.fenvora.qynovels.base.BaseFragment;
import com.fenvora.qynovels.component.AppComponent;

public class GuideOneFragment extends BaseFragment {

    @Override
    protected void setupActivityComponent(AppComponent appComponent) {

    }

    @Override
    public int getLayoutResId() {
        return R.layout.fg_guide_one_layout;
    }

    @Override
    public void configViews() {

    }

    @Override
    public void attachView() {

    }

    @Override
    public void initDatas() {

    }
}

/*
 * Supplies the second guide page's layout; every other base-fragment hook is left empty, so the
 * page shows static content with no injection or data loading.
 */
package com.fenvora.qynovels.ui.main.fragment;

import com.fenvora.qynovels.R;
import com.fenvora.qynovels.base.BaseFragment;
import com.fenvora.qynovels.component.AppComponent;

public class GuideTwoFragment extends BaseFragment {

    @Override
    protected void setupActivityComponent(AppComponent appComponent) {

    }

    @Override
    public int getLayoutResId() {
        return R.layout.fg_guide_two_layout;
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

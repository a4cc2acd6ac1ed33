/*
 * Supplies the third guide page's layout; all other base-fragment hooks are empty, so nothing is
 * injected, bound or loaded here.
 */
package com.fenvora.qynovels.ui.main.fragment;

import com.fenvora.qynovels.R;
import com.fenvora.qynovels.base.BaseFragment;
import com.fenvora.qynovels.component.AppComponent;

public class GuideThreeFragment extends BaseFragment {

	@Override protected void setupActivityComponent(AppComponent appComponent) {

	}

	@Override public int getLayoutResId() {
		return R.layout.fg_guide_three_layout;
	}

	@Override public void configViews() {

	}

	@Override public void attachView() {

	}

	@Override public void initDatas() {

	}

}

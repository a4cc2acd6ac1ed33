/*
 * Shows the last guide page, whose button opens the first-favorites screen and finishes the
 * hosting activity. The button field and click handler are wired by the matching ButterKnife
 * binder; the remaining lifecycle hooks do nothing.
 */
package com.fenvora.qynovels.ui.main.fragment;

import android.content.Intent;
import android.widget.Button;

import butterknife.Bind;
import butterknife.OnClick;

import com.fenvora.qynovels.R;
import com.fenvora.qynovels.base.BaseFragment;
import com.fenvora.qynovels.component.AppComponent;
import com.fenvora.qynovels.ui.bookstack.activity.FirstFavoriteActivity;

public class GuideFourFragment extends BaseFragment {


    @Bind(R.id.bt_guide)
    Button bt_Guide;

    @Override
    protected void setupActivityComponent(AppComponent appComponent) {

    }

    @OnClick(R.id.bt_guide)
    void Guide() {

        Intent intent = new Intent(getActivity(), FirstFavoriteActivity.class);
        startActivity(intent);
        // Finishing the host removes the guide from the back stack, so Back does not return to it.
        getActivity().finish();
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fg_guide_four_layout;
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

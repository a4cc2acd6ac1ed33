/*
 * A fragment with two controls that both post a "first_favorite_jump" BaseEvent with a null
 * payload on the default EventBus. setData only toasts the number it is given, and every setup
 * hook it overrides is empty.
 */
package com.fenvora.qynovels.ui.bookstack.fragment;

import android.view.View;

import butterknife.OnClick;

import com.fenvora.qynovels.R;
import com.fenvora.qynovels.base.BaseFragment;
import com.fenvora.qynovels.bean.base.BaseEvent;
import com.fenvora.qynovels.component.AppComponent;
import com.fenvora.qynovels.utils.ToastUtils;

import org.greenrobot.eventbus.EventBus;

public class TwoFavoriteFragment extends BaseFragment {



    @Override
    protected void setupActivityComponent(AppComponent appComponent) {

    }

    @Override
    public int getLayoutResId() {
        return R.layout.fg_two_favorite_layout;
    }

    @Override
    public void initDatas() {

    }

    @Override
    public void configViews() {

    }

    @Override
    public void attachView() {

    }

    /**
     * The int is turned into its decimal text, for example 3 becomes "3", before it is toasted.
     */
    public void setData(int number){
        ToastUtils.showToast(String.valueOf(number));
    }

    /**
     * Both ids share this handler, and the switch picks a branch by view id. Each branch posts the
     * same event, so the event itself carries no trace of which control was tapped.
     */
    @OnClick({ R.id.fm_two_favorite_ll_jump, R.id.fm_two_favorite_tv_complete })
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.fm_two_favorite_ll_jump:
                EventBus.getDefault().post(new BaseEvent<>("first_favorite_jump", null));
                break;
            case R.id.fm_two_favorite_tv_complete:
                EventBus.getDefault().post(new BaseEvent<>("first_favorite_jump", null));
                break;
        }
    }
}

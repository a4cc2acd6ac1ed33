/*
 * Lets the user choose a boy or girl reading preference and then go on or skip. The choice is
 * reported over the default EventBus, and the fragment does no navigation itself. The two rows
 * work as a radio pair, and the next button takes on its active look once either row is picked.
 * Its lifecycle hooks are empty and it injects nothing.
 */
package com.fenvora.qynovels.ui.bookstack.fragment;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.fenvora.qynovels.R;
import com.fenvora.qynovels.base.BaseFragment;
import com.fenvora.qynovels.bean.base.BaseEvent;
import com.fenvora.qynovels.component.AppComponent;
import com.fenvora.qynovels.utils.ToastUtils;

import org.greenrobot.eventbus.EventBus;

/**
 * <p>描述：选择阅读偏好</p>
 */

public class OneFavoriteFragment extends BaseFragment {
    @Bind(R.id.fm_one_favorite_iv_boy_select)
    CheckBox mIvBoySelect;
    @Bind(R.id.fm_one_favorite_iv_girl_select)
    CheckBox mIvGirlSelect;
    @Bind(R.id.fm_one_favorite_tv_next)
    TextView mTvNext;


    @Override
    public int getLayoutResId() {
        return R.layout.fg_one_favorite_layout;
    }

    @Override
    protected void setupActivityComponent(AppComponent appComponent) {

    }

    @Override
    public void attachView() {

    }

    @Override
    public void initDatas() {

    }

    @Override
    public void configViews() {

    }


    @OnClick({R.id.fm_one_favorite_rl_boy, R.id.fm_one_favorite_rl_girl, R.id.fm_one_favorite_tv_next, R.id.fm_one_favorite_ll_jump})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Each row checks its own box and unchecks the other, so these handlers leave at most
            // one box checked.
            case R.id.fm_one_favorite_rl_boy:
                mIvBoySelect.setChecked(true);
                mIvGirlSelect.setChecked(false);
                // This restyles the next button to show it can be used; nothing here reverts the
                // style.
                mTvNext.setBackground(getResources().getDrawable(R.drawable.bg_bt));
                mTvNext.setTextColor(getResources().getColor(R.color.white));
                break;
            case R.id.fm_one_favorite_rl_girl:
                mIvBoySelect.setChecked(false);
                mIvGirlSelect.setChecked(true);
                mTvNext.setBackground(getResources().getDrawable(R.drawable.bg_bt));
                mTvNext.setTextColor(getResources().getColor(R.color.white));
                break;
            case R.id.fm_one_favorite_tv_next:
                // Sends "first_favorite_next" with "1" when the boy box is checked and "2"
                // otherwise, which means the girl box.
                if (mIvBoySelect.isChecked() || mIvGirlSelect.isChecked()) {
                    //选择下一步
                    EventBus.getDefault().post(new BaseEvent<String>("first_favorite_next", mIvBoySelect.isChecked() ? "1" : "2"));
                } else {
                    // With neither box checked, no event is sent and a toast asks for a choice.
                    ToastUtils.showToast("请选择后跳下一步");
                }
                break;
            // Skip posts "first_favorite_jump" with a null payload, whatever is currently
            // selected.
            case R.id.fm_one_favorite_ll_jump:
                //选择跳过
                EventBus.getDefault().post(new BaseEvent<String>("first_favorite_jump", null));
                break;
        }
    }
}

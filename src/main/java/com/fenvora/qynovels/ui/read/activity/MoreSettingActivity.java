/*
 * Reading settings screen with two switches that mirror ReadSettingManager: volume-key page
 * turning and showing the timer. initDatas loads the stored values into the switches. configViews
 * attaches listeners that write each change straight back to the manager, and the timer switch
 * also posts a reset_read_icon_show event on the EventBus.
 */
package com.fenvora.qynovels.ui.read.activity;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.SwitchCompat;
import android.widget.CompoundButton;

import butterknife.Bind;

import com.fenvora.qynovels.R;
import com.fenvora.qynovels.base.NotFloatBaseActivity;
import com.fenvora.qynovels.bean.base.BaseEvent;
import com.fenvora.qynovels.component.AppComponent;
import com.fenvora.qynovels.ui.read.util.readTools.ReadSettingManager;
import com.fenvora.qynovels.utils.AndroidLiuHaiUtils;

import org.greenrobot.eventbus.EventBus;

/**
 * @desc 阅读设置界面
 */
public class MoreSettingActivity extends NotFloatBaseActivity {

    @Bind(R.id.volume_tb)
    SwitchCompat mVolumeTb;
    @Bind(R.id.icon_show_tb)
    SwitchCompat mIconShowTb;

    private ReadSettingManager mSettingManager;

    public static void startActivity(Activity activity) {
        activity.startActivity(new Intent(activity, MoreSettingActivity.class));
    }

    @Override
    public void initToolBar() {
        mCommonToolbar.setTitle("");
        mCommonToolbar.setNavigationIcon(R.mipmap.ab_back);
        mCenterToolbarTitle.setText("更多阅读设置");
    }

    @Override
    public int getLayoutId() {
        return R.layout.ac_read_more_setting_layout;
    }

    @Override
    protected void setupActivityComponent(AppComponent appComponent) {

    }

    @Override
    public void initDatas() {
        AndroidLiuHaiUtils.setTopViewMargin(this, mCommonToolbar);
        // The listeners in configViews dereference mSettingManager, so it must be assigned here
        // before either switch is toggled.
        mSettingManager = ReadSettingManager.getInstance();
        // If configViews has not run yet, these setChecked calls trigger no listener, so nothing
        // is written back or posted.
        mVolumeTb.setChecked(mSettingManager.isVolumeTurnPage());
        mIconShowTb.setChecked(mSettingManager.isShowTimer());
    }

    @Override
    public void configViews() {
        mVolumeTb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                mSettingManager.setVolumeTurnPage(b);
            }
        });

        mIconShowTb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                mSettingManager.setShowTimer(b);
                // Only the timer switch posts an event, with a null payload; the volume switch
                // just stores its value.
                EventBus.getDefault().post(new BaseEvent<String>("reset_read_icon_show", null));
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}

/*
 * Bottom-docked dialog for reading brightness. It loads the saved brightness from
 * ReadSettingManager and shows it on a seek bar, and shows the manager's auto flag on a switch.
 * Dragging the bar, toggling the switch or tapping the auto-light view keeps three things in step:
 * the applied window brightness via BrightnessUtils, the stored value and the auto flag. The
 * handlers read the auto state from the manager each time, so the manager is the shared state.
 * onCreate binds views before the other steps, and initData must come before initWidget and
 * initClick because both use mSettingManager.
 */
package com.fenvora.qynovels.ui.read.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.SwitchCompat;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CompoundButton;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fenvora.qynovels.R;
import com.fenvora.qynovels.ui.read.util.readTools.BrightnessUtils;
import com.fenvora.qynovels.ui.read.util.readTools.ReadSettingManager;

public class BrightnessSettingDialog extends Dialog {

    @Bind(R.id.seekbarLightness)
    SeekBar seekbarLightness;
    @Bind(R.id.read_setting_tv_auto_light)
    TextView mTvAutoLight;
    @Bind(R.id.read_setting_switch_button)
    SwitchCompat mSwitchButton;

    private Activity mActivity;
    private int mBrightness;
    private ReadSettingManager mSettingManager;
    private boolean isBrightnessAuto;

    public BrightnessSettingDialog(@NonNull Activity activity) {
        super(activity, R.style.ReadSettingDialog);
        mActivity = activity;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.item_brightness_setting_layout);
        ButterKnife.bind(this);
        setUpWindow();
        initData();
        initWidget();
        initClick();
    }

    private void setUpWindow() {
        Window window = getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        layoutParams.gravity = Gravity.BOTTOM;
        window.setAttributes(layoutParams);
    }

    private void initData() {
        mSettingManager = ReadSettingManager.getInstance();
        isBrightnessAuto = mSettingManager.isBrightnessAuto();
        mBrightness = mSettingManager.getBrightness();
    }

    private void initWidget() {
        // Progress is set and the switch is checked before initClick attaches any listeners.
        // Opening the dialog therefore neither reapplies nor resaves the brightness, and does not
        // fire onCheckedChanged.
        seekbarLightness.setProgress(mBrightness);
        setSettingView();
    }

    private void initClick() {
        seekbarLightness.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // Brightness is applied and saved only when a drag ends, not on every progress
                // step, so one drag produces one write.
                mBrightness = seekBar.getProgress();
                BrightnessUtils.setBrightness(mActivity, mBrightness);
                mSettingManager.setBrightness(mBrightness);
                // 手动调节亮度后关闭自动亮度
                if (mSettingManager.isBrightnessAuto()) {
                    mSettingManager.setAutoBrightness(false);
                    // If the switch was checked, unchecking it here fires the switch listener's
                    // unchecked branch. That branch applies and saves the same progress again and
                    // keeps auto off.
                    setSettingView();
                }
            }
        });

        mSwitchButton.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // When checked, the window is set to the system screen brightness and the stored
                // manual value is left unchanged. When unchecked, the seek bar's current progress
                // becomes both the applied and the saved brightness.
                if (isChecked) {
                    BrightnessUtils.setBrightness(mActivity, BrightnessUtils.getScreenBrightness(mActivity));
                    mSettingManager.setAutoBrightness(true);
                } else {
                    BrightnessUtils.setBrightness(mActivity, seekbarLightness.getProgress());
                    mSettingManager.setBrightness(seekbarLightness.getProgress());
                    mSettingManager.setAutoBrightness(false);
                }
            }
        });
    }

    /**
     * Swaps in the progress drawable at the old bounds, then syncs the switch to the manager's
     * auto flag. setChecked notifies the switch listener only when the checked state actually
     * changes.
     */
    private void setSettingView() {
        Rect bounds = seekbarLightness.getProgressDrawable().getBounds();
        seekbarLightness.setProgressDrawable(mActivity.getResources().getDrawable(R.drawable.bg_seekbar_color_6));
        seekbarLightness.getProgressDrawable().setBounds(bounds);
        if (mSettingManager.isBrightnessAuto()) {
            mSwitchButton.setChecked(true);
        } else {
            mSwitchButton.setChecked(false);
        }
    }

    @OnClick({R.id.read_setting_tv_auto_light})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.read_setting_tv_auto_light:
                // Each tap toggles auto mode. From auto, it falls back to the seek bar's value,
                // saves it and turns auto off. Otherwise it turns auto on with the system screen
                // brightness.
                if (mSettingManager.isBrightnessAuto()) {
                    // The auto-light background is set only here, so it keeps the layout's
                    // drawable until the first tap.
                    mTvAutoLight.setBackground(mActivity.getResources().getDrawable(R.drawable.bg_button_stroke_white_solid));
                    BrightnessUtils.setBrightness(mActivity, seekbarLightness.getProgress());
                    mSettingManager.setBrightness(seekbarLightness.getProgress());
                    mSettingManager.setAutoBrightness(false);
                } else {
                    mTvAutoLight.setBackground(mActivity.getResources().getDrawable(R.drawable.bg_button_stroke_gray));
                    BrightnessUtils.setBrightness(mActivity, BrightnessUtils.getScreenBrightness(mActivity));
                    mSettingManager.setAutoBrightness(true);
                }
                // The switch is synced last, after the manager already holds the new state. The
                // listener it triggers repeats the same branch's effect rather than flipping the
                // setting back.
                mSwitchButton.setChecked(mSettingManager.isBrightnessAuto());
                break;
        }
    }
}

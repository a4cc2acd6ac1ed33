/*
 * Full-width dialog docked to the bottom of the screen that edits the auto-read speed stored as
 * ReadSettingManager's click sensitivity. It shows the value inverted on a 0–25 seek bar and
 * writes every seek bar change straight back to the manager. onCreate binds views first, and
 * initData must run before initWidget and initClick because both use mSettingManager. Tapping the
 * push view posts a "push_out_auto_page" event on the default EventBus and closes the dialog.
 */
package com.fenvora.qynovels.ui.read.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fenvora.qynovels.R;
import com.fenvora.qynovels.bean.base.BaseEvent;
import com.fenvora.qynovels.ui.read.util.readTools.ReadSettingManager;
import com.fenvora.qynovels.ui.read.view.page.PageLoader;

import org.greenrobot.eventbus.EventBus;

public class AutoReadSettingDialog extends Dialog {
    private static final String TAG = "ReadSettingDialog";

    @Bind(R.id.seekbarSpeed)
    SeekBar mSeekbarSpeed;
    @Bind(R.id.read_setting_tv_push)
    TextView mTvPush;

    private Activity mActivity;
    private ReadSettingManager mSettingManager;
    private int mSpeedness;
    private PageLoader mPageLoader;
    private int mTextSize;

    public AutoReadSettingDialog(@NonNull Activity activity, PageLoader loader) {
        super(activity, R.style.ReadSettingDialog);
        mActivity = activity;
        mPageLoader = loader;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.item_auto_page_setting_layout);
        ButterKnife.bind(this);
        setUpWindow();
        initData();
        initWidget();
        initClick();
    }

    /**
     * Stretches the window to full width, wraps its height to the content and anchors it to the
     * bottom edge.
     */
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
        mSpeedness = mSettingManager.getClickSensitivity();
    }

    private void initWidget() {
        mSeekbarSpeed.setMax(25);
        // Maps a stored sensitivity s to progress 30 - s. For example, s = 5 gives 25 (a full bar)
        // and s = 30 gives 0. setProgress clamps values outside 5..30 to the ends of the bar.
        int progress = 25 - mSpeedness + 5;
        mSeekbarSpeed.setProgress(progress);
        // The old drawable's bounds are saved and reapplied to the new one, because a newly
        // created Drawable starts with empty bounds.
        Rect bounds = mSeekbarSpeed.getProgressDrawable().getBounds();
        mSeekbarSpeed.setProgressDrawable(mActivity.getResources().getDrawable(R.drawable.bg_seekbar_color_6));
        mSeekbarSpeed.getProgressDrawable().setBounds(bounds);
    }

    private void initClick() {
        mSeekbarSpeed.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Inverse of the mapping in initWidget: progress 0 stores 30 and progress 25
                // stores 5, so dragging right lowers the stored value. initWidget runs before this
                // listener is attached, so its setProgress call does not write anything back.
                int clickSensitivity = 25 - progress + 5;
                mSettingManager.setClickSensitivity(clickSensitivity);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
    }


    @OnClick(R.id.read_setting_tv_push)
    public void onViewClicked(View view) {
        // Only the push view is handled. The event carries a null payload and is posted before
        // dismiss.
        switch (view.getId()) {
            case R.id.read_setting_tv_push:
                EventBus.getDefault().post(new BaseEvent<>("push_out_auto_page",null));
                dismiss();
                break;
        }
    }
}

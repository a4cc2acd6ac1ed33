package com.fenvora.qynovels.base;

import android.view.View;
import android.widget.ProgressBar;

import com.fenvora.qynovels.ui.read.util.SpeechManager;

/**
 * 不显示朗读悬浮窗的Activity基类（阅读页、听书页等）
 * <p>
 * Same hooks, fields and helpers as BaseActivity. These screens show the read-aloud controls in
 * their own layout, so the floating speech view that BaseActivity.onResume shows is taken away
 * again in the same onResume, before anything is drawn.
 */
public abstract class NotFloatBaseActivity extends BaseActivity {

    /**
     * 阅读奖励进度条，由子类布局绑定（可为空）
     */
    public ProgressBar mPbAward;

    @Override
    protected void onResume() {
        super.onResume();
        SpeechManager.getInstance().hideFloatingView();
    }

    /*BASE 隐藏View；public 以便阅读页的广告回调等其他类调用*/
    @Override
    public void gone(View... views) {
        super.gone(views);
    }

    /*BASE 展示View*/
    @Override
    public void visible(View... views) {
        super.visible(views);
    }

    /*BASE 判断是否已经展示了*/
    @Override
    public boolean isVisible(View view) {
        return super.isVisible(view);
    }
}

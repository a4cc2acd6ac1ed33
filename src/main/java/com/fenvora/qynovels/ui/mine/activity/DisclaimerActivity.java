/*
 * Shows the user service agreement page from its layout with a titled toolbar and back icon; it
 * loads no data and injects nothing, so initDatas and setupActivityComponent are empty.
 */
package com.fenvora.qynovels.ui.mine.activity;

import android.content.Context;
import android.content.Intent;

import com.fenvora.qynovels.R;
import com.fenvora.qynovels.base.BaseActivity;
import com.fenvora.qynovels.component.AppComponent;
import com.fenvora.qynovels.utils.BarUtils;

public class DisclaimerActivity extends BaseActivity {

    /**
     * Started with an explicit intent from any Context, carrying no extras.
     */
    public static void startActivity(Context context) {
        context.startActivity(new Intent(context, DisclaimerActivity.class));
    }

    @Override
    public int getLayoutId() {
        return R.layout.ac_discalimer_layout;
    }

    @Override
    public void initToolBar() {
        mCommonToolbar.setTitle("用户服务协议");
        mCommonToolbar.setNavigationIcon(R.mipmap.ab_back);
    }

    @Override
    public void configViews() {
        BarUtils.setStatusBarLightMode(this,true);
    }

    @Override
    protected void setupActivityComponent(AppComponent appComponent) {

    }

    @Override
    public void initDatas() {

    }

}

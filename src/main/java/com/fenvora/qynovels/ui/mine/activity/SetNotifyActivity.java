/*
 * Screen with one switch that turns push delivery on or off through the JPush SDK, plus a back
 * icon that closes it. Views are bound by the generated view binder. The switch listener is
 * registered in initDatas, and the status bar mode and top bar margin are set in configViews. The
 * toolbar and dependency-injection hooks are left empty.
 */
package com.fenvora.qynovels.ui.mine.activity;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Bind;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;

import com.fenvora.qynovels.R;
import com.fenvora.qynovels.base.BaseActivity;
import com.fenvora.qynovels.component.AppComponent;
import com.fenvora.qynovels.utils.AndroidLiuHaiUtils;
import com.fenvora.qynovels.utils.BarUtils;

public class SetNotifyActivity extends BaseActivity {
    @Bind(R.id.notify_layout)
    RelativeLayout notify_layout;
    @Bind(R.id.back)
    ImageView back;
    @Bind(R.id.jifen_tb)
    SwitchCompat tb;
    @Bind(R.id.common_top)
    RelativeLayout common_top;
    /**
     * Static launcher that starts this screen from any Context the caller passes in.
     */
    public static void startActivity(Context context){
        context.startActivity(new Intent(context,SetNotifyActivity.class));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_setnotify;
    }

    @Override
    public void initToolBar() {

    }

    @Override
    public void initDatas() {
        // The listener is set in initDatas, so only changes made by the user after this point
        // reach the SDK.
        tb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                try {
                    // Checking the switch resumes push and unchecking it stops push; an exception
                    // from either call is caught and ignored.
                    if (isChecked) {
                        JPushInterface.resumePush(mContext);
                    } else {
                        JPushInterface.stopPush(mContext);
                    }
                }catch (Exception e){}

            }
        });
    }

    @Override
    protected void setupActivityComponent(AppComponent appComponent) {

    }
    @OnClick({R.id.back})
    public void onClick(View view){
        // Only the back icon is routed here, and it closes the screen with finish.
        switch (view.getId()){
            case R.id.back:
                finish();
                break;
        }
    }

    @Override
    public void configViews() {
        //修改为亮色模式
        BarUtils.setStatusBarLightMode(this, true);
        AndroidLiuHaiUtils.setTopViewMargin(this,common_top);
    }
}

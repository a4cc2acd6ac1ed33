/*
 * Shows a static about screen: initDatas fills the title, app name and a fixed version line,
 * configViews switches the status bar to light mode, and tapping back closes the screen. It needs
 * no injected objects, so setupActivityComponent does nothing.
 */
package com.fenvora.qynovels.ui.mine.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.fenvora.qynovels.R;
import com.fenvora.qynovels.base.BaseActivity;
import com.fenvora.qynovels.component.AppComponent;
import com.fenvora.qynovels.utils.BarUtils;

public class AboutActivity extends BaseActivity {

    @Bind(R.id.ac_about_tv_name)
    TextView mTvName;

    @Bind(R.id.common_top)
    RelativeLayout common_top;

    @Bind(R.id.my_toolbar_title)
    TextView my_toolbar_title;

    @Bind(R.id.back)
    ImageView back;

    @Bind(R.id.tv_edition)
    TextView tv_Edition;

    /**
     * Launches the screen from any Context with an explicit intent and no extras.
     */
    public static void startActivity(Context context){
        context.startActivity(new Intent(context,AboutActivity.class));
    }

    @Override
    public int getLayoutId() {
        return R.layout.ac_about_layout;
    }

    @Override
    public void initToolBar() {

    }

    @Override
    public void initDatas() {
        my_toolbar_title.setText("关于我们");
        mTvName.setText(mContext.getString(R.string.app_name));
        // The version text is a literal here, not read from the package info.
        tv_Edition.setText("版本：1.1.2");
    }

    @OnClick(R.id.back)
    public void onClick(View v) {
        // The id check keeps the handler limited to the back view even if more ids are later bound
        // to it.
        if (v.getId() == R.id.back) {
            finish();
        }
    }


    @Override
    public void configViews() {
        BarUtils.setStatusBarLightMode(this,true);
    }

    @Override
    protected void setupActivityComponent(AppComponent appComponent) {

    }
}

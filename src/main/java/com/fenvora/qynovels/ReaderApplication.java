/*
 * Sets up process-wide state at app start: the static instance, AppUtils and the LitePal database,
 * the component other classes reach through getsInstance().getAppComponent(), and a start
 * timestamp in shared preferences.
 */
package com.fenvora.qynovels;

import android.app.Application;

import com.fenvora.qynovels.component.AppComponent;
import com.fenvora.qynovels.component.DaggerAppComponent;
import com.fenvora.qynovels.constant.Constant;
import com.fenvora.qynovels.module.AppModule;
import com.fenvora.qynovels.module.BookApiModule;
import com.fenvora.qynovels.utils.AppUtils;
import com.fenvora.qynovels.utils.SharedPreferencesUtil;

import org.litepal.LitePal;

/**
 * 应用入口: 全局 Context, 数据库, 依赖注入组件和启动时间.
 */
public class ReaderApplication extends Application {

    /**
     * Null until onCreate runs, and getsInstance returns it unchecked.
     */
    private static ReaderApplication sInstance;
    private AppComponent appComponent;

    @Override
    public void onCreate() {
        super.onCreate();
        sInstance = this;
        AppUtils.init(this);
        LitePal.initialize(this);
        // Built after AppUtils and LitePal are initialised, so providers created here can already
        // use them.
        appComponent = DaggerAppComponent.builder()
                .appModule(new AppModule(this))
                .bookApiModule(new BookApiModule())
                .build();
        // 启动页和首页据此上报从应用创建到进入页面的耗时
        SharedPreferencesUtil.getInstance().putLong(Constant.APP_INIT_TIME, System.currentTimeMillis());
    }

    public static ReaderApplication getsInstance() {
        return sInstance;
    }

    public AppComponent getAppComponent() {
        return appComponent;
    }
}

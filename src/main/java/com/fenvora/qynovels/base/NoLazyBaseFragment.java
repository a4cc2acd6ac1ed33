/*
 * Gives subclasses a fixed setup order in onViewCreated: inflate the layout from getLayoutResId,
 * bind views, inject from the application component, attach the presenter, then load data and
 * configure views. The steps run again for every new view the fragment creates, because no flag
 * records that data was already loaded.
 */
package com.fenvora.qynovels.base;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.fenvora.qynovels.ReaderApplication;
import com.fenvora.qynovels.component.AppComponent;

/**
 * Fragment基类（非懒加载）：same hooks as BaseFragment, but initDatas and configViews run as
 * soon as the view is created, whether or not the fragment is visible.
 */
public abstract class NoLazyBaseFragment extends Fragment {

    /**
     * Set in onAttach, so it is null before the fragment is attached.
     */
    protected Context mContext;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = context;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the FragmentManager adds the returned view to the
        // container itself.
        return inflater.inflate(getLayoutResId(), container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binding comes first, so views are non-null in every hook below.
        ButterKnife.bind(this, view);
        // Injection precedes attachView, which needs the injected presenters.
        setupActivityComponent(ReaderApplication.getsInstance().getAppComponent());
        attachView();
        // Runs on every onViewCreated, for example again when the fragment returns from the back
        // stack with a new view.
        initDatas(); // 处理业务逻辑，初始化数据
        configViews(); // 配置控件，比如设置适配器、设置监听器等等
    }

    /**
     * 获取到Fragment的layout
     *
     * @return 布局ID
     */
    public abstract int getLayoutResId();

    //子类实现该方法完成依赖注入
    protected abstract void setupActivityComponent(AppComponent appComponent);

    /**
     * 绑定Presenter与View
     */
    public abstract void attachView();

    /**
     * 初始化相关的数据
     */
    public abstract void initDatas();

    /**
     * 配置布局界面
     */
    public abstract void configViews();
}

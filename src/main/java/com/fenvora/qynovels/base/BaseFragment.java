package com.fenvora.qynovels.base;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.fenvora.qynovels.ReaderApplication;
import com.fenvora.qynovels.component.AppComponent;
import com.fenvora.qynovels.view.loadding.CustomDialog;

/**
 * Fragment基类（懒加载）
 * <p>
 * Views are bound, injection runs and attachView is called as soon as the view exists. initDatas
 * and configViews wait until the fragment is first visible to the user: in a ViewPager that is
 * when its page is selected (setUserVisibleHint(true)); outside a pager the hint is true by
 * default, so they run at once. They run again only for a new view, after onDestroyView.
 */
public abstract class BaseFragment extends Fragment {

    protected FragmentActivity activity;
    protected Context mContext;
    private CustomDialog dialog;
    /**
     * 视图是否已创建
     */
    private boolean isViewCreated;
    /**
     * 当前视图的数据是否已加载
     */
    private boolean isDataLoaded;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        activity = getActivity();
        mContext = context;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(getLayoutResId(), container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);
        // Injection comes before attachView, which hands the view to the injected presenters.
        setupActivityComponent(ReaderApplication.getsInstance().getAppComponent());
        attachView();
        isViewCreated = true;
        lazyLoad();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        lazyLoad();
    }

    /**
     * 视图已创建且对用户可见时，首次加载数据
     */
    private void lazyLoad() {
        if (isViewCreated && getUserVisibleHint() && !isDataLoaded) {
            isDataLoaded = true;
            initDatas(); // 处理业务逻辑，初始化数据
            configViews(); // 配置控件，比如设置适配器、设置监听器等等
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        isViewCreated = false;
        isDataLoaded = false;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        dismissDialog();
    }

    /**
     * Created lazily once per fragment; dismissDialog clears it, so the next call builds a new
     * one.
     */
    public CustomDialog getDialog() {
        if (dialog == null) {
            dialog = CustomDialog.instance(getActivity());
            dialog.setCancelable(true);
        }
        return dialog;
    }

    public void showDialog() {
        // Skipped once the fragment is detached or its activity is finishing, since a dialog
        // cannot be shown there.
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }
        getDialog().show();
    }

    public void hideDialog() {
        if (dialog != null) {
            dialog.hide();
        }
    }

    public void dismissDialog() {
        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
        }
    }

    /**
     * 请求出错时的默认处理：什么都不做，需要时子类覆盖
     */
    public void showError() {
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

/*
 * Collects a business cooperation message and optional contact text and hands them to the
 * presenter. The presenter is injected in setupActivityComponent, attached in configViews and
 * detached in onDestroy; the commit tap reads and trims both fields and only submits when the
 * message is not empty.
 */
package com.fenvora.qynovels.ui.mine.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fenvora.qynovels.R;
import com.fenvora.qynovels.base.BaseActivity;
import com.fenvora.qynovels.component.AppComponent;
import com.fenvora.qynovels.component.DaggerBookComponent;
import com.fenvora.qynovels.ui.mine.contract.CooperationContract;
import com.fenvora.qynovels.ui.mine.presenter.CooperationPresenter;
import com.fenvora.qynovels.utils.BarUtils;
import com.fenvora.qynovels.utils.ToastUtils;

import javax.inject.Inject;

/**
 * 商务合作
 */
public class CooperationActivity extends BaseActivity implements CooperationContract.View {


    @Bind(R.id.ac_cooperation_edt_content)
    EditText mEdtContent;
    @Bind(R.id.ac_cooperation_edt_contact)
    EditText mEdtContact;

    @Inject
    CooperationPresenter mPresenter;

    @Override
    public void initToolBar() {
        // mCommonToolbar is inherited from BaseActivity; this sets a string-resource title and the
        // back icon.
        mCommonToolbar.setTitle(getString(R.string.ac_cooperation_title));
        mCommonToolbar.setNavigationIcon(R.mipmap.ab_back);
    }

    @Override
    public void configViews() {
        // The presenter must be attached before any commit tap reaches postFeedBack.
        mPresenter.attachView(this);
        BarUtils.setStatusBarLightMode(this,true);
    }

    @Override
    protected void setupActivityComponent(AppComponent appComponent) {
        DaggerBookComponent.builder()
                .appComponent(appComponent)
                .build()
                .inject(this);
    }

    @Override
    public void complete() {
        dismissDialog();
    }

    @Override
    public int getLayoutId() {
        return R.layout.ac_cooperation_layout;
    }

    @Override
    public void initDatas() {

    }

    @OnClick({R.id.ac_cooperation_tv_commit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            //提交
            case R.id.ac_cooperation_tv_commit:
                // Trimming first means input made only of spaces, e.g. "   ", becomes "" and is
                // rejected below.
                String business = mEdtContent.getText().toString().trim();
                String contact = mEdtContact.getText().toString().trim();
                //判断是否为空
                if (TextUtils.isEmpty(business)) {
                    ToastUtils.showSingleToast(mContext.getString(R.string.ac_cooperation_no_content));
                    return;
                }
                // The contact may be empty; only the message is checked. The activity itself is
                // passed along as the first argument.
                mPresenter.postFeedBack(this, business, contact);
                break;
            default:
                break;
        }
    }

    @Override
    public void showError() {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mPresenter != null) {
            // Guarded because injection may not have assigned the presenter; the ButterKnife
            // fields are released afterwards.
            mPresenter.detachView();
        }
        ButterKnife.unbind(this);
    }
}

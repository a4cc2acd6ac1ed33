/*
 * Lets the user type feedback and an optional contact and submit them through the presenter. The
 * presenter is injected in setupActivityComponent, attached in configViews and detached in
 * onDestroy; the commit handler trims both inputs and blocks submission with a toast when the
 * feedback is empty.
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
import com.fenvora.qynovels.ui.mine.contract.FeedBackContract;
import com.fenvora.qynovels.ui.mine.presenter.FeedBackPresenter;
import com.fenvora.qynovels.utils.BarUtils;
import com.fenvora.qynovels.utils.ToastUtils;

import javax.inject.Inject;

/**
 * desc:提交反馈界面
 */
public class FeedBackActivity extends BaseActivity implements FeedBackContract.View {

    @Bind(R.id.ac_feed_back_edt_content)
    EditText mEdtContent;
    @Bind(R.id.ac_feed_back_edt_contact)
    EditText mEdtContact;

    @Inject
    FeedBackPresenter mPresenter;

    @Override
    public void initToolBar() {
        // Uses the toolbar inherited from BaseActivity, titled from a string resource with the
        // back icon.
        mCommonToolbar.setTitle(getString(R.string.ac_feed_back_title));
        mCommonToolbar.setNavigationIcon(R.mipmap.ab_back);
    }

    @Override
    public void configViews() {
        // Attachment has to happen before a commit tap calls postFeedBack.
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
        return R.layout.ac_feed_back_layout;
    }

    @Override
    public void initDatas() {

    }

    @OnClick({R.id.ac_my_data_tv_commit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            //提交
            case R.id.ac_my_data_tv_commit:
                // Both inputs are trimmed, so "  ok " is sent as "ok" and blank input counts as
                // empty.
                String feedBack = mEdtContent.getText().toString().trim();
                String contact = mEdtContact.getText().toString().trim();
                //判断是否为空
                if (TextUtils.isEmpty(feedBack)) {
                    ToastUtils.showSingleToast(mContext.getString(R.string.ac_feed_back_no_content));
                    return;
                }
                // The contact is not validated and can be empty; the activity is passed as the
                // first argument.
                mPresenter.postFeedBack(this, feedBack, contact);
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
        // Detach only when injection assigned a presenter, then release the ButterKnife fields.
        if (mPresenter != null) {
            mPresenter.detachView();
        }
        ButterKnife.unbind(this);
    }
}

/*
 * Screen for filling in a nickname and gender after sign-up. initDatas attaches the presenter and
 * pre-fills the form from the saved UserInfo, keeping the stored avatar and birth date so the
 * submit call sends them along unchanged. The gender label opens GenderDialog. Commit validates
 * the name, shows a progress dialog and calls the presenter, whose callbacks close the dialog and,
 * on success, the screen.
 */
package com.fenvora.qynovels.ui.login.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.fenvora.qynovels.R;
import com.fenvora.qynovels.base.BaseActivity;
import com.fenvora.qynovels.component.AppComponent;
import com.fenvora.qynovels.component.DaggerBookComponent;
import com.fenvora.qynovels.dialog.GenderDialog;
import com.fenvora.qynovels.manager.UserManager;
import com.fenvora.qynovels.ui.login.bean.UserInfo;
import com.fenvora.qynovels.ui.login.contract.EditProFileContract;
import com.fenvora.qynovels.ui.login.presenter.EditProFilePresenter;
import com.fenvora.qynovels.utils.BarUtils;
import com.fenvora.qynovels.utils.ToastUtils;

import javax.inject.Inject;

/**
 * 注册后完善资料：昵称和性别，可跳过
 */
public class EditProfileActivity extends BaseActivity implements EditProFileContract.View {

    @Bind(R.id.ac_edit_profile_edt_name)
    EditText mEdtName;
    @Bind(R.id.ac_edit_profile_tv_sex)
    TextView mTvSex;

    @Inject
    EditProFilePresenter mPresenter;

    /**
     * 注册的手机号（RegisterActivity 传入的 "phone"），接口按手机号找到刚注册的用户
     */
    private String mPhone;
    //1:男 2:女
    private String mGender = "1";
    /**
     * Not editable here. Copied from the saved UserInfo and passed through to the update call; it
     * stays null when nothing is saved.
     */
    private String mIconUrl;
    private String mBirth;

    @Override
    public int getLayoutId() {
        return R.layout.ac_edit_profile_layout;
    }

    @Override
    protected void setupActivityComponent(AppComponent appComponent) {
        DaggerBookComponent.builder().appComponent(appComponent).build().inject(this);
    }

    @Override
    public void initToolBar() {
    }

    @Override
    public void initDatas() {
        mPresenter.attachView(this);
        // An explicit phone extra takes priority. The saved mobile is used only when the extra is
        // missing or empty.
        mPhone = getIntent().getStringExtra("phone");
        // 头像和生日沿用已保存的资料，接口成功后会整体写回
        UserInfo userInfo = UserManager.getInstance().getUserInfo(this);
        if (userInfo != null) {
            mEdtName.setText(userInfo.getName());
            // A missing gender keeps the default "1", so the label shows male.
            if (!TextUtils.isEmpty(userInfo.getGender())) {
                mGender = userInfo.getGender();
            }
            mIconUrl = userInfo.getIconurl();
            mBirth = userInfo.getBirthTime();
            if (TextUtils.isEmpty(mPhone)) {
                mPhone = userInfo.getMobile();
            }
        }
        // Any value other than "2" shows the male label, which matches the "1" default.
        mTvSex.setText(getString("2".equals(mGender) ? R.string.ac_edit_profile_female : R.string.ac_edit_profile_male));
    }

    @Override
    public void configViews() {
        BarUtils.setStatusBarLightMode(this, true);
    }

    @OnClick({R.id.iv_back, R.id.ac_edit_profile_tv_skip, R.id.ac_edit_profile_tv_sex, R.id.ac_edit_profile_tv_commit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
            case R.id.ac_edit_profile_tv_skip:
                finish();
                break;
            case R.id.ac_edit_profile_tv_sex:
                GenderDialog dialog = new GenderDialog(this);
                dialog.setOnGenderClickListener(gender -> {
                    // Maps the chosen label back to a code by text: an exact match with the male
                    // string gives "1", and anything else gives "2". The dialog's labels must
                    // therefore equal these resources.
                    mGender = gender.equals(getString(R.string.ac_edit_profile_male)) ? "1" : "2";
                    // The label shows the dialog's text as it is.
                    mTvSex.setText(gender);
                });
                dialog.show();
                break;
            case R.id.ac_edit_profile_tv_commit:
                String name = mEdtName.getText().toString().trim();
                // Empty or whitespace-only names stop here, before any dialog is shown or request
                // is sent.
                if (TextUtils.isEmpty(name)) {
                    ToastUtils.showSingleToast(getString(R.string.ac_edit_profile_name_hint));
                    return;
                }
                // The progress dialog shown here is hidden by complete().
                showDialog();
                mPresenter.getEditProFile(this, mPhone, name, mIconUrl, mGender, mBirth);
                break;
            default:
                break;
        }
    }

    @Override
    public void showEditProFile() {
        ToastUtils.showSingleToast(getString(R.string.ac_edit_profile_success));
        finish();
    }

    /**
     * Empty, so on failure the screen stays open with the entered values kept.
     */
    @Override
    public void showError() {
    }

    @Override
    public void complete() {
        dismissDialog();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with attachView in initDatas. The null check covers a presenter that was never
        // injected.
        if (mPresenter != null) {
            mPresenter.detachView();
        }
    }
}

/*
 * A form to add or edit the bound account, with account, name, ID card and phone fields and a
 * commit button. initDatas reads an optional bean from the ZHIFUBAO extra and attaches the
 * presenter. configViews prefills the fields from mAccountBean, so it depends on initDatas having
 * read the bean first, and then installs four watchers that enable commit only when all four
 * fields have text. Commit calls saveUserBinding without an id for a new binding, or with the
 * bean's id to update one. When the presenter reports success, complete posts
 * binding_zhifubao_account so the account list reloads, then closes.
 */
package com.fenvora.qynovels.ui.welfare.activity;

import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.fenvora.qynovels.R;
import com.fenvora.qynovels.base.BaseActivity;
import com.fenvora.qynovels.bean.base.BaseEvent;
import com.fenvora.qynovels.component.AppComponent;
import com.fenvora.qynovels.component.DaggerMainComponent;
import com.fenvora.qynovels.ui.welfare.bean.UserBindingZhifubaoBean;
import com.fenvora.qynovels.ui.welfare.contrct.ZhifubaoAccountEditContract;
import com.fenvora.qynovels.ui.welfare.presenter.ZhifubaoAccountEditPresenter;
import com.fenvora.qynovels.utils.AndroidLiuHaiUtils;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

public class ZhifubaoAccountInfoActivity extends BaseActivity implements ZhifubaoAccountEditContract.View {


    @Bind(R.id.et_account)
    EditText mEtAccount;
    @Bind(R.id.et_name)
    EditText mEtName;
    @Bind(R.id.et_idCard)
    EditText mEtIdCard;
    @Bind(R.id.et_phone)
    EditText mEtPhone;
    @Bind(R.id.ac_add_account_tv_commit)
    TextView mTvCommit;
    @Bind(R.id.rl_head)
    RelativeLayout mRlHead;

    //支付宝账号
    public static final String ZHIFUBAO = "zhifubao_account";


    /**
     * Each watcher sets its own flag from the trimmed text. The button state is decided from the
     * raw lengths of all four fields instead, so text made only of spaces still counts as filled.
     */
    private boolean isComplete1, isComplete2, isComplete3,isComplete4;

    /**
     * Null for a new binding. When present, it prefills the form and supplies the id that turns
     * commit into an update.
     */
    private UserBindingZhifubaoBean mAccountBean;

    @Inject
    ZhifubaoAccountEditPresenter mPresenter;

    /**
     * Pass null to open an empty form for a new binding. The bean is read back with
     * getSerializableExtra under the same ZHIFUBAO key.
     */
    public static void startActivity(Context context, UserBindingZhifubaoBean userBindingZhifubaoBean) {
        context.startActivity(new Intent(context, ZhifubaoAccountInfoActivity.class).putExtra(ZHIFUBAO,userBindingZhifubaoBean));
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_zhifubao_account_info;
    }

    @Override
    public void initToolBar() {

    }

    @Override
    protected void setupActivityComponent(AppComponent appComponent) {
        DaggerMainComponent.builder().appComponent(appComponent).build().inject(this);
    }

    @Override
    public void initDatas(){
        Intent intent = getIntent();
        // A missing extra leaves mAccountBean null, which is the new-binding case.
        if (intent != null){
            mAccountBean = (UserBindingZhifubaoBean) intent.getSerializableExtra(ZHIFUBAO);
        }
        AndroidLiuHaiUtils.setTopViewMargin(this, mRlHead);
        mPresenter.attachView(this);
    }

    @Override
    public void configViews() {
        if (mAccountBean != null) {
            // The account field is filled from the phone value, the same source as the phone field
            // below.
            mEtAccount.setText(mAccountBean.getPhone());
            mEtIdCard.setText(mAccountBean.getIdIdentity());
            mEtName.setText(mAccountBean.getName());
            mEtPhone.setText(mAccountBean.getPhone());
        }
        // The watchers are added after the prefill, so those setText calls do not trigger them.
        // The commit button therefore keeps its state from the layout until the first edit.
        mEtAccount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                String str = editable.toString().trim();
                isComplete1 = str.length() > 0;
                // All four watchers repeat this check over every field, so the button reflects the
                // whole form whichever field changed. For example, clearing the name disables
                // commit even while the other three fields hold text.
                if (mEtAccount.getText().length() > 0 && mEtIdCard.getText().length() > 0 && mEtName.getText().length() > 0 && mEtPhone.getText().length() > 0) {
                    mTvCommit.setBackground(mContext.getResources().getDrawable(R.drawable.bg_button_theme_12));
                    mTvCommit.setEnabled(true);
                } else {
                    mTvCommit.setBackground(mContext.getResources().getDrawable(R.drawable.bg_button_grey_18));
                    mTvCommit.setEnabled(false);
                }
            }
        });
        // Same logic as the account watcher, but for the name field and its flag.
        mEtName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                String str = editable.toString().trim();
                isComplete2 = str.length() > 0;
                if (mEtAccount.getText().length() > 0 && mEtIdCard.getText().length() > 0 && mEtName.getText().length() > 0 && mEtPhone.getText().length() > 0) {
                    mTvCommit.setBackground(mContext.getResources().getDrawable(R.drawable.bg_button_theme_12));
                    mTvCommit.setEnabled(true);
                } else {
                    mTvCommit.setBackground(mContext.getResources().getDrawable(R.drawable.bg_button_grey_18));
                    mTvCommit.setEnabled(false);
                }

            }
        });
        // Same logic as the account watcher, but for the ID card field and its flag.
        mEtIdCard.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                String str = editable.toString().trim();
                isComplete3 = str.length() > 0;
                if (mEtAccount.getText().length() > 0 && mEtIdCard.getText().length() > 0 && mEtName.getText().length() > 0 && mEtPhone.getText().length() > 0) {
                    mTvCommit.setBackground(mContext.getResources().getDrawable(R.drawable.bg_button_theme_12));
                    mTvCommit.setEnabled(true);
                } else {
                    mTvCommit.setBackground(mContext.getResources().getDrawable(R.drawable.bg_button_grey_18));
                    mTvCommit.setEnabled(false);
                }
            }
        });
        // Same logic as the account watcher, but for the phone field and its flag.
        mEtPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                String str = editable.toString().trim();
                isComplete4 = str.length() > 0;
                if (mEtAccount.getText().length() > 0 && mEtIdCard.getText().length() > 0 && mEtName.getText().length() > 0 && mEtPhone.getText().length() > 0) {
                    mTvCommit.setBackground(mContext.getResources().getDrawable(R.drawable.bg_button_theme_12));
                    mTvCommit.setEnabled(true);
                } else {
                    mTvCommit.setBackground(mContext.getResources().getDrawable(R.drawable.bg_button_grey_18));
                    mTvCommit.setEnabled(false);
                }
            }
        });
    }

    @Override
    public void showError() {

    }

    /**
     * Called by the presenter after a save.
     */
    @Override
    public void complete() {
        // This tag must match the string that ZhifubaoAccountActivity.notifyEvent switches on, or
        // the account screen will not reload.
        EventBus.getDefault().post(new BaseEvent<>("binding_zhifubao_account",null));
        finish();
    }

    @OnClick({R.id.iv_back, R.id.ac_add_account_tv_commit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.ac_add_account_tv_commit:
                // Both calls send the name, ID card and phone text as typed; the account field's
                // text is not passed. The update call adds the bean's id converted to a String.
                if (mAccountBean == null) {
                    mPresenter.saveUserBinding(mContext,mEtName.getText().toString(),mEtIdCard.getText().toString(),mEtPhone.getText().toString());
                }else {
                    mPresenter.saveUserBinding(mContext,mEtName.getText().toString(),mEtIdCard.getText().toString(),mEtPhone.getText().toString(),String.valueOf(mAccountBean.getId()));
                }
                break;
        }
    }
}

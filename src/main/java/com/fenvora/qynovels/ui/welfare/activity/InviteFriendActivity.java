/*
 * Lets the user enter an invite code, sends it through the injected presenter, and on success
 * replaces the input panel with a panel that shows the binding details. mPresenter must be
 * injected by setupActivityComponent before initDatas, which attaches this view to it. The
 * presenter reports back through bindingCodeBack with the server result and through complete,
 * which re-enables the button. Which panel is visible also decides what the button does, and a
 * successful bind writes a preference flag and posts an EventBus event.
 */
package com.fenvora.qynovels.ui.welfare.activity;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.fenvora.qynovels.R;
import com.fenvora.qynovels.base.BaseActivity;
import com.fenvora.qynovels.base.BaseResponse;
import com.fenvora.qynovels.bean.base.BaseEvent;
import com.fenvora.qynovels.component.AppComponent;
import com.fenvora.qynovels.component.DaggerMainComponent;
import com.fenvora.qynovels.ui.welfare.bean.BindingCodeBean;
import com.fenvora.qynovels.ui.welfare.contrct.InviteContract;
import com.fenvora.qynovels.ui.welfare.presenter.InvitePresenter;
import com.fenvora.qynovels.utils.AndroidLiuHaiUtils;
import com.fenvora.qynovels.utils.DateUtil;
import com.fenvora.qynovels.utils.ScreenUtils;
import com.fenvora.qynovels.utils.SharedPreferencesUtil;
import com.fenvora.qynovels.utils.ToastUtils;

import java.util.Date;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

/**
 * @Description: 邀请好友
 */
//邀请有礼

public class InviteFriendActivity extends BaseActivity implements InviteContract.View { // 邀请好友
    /**
     * The view binder fills these view fields and clears them again on unbind.
     */
    @Bind(R.id.my_toolbar_title)
    TextView mToolbarTitle;
    @Bind(R.id.rl_head)
    RelativeLayout mRlHead;
    @Bind(R.id.ac_invite_import_red_code_ll)
    LinearLayout mLlImportRedCode;
    @Bind(R.id.ac_invite_et)
    EditText mInviteEt;
    @Bind(R.id.ac_invite_button)
    TextView mTvInviteButton;
    @Bind(R.id.ac_invite_binding_state_ll)
    LinearLayout mLlBindingState;
    @Bind(R.id.ac_invite_tv_title)
    TextView mTvTitle;
    @Bind(R.id.ac_invite_tv_time)
    TextView mTvTime;
    @Bind(R.id.ac_invite_tv_bind_state)
    TextView mTvBindState;
    @Bind(R.id.ac_invite_tv_invite_name)
    TextView mTvInviteName;
    @Bind(R.id.ac_invite_tv_money)
    TextView mTvMoney;
    @Inject
    InvitePresenter mPresenter;

    @Override
    public void initToolBar() {
    }

    @Override
    protected void setupActivityComponent(AppComponent appComponent) {
        DaggerMainComponent
                .builder()
                .appComponent(appComponent)
                .build()
                .inject(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_invite_friend;
    }

    @Override
    public void initDatas() {
        mPresenter.attachView(this);

        AndroidLiuHaiUtils.setTopViewMargin(this, mRlHead);
    }

    @Override
    public void configViews() {
        mInviteEt.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                // The hint is emptied while the field has focus, and the string-resource hint is
                // restored once focus leaves.
                if (b) {
                    ((EditText) view).setHint("");
                } else {
                    ((EditText) view).setHint(mContext.getString(R.string.ac_invite_red_code_input_hint));
                }
            }
        });
    }

    @Override
    public void showError() {
    }

    @Override
    public void bindingCodeBack(BaseResponse<BindingCodeBean> bindingCodeBeanBaseResponse) {
        // A code of -1 is the failure case: the server message is shown as a toast and the input
        // panel stays visible, so a later button press submits again.
        if (bindingCodeBeanBaseResponse.getCode() == -1) {
            ToastUtils.showShort(bindingCodeBeanBaseResponse.getMessage());
        } else {
            // Every other code counts as bound. Because the status panel becomes visible,
            // onViewClicked will from now on treat the button as a close button.
            mLlImportRedCode.setVisibility(View.GONE);
            mLlBindingState.setVisibility(View.VISIBLE);

            // Code 1 hides the title and time rows, and any other non -1 code shows them. The time
            // text is still set in both cases.
            if (bindingCodeBeanBaseResponse.getCode() == 1) {
                mTvTitle.setVisibility(View.GONE);
                mTvTime.setVisibility(View.GONE);
            } else {
                mTvTitle.setVisibility(View.VISIBLE);
                mTvTime.setVisibility(View.VISIBLE);
            }
            // The invitation time goes to the Date constructor, which reads a number as
            // milliseconds since the epoch. getData() has to be non-null on this branch.
            mTvTime.setText(DateUtil.dateTimeToStr(new Date(bindingCodeBeanBaseResponse.getData().getInvitation_time())));
            mTvInviteName.setText(String.format(mContext.getString(R.string.ac_invite_binding_friend_name), bindingCodeBeanBaseResponse.getData().getBinding_user_name()));
            String money = String.format(mContext.getString(R.string.ac_invite_binding_friend_money), bindingCodeBeanBaseResponse.getData().getBingding_award());
            // The span starts at money.length() - 1 and ends at money.length(), so only the final
            // character is enlarged. For example, in a six-character string it covers index 5.
            // dpToPx is needed because the one-argument AbsoluteSizeSpan constructor takes pixels.
            SpannableString spannableString = new SpannableString(money);
            // 指定目标字符索引
            AbsoluteSizeSpan sizeSpan = new AbsoluteSizeSpan(ScreenUtils.dpToPx(16));
            // 最后一个字符使用 16dp 字号
            spannableString.setSpan(sizeSpan, money.length() - 1, money.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            mTvMoney.setText(spannableString);
            // The flag and the event come after the views are updated, and listeners match on the
            // "bind_invite_success" string.
            SharedPreferencesUtil.getInstance().putBoolean("binding_invite_code", true);
            // 绑定红包码成功
            EventBus.getDefault().post(new BaseEvent<>("bind_invite_success", null));
        }
    }


    @Override
    public void complete() {
        // This undoes the setEnabled(false) from the submit branch of onViewClicked.
        mTvInviteButton.setEnabled(true);
    }

    @OnClick({R.id.iv_back, R.id.ac_invite_button})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.ac_invite_button:
                // The status panel is GONE only while no bind has succeeded, so the button submits
                // in that state and closes the screen afterwards.
                if (mLlBindingState.getVisibility() == View.GONE) {
                    String invite_code = mInviteEt.getText().toString();
                    // Empty input is ignored and the button stays enabled. For non-empty input,
                    // the field is cleared, the request is sent, and the button stays disabled
                    // until complete runs.
                    if (!TextUtils.isEmpty(invite_code)) {
                        mInviteEt.setText("");
                        mPresenter.bindingInvitationCode(mContext, invite_code);
                        mTvInviteButton.setEnabled(false);
                    }
                } else {
                    finish();
                }
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Detaching after super.onDestroy releases the presenter's link to this destroyed view.
        mPresenter.detachView();
    }
}

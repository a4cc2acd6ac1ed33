/*
 * Shows the user's bound account and lets the user choose it, add one or edit it. initDatas
 * registers for bus events, attaches the injected presenter and asks it to load bindings. The
 * presenter answers through resetZhifubaoAccount, which keeps the first entry and redraws the row
 * through setAccount. Tapping the card returns that entry to the caller as a RESULT_OK result, or
 * opens ZhifubaoAccountInfoActivity when there is none. When that screen saves, it posts a
 * binding_zhifubao_account event that makes this screen reload, and onDestroy detaches the
 * presenter and unregisters from the bus.
 */
package com.fenvora.qynovels.ui.welfare.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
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
import com.fenvora.qynovels.ui.welfare.contrct.ZhifubaoAccountContract;
import com.fenvora.qynovels.ui.welfare.presenter.ZhifubaoAccountPresenter;
import com.fenvora.qynovels.utils.AndroidLiuHaiUtils;

import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ZhifubaoAccountActivity extends BaseActivity implements ZhifubaoAccountContract.View {


    @Bind(R.id.ac_zhifubao_account_iv_right_icon)
    ImageView mIvRightIcon;
    @Bind(R.id.ac_zhifubao_account_tv_account)
    TextView mTvAccount;
    @Bind(R.id.rl_head)
    RelativeLayout mRlHead;
    @Bind(R.id.ac_zhifubao_account_tv_fix_binding)
    TextView mFixBinding;

    @Inject
    ZhifubaoAccountPresenter mPresenter;

    /**
     * Stays null until the presenter delivers a non-empty list. Its null check drives both
     * setAccount and the card click.
     */
    private UserBindingZhifubaoBean mUserBindingZhifubaoBean;

    private boolean haveAccount = false;


    /**
     * Starts the screen for a result, so the caller gets the chosen account under the extra "data"
     * in onActivityResult with this requestCode.
     */
    public static void startActivity(Activity activity,int requestCode){
        activity.startActivityForResult(new Intent(activity,ZhifubaoAccountActivity.class),requestCode);
    }

    @Override
    public void showError() {

    }

    @Override
    public void complete() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_zhifubao_account;
    }

    @Override
    public void initToolBar() {
    }

    @Override
    protected void setupActivityComponent(AppComponent appComponent) {
        DaggerMainComponent.builder().appComponent(appComponent).build().inject(this);
    }

    @Override
    public void initDatas() {
        EventBus.getDefault().register(this);
        mPresenter.attachView(this);
        mPresenter.showUserBinding(mContext);
        AndroidLiuHaiUtils.setTopViewMargin(this, mRlHead);
        // This runs before any data can arrive, so the first draw is always the empty state: the
        // default icon with the fix-binding text hidden.
        setAccount();
    }
    /**
     * Switches the row between its empty and bound states. The account text is set only in the
     * bound branch, so until an account exists it shows whatever the layout gives it.
     */
    private void setAccount(){
        if (mUserBindingZhifubaoBean == null){
            mIvRightIcon.setImageDrawable(getResources().getDrawable(R.mipmap.gengduo_tixian_default));
            mFixBinding.setVisibility(View.GONE);
        }else {
            mIvRightIcon.setImageDrawable(getResources().getDrawable(R.mipmap.xuanze_tixian_default));
            mTvAccount.setText(mUserBindingZhifubaoBean.getPhone());
            mFixBinding.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void configViews() {

    }


    @OnClick({R.id.iv_back, R.id.ac_zhifubao_account_cardView,R.id.ac_zhifubao_account_tv_fix_binding})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            // With an account, the bean goes back to the caller under "data" and the screen
            // closes. Without one, the info screen opens with no bean through a plain
            // startActivity, so no result returns here; the refresh arrives as a bus event
            // instead.
            case R.id.ac_zhifubao_account_cardView:
                if (mUserBindingZhifubaoBean != null){
                    Intent intent = new Intent();
                    intent.putExtra("data",mUserBindingZhifubaoBean);
                    setResult(Activity.RESULT_OK,intent);
                    finish();
                }else {
                    startActivity(new Intent(this, ZhifubaoAccountInfoActivity.class));
                }
                break;
            case R.id.ac_zhifubao_account_tv_fix_binding:
                // This text can only be clicked while visible, and setAccount shows it only when
                // an account exists, so the info screen receives a filled bean to edit.
                ZhifubaoAccountInfoActivity.startActivity(mContext,mUserBindingZhifubaoBean);
                break;
        }
    }

    @Override
    public void resetZhifubaoAccount(List<UserBindingZhifubaoBean> data) {
        // A null or empty list is ignored and any account already shown stays. When the list has
        // several entries, only the first is used.
        if (data != null && !data.isEmpty()){
            mUserBindingZhifubaoBean = data.get(0);
            setAccount();
        }
    }

    /**
     * Runs on the main thread, so the reload starts from the UI thread. Tags other than
     * binding_zhifubao_account are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void notifyEvent(BaseEvent event) {
        switch (event.mTag) {
            case "binding_zhifubao_account":
                mPresenter.showUserBinding(mContext);
                break;
        }
    }


    @Override
    protected void onDestroy() {
        // This guard covers the case where injection never set the presenter.
        if (mPresenter != null) {
            mPresenter.detachView();
        }
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}

/*
 * Lets the user pick a reading preference (female, male or skip), reports it through the
 * presenter, and then moves on to the next screen. initDatas reads the "fromfirst" extra,
 * registers with EventBus and attaches the presenter. configViews highlights the saved gender.
 * Each click updates the highlight and queues a delayed message, and the handler turns that
 * message into a single updateUserInfo call. The presenter then calls back complete or showError.
 * Both open MainActivity when fromfirst is set and ChooseTypeActivity otherwise, and only complete
 * clears the first_install flag. A "finish_favor_new_page" event also closes the page.
 */
package com.fenvora.qynovels.ui.bookstack.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fenvora.qynovels.R;
import com.fenvora.qynovels.base.BaseActivity;
import com.fenvora.qynovels.bean.base.BaseEvent;
import com.fenvora.qynovels.component.AppComponent;
import com.fenvora.qynovels.component.DaggerMainComponent;
import com.fenvora.qynovels.manager.UserManager;
import com.fenvora.qynovels.ui.bookstack.bean.OrderFavoriteBean;
import com.fenvora.qynovels.ui.bookstack.contract.FirstFavoriteContract;
import com.fenvora.qynovels.ui.bookstack.presenter.FirstFavoritePresenter;
import com.fenvora.qynovels.ui.main.activity.MainActivity;
import com.fenvora.qynovels.utils.SharedPreferencesUtil;

import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class FirstFavoriteNewActivity extends BaseActivity implements FirstFavoriteContract.View {

    private static final String TAG = "FirstFavoriteNewActivit";
    @Inject
    FirstFavoritePresenter mPresenter;

    @Bind(R.id.ac_favorite_tv_hint)
    TextView mTvHint;


    /**
     * True only when the launching intent carried "fromfirst"=true. It decides where complete and
     * showError go, and whether first_install is cleared.
     */
    boolean fromfirst;
    @Bind(R.id.man_pic)
    ImageView man_pic;
    @Bind(R.id.man_tv)
    TextView man_tv;
    @Bind(R.id.famale_pic)
    ImageView famale_pic;
    @Bind(R.id.famale_tv)
    TextView famale_tv;
    @Bind(R.id.ll_woman)
    LinearLayout woman;
    @Bind(R.id.ll_man)
    LinearLayout man;

    @Override
    public int getLayoutId() {
        return R.layout.activity_firstfavorite;
    }

    @Override
    public void initToolBar() {

    }

    /**
     * Builds a MainComponent from the app component and injects this activity, which sets
     * mPresenter.
     */
    @Override
    protected void setupActivityComponent(AppComponent appComponent) {
        DaggerMainComponent
                .builder()
                .appComponent(appComponent)
                .build()
                .inject(this);
    }

    @Override
    public void initDatas() {

        //====是否来自首次喜好


        fromfirst = getIntent().getBooleanExtra("fromfirst", false);


        // Paired with the unregister in onDestroy; recommendEvent can only fire between the two.
        EventBus.getDefault().register(this);
        //=====执行关联
        mPresenter.attachView(this);
    }

    @Override
    public void configViews() {


        String sex = UserManager.getInstance().GetSex(this);
        Log.d(TAG, "gender:" + sex);
        // Only "2" shows the female option as selected. Any other value, including null or "0",
        // highlights male; "2".equals avoids a null dereference.
        if ("2".equals(sex)) {
            famale_pic.setImageResource(R.mipmap.girl_tuijian_selected);
            man_pic.setImageResource(R.mipmap.boy_tuijian_default);
            man_tv.setBackgroundResource(R.drawable.bg_firstfavor_man);
            famale_tv.setBackgroundResource(R.drawable.bg_firstfavor_woman_select);
        } else {
            famale_pic.setImageResource(R.mipmap.girl_tuijian_default);
            man_pic.setImageResource(R.mipmap.boy_tuijian_selected);
            man_tv.setBackgroundResource(R.drawable.bg_firsttfavor_man_select);
            famale_tv.setBackgroundResource(R.drawable.bg_firstfavor_man);
        }


    }

    // Set once the single gender update has been sent
    private boolean mUpdateSent;

    // Sends the chosen gender ("2" female, "1" male, "0" skipped) to the server
    @SuppressLint("HandlerLeak")
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (mUpdateSent) {
                return;
            }
            mUpdateSent = true;
            // The what codes come from onClick: 0 for the woman row, 1 for the man row and 2 for
            // the skip view, which falls into the else branch.
            if (msg.what == 0) {
                mPresenter.updateUserInfo(mContext, "2");
            } else if (msg.what == 1) {
                mPresenter.updateUserInfo(mContext, "1");
            } else {
                mPresenter.updateUserInfo(mContext, "0");
            }

            super.handleMessage(msg);
        }
    };

    @OnClick({R.id.ll_woman, R.id.ll_man, R.id.ac_favorite_tv_jump})
    public void onClick(View view) {
        // The hint becomes visible on the first tap and nothing here hides it again.
        mTvHint.setVisibility(View.VISIBLE);
        // A null token removes every pending message on this handler, so a tap within 200 ms of
        // the previous one cancels the earlier choice.
        handler.removeCallbacksAndMessages(null);

        switch (view.getId()) {
            case R.id.ll_woman:

                // The highlight changes at once, but the request goes 200 ms later. A click replaces
                // the message still queued, and only the first one handled sends an update.
                handler.sendEmptyMessageDelayed(0, 200);
                famale_pic.setImageResource(R.mipmap.girl_tuijian_selected);
                man_pic.setImageResource(R.mipmap.boy_tuijian_default);
                man_tv.setBackgroundResource(R.drawable.bg_firstfavor_man);
                famale_tv.setBackgroundResource(R.drawable.bg_firstfavor_woman_select);
                break;
            case R.id.ll_man:
                handler.sendEmptyMessageDelayed(1, 200);
                famale_pic.setImageResource(R.mipmap.girl_tuijian_default);
                man_pic.setImageResource(R.mipmap.boy_tuijian_selected);
                man_tv.setBackgroundResource(R.drawable.bg_firsttfavor_man_select);
                famale_tv.setBackgroundResource(R.drawable.bg_firstfavor_man);


                break;
            // Skipping leaves the highlight as configViews or an earlier tap set it.
            case R.id.ac_favorite_tv_jump:
                handler.sendEmptyMessageDelayed(2, 200);
                break;

        }
    }

    /**
     * This page has no use for the favorites list, so the contract callback is left empty.
     */
    @Override
    public void refreshPointUI(List<OrderFavoriteBean> orderFavoriteBeans) {
    }

    /**
     * A failed update still leaves the page, going to the same destination as complete, but
     * first_install keeps its value.
     */
    @Override
    public void showError() {
        dismissDialog();

        if (fromfirst) {
            Intent intent = new Intent(this,
                    MainActivity.class);
            startActivity(intent);
            finish();
        } else {
            startActivity(new Intent(this,
                    ChooseTypeActivity.class));
            finish();
        }


    }

    @Override
    public void complete() {
        dismissDialog();


        if (fromfirst) {
            // Only a successful update reached from the first-run flow marks first install as
            // done.
            SharedPreferencesUtil.getInstance().putBoolean("first_install", false);


            Intent intent = new Intent(this,
                    MainActivity.class);
            startActivity(intent);
            finish();
        } else {
            startActivity(new Intent(this,
                    ChooseTypeActivity.class));
            finish();
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Detaching stops the presenter from calling back into a destroyed view.
        if (mPresenter != null)
            mPresenter.detachView();
        EventBus.getDefault().unregister(this);
        // Runs the generated unbind, which nulls the bound view fields.
        ButterKnife.unbind(this);

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void recommendEvent(BaseEvent event) {
        switch (event.mTag) {
            case "finish_favor_new_page":
                // Skips finish when the page is already closing, for example after complete has
                // finished it.
                if (!isFinishing()) {
                    finish();
                }
                break;
        }

    }
}

/*
 * Lists exchange offers in a RecyclerView, each one a WelfareViewBean passed in by the caller,
 * with a banner pager above them and the user's gold balance. initDatas reads the list and the
 * fromDetail flag, then asks FreeAdPresenter for banners and the balance. The presenter answers
 * through refreshBannerUI and resetGoldAmount. The balance decides what each offer's button does:
 * an affordable offer opens ConvertActivity, and otherwise the user is sent to earn more or back.
 * A refresh_gold_number event, which ConvertActivity posts after an exchange, starts a new balance
 * fetch.
 */
package com.fenvora.qynovels.ui.welfare.activity;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.fenvora.qynovels.R;
import com.fenvora.qynovels.base.BaseActivity;
import com.fenvora.qynovels.bean.base.BaseEvent;
import com.fenvora.qynovels.component.AppComponent;
import com.fenvora.qynovels.component.DaggerMainComponent;
import com.fenvora.qynovels.manager.UserManager;
import com.fenvora.qynovels.ui.login.activity.WechatLoginActivity;
import com.fenvora.qynovels.ui.welfare.adapter.FreeAdAdapter;
import com.fenvora.qynovels.ui.welfare.adapter.FreeBannerVpAdapter;
import com.fenvora.qynovels.ui.welfare.adapter.FreeBannerVpListener;
import com.fenvora.qynovels.ui.welfare.bean.BannerItemBean;
import com.fenvora.qynovels.ui.welfare.bean.WelfareViewBean;
import com.fenvora.qynovels.ui.welfare.contrct.FreeAdContract;
import com.fenvora.qynovels.ui.welfare.presenter.FreeAdPresenter;
import com.fenvora.qynovels.utils.glide.GlideRoundTransform;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class FreeAdActivity extends BaseActivity implements FreeAdContract.View {

    @Bind(R.id.tv_number_yuanbao)
    TextView mTvNumber;
    @Bind(R.id.ac_free_ad_view_pager)
    ViewPager mVp;
    @Bind(R.id.ac_free_ad_point_layout)
    LinearLayout mPointLayout;
    @Bind(R.id.ac_free_ad_rcy)
    RecyclerView mRcy;

    private FreeAdAdapter mAdapter;
    @Inject
    FreeAdPresenter mPresenter;
    /**
     * amountYb starts at 0 and only resetGoldAmount sets it, so until the balance arrives every
     * offer takes the not-enough branch.
     */
    private List<WelfareViewBean> mData;
    private int amountYb;
    /**
     * True when the activity is opened with the fromDetail extra; it changes where the details
     * link and the not-enough branch lead.
     */
    private boolean fromDetail=false;

    @Override
    protected void setupActivityComponent(AppComponent appComponent) {
        DaggerMainComponent.builder()
                .appComponent(appComponent)
                .build().inject(this);
    }

    @Override
    public void initDatas() {
        // This registration is paired with unregister in onDestroy; without it, notify would never
        // receive the refresh event.
        EventBus.getDefault().register(this);
        mPresenter.attachView(this);
        mData = (List<WelfareViewBean>) getIntent().getSerializableExtra("data");
        fromDetail=getIntent().getBooleanExtra("fromDetail",false);
        // The results come back through refreshBannerUI and resetGoldAmount.
        mPresenter.getBanner();
        mPresenter.getGoldAmount(mContext);
    }

    @Override
    public void configViews() {
        LinearLayoutManager lm = new LinearLayoutManager(mContext);
        mRcy.setLayoutManager(lm);
        mAdapter = new FreeAdAdapter(mContext);
        mAdapter.setButtonClickListener(new FreeAdAdapter.OnButtonClickListener() {
            @Override
            public void onButtonClick(WelfareViewBean data) {
                // The comparison is strict: with a balance of 100, an offer whose reward is 100
                // goes to the else branch, while a reward of 80 opens ConvertActivity.
                if (Integer.valueOf(data.getReward()) < amountYb) {
                    handlerYuanbao(data);
                } else {
                   if(fromDetail){//从详情页进入时去福利页赚取元宝
                       // From the detail page, a logged-in user is sent to WelfareActivity to earn
                       // more, and a guest goes to WechatLoginActivity first.
                       if(UserManager.getInstance().isLogin(mContext))
                           startActivity(new Intent(mContext, WelfareActivity.class));
                       else
                           startActivity(new Intent(mContext, WechatLoginActivity.class));
                   }else {
                       finish();
                   }
                }
            }
        });
        mRcy.setAdapter(mAdapter);
        mAdapter.setData(mData);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void notify(BaseEvent msg) {
        // Only the refresh_gold_number tag is handled; other BaseEvent posts are ignored.
        if (TextUtils.equals("refresh_gold_number", msg.mTag)) {
            mPresenter.getGoldAmount(mContext);
        }
    }

    @OnClick({R.id.iv_back, R.id.tv_record_convert, R.id.tv_details_yuanbao, R.id.tv_get_more, R.id.tv_user_hour, R.id.tv_user_day, R.id.tv_user_week, R.id.tv_user_month})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_details_yuanbao://从详情页进入时直接返回

                // When the page was reached from the detail page, this link just returns there,
                // and isFinishing guards against a second finish; otherwise it opens
                // RecordNewDetailActivity with the detail title.
                if(fromDetail){
                    if(!isFinishing())
                        finish();
                }else{
                    Intent intent=new Intent(mContext,RecordNewDetailActivity.class);
                    intent.putExtra("title",getString(R.string.ac_record_detail_title_detail));
                    startActivity(intent);
                }


                break;
            case R.id.tv_get_more:

                finish();
                break;
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_record_convert:
                // Opens RecordDetailActivity, passing the record title string as its "title"
                // extra.
                Intent intent=new Intent(mContext,RecordDetailActivity.class);
                intent.putExtra("title",getString(R.string.ac_record_detail_title_record));
                startActivity(intent);

                break;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.ac_free_ad_layout;
    }

    @Override
    public void initToolBar() {

    }

    @Override
    public void showError() {

    }

    @Override
    public void complete() {
        dismissDialog();
    }

    @Override
    public void refreshBannerUI(List<BannerItemBean> beenList) {
        // A null or empty list returns before any view is made visible.
        if (beenList == null || beenList.isEmpty())
            return;
        List<ImageView> mVpImgs = new ArrayList<>();
        mVp.setVisibility(View.VISIBLE);
        mPointLayout.setVisibility(View.VISIBLE);
        for (int i = 0; i < beenList.size(); i++) {
            ImageView traitView = new ImageView(this);
            traitView.setScaleType(ImageView.ScaleType.FIT_XY);
            Glide.with(this)
                    .load(beenList.get(i).getBannerPath())
                    .asBitmap()
                    .transform(new GlideRoundTransform(mContext))
                    .into(traitView);
            mVpImgs.add(traitView);
            ImageView point = new ImageView(this);
            // The first dot starts selected, matching the pager's first page; the other dots use
            // the normal shape.
            if (i == 0) {
                point.setBackgroundResource(R.drawable.shape_ac_free_point_selected);
            } else {
                point.setBackgroundResource(R.drawable.shape_ac_free_point_nor);
            }
            // Dots are 15 × 15 pixels, and every dot after the first gets a 10-pixel left margin,
            // so n dots span 15n + 10(n − 1) pixels; for example, 3 dots take 65.
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(15, 15);
            if (i != 0) {
                lp.leftMargin = 10;
            }
            point.setLayoutParams(lp);
            mPointLayout.addView(point);

            traitView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                }
            });
        }
        FreeBannerVpAdapter adapter = new FreeBannerVpAdapter(this);
        mVp.setAdapter(adapter);
        adapter.setData(mVpImgs);
        // The dot layout is handed to FreeBannerVpListener, which becomes the pager's page-change
        // listener.
        FreeBannerVpListener changeListener = new FreeBannerVpListener(mPointLayout);
        mVp.setOnPageChangeListener(changeListener);
    }

    private void handlerYuanbao(WelfareViewBean data) {
        Intent intent = new Intent(mContext, ConvertActivity.class);
        // ConvertActivity reads this bean back under the same "data" key.
        intent.putExtra("data", data);
        startActivity(intent);
    }

    @Override
    public void resetGoldAmount(Integer amount) {
        amountYb = amount;
        mTvNumber.setText(String.valueOf(amount));
        // Each bean gets the new balance and the list is set on the adapter again, so the rows are
        // redrawn against the current amount.
        for (WelfareViewBean bean : mData) {
            bean.setAmount(amount);
        }
        mAdapter.setData(mData);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters from EventBus and detaches the presenter, undoing the two registrations made
        // in initDatas.
        EventBus.getDefault().unregister(this);
        mPresenter.detachView();
    }
}

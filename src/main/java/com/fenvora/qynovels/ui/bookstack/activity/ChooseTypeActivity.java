/*
 * Lets the user pick preferred book categories. initDatas attaches the presenter, and configViews
 * requests the category list and shows a loading dialog. The presenter answers through
 * showCategoryList, which marks saved choices, splits the categories by flag into two headed
 * groups, and lays them out in a four-column grid. Confirming joins the chosen numbers into a
 * comma string, saves it in UserManager and posts it. Success, error and skip all post the same
 * finish event and close the screen, while complete dismisses the dialog.
 */
package com.fenvora.qynovels.ui.bookstack.activity;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fenvora.qynovels.R;
import com.fenvora.qynovels.base.BaseActivity;
import com.fenvora.qynovels.base.BaseRcyAdapter;
import com.fenvora.qynovels.base.BaseResponse;
import com.fenvora.qynovels.bean.base.BaseEvent;
import com.fenvora.qynovels.component.AppComponent;
import com.fenvora.qynovels.component.DaggerMainComponent;
import com.fenvora.qynovels.manager.UserManager;
import com.fenvora.qynovels.ui.bookstack.adapter.ChooseTypeAdapter;
import com.fenvora.qynovels.ui.category.bean.BookCategoryItemBean;
import com.fenvora.qynovels.ui.category.contract.BookCategoryContract;
import com.fenvora.qynovels.ui.category.presenter.BookCategoryPresenter;
import com.fenvora.qynovels.utils.AndroidLiuHaiUtils;
import com.fenvora.qynovels.utils.BarUtils;
import com.fenvora.qynovels.utils.ScreenUtils;
import com.fenvora.qynovels.utils.ToastUtils;
import com.fenvora.qynovels.utils.decoration.MyFunctionItemDecoration;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

public class ChooseTypeActivity extends BaseActivity implements BookCategoryContract.View {
    @Bind(R.id.my_toolbar_title)
    TextView my_toolbar_title;
    @Bind(R.id.back)
    ImageView back;
    @Bind(R.id.rcy)
    RecyclerView mRcy;
    @Bind(R.id.common_top)
    RelativeLayout common_top;
    private boolean fromfirst;
    private List<BookCategoryItemBean> mData;
    @Inject
    BookCategoryPresenter mPresenter;
    /**
     * Reused on every confirm tap and cleared first, so earlier taps leave nothing behind.
     */
    private List<Integer> ids = new ArrayList<>();
    private final static String TAG = "ChooseTypeActivity";

    public static void startActivity(Context mContext) {
        Intent intent = new Intent(mContext, ChooseTypeActivity.class);
        mContext.startActivity(intent);
    }

    @Override
    protected void setupActivityComponent(AppComponent appComponent) {
        DaggerMainComponent.builder()
                .appComponent(appComponent)
                .build()
                .inject(this);
    }

    @OnClick({R.id.back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
        }
    }

    @Override
    public void initToolBar() {
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_choosetype;
    }

    @Override
    public void initDatas() {
        fromfirst = getIntent().getBooleanExtra("fromfirst", false);
        // The view must be attached before getCategoryList is called, so the presenter has a view
        // to send results to.
        mPresenter.attachView(this);
        my_toolbar_title.setVisibility(View.GONE);
    }

    @Override
    public void configViews() {
        AndroidLiuHaiUtils.setTopViewMargin(ChooseTypeActivity.this, common_top);
        BarUtils.setStatusBarLightMode(ChooseTypeActivity.this,true);
        mPresenter.getCategoryList();
        // The presenter's complete callback dismisses this dialog.
        showDialog();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mPresenter != null) {
            // Detaching stops the presenter from calling back into a destroyed activity.
            mPresenter.detachView();
        }
        ButterKnife.unbind(this);
    }


    @Override
    public void showCategoryList(final List<BookCategoryItemBean> data) {
        // Empty or missing data returns early, leaving the grid without an adapter.
        if (data == null || data.isEmpty()) {
            return;
        }
        String userLike = UserManager.getInstance().getUserLike(ChooseTypeActivity.this);
        String[] arr = null;
        if (!TextUtils.isEmpty(userLike)) {
            // A saved value such as "3,7" becomes ["3","7"], which the loop below matches against
            // each category number.
            arr = userLike.split(",");
        }

        List<String> list = null;
        if (arr != null) {
            list = Arrays.asList(arr);
        }
        List<BookCategoryItemBean> data1 = new ArrayList<>();
        List<BookCategoryItemBean> data2 = new ArrayList<>();

        for (BookCategoryItemBean bookCategoryItemBean : data) {
            if ("1".equals(bookCategoryItemBean.getFlag())) {
                data1.add(bookCategoryItemBean);
            } else {
                data2.add(bookCategoryItemBean);
            }

            // Numbers are compared as strings, so category 7 is preselected when "7" was saved.
            if (list != null && !list.isEmpty() && list.contains(String.valueOf(bookCategoryItemBean.getNumber()))) {
                bookCategoryItemBean.setIs_choose(true);
            }
        }

        mData = new ArrayList<>();
        // Marker beans use choosetype 1 for the top item, 2 and 3 for the two group headers, and 4
        // for the footer; category beans get no choosetype here.
        BookCategoryItemBean bookCategoryItemBean = new BookCategoryItemBean();
        bookCategoryItemBean.setChoosetype(1);
        mData.add(bookCategoryItemBean);

        BookCategoryItemBean bookCategoryItemBean1 = new BookCategoryItemBean();
        bookCategoryItemBean1.setChoosetype(2);

        // A header is added only when its group has entries, so an empty group adds no header at
        // all.
        if (!data1.isEmpty()) {
            mData.add(bookCategoryItemBean1);
            for (BookCategoryItemBean x : data1) {
                x.setIs_man(true);
                mData.add(x);
            }
        }
        BookCategoryItemBean bookCategoryItemBean2 = new BookCategoryItemBean();
        bookCategoryItemBean2.setChoosetype(3);
        if (!data2.isEmpty()) {
            mData.add(bookCategoryItemBean2);
            for (BookCategoryItemBean x : data2) {
                x.setIs_man(false);
                mData.add(x);
            }
        }

        BookCategoryItemBean bookCategoryItemBean3 = new BookCategoryItemBean();
        bookCategoryItemBean3.setChoosetype(4);
        mData.add(bookCategoryItemBean3);

        // With four columns, a group of five categories fills one row and puts one cell on the
        // next.
        int spanCount = 4;
        GridLayoutManager manager = new GridLayoutManager(mContext, spanCount);
        mRcy.addItemDecoration(new MyFunctionItemDecoration((int) ScreenUtils.dpToPx(20)));
        mRcy.setLayoutManager(manager);


        manager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int i) {
                // category items take one column, headers and footer the full row
                boolean flag = mData.get(i).getChoosetype() == 0;
                return flag ? 1 : 4;
            }
        });
        final ChooseTypeAdapter adapter = new ChooseTypeAdapter(mContext);
        mRcy.setAdapter(adapter);
        adapter.setData(mData);
        adapter.setOnchangeDataClickListener(new ChooseTypeAdapter.OnchangeDataClickListener() {
            @Override
            public void itemOnclick(int i) {
                // The flag is toggled on the bean itself, and endOnclick later reads it from the
                // original data list, which relies on both lists holding the same bean objects.
                if (adapter.getData().get(i).isIs_choose()) {
                    adapter.getData().get(i).setIs_choose(false);
                } else {
                    adapter.getData().get(i).setIs_choose(true);
                }
                adapter.notifyDataSetChanged();
            }

            @Override
            public void endOnclick() {
                ids.clear();
                // Scanning data instead of mData skips the header and footer beans.
                for (int i = 0; i < data.size(); i++) {
                    if (data.get(i).isIs_choose()) {
                        ids.add(data.get(i).getNumber());
                    }
                }
                // With nothing chosen, only a toast is shown and nothing is saved or sent.
                if (ids.size() == 0) {
                    ToastUtils.showLong("请至少选择一个分类");
                } else {
                    //格式
                    String type = changeList(ids);
                    Log.d(TAG, "分类喜好：" + type);
                    // The preference is stored locally before the request, so it stays saved even
                    // if showError later runs.
                    UserManager.getInstance().setUserLike(type);
                    mPresenter.endPostData(type);
                }
            }

            @Override
            public void jumpOnclick() {
                // Skipping closes the screen with the same event that success and error post,
                // leaving the saved preference unchanged.
                EventBus.getDefault().post(new BaseEvent("finish_favor_new_page", null));
                finish();
            }
        });
        adapter.setRecyclerViewCallBack(new BaseRcyAdapter.RecyclerViewCallBack<BookCategoryItemBean>() {
            @Override
            public void onItemClick(int position, BookCategoryItemBean bean) {
            }
        });
    }

    @Override
    public void endFinish(BaseResponse response) {
        EventBus.getDefault().post(new BaseEvent("finish_favor_new_page", null));
        finish();
        ToastUtils.showLong("阅读口味已调整");
    }

    /**
     * Joins the numbers with commas and no trailing comma, e.g. [3, 7, 12] gives "3,7,12"; an
     * empty list gives "".
     */
    public static String changeList(List<Integer> list) {
        String s = "";
        for (int i = 0; i < list.size(); i++) {
            if (i == (list.size() - 1)) {
                s = s + String.valueOf(list.get(i));
            } else {
                s = s + String.valueOf(list.get(i)) + ",";
            }
        }
        return s;
    }

    @Override
    public void showError() {
        // A failed post still closes the screen, and the toast points the user to where the choice
        // can be retried.
        EventBus.getDefault().post(new BaseEvent("finish_favor_new_page", null));
        finish();
        ToastUtils.showLong("分类选择失败,请稍后在我的-口味调整中重试");
    }

    @Override
    public void complete() {
        // Dismisses the dialog opened in configViews.
        dismissDialog();
    }
}

/*
 * Shows a grid of reading-preference categories split into two channel sections and lets the user
 * pick one to five of them. The picked category numbers go to the presenter, and the suggested
 * books come back in a dialog where they can be added to the local recommend list one at a time or
 * all at once. The presenter answers through refreshPointUI, refreshRecommendUI and the two
 * joinBookRecommendSuccess overloads. mSelectedData is shared between the grid's click handler and
 * the confirm button. Adding every book posts an "all_add_recommend" event that this activity
 * itself receives and uses to finish.
 */
package com.fenvora.qynovels.ui.bookstack.activity;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fenvora.qynovels.R;
import com.fenvora.qynovels.base.BaseActivity;
import com.fenvora.qynovels.base.BaseRcyAdapter;
import com.fenvora.qynovels.bean.base.BaseEvent;
import com.fenvora.qynovels.component.AppComponent;
import com.fenvora.qynovels.component.DaggerMainComponent;
import com.fenvora.qynovels.dialog.OrderFavoriteDialog;
import com.fenvora.qynovels.manager.ReadRecordManager;
import com.fenvora.qynovels.manager.UserBookRecommendManager;
import com.fenvora.qynovels.ui.bookstack.adapter.OrderFavoriteAdapter;
import com.fenvora.qynovels.ui.bookstack.bean.OrderFavoriteBean;
import com.fenvora.qynovels.ui.bookstack.bean.OrderFavoriteBookBean;
import com.fenvora.qynovels.ui.bookstack.contract.OrderFavoriteContract;
import com.fenvora.qynovels.ui.bookstack.presenter.OrderFavoritePresenter;
import com.fenvora.qynovels.ui.read.bean.ReadRecordBean;
import com.fenvora.qynovels.ui.read.bean.UserBookRecommendBean;
import com.fenvora.qynovels.utils.StatusBarTextUtils;
import com.fenvora.qynovels.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.litepal.LitePal;

public class OrderFavoriteActivity extends BaseActivity implements OrderFavoriteContract.View {

    @Bind(R.id.iv_back)
    ImageView ivBack;
    @Bind(R.id.tv_convert_title)
    TextView tvConvertTitle;

    @Inject
    OrderFavoritePresenter mPresenter;
    @Bind(R.id.ac_order_favorite_rcy)
    RecyclerView mRcy;
    @Bind(R.id.ac_order_favorite_tv_confirm)
    TextView mTvConfirm;

    /**
     * Categories the user has ticked, in tap order; the item click handler caps it at five, and
     * the confirm button joins it into the request.
     */
    private List<OrderFavoriteBean> mSelectedData;
    private OrderFavoriteAdapter mAdapter;
    private GridLayoutManager mLayoutManager;
    /**
     * Holds the latest suggestion dialog so the join callbacks can update or dismiss it.
     */
    private OrderFavoriteDialog mDialog;

    @Override
    protected void setupActivityComponent(AppComponent appComponent) {
        DaggerMainComponent.builder()
                .appComponent(appComponent)
                .build().inject(this);
    }

    @Override
    public void initToolBar() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.ac_order_favorite_layout;
    }

    @Override
    public void initDatas() {
        // The view is attached before categories are requested so the presenter can deliver them
        // through refreshPointUI.
        mPresenter.attachView(this);
        mPresenter.getPointsClass();
        mSelectedData = new ArrayList<>();
    }

    @Override
    public void configViews() {
        // Registration lets handlerEvet receive the event posted by joinBookRecommendSuccess;
        // onDestroy unregisters it.
        EventBus.getDefault().register(this);
        StatusBarTextUtils.setLightStatusBar(OrderFavoriteActivity.this,true);
        mLayoutManager = new GridLayoutManager(mContext,3);//创建并设置GridLayoutManager；
        mAdapter = new OrderFavoriteAdapter(mContext);
        mRcy.setLayoutManager(mLayoutManager);
        mRcy.setAdapter(mAdapter);
    }

    /**
     * Rebuilds the received list in place: a header plus the items whose flag is "1", then a
     * header plus all the others (a null flag included). It then sets the span sizes and the
     * selection handling. For example, flags [1, 2, 1] become [first header, item 1, item 3,
     * second header, item 2]; a section with no items gets no header.
     */
    @Override
    public void refreshPointUI(final List<OrderFavoriteBean> data) {
        if (data == null || data.isEmpty()) {
            return;
        }

        List<OrderFavoriteBean> boyTemp = new ArrayList<>();
        List<OrderFavoriteBean> girlTemp = new ArrayList<>();
        for (OrderFavoriteBean temp : data) {
            if ("1".equals(temp.getFlag()))
                boyTemp.add(temp);
            else
                girlTemp.add(temp);
        }
        // The same list object is refilled, so the adapter and the span lookup below index the
        // same rearranged order.
        data.clear();
        OrderFavoriteBean boyHeadBean = new OrderFavoriteBean();
        boyHeadBean.setTitle(getString(R.string.ac_order_favorite_boy_channel));
        boyHeadBean.setIs_title(true);
        OrderFavoriteBean girlHeadBean = new OrderFavoriteBean();
        girlHeadBean.setTitle(getString(R.string.ac_order_favorite_girl_channel));
        girlHeadBean.setIs_title(true);

        if (!boyTemp.isEmpty()) {
            data.add(boyHeadBean);
            data.addAll(boyTemp);
        }
        if (!girlTemp.isEmpty()) {
            data.add(girlHeadBean);
            data.addAll(girlTemp);
        }
        mAdapter.setData(data);
        // Header rows take all three columns, so each section starts on a new row; ordinary items
        // take one column.
        mLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                return data.get(position).isIs_title() ? mLayoutManager.getSpanCount() : 1;
            }
        });

        mAdapter.setRecyclerViewCallBack(new BaseRcyAdapter.RecyclerViewCallBack<OrderFavoriteBean>() {
            @Override
            public void onItemClick(int position, OrderFavoriteBean orderFavoriteBean) {
                // Header rows cannot be selected.
                if (orderFavoriteBean.isIs_title())
                    return;

                OrderFavoriteBean bean = mAdapter.getItem(position);
                if (bean.isIs_select()) {
                    mSelectedData.remove(bean);
                } else {
                    // Only adding is limited. With five already picked, a sixth tap shows a hint
                    // and leaves the item unchanged, while removing a pick always works.
                    if (mSelectedData.size() >= 5) {
                        ToastUtils.showSingleToast(getString(R.string.ac_order_favorite_hint_too_many));
                        return;
                    }
                    mSelectedData.add(bean);
                }
                // The button text is formatted with the new count before the item's flag is
                // flipped and its row redrawn.
                mTvConfirm.setText(String.format(getString(R.string.ac_order_favorite_tv_confirm), mSelectedData.size()));
                bean.setIs_select(!bean.isIs_select());
                mAdapter.notifyItemChanged(position);
            }
        });
    }

    /**
     * Marks each suggested book whose id already appears among the locally stored recommend books,
     * stopping at the first match for each book. It then opens a dialog whose bulk and single add
     * actions are passed to the presenter. A null or empty list opens no dialog.
     */
    @Override
    public void refreshRecommendUI(List<OrderFavoriteBookBean> books) {
        if (books == null || books.isEmpty()) {
            return;
        }

        List<UserBookRecommendBean> allRecommendBooks = UserBookRecommendManager.getInstance().getAllRecommendBooks();
        if (allRecommendBooks != null && !allRecommendBooks.isEmpty()) {
            for (OrderFavoriteBookBean bookBean : books) {
                for (UserBookRecommendBean recommendBean : allRecommendBooks) {
                    if (TextUtils.equals(bookBean.getBookId(), recommendBean.getBookId())) {
                        bookBean.setRecommend(true);
                        break;
                    }
                }
            }
        }
        // A new dialog is built on every call and replaces the previous reference.
        mDialog = new OrderFavoriteDialog(mContext, books);
        mDialog.setOnOrderFavoriteClickListener(new OrderFavoriteDialog.OnOrderFavoriteClickListener() {
            @Override
            public void onOrderFavoriteClick(List<OrderFavoriteBookBean> books) {
                mPresenter.joinBookRecommend(mContext, books);
            }

            @Override
            public void onOrderFavoriteClick(int position, OrderFavoriteBookBean orderFavoriteBookBean) {
                mPresenter.joinBookRecommend(mContext, position, orderFavoriteBookBean);
            }
        });
        mDialog.show();
    }

    /**
     * Turns each added book into a stored recommend entry, copying the read count from the local
     * read record when one exists, and saves them all in one LitePal call. It then posts
     * "all_add_recommend"; this activity subscribes to that tag, so handlerEvet finishes it.
     */
    @Override
    public void joinBookRecommendSuccess(List<OrderFavoriteBookBean> books) {
        List<UserBookRecommendBean> recommendBeans = new ArrayList<>();
        for (OrderFavoriteBookBean bookBean : books) {
            UserBookRecommendBean recommendBean = new UserBookRecommendBean();
            recommendBean.setBookId(bookBean.getBookId());
            recommendBean.setAuthor(bookBean.getAuthor());
            recommendBean.setCoverImg(bookBean.getCoverImg());
            recommendBean.setName(bookBean.getName());
            ReadRecordBean readRecord = ReadRecordManager.getInstance().getReadRecord(bookBean.getBookId());
            if (readRecord != null) {
                recommendBean.setReadNum(String.valueOf(readRecord.getRead_num()));
            }
            recommendBeans.add(recommendBean);
        }
        LitePal.saveAll(recommendBeans);
        ToastUtils.showSingleToast(mContext.getString(R.string.dialog_order_favorite_have_recommend));
        EventBus.getDefault().post(new BaseEvent("all_add_recommend", null));
        if (mDialog.isShowing())
            mDialog.dismiss();
    }

    /**
     * Single-book variant: it saves one entry and posts "add_recommend", which handlerEvet
     * ignores. It then tells the dialog which position was added so that row can update while the
     * dialog stays open.
     */
    @Override
    public void joinBookRecommendSuccess(int position, OrderFavoriteBookBean orderFavoriteBookBean) {
        UserBookRecommendBean recommendBean = new UserBookRecommendBean();
        recommendBean.setBookId(orderFavoriteBookBean.getBookId());
        recommendBean.setAuthor(orderFavoriteBookBean.getAuthor());
        recommendBean.setCoverImg(orderFavoriteBookBean.getCoverImg());
        recommendBean.setName(orderFavoriteBookBean.getName());
        ReadRecordBean readRecord = ReadRecordManager.getInstance().getReadRecord(orderFavoriteBookBean.getBookId());
        if (readRecord != null) {
            recommendBean.setReadNum(String.valueOf(readRecord.getRead_num()));
        }
        recommendBean.save();
        EventBus.getDefault().post(new BaseEvent("add_recommend", null));
        ToastUtils.showSingleToast(mContext.getString(R.string.dialog_order_favorite_have_recommend));
        mDialog.setClickOrderBean(position, orderFavoriteBookBean);
    }

    @Override
    public void joinDeleteBookRecommendFinish() {

    }

    @OnClick({R.id.ac_order_favorite_tv_confirm, R.id.iv_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.ac_order_favorite_tv_confirm:
                // At least one category is required before suggestions are requested.
                if (mSelectedData.isEmpty()) {
                    ToastUtils.showSingleToast(getString(R.string.ac_order_favorite_hint_at_least));
                    return;
                }
                // Numbers are joined with a trailing comma that the substring then strips: numbers
                // 3 and 7 give "3,7," and then "3,7". The emptiness check above keeps the length
                // at least one.
                StringBuilder builder = new StringBuilder();
                for (OrderFavoriteBean bean : mSelectedData) {
                    builder.append(bean.getNumber());
                    builder.append(",");
                }
                mPresenter.getTasteRecommend(
                        builder.toString().substring(0, builder.length() - 1));
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handlerEvet(BaseEvent event) {
        // Only "all_add_recommend" closes the screen; other tags, such as "add_recommend", fall
        // through.
        switch (event.mTag) {
            case "all_add_recommend":
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    public void showError() {

    }

    @Override
    public void complete() {
        dismissDialog();
    }

    @Override
    protected void onDestroy() {
        // Unregistering pairs with the register call in configViews, and detaching pairs with
        // attachView in initDatas; ButterKnife.unbind then nulls the bound view fields.
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        if (mPresenter != null) {
            mPresenter.detachView();
        }
        ButterKnife.unbind(this);
    }

}

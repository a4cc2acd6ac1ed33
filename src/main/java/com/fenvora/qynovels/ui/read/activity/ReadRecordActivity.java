/*
 * Shows the locally stored reading history and lets the user open a book, add it to the
 * recommendation list, or select records and delete them. Each onResume reloads the records,
 * reverses them and passes them to showRecordList. That method marks books already recommended and
 * makes the list mData, which the adapter callbacks, the selection helpers and deletion all share.
 * Edit mode is tracked by clickType together with the delete button's visibility. Deleting, or
 * releasing any key while in edit mode, returns the screen to normal mode.
 */
package com.fenvora.qynovels.ui.read.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.fenvora.qynovels.R;
import com.fenvora.qynovels.base.BaseActivity;
import com.fenvora.qynovels.base.BaseRcyAdapter;
import com.fenvora.qynovels.bean.base.BaseEvent;
import com.fenvora.qynovels.component.AppComponent;
import com.fenvora.qynovels.component.DaggerBookComponent;
import com.fenvora.qynovels.manager.ReadRecordManager;
import com.fenvora.qynovels.manager.ReadRecordShowManager;
import com.fenvora.qynovels.manager.UserBookRecommendManager;
import com.fenvora.qynovels.ui.read.adapter.ReadRecordAdapter;
import com.fenvora.qynovels.ui.read.bean.ReadRecordShowBean;
import com.fenvora.qynovels.ui.read.bean.UserBookRecommendBean;
import com.fenvora.qynovels.ui.read.contract.ReadRecordContract;
import com.fenvora.qynovels.ui.read.presenter.ReadRecordPresenter;
import com.fenvora.qynovels.utils.AppLog;
import com.fenvora.qynovels.utils.StatusBarTextUtils;
import com.fenvora.qynovels.utils.ToastUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.ListIterator;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.litepal.LitePal;
import org.litepal.exceptions.LitePalSupportException;

/**
 * 阅读记录
 */
public class ReadRecordActivity extends BaseActivity implements ReadRecordContract.View {

    @Bind(R.id.ac_read_record_rcy)
    RecyclerView mRecyclerView;
    @Bind(R.id.ac_read_record_edit)
    TextView mEdit;
    @Bind(R.id.ac_read_record_delete)
    TextView mDelete;
    @Inject
    ReadRecordPresenter mPresenter;//P层

    private ReadRecordAdapter mAdapter;//RecyclerView adapter
    /**
     * Starts false. The edit tap flips it each time, so the taps alternate between clearing every
     * selection and selecting every record. The label shows the next action.
     */
    private boolean clickType = false;
    /**
     * Records in display order; adapter positions index straight into this list.
     */
    private List<ReadRecordShowBean> mData; //数据源

    @Override
    protected void setupActivityComponent(AppComponent appComponent) {
        DaggerBookComponent.builder()
                .appComponent(appComponent)
                .build()
                .inject(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.ac_read_record_layout;
    }

    @Override
    public void initToolBar() {
    }

    @Override
    public void initDatas() {
        // The presenter is attached here, before configViews and onResume use it.
        mPresenter.attachView(this); // 绑定P层
    }

    @Override
    protected void onResume() {
        super.onResume();
        //查询所有阅读记录
        try {
            mData = ReadRecordShowManager.getInstance().getAllReadRecords();
            // A null query result is treated as an empty list, so mData and the list stay in step.
            if (mData == null) {
                mData = new ArrayList<>();
            }
            // Reversing puts the query's last row at the top of the list.
            Collections.reverse(mData);
            // false keeps this local load from being written back over the cached table.
            showRecordList(mData, false);
        } catch (LitePalSupportException e) {
            AppLog.e(TAG, e.getMessage());
        }
    }

    @Override
    public void showError() {
        // Clears every check and edit flag, then redraws the list.
        selectAll(false, false);
    }

    @Override
    public void complete() {
        dismissDialog();
    }

    @Override
    public void configViews() {
        StatusBarTextUtils.setLightStatusBar(this, true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        mRecyclerView.setLayoutManager(layoutManager);
        mAdapter = new ReadRecordAdapter(this);
        mAdapter.setRecyclerViewCallBack(new BaseRcyAdapter.RecyclerViewCallBack<ReadRecordShowBean>() {
            @Override
            public void onItemClick(int position, ReadRecordShowBean data) {
                // The delete button is visible only in edit mode. There a tap toggles the record's
                // check; otherwise it opens the book in the reader.
                if (mDelete.isShown()) {
                    ReadRecordShowBean bean = mData.get(position);
                    bean.setChecked(!bean.isChecked());
                    mAdapter.notifyItemChanged(position);
                } else {//点击阅读
                    // A record flagged as deleted shows a toast with its name formatted into the
                    // message instead of opening the reader.
                    if (data.isDelete())
                        ToastUtils.showSingleToast(String.format(getString(R.string.ac_read_record_xia_jia), data.getName()));
                    else
                        NewReadActivity.startActivity(mContext, ReadRecordManager.getInstance().getReadRecord(data.getBookId()));
                }
            }
        });
        mAdapter.setOnAddCallback(new ReadRecordAdapter.OnAddCallback() {
            @Override
            public void onAdd(int position, ReadRecordShowBean bean) {
                if (bean.isAdded()) { //已经添加过推荐，点击继续阅读
                    NewReadActivity.startActivity(mContext, ReadRecordManager.getInstance().getReadRecord(bean.getBookId()));
                } else {
                    // The local save, the add_recommend event and the flag flip all run right
                    // after the presenter call, without waiting for a presenter callback.
                    mPresenter.joinBookRecommend(mContext, position, bean);
                    joinBookRecommendSuccess(position, bean);
                }
            }
        });
        mRecyclerView.setAdapter(mAdapter);
    }

    @OnClick({R.id.ac_read_record_iv_back, R.id.ac_read_record_delete, R.id.ac_read_record_edit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ac_read_record_edit:
                // Trace from false: the first tap shows the delete button, labels the button "全选"
                // and leaves everything unchecked. The second tap labels it "取消全选" and checks all
                // records. The third tap unchecks them all again.
                if (!clickType) {
                    mEdit.setText("全选");
                    mEdit.setTextColor(getResources().getColor(R.color.themeColor));
                    mDelete.setVisibility(View.VISIBLE);
                    selectAll(false, true);
                } else {
                    mEdit.setText("取消全选");
                    mEdit.setTextColor(getResources().getColor(R.color.themeColor));
                    selectAll(true, true);
                }
                clickType = !clickType;
                break;
            case R.id.ac_read_record_delete://删除选中
                // The book ids are passed on before removeBooks runs, because both id strings are
                // built from the checked rows still in mData.
                ReadRecordShowManager.getInstance().deleteReadRecordBooks(deleteBookIds());
                removeBooks(deleteIds());
                mEdit.setText("编辑");
                mEdit.setTextColor(getResources().getColor(R.color.textColor35));
                // After a delete the screen returns to normal mode: the label reads "编辑", the
                // delete button is hidden and the toggle is reset.
                mDelete.setVisibility(View.GONE);
                clickType = false;
                break;
            case R.id.ac_read_record_iv_back://返回
                finish();
                break;
        }
    }

    /**
     * 全选或者取消全选
     *
     * @param selectAll 全选还是取消全选
     * @param editable  是否处于编辑状态
     */
    private void selectAll(boolean selectAll, boolean editable) {
        // Sets every record's checked and edit flags, then hands the whole list back to the
        // adapter so every row redraws.
        for (ReadRecordShowBean bean : mData) {
            bean.setChecked(selectAll);
            bean.setEdite(editable);
        }
        mAdapter.setData(mData);
    }

    /**
     * 要删除的ids
     */
    private String deleteIds() {
        // Joins the ids of the checked records with commas; for example, checked ids 3 and 7 give
        // "3" and then "3,7". With nothing checked the result is an empty string.
        List<ReadRecordShowBean> temp = new ArrayList<>();
        String deleteIds = "";
        for (ReadRecordShowBean s : mData) {
            if (s.isChecked()) {
                temp.add(s);
                deleteIds = (TextUtils.isEmpty(deleteIds) ? "" : deleteIds + ",") + s.getId();
            }
        }
        return deleteIds;
    }

    /**
     * 要删除的书籍ids
     */
    private String deleteBookIds() {
        // Builds the same kind of comma list from book ids; this is the string passed to
        // deleteReadRecordBooks.
        List<ReadRecordShowBean> temp = new ArrayList<>();
        String deleteIds = "";
        for (ReadRecordShowBean s : mData) {
            if (s.isChecked()) {
                temp.add(s);
                deleteIds = (TextUtils.isEmpty(deleteIds) ? "" : deleteIds + ",") + s.getBookId();
            }
        }
        return deleteIds;
    }

    /**
     * 展示阅读记录列表
     *
     * @param data 列表数据
     */
    @Override
    public void showRecordList(List<ReadRecordShowBean> data, boolean isFirstGet) {
        List<UserBookRecommendBean> list;
        // Each record's book id is compared with every stored recommendation. The inner loop stops
        // at the first match, so a single match is enough to mark the record as added.
        if (data != null && !data.isEmpty()) {
            list = UserBookRecommendManager.getInstance().getAllRecommendBooks();
            if (list != null && !list.isEmpty()) {
                for (ReadRecordShowBean bean : data) {
                    for (UserBookRecommendBean recommendBean : list) {
                        if (TextUtils.equals(bean.getBookId(), recommendBean.getBookId())) {
                            bean.setAdded(true);
                            break;
                        }
                    }
                }
            }
        }
        // mData takes the passed list, replacing the previous one, so later clicks and deletions
        // work on this data.
        mData = data;
        mAdapter.setData(data);

        // A true isFirstGet empties the cached table and refills it with this list, so the cache
        // mirrors the latest fetch.
        if (isFirstGet) { //缓存列表
            LitePal.deleteAll(ReadRecordShowBean.class);//删除原有数据
            LitePal.saveAll(data);
        }
    }

    /**
     * 删除阅读记录成功返回
     *
     * @param deleteIds 删除的ids
     */
    @Override
    public void deleteRecordBack(String deleteIds) {
        // Splitting an empty string yields one empty element, so an empty id list still leads to
        // one deleteReadRecord call, with "".
        String[] ids = deleteIds.split(",");
        for (String id : ids) {
            ReadRecordShowManager.getInstance().deleteReadRecord(id);
        }
    }

    private void removeBooks(String deleteIds) {
        // Removing through the iterator avoids a ConcurrentModificationException. Every visited
        // row, removed or kept, leaves edit mode.
        ListIterator<ReadRecordShowBean> iterator = mData.listIterator();
        while (iterator.hasNext()) {
            ReadRecordShowBean readRecord = iterator.next();
            if (readRecord.isChecked()) {
                iterator.remove();
            }
            readRecord.setEdite(false);
        }
        mAdapter.setData(mData);
    }

    /**
     * 添加书籍成功之后返回
     *
     * @param position 数据列表索引
     * @param bean     列表数据
     */
    @Override
    public void joinBookRecommendSuccess(int position, ReadRecordShowBean bean) {
        // Copies the name, book id, cover url and chapter id into a new recommendation row marked
        // as reading, then saves it through LitePal.
        UserBookRecommendBean book = new UserBookRecommendBean();
        book.setName(bean.getName());
        book.setBookId(bean.getBookId());
        book.setCoverImg(bean.getUrl());
        book.setChapterId(bean.getChapterId());
        book.setReading(true);
        book.save();
        // The event is posted on the default EventBus with the tag "add_recommend" and no payload.
        EventBus.getDefault().post(new BaseEvent<>("add_recommend", null));
        // onAdd calls this only when isAdded is false, so the flip sets it to true and the row
        // redraws as added.
        bean.setAdded(!bean.isAdded());//更换状态
        mAdapter.notifyItemChanged(position);
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        // Releasing any key while in edit mode, not only back, clears the selection, restores the
        // normal label and consumes the event.
        if (mDelete.getVisibility() == View.VISIBLE) {
            selectAll(false, false);
            mEdit.setText("编辑");
            mEdit.setTextColor(getResources().getColor(R.color.textColor35));
            mDelete.setVisibility(View.GONE);
            clickType = false;
            return true;
        }
        return super.onKeyUp(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mPresenter != null) {
            mPresenter.detachView();
        }
    }
}

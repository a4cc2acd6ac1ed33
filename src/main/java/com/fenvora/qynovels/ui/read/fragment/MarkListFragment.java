/*
 * Lists bookmarks in a RecyclerView, showing an empty-list text when there are none and tinting
 * that text for the current page style. setData stores the list, then, once views are bound,
 * builds a new adapter, fills it and wires its item and delete callbacks to the registered
 * OnMarksClickListener. A "refresh_read_theme_color" event, received while registered between
 * initDatas and onDestroyView, rebuilds the whole list.
 */
package com.fenvora.qynovels.ui.read.fragment;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;

import com.fenvora.qynovels.R;
import com.fenvora.qynovels.base.BaseRcyAdapter;
import com.fenvora.qynovels.base.NoLazyBaseFragment;
import com.fenvora.qynovels.bean.base.BaseEvent;
import com.fenvora.qynovels.component.AppComponent;
import com.fenvora.qynovels.component.DaggerFindComponent;
import com.fenvora.qynovels.ui.bookmark.adapter.MoreBookMarkAdapter;
import com.fenvora.qynovels.ui.bookmark.mvp.model.response.BookMarkItemBean;
import com.fenvora.qynovels.ui.read.util.readTools.ReadSettingManager;
import com.fenvora.qynovels.ui.read.view.page.PageStyle;
import com.fenvora.qynovels.utils.AppUtils;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MarkListFragment extends NoLazyBaseFragment {
    @Bind(R.id.fg_book_mark_rcy) RecyclerView mRcy;
    @Bind(R.id.tv_not_marks) TextView mTvNotMarks;

    /**
     * Last list passed to setData, replayed by configViews and theme refreshes.
     */
    private  List<BookMarkItemBean> mData;
    private MoreBookMarkAdapter mAdapter;
    private OnMarksClickListener mListener;

    @Override
    protected void setupActivityComponent(AppComponent appComponent) {
        DaggerFindComponent.builder().appComponent(appComponent).build().inject(this);
    }

    @Override
    public void attachView() {

    }

    @Override
    public int getLayoutResId() {
        return R.layout.fg_read_marks_layout;
    }

    @Override
    public void initDatas() {
        EventBus.getDefault().register(this);
    }

    @Override
    public void configViews() {
        if (mData != null) {
            setData(mData);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshEvent(BaseEvent event) {
        switch (event.mTag) {
            case "refresh_read_theme_color": {
                setData(mData);
                break;
            }
        }
    }

    /**
     * Must run after setData has created mAdapter; it forwards a click only when its bean is
     * non-null and a listener is set.
     */
    private void initListener() {
        mAdapter.setRecyclerViewCallBack(new BaseRcyAdapter.RecyclerViewCallBack<BookMarkItemBean>() {
            @Override
            public void onItemClick(int position, BookMarkItemBean data) {
                if (mListener != null && data != null) {
                    mListener.onChooseMarkClick(position, data);
                }
            }
        });

        mAdapter.setOnDeleteClickListener(new MoreBookMarkAdapter.OnDeleteClickListener() {
            @Override
            public void onDeleteClick(BookMarkItemBean data) {
                if (mListener != null && data != null) {
                    mListener.onDeleteClick(data);
                }
            }
        });
    }

    public void setData(List<BookMarkItemBean> data) {
        this.mData = data;
        if (mRcy == null) return;
        // Without a list nothing is drawn, so the empty text keeps its previous visibility.
        if (mData == null) return;

        PageStyle pageStyle = ReadSettingManager.getInstance().getPageStyle();
        if (ReadSettingManager.getInstance().isNightMode()) {
            pageStyle = PageStyle.NIGHT;//设置夜间模式的颜色
        }
        // Zero bookmarks gives VISIBLE, one or more gives GONE.
        mTvNotMarks.setVisibility(mData.isEmpty() ? View.VISIBLE : View.GONE);
        mTvNotMarks.setTextColor(AppUtils.getResource().getColor(pageStyle.getFontColor()));

        // Each call makes a fresh layout manager and adapter, dropping the old adapter and its
        // callbacks; initListener then attaches callbacks to the new one.
        mRcy.setLayoutManager(new LinearLayoutManager(mContext));
        mAdapter = new MoreBookMarkAdapter(mContext);
        mRcy.setAdapter(mAdapter);
        mAdapter.setData(mData);
        initListener();
    }

    public void setOnMarkClickListener(OnMarksClickListener listener) {
        mListener = listener;
    }

    /**
     * Callbacks for a tapped bookmark, which receives its adapter position as path, and for a
     * delete request from the adapter.
     */
    public interface OnMarksClickListener{
        void onChooseMarkClick(int path, BookMarkItemBean data);
        void onDeleteClick(BookMarkItemBean data);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }
}

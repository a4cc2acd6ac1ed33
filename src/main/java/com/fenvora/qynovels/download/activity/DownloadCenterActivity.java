/*
 * Lists every stored DownloadNode and lets the user open a book, or enter an edit mode to select
 * and delete downloads. The bottom bar's visibility acts as the edit-mode switch: item clicks
 * toggle selection while it is shown and open the reader otherwise, and onKeyUp hides it.
 * selectAll sets the selected and edit flags on every node and then recolours the buttons.
 * Deleting goes through DownloadQueue and then reloads the list from the database.
 */
package com.fenvora.qynovels.download.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.fenvora.qynovels.R;
import com.fenvora.qynovels.base.BaseActivity;
import com.fenvora.qynovels.base.BaseRcyAdapter;
import com.fenvora.qynovels.component.AppComponent;
import com.fenvora.qynovels.download.adapter.DownloadAdapter;
import com.fenvora.qynovels.download.bean.DownloadNode;
import com.fenvora.qynovels.download.bean.DownloadTask;
import com.fenvora.qynovels.download.manager.DownloadQueue;
import com.fenvora.qynovels.ui.read.activity.NewReadActivity;
import com.fenvora.qynovels.utils.AndroidLiuHaiUtils;

import java.util.ArrayList;
import java.util.List;

import org.litepal.LitePal;

/**
 * 下载中心
 **/

public class DownloadCenterActivity extends BaseActivity {
    @Bind(R.id.ac_download_top)
    RelativeLayout mDownloadTop;
    @Bind(R.id.ac_download_rcy)
    RecyclerView mRcy;
    @Bind(R.id.ac_download_bottom)
    LinearLayout mDownloadBottom;
    @Bind(R.id.ac_download_all)
    TextView mTvAll;
    @Bind(R.id.ac_download_deleted)
    TextView mTvDeleted;

    /**
     * false means the next select-all click selects everything; it flips on each such click and is
     * reset when edit mode opens.
     */
    private boolean clickType = false;
    /**
     * Loaded from the database in configViews and reloaded after a deletion; the adapter and the
     * selection helpers all work on this list.
     */
    private List<DownloadNode> mDownloadList;
    private DownloadAdapter mAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_download_center_layout;
    }

    @Override
    public void initToolBar() {
        mCommonToolbar.setTitle("");
        mCenterToolbarTitle.setText(getString(R.string.ac_download_center_title));
        mCommonToolbar.setNavigationIcon(R.mipmap.ab_back);
    }

    @Override
    protected void setupActivityComponent(AppComponent appComponent) {

    }

    @Override
    public void initDatas() {
        AndroidLiuHaiUtils.setTopViewMargin(this, mDownloadTop);
        mRcy.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new DownloadAdapter(this);
        mAdapter.setRecyclerViewCallBack(new BaseRcyAdapter.RecyclerViewCallBack<DownloadNode>() {
            @Override
            public void onItemClick(int position, DownloadNode node) {
                if (node != null) {
                    if (isVisible(mDownloadBottom)) {
                        // Toggles the entry at position and redraws only that row.
                        mDownloadList.get(position).setSelected(!node.isSelected());
                        mAdapter.notifyItemChanged(position);
                        // Example: with 3 items, selecting the third one makes the count 3, so
                        // selectAll(true, true) switches the button to cancel-all.
                        if (getSelectedList().size() == mDownloadList.size()) {
                            selectAll(true, true);
                        } else if (getSelectedList().size() > 0) {
                            // A partial selection keeps the select-all label but gives the delete
                            // button the theme colour.
                            mTvAll.setText(getString(R.string.selected_all));
                            mTvAll.setBackground(getResources().getDrawable(R.drawable.bg_button_stroke_grey_18));
                            mTvDeleted.setBackground(getResources().getDrawable(R.drawable.bg_button_theme_18));
                        } else {
                            // Nothing selected: both buttons go back to grey.
                            selectAll(false, true);
                        }
                    } else {
                        // Outside edit mode, a tap opens the book in the reader.
                        NewReadActivity.startActivity(mContext, node.getName(), node.getBookId(), false);
                    }
                }
            }
        });
        mRcy.setAdapter(mAdapter);
    }

    @Override
    public void configViews() {
        mDownloadList = LitePal.findAll(DownloadNode.class);
        mAdapter.setData(mDownloadList);
    }

    @OnClick({R.id.ac_download_all, R.id.ac_download_deleted, R.id.ac_download_edit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ac_download_all:
                // clickType decides the direction: true clears every selection, false selects all.
                if (clickType) {
                    selectAll(false, true);
                } else {
                    selectAll(true, true);
                }
                clickType = !clickType;
                break;
            case R.id.ac_download_edit:
                // Entering edit mode shows the bar, clears the selection and sets every node's
                // edit flag.
                mDownloadBottom.setVisibility(View.VISIBLE);
                selectAll(false, true);
                clickType = false;
                break;
            case R.id.ac_download_deleted:
                // Does nothing when no item is selected. After deleting, the list is reloaded and
                // selectAll(false, false) clears the edit flags on the fresh nodes.
                if (getSelectedList().size() > 0) {
                    deletedSelectedList();
                    configViews();
                    selectAll(false, false);
                }
                break;
            default:
                break;
        }
    }

    /**
     * isEdit is stored on each node for the adapter to read; the button colours depend only on
     * selected.
     */
    private void selectAll(boolean selected, boolean isEdit) {
        for (DownloadNode node : mDownloadList) {
            node.setSelected(selected);
            node.setEdit(isEdit);
        }
        mAdapter.setData(mDownloadList);
        if (selected) {
            mTvAll.setText(getString(R.string.cancel_selected_all));
            mTvAll.setBackground(getResources().getDrawable(R.drawable.bg_button_stroke_theme_18));
            mTvDeleted.setBackground(getResources().getDrawable(R.drawable.bg_button_theme_18));
        } else {
            mTvAll.setText(getString(R.string.selected_all));
            mTvAll.setBackground(getResources().getDrawable(R.drawable.bg_button_stroke_grey_18));
            mTvDeleted.setBackground(getResources().getDrawable(R.drawable.bg_button_grey_18));
        }
    }

    /**
     * Builds a new list on each call by scanning every node, so each count check costs a full
     * pass.
     */
    private List<DownloadNode> getSelectedList() {
        List<DownloadNode> nodes = new ArrayList<>();
        for (DownloadNode node : mDownloadList) {
            if (node.isSelected()) {
                nodes.add(node);
            }
        }
        return nodes;
    }

    private void deletedSelectedList() {
        List<DownloadNode> nodes = getSelectedList();
        for (DownloadNode node : nodes) {
            // 从下载队列中删除
            DownloadQueue.getInstance().deleteTaskByBookId(node.getBookId());
        }
        // Hiding the bar ends edit mode before configViews reloads the list.
        gone(mDownloadBottom);
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        // While editing, the release of any key, including back, leaves edit mode and is consumed.
        if (isVisible(mDownloadBottom)) {
            selectAll(false, false);
            mDownloadBottom.setVisibility(View.GONE);
            return true;
        }
        return super.onKeyUp(keyCode, event);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the listener of each queued task for the listed books, so later progress
        // callbacks reach no listener.
        if (mDownloadList == null || mDownloadList.isEmpty()) {
            return;
        }
        for (DownloadNode node : mDownloadList) {
            if (node == null) {
                continue;
            }
            DownloadTask task = DownloadQueue.getInstance().getDownloadTask(node.getBookId());
            if (task != null) {
                task.setListener(null);
            }
        }
    }
}

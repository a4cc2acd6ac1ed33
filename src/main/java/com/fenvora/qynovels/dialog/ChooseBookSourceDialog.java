/*
 * Shows a bottom sheet that lists book sources, tinted to match the reader's page style, with
 * night mode taking priority. A tap marks that source as the only selected one, refreshes the
 * list, tells the listener and dismisses. The content view and views are built in the constructor,
 * so setData and initData work right after construction, even before show.
 */
package com.fenvora.qynovels.dialog;

import android.content.Context;
import android.support.v7.app.AppCompatDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fenvora.qynovels.R;
import com.fenvora.qynovels.base.BaseRcyAdapter;
import com.fenvora.qynovels.ui.read.adapter.ChooseSourceAdapter;
import com.fenvora.qynovels.ui.read.bean.BookSourceBean;
import com.fenvora.qynovels.ui.read.util.readTools.ReadSettingManager;
import com.fenvora.qynovels.ui.read.view.page.PageStyle;
import com.fenvora.qynovels.utils.AppUtils;

import java.util.List;

public class ChooseBookSourceDialog extends AppCompatDialog {

    private Context mContext;
    private List<BookSourceBean> mData;

    private OnChooseSourceClickListener mListener;

    public interface OnChooseSourceClickListener {
        void onChooseSourceClick(int position, BookSourceBean bean);
    }

    public void setOnChooseSourceClickListener(OnChooseSourceClickListener listener) {
        mListener = listener;
    }

    private LinearLayout mRootLayout;
    private TextView mTitle;
    private RecyclerView mRcy;

    private ChooseSourceAdapter mAdapter;

    public ChooseBookSourceDialog(Context context, List<BookSourceBean> data) {
        super(context, R.style.full_screen_dialog);
        mContext = context;
        mData = data;
        // Set in the constructor so findViewById in initView finds the views.
        setContentView(R.layout.dialog_book_choose_source_layout);

        Window window = getWindow();
        window.getDecorView().setPadding(0, 0, 0, 0);
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.loan_dialog_anim_from_bottom_to_top);
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        // Only the width is set; the height stays as the window attributes already had it.
        window.setAttributes(params);
        setCanceledOnTouchOutside(true);

        initView();
        initData();
        initListener();
    }

    private void initView() {
        mRootLayout = findViewById(R.id.dialog_book_choose_source_layout);
        mTitle = findViewById(R.id.dialog_book_choose_source_title);
        mRcy = findViewById(R.id.dialog_book_choose_source_rcy);

        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        mRcy.setLayoutManager(manager);
        mAdapter = new ChooseSourceAdapter(mContext);
        mRcy.setAdapter(mAdapter);
    }

    /**
     * Public, so the tint can be applied again after reading settings change; it also reloads
     * mData into the adapter.
     */
    public void initData() {
        PageStyle pageStyle = ReadSettingManager.getInstance().getPageStyle();

        // Night mode overrides the chosen page style for both the background and title colors.
        if (ReadSettingManager.getInstance().isNightMode()) {
            pageStyle = PageStyle.NIGHT;
        }
        mRootLayout.setBackgroundColor(AppUtils.getResource().getColor(pageStyle.getBgColor()));
        mTitle.setTextColor(AppUtils.getResource().getColor(pageStyle.getFontColor()));

        mAdapter.setData(mData);
    }

    /**
     * Replaces the list the click handler marks; the colors are left unchanged.
     */
    public void setData(List<BookSourceBean> data) {
        mData = data;
        mAdapter.setData(mData);
    }

    private void initListener() {
        mAdapter.setRecyclerViewCallBack(new BaseRcyAdapter.RecyclerViewCallBack<BookSourceBean>() {
            @Override
            public void onItemClick(int position, BookSourceBean bookSourceBean) {
                // Clearing every item and then setting one leaves exactly one selected; tapping
                // position 2 of 4 leaves items 0, 1 and 3 unselected.
                for (BookSourceBean bean : mData) {
                    bean.setSelected(false);
                }
                // The position indexes mData, which matches the adapter because the adapter is
                // always given mData.
                mData.get(position).setSelected(true);
                mAdapter.setData(mData);
                if (null != mListener) {
                    mListener.onChooseSourceClick(position, bookSourceBean);
                }
                dismiss();
            }
        });
    }
}

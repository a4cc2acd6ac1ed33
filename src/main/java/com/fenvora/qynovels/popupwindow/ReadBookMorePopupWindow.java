/*
 * Shows the reader's "more" menu as a popup. It has entries for book detail, share, report and
 * bookmark. The constructor inflates the layout and binds all four entries to onClick. Detail and
 * bookmark clicks go to the host through OnPopupClickListener, while share and report only show a
 * toast. Every click ends by closing the window.
 */
package com.fenvora.qynovels.popupwindow;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.fenvora.qynovels.R;
import com.fenvora.qynovels.utils.ToastUtils;

public class ReadBookMorePopupWindow extends PopupWindow implements View.OnClickListener {

    private Context mContext;
    private TextView mTvDetail;
    private TextView mTvShare;
    private TextView mTvReport;
    private TextView mTvBookMark;
    private OnPopupClickListener mListener;

    public ReadBookMorePopupWindow(Context context) {
        this.mContext = context;
        // The height is a fixed dimension resource converted to whole pixels, with any fraction
        // dropped. The width wraps its content.
        setHeight((int) context.getResources().getDimension(R.dimen.dp_60));
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        // Transparent background (colour value 0) behind the inflated layout.
        setBackgroundDrawable(new ColorDrawable(0));
        // 设置点击窗口外边窗口消失
        setOutsideTouchable(true);
        // 设置此参数获得焦点，否则无法点击
        setFocusable(true);
        View view = LayoutInflater.from(context).inflate(R.layout.popup_book_read_more_layout, null, false);
        setContentView(view);
        initView(view);
        initListener();
    }

    private void initView(View view) {
        mTvDetail = (TextView) view.findViewById(R.id.layout_menu_tv_book_detail);
        mTvShare = (TextView) view.findViewById(R.id.layout_menu_tv_share);
        mTvReport = (TextView) view.findViewById(R.id.layout_menu_tv_book_report);
        mTvBookMark = (TextView) view.findViewById(R.id.layout_menu_tv_book_mark);
    }

    /**
     * All four entries use this window as their click handler, so onClick has to tell them apart
     * by view id.
     */
    private void initListener() {
        mTvDetail.setOnClickListener(this);
        mTvShare.setOnClickListener(this);
        mTvBookMark.setOnClickListener(this);
        mTvReport.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // The branch is chosen by the clicked view's id. Ids outside these cases fall through to
        // the dismiss below.
        switch (v.getId()) {
            case R.id.layout_menu_tv_book_detail:
                // With no listener set, a detail click just closes the menu.
                if (mListener != null)
                    mListener.onClickDetail();
                break;
            case R.id.layout_menu_tv_share:
                // Share stops here with a toast and does not reach the listener.
                ToastUtils.showToast("正在开发中");
                break;
            case R.id.layout_menu_tv_book_report:
                ToastUtils.showToast("正在开发中");
                break;
            case R.id.layout_menu_tv_book_mark:
                // The bookmark entry calls onClickAddMark; saving the mark is the host's job.
                if (mListener != null)
                    mListener.onClickAddMark();
                break;
        }
        // Closes the menu after any entry is handled.
        dismiss();
    }

    public void setOnClickListener(OnPopupClickListener listener) {
        this.mListener = listener;
    }

    /**
     * Callbacks that the host activity implements to act on menu choices.
     */
    public interface OnPopupClickListener {

        void onClickDetail();

        void onClickAddMark();

        void onDismiss();
    }
}

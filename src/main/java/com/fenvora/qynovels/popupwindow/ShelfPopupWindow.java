/*
 * Shows the bookshelf's overflow menu. It has five entries: shelf management, location, download
 * cache, reading record and layout mode. Each entry is handled in one of three ways. Shelf
 * management posts an event on the default EventBus. Cache and reading record start their
 * activities directly from the stored context. Location and mode go back to the host through
 * OnPopClickListener. Every click closes the popup.
 */
package com.fenvora.qynovels.popupwindow;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.fenvora.qynovels.R;
import com.fenvora.qynovels.bean.base.BaseEvent;
import com.fenvora.qynovels.download.activity.DownloadCenterActivity;
import com.fenvora.qynovels.ui.read.activity.ReadRecordActivity;

import org.greenrobot.eventbus.EventBus;

public class ShelfPopupWindow extends PopupWindow implements View.OnClickListener {

    private TextView mTvShelf;
    private TextView mTvLocation;
    private TextView mTvCache;
    private TextView mTvReadRecord;
    private Context mContext;
    private OnPopClickListener mListener;
    private TextView mTvModel;

    public ShelfPopupWindow(Context context) {
        // The context is kept because onClick later uses it to start activities.
        this.mContext = context;
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        // Transparent background; the visible menu comes entirely from the inflated layout.
        setBackgroundDrawable(new ColorDrawable(0));
        // 设置点击窗口外边窗口消失
        setOutsideTouchable(true);
        // 设置此参数获得焦点，否则无法点击
        setFocusable(true);
        View view = LayoutInflater.from(context).inflate(R.layout.popup_shelf_layout, null, false);
        setContentView(view);
        initView(view);
        initListener();
    }


    private void initView(View view) {
        mTvShelf = (TextView) view.findViewById(R.id.layout_menu_tv_shelf);
        mTvLocation = (TextView) view.findViewById(R.id.layout_menu_tv_location);
        mTvCache = (TextView) view.findViewById(R.id.layout_menu_tv_cache);
        mTvReadRecord = (TextView) view.findViewById(R.id.layout_menu_tv_read_record);
        mTvModel = (TextView) view.findViewById(R.id.layout_menu_tv_model);
    }

    /**
     * All five entries share this window as their click handler, and onClick tells them apart by
     * view id.
     */
    private void initListener() {
        mTvShelf.setOnClickListener(this);
        mTvLocation.setOnClickListener(this);
        mTvCache.setOnClickListener(this);
        mTvReadRecord.setOnClickListener(this);
        mTvModel.setOnClickListener(this);
    }
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.layout_menu_tv_shelf:
                // A BaseEvent keyed by the string "tab_book_manager_to_show" with a null payload.
                // Subscribers on the default bus that check this key respond; this window does not
                // need to know who they are.
                BaseEvent baseEvent = new BaseEvent<>("tab_book_manager_to_show", null);
                EventBus.getDefault().post(baseEvent);
                break;
            case R.id.layout_menu_tv_location:
                // Location is handled through the listener; with none set, the click only
                // dismisses.
                if (mListener != null)
                    mListener.checkoutLocation();
                break;
            case R.id.layout_menu_tv_cache:
                // Opens the download center directly from the context stored in the constructor.
                mContext.startActivity(new Intent(mContext, DownloadCenterActivity.class));
                break;
            case R.id.layout_menu_tv_read_record:
                mContext.startActivity(new Intent(mContext, ReadRecordActivity.class));
                break;
            case R.id.layout_menu_tv_model:
                // The layout-mode switch is delegated to the host, which owns the shelf's
                // RecyclerView layout manager.
                if (mListener != null)
                    mListener.refreshLayoutManager();
                break;
        }
        // Runs after every branch, including unmatched ids.
        dismiss();
    }

    /**
     * Stores the single receiver for location and mode clicks; a later call replaces it.
     */
    public void setOnclickListerner(OnPopClickListener listener) {
        this.mListener = listener;
    }

    /**
     * Actions the popup cannot perform itself, because they change the host's own views.
     */
    public interface OnPopClickListener {
        void checkoutLocation();

        void refreshLayoutManager();
    }
}

/*
 * Shows a small popup with a single free-ad entry. The constructor sizes and configures the
 * window, inflates its layout and attaches the click handler. A click calls back to the host
 * through OnPopupClickListener, then closes the popup.
 */
package com.fenvora.qynovels.popupwindow;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import com.fenvora.qynovels.R;

public class FreeAdPopupWindow extends PopupWindow implements View.OnClickListener {

    private Context mContext;
    private LinearLayout mLlFreeAd;
    private OnPopupClickListener mListener;

    public FreeAdPopupWindow(Context context) {
        this.mContext = context;
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        // ColorDrawable(0) is a fully transparent background, so only the inflated layout is
        // visible.
        setBackgroundDrawable(new ColorDrawable(0));
        // 设置点击窗口外边窗口消失
        setOutsideTouchable(true);
        // 设置此参数获得焦点，否则无法点击
        setFocusable(true);
        // The layout is inflated with a null root, so the window size comes from the setWidth and
        // setHeight calls above.
        View view = LayoutInflater.from(context).inflate(R.layout.popup_free_ad_more_layout, null, false);
        setContentView(view);
        initView(view);
        initListener();
    }

    private void initView(View view) {
        mLlFreeAd = (LinearLayout) view.findViewById(R.id.layout_menu_ll_free_ad);
    }

    private void initListener() {
        mLlFreeAd.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.layout_menu_ll_free_ad) {
            // The listener is optional; if none was set, the click only closes the popup.
            if (mListener != null)
                mListener.onClickFreeAd();
        }
        // Runs for every click, whether or not a listener is set.
        dismiss();
    }

    /**
     * Registers the one receiver of the free-ad click; a later call replaces an earlier one.
     */
    public void setOnClickListener(OnPopupClickListener listener) {
        this.mListener = listener;
    }

    public interface OnPopupClickListener {

        void onClickFreeAd();
    }
}

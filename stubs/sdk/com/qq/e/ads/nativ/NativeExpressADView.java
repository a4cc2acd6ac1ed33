// Plain stand-in for the GDT (Tencent Ads) SDK's template ad view: no network.
package com.qq.e.ads.nativ;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import com.qq.e.comm.StandIn;
import com.qq.e.comm.pi.AdData;

/**
 * render() fills this view with a placeholder bar and reports render success, then exposure, on
 * the main looper. The bar's "×" reports closed; destroy() empties the view and stops reports.
 */
public class NativeExpressADView extends FrameLayout {
    private final ADSize size;
    private NativeExpressAD.NativeExpressADListener listener;
    private final AdData boundData = new AdData();

    NativeExpressADView(Context context, ADSize size, NativeExpressAD.NativeExpressADListener listener) {
        super(context);
        this.size = size;
        this.listener = listener;
    }

    public AdData getBoundData() {
        return boundData;
    }

    /** Not a video ad, so the listener is never called. */
    public void setMediaListener(NativeExpressMediaListener listener) {
    }

    public void render() {
        StandIn.MAIN.post(new Runnable() {
            @Override
            public void run() {
                if (listener == null) {
                    return;
                }
                removeAllViews();
                int height = StandIn.dp(getContext(), size != null && size.height > 0 ? size.height : 80);
                addView(StandIn.placeholder(getContext(), height, new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (listener != null) {
                            listener.onADClicked(NativeExpressADView.this);
                        }
                    }
                }, new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (listener != null) {
                            listener.onADClosed(NativeExpressADView.this);
                        }
                    }
                }));
                listener.onRenderSuccess(NativeExpressADView.this);
                listener.onADExposure(NativeExpressADView.this);
            }
        });
    }

    public void destroy() {
        listener = null;
        removeAllViews();
    }
}

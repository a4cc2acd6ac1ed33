// Plain stand-in for the GDT (Tencent Ads) SDK's own views and threads: no network.
package com.qq.e.comm;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

/** Callbacks run on the main looper; an ad is a grey "广告" bar, with a "×" when it can be closed. */
public final class StandIn {
    public static final Handler MAIN = new Handler(Looper.getMainLooper());

    private StandIn() {
    }

    public static int dp(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static View placeholder(Context context, int heightPx, View.OnClickListener onClick, View.OnClickListener onClose) {
        LinearLayout bar = new LinearLayout(context);
        bar.setBackgroundColor(Color.parseColor("#EEEEEE"));
        bar.setGravity(Gravity.CENTER_VERTICAL);
        bar.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, heightPx));
        TextView text = new TextView(context);
        text.setText("广告");
        text.setGravity(Gravity.CENTER);
        text.setOnClickListener(onClick);
        bar.addView(text, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1));
        if (onClose != null) {
            TextView close = new TextView(context);
            close.setText("×");
            close.setGravity(Gravity.CENTER);
            close.setOnClickListener(onClose);
            bar.addView(close, new LinearLayout.LayoutParams(dp(context, 40), ViewGroup.LayoutParams.MATCH_PARENT));
        }
        return bar;
    }
}

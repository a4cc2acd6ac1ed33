/*
 * Gives every item 8 dp of bottom space and no other offset.
 */
package com.fenvora.qynovels.utils.newdecoration;

import android.content.Context;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * 签到日历：七列一周，每行之间留 8dp。
 */
public class SignDecoration extends RecyclerView.ItemDecoration {

    private int mRowSpace;

    public SignDecoration(Context context) {
        // At density 1.33, 8 dp is 10.64 px, which rounds to 11.
        mRowSpace = (int) (8 * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // The last row also gets this bottom space, since every item is treated alike.
        outRect.bottom = mRowSpace;
    }
}

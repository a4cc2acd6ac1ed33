package com.fenvora.qynovels.common;

import android.view.View;

/**
 * 作用: RecyclerView item 点击监听
 */

public interface OnRvItemClickListener<T> {
    /**
     * Passes the clicked view, its position and the bound item together.
     */
    void onItemClick(View view, int pos, T t);
}

package com.fenvora.qynovels.utils.decoration;

import android.graphics.Rect;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Spacing for the book stack grids. Cells that share a row get mSpace at both outer edges and
 * mSpace between neighbours, plus mSpace / 2 below; full-row items (headers, banners) get no
 * offsets. Column and span come from the GridLayoutManager every caller uses, so any span
 * lookup works.
 */
public class BaseSelectDecoration extends RecyclerView.ItemDecoration {

    protected int mSpace;

    public BaseSelectDecoration(int space) {
        mSpace = space;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int spanCount = ((GridLayoutManager) parent.getLayoutManager()).getSpanCount();
        GridLayoutManager.LayoutParams lp = (GridLayoutManager.LayoutParams) view.getLayoutParams();
        if (lp.getSpanSize() >= spanCount) {
            return;
        }
        setCellOffsets(outRect, lp.getSpanIndex(), spanCount);
    }

    /**
     * Offsets of a cell in the given column. For 3 columns and 60 px the left/right offsets are
     * 60/20, 40/40, 20/60, so every gap is 60 px and the cells stay equal.
     */
    protected void setCellOffsets(Rect outRect, int column, int spanCount) {
        outRect.left = mSpace - column * mSpace / spanCount;
        outRect.right = (column + 1) * mSpace / spanCount;
        outRect.bottom = mSpace / 2;
    }
}

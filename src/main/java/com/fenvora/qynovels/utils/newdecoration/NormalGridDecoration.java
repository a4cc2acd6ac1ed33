package com.fenvora.qynovels.utils.newdecoration;

import android.graphics.Rect;

import com.fenvora.qynovels.utils.decoration.BaseSelectDecoration;

/**
 * item之间间距：cells sharing a row are mSpace apart and flush with both edges, with no vertical
 * offset; full-row items get no offsets (see BaseSelectDecoration).
 */
public class NormalGridDecoration extends BaseSelectDecoration {

    public NormalGridDecoration(int space) {
        super(space);
    }

    /**
     * With 4 columns and 36 px the left/right offsets are 0/27, 9/18, 18/9, 27/0.
     */
    @Override
    protected void setCellOffsets(Rect outRect, int column, int spanCount) {
        outRect.left = column * mSpace / spanCount;
        outRect.right = mSpace - (column + 1) * mSpace / spanCount;
    }
}

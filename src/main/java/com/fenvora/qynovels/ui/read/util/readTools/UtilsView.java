/*
 * Detaches a view from its current ViewGroup parent so that the view can be added to another
 * container, because a view can have only one parent.
 */
package com.fenvora.qynovels.ui.read.util.readTools;

import android.view.View;
import android.view.ViewGroup;

public class UtilsView {

    /**
     * 把 view 从父布局移除；null 或没有父布局时什么也不做
     */
    public static void removeParent(View view) {
        // The instanceof test is false for a null view, a null parent, or a parent that is not a
        // ViewGroup.
        if (view != null && view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
    }
}

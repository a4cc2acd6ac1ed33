/*
 * Lets a reader view look up a page href and show or hide toolbars.
 */
package com.fenvora.qynovels.view.epubview;

public interface ReaderCallback {
    String getPageHref(int position);

    void hideToolBarIfVisible();

    void toggleToolBarVisible();
}

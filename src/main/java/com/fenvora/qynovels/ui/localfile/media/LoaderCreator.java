/*
 * Maps a loader id to a new CursorLoader: ALL_BOOK_FILE yields a LocalFileLoader, and any other id
 * throws IllegalArgumentException.
 */
package com.fenvora.qynovels.ui.localfile.media;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.content.CursorLoader;

/*
 * 描述    ：Loader的创建类
 */

public class LoaderCreator {

    //获取本地所有书籍文件
    public static final int ALL_BOOK_FILE = 0x01;

    public static CursorLoader create(Context context, int loaderId, Bundle args) {
        CursorLoader cursorLoader = null;
        switch (loaderId) {
            case ALL_BOOK_FILE:
                cursorLoader = new LocalFileLoader(context);
                break;
        }
        // This is still null only when no case matched, for example id 2.
        if (cursorLoader == null) throw new IllegalArgumentException("The id of Loader is invalid!");
        return cursorLoader;
    }
}

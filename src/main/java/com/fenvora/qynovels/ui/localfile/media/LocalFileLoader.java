/*
 * CursorLoader that queries the external files table. It returns the id, path, size and modified
 * time of every row whose path ends with the txt suffix and whose size is above zero, newest
 * first.
 */
package com.fenvora.qynovels.ui.localfile.media;

import android.content.Context;
import android.provider.MediaStore;
import android.support.v4.content.CursorLoader;

import com.fenvora.qynovels.constant.Constant;

/*
 * 描述    ：从媒体库查询手机中所有 txt 书籍文件，最近修改的在前
 */

public class LocalFileLoader extends CursorLoader {

    private static final String[] PROJECTION = {
            MediaStore.Files.FileColumns._ID,
            MediaStore.Files.FileColumns.DATA,
            MediaStore.Files.FileColumns.SIZE,
            MediaStore.Files.FileColumns.DATE_MODIFIED
    };

    // 非空的 txt 文件，参数由 selectionArgs 传入
    private static final String SELECTION = MediaStore.Files.FileColumns.DATA + " LIKE ? AND "
            + MediaStore.Files.FileColumns.SIZE + " > ?";

    public LocalFileLoader(Context context) {
        // The leading % turns the first argument into an ends-with pattern for the LIKE clause.
        // The two array entries fill the two ? marks in order, and DATE_MODIFIED DESC puts the
        // most recently changed files first.
        super(context, MediaStore.Files.getContentUri("external"), PROJECTION, SELECTION,
                new String[]{"%" + Constant.SUFFIX_TXT, "0"},
                MediaStore.Files.FileColumns.DATE_MODIFIED + " DESC");
    }
}

/*
 * Holds one line of novel text as a list of TxtChar objects and rebuilds the line's plain string
 * by joining each char's data in list order.
 */
package com.fenvora.qynovels.ui.read.view.page;

import android.support.annotation.Nullable;

import java.util.Iterator;
import java.util.List;

/**
 * @Description 小说的一行,由TxtChar组成
 */
public class TxtLine {

    private List<TxtChar> charsData;

    public List<TxtChar> getCharsData() {
        return charsData;
    }

    public void setCharsData(@Nullable List<TxtChar> charsData) {
        this.charsData = charsData;
    }

    /**
     * Returns an empty string when the list is null or empty. Otherwise it concatenates each
     * TxtChar's getChardata() in order, so chars 'a' and 'b' give "ab".
     */
    public final String getLineData() {
        if (charsData == null) {
            return "";
        }
        String Linedata = "";
        List<TxtChar> list = charsData;
        if (list != null) {
            if (list.isEmpty()) {
                return "";
            }
            for (TxtChar chars : list) {
                Linedata += chars.getChardata();
            }
        }
        return Linedata;
    }

    @Override
    public String toString() {
        return "ShowLine [Linedata=" + getLineData() + "]";
    }

}

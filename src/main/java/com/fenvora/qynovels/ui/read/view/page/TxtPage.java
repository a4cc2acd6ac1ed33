/*
 * Describes one page of the reader: its title, text lines, title-line count and position, and the
 * TxtLine list. A page type string marks the page as cover, ad, last ad or ordinary text, and
 * defaults to text. getLineToString joins the page's lines into one string.
 */
package com.fenvora.qynovels.ui.read.view.page;

import android.text.TextUtils;

import java.util.List;

/**
 * 每页内容
 */
public class TxtPage {

    public static final String VALUE_STRING_COVER_TYPE = "cover";
    public static final String VALUE_STRING_AD_TYPE = "ad";
    public static final String VALUE_STRING_LAST_AD_TYPE = "last_ad";  //最后一页广告页
    public static final String VALUE_STRING_TXT_TYPE = "txt";


    /**
     * 当前页面的标题
     */
    public String title;

    /**
     * 当前页面的内容
     */
    public List<String> lines;

    /**
     * 当前Field的坐标
     */
    public int position;

    /**
     * 标题行数
     */
    public int titleLines;

    private List<TxtLine> txtLists;//内容

    String pageType = VALUE_STRING_TXT_TYPE;//页面类型(cover,ad,last_ad,txt)

    int randomIndex;//自定义广告随机idx

    boolean hasDrawAd;//是否已填充广告

    boolean isCustomView;


    public List<TxtLine> getTxtLists() {
        return txtLists;
    }

    public void setTxtLists(List<TxtLine> txtLists) {
        this.txtLists = txtLists;
    }

    /**
     * Appends every non-null, non-empty line with no separator, so lines ["ab", "", "c"] give
     * "abc". The lines field must already be set before this is called.
     */
    public String getLineToString() {
        StringBuffer sb = new StringBuffer();
        for (String s : lines) {
            if (!TextUtils.isEmpty(s)) {
                sb.append(s);
            }
        }
        return sb.toString();
    }
}
